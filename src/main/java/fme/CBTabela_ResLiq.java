/*
 * Runs a four-row table of year, "Vendas + Serviços" value and IES code: three rows for the years
 * before a reference year, plus a locked "Média" row that holds their average. Either constructor
 * binds the table to a Frame_IdProm_2 page and calls initialize, which builds the columns and
 * handler and registers the table on the page. on_update recalculates the average whenever a value
 * changes and copies the newest year's IES code into the page's "ies_eop" field. bindAno fills the
 * year labels, and validar uses them to decide which rows must be complete.
 */
package fme;

class CBTabela_ResLiq extends CBTabela {

	Frame_IdProm_2 pag;

	@Override
	public String getPagina() {
		return CBData.getPagina("IdProm_2", "IdProm_2_N", CBData.ListaOutrosBenef, tab_index);
	};

	/**
	 * Index passed to CBData.getPagina to choose the page name this instance reports; the
	 * no-argument constructor leaves it at 0.
	 */
	int tab_index = 0;;

	CBTabela_ResLiq() {
		pag = (Frame_IdProm_2) fmeFrame.Paginas.getPage("IdProm_2");
		// If the page is not registered, initialize is skipped and the table stays unstarted.
		if (pag == null)
			return;
		initialize();
	}

	CBTabela_ResLiq(Frame_IdProm_2 p, int idx) {
		pag = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "ResLiq";
		pag.cbt_resliq = this;
		started = true;
		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("ano", "Ano", true, false, true, null);
		cols[1] = new CHTabColModel("res_liq", "Vendas + Serviços", true, true, true, new CFType_Valor0());
		cols[2] = new CHTabColModel("cod_ies", "Código da IES", true, true, true, null);

		// Four rows: indices 0 to 2 are the years, and index 3 is the average row that is locked
		// and labelled after start_rows.
		init_dados(4);
		init_handler(new CHTabQuadro(), pag.getJTable_ResLiq());
		pag.getJTable_ResLiq().addKeyListener(new TableKeyListener(this));

		handler.width = pag.getJScrollPane_ResLiq().getWidth() - 2;
		((CHTabQuadro) handler).start_rows();

		((CHTabQuadro) handler).row_editable[3] = false;
		(dados.elementAt(3))[0] = "Média";

		handler.set_col_text(0, 0.2, "C");
		handler.set_col_text(1, 0.4, "R");
		handler.set_col_text(2, 0.4, null);
	}

	@Override
	void on_update(String colname, int nRow, String v) {
		if (colname.equals("res_liq")) {
			int c = getColIndex(colname);
			boolean parcelas = false;
			double soma = 0;
			int n = 0;
			// Only rows 0 to 2 feed the average. An empty cell is skipped, and a "0" marks the row
			// as filled but is left out of the count. For example, 100, 0 and 200 give a sum of
			// 300 over a count of 2, so 150. All zeros give "0", and all empty cells give "".
			for (int i = 0; i < 3; i++) {
				String val = getColValue(c, i);
				if (val.length() > 0) {
					parcelas = true;
					if (!val.equals("0")) {
						soma += _lib.to_double(val);
						n++;
					}
				}
			}
			setColValue(c, 3, n > 0 ? "" + _lib.round(soma / n) : (parcelas ? "0" : ""));
			handler.j.repaint();
		}
		// Only row 2, the most recent year, drives the page field.
		if (colname.equals("cod_ies") && nRow == 2) {
			pag.cbr_sitliq.getByName("ies_eop").setStringValue(v);
			pag.revalidate();
			pag.repaint();
		}
	}

	void bindAno(String text) {
		int col = getColIndex("ano");
		// Empty text gives relative labels. Otherwise the year text must parse as an integer
		// (Integer.valueOf throws if it does not), so "10" gives 7, 8 and 9.
		if (text.equals("")) {
			setColValue(col, 0, "Ano -3");
			setColValue(col, 1, "Ano -2");
			setColValue(col, 2, "Ano -1");
		} else {
			int ano = Integer.valueOf(text);
			setColValue(col, 0, "" + (ano - 3));
			setColValue(col, 1, "" + (ano - 2));
			setColValue(col, 2, "" + (ano - 1));
		}
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo = "Venda e prestações de serviços dos últimos 3 anos";
		if (err_list == null)
			err_list = new CHValid_Grp(this, titulo);
		if (pag.getJPanel_ResLiq().isVisible()) {

			String ano_cand = CBData.Params.getByName("ano_cand").v;
			String dt_ini = pag.cbr_promhist.getByName("dt_inicio_contorg").v;
			// The start year is the first four characters of dt_inicio_contorg when that field is
			// set, otherwise ano_cand.
			String ano_ini = dt_ini.equals("") ? ano_cand : dt_ini.substring(0, 4);

			for (int j = 0; j < dados.size(); j++) {
				// Row 3 is not editable, so the average row is never validated.
				if (((CHTabQuadro) handler).row_editable[j]) {

					// Years are compared as strings. Rows before the start year require nothing,
					// and later rows require res_liq and cod_ies.
					String mask = getColValue("ano", j).compareTo(ano_ini) < 0 ? "---" : "-RR";

					TabError[] e = isIncompletAll(j, mask);
					for (int ii = 0; (e != null) && (ii < e.length); ii++)
						err_list
								.add_msg(new CHValid_Msg(this, e[ii], e[ii].msg(titulo + " - Linha %L incompleta: %T - %o")));
				}
			}
		}
		return err_list;
	}
}
