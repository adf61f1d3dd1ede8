/*
 * Holds a five-row table of direct staff: number of people, whether they are existing or to be
 * hired, and target market. Codes and descriptions are kept as separate column pairs, and the
 * combo boxes edit the descriptions. on_update keeps each pair in step through lookups in
 * CTabelas. Validation rejects an empty table and checks each filled row.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_RHDiretos extends CBTabela {
	Frame_IdProm_3 P;

	@Override
	public String getPagina() {
		return CBData.getPagina("IdProm_3","IdProm_3_N",CBData.ListaOutrosBenef,tab_index);
	}

	int tab_index=0;

	CBTabela_RHDiretos () {
		P = (Frame_IdProm_3) fmeFrame.Paginas.getPage("IdProm_3");
		if (P==null) return;
		initialize();
	}

	CBTabela_RHDiretos (Frame_IdProm_3 p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag="RHDiretos";
		started=true;
		cols = new CHTabColModel[5];
		int c=0;
		cols[c++] = new CHTabColModel("n_pessoas","Nº Pessoas",true,true,true,new CFType_Int());
		cols[c++] = new CHTabColModel("recH","Existentes/A contratar (id)",true,true,false,null);
		cols[c++] = new CHTabColModel("recH_d","Existentes/A contratar",false,true,true,null);
		cols[c++] = new CHTabColModel("mercado","Mercado (id)",true,true,false,null);
		cols[c++] = new CHTabColModel("mercado_d","Mercado",false,true,true,null);

		init_dados(5);

		init_handler(P.getJTable_RHDiretos());
		P.getJTable_RHDiretos().addKeyListener(new TableKeyListener(this));
		// The scroll pane width is reduced by 17 here, compared with 2 in the sibling tables.
		handler.width = P.getJScrollPane_RHDiretos().getWidth()-17;
		c=0;
		handler.set_col_text(c++,0.262,"C");
		// Combos are placed on the description columns 2 and 4; the code columns 1 and 3 get no
		// width here and are filled by on_update.
		handler.set_col_comboS(2,0.32,null,CTabelas.Recursos, 1,124);
		mercados = handler.set_col_comboS(4,0.42,null,CTabelas.Mercados, 1,160);

		// Keeps the market combo tied to the Mercados table through a listener, so the field holds
		// the combo for that registration.
		CTabelas.Mercados.registerTabelaListener(new TabelaListener(this,mercados));

	}

	JComboBox mercados;

	@Override
	void on_update(String colname,int nRow,String v) {
		// keep id and description columns in sync
		if (colname.equals("recH_d")) {
			String recH="";
			// lookup(1,v,0) searches description column 1 for v and returns code column 0; an
			// empty value clears the code without a lookup.
			if (v.length()>0) recH = CTabelas.Recursos.lookup(1,v,0);
			setColValue("recH",nRow,recH);
		}
		if (colname.equals("recH")) {
			String recH_d="";
			// The reverse direction: code column 0 to description column 1, so rows loaded by code
			// get their description shown.
			if (v.length()>0) recH_d = CTabelas.Recursos.lookup(0,v,1);
			setColValue("recH_d",nRow,recH_d);
		}
		if (colname.equals("mercado_d")) {
			String mercado="";
			if (v.length()>0) mercado = CTabelas.Mercados.lookup(1,v,0);
			setColValue("mercado",nRow,mercado);
		}
		if (colname.equals("mercado")) {
			String mercado_d="";
			if (v.length()>0) mercado_d = CTabelas.Mercados.lookup(0,v,1);
			setColValue("mercado_d",nRow,mercado_d);
		}
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo = "Recursos Humanos Diretos";

		if (err_list==null) err_list = new CHValid_Grp(this,titulo);
		StringBuffer mask;

		// An empty table yields a single empty-list error and no row checks.
		if (isEmpty()) {
			err_list.add_msg(erro_lista_vazia(titulo+" - "));
			return err_list;
		}

		for (int j=0; j<dados.size(); j++) {
			if (isRowEmpty(j)) continue;

			// R falls on positions 0, 2 and 4: the staff count and the two description columns.
			mask = new StringBuffer("R-R-R");
			TabError []e = isIncompletAll(j,mask.toString());
			for (int ii=0; e!=null && ii<e.length; ii++)
				err_list.add_msg( new CHValid_Msg(this,e[ii], e[ii].msg(titulo+" - "+getColValue("mercado_d", j)+": %T - %o") ) );
		}
		return err_list;
	}

}
