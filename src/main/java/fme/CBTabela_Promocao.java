/*
 * Keeps a four-row grid of promotion spending for Portugal, the EU and third countries, with a
 * Total row, over the three years before the application year. Each amount edit recomputes the
 * Total row through the handler's row formula and rewrites that column's percentages against the
 * total. The table registers for application-year changes, and on each change it relabels the year
 * groups and column names. Validation checks the three market rows and skips the Total row.
 */
package fme;

class CBTabela_Promocao extends CBTabela {
	Frame_IdProm_3 P;

	@Override
	public String getPagina() {
		return CBData.getPagina("IdProm_3","IdProm_3_N",CBData.ListaOutrosBenef,tab_index);
	}

	int tab_index=0;

	CBTabela_Promocao () {
		// A missing IdProm_3 page makes the constructor return before initialize(), so started
		// stays unset and on_external_update does nothing.
		P = (Frame_IdProm_3) fmeFrame.Paginas.getPage("IdProm_3");
		if (P==null) return;
		initialize();
	}
	
	CBTabela_Promocao (Frame_IdProm_3 p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag="Promocao";
		started=true;
		cols = new CHTabColModel[8];
		int c=0;
		cols[c++] = new CHTabColModel("mercado","Mercado (id)",true,false,false,null);
		cols[c++] = new CHTabColModel("mercado_d","Mercado",false,false,true,null);
		cols[c++] = new CHTabColModel("valor_p3","Montante -3",true,true,true,new CFType_Valor0());
		cols[c++] = new CHTabColModel("perc_p3","% -3",true,false,true,new CFType_Int0());
		cols[c++] = new CHTabColModel("valor_p2","Montante -2",true,true,true,new CFType_Valor0());
		cols[c++] = new CHTabColModel("perc_p2","% -2",true,false,true,new CFType_Int0());
		cols[c++] = new CHTabColModel("valor_p1","Montante -1",true,true,true,new CFType_Valor0());
		cols[c++] = new CHTabColModel("perc_p1","% -1",true,false,true,new CFType_Int0());

		init_dados(4);

		// Uses a CHTabQuadro handler, whose per-row editability and row formulas are set up
		// further down.
		init_handler(new CHTabQuadro(),P.getJTable_Promocao());
		P.getJTable_Promocao().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_Promocao().getWidth()-2;

		ui = new GroupableTableHeaderUI();
		ui.setH(2,P.getJTable_Promocao());
		ui.add_col(0,0,1,2,"Mercado");
		ui.add_col(1,0,2,1,"Ano -3");
		ui.add_col(1,1,1,1,"Montante (€)");
		ui.add_col(2,1,1,1,"(%)");
		ui.add_col(3,0,2,1,"Ano -2");
		ui.add_col(3,1,1,1,"Montante (€)");
		ui.add_col(4,1,1,1,"(%)");
		ui.add_col(5,0,2,1,"Ano -1");
		ui.add_col(5,1,1,1,"Montante (€)");
		ui.add_col(6,1,1,1,"(%)");
		P.getJTable_Promocao().getTableHeader().setUI(ui);

		// disable_row_calc is set on the id and description columns and on the three percentage
		// columns, leaving only the amount columns 2, 4 and 6 without it.
		cols[0].disable_row_calc=true;
		cols[1].disable_row_calc=true;

		cols[3].disable_row_calc=true;
		cols[5].disable_row_calc=true;
		cols[7].disable_row_calc=true;

		( (CHTabQuadro) handler).start_rows();
		( (CHTabQuadro) handler).row_editable[3]=false;

		keyCol=0;

		dados.elementAt(0)[0]="PT";
		dados.elementAt(1)[0]="UE";
		dados.elementAt(2)[0]="P3";
		dados.elementAt(3)[0]="TT";

		dados.elementAt(0)[1]="Portugal";
		dados.elementAt(1)[1]="U.E.";
		dados.elementAt(2)[1]="Países Terceiros";
		dados.elementAt(3)[1]="Total";

		c=1;
		handler.set_col(c++,0.193,null);

		c=2;
		handler.set_col_text(c++,0.17,"R");
		handler.set_col_text(c++,0.10,"C");
		handler.set_col_text(c++,0.17,"R");
		handler.set_col_text(c++,0.10,"C");
		handler.set_col_text(c++,0.17,"R");
		handler.set_col_text(c++,0.10,"C");

		// total row is the sum of the three market rows
		( (CHTabQuadro) handler).row_autocalc[3]="$soma(+0,+1,+2)";

		// Registers for application-year changes; each change reaches on_external_update, which
		// rebuilds the header this method drew with generic labels.
		CBData.Params.bind_ano_cand_update(this);
		
	}

	@Override
	public void on_external_update(String tag) {
		// Guards against notifications reaching a table whose initialize() never ran.
		if (!started) return;

		ui = new GroupableTableHeaderUI();
		ui.setH(2,P.getJTable_Promocao());
		ui.add_col(0,0,1,2,"Mercado");
		ui.add_col(1,1,1,1,"Montante (€)");
		ui.add_col(2,1,1,1,"(%)");
		ui.add_col(3,1,1,1,"Montante (€)");
		ui.add_col(4,1,1,1,"(%)");
		ui.add_col(5,1,1,1,"Montante (€)");
		ui.add_col(6,1,1,1,"(%)");

		// A blank year gives the generic labels and column names. A year N labels the groups N-3,
		// N-2 and N-1 and renames the columns to match.
		if (!CBData.Params.getByName("ano_cand").v.equals("")) {
			// For example, ano_cand 2020 labels the groups 2017, 2018 and 2019 and sets cols[2] to
			// "Montante (€) - 2017".
			int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
			
			ui.add_col(1,0,2,1,""+(ano-3));
			cols[2].col_name = "Montante (€) - "+(ano-3);
			cols[3].col_name = "Perc. (%) - "+(ano-3);
			ui.add_col(3,0,2,1,""+(ano-2));
			cols[4].col_name = "Montante (€) - "+(ano-2);	
			cols[5].col_name = "Perc. (%) - "+(ano-2);
			ui.add_col(5,0,2,1,""+(ano-1));
			cols[6].col_name = "Montante (€) - "+(ano-1);
			cols[7].col_name = "Perc. (%) - "+(ano-1);
		} else {
			ui.add_col(1,0,2,1,"Ano -3");
			ui.add_col(3,0,2,1,"Ano -2");
			ui.add_col(5,0,2,1,"Ano -1");
			// Restores the names given in initialize(): k=2 gives "Montante -3", k=3 gives "% -3",
			// and so on, down to k=7, which gives "% -1".
			for (int k=2; k<8; k++)
				cols[k].col_name = (k%2==0 ? "Montante -" : "% -")+(3-(k-2)/2);
		}
		P.getJTable_Promocao().getTableHeader().setUI(ui);
	}
	
	void on_update(String colname,int nRow, String v) {
		// The Total row is recomputed before the percentages, because they are divided by its
		// value.
		autocalc();
		handler.j.repaint();

		if (!colname.startsWith("valor_")) return;
		// Turns "valor_p3" into "_p3", so the matching percentage column is "perc_p3".
		String suf = colname.substring(colname.indexOf("_"));

		// percentages of each row relative to the total row
		double total = _lib.round(_lib.to_double(getColValue(colname,3)));
		for (int i=0; i<dados.size(); i++) {
			String cv = getColValue(colname,i);
			if (total==0 || cv.equals("") )
				setColValue("perc"+suf,i,"");
			else {
				// A row of 250 against a total of 1000 gives 25; the Total row itself always gives
				// 100.
				int perc = (int)_lib.round_dec( ( _lib.to_double(cv)/total )*100D,0);
				setColValue("perc"+suf,i,perc==0 ? "0":perc+"");
			}
		}
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo = "Encargos com promoção";

		if (err_list==null) err_list = new CHValid_Grp(this,titulo);
		StringBuffer mask;

		// The loop bound leaves out the last row, the computed Total.
		for (int j=0; j<dados.size()-1; j++) {
			if (isRowEmpty(j)) continue;

			// R marks the amount positions 2, 4 and 6; the id, description and percentage columns
			// are not marked.
			mask = new StringBuffer("--R-R-R-");
			TabError []e = isIncompletAll(j,mask.toString());
			for (int ii=0; e!=null && ii<e.length; ii++)
				err_list.add_msg( new CHValid_Msg(this,e[ii], e[ii].msg(getColValue("mercado_d", j)+": %T - %o") ) );
		}
		return err_list;
	}

}
