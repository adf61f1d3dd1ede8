/*
 * Exercises the started form as a whole: the pages and data objects present after startup, showing
 * and hiding the joint-application pages, clearing, and exiting with unsaved changes.
 * Arranque.iniciar runs once for the class. Tests that touch Swing components run their body
 * through Arranque.noEDT and begin with CBData.Clear, because the data in CBData and the pages in
 * fmeFrame.Paginas are static and shared by every test. Arranque.resposta holds the answer the
 * test gives to the next question the program asks, and fmeFrame.contexto chooses between the menu
 * and toolbar forms of an action. The AfterEach hook resets both, so one test's choices never
 * reach the next.
 */
package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.lang.reflect.Field;

import javax.swing.JComboBox;


import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Arranque, paginas da candidatura conjunta, limpar, sair com alteracoes por gravar. */
class FormularioTest {

	/**
	 * Every page key the form registers at startup. The startup test checks that the pager has
	 * exactly this many pages and that each key maps to class fme.Frame_ followed by the key.
	 */
	static final String[] PAGINAS = { "Params", "IdProm_1", "IdProm_2", "IdProm_3", "IdProm_6", "IdProm_4", "OutrosBenef",
			"IdProm_1_N", "IdProm_2_N", "IdProm_3_N", "IdProm_6_N", "IdProm_4_N", "Proj_1", "Proj_3", "Proj_2", "Execucao",
			"Accoes", "Decl", "Docs1" };

	@BeforeAll
	static void arranque() throws Exception {
		Arranque.iniciar();
	}

	@AfterEach
	void repor() {
		Arranque.resposta = null;
		fmeFrame.contexto = "menu";
	}


	/**
	 * Looks the page up by key and returns the visibility flag of the index holding that same
	 * instance, matched by identity. It returns false when no index holds the page.
	 */
	static boolean visivel(String pagina) {
		for (int i = 0; i < fmeFrame.Paginas.size(); i++)
			if (fmeFrame.Paginas.getPage(i) == fmeFrame.Paginas.getPage(pagina)) return fmeFrame.Paginas.isVisible(i);
		return false;
	}

	@Test
	void arrancaComTodasAsPaginasRegistosETabelas() throws Exception {
		assertEquals(PAGINAS.length, fmeFrame.Paginas.size());
		for (String p : PAGINAS)
			assertEquals("fme.Frame_" + p, fmeFrame.Paginas.getPage(p).getClass().getName());
		// Only static fields of CBData typed as a record (CBRegisto) or a table (CBTabela) are
		// checked; f.get(null) works because the fields are static.
		for (Field f : CBData.class.getDeclaredFields()) {
			if (!CBRegisto.class.isAssignableFrom(f.getType()) && !CBTabela.class.isAssignableFrom(f.getType())) continue;
			Object o = f.get(null);
			assertNotNull(o, f.getName());
			// started is read from whichever of the two types the object is. It is expected true
			// for every field except Login.
			boolean started = o instanceof CBRegisto ? ((CBRegisto) o).started : ((CBTabela) o).started;
			// so a pagina Login (fme-login.xml) falta na configuracao por omissao
			assertEquals(!f.getName().equals("Login"), started, f.getName());
		}
		assertNotNull(fmeFrame.Paginas.getCurrentPage());
		assertTrue(fmeFrame.Paginas.getCurrentPage().isShowing());
		// a altura declarada chega ao fim do quadro, para que as ultimas linhas se vejam
		Frame_Docs1 d = (Frame_Docs1) fmeFrame.Paginas.getPage("Docs1");
		// Each component must end within the frame's declared height: a component at y 900 with
		// height 60 needs a frame at least 960 tall.
		for (Component k : d.getContentPane().getComponents())
			assertTrue(k.getY() + k.getHeight() <= d.getSize().height, k.getName());
	}

	@Test
	void conjuntaMostraEIndividualEscondeAsPaginasDasEntidades() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			Frame_Params p = (Frame_Params) fmeFrame.Paginas.getPage("Params");
			assertFalse(visivel("IdProm_1_N"));
			assertFalse(visivel("OutrosBenef"));
			// Ticking the joint box must make OutrosBenef and the five _N entity pages visible.
			p.getJCheckBox_TipoCand_Conj().doClick();
			for (String n : new String[] { "OutrosBenef", "IdProm_1_N", "IdProm_2_N", "IdProm_3_N", "IdProm_6_N", "IdProm_4_N" })
				assertTrue(visivel(n), n);
			assertSame(fmeFrame.Paginas.getPage("IdProm_6_N"), fmeFrame.Paginas.showPage("IdProm_6_N"));
			assertTrue(fmeFrame.Paginas.getPage("IdProm_6_N").isShowing());
			// Leaving the joint application asks first. Answering yes lets the _N pages be hidden,
			// including the one being shown.
			Arranque.resposta = "   Sim   ";
			p.getJCheckBox_TipoCand_Indiv().doClick();
			assertFalse(visivel("IdProm_6_N"));
			// a pagina mostrada deixou de existir: volta a primeira
			assertSame(fmeFrame.Paginas.getPage("Params"), fmeFrame.Paginas.getCurrentPage());
			assertTrue(fmeFrame.Paginas.getPage("Params").isShowing());
		});
	}

	@Test
	void limparPerguntaEApagaOFormularioOuAPaginaMostrada() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			Arranque.escrever(CBData.Promotor, "nome", "Adega");
			Arranque.escrever(CBData.Projecto, "txt_objectivo", "Exportar");
			// mercados e accoes com mercado: as suas combos voltam a ser enchidas ao limpar
			FicheiroTest.escolhe(CBData.MercadosParam, 0, "mercado", CTabelas.PaisTerceiro, "AO");
			CBData.ListaAccoes.on_add_row();
			((JComboBox<?>) CBData.ListaAccoes.Lista_DadosAccoes.elementAt(0).getByName("mercado").getComponent()).setSelectedItem("AO");
			// Answering no to the clear question must leave the written promoter name in place.
			Arranque.resposta = "   N\u00e3o   ";
			fmeMain.frame.limpar();
			assertEquals("Adega", CBData.Promotor.getByName("nome").v);
			fmeFrame.Paginas.showPage("IdProm_1");
			// From the toolbar, clear acts only on the shown page IdProm_1: the promoter name is
			// emptied, and the project objective on another page stays.
			fmeFrame.contexto = "toolbar";
			Arranque.resposta = "   Sim   ";
			fmeMain.frame.limpar();
			assertEquals("", CBData.Promotor.getByName("nome").v);
			assertEquals("Exportar", CBData.Projecto.getByName("txt_objectivo").v);
			// da barra, no separador de uma entidade: sai o contacto alternativo, ficam o NIF e o nome
			CBTabela_OutrosBenef ob = CBData.ListaOutrosBenef;
			((Frame_Params) fmeFrame.Paginas.getPage("Params")).getJCheckBox_TipoCand_Conj().doClick();
			Arranque.celula(ob, 0, "nif", "123456789");
			Arranque.celula(ob, 0, "nome", "Adega Norte");
			Arranque.escrever(ob.Lista_ContactoAlternativo.elementAt(0), "nome", "Ana Lopes");
			fmeFrame.Paginas.showPage("IdProm_1_N");
			fmeMain.frame.limpar();
			assertEquals("", ob.Lista_ContactoAlternativo.elementAt(0).getByName("nome").v);
			assertEquals("123456789", ob.Lista_Promotor.elementAt(0).getByName("nif").v);
			assertEquals("Adega Norte", ob.Lista_Promotor.elementAt(0).getByName("nome").v);
			// Clearing IdProm_2_N from the toolbar keeps the entity name that its history record
			// at row 0 holds.
			fmeFrame.Paginas.showPage("IdProm_2_N");
			fmeMain.frame.limpar();
			assertEquals("Adega Norte", ob.Lista_PromHist.elementAt(0).getByName("nome").v);
			// From the menu, clear empties the whole form and resets the dirty flag, and its last
			// message speaks of the whole form.
			fmeFrame.contexto = "menu";
			fmeMain.frame.limpar();
			assertEquals("", CBData.Projecto.getByName("txt_objectivo").v);
			assertFalse(CBData.dirty);
		});
		assertTrue(Arranque.mensagens.lastElement().contains("todo o formul"));
	}

	@Test
	void sairComAlteracoesPorGravarPergunta() throws Exception {
		// r carries each exit result out of noEDT so the assertions run afterwards. n marks the
		// message count before the test, so that only this test's messages are counted.
		boolean[] r = new boolean[3];
		int n = Arranque.mensagens.size();
		Arranque.noEDT(() -> {
			CBData.Clear();
			// With a cleared form there is nothing unsaved, so exit returns true.
			r[0] = fmeMain.frame.jMenuFile_Exit_actionPerformed(null);
			Arranque.escrever(CBData.Promotor, "nome", "Adega");
			// After an edit, cancelling the question keeps the program running (false), while
			// answering no lets the exit go on (true).
			Arranque.resposta = "Cancelar";
			r[1] = fmeMain.frame.jMenuFile_Exit_actionPerformed(null);
			Arranque.resposta = "   N\u00e3o   ";
			r[2] = fmeMain.frame.jMenuFile_Exit_actionPerformed(null);
			CBData.Clear();
		});
		assertTrue(r[0]);
		assertFalse(r[1]);
		assertTrue(r[2]);
		// Only the two exits made with unsaved changes add a message, so the count grows by
		// exactly two.
		assertEquals(n + 2, Arranque.mensagens.size());
	}
}
