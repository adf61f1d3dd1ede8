/*
 * Links the alternative-contact text fields of an IdProm_1 page, the CA* widgets, to a record
 * tagged "ContactoAlternativo" and requires all eight to be filled. The constructors choose the
 * page, and for pages at a position also tab_index, then call initialize to register the fields.
 * validar reads the screen through extract and adds a message for each blank field to a given or
 * newly created group. It works like the main contact record but reads its own widgets.
 */
package fme;

// ^*ID_PROM*-REGISTO-CONTACTOALTERNATIVO

class CBRegisto_ContactoAlternativo extends CBRegisto
{
	// Pagina associada
	Frame_IdProm_1 P01 ;
	/**
	 * The page name comes from CBData.getPagina using the same page pair and list as the main
	 * contact, chosen by tab_index.
	 */
	public String getPagina()
	{
		return CBData.getPagina(
		  "IdProm_1",  // pag_1
		  "IdProm_1_N", CBData.ListaOutrosBenef, tab_index) ; // pag_N
	}	
	///////////////////////////////////////////////

	int tab_index = 0 ;

	//-------------------
	// Construtores	
	CBRegisto_ContactoAlternativo()
	{
		// registar os campos
		P01 = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1") ;
		// When the page lookup fails, the record stays without fields and started is left
		// untouched here.
		if (P01 == null) return ;
		
		initialize() ;
	}

	/**
	 * tab_index is set before initialize, so getPagina resolves the page for this position.
	 */
	CBRegisto_ContactoAlternativo( Frame_IdProm_1 pagina, int indice )
	{
		// registar os campos
		P01 = pagina ;
		tab_index = indice ;
		
		initialize() ;
	}
	
	void initialize()
	{
		tag = "ContactoAlternativo" ;
		started = true ;
		
		// These use the same field names as the main contact record but read the CA-prefixed
		// widgets. The CHCampo_Text field types apply only to email and cod_postal.
		Campos.add(new CHCampo_Text(    "nome",           P01.getJTextField_CANome(),           null                  )) ;
		Campos.add(new CHCampo_Text(    "cargo",          P01.getJTextField_CACargo(),          null                  )) ;
		Campos.add(new CHCampo_Text(    "email",          P01.getJTextField_CAEmail(),          new CFType_Email()    )) ;
		Campos.add(new CHCampo_Text(    "morada",         P01.getJTextField_CAMorada(),         null                  )) ;
		Campos.add(new CHCampo_Text(    "localidade",     P01.getJTextField_CALocalidade(),     null                  )) ;
		Campos.add(new CHCampo_Text(    "cod_postal",     P01.getJTextField_CACodPostal(),      new CFType_CodPostal()) ) ;
		Campos.add(new CHCampo_Text(    "cod_postal_loc", P01.getJTextField_CACodPostalLocal(), null                  )) ;
		Campos.add(new CHCampo_Text(    "telefone",       P01.getJTextField_CATelefone(),       null                  )) ;

		//////////////////////////
	}	
	/////////////////////////

	CHValid_Grp validar(CHValid_Grp err_list, String cp)
	{
		String titulo = "Contacto alternativo" ;
		// An empty cp keeps the base title. A non-empty one is joined directly, for example
		// "Contacto alternativo" + " 2".
		if (cp.length() > 0) titulo = titulo + cp ;

		// A new group is made only when none is supplied, so callers can gather several records'
		// messages in one group.
		if (err_list == null) err_list = new CHValid_Grp(this, titulo) ;
		
		///////////////////////////////////////////////////////////////////////////////////
		extract() ;
		
		// extract has already loaded the widget values, and every required field that is empty
		// adds one message named after that field.
		if (getByName("nome").isEmpty())           err_list.add_msg(new CHValid_Msg("nome", "Nome - %o")) ;
		if (getByName("cargo").isEmpty())          err_list.add_msg(new CHValid_Msg("cargo", "Cargo - %o")) ;
		if (getByName("email").isEmpty() )         err_list.add_msg(new CHValid_Msg("email", "E-mail - %o")) ;
		if (getByName("morada").isEmpty())         err_list.add_msg(new CHValid_Msg("morada", "Morada - %o")) ;
		if (getByName("localidade").isEmpty())     err_list.add_msg(new CHValid_Msg("localidade", "Localidade - %o")) ;
		if (getByName("cod_postal").isEmpty() )    err_list.add_msg(new CHValid_Msg("cod_postal", "Código Postal - %o")) ;
		if (getByName("cod_postal_loc").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal_loc", "Código Postal (localidade) - %o")) ;
		if (getByName("telefone").isEmpty()) err_list.add_msg(new CHValid_Msg("telefone", "Telefone(s) - %o")) ;
		////////////////////////////////////////////////////////////////////////////////

		return err_list ;
	}	
}
