/*
 * Runs the editable investment table of one action page. Each row picks a category by code or by
 * description and holds up to three yearly cost formulas plus a derived total. Every edit goes
 * through on_update. It keeps the code and description columns in step through CTabelas.Rubricas,
 * recomputes the row total, writes the column sum into summary row linha_s1 of the companion table
 * P.cbd_invs2, and renumbers the filled rows. The companion must already be set in P.cbd_invs2
 * before any value column is edited, and validar ends by validating that companion into the same
 * list.
 */
package fme;

class CBTabela_Invs extends CBTabela
	{
	Frame_DadosAccoes P;
	@Override public String getPagina() { return CBData.getPagina(null,"Accoes",CBData.ListaAccoes,tab_index); }
	int tab_index=0;
	/**
	 * The table starts with n_min rows. add_row asks the frame to grow its layout only while there
	 * are fewer than n_max rows, but the base add_row runs either way.
	 */
	int n_min=6,n_max=20,n_linhas=n_min;
	CBTabela_Invs(Frame_DadosAccoes p,int idx) { P=p; tab_index=idx; initialize(); }
	void initialize()
		{
		tag="Inv";
		started=true;
		P.cbd_invs=this;
		cols=new CHTabColModel[8];
		cols[0]=new CHTabColModel("n_ordem",     "Nº", true, false, true, new CFType_Int());
		cols[1]=new CHTabColModel("rubrica",     "Rubrica (id)", true, true, false, null);
		cols[2]=new CHTabColModel("rubrica_d",   "Rubrica", 2, true, true, null);
		cols[3]=new CHTabColModel("rubrica_txt", "Rubrica Descrição", true, true, true, null);
		// The editable-style flag of each year column depends on anos, so with anos=2 only the Ano
		// 1 and Ano 2 columns get true.
		cols[4]=new CHTabColModel("valor_f1",    "Custo do Investimento - Ano 1", true, CBData.Params.anos>0, true, new CFType_Formula());
		cols[5]=new CHTabColModel("valor_f2",    "Custo do Investimento - Ano 2", true, CBData.Params.anos>1, true, new CFType_Formula());
		cols[6]=new CHTabColModel("valor_f3",    "Custo do Investimento - Ano 3", true, CBData.Params.anos>2, true, new CFType_Formula());
		cols[7]=new CHTabColModel("valor_tt",    "Custo do Investimento - Total", true, false, true, new CFType_Valor0());
		init_dados(n_min);
		init_handler(P.getJTable_Invs());
		P.getJTable_Invs().addKeyListener(new TableKeyListener(this));
		handler.width=P.getJScrollPane_Invs().getWidth()-17;
		ui=new GroupableTableHeaderUI();
		// The header has two levels: "Custo do Investimento" sits in level 0 above the Ano 1–3 and
		// Total captions of level 1.
		ui.setH(2,P.getJTable_Invs());
		ui.add_col(0,0,1,2,"Nº");
		ui.add_col(1,0,2,2,"Descrição das Despesas");
		ui.add_col(3,0,4,1,"Custo do Investimento");
		ui.add_col(3,1,1,1,"Ano 1");
		ui.add_col(4,1,1,1,"Ano 2");
		ui.add_col(5,1,1,1,"Ano 3");
		ui.add_col(6,1,1,1,"Total");
		P.getJTable_Invs().getTableHeader().setUI(ui);
		handler.set_col_text( 0,0.046,"C");
		handler.set_col_comboS(2,0.258,null,CTabelas.Rubricas,1,240);
		handler.set_col_text( 3,0.220,"L");
		handler.set_col_text( 4,0.120,"R");
		handler.set_col_text( 5,0.120,"R");
		handler.set_col_text( 6,0.120,"R");
		handler.set_col_text( 7,0.120,"R");
		}
	@Override void on_update(String colname,int nRow,String v)
		{
		// Code and description are synced in both directions, and an empty value clears the
		// partner column instead of doing a lookup.
		if (colname.equals("rubrica_d"))
			{
			String rubrica="";
			if (v.length()>0) rubrica=CTabelas.Rubricas.lookup(1,v,0);
			setColValue("rubrica",nRow,rubrica);
			}
		if (colname.equals("rubrica"))
			{
			String rubrica_d="";
			if (v.length()>0) rubrica_d=CTabelas.Rubricas.lookup(0,v,1);
			setColValue("rubrica_d",nRow,rubrica_d);
			}
		if (colname.startsWith("valor_"))
			{
			String f1=getColValue("valor_f1",nRow);
			String f2=getColValue("valor_f2",nRow);
			String f3=getColValue("valor_f3",nRow);
			// The total is blank only when all three year cells are blank; f1="100", f2="",
			// f3="50" gives 150, and a sum of exactly zero is written as "0".
			if ((f1+f2+f3).equals(""))
				{
				setColValue("valor_tt",nRow,"");
				}
			else
				{
				double total=getColValueAsDouble("valor_f1",nRow)+getColValueAsDouble("valor_f2",nRow)+getColValueAsDouble("valor_f3",nRow);
				setColValue("valor_tt",nRow,total==0.0?"0":""+_lib.round(total));
				}
			// Only the edited column's sum is pushed to the summary row; upd_cols_sum is the way
			// to refresh all three years at once.
			upd_col_sum(colname);
			}
		// Renumbering after every edit closes gaps: filled, empty, filled rows become "1", "",
		// "2".
		numerar(0);
		}
	void upd_col_sum(String colname)
		{
		double sum=getSum_v25b(colname);
		P.cbd_invs2.set_value(colname,P.cbd_invs2.linha_s1,sum);
		}
	void upd_cols_sum()
		{
		upd_col_sum("valor_f1");
		upd_col_sum("valor_f2");
		upd_col_sum("valor_f3");
		}
	@Override public void add_row()
		{
		if (dados.size()<n_max) P.add_del_linha(-1);
		super.add_row();
		}
	@Override void numerar(int nCol)
		{
		int n=1;
		for (int i=0;i<dados.size();i++)
			if (!isRowEmpty(i)) dados.elementAt(i)[nCol]=Integer.toString(n++);
			else dados.elementAt(i)[nCol]="";
		}
	CHValid_Grp validar(CHValid_Grp err_list,String cp)
		{
		String titulo="Investimentos";
		if (cp.length()>0) titulo+=cp;
		if (err_list==null) err_list=new CHValid_Grp(this,titulo);
		// The empty-list error needs both this table and P.cbd_calcaux to be empty, and the early
		// return then skips the companion's checks.
		if (isEmpty() && P.cbd_calcaux.isEmpty()) { err_list.add_msg(erro_lista_vazia("")); return err_list; }
		// Positions 4–6 of the mask follow the year columns: '-' past anos, 'N' past the n_anos
		// parameter, else 'R'; anos=3 and n_anos=2 give "--RRRRN-".
		StringBuffer mask=new StringBuffer("--RR???-");
		int n_anos_param=_lib.to_int(CBData.Params.getByName("n_anos").v);
		mask.setCharAt(4,CBData.Params.anos<1?'-':(n_anos_param<1?'N':'R'));
		mask.setCharAt(5,CBData.Params.anos<2?'-':(n_anos_param<2?'N':'R'));
		mask.setCharAt(6,CBData.Params.anos<3?'-':(n_anos_param<3?'N':'R'));
		int t=getColIndex("rubrica_txt");
		for (int j=0;j<dados.size();j++)
			if (!isRowEmpty(j))
				{
				TabError e[]=isIncompletAll(j,mask.toString());
				for (int ii=0;e!=null && ii<e.length;ii++)
					err_list.add_msg(new CHValid_Msg(e[ii]));
				String rubrica_txt=getColValue(t,j);
				// Free-text descriptions are limited to 120 characters; longer ones are reported
				// against that row and column.
				if (rubrica_txt.length()>120) err_list.add_msg(new CHValid_Msg(this,"Linha %L: Texto demasiado longo, reduza para 120 caracteres.",j,t));
				}
		P.cbd_invs2.validar(err_list,cp);
		return err_list;
		}
	}
