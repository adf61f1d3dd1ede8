/*
 * Keeps a ten-row table of expected results per target market and product type, with current and
 * final value, volume and average price. Each id column (mercado, tipo_prod) has a description
 * column chosen from a CTabelas combo, and on_update keeps every pair in step through lookups. The
 * same method renumbers the rows and derives each average price from its value and volume. on_xml
 * writes the description next to its code. validar builds a per-row mask that depends on the
 * promoter's activity and certification, flags repeated market/product pairs, and requires every
 * listed market to appear in at least one row.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_Resultados extends CBTabela {

	Frame_Proj_2 P;
	/**
	 * Combo returned by set_col_comboS for the market column, and also handed to the
	 * TabelaListener registered at the end of the constructor.
	 */
	JComboBox mercados;

	@Override
	public String getPagina() {
		return "Proj_2";
	};

	CBTabela_Resultados() {
		tag = "Resultados";
		P = (Frame_Proj_2) fmeFrame.Paginas.getPage("Proj_2");
		// When the page is not registered, the table stays unstarted and nothing else is built.
		if (P == null)
			return;

		started = true;
		cols = new CHTabColModel[11];
		cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);
		cols[1] = new CHTabColModel("mercado", "Mercado Alvo (id)", true, true, false, null);
		cols[2] = new CHTabColModel("mercado_d", "Mercado Alvo", false, true, true, null);
		cols[3] = new CHTabColModel("tipo_prod", "Tipo de Produto (id)", true, true, false, null);
		cols[4] = new CHTabColModel("tipo_prod_d", "Tipo de Produto", false, true, true, null);
		cols[5] = new CHTabColModel("valor_actual", "Situação Atual (Valor)", true, true, true, new CFType_Valor0());
		cols[6] = new CHTabColModel("vol_actual", "Situação Atual (Volume)", true, true, true, new CFType_Valor0());
		cols[7] = new CHTabColModel("preco_actual", "Situação Atual (Preço Médio)", true, false, true,
				new CFType_Valor());
		cols[8] = new CHTabColModel("valor_final", "Situação Final (Valor)", true, true, true, new CFType_Valor());
		cols[9] = new CHTabColModel("vol_final", "Situação Final (Volume)", true, true, true, new CFType_Valor());
		cols[10] = new CHTabColModel("preco_final", "Situação Final (Preço Médio)", true, false, true,
				new CFType_Valor());

		init_dados(10);
		init_handler(P.getJTable_Resultados());
		P.getJTable_Resultados().addKeyListener(new TableKeyListener(this));

		handler.width = P.getJScrollPane_Resultados().getWidth() - 17;

		// Two-row header: Nº, Mercado Alvo and Tipo de Produto span both rows, while Situação
		// Atual and Situação Final each cover three sub-headers on the second row.
		ui = new GroupableTableHeaderUI();
		ui.setH(2, P.getJTable_Resultados());
		ui.add_col(0, 0, 1, 2, "Nº");
		ui.add_col(1, 0, 1, 2, "Mercado Alvo");
		ui.add_col(2, 0, 1, 2, "<html>Tipo de<br>Produto</html>");
		ui.add_col(3, 0, 3, 1, "Situação Atual");
		ui.add_col(3, 1, 1, 1, "Valor (€)");
		ui.add_col(4, 1, 1, 1, "Volume (litros)");
		ui.add_col(5, 1, 1, 1, "Preço Médio (€/litro)");
		ui.add_col(6, 0, 3, 1, "Situação Final");
		ui.add_col(6, 1, 1, 1, "Valor (€)");
		ui.add_col(7, 1, 1, 1, "Volume (litros)");
		ui.add_col(8, 1, 1, 1, "Preço Médio (€/litro)");
		P.getJTable_Resultados().getTableHeader().setUI(ui);

		handler.set_col(0, 0.05, "C");
		// The combos sit on the description columns 2 and 4, filled from column 1 of each CTabelas
		// table.
		mercados = handler.set_col_comboS(2, 0.195, null, CTabelas.Mercados, 1, 200);
		handler.set_col_comboS(4, 0.08, "C", CTabelas.TipoProd, 1, 0);
		handler.set_col_text(5, 0.11, "R");
		handler.set_col_text(6, 0.11, "R");
		handler.set_col_text(7, 0.12, "R");
		handler.set_col_text(8, 0.11, "R");
		handler.set_col_text(9, 0.11, "R");
		handler.set_col_text(10, 0.12, "R");

		// Registers the listener on the market table, tied to the combo above.
		CTabelas.Mercados.registerTabelaListener(new TabelaListener(this, mercados));
	}


	void on_update(String colname, int nRow, String v) {

		// A chosen description is mapped from column 1 back to the code in column 0. An empty
		// value clears the code.
		if (colname.equals("mercado_d")) {
			String mercado = "";
			if (v.length() > 0)
				mercado = CTabelas.Mercados.lookup(1, v, 0);
			setColValue("mercado", nRow, mercado);
		}

		// The reverse direction: a code maps from column 0 to column 1 to restore its description.
		if (colname.equals("mercado")) {
			String mercado_d = "";
			if (v.length() > 0)
				mercado_d = CTabelas.Mercados.lookup(0, v, 1);
			setColValue("mercado_d", nRow, mercado_d);
		}

		if (colname.equals("tipo_prod_d")) {
			String tipo_prod = "";
			if (v.length() > 0)
				tipo_prod = CTabelas.TipoProd.lookup(1, v, 0);
			setColValue("tipo_prod", nRow, tipo_prod);
		}

		if (colname.equals("tipo_prod")) {
			String tipo_prod_d = "";
			if (v.length() > 0)
				tipo_prod_d = CTabelas.TipoProd.lookup(0, v, 1);
			setColValue("tipo_prod_d", nRow, tipo_prod_d);
		}

		// Row numbers are rewritten after every update, whichever column changed.
		numerar(0);

		if (colname.startsWith("valor_") || colname.startsWith("vol_")) {
			// The suffix starts at the first underscore, so "vol_final" yields "_final" and only
			// that situation's price is recomputed. For example, a value of 1000 and a volume of
			// 400 give 2.5 after _lib.round. A zero volume, or a price that rounds to 0, leaves
			// the price empty.
			String suf = colname.substring(colname.indexOf("_"));
			double valor = _lib.to_double(getColValue("valor" + suf, nRow));
			double vol = _lib.to_double(getColValue("vol" + suf, nRow));
			if (vol != 0) {
				double preco = _lib.round(valor / vol);
				setColValue("preco" + suf, nRow, preco == 0 ? "" : preco + "");
			} else
				setColValue("preco" + suf, nRow, "");
		}
	}

	@Override
	boolean on_del_row() {
		// Renumbering after the delete keeps the Nº column contiguous.
		boolean res = on_del_row(false);
		numerar(0);
		return res;
	}

	@Override
	String on_xml(String tag, int row, String v) {
		String s = "";
		if (tag.equals("mercado"))
			s += _lib.xml_encode("mercado_d", getColValue("mercado_d", row));
		if (tag.equals("tipo_prod"))
			s += _lib.xml_encode("tipo_prod_d", getColValue("tipo_prod_d", row));
		return s;
	}


	String get_caption() {
		return "Resultados esperados por mercado";
	}

	CHValid_Grp validar(CHValid_Grp err_list) {

		if (err_list == null)
			err_list = new CHValid_Grp(this, get_caption());

		// One character per column, 11 in all: 'R' means required and '-' means optional. The base
		// mask requires only mercado_d.
		StringBuffer mask = new StringBuffer("--R--------");

		// Promotional activity is present when any ActivSector row has actividade "13". In that
		// case value is required and volume is not. A certifying entity without that activity
		// needs neither column, but must give at least one of them per situation, which the block
		// below checks. Everyone else must give both.
		boolean divulgacao = CBData.ActivSector.getCountIf("actividade", "13") > 0;
		boolean ent_certif = CBData.Promotor.isCertificadora();
		char val = divulgacao ? 'R' : (ent_certif ? '-' : 'R');
		char vol = divulgacao ? '-' : (ent_certif ? '-' : 'R');
		mask.setCharAt(getColIndex("valor_actual"), val);
		mask.setCharAt(getColIndex("valor_final"), val);
		mask.setCharAt(getColIndex("vol_actual"), vol);
		mask.setCharAt(getColIndex("vol_final"), vol);

		for (int j = 0; j < dados.size(); j++) {
			if (!isRowEmpty(j)) {
				TabError[] e = isIncompletAll(j, mask.toString());

				for (int ii = 0; (e != null) && (ii < e.length); ii++) {
					err_list.add_msg(new CHValid_Msg(e[ii]));
				}

				if (ent_certif && !divulgacao) {
					String[] row = dados.get(j);

					int valIdx, volIdx;
					// The index variables are assigned inside the condition. If value is filled,
					// volIdx is never set, but it is only read when both cells are empty.
					if (row[valIdx = getColIndex("valor_actual")].isEmpty()
							&& row[volIdx = getColIndex("vol_actual")].isEmpty())
						err_list.add_msg(new CHValid_Msg(
								"Linha " + (j + 1) + " incompleta: " + cols[volIdx].col_name2 + " e / ou "
										+ cols[valIdx].col_name2 + " - %o",
								j, volIdx));

					int volFinalIdx;
					if (row[valIdx = getColIndex("valor_final")].isEmpty()
							&& row[volFinalIdx = getColIndex("vol_final")].isEmpty())
						err_list.add_msg(new CHValid_Msg(
								"Linha " + (j + 1) + " incompleta: " + cols[volFinalIdx].col_name2 + " e / ou "
										+ cols[valIdx].col_name2 + " - %o",
								j, volFinalIdx));
				}

				String tipo = getColValue("tipo_prod", j);
				String pais = getColValue("mercado", j);
				// Each row is compared only with earlier rows, and the loop breaks at the first
				// match, so each repeat is reported once, on the later row.
				if (tipo.length() > 0 && pais.length() > 0) {
					String tipo2, pais2;
					for (int i = 0; i < j; i++) {
						tipo2 = getColValue("tipo_prod", i);
						pais2 = getColValue("mercado", i);
						if (tipo2.equals(tipo) && pais2.equals(pais)) {
							err_list
									.add_msg(new CHValid_Msg("Linha " + (j + 1) + " - Mercado Alvo / Tipo de Produto repetido", j,
											getColIndex("mercado_d")));
							break;
						}
					}
				}
			}
		}

		// Every market with a non-empty code in CTabelas.Mercados must appear in some non-empty
		// row. Otherwise one message names that market.
		for (int i = 0; i < CTabelas.Mercados.data_table.size(); i++) {
			String cod = (CTabelas.Mercados.data_table.elementAt(i))[0];
			String mercado = (CTabelas.Mercados.data_table.elementAt(i))[1];
			if(cod == null)
				continue;
			if(cod.equals(""))
				continue;
			boolean existe = false;
			for (int j = 0; j < dados.size(); j++) {
				if (isRowEmpty(j))
					continue;
				if (getColValue("mercado", j).equals(cod)) {
					existe = true;
					break;
				}
			}
			if (!existe) {
				err_list.add_msg(new CHValid_Msg("P.f. indique os resultados esperados para o mercado " + mercado));
			}
		}

		return err_list;
	}
}
