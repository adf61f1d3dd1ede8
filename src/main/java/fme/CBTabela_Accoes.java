/*
 * Keeps the list of actions as a table in which each row owns a tab in the page's tabbed pane and
 * one entry in each of six parallel vectors of per-action data objects. Insert, add, delete and
 * clear first change the table rows, then call adicionar_accao or del_accao so that row n, tab n
 * and vector position n stay matched. They then renumber the rows and tabs and refresh the markets
 * parameter table. During XML loading, one static row counter drives both row creation in xmlBegin
 * and the choice of sub-handler in getHandler.
 */
package fme;

import java.util.Vector;

import javax.swing.ListSelectionModel;

class CBTabela_Accoes
	extends CBTabela
{
	public String getPagina()
	{
		return "Accoes";
	}
	
	/**
	 * Six parallel vectors: index n in each holds the objects for table row n, so every insert and
	 * remove must touch all six at the same index.
	 */
	Vector<CBRegisto_DadosAccoes> Lista_DadosAccoes;
	Vector<CBTabela_Invs> Lista_Invs;
	Vector<CBTabela_Invs2> Lista_Invs2;
	Vector<CBTabela_CalcAux> Lista_CalcAux;
	Vector<CBTabela_Calend> Lista_Calend;
	Vector<CBTabela_Material> Lista_Material;

	Frame_Accoes P;
	/**
	 * Index of the row last chosen through on_row; -1 until then.
	 */
	int selected;
	SteppedComboBox cboEstabs = null;
	/**
	 * Number of rows the table starts with and returns to on Clear; the constructor creates one
	 * action per starting row.
	 */
	int dft = 1;

	CBTabela_Accoes()
	{
		Lista_DadosAccoes = new Vector<CBRegisto_DadosAccoes>();
		Lista_Invs = new Vector<CBTabela_Invs>();
		Lista_Invs2 = new Vector<CBTabela_Invs2>();
		Lista_CalcAux = new Vector<CBTabela_CalcAux>();
		Lista_Calend = new Vector<CBTabela_Calend>();
		Lista_Material = new Vector<CBTabela_Material>();
		P = (Frame_Accoes) fmeFrame.Paginas.getPage("Accoes");
		selected = -1;

		// Without the Accoes page there is no table or tab pane to bind to, so the object keeps
		// empty vectors and no columns.
		if(P == null)
			return;

		tag = "ListaAccoes";
		started = true;
		force_xml = true;

		// Each column ending in _d holds the text shown for an id column, and on_update keeps each
		// pair in step.
		cols = new CHTabColModel[11];
		int j = 0;

		cols[j++] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);
		   //0 - Nº
		cols[j++] = new CHTabColModel("mercado", "Mercado (id)", true, false, false, null);
		   //1 - Mercado (id)
		cols[j++] = new CHTabColModel("mercado_d", "Mercado", 2, false, true, null);
		   //2 - Mercado
		cols[j++] = new CHTabColModel("tipo", "Tipo (id)", true, false, false, null);
		   //3 - Tipo (id)
		cols[j++] = new CHTabColModel("n_tipo", "Tipo", true, false, false, null);
		   //4 - n_Tipo
		cols[j++] = new CHTabColModel("tipo_d", "Tipo", 2, false, true, null);
		   //5 - Tipo
		cols[j++] = new CHTabColModel("design", "Designação", true, false, true, null);
		   //6 - Designação
		cols[j++] = new CHTabColModel("valor_f1", "Custo do Investimento - Ano 1", true, false, true, new CFType_Valor0());
		   //7 - Custo do Investimento - Ano 1
		cols[j++] = new CHTabColModel("valor_f2", "Custo do Investimento - Ano 2", true, false, true, new CFType_Valor0());
		   //8 - Custo do Investimento - Ano 2
		cols[j++] = new CHTabColModel("valor_f3", "Custo do Investimento - Ano 3", true, false, true, new CFType_Valor0());
		   //9 - Custo do Investimento - Ano 3
		cols[j++] = new CHTabColModel("valor_tt", "Custo do Investimento - Total", true, false, true, new CFType_Valor0());
		   //10 - Custo do Investimento - Total

		init_dados(dft);

		init_handler(P.getJTable_Accoes());
		P.getJTable_Accoes().addKeyListener( new TableKeyListener(this));
		handler.width = P.getJScrollPane_Accoes().getWidth() - 17;

		//*** Start Setup Group Header Row***
		ui = new GroupableTableHeaderUI();
		ui.setH(2, P.getJTable_Accoes());
		ui.add_col(0, 0, 1, 2, "Nº");
		ui.add_col(1, 0, 1, 2, "Mercado");
		ui.add_col(2, 0, 1, 2, "Cód.");
		ui.add_col(3, 0, 1, 2, "Designação");
		ui.add_col(4, 0, 4, 1, "Custo do Investimento");
		ui.add_col(4, 1, 1, 1, "Ano 1");
		ui.add_col(5, 1, 1, 1, "Ano 2");
		ui.add_col(6, 1, 1, 1, "Ano 3");
		ui.add_col(7, 1, 1, 1, "Total");
		P.getJTable_Accoes().getTableHeader().setUI(ui);
		//*** End Setup Group Header Row ***

		handler.set_col_text(0, 0.045, "C");
		handler.set_col_text(2, 0.19, null);
		handler.set_col_text(5, 0.04, "C");
		handler.set_col_text(6, 0.25, null);
		handler.set_col_text(7, 0.12, "R");
		handler.set_col_text(8, 0.12, "R");
		handler.set_col_text(9, 0.12, "R");
		handler.set_col_text(10, 0.12, "R");

		// One action per starting row, so the six vectors match the table rows from the start.
		for(int i = 0; i < dft; i++)
			adicionar_accao(i);
	}

	boolean on_ins_row()
	{
		handler.garbage_stop_editing();
		int n = handler.j.getSelectedRow();
		boolean ok = false;

		if(n >= 0)
		{
			String n_new[] = new String[cols.length];
			for(int j = 0; j < cols.length; j++)
				n_new[j] = "";

			// The blank row goes in at the selected position n, pushing the selected row and every
			// row below it down by one.
			dados.insertElementAt(n_new, n);
			handler.j.revalidate();
			handler.j.repaint();
			ok = true;
		}

		// The markets parameter table is refreshed even when no row was selected and nothing was
		// inserted.
		CBData.MercadosParam.updateTab();
		if(ok == false)
			return false;

		if(n >= 0)
		{
			adicionar_accao(n);
			// Rows from n+1 on moved down, so their objects get tab_index i+1 again; inserting at
			// 0 in a two-row table renumbers positions 1 and 2 to 2 and 3.
			upd_tab_index(n+1);
			numerar(0);
			return true;
		}

		return false;
	}

	void upd_tab_labels()
	{
		for(int i = 0; i < dados.size(); i++)
		{
			String mercado = getColValue("mercado", i);
			String _nome = mercado;
			// Long market names are cut for the tab title: a 15-character name shows its first 8
			// characters plus "...", while the tooltip keeps the full text.
			if(_nome.length() > 11)
				_nome = _nome.substring(0, 8) + "...";

			P.jTabbedPane.setTitleAt(i, (i+1) + " - " + _nome);
			P.jTabbedPane.setToolTipTextAt(i, (i+1) + " - " + mercado);
		}
	}

	boolean on_add_row()
	{
		boolean ok = super.on_add_row();
		if(ok == false)
			return false;

		// The parent appended the row at the end, so the row's action objects are appended at the
		// same position.
		int n = dados.size()-1;
		adicionar_accao(n);

		// An empty column name runs only the parts of on_update that apply to every column:
		// copying the number into the action data and renumbering.
		on_update("", n, "");
		numerar(0);
		CBData.MercadosParam.updateTab();
		return true;
	}

	void on_row(int i)
	{
		if(i < 0)
			return;

		ListSelectionModel rsm = P.getJTable_Accoes().getSelectionModel();
		// Selecting a row also selects the matching tab, keeping the table and the tabs on the
		// same action.
		rsm.setSelectionInterval(i, i);
		P.jTabbedPane.setSelectedIndex(i);
		selected = i;
	}

	void adicionar_accao(int n)
	{
		// Each action gets its own page and six data objects, all given the 1-based number n+1 and
		// inserted at n, so every vector stays aligned with the table rows.
		Frame_DadosAccoes p = P.nova_pagina((n+1) + " - ", n);

		CBRegisto_DadosAccoes dados = new CBRegisto_DadosAccoes(p, n+1);
		Lista_DadosAccoes.insertElementAt(dados, n);

		CBTabela_Invs invs = new CBTabela_Invs(p, n+1);
		Lista_Invs.insertElementAt(invs, n);

		CBTabela_Invs2 invs2 = new CBTabela_Invs2(p, n+1);
		Lista_Invs2.insertElementAt(invs2, n);

		CBTabela_CalcAux calc = new CBTabela_CalcAux(p, n+1);
		Lista_CalcAux.insertElementAt(calc, n);

		CBTabela_Calend calend = new CBTabela_Calend(p, n+1);
		Lista_Calend.insertElementAt(calend, n);

		CBTabela_Material mater = new CBTabela_Material(p, n+1);
		Lista_Material.insertElementAt(mater, n);
	}

	boolean on_del_row()
	{
		// The row count and the selected row are read before the parent removes the row, because
		// the cases below depend on the count before deletion.
		int size = dados.size();
		int n = handler.j.getSelectedRow();

		boolean ok = super.on_del_row();
		if(ok == false)
			return false;

		del_accao(n);

		// When the only row is deleted, a fresh action is created for the blank row left, so
		// lists and tabs keep one entry per row.
		if(size == 1 && n == size-1)
			adicionar_accao(n);
		else if( size == 1 && n < size-1)
			adicionar_accao(size-1);

		// Rows after the deleted one moved up, so their objects are renumbered from n.
		upd_tab_index(n);
		numerar(0);

		handler.j.revalidate();
		handler.j.repaint();
		CBData.MercadosParam.updateTab();

		return true;
	}

	void upd_tab_index(int n)
	{
		for(int i = n; i < dados.size(); i++)
		{
			Lista_DadosAccoes.elementAt(i).tab_index = i+1;
			Lista_Invs.elementAt(i).tab_index = i+1;
			Lista_Invs2.elementAt(i).tab_index = i+1;
			Lista_CalcAux.elementAt(i).tab_index = i+1;
			Lista_Calend.elementAt(i).tab_index = i+1;
			Lista_Material.elementAt(i).tab_index = i+1;
		}
	}

	void del_all_accoes()
	{
		// Deletes from the last row down, so each index is still valid when it is removed.
		for(int n = dados.size()-1; n >= 0; n--)
			del_accao(n);
	}

	void del_accao(int n)
	{
		Lista_DadosAccoes.remove(n);
		Lista_Invs.remove(n);
		Lista_Invs2.remove(n);
		Lista_CalcAux.remove(n);
		Lista_Calend.remove(n);
		Lista_Material.remove(n);
		P.jTabbedPane.removeTabAt(n);
		CBData.MercadosParam.updateTab();
	}

	public void Clear()
	{
		// Resets the XML row counter so that a following load starts again at row 0.
		xml_n_accoes = -1;
		super.Clear();
		del_all_accoes();
		// The table is rebuilt with dft rows and one action is created for row 0; with dft at 1
		// this gives one row with one action.
		init_dados(dft);
		adicionar_accao(0);
		numerar(0);
		handler.j.revalidate();
		handler.j.repaint();
		CBData.MercadosParam.updateTab();
	}

	/**
	 * Writes the six sections for one row in the fixed order DadosAccao, Inv2, Inv, CalcAux,
	 * Calendario, Material, with each body coming from that object's xmlPrint.
	 */
	String xmlPrintInternal(int row)
	{
		String xml = "";

		//DadosAccao
		xml = xml + "<DadosAccao>\n";
		xml = xml + Lista_DadosAccoes.elementAt(row).xmlPrint();
		xml = xml + "</DadosAccao>\n";

		//Inv2
		xml = xml + "<Inv2>\n";
		xml = xml + Lista_Invs2.elementAt(row).xmlPrint();
		xml = xml + "</Inv2>\n";

		//Inv
		xml = xml + "<Inv>\n";
		xml = xml + Lista_Invs.elementAt(row).xmlPrint();
		xml = xml + "</Inv>\n";

		//CalcAux
		xml = xml + "<CalcAux>\n";
		xml = xml + Lista_CalcAux.elementAt(row).xmlPrint();
		xml = xml + "</CalcAux>\n";

		//Calendario
		xml = xml + "<Calendario>\n";
		xml = xml + Lista_Calend.elementAt(row).xmlPrint();
		xml = xml + "</Calendario>\n";

		//Material
		xml = xml + "<Material>\n";
		xml = xml + Lista_Material.elementAt(row).xmlPrint();
		xml = xml + "</Material>\n";

		return xml;
	}

	/**
	 * Static counter of the Reg element being loaded, -1 before the first; it is shared by all
	 * instances and reset only by Clear.
	 */
	static int xml_n_accoes = -1;
	public void xmlBegin(String path)
	{
		// Each Reg advances the counter and adds a row only when the table is short, so existing
		// rows are reused: with one row, the first Reg uses row 0 and the second calls on_add_row.
		if(path.endsWith("/ListaAccoes/Reg"))
		{
			xml_n_accoes++;
			if(dados.size() < xml_n_accoes+1)
				on_add_row();

			super.xmlBegin(path);
		}
	}

	public XMLDataHandler getHandler(String path)
	{
		// Sub-elements of the current Reg go to the objects at the counter's index, so xmlBegin
		// for that Reg must have run first; any other path gets null.
		if(path.endsWith("/DadosAccao"))
			return Lista_DadosAccoes.elementAt(xml_n_accoes);
		if(path.endsWith("/Inv"))
			return Lista_Invs.elementAt(xml_n_accoes);
		if(path.endsWith("/Inv2"))
			return Lista_Invs2.elementAt(xml_n_accoes);
		if(path.endsWith("/CalcAux"))
			return Lista_CalcAux.elementAt(xml_n_accoes);
		if(path.endsWith("/Calendario"))
			return Lista_Calend.elementAt(xml_n_accoes);
		if(path.endsWith("/Material"))
			return Lista_Material.elementAt(xml_n_accoes);

		return null;
	}


	void on_update(String colname, int nRow, String v)
	{
		CBRegisto_DadosAccoes dados = Lista_DadosAccoes.elementAt(nRow);
    // The local dados is the action's data record, not the table rows; the row number is copied
    // into it on every update.
    dados.getByName("n_ordem").setStringValue(getColValue("n_ordem", nRow));


		if(colname.equals("mercado_d"))
		{
			String pais = "";
			if(v.length() > 0)
				pais = CTabelas.Mercados.lookup(1, v, 0);
			setColValue("mercado", nRow, pais);
		}

		if(colname.equals("mercado"))
		{
			String pais_d = "";
			if(v.length() > 0)
				pais_d = CTabelas.Mercados.lookup(0, v, 1);
			setColValue("mercado_d", nRow, pais_d);
		}

		if(colname.equals("n_tipo") || colname.equals("tipo"))
		{
			String tipo = getColValue("tipo", nRow);
			String n_tipo = getColValue("n_tipo", nRow);
			// tipo_d is filled only when both parts are set, as their joined text: tipo "A" with
			// n_tipo "3" gives "A3".
			if(tipo.length() > 0 && n_tipo.length() > 0)
				setColValue("tipo_d", nRow, tipo + n_tipo);
			else
				setColValue("tipo_d", nRow, "");
		}

		if(colname.startsWith("valor_"))
		{
			String f1 = getColValue("valor_f1", nRow);
			String f2 = getColValue("valor_f2", nRow);
			String f3 = getColValue("valor_f3", nRow);
			// Joining the three cells gives an empty string only when all three are empty, and in
			// that case the total is left blank.
			String total = f1 + f2 + f3;

			if(total.equals(""))
			{
				setColValue("valor_tt", nRow, "");
			}
			else
			{
				double dtotal = _lib.to_double(f1) + _lib.to_double(f2) + _lib.to_double(f3);
				// Otherwise the three cells are converted and summed, so 100, 50 and 25 give 175;
				// a zero sum is written as "0".
				total = (dtotal == 0 ? "0" : "" + _lib.round(dtotal));
				setColValue("valor_tt", nRow, total);
			}
		}

		numerar(0);
		CBData.MercadosParam.updateTab();
	}


	//Calcula os totais de DespFin a partir das linhas de Lista_Invs2 de todas as acções
	void calc_desp_fin(String colname)
	{
		double total = 0.0;
		double rh = 0.0;

		// Reads the shared action list in CBData rather than this instance, summing the given
		// column's linha_tt and linha_rh lines over every action.
		for(int i = 0; i < CBData.ListaAccoes.dados.size(); i++)
		{
			CBTabela_Invs2 invs2 = CBData.ListaAccoes.Lista_Invs2.elementAt(i);
			total += _lib.to_double(invs2.getColValue(colname, invs2.linha_tt));
			rh += _lib.to_double(invs2.getColValue(colname, invs2.linha_rh));
		}

		// Row 0 gets the linha_tt sum minus the linha_rh sum, and row 1 gets the linha_rh sum:
		// sums of 1000 and 300 give 700 and 300.
		CBData.DespFin.set_value(colname, 0, _lib.round(total - rh));
		CBData.DespFin.set_value(colname, 1, _lib.round(rh));

		CBData.DespFin.handler.j.revalidate();
		CBData.DespFin.handler.j.repaint();
	}

	void calc_desp_fin_tt()
	{
		calc_desp_fin("valor_f1");
		calc_desp_fin("valor_f2");
		calc_desp_fin("valor_f3");
	}


	void numerar(int nCol)
	{
		for(int i = 0, n = 1 ; i < dados.size() ; i++)
			{
			// Column nCol is overwritten with 1 to size, whatever it held before.
			dados.elementAt(i)[nCol] = Integer.toString(n++);

			try
			{
				// Tabs are updated only for rows that already have one; any exception here is
				// ignored, so the numbering of the data rows still completes.
				if(P.jTabbedPane.getTabCount() > i)
				{
					String sNovo = "" + (i+1);
					Lista_DadosAccoes.elementAt(i).getByName("n_ordem").setStringValue(sNovo);
					Lista_DadosAccoes.elementAt(i).setTabIndex(i+1);
					// The title set here holds only the number; upd_tab_labels then appends the
					// market name.
					P.jTabbedPane.setTitleAt(i, sNovo + " - ");
				}
			}
			catch(Exception e)
			{
			}
		}

		upd_tab_labels();
	}


	/**
	 * No checks are made for this table; it only supplies an empty group when none is given.
	 */
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if(err_list == null)
			err_list = new CHValid_Grp(this, "Ações");

		return err_list;
	}

}
