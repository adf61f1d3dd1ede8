/*
 * Holds one beneficiary's history on an IdProm_2 page: the no-argument constructor serves the main
 * beneficiary at tab 0, the other serves another beneficiary at tab idx. initialize binds the
 * fields to the page and registers this record as the page's cbr_promhist. on_update enables or
 * clears the "which?" fields, refreshes Docs1 combos and recomputes total production from wine
 * volume plus the page's DOP and IGP table sums. validar checks these fields, then the liquidity,
 * VAT, sector and brand records chosen by tab_index, and the two product tables.
 */
package fme;

import javax.swing.JCheckBox;

class CBRegisto_PromHist extends CBRegisto {
	
	@Override
	public String getPagina() { return CBData.getPagina("IdProm_2", "IdProm_2_N", CBData.ListaOutrosBenef, tab_index); }
	
	int tab_index = 0;
	/**
	 * Cleared just before the product tables validate and read right after; both true under an
	 * AOPI beneficiary adds an error.
	 */
	boolean pma, outro;
	Frame_IdProm_2 pag;



	CBRegisto_PromHist() {
		pag = (Frame_IdProm_2) fmeFrame.Paginas.getPage("IdProm_2");
		if (pag == null) return;
		initialize();
	}


	/**
	 * An idx of 1 or more selects the other beneficiary's records at idx-1 in validar.
	 */
	CBRegisto_PromHist(Frame_IdProm_2 pagina, int idx) {
		pag = pagina;
		tab_index = idx;
		initialize();
	}


	void initialize() {
		tag = "PromHist";
		pag.cbr_promhist = this;
		started = true;

		Campos.add(new CHCampo_Text("nif", pag.getJTextField_PromHist_NIF(), new CFType_Nif()));
		Campos.add(new CHCampo_Text("nome", pag.getJTextField_PromHist_Nome(), null));
		Campos.add(new CHCampo_Combo("estatuto_pme", "EstatutoPME", pag.getJComboBox_PromHist_EstatPME(), this));
		Campos.add(new CHCampo_Text("dt_inicio_contorg", pag.getJFormattedTextField_PromHist_DtInicioCont(), new CFType_Data(), this));
		Campos.add(new CHCampo_Text("vinhos_com_casta", pag.getJTextField_Vinhos(), new CFType_Valor(), this));
		Campos.add(new CHCampo_Text("total_prod_reg", pag.getJTextField_Total(), new CFType_Valor()));
		Campos.add(new CHCampo_Opt("sem_do_ig", new String[] { "1", "0" }, new JCheckBox[] { pag.getJCheckBox_sem_DO_IG_Sim(), pag.getJCheckBox_sem_DO_IG_Nao() }, this) );
		Campos.add(new CHCampo_Opt("prod_vin", new String[] { "1", "0" }, new JCheckBox[] { pag.getJCheckBox_ComProdVin_Sim(), pag.getJCheckBox_ComProdVin_Nao() }, this) );
		Campos.add(new CHCampo_Text("quais_prod_vin", pag.getJTextField_QuaisComProdVin(), null));
		Campos.add(new CHCampo_Opt("prod_n_vin", new String[] { "1", "0" }, new JCheckBox[] { pag.getJCheckBox_ExpProdNVin_Sim(), pag.getJCheckBox_ExpProdNVin_Nao()}, this) );
		Campos.add(new CHCampo_Text("quais_prod_n_vin", pag.getJTextField_QuaisExpProdNVin(), null));
		// Three answers: "1" yes, "0" no and "2" for the third checkbox, paired by position.
		Campos.add(new CHCampo_Opt("uso_imagem", new String[] { "1", "0", "2" }, new JCheckBox[] { pag.getJCheckBox_UsoImagem_Sim(), pag.getJCheckBox_UsoImagem_Nao(), pag.getJCheckBox_UsoImagem_QuerUsar()}, this) );
		Campos.add(new CHCampo_TextArea("txt_ot_info", pag.getJTextArea_OtInfo(), this));
	}

	
	/**
	 * Re-runs both toggles so the "which?" fields match the loaded answers.
	 */
	void after_open() {
		on_update("prod_vin");
		on_update("prod_n_vin");
	}

	
	@Override
	void on_update(String tag) {
		// Only "1" makes the text editable; any other value, empty included, clears the text and
		// switches the label colour.
		if (tag.equals("prod_vin")) {
			String v = getByName(tag).v;
			pag.getJTextField_QuaisComProdVin().setEditable(v.equals("1"));
			if (!v.equals("1"))
				getByName("quais_prod_vin").setStringValue("");
			pag.jLabel_QuaisComProdVin.setForeground( v.equals("1") ? fmeFrame.color_1 : fmeFrame.color_2);
		}
			
		if (tag.equals("prod_n_vin")) {
			String v = getByName(tag).v;
			pag.getJTextField_QuaisExpProdNVin().setEditable(v.equals("1"));
			if (!v.equals("1"))
				getByName("quais_prod_n_vin").setStringValue("");
			pag.jLabel_QuaisExpProdNVin.setForeground( v.equals("1") ? fmeFrame.color_1 : fmeFrame.color_2);
		}
		
    	// Only the PME status and start date refresh the Docs1 combos, and only once Docs1 has
    	// started.
    	if (	(tag.equals("estatuto_pme") || tag.equals("dt_inicio_contorg")) &&
				(CBData.Docs1 != null && CBData.Docs1.started)	)
    		CBData.Docs1.update_combos();

    	if (tag.equals("vinhos_com_casta"))
			total_prod_reg();
	}


	/**
	 * Adds the wine volume to the DOP and IGP volume sums, e.g. 100 + 50 + 25 gives "175.0"; a
	 * zero total is stored as "" so the field shows blank.
	 */
	void total_prod_reg() {
		double sum = _lib.to_double(getByName("vinhos_com_casta").v);
		sum = sum + pag.cbt_prod_dop.getSum("volume_dop");
		sum = sum + pag.cbt_prod_igp.getSum("volume_igp");

		getByName("total_prod_reg").setStringValue(sum==0 ? "" : sum+"");
	}

	
	@Override
	String on_xml(String tag) {
		String s = "";

		// Adds an estatuto_pme_d element holding the status description, or an empty element when
		// no status is chosen.
		if (tag.equals("estatuto_pme")) {
			String c = getByName(tag).getStringValue();
			if (c.length() == 0) 
				s += "<estatuto_pme_d/>\n"; 
			else
				s += _lib.xml_encode("estatuto_pme_d", CTabelas.EstatutoPME.getDesign(c));
		}
			
		return s;
	}
		

	/**
	 * cp is appended to the group title to tell the beneficiaries' groups apart.
	 */
	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String titulo = "Breve Historial do Beneficiário / Entidade Líder";
		if (cp.length() > 0) 
			titulo += cp;   
		if (err_list == null)
			err_list = new CHValid_Grp(this, titulo);

		extract();
		
		if (getByName("estatuto_pme").isEmpty())
			err_list.add_msg(new CHValid_Msg("estatuto_pme", "Estatuto de PME - %o"));

		if (getByName("dt_inicio_contorg").isEmpty())
			err_list.add_msg(new CHValid_Msg("dt_inicio_contorg", "Data de Início de Atividade - %o"));
		else if (getByName("dt_inicio_contorg").v.compareTo(CBData.Params.max_inicio_contorg) > 0) {
			// Formats the limit for the message, or uses "" when it does not parse as a date.
			String nice_inicio_contorg = CFLib.VLD_DATA.setText(CBData.Params.max_inicio_contorg)
										? CFLib.VLD_DATA.getText()
										: "";
			err_list.add_msg(new CHValid_Msg("dt_inicio_contorg", "Data de Início de Atividade - tem que ser até "+nice_inicio_contorg+"."));
		}


		// Tab 0 checks the main beneficiary's records; tab n checks entry n-1 of the other
		// beneficiaries' lists.
		if (tab_index == 0) {
			CBData.ResLiq.validar(err_list);
			CBData.SitLiq.validar(err_list);
			CBData.IVA.validar(err_list);
			CBData.ActivSector.validar(err_list);

		} else {
			CBData.ListaOutrosBenef.Lista_ResLiq.elementAt(tab_index-1).validar(err_list);
			CBData.ListaOutrosBenef.Lista_SitLiq.elementAt(tab_index-1).validar(err_list);
			CBData.ListaOutrosBenef.Lista_IVA.elementAt(tab_index-1).validar(err_list);
			CBData.ListaOutrosBenef.Lista_ActivSector.elementAt(tab_index-1).validar(err_list);
		}
					
		String prod_reg = "Produtos e Regiões onde atua";
		// With both product tables empty, a single empty-list error is reported, taken from the
		// DOP table.
		if (	pag.cbt_prod_dop.isEmpty() && pag.cbt_prod_igp.isEmpty()) {
			err_list.add_msg(pag.cbt_prod_dop.erro_lista_vazia(prod_reg+" - "));
		} else {
			pma = outro = false;
			pag.cbt_prod_dop.validar(err_list);
			pag.cbt_prod_igp.validar(err_list);
			if (pma && outro && CBData.Params.getByName("tipo_benef").v.equals("AOPI"))
				err_list.add_msg(new CHValid_Msg(this, prod_reg+": se assinalar Porto / Madeira / Açores nos produtos a promover, não poderá assinalar outros produtos"));
		}  
		
		if (getByName("sem_do_ig").isEmpty())
			err_list.add_msg(new CHValid_Msg("sem_do_ig", "Representa / Comercializa / Produz vinhos sem DOP/IGP? - %o"));
		
		if (getByName("prod_vin").isEmpty())
			err_list.add_msg(new CHValid_Msg("prod_vin", "Representa / Comercializa / Produz outros produtos vínicos? - %o"));
		else {
			// Answer "1" needs a description and answer "0" must leave it empty, each with its own
			// message.
			if (getByName("quais_prod_vin").isEmpty() && getByName("prod_vin").v.equals("1"))
				err_list.add_msg(new CHValid_Msg("quais_prod_vin", "Representa / Comercializa / Produz outros produtos vínicos? - Quais? - %o"));	
			if (!getByName("quais_prod_vin").isEmpty() && getByName("prod_vin").v.equals("0"))
				err_list.add_msg(new CHValid_Msg("quais_prod_vin", "Representa / Comercializa / Produz outros produtos vínicos? - Quais? - %n"));	
		}
		
		if(getByName("prod_n_vin").isEmpty())
			err_list.add_msg(new CHValid_Msg("prod_n_vin", "Representa / Comercializa / Produz produtos não vínicos? - %o"));	
		else {
			if (getByName("quais_prod_n_vin").isEmpty() && getByName("prod_n_vin").v.equals("1"))
				err_list.add_msg(new CHValid_Msg("quais_prod_n_vin", "Representa / Comercializa / Produz produtos não vínicos? - Quais? - %o"));	
			if (!getByName("quais_prod_n_vin").isEmpty() && getByName("prod_n_vin").v.equals("0"))
				err_list.add_msg(new CHValid_Msg("quais_prod_n_vin", "Representa / Comercializa / Produz produtos não vínicos? - Quais? - %n"));	
		}
				
		if(getByName("uso_imagem").isEmpty())
			err_list.add_msg(new CHValid_Msg("uso_imagem", "Utiliza a imagem Wines of Portugal nos materiais de promoção/publicidade? - %o"));
		
		// Brands follow the same tab_index rule as the records above.
		if (tab_index == 0) {
			CBData.Marcas.validar(err_list);
		} else {
			CBData.ListaOutrosBenef.Lista_Marcas.elementAt(tab_index-1).validar(err_list);
		}

		validar_texto(err_list, "txt_ot_info", "Outra informação relevante - ", false);
		
		return err_list;
	}
}
