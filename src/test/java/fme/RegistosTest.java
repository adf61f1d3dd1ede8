package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Registos e campos, pelo programa ja arrancado: o que o utilizador escreve passa pelo verificador
 * comum (como ao sair do campo) e os calculos dos registos correm.
 */
class RegistosTest {

	@BeforeAll
	static void arrancar() throws Exception {
		Arranque.iniciar();
	}


	private static String texto(CBRegisto r, String tag) {
		return ((CHCampo_Text) r.getByName(tag)).jcomp.getText();
	}

	@Test
	void alteracaoDoUtilizadorCorreCalculoDoRegisto() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			CBRegisto_SitLiq s = CBData.SitLiq;
			assertTrue(Arranque.escrever(s, "cap_proprio", "50000"));
			assertTrue(Arranque.escrever(s, "act_liquido", "200000"));
			// guarda a forma canonica, mostra a formatada
			assertEquals(200000.0, s.getByName("act_liquido").valueAsDouble());
			assertEquals(CFLib.format(200000), texto(s, "act_liquido"));
			assertEquals(0.25, s.getByName("autonomia").valueAsDouble());
			assertEquals(CFLib.format(0.25), texto(s, "autonomia"));
			assertTrue(CBData.dirty);

			CBRegisto_DistribFinanc d = CBData.DistribFinanc;
			assertTrue(Arranque.escrever(d, "ano_1", "1000"));
			assertEquals(1000.0, d.getByName("total").valueAsDouble());
			// vazio e sempre aceite e volta a esvaziar o total
			assertTrue(Arranque.escrever(d, "ano_1", "  "));
			assertEquals("", d.getByName("ano_1").v);
			assertEquals("", d.getByName("total").v);

			// o que ainda esta a ser escrito entra pelo extract
			((CHCampo_Text) d.getByName("ano_1")).jcomp.setText("300");
			d.extract();
			assertEquals(300.0, d.getByName("total").valueAsDouble());

			// Clear esvazia os campos e os componentes
			s.Clear();
			assertTrue(s.isEmpty());
			assertEquals("", texto(s, "act_liquido"));
		});
	}

	@Test
	void valorErradoRecusadoPeloCampo() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			CBRegisto_SitLiq s = CBData.SitLiq;
			assertTrue(Arranque.escrever(s, "act_liquido", "1000"));
			Arranque.mensagens.clear();
			assertFalse(Arranque.escrever(s, "act_liquido", "12x"));
			assertEquals("1000", "" + Math.round(s.getByName("act_liquido").valueAsDouble()));
			assertEquals("12x", texto(s, "act_liquido"));
			// cancelar a edicao volta a mostrar o valor guardado
			CHCampo_InputVerifier.editing = s.getByName("act_liquido");
			CBData.garbage_stop_editing();
			assertEquals(CFLib.format(1000), texto(s, "act_liquido"));
		});
		// a caixa de mensagem do tipo diz porque (fechada pelo Arranque)
		assertTrue(Arranque.mensagens.stream().anyMatch(m -> m.contains("12x")), "" + Arranque.mensagens);
	}

	@Test
	void caixasComboEXml() throws Exception {
		Arranque.noEDT(() -> {
			CBData.Clear();
			// grupo de caixas: uma so escolha, guarda o codigo
			CBRegisto_PromHist h = CBData.PromHist;
			h.pag.getJCheckBox_UsoImagem_Sim().doClick();
			assertEquals("1", h.getByName("uso_imagem").v);
			h.pag.getJCheckBox_UsoImagem_QuerUsar().doClick();
			assertEquals("2", h.getByName("uso_imagem").v);
			assertFalse(h.pag.getJCheckBox_UsoImagem_Sim().isSelected());
			h.pag.getJCheckBox_UsoImagem_QuerUsar().doClick();
			assertEquals("", h.getByName("uso_imagem").v);

			// combo: escolher o concelho guarda o codigo e o registo acerta o distrito
			CBRegisto_Promotor p = CBData.Promotor;
			Vector<String[]> conc = CTabelas.Concelhos.data_table;
			String codigo = conc.elementAt(conc.size() - 1)[0];
			p.P01.getJComboBox_Concelho().setSelectedItem(codigo);
			assertEquals(codigo, p.getByName("concelho").v);
			assertEquals(codigo.substring(0, 2), p.getByName("distrito").v);
			assertEquals(codigo.substring(0, 2), p.P01.getJComboBox_Distrito().getSelectedItem());

			// XML: os campos sem tag proprio; ler um campo conhecido corre o calculo, um desconhecido e ignorado
			CBRegisto_DistribFinanc d = CBData.DistribFinanc;
			d.xmlValue("/fme/DistribFinanc", "ano_2", "250.5");
			d.xmlValue("/fme/DistribFinanc", "nao_existe", "1");
			assertEquals(250.5, d.getByName("total").valueAsDouble());
			assertNull(d.getByName("nao_existe"));
			String xml = d.xmlPrint();
			assertTrue(xml.startsWith(_lib.xml_encode("ano_1", "")), xml);
			assertTrue(xml.contains(_lib.xml_encode("ano_2", "250.5")), xml);
			assertFalse(xml.contains("DistribFinanc"), xml);

			// ir ate ao erro: mensagem de um campo de outro registo ou de nenhum nao falha
			p.locate(new CHValid_Msg("regime", "x"), true);
			p.locate(new CHValid_Msg("nenhum", "x"), true);
		});
	}
}
