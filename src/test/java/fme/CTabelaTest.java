package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;

import javax.swing.JComboBox;
import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

/**
 * Lookup tables: loaded from their files while the config is parsed, before new CTabelas().
 */
class CTabelaTest {

	@BeforeAll
	static void iniciar() throws Exception {
		Arranque.iniciar();
	}

	/** the rows survive "Limpar" and a new parse of the config (after a login) replaces them in place */
	@Test
	void carregarLimparReler() throws Exception {
		int[] n = new int[1];
		Arranque.noEDT(() -> {
			CBData.Clear();
			CTabela t = CTabelas.Concelhos;
			n[0] = t.data_table.size();
			assertTrue(n[0] > 100);
			assertEquals("Lisboa", t.lookup(0, "1106", 1));
			assertEquals("", t.lookup(0, "9999", 1));
			assertEquals("s", CTabelas.FormaJur.lookup(0, "205", 3));
		});
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(
				"<fme-config><tabelas><Concelhos>tabelas/Concelhos.txt</Concelhos></tabelas></fme-config>")), new CParseConfig());
		Arranque.noEDT(() -> {
			assertEquals(n[0], CTabelas.Concelhos.data_table.size());
			assertSame(CTabelas.Concelhos.data_table, CTabelas.ConcelhosF1.data_table);
			assertEquals("Lisboa", CTabelas.ConcelhosF1.getDesign("1106"));
		});
	}

	/** blank item first; the wine type filters the regions; a market combo refilled by the Mercados refresh keeps its descriptions */
	@Test
	void combos() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			CBTabela_Portfolio p = CBData.Portfolio;
			p.setColValue("tipo", 0, "IGP");
			JComboBox c = new JComboBox();
			p._populateRegioes(c, 0);
			assertEquals("", c.getItemAt(0));
			assertTrue(c.getItemCount() > 2);
			for (int i = 1; i < c.getItemCount(); i++)
				assertEquals("IGP", CTabelas.Regioes.lookup(1, (String) c.getItemAt(i), 2));

			CBData.MercadosParam.setColValue("mercado", 0, "US");
			CBData.MercadosParam.setColValue("mercado_d", 0, "Estados Unidos da América");
			CTabelas.Mercados.refresh();
			JComboBox m = CBData.RHDiretos.mercados;
			assertEquals(2, m.getItemCount());
			assertEquals("", m.getItemAt(0));
			assertEquals("Estados Unidos da América", m.getItemAt(1));
			CBData.Clear();
		});
	}
}
