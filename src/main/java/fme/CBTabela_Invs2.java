/*
 * Keeps the per-action cost summary: nine fixed data rows keyed by a code in column 0, of which
 * only S1 (investments), S2 (other expenses), the human-resources row and TT (grand total) are
 * shown. The anonymous CHTabQuadro maps each visible row through show[] onto its data row, so the
 * JTable sees four rows while dados keeps nine. S1 is written by CBTabela_Invs through set_value,
 * S2 and TT are recomputed by autocalc2 from row_autocalc formulas, and each edit copies the grand
 * total into CBData.ListaAccoes at row tab_index-1. validar checks the RH row, a positive total
 * and a 5% cap on RH costs.
 */
package fme;

class CBTabela_Invs2 extends CBTabela
	{
	Frame_DadosAccoes P;
	@Override public String getPagina() { return CBData.getPagina(null,"Accoes",CBData.ListaAccoes,tab_index); }
	int tab_index=0;
	/**
	 * Data-row indexes of the special rows; -1 until initialize sets them to 0, 6, 7 and 8.
	 */
	int linha_s1=-1,linha_s2=-1,linha_rh=-1,linha_tt=-1;
	/**
	 * show maps visible row to data row, and show_rh is the visible position of the RH row, used
	 * to point validation messages at the displayed row.
	 */
	int show[]=new int[0];
	int show_rh=-1;
	CBTabela_Invs2(Frame_DadosAccoes p,int idx) { P=p; tab_index=idx; initialize(); }
	void initialize()
		{
		tag="Inv2";
		started=true;
		P.cbd_invs2=this;
		cols=new CHTabColModel[6];
		cols[0]=new CHTabColModel("rubrica",     "Rubrica (id)", true, true, false, null);
		cols[1]=new CHTabColModel("rubrica_d",   "Rubrica",      2, false, true, null);
		cols[2]=new CHTabColModel("valor_f1",    "Custo do Investimento - Ano 1", true, CBData.Params.anos>0, true, new CFType_Valor0());
		cols[3]=new CHTabColModel("valor_f2",    "Custo do Investimento - Ano 2", true, CBData.Params.anos>1, true, new CFType_Valor0());
		cols[4]=new CHTabColModel("valor_f3",    "Custo do Investimento - Ano 3", true, CBData.Params.anos>2, true, new CFType_Valor0());
		cols[5]=new CHTabColModel("valor_tt",    "Custo do Investimento - Total", true, false,true, new CFType_Valor0());
		init_dados(9);
		init_handler(new CHTabQuadro()
			{
			private static final long serialVersionUID = 1L;
			@Override public void setValueAt(Object v,int i,int j) { super.setValueAt(v,show[i],j); } // faz o shift das linhas
			@Override public Object getValueAt(int i,int j) { return super.getValueAt(show[i],j); } // faz o shift das linhas
			@Override public boolean isCellEditable(int i,int j) { return super.isCellEditable(show[i],j); } // faz o shift das linhas
			@Override public int getRowCount() { return show.length; } // define o número de linhas
			},P.getJTable_Invs2());
		P.getJTable_Invs2().addKeyListener(new TableKeyListener(this));
		handler.width=P.getJScrollPane_Invs2().getWidth()-17;
		cols[0].disable_row_calc=true;
		cols[1].disable_row_calc=true;
		((CHTabQuadro)handler).start_rows();
		keyCol=0;
		// Rows 1–5 hold expense detail codes that this panel never displays; they only feed S2.
		dados.elementAt(0)[0]="S1";
		dados.elementAt(1)[0]="13";
		dados.elementAt(2)[0]="12";
		dados.elementAt(3)[0]="11";
		dados.elementAt(4)[0]="14";
		dados.elementAt(5)[0]="18";
		dados.elementAt(6)[0]="S2";
		dados.elementAt(7)[0]="95";
		dados.elementAt(8)[0]="TT";
		linha_s1=0;
		linha_s2=6;
		linha_rh=7;
		linha_tt=8;

		show=new int[]{linha_s1,linha_s2,linha_rh,linha_tt}; // as linhas a ser mostradas neste painel
		show_rh=2; // posição da linha RH no painel

		dados.elementAt(0)[1]="Total dos Investimentos";
		dados.elementAt(1)[1]="Despesas diárias";
		dados.elementAt(2)[1]="Alojamento";
		dados.elementAt(3)[1]="Viagens de/para país terceiro";
		dados.elementAt(4)[1]="Viagens no país terceiro";
		dados.elementAt(5)[1]="Aluguer de viaturas";
		dados.elementAt(6)[1]="Total de Outras Despesas";
		dados.elementAt(7)[1]="Custos com Recursos Humanos";
		dados.elementAt(8)[1]="Custo Total da Ação";
		// Every row except RH is made read-only and seeded with "0" in each year the anos
		// parameter covers; the total column gets "0" whenever anos>0.
		for (int i=0;i<dados.size();i++)
			if (i!=linha_rh)
				{
				((CHTabQuadro)handler).row_editable[i]=false;
				dados.elementAt(i)[2]=CBData.Params.anos>0?"0":"";
				dados.elementAt(i)[3]=CBData.Params.anos>1?"0":"";
				dados.elementAt(i)[4]=CBData.Params.anos>2?"0":"";
				dados.elementAt(i)[5]=CBData.Params.anos>0?"0":"";
				}
		handler.set_col_text( 1,0.523,"R");
		handler.set_col_text( 2,0.120,"R");
		handler.set_col_text( 3,0.120,"R");
		handler.set_col_text( 4,0.120,"R");
		// Besides the widths, only S2 and TT receive row formulas, which autocalc2 evaluates in
		// on_update.
		handler.set_col_text( 5,0.120,"R");
		((CHTabQuadro)handler).row_autocalc[linha_s2]="$soma(+1,+2,+3,+4,+5)";
		((CHTabQuadro)handler).row_autocalc[linha_tt]="$soma(+0,+6,+7)";
		}
	@Override void on_update(String colname,int nRow,String v)
		{
		// The row total follows the same rule as CBTabela_Invs: blank only when all three year
		// cells are blank.
		String f1=getColValue("valor_f1",nRow);
		String f2=getColValue("valor_f2",nRow);
		String f3=getColValue("valor_f3",nRow);
		if ((f1+f2+f3).equals(""))
			{
			setColValue("valor_tt",nRow,"");
			}
		else
			{
			double total=_lib.to_double(f1)+_lib.to_double(f2)+_lib.to_double(f3);
			setColValue("valor_tt",nRow,total==0.0?"0":""+_lib.round(total));
			}
		// Recalculation must come before the copy below, because the copied value is the last data
		// row, TT, which the formulas produce.
		autocalc2(true,true,2); // força o cálculo
		handler.j.revalidate();
		handler.j.repaint();
		// copia o total para a lista de ações
		if (colname.startsWith("valor_"))
			{
			// The last data row is linha_tt. Its rounded value goes to ListaAccoes row
			// tab_index-1, with zero written as blank, and calc_desp_fin then recomputes that
			// column there.
			double sum=_lib.round(_lib.to_double(getColValue(colname,dados.size()-1))); // última linha;
			CBData.ListaAccoes.updateValue(colname,tab_index-1,sum==0.0?"":""+sum);
			CBData.ListaAccoes.handler.j.revalidate();
			CBData.ListaAccoes.handler.j.repaint();
			CBData.ListaAccoes.calc_desp_fin(colname);
			}
		}
	/**
	 * Zero is stored as whatever CBData.Params.zero_ano gives for that column, and other values
	 * are rounded first; CBTabela_Invs uses this to fill S1.
	 */
	void set_value(String colname,int nRow,double v)
		{
		if (v==0.0) updateValue(colname,nRow,CBData.Params.zero_ano(colname));
		else updateValue(colname,nRow,String.valueOf(_lib.round(v)));
		}
	
	CHValid_Grp validar(CHValid_Grp err_list,String cp)
		{
		String titulo="";
		if (cp.length()>0) titulo+=cp;
		if (err_list==null) err_list=new CHValid_Grp(this,titulo);
		if (isEmpty()) { err_list.add_msg(erro_lista_vazia("")); return err_list; }
		StringBuffer mask=new StringBuffer("--???-");
		int n_anos_param=_lib.to_int(CBData.Params.getByName("n_anos").v);
		mask.setCharAt(2,CBData.Params.anos<1?'-':(n_anos_param<1?'N':'R'));
		mask.setCharAt(3,CBData.Params.anos<2?'-':(n_anos_param<2?'N':'R'));
		mask.setCharAt(4,CBData.Params.anos<3?'-':(n_anos_param<3?'N':'R'));
		// Only the RH row is user-editable, so it alone is checked. Its errors are moved to
		// show_rh because data row 7 is shown at position 2, and the message names the row by its
		// description.
		for (int j :new int[] {linha_rh}) // validar as linhas RH
			{
			TabError e[]=isIncompletAll(j,mask.toString());
			for (int ii=0;e!=null && ii<e.length;ii++)
				{
				e[ii].row=show_rh;
				err_list.add_msg(new CHValid_Msg(this,e[ii],e[ii].msg("Linha '"+getColValue("rubrica_d",j)+"' incompleta: %T - %o","Linha '"+getColValue("rubrica_d",j)+"': %T - %n")));
				}
			}
		// The rounded grand total must be above zero; the message identifies the action by the
		// market and type taken from its ListaAccoes row.
		double total=_lib.round(_lib.to_double(getColValue("valor_tt",linha_tt)));
		if (total<=0.0)
			{
			String mercado=CBData.ListaAccoes.getColValue("mercado_d",tab_index-1);
			String accao=CBData.ListaAccoes.getColValue("tipo_d",tab_index-1);
			err_list.add_msg(new CHValid_Msg(this,"O custo total da ação "+mercado+" - "+accao+" tem que ser superior a zero."));
			}
		for (int i=0;i<cols.length;i++)
			if (cols[i].col_tag.startsWith("valor_f"))
				{
				// For each year column, RH may not exceed 5% of S1+S2, rounded; S1=10000 and
				// S2=2000 give a cap of 600, so an RH of 650 is flagged. The total column is not
				// checked.
				double max=_lib.round((_lib.to_double(getColValue(i,linha_s1))+_lib.to_double(getColValue(i,linha_s2)))*0.05);
				double rh=_lib.round(_lib.to_double(getColValue(i,linha_rh)));
				if (rh>max) err_list.add_msg(new CHValid_Msg(this,cols[i].col_name2+" - '"+getColValue("rubrica_d",linha_rh)+"' não pode ser superior a "+CFLib.format(max)+" €.",show_rh,i));
				}
		return err_list;
		}
	}
