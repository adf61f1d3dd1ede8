package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Tables as the pages join them: row buttons, row formulas and percentages, masks, XML rows.
 */
class TabelasTest {

	@BeforeAll
	static void iniciar() throws Exception {
		Arranque.iniciar();
	}

	/** "Nova Linha", "Inserir Linha" and "Apagar Linha" on the marketing team table (IdProm_3) and on the actions list */
	@Test
	void linhasNovaInserirApagar() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			CBTabela_EquipaMktg t = CBData.EquipaMktg;
			int n0 = t.dados.size();
			// view column 3 is n_pessoas (the id columns are hidden)
			t.handler.setValueAt("3", 0, 3);
			assertEquals("1", t.getColValue("n_ordem", 0));

			assertTrue(t.on_add_row());
			assertEquals(n0 + 1, t.dados.size());
			assertTrue(t.isRowEmpty(n0));

			t.handler.j.clearSelection();
			assertFalse(t.on_ins_row(), "no selected row, nothing inserted");
			t.handler.j.setRowSelectionInterval(0, 0);
			assertTrue(t.on_ins_row());
			assertEquals(n0 + 2, t.dados.size());
			assertTrue(t.isRowEmpty(0));
			assertEquals("3", t.getColValue("n_pessoas", 1));
			t.handler.setValueAt("5", 0, 3);
			assertEquals("1", t.getColValue("n_ordem", 0));
			assertEquals("2", t.getColValue("n_ordem", 1));

			t.handler.j.setRowSelectionInterval(0, 0);
			assertTrue(t.on_del_row());
			assertEquals(n0 + 1, t.dados.size());
			assertEquals("3", t.getColValue("n_pessoas", 0));
			assertEquals("1", t.getColValue("n_ordem", 0));

			// deleting the last row left still leaves one blank row
			while (t.dados.size() > 1) {
				t.handler.j.setRowSelectionInterval(0, 0);
				t.on_del_row();
			}
			t.handler.j.setRowSelectionInterval(0, 0);
			assertTrue(t.on_del_row());
			assertEquals(1, t.dados.size());
			assertTrue(t.isEmpty());

			// the actions list adds and removes one tab per row
			CBTabela_Accoes a = CBData.ListaAccoes;
			int tabs = a.P.jTabbedPane.getTabCount();
			assertTrue(a.on_add_row());
			assertEquals(a.dados.size(), a.P.jTabbedPane.getTabCount());
			assertEquals(tabs + 1, a.P.jTabbedPane.getTabCount());
			a.handler.j.setRowSelectionInterval(a.dados.size() - 1, a.dados.size() - 1);
			assertTrue(a.on_del_row());
			assertEquals(tabs, a.P.jTabbedPane.getTabCount());
			assertEquals(a.dados.size(), a.Lista_Invs2.size());
			// "Inserir Linha" of an action's investments grows the block only when a row was inserted
			CBTabela_Invs inv = a.Lista_Invs.elementAt(0);
			int linhas = inv.n_linhas;
			inv.handler.j.clearSelection();
			inv.P.jButton_InvsIns_mouseClicked(null);
			assertEquals(linhas, inv.n_linhas);
		});
	}

	/** the other-beneficiaries list asks before deleting; each row owns one tab on the _N pages */
	@Test
	void outrosBeneficiariosConfirmaApagar() throws Exception {
		try {
			Arranque.noEDT(() -> {
				CBData.Clear();
				CBTabela_OutrosBenef o = CBData.ListaOutrosBenef;
				Frame_IdProm_3_N p3 = (Frame_IdProm_3_N) fmeFrame.Paginas.getPage("IdProm_3_N");
				int tabs = p3.jTabbedPane.getTabCount();
				assertTrue(o.on_add_row());
				assertEquals(tabs + 1, p3.jTabbedPane.getTabCount());
				int n = o.dados.size() - 1;
				o.handler.j.setRowSelectionInterval(n, n);
				Arranque.resposta = JOptionPane.NO_OPTION;
				assertFalse(o.on_del_row());
				assertEquals(tabs + 1, p3.jTabbedPane.getTabCount());
				Arranque.resposta = JOptionPane.YES_OPTION;
				o.handler.j.setRowSelectionInterval(n, n);
				assertTrue(o.on_del_row());
				assertEquals(tabs, p3.jTabbedPane.getTabCount());
				assertEquals(o.dados.size(), o.Lista_Promocao.size());
			});
		} finally {
			Arranque.resposta = null;
		}
	}

	/** a user edit on Promocao recomputes the $soma total row and every percentage of the column; ResLiq's average */
	@Test
	void somaEPercentagens() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			CBTabela_Promocao t = CBData.Promocao;
			// view column 1 is valor_p3 (mercado is hidden)
			t.handler.setValueAt("100", 0, 1);
			t.handler.setValueAt("200", 1, 1);
			t.handler.setValueAt("100", 2, 1);
			assertEquals(400.0, _lib.to_double(t.getColValue("valor_p3", 3)));
			assertEquals("25", t.getColValue("perc_p3", 0));
			assertEquals("50", t.getColValue("perc_p3", 1));
			assertEquals("100", t.getColValue("perc_p3", 3));
			// the percentage columns are left out of the formula
			assertEquals("", t.getColValue("valor_p2", 3));

			t.handler.setValueAt("", 1, 1);
			assertEquals(200.0, _lib.to_double(t.getColValue("valor_p3", 3)));
			assertEquals("50", t.getColValue("perc_p3", 0));
			assertEquals("", t.getColValue("perc_p3", 1));

			// ApoiosFin marks no column out of its total row: only the value columns are summed
			CBTabela_ApoiosFin f = CBData.ApoiosFin;
			f.handler.setValueAt("x", 0, 1);
			f.handler.setValueAt("10", 0, 2);
			f.handler.setValueAt("5", 1, 2);
			assertEquals(15.0, _lib.to_double(f.getColValue("valor_p3", 4)));
			assertEquals("TT", f.getColValue("apoio", 4));
			assertEquals("Total", f.getColValue("apoio_d", 4));
			assertEquals("", f.getColValue("design", 4));

			// ResLiq's average leaves a typed 0 out, as it leaves a blank out
			String[] vendas = { "100", "0", "200" };
			for (int i = 0; i < 3; i++) Arranque.celula(CBData.ResLiq, i, "res_liq", vendas[i]);
			assertEquals(150.0, _lib.to_double(CBData.ResLiq.getColValue("res_liq", 3)));

			// Clear keeps the keys and labels, blanks the amounts
			t.Clear();
			assertEquals("UE", t.getColValue("mercado", 1));
			assertEquals("Total", t.getColValue("mercado_d", 3));
			assertEquals("", t.getColValue("valor_p3", 0));
			assertTrue(t.isEmpty());
		});
	}

	/** Dados Globais: its two tables keep the same selected row, also when one loses its selection */
	@Test
	void selecaoDasDuasPartesDosDadosGlobais() throws Exception {
		Arranque.noEDT(() -> {
			Frame_IdProm_6 p = (Frame_IdProm_6) fmeFrame.Paginas.getPage("IdProm_6");
			p.getJTable_Mercados_Fixed().setRowSelectionInterval(2, 2);
			assertEquals(2, p.getJTable_Mercados().getSelectedRow());
			p.getJTable_Mercados().clearSelection();
			assertEquals(-1, p.getJTable_Mercados_Fixed().getSelectedRow());
		});
	}

	/** a market put ahead of another: the target-market tabs follow, each page clears and checks its own market */
	@Test
	void separadoresDosMercadosAlvoNaOrdemDosMercados() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			FicheiroTest.escolhe(CBData.MercadosParam, 1, "mercado", CTabelas.PaisTerceiro, "AO");
			FicheiroTest.escolhe(CBData.MercadosParam, 0, "mercado", CTabelas.PaisTerceiro, "AR");
			Frame_Proj_3 p = (Frame_Proj_3) fmeFrame.Paginas.getPage("Proj_3");
			Vector<CBRegisto_MercadoAlvo> l = CBData.TextoMercados.Lista_MercadoAlvo;
			assertEquals("Argentina", l.elementAt(0).mercado);
			for (int i = 0; i < 2; i++) {
				assertSame(l.elementAt(i).P.getParent(), p.jTabbedPane.getComponentAt(i));
				assertEquals(l.elementAt(i).getTitle(), p.jTabbedPane.getTitleAt(i));
			}
			CHValid_Grp g = l.elementAt(0).P.validar_pg();
			assertEquals("Caracteriza\u00e7\u00e3o do mercado alvo 'Argentina'", g.getChildAt(0).toString());
			Arranque.escrever(l.elementAt(0), "txt_carac_m_alvo", "Vinhos tintos");
			l.elementAt(1).P.clear_page();
			assertEquals("Vinhos tintos", l.elementAt(0).getByName("txt_carac_m_alvo").v);
			assertEquals("", l.elementAt(1).getByName("txt_carac_m_alvo").v);
			CBData.Clear();
		});
	}

	/** mask letters: R = required, N = must be empty, other = not checked */
	@Test
	void mascaraIncompleta() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			CBTabela_Promocao t = CBData.Promocao;
			t.setColValue("valor_p2", 0, "50");
			assertFalse(t.isRowEmpty(0));
			TabError[] e = t.isIncompletAll(0, "--R-N-R");
			assertEquals(3, e.length);
			assertEquals(2, e[0].col);
			assertEquals('R', e[0].tipo);
			assertEquals(4, e[1].col);
			assertEquals('N', e[1].tipo);
			assertEquals("valor_p1", e[2].tag);
			assertNull(t.isIncompletAll(0, "----R"));
			// the page's validation reports the two missing amounts of the PT row
			CHValid_Grp g = t.validar(null);
			assertEquals(2, g.getChildCount());
		});
	}

	/** XML rows: one Reg per row; on reading, a keyed table places each Reg by its key */
	@Test
	void xmlLinhas() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			CBTabela_Promocao t = CBData.Promocao;
			assertEquals("", t.xmlPrint());
			t.xmlBegin("/fme/Promocao/Reg");
			t.xmlValue("/fme/Promocao/Reg", "mercado", "P3");
			t.xmlValue("/fme/Promocao/Reg", "valor_p3", "300");
			assertEquals("300", t.getColValue("valor_p3", 2));
			assertEquals("", t.getColValue("valor_p3", 0));
			assertEquals(300.0, _lib.to_double(t.getColValue("valor_p3", 3)), "on_update recomputes after reading");
			assertEquals(4, t.dados.size());
			String x = t.xmlPrint();
			assertEquals(4, x.split("<Reg>").length - 1);
			assertFalse(x.contains("mercado_d"));

			CBTabela_EquipaMktg l = CBData.EquipaMktg;
			int n = l.dados.size() + 1;
			for (int i = 0; i < n; i++) l.xmlBegin("/fme/EquipaMktg/Reg");
			assertEquals(n, l.dados.size());
			l.xmlValue("/fme/EquipaMktg/Reg", "n_pessoas", "4");
			assertEquals("4", l.getColValue("n_pessoas", n - 1), "an extra Reg appends a row");
			l.Clear();
			l.xmlBegin("/fme/EquipaMktg/Reg");
			l.xmlValue("/fme/EquipaMktg/Reg", "n_pessoas", "7");
			assertEquals("7", l.getColValue("n_pessoas", 0), "the cursor restarts after Clear");
		});
	}
}
