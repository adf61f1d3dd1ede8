/*
 * Holds the monitoring-methodology text of the Proj_2 page; validation requires that text to be
 * filled.
 */
package fme;

/**
 * Combo Registo da metodologia de monitorização do Projeto
 */
 class CBRegisto_Metodo extends CBRegisto {
	@Override
	public String getPagina() { return "Proj_2"; }

	/**
	 * The field initializer runs before the constructor body, so the null check sees the lookup
	 * result.
	 */
	Frame_Proj_2 P = (Frame_Proj_2) fmeFrame.Paginas.getPage("Proj_2");
	
	CBRegisto_Metodo() {
		if(P==null) return;
		initialize();
	}

	void initialize() {
		tag = "Metodo";
		started = true;
		Campos.add( new CHCampo_TextArea("txt_metodologia", P.getJTextArea_Metodologia(), this) );
	}
	
	/**	Validar 
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo = "Metodologia utilizada para monitorização de resultados";
		if(err_list == null) err_list = new CHValid_Grp(this, titulo);
		extract();

		validar_texto(err_list, "txt_metodologia", "", true);

		return err_list;
	}
}
