/*
 * Holds the VAT regime as one option field, with values "1" to "4" across four checkboxes, plus a
 * pro-rata rate. on_xml expands the regime into four 0/1 flags. validar reads the legal form of
 * either the main promoter or another beneficiary, chosen by tab_index.
 */
package fme;

import javax.swing.JCheckBox;

/**
 * Combo Registo do 'Regime de IVA'
 */
 class CBRegisto_IVA extends CBRegisto {
	
	@Override // CBRegisto
	public String getPagina() { return CBData.getPagina("IdProm_2", "IdProm_2_N", CBData.ListaOutrosBenef, tab_index); }
	
	Frame_IdProm_2 P01;
	/**
	 * Zero means the main promoter; a positive value selects another beneficiary.
	 */
	int tab_index = 0;
	
	/**	Construtor
	 */
	CBRegisto_IVA() {
		P01 = (Frame_IdProm_2) fmeFrame.Paginas.getPage("IdProm_2");
		if (P01 == null) return;
		initialize();
	}
	
	CBRegisto_IVA(Frame_IdProm_2 frame, int index) {
		P01 = frame;
		tab_index = index;
		initialize();
	}
	
	void initialize() {
		tag = "RegimeIVA";
		started = true;
		// Option values map in order to the general, real, pro-rata and exempt checkboxes.
		Campos.add( new CHCampo_Opt("regime", new String[]{"1","2","3","4"}, new JCheckBox[] {P01.getJCheckBox_IVAGeral(), P01.getJCheckBox_IVAReal(), P01.getJCheckBox_IVAPro(), P01.getJCheckBox_IVAIsento()}, this) );
		Campos.add( new CHCampo_Text("taxa_pro_rata", P01.getJTextField_TaxaPro(), CFLib.VLD_PERC) );
	}
	
	@Override
	void on_update(String tag) {
	}

	// exporta o regime como quatro indicadores 0/1
	@Override
	String on_xml(String tag) {
		String s = "";
		// Only the "regime" tag produces XML; any other tag yields an empty string.
		if(!tag.equals("regime")) return s;
		// For example, "3" emits geral 0, afect_real 0, pro_rata 1 and isento 0; an empty or
		// unknown value emits all four as 0.
		String v = getByName("regime").v;
		if(v.equals("1")) {
			s += _lib.xml_encode("geral", "1");
			s += _lib.xml_encode("afect_real", "0");
			s += _lib.xml_encode("pro_rata", "0");
			s += _lib.xml_encode("isento", "0");
		}
		else if(v.equals("2")) {
			s += _lib.xml_encode("geral", "0");
			s += _lib.xml_encode("afect_real", "1");
			s += _lib.xml_encode("pro_rata", "0");
			s += _lib.xml_encode("isento", "0");
		}
		else if(v.equals("3")) {
			s += _lib.xml_encode("geral", "0");
			s += _lib.xml_encode("afect_real", "0");
			s += _lib.xml_encode("pro_rata", "1");
			s += _lib.xml_encode("isento", "0");
		}
		else if(v.equals("4")) {
			s += _lib.xml_encode("geral", "0");
			s += _lib.xml_encode("afect_real", "0");
			s += _lib.xml_encode("pro_rata", "0");
			s += _lib.xml_encode("isento", "1");
		} 
		else {
			s += _lib.xml_encode("geral", "0");
			s += _lib.xml_encode("afect_real", "0");
			s += _lib.xml_encode("pro_rata", "0");
			s += _lib.xml_encode("isento", "0");
		}
		return s;
	}

	/**	Validar 
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo = "Regime de IVA";
		if(err_list == null) err_list = new CHValid_Grp(this, titulo);
		extract();
		
		// regime obrigatorio para as formas juridicas 202, 203 e 220
		CBRegisto_Promotor promotor = CBData.Promotor;
		CBRegisto_IVA iva = this;
		// The other-beneficiary lists are zero-based, so tab_index 1 reads element 0 of both
		// Lista_Promotor and Lista_IVA.
		if(tab_index>0) {
			promotor = CBData.ListaOutrosBenef.Lista_Promotor.elementAt(tab_index-1);
			iva = CBData.ListaOutrosBenef.Lista_IVA.elementAt(tab_index-1);
		}
		// Refreshes forma_jur from the promoter's page before it is tested.
		promotor.extract();
		
		// A regime is required only for legal-form codes 202, 203 and 220.
		if( (promotor.getByName("forma_jur").v.equals("202") || promotor.getByName("forma_jur").v.equals("203")  || promotor.getByName("forma_jur").v.equals("220") )
			&&  iva.getByName("regime").isEmpty() )
			err_list.add_msg(new CHValid_Msg("regime", "Regime - %o"));

		// With no regime, the rate is not checked; regime "3" needs a rate, and any other regime
		// must leave it empty.
		if(!iva.getByName("regime").isEmpty()) {
			if(iva.getByName("regime").v.equals("3") && iva.getByName("taxa_pro_rata").isEmpty() )
				err_list.add_msg(new CHValid_Msg("taxa_pro_rata", "Taxa do regime \"pro-rata\" - %o"));
			else if(!iva.getByName("regime").v.equals("3") && !iva.getByName("taxa_pro_rata").isEmpty() )
				err_list.add_msg(new CHValid_Msg("taxa_pro_rata", "Taxa do regime \"pro-rata\" - Neste Caso Não Preenche"));
		}			

		return err_list;
	}	
}
