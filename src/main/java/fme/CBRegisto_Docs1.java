/*
 * Binds ten document checkboxes of the Docs1 page to fields "a1" to "a10" under the tag
 * "Documentos". update_combos sets each box from other records: Portfolio, Params, Promotor and
 * PromHist. It also opens or locks the decl_5 declaration in Decl, depending on whether a
 * portfolio exists. Validation only extracts values and adds no messages.
 */
package fme;

/**
 * Combo Registo para a pag. 'Elementos a remeter à Entidade Gestora'
 */
 class CBRegisto_Docs1 extends CBRegisto {

	@Override
	public String getPagina() { return "Docs1"; }
		
	Frame_Docs1 P;

	/**
	 * If the Docs1 page is missing, the record stays unstarted with no fields, because initialize
	 * would dereference a null P.
	 */
	CBRegisto_Docs1() {
		P = (Frame_Docs1) fmeFrame.Paginas.getPage("Docs1");
		if (P == null) return;
		initialize();
	}

	CBRegisto_Docs1(Frame_Docs1 frame) {
		P = frame;
		initialize();
	}

	private void initialize() {
		tag = "Documentos";
		Campos.add( new CHCampo_Opt("a1", P.jCheckBox_1) );
		Campos.add( new CHCampo_Opt("a2", P.jCheckBox_2) );
		Campos.add( new CHCampo_Opt("a3", P.jCheckBox_3) );
		Campos.add( new CHCampo_Opt("a4", P.jCheckBox_4) );
		Campos.add( new CHCampo_Opt("a5", P.jCheckBox_5) );
		Campos.add( new CHCampo_Opt("a6", P.jCheckBox_6) );
		Campos.add( new CHCampo_Opt("a7", P.jCheckBox_7) );
		Campos.add( new CHCampo_Opt("a8", P.jCheckBox_8) );
		Campos.add( new CHCampo_Opt("a9", P.jCheckBox_9) );
		Campos.add( new CHCampo_Opt("a10", P.jCheckBox_10) );
		started = true;
	}

	/**	Validar 
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		// A fresh group is created only when the caller passes none; this page never adds messages
		// to it.
		if(err_list == null) err_list = new CHValid_Grp(this, "Elementos a remeter à Entidade Gestora");
		extract();
		return err_list;
	}
	
	public void update_combos() {
		// Counts a portfolio only when its record has started and holds data.
		boolean tem_portfolio = CBData.Portfolio.started && !CBData.Portfolio.isEmpty();

		P.jCheckBox_1.setSelected(true);
		P.jCheckBox_2.setSelected(true);
		P.jCheckBox_3.setSelected(true);
		P.jCheckBox_4.setSelected(tem_portfolio);
		P.jCheckBox_5.setSelected(CBData.Params.getByName("tipo_cand").v.equals("C"));
		P.jCheckBox_6.setSelected(CBData.Params.getByName("tipo_benef").v.equals("AOPI") && !CBData.Promotor.isCertificadora());
		P.jCheckBox_7.setSelected(true);
		// Box 8 is cleared only when estatuto_pme is exactly "0"; an empty value still selects it.
		P.jCheckBox_8.setSelected(!CBData.PromHist.getByName("estatuto_pme").v.equals("0"));
		String dti = CBData.PromHist.getByName("dt_inicio_contorg").v;
		// The strings are compared as text: box 9 is selected when the start value is after
		// min_declara_contorg and no later than max_inicio_contorg, so all three must share one
		// sortable format.
		P.jCheckBox_9.setSelected(dti.compareTo(CBData.Params.min_declara_contorg)>0 && dti.compareTo(CBData.Params.max_inicio_contorg)<=0);
		P.jCheckBox_10.setSelected(tem_portfolio);

		// With a portfolio, decl_5 keeps a "1" answer and any other answer is cleared for
		// re-entry; without one, decl_5 is forced to "2" and its checkbox is locked.
		if(tem_portfolio) {
			if(!CBData.Decl.getByName("decl_5").v.equals("1")) CBData.Decl.getByName("decl_5").clear();
			CBData.Decl.P.getJCheckBox_Decl_5_1_Sim().setEnabled(true);
		}
		else {
			CBData.Decl.getByName("decl_5").setStringValue("2");
			CBData.Decl.P.getJCheckBox_Decl_5_1_Sim().setEnabled(false);
		}
	}
}
