/*
 * Registers six declaration checkboxes and an observations area of a Frame_Decl page as the
 * "Declaracoes" record and checks each declaration. The no-argument constructor looks the page up
 * and stops when it is absent; the other takes the page directly. validar calls extract, adds a
 * message for each empty declaration, and passes the observations to validar_texto with false.
 */
package fme;

import javax.swing.JCheckBox;

// ^*DECL*-REGISTO

class CBRegisto_Decl extends CBRegisto
{
	// Pagina associada
	Frame_Decl P ;
	public String getPagina(){return "Decl" ;}
	///////////////////////////////////////////////

	CBRegisto_Decl()
	{
		// registar os campos
		P = (Frame_Decl) fmeFrame.Paginas.getPage("Decl") ;
		// Without the page, no fields are registered and started stays unset.
		if (P == null) return ;

		initialize() ;
	}

	CBRegisto_Decl( Frame_Decl pagina)
	{
		// registar os campos
		P = pagina ;

		initialize() ;
	}

	void initialize()
	{
		tag = "Declaracoes" ;
		
		Campos.add(new CHCampo_Opt("decl_1",  P.getJCheckBox_Decl_1_1_Sim(), this)) ;
		Campos.add(new CHCampo_Opt("decl_2",  P.getJCheckBox_Decl_2_1_Sim(), this)) ;
		Campos.add(new CHCampo_Opt("decl_3",  P.getJCheckBox_Decl_3_1_Sim(), this)) ;
		Campos.add(new CHCampo_Opt("decl_4",  P.getJCheckBox_Decl_4_1_Sim(), this)) ;
		// decl_5 pairs two checkboxes with the values "1" and "2", while each of the other
		// declarations uses a single checkbox.
		Campos.add(new CHCampo_Opt("decl_5", new String[]{"1","2"}, new JCheckBox[]{ P.getJCheckBox_Decl_5_1_Sim(), P.getJCheckBox_Decl_5_1_NaoApl() },this)) ;
		Campos.add(new CHCampo_Opt("decl_6",  P.getJCheckBox_Decl_6_1_Sim(), this)) ;

		Campos.add(new CHCampo_TextArea("observacoes", P.getJTextArea_Obs(), null)) ;
		
		// started is set only after all fields are registered.
		started = true ;
	}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if (err_list == null) err_list = new CHValid_Grp(this, "Declarações de Compromisso") ;

		extract() ;

		if (getByName("decl_1").isEmpty() ) err_list.add_msg( new CHValid_Msg("decl_1", "1. - %o")) ;
		if (getByName("decl_2").isEmpty() ) err_list.add_msg( new CHValid_Msg("decl_2", "2. - %o")) ;
		if (getByName("decl_3").isEmpty() ) err_list.add_msg( new CHValid_Msg("decl_3", "3. - %o")) ;
		if (getByName("decl_4").isEmpty() ) err_list.add_msg( new CHValid_Msg("decl_4", "4. - %o")) ;
		if (getByName("decl_5").isEmpty() ) err_list.add_msg( new CHValid_Msg("decl_5", "5. - %o")) ;
		if (getByName("decl_6").isEmpty() ) err_list.add_msg( new CHValid_Msg("decl_6", "6. - %o")) ;

		validar_texto(err_list, "observacoes", "", false) ;

		return err_list ;
	}
}
