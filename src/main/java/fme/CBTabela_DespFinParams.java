/*
 * Builds a fixed four-row table of project financial expenses per year on the Params page, giving
 * each row a total column and a Total row computed from the three rows above it. The constructor
 * runs initialize only when the Params page exists. initialize sets the columns, the row keys and
 * labels, and binds the handler to the page's JTable. After each edit, on_update recomputes the
 * edited row's total and then autocalc2 refreshes the Total row. validar checks only the Total
 * row's year 1 value, against a floor and a ceiling.
 */
package fme;

class CBTabela_DespFinParams extends CBTabela {
	public String getPagina() { return "Params"; }
	int tab_index = 0;
	CBTabela_DespFinParams() {
		super();

		P = (Frame_Params)fmeFrame.Paginas.getPage("Params");
		// Without the Params page, P stays null and initialize is skipped, because initialize
		// dereferences P to bind the JTable.
		if ( P == null ) return;
		initialize();
	}
	Frame_Params P;
	
	void initialize() {
		tag = "DespFinParams"; 
		started = true;
		force_xml = true;
		// Column positions matter: set_col_text below uses indexes 1 to 5, and validar walks cols
		// by index.
		cols = new CHTabColModel[] {
			new CHTabColModel("rubrica", "Rubrica (id)", true, false, false, null),
			new CHTabColModel("rubrica_d", "", 2, false, true, null),
			new CHTabColModel("valor_f1", "Ano 1", true, false, true, new CFType_Valor0()),
			new CHTabColModel("valor_f2", "Ano 2", true, false, true, new CFType_Valor0()),
			new CHTabColModel("valor_f3", "Ano 3", true, false, true, new CFType_Valor0()),
			new CHTabColModel("valor_tt", "Total", true, false, true, new CFType_Valor0()),
			};
    	
		init_dados(4);
		init_handler(new CHTabQuadro(), P.getJTable_DespFin());
		P.getJTable_DespFin().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_DespFin().getWidth() - 2;
		
		keyCol = 0;
		// Row keys (column 0, the keyCol) and labels are fixed, so the four rows always exist in
		// this order; the Total autocalc relies on Total being row 3.
		dados.elementAt(0)[0] = "ST";
		dados.elementAt(1)[0] = "95";
		dados.elementAt(2)[0] = "91";
		dados.elementAt(3)[0] = "TT";

		dados.elementAt(0)[1] = "Subtotal das Ações";
		dados.elementAt(1)[1] = "Custos com Recursos Humanos";
		dados.elementAt(2)[1] = "Despesas Gerais do Beneficiário";
		dados.elementAt(3)[1] = "Total";

		handler.set_col_text(1, 0.345, "R");
		handler.set_col_text(2, 0.165, "R");
		handler.set_col_text(3, 0.165, "R");
		handler.set_col_text(4, 0.165, "R");
		handler.set_col_text(5, 0.165, "R");
		// Linha Total: soma das três linhas anteriores
		((CHTabQuadro)handler).row_autocalc[3] = "$soma(+0,+1,+2)";
	}

	
	
	void on_update(String colname, int nRow, String v) {
		String f1 = getColValue("valor_f1", nRow);
		String f2 = getColValue("valor_f2", nRow);
		String f3 = getColValue("valor_f3", nRow);
		// Concatenating the three cells yields "" only when all are blank, and then the total is
		// blank too. For example, "100", "" and "50" give 150.
		if((f1+f2+f3).equals("")) {
			setColValue("valor_tt", nRow, "");
		} else {
			double total = _lib.to_double(f1) + _lib.to_double(f2) + _lib.to_double(f3);
			// An exact zero is written as "0"; any other sum is written rounded.
			setColValue("valor_tt", nRow, total == 0 ? "0" : _lib.round(total) + "");
		}
		autocalc2(true, true, 2);
	}
	
	void set_value(String colname, int nRow, double v) {
		// A zero is stored as whatever CBData.Params.zero_ano gives for that column, not as a
		// rounded number.
		if(v == 0)
			updateValue(colname, nRow, CBData.Params.zero_ano(colname));
		else
			updateValue(colname, nRow, _lib.round(v)+"");
	}

	
	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo = "Despesas Financeiras do Projeto";
		if ( err_list == null ) err_list = new CHValid_Grp(this, titulo);
		for(int i = 0; i < cols.length; i++) {
			// Only the three year columns match this prefix, so valor_tt is never checked.
			if(cols[i].col_tag.startsWith("valor_f")) {
				// Only row 3 (Total) is checked, and only the year 1 column gets rules. For
				// example, a res_liq average (ResLiq row 3, "Média") of 100000 caps year 1 at 25000.
				double v = _lib.round(getColValueAsDouble(i, 3));
					if (cols[i].col_tag.endsWith("1")) {
						if(v < 10000)
							err_list.add_msg(new CHValid_Msg(this, "Investimento Proposto Ano 1 - O investimento anual não pode ser inferior a 10.000€", 3, i));
						double vv = _lib.round(CBData.ResLiq.getColValueAsDouble("res_liq", 3) * 0.25);
						// The ceiling error is raised only while the ResLiq panel is visible; the
						// floor error is raised regardless.
						if(v > vv && CBData.ResLiq.pag.getJPanel_ResLiq().isVisible())
							err_list.add_msg(new CHValid_Msg(this, "Investimento Proposto Ano 1 - O investimento anual não pode ser superior a 25% do valor das Vendas + Serviços", 3, i));
					}
			}
		}
		return err_list;
	}
}
