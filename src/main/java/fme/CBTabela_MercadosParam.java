/*
 * Keeps the target-market table of the Params page. Each row holds a market id and its description
 * from CTabelas.PaisTerceiro, plus an action count and per-year and total values that updateTab
 * works out from the rows of CBData.ListaAccoes. on_update keeps id and description in step and
 * refuses duplicate markets. del_ins_ok and isEditable block changes to a market that the circuit,
 * results or action tables already use. validar reports an empty table and validar_2 reports
 * markets with no actions; the constructor leaves the table unstarted when the Params page cannot
 * be found.
 */
package fme;

import javax.swing.JOptionPane;

/* *********************************************************************** */
/* ***** CBTabela_MercadosParam ********************************* */
/* *********************************************************************** */

class CBTabela_MercadosParam extends CBTabela {
	@Override
	public String getPagina() { return "Params"; }

	/**
	 * Page that owns the JTable and scroll pane; when the lookup gives null the constructor stops
	 * before any column is built and started stays unset.
	 */
	Frame_Params P;
	/* *********************************************************************** */
	/* Constructor */
	/* *********************************************************************** */
	CBTabela_MercadosParam() {
		tag="MercadosParam";
		P=(Frame_Params)fmeFrame.Paginas.getPage("Params");
		if (P==null) return;

		started=true;
		// Column 0 holds the market id and column 1 its description, edited through the combo set
		// up below; columns 2 to 6 are the figures that updateTab writes.
		cols=new CHTabColModel[7];
	    cols[0]=new CHTabColModel("mercado",    "Mercado (id)",              true,  true,  false,null);
	    cols[1]=new CHTabColModel("mercado_d",  "Mercado",                   false, true,  true, null);
	    cols[2]=new CHTabColModel("n_accoes",   "<html>Nº<br>Ações (*)</html>",       true,  false, true, new CFType_Int());
	    cols[3]=new CHTabColModel("valor_f1",   "Ano 1 (*)",                 true,  false, true, new CFType_Valor0());
	    cols[4]=new CHTabColModel("valor_f2",   "Ano 2 (*)",                 true,  false, true, new CFType_Valor0());
	    cols[5]=new CHTabColModel("valor_f3",   "Ano 3 (*)",                 true,  false, true, new CFType_Valor0());
	    cols[6]=new CHTabColModel("valor_tt",   "Total (*)",                 true,  false, true, new CFType_Valor0());
		init_dados(5);
		init_handler(P.getJTable_Mercados());
		P.getJTable_Mercados().addKeyListener(new TableKeyListener(this));
		handler.width=P.getJScrollPane_Mercados().getWidth()-17;
		// The width shares add up to 1.005 (0.250 + 0.095 + 4 × 0.165) of the handler width.
		handler.set_col_comboS(1,0.250,null,CTabelas.PaisTerceiro,1,0);
		handler.set_col_text(2,0.095,"C");  /* centra numero de acções                  */
		handler.set_col_text(3,0.165,"R");
		handler.set_col_text(4,0.165,"R");
		handler.set_col_text(5,0.165,"R");
		handler.set_col_text(6,0.165,"R");
	}
	/* *********************************************************************** */
	/* event on colname update                                            */
	/* *********************************************************************** */
	void on_update(String colname, int nRow, String v) {
		// Set to false only when the chosen market duplicates another row, which skips the refresh
		// at the end; the nested call for mercado still refreshes and repaints on its own.
		boolean refresh=true;
		if (colname.equals("mercado_d")) {
			String mercado="";
			// An empty selection maps to an empty id, which the nested update then turns into an
			// empty description.
			if (v.length()>0)
			   mercado=CTabelas.PaisTerceiro.lookup(1,v,0);

			boolean commit=true;
			String valAtual=getColValue("mercado", nRow);
			// Codes 00 and 99 are refused: the row keeps its previous id, and the description is
			// rebuilt from that id or blanked if the lookup finds none.
			if (mercado!=null && !mercado.isEmpty() && (mercado.equals("00") || mercado.equals("99"))) commit=false;
			if (commit) // Pais seleccionado
			{
				// Duplicate check: if any other row already holds the same id, the new id is
				// blanked, so each market appears at most once. For example, picking row 0's
				// market again in row 2 leaves row 2 with an empty id and, through the nested
				// update, an empty description.
				for (int i=0;i<dados.size();i++)
					if (nRow!=i) {
						String mercado2=getColValue("mercado",i);
						if (mercado.length()>0 && mercado2.length() > 0 && mercado2.equals(mercado))  {
							refresh=false;
							mercado="";
						}
					}
				setColValue("mercado",nRow,mercado);
				// Re-entering with mercado makes that branch rewrite mercado_d from the stored id,
				// so the cell ends up with the looked-up description or with nothing.
				on_update("mercado",nRow,mercado);
			} else {
				setColValue("mercado",nRow,valAtual);
				String mercado_d=CTabelas.PaisTerceiro.lookup(0,valAtual,1);
				if (mercado_d != null && !mercado_d.isEmpty())
					setColValue("mercado_d",nRow,mercado_d);
				else
					setColValue("mercado_d",nRow,"");

			}
		}

		if (colname.equals("mercado")) {
			String mercado_d="";
			if (v.length()>0) {
				mercado_d=CTabelas.PaisTerceiro.lookup(0,v,1);
			}
			setColValue("mercado_d",nRow,mercado_d);
		}
		// CTabelas.Mercados is refreshed after the row changes; the same table supplies the market
		// names in del_ins_ok's messages.
		if (refresh==true) CTabelas.Mercados.refresh();
		handler.j.repaint();
	}
	/* ****************************************************************************************** */
	/* event on XML generation                                                                             */
	/* ****************************************************************************************** */
	String on_xml(String tag, int row, String v) {
		String s="";
		// Only the mercado tag gets an extra element carrying the description, so the XML holds
		// both id and name; other tags add nothing.
		if (tag.equals("mercado")) {
			s+=_lib.xml_encode("mercado_d",getColValue("mercado_d",row));
		}
		return s;
	}
	/* ****************************************************************************************** */
	/* event on row (selects the matching tab)                     */
	/* ****************************************************************************************** */
	void on_row(int i) {
		Frame_Proj_3 P3=(Frame_Proj_3)fmeFrame.Paginas.getPage("Proj_3");
		// Negative rows and rows past the last tab of the Proj_3 page are ignored; otherwise row i
		// selects tab i.
		if (i<0 || i>=P3.jTabbedPane.getTabCount()) return;
		P3.jTabbedPane.setSelectedIndex(i);
	}
	/* ****************************************************************************************** */
	/* consistencia dos campos desta tabela                                                          */
	/* ****************************************************************************************** */
	CHValid_Grp validar (CHValid_Grp err_list) {
		if (err_list==null) err_list=new CHValid_Grp(this,"Mercados");

		if (isEmpty ()) err_list.add_msg(new CHValid_Msg (this,"Indique o(s) Mercado(s) Alvo do Projeto"));

		return err_list;
	}
	
	/**
	 * Reports every filled market row whose action count is blank or zero, filing the message
	 * under CBData.ListaAccoes. Once updateTab has run, this flags exactly the markets that have
	 * no action rows.
	 */
	CHValid_Grp validar_2(CHValid_Grp err_list) {
		if (err_list==null) err_list=new CHValid_Grp(this,"Lista de Ações");

		if (!isEmpty ()) {
			// verifica preenchimento numero acções
			for (int i=0;i<dados.size();i++) {
			    if (!isRowEmpty(i)) {
			        String n_accoes=getColValue("n_accoes",i);
			        if (n_accoes == null || n_accoes.equals("") || Integer.parseInt(n_accoes)==0) {
			            CHValid_Msg msg = new CHValid_Msg (CBData.ListaAccoes,"Tem que preencher as ações para o mercado " + getColValue("mercado_d", i));
	                    err_list.add_msg(msg);
	                }
	            }
	        }
		}
		return err_list;
	}	
	/**
	 * Guard for deleting or inserting at the selected row; option names the operation in the
	 * messages. Any cell edit is stopped first so that the committed value is the one checked.
	 * Returns true when no valid row is selected or the row has no market id.
	 */
	boolean del_ins_ok(String option) {
		handler.garbage_stop_editing();
		int n=handler.j.getSelectedRow();
		int m=handler.j.getRowCount();
		boolean mercado_em_uso=false;
	    String msg="";

		if (!(n>=m || n==-1)) {
			String mercado=getColValue("mercado",n);

			if (mercado.length()>0) {
				// verificacao da existencia de mercado alvo nas tabelas relacionadas
       		    // quadro de circuito
       		    mercado_em_uso=false;
             	// The searches run in this order: circuits, each other beneficiary's circuits,
             	// results, then actions. The first table that uses the id supplies the message,
             	// and the later searches are skipped.
             	for (int i=0;i<CBData.Circuitos.dados.size();i++) {
   			   			String mercado_c=CBData.Circuitos.getColValue("pais",i);
				    	if (mercado_c.length()>0 && mercado_c.equals(mercado)) {
							mercado_em_uso=true;
							msg="Já existem linhas no Quadro de Circuitos (Pág. 6) "+" com o Mercado "+CTabelas.Mercados.lookup(0,mercado,1)+"\n"+"Impossível "+option+" Linha!";
							break;
						}
				 	}
				// ListaOutrosBenef
				if (!mercado_em_uso) {
				    // The break leaves only the row loop, so the entity loop keeps going, and msg
				    // ends up naming the last entity whose circuits use the market.
				    for (int j=0;j<CBData.ListaOutrosBenef.Lista_Circuitos.size();j++) {
				     	CBTabela_Circuitos circ=CBData.ListaOutrosBenef.Lista_Circuitos.elementAt(j);
				     	String nEnt=String.valueOf(circ.tab_index);

				        for (int i=0;i<circ.dados.size();i++) {
	   			  			String mercado_c=circ.getColValue("pais",i);
	   					   	if (mercado_c.length() > 0 && mercado_c.equals(mercado)) {
	   							mercado_em_uso=true;
	   							msg="Já existem linhas no Quadro de Circuitos (Pág. 8.5), para a entidade nº "+nEnt+", com o Mercado "+CTabelas.Mercados.lookup(0,mercado,1)+"\n"+"Impossível "+option+" Linha!";
	   							break;
	   						}
				        }
				     }
				}
				if (!mercado_em_uso) {
		        	// quadro de resultados
					for (int i=0;i<CBData.Resultados.dados.size();i++) {
   			   			String mercado_c=CBData.Resultados.getColValue("mercado",i);
					    if (mercado_c.length()>0 && mercado_c.equals(mercado)) {
							mercado_em_uso=true;
							msg="Já existem linhas no Quadro de Resultados (Pág. 10)"+" com o Mercado "+CTabelas.Mercados.lookup(0,mercado,1)+"\n"+"Impossível "+option+" Linha!";
							break;
						}
					}
				}
                // quadro da lista de ações
				if (!mercado_em_uso) {
				    for (int i=0;i<CBData.ListaAccoes.dados.size();i++) {
				        String mercado_c=CBData.ListaAccoes.getColValue("mercado",i);
				        if (mercado_c.length()>0 && mercado_c.equals(mercado)) {
                            mercado_em_uso=true;
                            msg="Já existem linhas no Quadro de Ações (Pág. 13)"+" com o Mercado "+CTabelas.Mercados.lookup(0,mercado,1)+"\n"+"Impossível "+option+" Linha!";
                            break;
                        }
				    }
				}
				// fim verificacao
				if (mercado_em_uso) {
					// Shows the error and refuses the operation, so the caller must not delete or
					// insert.
					JOptionPane.showMessageDialog(null, msg,option+" Linha",JOptionPane.ERROR_MESSAGE, null);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A row can be edited only while columns 2 to 6 are blank or zero and its id is not used by
	 * the circuits, by other beneficiaries' circuits (once that list has started) or by results. A
	 * row with no id is editable whenever those columns are empty. Because updateTab writes a
	 * non-zero count for a market with actions, such a row is locked as well.
	 */
	boolean isEditable(int row) {
		if (!isRowEmpty2(row))   return false;
		String mercado=getColValue("mercado",row);
        if (mercado.length()==0) return true;
        for (int i=0;i<CBData.Circuitos.dados.size();i++) {
			String mercado_c=CBData.Circuitos.getColValue("pais",i);
			if (mercado_c.length()>0 && mercado_c.equals(mercado)) return false;
		}

        if (CBData.ListaOutrosBenef.started) {
            for (int j=0;j<CBData.ListaOutrosBenef.Lista_Circuitos.size();j++) {
                CBTabela_Circuitos circ=CBData.ListaOutrosBenef.Lista_Circuitos.elementAt(j);
                for (int i=0;i<circ.dados.size();i++) {
                    String mercado_c=circ.getColValue("pais",i);
                    if (mercado_c.length()>0 && mercado_c.equals(mercado)) return false;
                }
            }
        }
		// quadro de resultados
		for (int i=0;i<CBData.Resultados.dados.size();i++) {
			String mercado_c=CBData.Resultados.getColValue("mercado",i);
			   if (mercado_c.length()>0 && mercado_c.equals(mercado)) return false;
		}
		return true;
	}
	/**
	 * Looks only at columns 2 onward and treats "0" as empty, so a row holding just the zeros that
	 * updateTab writes still counts as empty.
	 */
	boolean isRowEmpty2(int row) {
		for (int j=2;j<cols.length;j++) {
			String s=dados.elementAt(row)[j];
			if (!s.equals("") && !s.equals("0"))
				return false;
		}
		return true;
	}
	/**
	 * Recomputes each row that has a market id from CBData.ListaAccoes: it counts the matching
	 * action rows and sums their year 1 to 3 values. Rows without an id are left untouched.
	 */
	void updateTab() {
	    for (int nRow=0; nRow < dados.size(); nRow++) {
			String mercado=getColValue("mercado",nRow);

			if (mercado!=null && mercado.length()>0) {
			    int nAccoes=0;
			    double v_f1=0, v_f2=0, v_f3=0;
			    String valor="";
                for (int aRow=0; aRow < CBData.ListaAccoes.dados.size(); aRow++) {
                    if (CBData.ListaAccoes.getColValue("mercado", aRow).equals(mercado)) {
                        nAccoes++;
                        valor=CBData.ListaAccoes.getColValue("valor_f1", aRow);
                        // Blank values are skipped instead of being converted, so they add nothing
                        // to the sum.
                        if (valor != null && valor.length()>0) {   
						    v_f1+=_lib.to_double(CBData.ListaAccoes.getColValue("valor_f1", aRow));
						}
						valor=CBData.ListaAccoes.getColValue("valor_f2", aRow);
						if (valor != null && valor.length()>0) {
							v_f2+=_lib.to_double(CBData.ListaAccoes.getColValue("valor_f2", aRow));
						}   

						valor=CBData.ListaAccoes.getColValue("valor_f3", aRow);
						if (valor != null && valor.length()>0) {
							v_f3+=_lib.to_double(CBData.ListaAccoes.getColValue("valor_f3", aRow));
						}              
                    }
			    }
                double v_tt=v_f1+v_f2+v_f3;

                // A zero sum is written as 0 only for years within CBData.Params.anos, and blank
                // otherwise. With anos = 2 and no actions, the row gets n_accoes 0, years 1 and 2
                // set to 0, year 3 blank and total 0. Non-zero sums go through _lib.round.
                int an = CBData.Params.anos;

                setColValue("n_accoes",nRow,nAccoes==0?"0":(nAccoes+""));
                setColValue("valor_f1",nRow,v_f1==0?(an>0?"0":""):_lib.round(v_f1)+"");
                setColValue("valor_f2",nRow,v_f2==0?(an>1?"0":""):_lib.round(v_f2)+"");
                setColValue("valor_f3",nRow,v_f3==0?(an>2?"0":""):_lib.round(v_f3)+"");
                setColValue("valor_tt",nRow,v_tt==0?(an>0?"0":""):_lib.round(v_tt)+"");
			}
		}
	}
	public void Clear() {
		super.Clear();
		// Clearing the rows also resets the static market count kept by CBRegisto_TextoMercados to
		// -1.
		CBRegisto_TextoMercados.xml_n_mercados=-1;
	}    
}
