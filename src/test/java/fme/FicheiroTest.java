/*
 * Writes an application through the program's XML writer, clears it, reads it back and checks what
 * survives. gravarLimparAbrir fills simple fields, tables, partner tabs and action tabs with text
 * holding accents, a euro sign and XML markup characters, saves it to a temp file in
 * fmeMain.encoding, and compares the written text and tab titles before and after. The other tests
 * read a document whose ano_cand is one year earlier and check that the sales move one year, and
 * check that a configuration document or a cut-off one is refused.
 */
package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.util.Arrays;

import javax.swing.JTabbedPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

/** Gravar, limpar e abrir de novo uma candidatura; recusa de um ficheiro que nao o e. */
class FicheiroTest {

	@BeforeAll
	static void arranque() throws Exception {
		Arranque.iniciar();
	}



	// o utilizador escolhe na lista a descricao do codigo id
	static void escolhe(CBTabela t, int row, String col, CTabela tab, String id) {
		// lookup(0, id, 1) gives the column 1 description of the row whose column 0 is id, and
		// that description is written into the column named col + "_d".
		Arranque.celula(t, row, col + "_d", tab.lookup(0, id, 1));
	}

	static String abas(String pagina) {
		// Only Accoes is a Frame_Accoes; any other page name is cast to Frame_IdProm_1_N.
		JTabbedPane tp = pagina.equals("Accoes") ? ((Frame_Accoes) fmeFrame.Paginas.getPage(pagina)).jTabbedPane
				: ((Frame_IdProm_1_N) fmeFrame.Paginas.getPage(pagina)).jTabbedPane;
		String s = "";
		// Titles are joined with a trailing bar, so tabs "A" and "B" give "A|B|".
		for (int i = 0; i < tp.getTabCount(); i++) s += tp.getTitleAt(i) + "|";
		return s;
	}

	@Test
	void gravarLimparAbrir() throws Exception {
		File f = File.createTempFile("cand", ".fme");
		f.deleteOnExit();
		// The arrays carry the results out of the lambda that runs on the event thread.
		String[] doc = new String[3];
		String[] abas = new String[4];
		Arranque.noEDT(() -> {
			CBData.Clear();
			((Frame_Params) fmeFrame.Paginas.getPage("Params")).getJCheckBox_TipoCand_Conj().doClick();
			// The euro sign in this name is checked below as the character reference "&#8364;" in
			// the written document.
			Arranque.escrever(CBData.Promotor, "nome", "Adega Cooperativa de São João – Vinhos €");
			escolhe(CBData.MercadosParam, 0, "mercado", CTabelas.PaisTerceiro, "AO");
			escolhe(CBData.MercadosParam, 1, "mercado", CTabelas.PaisTerceiro, "BR");
			// Element 1 is the second market's text; it holds <, &, quotes and >, which the writer
			// must escape and the reader must restore.
			Arranque.escrever(CBData.TextoMercados.Lista_MercadoAlvo.elementAt(1), "txt_carac_m_alvo", "Mercado <grande> & \"novo\"");
			escolhe(CBData.ActivSector, 0, "actividade", CTabelas.Actividades, "01");
			Arranque.celula(CBData.Promocao, 0, "valor_p1", "1500");
			Arranque.celula(CBData.Mercados, 0, "valor_p1", "2000");
			CBTabela_OutrosBenef ob = CBData.ListaOutrosBenef;
			// A second partner row gives each partner its own Promotor and Promocao entries,
			// filled with 100 and 200 below.
			ob.on_add_row();
			for (int i = 0; i < 2; i++) {
				Arranque.celula(ob, i, "nome", "Parceiro " + (i + 1));
				Arranque.escrever(ob.Lista_Promotor.elementAt(i), "morada", "Rua " + (i + 1));
				Arranque.celula(ob.Lista_Promocao.elementAt(i), 1, "valor_p2", "" + (100 * (i + 1)));
			}
			CBTabela_Accoes ac = CBData.ListaAccoes;
			ac.on_add_row();
			for (int i = 0; i < 2; i++) {
				CBData.ListaAccoes.Lista_DadosAccoes.elementAt(i).getByName("design_c").setStringValue("0" + (i + 1));
				escolhe(ac.Lista_Invs.elementAt(i), 0, "rubrica", CTabelas.Rubricas, "01");
				Arranque.celula(ac.Lista_Invs.elementAt(i), 0, "valor_f1", "" + (1000 * (i + 1)));
			}
			// The tab titles after clearing must differ from these, and after reading they must
			// match them again.
			abas[0] = abas("IdProm_1_N") + abas("Accoes");
			doc[0] = CBData.xml_parser.escrever();
			try (Writer w = new OutputStreamWriter(new FileOutputStream(f), fmeMain.encoding)) {
				w.write(doc[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			CBData.Clear();
			doc[1] = CBData.xml_parser.escrever();
			abas[1] = abas("IdProm_1_N") + abas("Accoes");
			try (FileInputStream in = new FileInputStream(f)) {
				assertTrue(CBData.xml_parser.ler(new InputSource(in)));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			doc[2] = CBData.xml_parser.escrever();
			abas[2] = abas("IdProm_1_N") + abas("Accoes");
		});
		assertTrue(doc[0].contains("Parceiro 2") && doc[0].contains("&#8364;"), doc[0]);
		assertFalse(doc[1].contains("Parceiro 2"));
		assertFalse(abas[1].equals(abas[0]));
		assertEquals(doc[0], doc[2]);
		assertEquals(abas[0], abas[2]);
		// A successful read leaves the document marked as unchanged.
		assertFalse(CBData.dirty);
	}

	@Test
	void abrirDeUmAnoAnteriorDeslocaAsVendasUmAno() throws Exception {
		String[][] v = new String[2][];
		Arranque.noEDT(() -> {
			CBData.Clear();
			for (int i = 0; i < 3; i++) {
				Arranque.celula(CBData.ResLiq, i, "res_liq", "" + 100 * (i + 1));
				Arranque.celula(CBData.ResLiq, i, "cod_ies", "IES-" + i);
			}
			String ano = CBData.Params.getByName("ano_cand").v;
			// Only the ano_cand element is changed, from N to N-1, so the reader treats the file
			// as being from the year before.
			String doc = CBData.xml_parser.escrever().replace("<ano_cand>" + ano + "<", "<ano_cand>" + (Integer.parseInt(ano) - 1) + "<");
			assertTrue(CBData.xml_parser.ler(new InputSource(new StringReader(doc))));
			v[0] = new String[] { CBData.ResLiq.getColValue("res_liq", 0), CBData.ResLiq.getColValue("res_liq", 1), CBData.ResLiq.getColValue("res_liq", 2) };
			v[1] = new String[] { CBData.ResLiq.getColValue("cod_ies", 0), CBData.ResLiq.getColValue("cod_ies", 1), CBData.ResLiq.getColValue("cod_ies", 2) };
			CBData.Clear();
		});
		// o ultimo ano do ficheiro passa a penultimo; o ultimo fica por preencher
		assertEquals("[200, 300, ]", Arrays.toString(v[0]));
		assertEquals("[IES-1, IES-2, ]", Arrays.toString(v[1]));
	}

	@Test
	void recusaOutroDocumento() throws Exception {
		boolean[] r = new boolean[2];
		String[] nome = new String[1];
		Arranque.mensagens.clear();
		Arranque.noEDT(() -> {
			CBData.Clear();
			Arranque.escrever(CBData.Promotor, "nome", "Quinta");
			// A configuration document is refused and leaves the name typed before it in place.
			r[0] = CBData.xml_parser.ler(new InputSource(new StringReader("<?xml version=\"1.0\"?><fme-config><hconfig/></fme-config>")));
			nome[0] = CBData.Promotor.getByName("nome").v;
			// A cut-off document is refused too, but by then the data has been cleared, and
			// reading_xml is back to false; each refusal shows one message, two in all.
			r[1] = CBData.xml_parser.ler(new InputSource(new StringReader("<fme><Header><vs>1</vs></Header><Promotor><nome>X</nome>")));
		});
		assertFalse(r[0]);
		assertEquals("Quinta", nome[0]);
		assertFalse(r[1]);
		assertFalse(CBData.reading_xml);
		assertEquals("", CBData.Promotor.getByName("nome").v);
		assertEquals(2, Arranque.mensagens.size(), Arranque.mensagens.toString());
	}
}
