/*
 * Keeps a ten-row table of action types carried out over the last three years, one country and one
 * typology per row, plus free text. Either constructor binds it to a Frame_IdProm_3 page and runs
 * initialize, which registers the table on the page and builds the columns, combos and handler.
 * on_update keeps each id/description pair in step through CTabelas lookups, rejects two country
 * codes, and renumbers the rows. on_xml writes the descriptions next to their codes. validar
 * requires the country, typology and detail on every non-empty row.
 */
package fme;

class CBTabela_TipoAccoes extends CBTabela {

	Frame_IdProm_3 P;

	@Override
	public String getPagina() {
		return CBData.getPagina("IdProm_3", "IdProm_3_N", CBData.ListaOutrosBenef, tab_index);
	};

	/**
	 * Index passed to CBData.getPagina to choose the reported page name; it stays 0 for the
	 * no-argument constructor.
	 */
	int tab_index = 0;;

	CBTabela_TipoAccoes() {
		P = (Frame_IdProm_3) fmeFrame.Paginas.getPage("IdProm_3");
		// Without the page the table stays unstarted.
		if (P == null)
			return;
		initialize();
	}

	CBTabela_TipoAccoes(Frame_IdProm_3 p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		P.cbd_tipoaccoes = this;
		tag = "TipoAccoes";
		started = true;
		cols = new CHTabColModel[6];
		cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);
		cols[1] = new CHTabColModel("pais", "País (id)", true, true, false, null);
		cols[2] = new CHTabColModel("pais_d", "País", false, true, true, null);
		cols[3] = new CHTabColModel("tipologia", "Tipologia (id)", true, true, false, null);
		cols[4] = new CHTabColModel("tipologia_d", "Tipologia", false, true, true, null);
		cols[5] = new CHTabColModel("detalhe", "Indicação Complementar", true, true, true, null);
		init_dados(10);
		init_handler(P.getJTable_TipoAccoes());
		P.getJTable_TipoAccoes().addKeyListener(new TableKeyListener(this));

		handler.width = P.getJScrollPane_TipoAccoes().getWidth() - 17;

		handler.set_col(0, 0.06, "C");
		// Combos sit on the description columns 2 and 4 and are filled from column 1 of their
		// CTabelas tables.
		handler.set_col_comboS(2, 0.22, null, CTabelas.PaisComPT, 1, 240);
		handler.set_col_comboS(4, 0.36, null, CTabelas.TipologiaProm, 1, 352);
		handler.set_col_text(5, 0.36, null);
	}

	@Override
	void on_update(String colname, int nRow, String v) {

		if (colname.equals("pais_d")) {
			// The chosen description is mapped back to its code. An empty choice yields an empty
			// code, which is accepted.
			String mercado = "";
			if (v.length() > 0)
				mercado = CTabelas.PaisComPT.lookup(1, v, 0);

			boolean commit = true;
			String valAtual = getColValue("pais", nRow);
			// Codes "00" and "99" are refused. The previous code is kept, and the description is
			// reset to that code's text, or cleared when the lookup gives nothing.
			if (mercado != null && !mercado.isEmpty() && (mercado.equals("00") || mercado.equals("99")))
				commit = false;

			if (commit)
				setColValue("pais", nRow, mercado);
			else {
				setColValue("pais", nRow, valAtual);
				String mercado_d = CTabelas.PaisComPT.lookup(0, valAtual, 1);
				if (mercado_d != null && !mercado_d.isEmpty())
					setColValue("pais_d", nRow, mercado_d);
				else
					setColValue("pais_d", nRow, "");
			}
		}

		// A code set directly maps from column 0 to column 1 to restore its description.
		if (colname.equals("pais")) {
			String pais_d = "";
			if (v.length() > 0)
				pais_d = CTabelas.PaisComPT.lookup(0, v, 1);
			setColValue("pais_d", nRow, pais_d);
		}

		if (colname.equals("tipologia_d")) {
			String tipologia = "";
			if (v.length() > 0)
				tipologia = CTabelas.TipologiaProm.lookup(1, v, 0);
			setColValue("tipologia", nRow, tipologia);
		}

		if (colname.equals("tipologia")) {
			String tipologia_d = "";
			if (v.length() > 0)
				tipologia_d = CTabelas.TipologiaProm.lookup(0, v, 1);
			setColValue("tipologia_d", nRow, tipologia_d);
		}

		// Row numbers are rewritten after every update.
		numerar(0);
	}

	@Override
	boolean on_del_row() {
		// Renumbering after the delete keeps Nº contiguous.
		boolean res = on_del_row(false);
		numerar(0);
		return res;
	}

	@Override
	String on_xml(String tag, int row, String v) {
		String s = "";
		if (tag.equals("pais"))
			s += _lib.xml_encode("pais_d", getColValue("pais_d", row));
		if (tag.equals("tipologia"))
			s += _lib.xml_encode("tipologia_d", getColValue("tipologia_d", row));
		return s;
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo = "Tipo de ações que realizou nos últimos 3 anos";
		if (err_list == null)
			err_list = new CHValid_Grp(this, titulo);
		for (int j = 0; j < dados.size(); j++) {
			if (!isRowEmpty(j)) {
				// Requires pais_d, tipologia_d and detalhe. The hidden id columns are not checked.
				String mask = "--R-RR";
				TabError[] e = isIncompletAll(j, mask);
				for (int ii = 0; (e != null) && (ii < e.length); ii++)
					err_list.add_msg(new CHValid_Msg(this, e[ii], e[ii].msg(titulo + " - Linha %L incompleta: %T - %o")));
			}
		}

		return err_list;
	}
}
