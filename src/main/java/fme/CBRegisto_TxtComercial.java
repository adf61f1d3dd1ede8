/*
 * Binds the retail channels text area of a beneficiary's commercial page and validates it with
 * validar_texto under a title that takes the optional suffix; tab_index 0 uses the main page,
 * other values another beneficiary's page.
 */
package fme;

class CBRegisto_TxtComercial extends CBRegisto {

	@Override
	public String getPagina() {
		return CBData.getPagina("IdProm_4", "IdProm_4_N", CBData.ListaOutrosBenef, this.tab_index);
	}

	Frame_IdProm_4 P;
	int tab_index = 0;
	
	CBRegisto_TxtComercial() {
		P = (Frame_IdProm_4)fmeFrame.Paginas.getPage("IdProm_4");
		// Without the page, initialize is skipped and no field is registered.
		if (P == null) return;
		initialize();
	}
	CBRegisto_TxtComercial(Frame_IdProm_4 frame, int index) {
		P = frame;
		tab_index = index;
		initialize();
	}
	void initialize() {
		tag = "TxtComercial";
		started = true;
		Campos.add( new CHCampo_TextArea("txt_canais", P.getJTextArea_Canais(), this ) );
	}
	
	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String titulo = "Outra informação relevante (canais mais utilizados no retalho): ";
		if (cp.length()>0) titulo+=cp;
		if (err_list==null) err_list = new CHValid_Grp(this, titulo);
		
		extract();
		validar_texto(err_list, "txt_canais", titulo, true);
		
		return err_list;
	}
}
