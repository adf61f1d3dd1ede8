/*
 * Holds the project strategy and messages texts from page "Proj_1" and checks both through
 * validar_texto.
 */
package fme;

class CBRegisto_Projecto extends CBRegisto {

	@Override
	public String getPagina() { return "Proj_1"; }
	
	/**
	 * Resolved when the field is initialised, before the constructor body; if the page is missing
	 * the record stays unstarted with no fields.
	 */
	Frame_Proj_1 P = (Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1");



	CBRegisto_Projecto() {
		if (P == null) return;
		initialize();
	}
	
	
	void initialize() {
		tag = "Projecto";
		started = true;

		Campos.add(new CHCampo_TextArea("txt_objectivo", P.getJTextArea_Objectivo(), this));
		Campos.add(new CHCampo_TextArea("txt_mensagens", P.getJTextArea_Mensagens(), this));
	}

	
	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo = "Estratégia do projeto, mensagens a transmitir";  
		if (err_list == null)
			err_list = new CHValid_Grp(this, titulo);

		// Copies the text areas into the fields before they are checked.
		extract();
		validar_texto(err_list, "txt_objectivo", "Estratégia do projeto: ", true);
		validar_texto(err_list, "txt_mensagens", "Mensagens a transmitir: ", true);
		
		return err_list;
	}
}
