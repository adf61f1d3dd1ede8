/*
 * Keeps up to twelve project objectives on Proj_1, each with an objective text, a unit and a
 * numeric target. numerar(0) is called after every update and every deletion. validar reports an
 * empty table and requires all three data columns in every non-empty row.
 */
package fme;

class CBTabela_Indicadores extends CBTabela {
	public String getPagina() { return "Proj_1"; }
	CBTabela_Indicadores() {
		super();
		tag = "Indicadores";
		P = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
		if ( P == null ) return;
		started = true;
		
		cols = new CHTabColModel[] {
    		new CHTabColModel("n_ordem", "Nº", true, false, false, null),
			new CHTabColModel("objetivo", "Objetivos", true, true, true, null),
    		new CHTabColModel("unidade", "Unidade", true, true, true, null),
    		new CHTabColModel("meta_n", "Meta a Atingir", true, true, true, new CFType_Num())
			};

		init_dados(12);

		init_handler(P.getJTable_Indicadores());
		P.getJTable_Indicadores().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_Indicadores().getWidth() - 17;
	
		handler.set_col_text(1, 0.72, null);
		handler.set_col_text(2, 0.12, "C");
		handler.set_col_text(3, 0.16, "R");
	}
	
	void on_update(String colname, int nRow, String v) {
		// numerar(0) runs on every edit, whatever column changed.
		numerar(0);
		return;
	}
	
	boolean on_del_row() {
		boolean res = super.on_del_row(false);
		numerar(0);
		return res;
	}
	
	CHValid_Grp validar(CHValid_Grp err_list) {
		if ( err_list == null ) err_list = new CHValid_Grp(this, "Objetivos do Projeto");
		if ( ! isEmpty() ) {

			StringBuffer mask = new StringBuffer("-RRR");
			for ( int j = 0; j < dados.size(); j++ ) {
				// Blank rows are skipped, so only rows that have been started must be complete.
				if ( ! isRowEmpty(j) ) {
					TabError[] e = isIncompletAll(j, mask.toString());
					for ( int ii = 0; e != null && ii < e.length; ii++ ) {
						err_list.add_msg(new CHValid_Msg(e[ii]));
					}
				}
			}
		}
		else {
			err_list.add_msg(erro_lista_vazia(""));
		}
		return err_list;
	}
	
	Frame_Proj_1 P;
}
