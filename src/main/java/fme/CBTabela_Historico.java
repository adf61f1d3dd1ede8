/*
 * Holds a beneficiary's previous competitions (concurso, project number, markets) on the Params
 * page, with the concurso id and description kept in step through the Concursos lookup. How
 * validar behaves depends on the "historico" parameter: "1" requires at least one row and complete
 * rows, "0" flags any data present, and any other value adds nothing. updateTabEditable either
 * locks the table, clearing its data, or unlocks it using the colsEditable flags.
 */
package fme;

class CBTabela_Historico extends CBTabela {
	public String getPagina() { return "Params"; }
	CBTabela_Historico() {
		super();
		tag = "Historico";
		P = (Frame_Params)fmeFrame.Paginas.getPage("Params");
		if ( P == null ) return;
		started = true;
    	
		// colsEditable holds the editable flag of each column, which updateTabEditable applies on
		// unlocking. It needs one entry per column in cols.
		colsEditable = new boolean[4];
		colsEditable[0] = true;
		colsEditable[1] = true;
		colsEditable[2] = true;
		colsEditable[3] = true;
    		cols = new CHTabColModel[] {
    		new CHTabColModel("concurso", "Concurso (id)", true, false, false, null),
    		new CHTabColModel("concurso_d", "Concurso", false, false, true, null),
    		new CHTabColModel("nproj", "Nº Proj.", true, false, true, new CFType_Int()),
    		new CHTabColModel("mercados", "Mercados", true, false, true, null)
    			};
    	
		init_dados(5);
    	init_handler(P.getJTable_Hist_Ant());
    	P.getJTable_Hist_Ant().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_Hist_Ant().getWidth() - 17;
		
		// Only the description column gets a combo; the id column 0 is given no display settings
		// here.
		handler.set_col_comboS(1, 0.18, "C", CTabelas.Concursos,1,0);
		handler.set_col_text(2, 0.15, "C");
    	handler.set_col_text(3, 0.67, null);
	}
	
	void on_update(String colname, int nRow, String v) {
		// Each side of the id/description pair updates the other; an empty value clears the
		// partner.
		if ( colname.equals("concurso_d") ) {
			String concurso = "";
			if ( v.length() > 0 )
				concurso = CTabelas.Concursos.lookup(1, v, 0);
			setColValue("concurso", nRow, concurso);
		}
		if ( colname.equals("concurso") ) {
			String concurso_d = "";
			if ( v.length() > 0 )
				concurso_d = CTabelas.Concursos.lookup(0, v, 1);
			setColValue("concurso_d", nRow, concurso_d);
		}
	}
	
	CHValid_Grp validar(CHValid_Grp err_list) {
		if ( err_list == null ) err_list = new CHValid_Grp(this, "Concursos anteriores");
		if (CBData.Params.getByName("historico").v.equals("1")) {
			if ( ! isEmpty() ) {
				for ( int j = 0; j < dados.size(); j++ ) {
					// R marks concurso_d, nproj and mercados as required; the id column is not
					// checked directly.
					String mask = "-RRR";
					TabError[] e = isIncompletAll(j, mask);
					for ( int ii = 0; e != null && ii < e.length; ii++ ) {
						err_list.add_msg(new CHValid_Msg(this, e[ii], e[ii].msg("Concursos anteriores :: Linha %L incompleta: %T - %o")));
					}
				}
			}
			else {
				err_list.add_msg(new CHValid_Msg(this, "Indique o(s) Concurso(s) e o(s) respetivo(s) Nº de Projeto"));
			}
		}
		if ( CBData.Params.getByName("historico").v.equals("0") ) {
			if ( ! isEmpty() ) {
				// With "historico" at "0", any row present is reported as an error.
				err_list.add_msg(new CHValid_Msg(this, "Tabela - %n"));
				
			}
		}
		return err_list;
	}
	
	String on_xml(String tag, int row, String v) {
		String s = "";
		// The concurso description is written next to its id in the XML; other tags add nothing.
		if ( tag.equals("concurso") ) {
			s += _lib.xml_encode("concurso_d", getColValue("concurso_d", row));
		}
		return s;
	}
	
	public void updateTabEditable(boolean setEditable) {
		// Locking clears all data first, so no stale rows are left behind. Unlocking applies the
		// colsEditable flags.
		if(!setEditable) {
			Clear();
				for ( int i = 0; i < cols.length; i++ ) {
					cols[i].editable	= false ;	// editavel?
				}
		}else {
			for ( int i = 0; i < cols.length; i++ ) {
				cols[i].editable	=	colsEditable[i];	// editavel?
			}		
		}
		// After the flags change, the handler's editing is stopped and the JTable repainted.
		handler.garbage_stop_editing();
		handler.j.repaint();
	}
	
	boolean[] colsEditable;
	Frame_Params P;
}
