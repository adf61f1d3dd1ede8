/*
 * Links the eight contact text fields of an IdProm_1 page to a record tagged "Contacto" and checks
 * that each one is filled. Either constructor sets the page, and the second also sets tab_index,
 * before calling initialize, which registers the fields in Campos. validar calls extract before
 * reading values, and it adds one message per empty field to a group that is passed in or created
 * for this record. getPagina gives the page name through CBData.getPagina, using tab_index.
 */
package fme;

// ^*ID_PROM*-REGISTO-CONTACTONORMAL

class CBRegisto_Contacto extends CBRegisto
{
	// Pagina associada
	Frame_IdProm_1 P01 ;
	/**
	 * Gives CBData.getPagina both page names, the other-beneficiaries list and tab_index. Records
	 * built with the no-argument constructor keep tab_index at 0.
	 */
	public String getPagina()
	{
		return CBData.getPagina(
		  "IdProm_1", // pag_1
		  "IdProm_1_N", CBData.ListaOutrosBenef, tab_index) ; // pag_N
	}	
	///////////////////////////////////////////////

	int tab_index = 0 ;

	//-------------------
	// Construtores	
	CBRegisto_Contacto()
	{
		// registar os campos
		P01 = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1") ;
		// When no IdProm_1 page is registered, the constructor returns before initialize, so the
		// record gets no fields and this class never sets started.
		if (P01 == null) return ;
		
		initialize() ;
	}

	/**
	 * Used when the page and its position are known. The page is stored before initialize runs,
	 * because initialize reads every widget from P01.
	 */
	CBRegisto_Contacto( Frame_IdProm_1 pagina, int indice )
	{
		// registar os campos
		P01 = pagina ;
		tab_index = indice ;
		
		initialize() ;
	}
	
	void initialize()
	{
		tag = "Contacto" ;
		started = true ;

		// Only email and cod_postal get a format type; the other fields pass null. The first
		// argument is the name that getByName and the validation messages use.
		Campos.add(new CHCampo_Text(    "nome",            P01.getJTextField_CNome(),           null                  )) ;
		Campos.add(new CHCampo_Text(    "cargo",           P01.getJTextField_CCargo(),          null                  )) ;
		Campos.add(new CHCampo_Text(    "email",           P01.getJTextField_CEmail(),          new CFType_Email()    )) ;
		Campos.add(new CHCampo_Text(    "morada",          P01.getJTextField_CMorada(),         null                  )) ;
		Campos.add(new CHCampo_Text(    "localidade",      P01.getJTextField_CLocalidade(),     null                  )) ;
		Campos.add(new CHCampo_Text(    "cod_postal",      P01.getJTextField_CCodPostal(),      new CFType_CodPostal()) ) ;
		Campos.add(new CHCampo_Text(    "cod_postal_loc",  P01.getJTextField_CCodPostalLocal(), null                  )) ;
		Campos.add(new CHCampo_Text(    "telefone",        P01.getJTextField_CTelefone(),       null                  )) ;

		//////////////////////////
		// Nao tem Tabelas
	}	
	/////////////////////////
	
	CHValid_Grp validar(CHValid_Grp err_list, String cp)
	{
		String titulo = "Responsável para Contato" ;
		// cp is appended with no separator, so the caller supplies any spacing. cp must not be
		// null, since its length is read.
		if (cp.length() > 0) titulo = titulo + cp ;

		// A group that is passed in is filled in place, so messages from several records can
		// collect in one list.
		if (err_list == null) err_list = new CHValid_Grp(this, titulo) ;
		
		///////////////////////////////////////////////////////////////////////////////////
		extract() ;
		
		// These checks run after extract, so they see the values currently on screen. Each empty
		// field adds a message keyed by its field name.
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
