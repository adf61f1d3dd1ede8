/*
 * Holds the list of activities in the sector, either for the main page (tab_index 0) or for one
 * other beneficiary's page, and keeps each activity id and its description in step through the
 * activities lookup. After each change it renumbers the rows, refreshes Docs1's combos and
 * rechecks the matching portfolio's conditions.
 */
package fme;

class CBTabela_ActivSector
	extends CBTabela
{
	Frame_IdProm_2 P;

	public String getPagina()
	{
		return CBData.getPagina("IdProm_2", "IdProm_2_N", CBData.ListaOutrosBenef, tab_index);
	}
	int tab_index = 0;

	CBTabela_ActivSector()
	{
		P = (Frame_IdProm_2) fmeFrame.Paginas.getPage("IdProm_2");
		// Without the page the table stays uninitialised.
		if(P == null)
			return;
		initialize();
	}

	CBTabela_ActivSector(Frame_IdProm_2 p, int idx)
	{
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize()
	{
		tag = "ActivSector";
		started = true;

		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, new CFType_Int());
		cols[1] = new CHTabColModel("actividade", "Atividade (id)", true, true, false, null);
		cols[2] = new CHTabColModel("actividade_d", "Atividade", false, true, true, null);

		init_dados(5);

		init_handler(P.getJTable_ActivSector());
		P.getJTable_ActivSector().addKeyListener( new TableKeyListener(this));
		handler.width = P.getJScrollPane_ActivSector().getWidth() - 2;

		handler.set_col_text(0, 0.11, "C");
		// Only the description column has a combo; the id column is filled in by on_update.
		handler.set_col_comboS(2, 0.892, null, CTabelas.Actividades, 1, 0);
	}

	void on_update(String colname, int nRow, String v)
	{
		if(colname.equals("actividade_d"))
		{
			String actividade = "";
			if(v.length() > 0)
				actividade = CTabelas.Actividades.lookup(1, v, 0);
			setColValue("actividade", nRow, actividade);
		}

		if(colname.equals("actividade"))
		{
			String actividade_d = "";
			if(v.length() > 0)
				actividade_d = CTabelas.Actividades.lookup(0, v, 1);
			setColValue("actividade_d", nRow, actividade_d);
		}

		numerar(0);
		if(CBData.Docs1 != null && CBData.Docs1.started)
			CBData.Docs1.update_combos();

		// tab_index 0 means the main portfolio; beneficiary tab k uses list entry k-1.
		CBTabela_Portfolio portfolio = (tab_index == 0) ? CBData.Portfolio : CBData.ListaOutrosBenef.Lista_Portfolio.elementAt(tab_index-1);
		if(portfolio != null && portfolio.started)
			portfolio.CheckPortfolioCondicoes(this);
	}

	String on_xml(String tag, int row, String v)
	{
		String s = "";

		if(tag.equals("actividade"))
			s += _lib.xml_encode("actividade_d", getColValue("actividade_d", row));

		return s;
	}



	void numerar(int nCol)
	{
		super.numerar(nCol);
		if(CBData.Docs1 != null && CBData.Docs1.started)
			CBData.Docs1.update_combos();
	}


	CHValid_Grp validar(CHValid_Grp err_list)
	{
		String titulo = "Principais atividades desenvolvidas no setor";
		if(err_list == null)
			err_list = new CHValid_Grp(this, titulo);

		if(isEmpty())
		{
			err_list.add_msg(erro_lista_vazia(titulo + " - "));
			return err_list;
		}

		for(int j = 0; j < dados.size(); j++)
		{
			if(isRowEmpty(j))
				continue;
			// Only column 2, the description, is required in a row that is not empty.
			String mask = "--R";
			TabError[] e = isIncompletAll(j, mask);
			for(int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(this, e[ii], e[ii].msg(titulo + " - Linha %L incompleta: %T - %o")));
		}

		// Checks the id column, so the same activity may not appear in two rows.
		if(!isUnique("actividade"))
			err_list.add_msg(new CHValid_Msg(this, "Não podem existir Atividades repetidas"));

		return err_list;
	}

}
