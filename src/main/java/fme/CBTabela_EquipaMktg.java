/*
 * Edits the marketing, promotion and export team table of an IdProm_3 page, either for the main
 * beneficiary (tab_index 0) or for another beneficiary. Each id column (area, nivel) is paired
 * with a description column, and on_update keeps each pair in step through CTabelas lookups.
 * numerar(0) is called after every update and every deletion. validar checks row completeness,
 * then validates the related tables of the same beneficiary into the same error group, taking
 * either the main CBData instances or entry tab_index - 1 of the ListaOutrosBenef lists.
 */
package fme;

class CBTabela_EquipaMktg extends CBTabela {
	public String getPagina() { return CBData.getPagina("IdProm_3", "IdProm_3_N", CBData.ListaOutrosBenef, tab_index); }
	/**
	 * 0 means the main instance; a value n above 0 makes validar use element n - 1 of each
	 * ListaOutrosBenef list, so that element must exist.
	 */
	int tab_index = 0;
	CBTabela_EquipaMktg() {
		super();

		P = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
		if ( P == null ) return;
		initialize();
	}
	
	/**
	 * Used for additional pages: the frame is given directly and initialize always runs, so p must
	 * not be null.
	 */
	CBTabela_EquipaMktg(Frame_IdProm_3 p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}
	
	
	void initialize() {
		// Registers this table on the frame as its cbd_equipa.
		P.cbd_equipa = this;
		tag = "EquipaMktg";
		started = true;
		
		cols = new CHTabColModel[] {
			new CHTabColModel("n_ordem", "Nº", true, false, true, new CFType_Int()),
			new CHTabColModel("area", "Área Funcional (id)", true, true, false, null),
			new CHTabColModel("area_d", "Área Funcional", false, true, true, null),
			new CHTabColModel("nivel", "Nível de Habilitações (id)", true, true, false, null),
			new CHTabColModel("nivel_d", "<html>Nível de<br>Habilitações</html>", false, true, true, null),
			new CHTabColModel("n_pessoas", "Nº Pessoas", true, true, true, new CFType_Int()),
			};
		init_dados(5);
    	
		init_handler(P.getJTable_EquipaMktg());
		P.getJTable_EquipaMktg().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_EquipaMktg().getWidth() - 17;
				
		handler.set_col_text(0, 0.092, "C");
		handler.set_col_comboS(2, 0.43, null, CTabelas.AreasFunc,1,0);
		handler.set_col_comboS(4, 0.32, "C", CTabelas.NiveisQual,1,140);
		handler.set_col_text(5, 0.16, "C");
	}
		
	void on_update(String colname, int nRow, String v) {
		// Picking a description writes the matching id (lookup from column 1 to 0), and setting an
		// id writes its description (column 0 to 1). An empty value clears the partner column.
		if ( colname.equals("area_d") ) {
			String area = "";
			if ( v.length() > 0 ) area = CTabelas.AreasFunc.lookup(1, v, 0);
			setColValue("area", nRow, area);
		}
		if ( colname.equals("area") ) {
			String area_d = "";
			if ( v.length() > 0 ) area_d = CTabelas.AreasFunc.lookup(0, v, 1);
			setColValue("area_d", nRow, area_d);
		}
		if ( colname.equals("nivel_d") ) {
			String nivel = "";
			if ( v.length() > 0 ) nivel = CTabelas.NiveisQual.lookup(1, v, 0);
			setColValue("nivel", nRow, nivel);
		}
		if ( colname.equals("nivel") ) {
			String nivel_d = "";
			if ( v.length() > 0 ) nivel_d = CTabelas.NiveisQual.lookup(0, v, 1);
			setColValue("nivel_d", nRow, nivel_d);
		}
		numerar(0);
	}
	
	/**
	 * When the area or nivel id is written, the matching description is added as its own element;
	 * other tags add nothing.
	 */
	String on_xml(String tag, int row, String v) {
		String s = "";
		if ( tag.equals("area") ) {
			s += _lib.xml_encode("area_d", getColValue("area_d", row));
		}
		if ( tag.equals("nivel") ) {
			s += _lib.xml_encode("nivel_d", getColValue("nivel_d", row));
		}
		return s;
	}
	
	boolean on_del_row() {
		boolean res = super.on_del_row(false);
		numerar(0);
		return res;
	}
	
	CHValid_Grp validar(CHValid_Grp err_list, String ent) {
		String mask;
		String titulo = "Aspetos Relevantes relacionados com a Comercialização e Promoção de Vinhos";
		// ent is appended so errors from different beneficiaries carry distinct titles.
		if ( ent.length() > 0 ) titulo += ent;
		String tabela = "Composição da equipa Marketing, Promoção e Exportação";
		if ( err_list == null ) err_list = new CHValid_Grp(this, titulo);
		if ( ! isEmpty() ) {
			for ( int j = 0; j < dados.size(); j++ ) {
					// One mask character per column: R at positions 2, 4 and 5 requires area_d,
					// nivel_d and n_pessoas, while n_ordem and the id columns are not checked.
					mask = "--R-RR";
				TabError[] e = isIncompletAll(j, mask);
				for ( int ii = 0; e != null && ii < e.length; ii++ ) {
					err_list.add_msg(new CHValid_Msg(e[ii], e[ii].msg(tabela + " - Linha %L incompleta: %T - %o")));
				}
			}

		}
		else {
			err_list.add_msg(erro_lista_vazia(tabela + " - "));
		}
		// The related tables report into this same err_list, so a single call validates the whole
		// group.
		if ( tab_index == 0 ) {
				CBData.RHDiretos.validar(err_list);
				CBData.RHTotal.validar(err_list);
				CBData.Promocao.validar(err_list);
				CBData.ApoiosFin.validar(err_list);
				CBData.ApoiosCurso.validar(err_list);
				CBData.TipoAccoes.validar(err_list);
				CBData.Premios.validar(err_list);
		} else {
			CBData.ListaOutrosBenef.Lista_RHDiretos.elementAt(tab_index - 1).validar(err_list);
			CBData.ListaOutrosBenef.Lista_RHTotal.elementAt(tab_index - 1).validar(err_list);
			CBData.ListaOutrosBenef.Lista_Promocao.elementAt(tab_index - 1).validar(err_list);
			CBData.ListaOutrosBenef.Lista_ApoiosFin.elementAt(tab_index - 1).validar(err_list);
			CBData.ListaOutrosBenef.Lista_ApoiosCurso.elementAt(tab_index - 1).validar(err_list);
			CBData.ListaOutrosBenef.Lista_TipoAccoes.elementAt(tab_index - 1).validar(err_list);
			CBData.ListaOutrosBenef.Lista_Premios.elementAt(tab_index - 1).validar(err_list);
		}
		return err_list;
	}
	
	Frame_IdProm_3 P;
}
