/*
 * Holds a fixed five-row table of support programmes in progress. Rows 0 to 3 are keyed by column
 * 0, and row 4 is a total computed from the four rows above it. Editing a value recomputes the
 * total, and validation checks the four data rows for missing fields and reversed dates.
 */
package fme;

class CBTabela_ApoiosCurso
	extends CBTabela
{
	Frame_IdProm_3 P;

	public String getPagina()
	{
		return CBData.getPagina("IdProm_3", "IdProm_3_N", CBData.ListaOutrosBenef, tab_index);
	}
	int tab_index = 0;

	CBTabela_ApoiosCurso()
	{
		P = (Frame_IdProm_3) fmeFrame.Paginas.getPage("IdProm_3");
		if(P == null)
			return;
		initialize();
	}

	CBTabela_ApoiosCurso(Frame_IdProm_3 p, int idx)
	{
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize()
	{
		tag = "ApoiosCurso";
		started = true;

		cols = new CHTabColModel[7];
		int j = 0;

		cols[j++] = new CHTabColModel("apoio", "Apoio (id)", true, false, false, null);
			//0 - Apoio - dummy colname para associação da tabela
		cols[j++] = new CHTabColModel("apoio_d", "Apoio", false, false, true, null);
	     //1 - Apoio - Design
		cols[j++] = new CHTabColModel("design", "Designação", true, true, true, null);
 			//2 - Designação
		cols[j++] = new CHTabColModel("inicio", "Inicio", true, true, true, new CFType_Data());
			//3 - Inicio
		cols[j++] = new CHTabColModel("fim", "Fim", true, true, true, new CFType_Data());
 			//4 - Fim
		cols[j++] = new CHTabColModel("valor", "Valor Apoio", true, true, true, new CFType_Valor0());
			//5 - Valor do Apoio
		cols[j++] = new CHTabColModel("mercado", "Mercados", true, true, true, null);
			//6 - Mercados

		init_dados(5);

		init_handler(new CHTabQuadro(), P.getJTable_ApoiosCurso());
		P.getJTable_ApoiosCurso().addKeyListener( new TableKeyListener(this));
		handler.width = P.getJScrollPane_ApoiosCurso().getWidth() - 2;

 		// The date columns are left out of the row total, and the total row cannot be edited.
 		cols[3].disable_row_calc = true;
 		cols[4].disable_row_calc = true;
 		((CHTabQuadro) handler).start_rows();
 		((CHTabQuadro) handler).row_editable[4] = false;

 		// Column 0 holds fixed keys that identify each row, and column 1 holds the label shown for
 		// it.
 		keyCol = 0;
		dados.elementAt(0)[0] = "QREN";
		dados.elementAt(1)[0] = "OCM";
		dados.elementAt(2)[0] = "PMI";
		dados.elementAt(3)[0] = "OT";
		dados.elementAt(4)[0] = "TT";
		dados.elementAt(0)[1] = "QREN";
		dados.elementAt(1)[1] = "OCM";
		dados.elementAt(2)[1] = "PMI";
		dados.elementAt(3)[1] = "Outros";
		dados.elementAt(4)[1] = "Total";

		handler.set_col(1, 0.13, null);
		handler.set_col(2, 0.30, null);
		handler.set_col_text(3, 0.11, "C");
		handler.set_col_text(4, 0.11, "C");
		handler.set_col_text(5, 0.133, "R");
		handler.set_col_text(6, 0.22, null);

		((CHTabQuadro) handler).row_autocalc[4] = "$soma(+0,+1,+2,+3)";
	}

	void on_update(String colname, int nRow, String v)
	{
		if(colname.equals("valor"))
		{
			// Only edits to the value column trigger a recompute of the total row.
			autocalc2(true, true, 2);
			handler.j.repaint();
		}
	}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		String titulo = "Programas/Projetos em Curso";
		if(err_list == null)
			err_list = new CHValid_Grp(this, titulo);

		String linha = null;
		// Stops before the last row, so the Total row is never validated.
		for(int j = 0; j < dados.size()-1; j++)
		{
			if(isRowEmpty(j))
				continue;

			// Columns 3 to 6 (start, end, value and markets) are required once a row has any data.
			String mask = "---RRRR";
			TabError[] e = isIncompletAll(j, mask);
			for(int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(this, e[ii], e[ii].msg(titulo + " - Linha %L incompleta: %T - %o")));

 			if(getColValue("inicio", j).length() > 0 && getColValue("fim", j).length() > 0)
 			{
 				linha = titulo + " - Linha " + String.valueOf(j+1);

 				//Verifica se a data inicial é posterior à data de fim
 				String data_i = getColValue("inicio", j);
 				int col = getColIndex("fim");
 				String data_f = getColValue(col, j);

 				if(!data_i.equals("") && !data_f.equals(""))
 				{
 					// Dates are compared as text, and a start later than the end is reported on
 					// the end-date cell of that row.
 					if(data_i.compareTo(data_f) > 0)
 						err_list.add_msg(new CHValid_Msg(this, linha + ": A data de fim tem de ser posterior à data de inicio", j, col));
 				}
 			}
		}

		return err_list;
	}
}
