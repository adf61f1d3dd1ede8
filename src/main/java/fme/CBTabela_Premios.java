/*
 * Keeps the table of international prizes and references on the IdProm_3 page, or, through the
 * two-argument constructor, a copy selected by tab_index; its columns are order number, year and
 * designation. The Nº column is renumbered after every change and every delete. validar reports
 * incomplete rows and years after the ano_cand parameter, and it skips all checks while the prize
 * panel is hidden.
 */
package fme;

class CBTabela_Premios extends CBTabela {
	@Override
	public String getPagina() { return CBData.getPagina("IdProm_3", "IdProm_3_N", CBData.ListaOutrosBenef, tab_index); }

	int tab_index=0;
	Frame_IdProm_3 P;
	/* ************************** */
	/* Constructor               */
	/* ************************** */
	CBTabela_Premios() {
		P=(Frame_IdProm_3) fmeFrame.Paginas.getPage("IdProm_3");
		if (P==null) return;
		initialize();
	}
	CBTabela_Premios(Frame_IdProm_3 p,int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}
	
	void initialize() {
		P.cbd_premios=this;
		tag="Premios";
		started=true;
		cols=new CHTabColModel[3];
		cols[0]=new CHTabColModel("n_ordem",    "Nº",                           true,  false, true,  null);
		cols[1]=new CHTabColModel("ano",        "Ano",                         true, true,  true, new CFType_Ano());
		cols[2]=new CHTabColModel("design",     "Designação",                 true, true,  true, null);

		// Starts with 6 rows, like the other tables here that call init_dados(6).
		init_dados(6);
		init_handler(P.getJTable_Premios());
		P.getJTable_Premios().addKeyListener(new TableKeyListener(this));
		handler.width=P.getJScrollPane_Premios().getWidth()-17;
		
		handler.set_col(0,0.06,"C");
		handler.set_col_text(1,0.100,"C"); // ano    
		handler.set_col_text(2,0.840,null);                     // design 
	}

	void on_update(String colname, int nRow, String v) {
		numerar(0);
	}
	/* ****************************************************************************************** */
	/* event on row delete                                                                             */
	/* ****************************************************************************************** */
	boolean on_del_row() {
		boolean res=on_del_row(false);
		numerar(0);
		return res;
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo="Prémios/referências de importância internacional";
		if (err_list==null) err_list=new CHValid_Grp(this,titulo);
		// A hidden panel means no row is checked, and the group is returned unchanged.
		if (!P.getJPanel_Premios().isVisible()) return err_list;

			for (int j=0;j<dados.size() ;j++){
				if (!isRowEmpty(j))	{
					// Both year and designation are required in a filled row; the Nº column is
					// skipped.
					String mask="-RR";
					TabError[] e=isIncompletAll(j,mask);          
					for (int ii=0;e!=null && ii<e.length;ii++) {
						err_list.add_msg(new CHValid_Msg (this, e[ii], e[ii].msg(titulo +" - Linha %L incompleta: %T - %o")));
					}
					// Years are compared as strings with the ano_cand parameter, which follows
					// numeric order only when both have the same number of digits. An empty year
					// compares lower and passes, and the incomplete-row check reports it instead.
					if (getColValue("ano",j).compareTo(CBData.Params.getByName("ano_cand").v)>0)
						err_list.add_msg(new CHValid_Msg (this,titulo +" - Linha "+(j+1) + ": Ano posterior ao Ano de Referência",j,getColIndex("ano")));
				}
			}
		
		return err_list;
	} // FIM DE validar

}
