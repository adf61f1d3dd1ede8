/*
 * Drives the running program through its own pages, fields, checkboxes and row buttons on the
 * Swing event thread, and checks the behaviour each test's javadoc states. The program is shared
 * by every test in the JVM, so each test starts from CBData.Clear() and repor resets the dialog
 * answer and the frame context afterwards. Questions the program asks are answered by Arranque's
 * watcher thread, so Arranque.resposta has to be set before the action that opens the dialog.
 */
package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

/** Faults mended in place, each tested through the work it broke. */
class DeslizesTest {

	/**
	 * Arranque.iniciar returns at once when the frame already exists, so each test class can call
	 * it safely.
	 */
	@BeforeAll
	static void arranque() throws Exception {
		Arranque.iniciar();
	}

	/**
	 * Without this, a "Sim" answer or a "toolbar" context left by one test would answer dialogs or
	 * steer limpar in the next test.
	 */
	@AfterEach
	void repor() {
		Arranque.resposta = null;
		fmeFrame.contexto = "menu";
	}



	// limpar pela barra a pagina mostrada, respondendo Sim
	static void limparPagina(String pagina) {
		// limpar acts on the page that is showing, so that page is shown first.
		fmeFrame.Paginas.showPage(pagina);
		fmeFrame.contexto = "toolbar";
		// The answer has to equal the dialog's option label exactly, padding spaces included, for
		// JOptionPane to report that option as chosen.
		Arranque.resposta = "   Sim   ";
		fmeMain.frame.limpar();
		fmeFrame.contexto = "menu";
	}

	/** the Ano de Referencia field keeps to the configured range */
	@Test
	void anoDeReferenciaForaDoIntervaloConfigurado() throws Exception {
		// The first year past the configured range: if ano_final were N, fora is N+1.
		String fora = "" + (CFType_AnoCand.ano_final + 1);
		// Cleared first so that only the warning raised by this test is searched.
		Arranque.mensagens.clear();
		Arranque.noEDT(() -> {
			CBData.Clear();
			assertTrue(Arranque.escrever(CBData.Params, "ano_cand", "" + CFType_AnoCand.ano_final));
			// The refused value is not stored, so the field keeps the ano_final accepted just
			// before.
			assertFalse(Arranque.escrever(CBData.Params, "ano_cand", fora));
			assertEquals("" + CFType_AnoCand.ano_final, CBData.Params.getByName("ano_cand").v);
		});
		// A modal warning blocks the event thread until the watcher answers it, so its text is
		// already in mensagens when noEDT returns; the failure message prints every message
		// collected.
		assertTrue(Arranque.mensagens.stream().anyMatch(m -> m.contains("(" + fora + ")")), "" + Arranque.mensagens);
	}

	/** clearing a page clears its own data only */
	@Test
	void limparPaginaApagaSoOQueEDela() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			((Frame_Execucao) fmeFrame.Paginas.getPage("Execucao")).getJCheckBox_Entidade_Benef().doClick();
			// The checkbox gives Execucao data of its own, and a value is put on the distribution
			// page, so the checks below can see which of the two a clear removes.
			assertTrue(Arranque.escrever(CBData.DistribFinanc, "ano_1", "1000"));
			limparPagina("Execucao");
			assertTrue(CBData.Execucao.getByName("entidade_benef").isEmpty());
			assertEquals(1000.0, CBData.DistribFinanc.getByName("ano_1").valueAsDouble());

			((Frame_Execucao) fmeFrame.Paginas.getPage("Execucao")).getJCheckBox_Entidade_Benef().doClick();
			// Here DistribFinanc's ano_1 counts as Params data: clearing Params empties it, while
			// entidade_benef, ticked again just above, stays set.
			limparPagina("Params");
			assertTrue(CBData.DistribFinanc.getByName("ano_1").isEmpty());
			assertFalse(CBData.Execucao.getByName("entidade_benef").isEmpty());

			// Conjunta -> Individual clears the entity pages, not the results of Proj_2
			Frame_Params p = (Frame_Params) fmeFrame.Paginas.getPage("Params");
			// Joint mode comes first so that the partner table can be filled before switching
			// back.
			p.getJCheckBox_TipoCand_Conj().doClick();
			Arranque.celula(CBData.ListaOutrosBenef, 0, "nome", "Parceiro");
			Arranque.celula(CBData.Resultados, 0, "valor_actual", "500");
			// The switch to Individual asks for confirmation; with "Sim" it empties the partner
			// name and keeps the 500 in Resultados.
			Arranque.resposta = "   Sim   ";
			p.getJCheckBox_TipoCand_Indiv().doClick();
			assertEquals("", CBData.ListaOutrosBenef.getColValue("nome", 0));
			assertEquals(500.0, _lib.to_double(CBData.Resultados.getColValue("valor_actual", 0)));
		});
	}

	/** the RHDiretos row buttons on another beneficiary's tab act on that tab's table */
	@Test
	void botoesRHDiretosDeOutraEntidade() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			((Frame_Params) fmeFrame.Paginas.getPage("Params")).getJCheckBox_TipoCand_Conj().doClick();
			fmeFrame.Paginas.showPage("IdProm_3_N");
			CBTabela_RHDiretos t = CBData.ListaOutrosBenef.Lista_RHDiretos.elementAt(0);
			// Both row counts are taken so the checks can tell which table each button changed.
			int n = t.dados.size(), m = CBData.RHDiretos.dados.size();
			Arranque.celula(t, 0, "n_pessoas", "4");
			// Add appends at the end, so row 0 keeps n_pessoas 4.
			t.P.jButton_RHDiretosAdd_mouseClicked(null);
			assertEquals(n + 1, t.dados.size());
			t.handler.j.setRowSelectionInterval(0, 0);
			// Insert puts a new row before the selected row 0, so the row holding 4 moves to index
			// 1.
			t.P.jButton_RHDiretosIns_mouseClicked(null);
			assertEquals(n + 2, t.dados.size());
			assertEquals("4", t.getColValue("n_pessoas", 1));
			t.handler.j.setRowSelectionInterval(1, 1);
			// Deleting row 1 removes the row holding 4, and the empty appended row moves up to
			// index 1.
			t.P.jButton_RHDiretosDel_mouseClicked(null);
			assertEquals(n + 1, t.dados.size());
			assertEquals("", t.getColValue("n_pessoas", 1));
			// The promoter's own table keeps its size, which shows all three buttons worked on the
			// partner's table.
			assertEquals(m, CBData.RHDiretos.dados.size());
			Arranque.resposta = "   Sim   ";
			CBData.Clear();
		});
	}

	/** choosing the Estatuto PME leaves the promoter's concelho as it was read */
	@Test
	void estatutoPMENaoMexeNoConcelho() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			// concelho de um ficheiro que a lista desta edicao ja nao tem
			CBData.Promotor.xmlValue("/fme/Promotor", "concelho", "9999");
			String pme = CTabelas.EstatutoPME.data_table.elementAt(0)[0];
			CBData.PromHist.pag.getJComboBox_PromHist_EstatPME().setSelectedItem(pme);
			assertEquals(pme, CBData.PromHist.getByName("estatuto_pme").v);
			// Choosing the estatuto must neither blank nor replace the unknown concelho.
			assertEquals("9999", CBData.Promotor.getByName("concelho").v);
		});
	}

	/** deleting the first of two actions keeps one tab per row; the action's type number survives saving and opening */
	@Test
	void apagarPrimeiraDeDuasAccoesEReabrir() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			// The market is set by the description PaisTerceiro holds in column 1 for code AO, as
			// picking it from the list would.
			Arranque.celula(CBData.MercadosParam, 0, "mercado_d", CTabelas.PaisTerceiro.lookup(0, "AO", 1));
			CBTabela_Accoes a = CBData.ListaAccoes;
			Frame_Accoes pa = (Frame_Accoes) fmeFrame.Paginas.getPage("Accoes");
			// Together with the starting row this makes two actions, each with its own DadosAccoes
			// page.
			pa.jButton_AccoesAdd_mouseClicked(null);
			for (int i = 0; i < 2; i++) {
				Frame_DadosAccoes p = a.Lista_DadosAccoes.elementAt(i).P;
				// Both actions get the same market and designation, so they share a type and their
				// numbers run 1 and 2; with type T, row 1's tipo_d is "T2".
				p.getJComboBox_Mercado().setSelectedItem("AO");
				p.getJComboBox_Designacao().setSelectedItem("01");
			}
			String tipo = a.getColValue("tipo", 0);
			assertEquals(tipo + "2", a.getColValue("tipo_d", 1));

			a.handler.j.setRowSelectionInterval(0, 0);
			// Deleting row 0 has to drop exactly one tab and one DadosAccoes entry and keep the
			// remaining row's data and investment entries on the same page P.
			pa.jButton_AccoesDel_mouseClicked(null);
			assertEquals(1, a.dados.size());
			assertEquals(1, pa.jTabbedPane.getTabCount());
			assertEquals(1, a.Lista_DadosAccoes.size());
			assertSame(a.Lista_DadosAccoes.elementAt(0).P, a.Lista_Invs.elementAt(0).P);

			// The document is written, cleared and read back; n_tipo has to return to the table,
			// tipo_d has to be rebuilt from it, and writing again has to give identical text.
			String doc = CBData.xml_parser.escrever();
			CBData.Clear();
			assertTrue(CBData.xml_parser.ler(new InputSource(new StringReader(doc))));
			CBRegisto_DadosAccoes d = a.Lista_DadosAccoes.elementAt(0);
			assertEquals(d.getByName("n_tipo").v, a.getColValue("n_tipo", 0));
			assertEquals(tipo + d.getByName("n_tipo").v, a.getColValue("tipo_d", 0));
			assertEquals(doc, CBData.xml_parser.escrever());
			CBData.Clear();
		});
	}

	/** going to an error of the Docs1 page shows that page */
	@Test
	void irAteAoErroDaPaginaDocs1() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			// Starting from another page lets the check show that locate switched pages.
			fmeFrame.Paginas.showPage("Params");
			// The field name and text of the message do not matter here; only the page that owns
			// Docs1 has to become current and visible.
			CBData.Docs1.locate(new CHValid_Msg("a1", "x"), true);
			assertSame(fmeFrame.Paginas.getPage("Docs1"), fmeFrame.Paginas.getCurrentPage());
			assertTrue(fmeFrame.Paginas.getPage("Docs1").isShowing());
		});
	}
}
