/*
 * Holds the net position and financial autonomy fields of a beneficiary's page, computes autonomy
 * from equity and net assets, and checks only the section on show. It registers for
 * candidature-year updates in initialize; on each such update it rebinds the year on its page and
 * on the matching results registo, the main one for tab_index 0 or list entry tab_index-1
 * otherwise. Switching beneficiary type moves the IES code between the two sections and clears the
 * section being left.
 */
package fme;

class CBRegisto_SitLiq extends CBRegisto {

	@Override
	public String getPagina() {
		return CBData.getPagina("IdProm_2", "IdProm_2_N", CBData.ListaOutrosBenef, tab_index);
	}	

	Frame_IdProm_2 pag;
	
	int tab_index = 0;
	
	CBRegisto_SitLiq() {
		pag = (Frame_IdProm_2)fmeFrame.Paginas.getPage("IdProm_2");
		if (pag == null) return;
		initialize();
	}
	CBRegisto_SitLiq(Frame_IdProm_2 frame, int index) {
		pag = frame;
		tab_index = index;
		initialize();
	}

	void initialize() {
		tag = "SitLiq";
		pag.cbr_sitliq = this;
		started = true;
		Campos.add( new CHCampo_Text("passivo", pag.getJTextField_SitLiq_Passivo(), CFLib.VLD_VALOR_S0, this) );
		Campos.add( new CHCampo_Text("activo", pag.getJTextField_SitLiq_Activo(), CFLib.VLD_VALOR_S0, this ) );
		Campos.add( new CHCampo_Text("ies_aopi", pag.getJTextField_SitLiq_IES(), null, this	 ) );
		Campos.add( new CHCampo_Text("cap_proprio", pag.getJTextField_AutoFin_CapitalProprio(), CFLib.VLD_VALOR_S0, this ) );
		Campos.add( new CHCampo_Text("act_liquido", pag.getJTextField_AutoFin_ActivoLiquido(), CFLib.VLD_VALOR_S0, this ) );
		Campos.add( new CHCampo_Text("autonomia", pag.getJTextField_AutoFin_Autonomia(), CFLib.VLD_VALOR_S0, this ) );
		Campos.add( new CHCampo_Text("ies_eop", pag.getJTextField_AutoFin_IES(), null, this ) );		
		CBData.Params.bind_ano_cand_update(this);
	}

	@Override
	public void on_external_update(String tag) {
		// Ignores updates arriving before initialize has run.
		if (!started) return;
		String ano = CBData.Params.getByName("ano_cand").v;
		pag.bindAno(ano);
		if (tab_index==0) {
			CBData.ResLiq.bindAno(ano);
		} else {
			if (CBData.ListaOutrosBenef!=null &&
				CBData.ListaOutrosBenef.Lista_ResLiq.size()>tab_index-1) {
				CBData.ListaOutrosBenef.Lista_ResLiq.elementAt(tab_index-1).bindAno(ano);
			}
		}
		pag.revalidate();
		pag.repaint();
	}

	public void on_update(String tag) {
		if (tag.equals("cap_proprio") ||
			tag.equals("act_liquido")) {
			double cap_proprio = _lib.to_double( getByName("cap_proprio").v );
			double act_liquido = _lib.to_double( getByName("act_liquido").v );
			// Zero net assets leaves autonomy blank instead of dividing; e.g. 50000 over 200000
			// stores round(0.25).
			String res = act_liquido==0 ? "" :  String.valueOf(_lib.round(cap_proprio / act_liquido));
			getByName("autonomia").setStringValue(res);
		}

		if (tag.equals("ies_eop")) {
			// Mirrors the IES code into row 2 of the "cod_ies" column of the results table.
			pag.cbt_resliq.setColValue("cod_ies", 2, getByName(tag).v);
			pag.revalidate();
			pag.repaint();
		}
	}
	
	
	
	void change_TipoBenef(boolean is_aopi) {
		// Fields are moved only when the page reports that the type actually switched.
		if (pag.change_TipoBenef(is_aopi)) {
			// actualizar campos 
			if (is_aopi) {
				// The AOPI side keeps the IES code but drops equity, net assets and the results
				// table.
				getByName("ies_aopi").setStringValue( getByName("ies_eop").v);
				getByName("cap_proprio").setStringValue("");
				getByName("act_liquido").setStringValue("");
				getByName("ies_eop").setStringValue("");
				pag.cbt_resliq.Clear();
			} else {
				// The other side takes over the IES code and drops liabilities and assets.
				getByName("ies_eop").setStringValue( getByName("ies_aopi").v);
				getByName("passivo").setStringValue("");
				getByName("activo").setStringValue("");
				getByName("ies_aopi").setStringValue("");				
			}
		}
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo = "Situação Líquida";
		if (err_list==null) err_list = new CHValid_Grp(this, titulo);
		extract();
		// Only the visible panel's fields are required, so blanks in the hidden section raise no
		// error.
		if (pag.getJPanel_SitLiq().isVisible()) {
			if (getByName("passivo").isEmpty()) err_list.add_msg( new CHValid_Msg(this, "passivo", "Passivo - %o") );
			if (getByName("activo").isEmpty()) err_list.add_msg( new CHValid_Msg(this, "activo", "Ativo - %o") );
			if (getByName("ies_aopi").isEmpty()) err_list.add_msg( new CHValid_Msg(this, "ies_aopi", "IES - %o") );
		}
		if (pag.getJPanel_ResLiq().isVisible()) {
			if (getByName("cap_proprio").isEmpty()) err_list.add_msg( new CHValid_Msg(this, "cap_proprio", "Capital Próprio - %o") );
			if (getByName("act_liquido").isEmpty()) err_list.add_msg( new CHValid_Msg(this, "act_liquido", "Ativo Líquido - %o") );
			if (getByName("ies_eop").isEmpty()) err_list.add_msg( new CHValid_Msg(this, "ies_eop", "IES - %o") );
		}
		return err_list;
	}
	
}
