/*
 * Runs validation through jMenuAccoes_Validar_actionPerformed and then reads the message tree in
 * fmeMain.frame.show_valid to check which messages appear. It also selects tree paths to check
 * that going to an error shows the right page, tab and field. From the menu the whole form is
 * validated; with fmeFrame.contexto set to toolbar only the shown page is, and the AfterEach hook
 * puts the menu context back. Each test clears the shared CBData state inside Arranque.noEDT, and
 * jMenuAccoes_ProximoErro_actionPerformed steps to the next message.
 */
package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Validar, listar erros e ir ate ao erro. */
class ValidacaoTest {

	@BeforeAll
	static void arranque() throws Exception {
		Arranque.iniciar();
	}

	@AfterEach
	void repor() {
		fmeFrame.contexto = "menu";
	}



	// mensagens da ultima validacao (com a pagina do seu handler)
	static Vector<CHValid_Msg> mensagens() {
		// Walks the current tree depth first and keeps only message nodes, skipping groups.
		// show_valid is read anew on each call because a later validation may replace it.
		Vector<CHValid_Msg> v = new Vector<CHValid_Msg>();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) fmeMain.frame.show_valid.tree.getModel().getRoot();
		for (Enumeration<?> e = root.depthFirstEnumeration(); e.hasMoreElements();) {
			Object o = e.nextElement();
			if (o instanceof CHValid_Msg) v.add((CHValid_Msg) o);
		}
		return v;
	}

	static CHValid_Msg procurar(CBData_Comum h, String texto) {
		for (CHValid_Msg m : mensagens()) {
			// A message without its own handler takes its parent group's handler. Matching is by
			// handler identity and text prefix; the first match is returned, or null.
			CBData_Comum mh = m.handler != null ? m.handler : ((CHValid_Grp) m.getParent()).handler;
			if (mh == h && m.toString().startsWith(texto)) return m;
		}
		return null;
	}

	@Test
	void camposECelulasObrigatoriosAteSeremPreenchidos() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			// A cleared form must fail validation, reporting a required promoter field, the
			// required signatures table and a project text.
			assertNotEquals("-", fmeMain.frame.jMenuAccoes_Validar_actionPerformed(null));
			assertNotNull(procurar(CBData.Promotor, "Morada / Sede Social - Preenchimento Obrigat"));
			assertNotNull(procurar(CBData.Assinaturas, "Tabela - Preenchimento Obrigat"));
			assertNotNull(procurar(CBData.Projecto, "Estrat"));

			// Filling the address and one signer's name removes the address message and narrows
			// the table message to row 0's missing Qualidade/Cargo, with row index 0.
			Arranque.escrever(CBData.Promotor, "morada", "Rua da Adega, 1");
			Arranque.celula(CBData.Assinaturas, 0, "nome", "Maria Silva");
			fmeMain.frame.jMenuAccoes_Validar_actionPerformed(null);
			assertEquals(null, procurar(CBData.Promotor, "Morada"));
			CHValid_Msg m = procurar(CBData.Assinaturas, "Linha 1: Qualidade/Cargo - Preenchimento Obrigat");
			assertNotNull(m);
			assertEquals(0, m.row);

			Arranque.celula(CBData.Assinaturas, 0, "qualidade", "Gerente");
			Arranque.celula(CBData.Assinaturas, 0, "n_bi", "1234567");
			// da barra: so a pagina mostrada
			fmeFrame.Paginas.showPage("IdProm_1");
			fmeFrame.contexto = "toolbar";
			fmeMain.frame.jMenuAccoes_Validar_actionPerformed(null);
			DefaultMutableTreeNode root = (DefaultMutableTreeNode) fmeMain.frame.show_valid.tree.getModel().getRoot();
			// Toolbar validation yields a single group, captioned like IdProm_1, with no message
			// from the other pages.
			assertEquals(1, root.getChildCount());
			assertEquals(fmeFrame.Paginas.getCaption("IdProm_1"), root.getChildAt(0).toString());
			assertEquals(null, procurar(CBData.Assinaturas, "Linha 1"));
			assertEquals(null, procurar(CBData.Assinaturas, "Tabela"));
			assertEquals(null, procurar(CBData.Projecto, ""));
			CBData.Clear();
		});
	}

	@Test
	void linhasEmBrancoNaoContamEAUltimaLinhaConta() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			// Choosing an activity in row 0 raises nothing for the blank rows below it. RHDiretos
			// row 4, filled only in n_pessoas, is reported at row index 4.
			FicheiroTest.escolhe(CBData.ActivSector, 0, "actividade", CTabelas.Actividades, "01");
			Arranque.celula(CBData.RHDiretos, 4, "n_pessoas", "3");
			fmeMain.frame.jMenuAccoes_Validar_actionPerformed(null);
			assertEquals(null, procurar(CBData.ActivSector, ""));
			CHValid_Msg m = procurar(CBData.RHDiretos, "Recursos Humanos Diretos - : Existentes/A contratar - Preenchimento Obrigat");
			assertNotNull(m);
			assertEquals(4, m.row);
			CBData.Clear();
		});
	}

	@Test
	void irAteAoErroDeOutraEntidadeEscolheOSeparador() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			((Frame_Params) fmeFrame.Paginas.getPage("Params")).getJCheckBox_TipoCand_Conj().doClick();
			// A second entity row is added and on_row(0) selects the first one, so going to the
			// second entity's error must switch the tab to index 1.
			CBData.ListaOutrosBenef.on_add_row();
			assertEquals(2, CBData.ListaOutrosBenef.dados.size());
			CBData.ListaOutrosBenef.on_row(0);
			fmeFrame.Paginas.showPage("Params");
			fmeMain.frame.jMenuAccoes_Validar_actionPerformed(null);
			CHValid_Msg m = procurar(CBData.ListaOutrosBenef.Lista_Promotor.elementAt(1), "Morada");
			assertNotNull(m);
			JTree tree = fmeMain.frame.show_valid.tree;
			tree.setSelectionPath(new TreePath(m.getPath()));
			Frame_IdProm_1_N p = (Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N");
			assertSame(p, fmeFrame.Paginas.getCurrentPage());
			assertTrue(p.isShowing());
			assertEquals(1, p.jTabbedPane.getSelectedIndex());
			// proximo erro: a mensagem seguinte, ainda da 2.a entidade
			fmeMain.frame.jMenuAccoes_ProximoErro_actionPerformed();
			assertTrue(tree.getLastSelectedPathComponent() instanceof CHValid_Msg);
			assertNotEquals(m, tree.getLastSelectedPathComponent());
			// The answer is set for the clear of a joint form and reset afterwards, so later tests
			// start without one.
			Arranque.resposta = "   Sim   ";
			CBData.Clear();
			Arranque.resposta = null;
		});
	}

	@Test
	void irAteAoErroMostraOCampoEFechaEdicaoAnterior() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			fmeMain.frame.jMenuAccoes_Validar_actionPerformed(null);
			// "Ano 1" fica abaixo da parte visivel da pagina 1
			JTree tree = fmeMain.frame.show_valid.tree;
			tree.setSelectionPath(new TreePath(procurar(CBData.DistribFinanc, "Ano 1").getPath()));
			JComponent ano1 = CBData.DistribFinanc.getByName("ano_1").getComponent();
			// Going to the error scrolls the field fully into view, so its visible rectangle
			// matches its size.
			assertEquals(ano1.getSize(), ano1.getVisibleRect().getSize());
			// F8 numa tabela abre a edicao da celula; o erro seguinte nao a deixa aberta
			Arranque.celula(CBData.Assinaturas, 0, "nome", "Maria Silva");
			fmeMain.frame.jMenuAccoes_Validar_actionPerformed(null);
			tree = fmeMain.frame.show_valid.tree;
			tree.setSelectionPath(new TreePath(procurar(CBData.Assinaturas, "Linha 1: Qualidade").getPath()));
			JTable t = CBData.Assinaturas.handler.j;
			t.editCellAt(0, t.getSelectedColumn());
			fmeMain.frame.jMenuAccoes_ProximoErro_actionPerformed();
			// Moving to the next error must end the cell edit that was left open.
			assertFalse(t.isEditing());
			// da barra, numa pagina sem erros: a lista anterior fecha e F8 ja nao vai para ela
			fmeFrame.Paginas.showPage("IdProm_6");
			fmeFrame.contexto = "toolbar";
			// IdProm_6 has no errors, so toolbar validation returns "-". Next error then finds no
			// list: show_valid is null and the shown page stays.
			assertEquals("-", fmeMain.frame.jMenuAccoes_Validar_actionPerformed(null));
			fmeMain.frame.jMenuAccoes_ProximoErro_actionPerformed();
			assertEquals(null, fmeMain.frame.show_valid);
			assertSame(fmeFrame.Paginas.getPage("IdProm_6"), fmeFrame.Paginas.getCurrentPage());
			CBData.Clear();
		});
	}
}
