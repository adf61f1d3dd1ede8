/*
 * Ties one action's fields on a Frame_DadosAccoes page to a record and keeps the action list in
 * CBData.ListaAccoes in step with it. The constructor stores the page and index, points the page's
 * cbd_accao back at this record, then registers the fields with this record as their owner. It
 * also hooks the market combo to the Mercados table. on_update is called with a field's tag: it
 * mirrors some columns into list row tab_index-1, renumbers n_tipo across all actions per market
 * and type, and for design_c toggles the free-text designation and fills design and tipo from
 * TextAccao. validar_1 and validar_2 check the action data and its description separately.
 */
package fme;

import javax.swing.JComboBox;
import javax.swing.JTextField;

// ^*ACOES*-REGISTO-LISTA

class CBRegisto_DadosAccoes extends CBRegisto
{
	// Pagina associada
	Frame_DadosAccoes P ;
	public String getPagina()
	{
		// Passing null as the first name means the page name is built only from "Accoes", the
		// action list and tab_index.
		return CBData.getPagina(null, "Accoes", CBData.ListaAccoes, tab_index) ;
	}
	
	/**
	 * on_update uses tab_index-1 as this action's row in ListaAccoes, so the index counts from 1.
	 */
	public int tab_index = 0 ;
	
	//-------------------
	// Construtores
	CBRegisto_DadosAccoes( Frame_DadosAccoes pagina, int indice )
	{
		// registar os campos
		P = pagina ;
		
		tab_index = indice ;
		
		// on_update reads values through P.cbd_accao, so this back-reference must be set before
		// any update arrives.
		P.cbd_accao = this ;
		
		initialize() ;
	}
	
	void initialize()
	{
		tag = "DadosAccao" ;

		Campos.add(new CHCampo_Text(     "n_ordem",    P.getJTextField_N(),            new CFType_Int(), this)); // *NAO ALTERAR ORDEM DOS PRIMEIROS CAMPOS*
		Campos.add(new CHCampo_Combo(    "mercado",    "Mercados",  P.getJComboBox_Mercado(),    this));
		Campos.add(new CHCampo_Combo(    "tipo",       "TipoAccao", P.getJComboBox_Tipo(),       this));
		Campos.add(new CHCampo_Text(     "n_tipo",     P.getJTextField_Tipo(),         new CFType_Int(), this));
		Campos.add(new CHCampo_Combo(    "design_c",   "TextAccao", P.getJComboBox_Designacao(), this));
		Campos.add(new CHCampo_Text(     "design",     P.getJTextField_Designacao(),   null,             this));
		Campos.add(new CHCampo_Text(     "n_rep",      P.getJTextField_Rep_Acao(),     new CFType_Int(), this));
		Campos.add(new CHCampo_TextArea( "caixa1",     P.getJTextArea_Caixa1(),        this));
		Campos.add(new CHCampo_TextArea( "caixa2",     P.getJTextArea_Caixa2(),        this));
		Campos.add(new CHCampo_TextArea( "caixa3",     P.getJTextArea_Caixa3(),        this));
		Campos.add(new CHCampo_TextArea( "caixa4",     P.getJTextArea_Caixa4(),        this));
		Campos.add(new CHCampo_TextArea( "caixa5",     P.getJTextArea_Caixa5(),        this));
		Campos.add(new CHCampo_TextArea( "caixa6",     P.getJTextArea_Caixa6(),        this));
		Campos.add(new CHCampo_TextArea( "caixa7",     P.getJTextArea_Caixa7(),        this));
		
		///////////////////////////
		// registar tabelas
		CTabelas.Mercados.registerTabelaListener(new TabelaListener(null, P.getJComboBox_Mercado())) ;
		/////////////////////////
	}
	/////////////////////////
	
	void on_update(String tag)
	{
		// Lista de Acções
		if ((tag.equals("mercado") || tag.equals("tipo") || tag.equals("n_tipo") || tag.equals("design"))  && CBData.ListaAccoes.started )
		{
			// Only mercado, tipo, n_tipo and design are mirrored, and only after the list has
			// started. For example, tab_index 3 writes and notifies row 2.
			CBData.ListaAccoes.setColValue(tag, tab_index-1, P.cbd_accao.getByName(tag).v) ;
			CBData.ListaAccoes.on_update(tag, tab_index-1, P.cbd_accao.getByName(tag).v) ;
		}
		
		if (tag.equals("tipo") || tag.equals("mercado"))
		{
			// Every action is renumbered on each mercado or tipo change, because changing one
			// action can shift the numbers of the actions after it.
			for (int i = 0 ; i < CBData.ListaAccoes.Lista_DadosAccoes.size() ; i++)
			{
				CBRegisto_DadosAccoes cbr_da = CBData.ListaAccoes.Lista_DadosAccoes.elementAt(i) ;
										
				String mercado = cbr_da.getByName("mercado").v ;
				String tipo = cbr_da.getByName("tipo").v ;
				String n_tipo = "" ;
				
				if ( mercado != null && !mercado.equals("") && tipo != null && !tipo.equals(""))
				{
					// n counts the earlier actions with the same market and type, plus one.
					// Actions (M1,T1), (M2,T1), (M1,T1) get n_tipo 1, 1, 2. An action missing
					// either value gets "".
					int n = 1 ;
					for (int j = 0 ; j < i ; j++)
					{
						CBRegisto_DadosAccoes cmp_da = CBData.ListaAccoes.Lista_DadosAccoes.elementAt(j) ;
						String cmpmerc = cmp_da.getByName("mercado").v ;
						String cmpt = cmp_da.getByName("tipo").v ;
						if (cmpmerc != null && cmpmerc.equals(mercado) && cmpt != null && cmpt.equals(tipo)) n++ ;
					}
					n_tipo = Integer.toString(n) ;
				}
				
				// The record and the list column are each written only when their value differs.
				if (!cbr_da.getByName("n_tipo").getStringValue().equals(n_tipo))
				{
					cbr_da.getByName("n_tipo").setStringValue(n_tipo) ;
				}
				
				// Here the list row is i, the same position as in Lista_DadosAccoes, not
				// tab_index-1.
				if (!CBData.ListaAccoes.getColValue("n_tipo", i).equals(n_tipo))
				{
					CBData.ListaAccoes.setColValue("n_tipo", i, n_tipo) ;
					CBData.ListaAccoes.on_update("n_tipo", i, n_tipo) ;
				}
			}
		}
		if (tag.equals("design_c"))
		{
			JComboBox jct = P.getJComboBox_Tipo() ;
			JComboBox jcd = P.getJComboBox_Designacao() ;
			JTextField jtd = P.getJTextField_Designacao() ;
			
			String codigo = getByName(tag).v ;

			// For code "99", the designation combo shrinks to end 15 pixels before the text field,
			// which is shown, and the type combo is enabled. Any other code widens the combo over
			// the text field's space, hides that field, locks the type combo and takes design and
			// tipo from the table.
			if (codigo.equals("99"))
			{
				jcd.setSize(jtd.getX() - jcd.getX() - 15 , jcd.getHeight()) ;
				
				jct.setEnabled(true) ;
				jtd.setVisible(true) ;
			}
			else
			{
				jcd.setSize(jtd.getX() - jcd.getX() + jtd.getWidth() , jcd.getHeight()) ;
				jct.setEnabled(false) ;
				jtd.setVisible(false) ;

				String design = CTabelas.TextAccao.lookup(0, codigo, 1) ;
				// TextAccao column 1 holds the designation. The type comes from column 3 when the
				// tipo_benef parameter is "AOPI" and from column 2 otherwise. A lookup that
				// returns null becomes "".
				String tipo   = CTabelas.TextAccao.lookup(0, codigo, CBData.Params.getByName("tipo_benef").v.equals("AOPI") ? 3 : 2) ;

				design = design == null ? "" : design ;
				tipo   = tipo == null   ? "" : tipo ;
				
				if (!getByName("design").getStringValue().equals(design))
				{
					getByName("design").setStringValue(design) ;
				}
				if (!getByName("tipo").getStringValue().equals(tipo))
				{
					getByName("tipo").setStringValue(tipo) ;
					// on_update is called again for tipo so the per-type numbering and the list
					// column follow the type that was filled in.
					on_update("tipo") ;
				}
			}
		}
		
		// For every tag, the list's component is revalidated and repainted and the markets tab is
		// refreshed.
		CBData.ListaAccoes.handler.j.revalidate() ;
		CBData.ListaAccoes.handler.j.repaint() ;

		CBData.MercadosParam.updateTab() ;
	}
	/////////////////////////
	
	/////////////////////////
	CHValid_Grp validar_1(CHValid_Grp err_list, String cp)
	{
		// cp is appended directly to the title. Only mercado, tipo and design are required here.
		if (err_list == null) err_list = new CHValid_Grp(this, "Dados da Ação" + cp) ;
		
		///////////////////////////////////////////////////////////////////////////////////
		extract() ;

		if (getByName("mercado").isEmpty() )     err_list.add_msg( new CHValid_Msg("mercado", "Mercado - %o")) ;
		if (getByName("tipo").isEmpty() )        err_list.add_msg( new CHValid_Msg("tipo", "Tipo - %o")) ;
		if (getByName("design").isEmpty() )      err_list.add_msg( new CHValid_Msg("design", "Designação - %o")) ;
		////////////////////////////////////////////////////////////////////////////////////

		return err_list ;
	}
	/////////////////////////
	CHValid_Grp validar_2(CHValid_Grp err_list, String cp)
	{
		if (err_list == null) err_list = new CHValid_Grp(this, "Descrição da Ação" + cp) ;
		
		///////////////////////////////////////////////////////////////////////////////////
		extract() ;

		// n_rep must be filled. The seven text boxes go through validar_texto, with true for
		// caixa1 to caixa3 and false for the rest.
		if (getByName("n_rep").isEmpty() ) err_list.add_msg( new CHValid_Msg("n_rep", "Nº de repetições da ação - %o")) ;
		
		validar_texto(err_list, "caixa1", "Descrição do formato - ", true) ; 
		validar_texto(err_list, "caixa2", "Dias de duração - ", true) ;
		validar_texto(err_list, "caixa3", "Intervenientes - ", true) ;
		validar_texto(err_list, "caixa4", "Público alvo - ", false) ;
		validar_texto(err_list, "caixa5", "Material informativo - ", false) ;
		validar_texto(err_list, "caixa6", "Pessoal/material de apoio - ", false) ;
		validar_texto(err_list, "caixa7", "Outras informações - ", false) ;
		////////////////////////////////////////////////////////////////////////////////////

		return err_list ;
	}
	/////////////////////////

	public void setTabIndex(int index)
	{
		// Keeps the record's index and its page's index equal.
		tab_index = index ; P.tab_index = index ;
	}
}
