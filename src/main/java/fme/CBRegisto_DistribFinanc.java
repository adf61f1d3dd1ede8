/*
 * Holds the financing split over up to four years, plus a total, on the Params page. initialize
 * registers the fields, reads anos_financ from the configuration to lock the years beyond it, and
 * always locks the total. on_update recomputes the total from the four years. validar first checks
 * which years must be filled or left blank according to the n_anos parameter. Only when that adds
 * no messages does it compare the years with the investment amounts in row 3 of DespFinParam.
 */
package fme;

import javax.swing.JFormattedTextField;

// ^*PARAMS*-REGISTO-PARAMS_COMUM

class CBRegisto_DistribFinanc extends CBRegisto
{
	// Pagina associada
	Frame_Params P01 ; public String getPagina(){return "Params" ;}
	///////////////////////////////////////////////

	int tab_index = 0 ;
	/**
	 * Comes from the anos_financ configuration key and stays 0 when the key is absent, which locks
	 * years 2 to 4.
	 */
	int n_anos  = 0 ;

	//-------------------
	// Construtores
	CBRegisto_DistribFinanc()
	{
		// registar os campos
		P01 = (Frame_Params) fmeFrame.Paginas.getPage("Params") ;
		if (P01 == null) return ;

		initialize() ;
	}

	void initialize()
	{
		tag = "DistribFinanc" ;
		started = true ;

		// Year 1 uses VLD_VALOR_S, while years 2 to 4 and the total use VLD_VALOR_S0. Every field
		// passes this record as its owner.
		Campos.add(new CHCampo_Text("ano_1"    , P01.getJTextField_DistribFinanc_Ano1() , CFLib.VLD_VALOR_S , this));
		Campos.add(new CHCampo_Text("ano_2"    , P01.getJTextField_DistribFinanc_Ano2() , CFLib.VLD_VALOR_S0, this));
		Campos.add(new CHCampo_Text("ano_3"    , P01.getJTextField_DistribFinanc_Ano3() , CFLib.VLD_VALOR_S0, this));
		Campos.add(new CHCampo_Text("ano_4"    , P01.getJTextField_DistribFinanc_Ano4() , CFLib.VLD_VALOR_S0, this));
		Campos.add(new CHCampo_Text("total"    , P01.getJTextField_DistribFinanc_Total(), CFLib.VLD_VALOR_S0, this));

		if (CParseConfig.hconfig.get("anos_financ") != null)
			n_anos = Integer.parseInt(CParseConfig.hconfig.get("anos_financ").toString()) ;

		JFormattedTextField campo = null ;

		// These checks are separate rather than else-if, so they cascade. anos_financ 2 locks only
		// year 4, and 1 or 0 locks years 2 to 4.
		if (n_anos < 4)
		{
			campo = P01.getJTextField_DistribFinanc_Ano4() ;
			campo.setEditable(false) ;
			campo.setFocusable(false) ;
		}
		if (n_anos < 3)
		{
			campo = P01.getJTextField_DistribFinanc_Ano3() ;
			campo.setEditable(false) ;
			campo.setFocusable(false) ;
		}
		if (n_anos < 2)
		{
			campo = P01.getJTextField_DistribFinanc_Ano2() ;
			campo.setEditable(false) ;
			campo.setFocusable(false) ;
		}

		// The total is always read-only, because on_update computes it.
		campo = P01.getJTextField_DistribFinanc_Total() ;
		campo.setEditable(false) ;
		campo.setFocusable(false) ;
	}

	void on_update(String tag)
	{
		// The tag is ignored, so any field update recomputes the total from all four years.
		String a1 = getByName("ano_1").v ;
		String a2 = getByName("ano_2").v ;
		String a3 = getByName("ano_3").v ;
		String a4 = getByName("ano_4").v ;

		// When all four years are empty, the total is cleared rather than set to a computed sum.
		if ((a1+a2+a3+a4).equals(""))
		{
			getByName("total").setStringValue("");
		}
		else
		{
			double total = _lib.to_double(a1) + _lib.to_double(a2) + _lib.to_double(a3) + _lib.to_double(a4);
			getByName("total").setStringValue(_lib.to_string(total));
		}
	}


	CHValid_Grp validar(CHValid_Grp err_list, String cp)
	{
		String titulo = "Distribuição do financiamento ao longo dos anos" ;
		if (cp.length() > 0) titulo = titulo + cp ;

		if (err_list == null) err_list = new CHValid_Grp(this, titulo) ;

		extract() ;

		// Validar campos obrigatorios, por parametros
		int n_anos_param = _lib.to_int(CBData.Params.getByName("n_anos").v) ;
		// This counts messages already in the group so the comparison below runs only when the
		// year checks add none. n_anos_param comes from the n_anos parameter, not the
		// configuration. Year k+1 is required when it is at least k and gets a %n message when
		// filled otherwise. For example, 2 requires years 1 to 3 and flags a filled year 4.
		int n_erros = err_list.err_count ;

		if (getByName("ano_1").isEmpty()) err_list.add_msg( new CHValid_Msg("ano_1", "Ano 1 - %o"));
		if( n_anos_param >= 1 && getByName("ano_2").isEmpty()) err_list.add_msg( new CHValid_Msg("ano_2", "Ano 2 - %o"));
		if( n_anos_param <  1 && !getByName("ano_2").isEmpty()) err_list.add_msg( new CHValid_Msg("ano_2", "Ano 2 - %n"));

		if( n_anos_param >= 2 && getByName("ano_3").isEmpty()) err_list.add_msg( new CHValid_Msg("ano_3", "Ano 3 - %o"));
		if( n_anos_param <  2 && !getByName("ano_3").isEmpty()) err_list.add_msg( new CHValid_Msg("ano_3", "Ano 3 - %n"));

		if( n_anos_param >= 3 && getByName("ano_4").isEmpty()) err_list.add_msg( new CHValid_Msg("ano_4", "Ano 4 - %o"));
		if( n_anos_param <  3 && !getByName("ano_4").isEmpty()) err_list.add_msg( new CHValid_Msg("ano_4", "Ano 4 - %n"));

		// Verificar se o financiamento é inferior ao possivel dado o investimento
		if( err_list.err_count == n_erros )
		{
			// Reads three investment amounts, valor_f1 to valor_f3, from row 3 of DespFinParam to
			// limit the four financing years.
			double prop1 = _lib.to_double( CBData.DespFinParam.getColValue("valor_f1",3) );
			double prop2 = _lib.to_double( CBData.DespFinParam.getColValue("valor_f2",3) );
			double prop3 = _lib.to_double( CBData.DespFinParam.getColValue("valor_f3",3) );

			double dfin1 = _lib.to_double( getByName("ano_1").v );
			double dfin2 = _lib.to_double( getByName("ano_2").v );
			double dfin3 = _lib.to_double( getByName("ano_3").v );
			double dfin4 = _lib.to_double( getByName("ano_4").v );

			// The chain stops at the first failure and compares rounded values. With investments
			// 100, 200 and 300, the limits are 100, 300, 500 and 300 for years 1 to 4, and the
			// years must sum to 600.
			if( _lib.round(dfin1) > _lib.round(prop1) )
				err_list.add_msg( new CHValid_Msg("ano_1", "O valor do primeiro ano não pode ser superior ao investimento proposto no ano 1") ) ;
			else if( _lib.round(dfin2) > _lib.round(prop1+prop2) )
				err_list.add_msg( new CHValid_Msg("ano_2", "O valor do segundo ano não pode ser superior ao investimento proposto nos anos 1 e 2") ) ;
			else if( _lib.round(dfin3) > _lib.round(prop2+prop3) )
				err_list.add_msg( new CHValid_Msg("ano_3", "O valor do terceiro ano não pode ser superior ao investimento proposto nos anos 2 e 3") ) ;
			else if( _lib.round(dfin4) > _lib.round(prop3) )
				err_list.add_msg( new CHValid_Msg("ano_4", "O valor do quarto ano não pode ser superior ao investimento proposto no ano 3") ) ;
			else if( _lib.round(dfin1+dfin2+dfin3+dfin4) != _lib.round(prop1+prop2+prop3) )
				err_list.add_msg( new CHValid_Msg("ano_1", "O somatório dos montantes dos anos tem que ser igual ao montante total do investimento") ) ;
		}

		// Returns the group passed in or the one created above, with any new messages added.
		return err_list ;
	}
	/////////////////////////
}
