/*
 * Holds one target market's name and description. When the market name changes, on_update checks
 * the country table and, for a priority market, locks the description and fills a default text.
 * Validation then requires the description only while it stays editable.
 */
package fme;

class CBRegisto_MercadoAlvo extends CBRegisto {

	@Override
	public String getPagina() { return CBData.getPagina(null, "Proj_3", CBData.MercadosParam, tab_index); }

	Frame_MercadoAlvo P;
	
	public int tab_index = 0;
	/**
	 * Used in the validation title and in getTitle; it starts empty.
	 */
	public String mercado = "";
	
	// Construtor
	CBRegisto_MercadoAlvo(Frame_MercadoAlvo frame, int index) {
		P = frame;
		tab_index = index;
		initialize();
	}

	void initialize() {
		tag = "MercadoAlvo";
		Campos.add( new CHCampo_Text("mercado", P.getJTextField_MercadoAlvo(), null, this) );
		Campos.add( new CHCampo_TextArea("txt_carac_m_alvo", P.getJTextArea_CaracMAlvo(), this) );
		started = true;
	}
	
	// update Prioritarios
	@Override
	void on_update(String tag) {
		if(tag.equals("mercado")) {
			// Looks the market up in CTabelas.PaisTerceiro; a result of "s", in any case, marks it
			// as a priority market.
			boolean prioritario = CTabelas.PaisTerceiro.lookup(0, getByName(tag).v, 2).equalsIgnoreCase("s");

			// bloquear 'texto' descricao caso mercado prioritario
			P.getJTextArea_CaracMAlvo().setBackground(  prioritario ? fmeFrame.lockedBackground : fmeFrame.editableBackground );
			P.getJTextArea_CaracMAlvo().setEditable(   !prioritario );
			// A description the user already wrote is kept; only an empty one gets the default
			// text.
			if(prioritario && getByName("txt_carac_m_alvo").isEmpty() )
				getByName("txt_carac_m_alvo").setStringValue("Mercado prioritário, não necessita caracterização");
		}
	}
	
	/**	Validar Mercado Alvo
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo = "Caracterização do mercado alvo '" + mercado + "'";
		if(err_list == null) err_list = new CHValid_Grp(this, titulo);
		extract();

		// validar suplementar da texto 'descricao' caso nao mercado prioritario
		if(P.getJTextArea_CaracMAlvo().isEditable())
			validar_texto(err_list, "txt_carac_m_alvo", "", true);

		return err_list;
	}

	/**
	 * For example, tab_index 2 with mercado "X" gives "2 - X".
	 */
	public String getTitle() { return String.valueOf(tab_index)+" - "+mercado; }
}
