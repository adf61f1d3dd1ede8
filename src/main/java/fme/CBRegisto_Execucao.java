/*
 * Holds three checkboxes naming who executes the promotion actions. Validation requires at least
 * one of them to be ticked.
 */
package fme;

/**
 *	Combo Registo para o Frame 'Execucao'
 */
 class CBRegisto_Execucao extends CBRegisto {
	@Override // CBRegisto
	public String getPagina() { return "Execucao"; }
	
	Frame_Execucao P01;
	int tab_index = 0;
	
	/**	Construtor
	 */
	CBRegisto_Execucao() {
		P01 = (Frame_Execucao) fmeFrame.Paginas.getPage("Execucao");
		// If the page is absent, the record stays unstarted and has no fields.
		if (P01 == null) return;
		initialize();
	}
	
	void initialize() {
		tag = "Execucao";
		started = true;
		Campos.add( new CHCampo_Opt("entidade_benef", P01.getJCheckBox_Entidade_Benef(), this) );
		Campos.add( new CHCampo_Opt("entidade_importador", P01.getJCheckBox_Entidade_Importador(), this) );
		Campos.add( new CHCampo_Opt("entidade_servicos", P01.getJCheckBox_Entidade_Servicos(), this) );
	}

	/**	Validar 
	 */
	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String titulo = "Entidade Responsável pela Execução";
		// cp must not be null; an empty cp keeps the plain title.
		if (cp.length() > 0) {
			titulo += cp;
		}
		if(err_list == null) err_list = new CHValid_Grp(this, titulo);
		extract();

		// When tab_index is positive, a wholly empty record is skipped and yields no message.
		if(tab_index>0 && isEmpty()) return err_list;

		// pelo menos uma entidade tem de estar assinalada
		if(getByName("entidade_benef").isEmpty() && getByName("entidade_importador").isEmpty() && getByName("entidade_servicos").isEmpty()) {
			err_list.add_msg(new CHValid_Msg("entidade_benef", 	"As ações de promoção programadas serão executadas... - %o"));
		}
		return err_list;
	}	
}
