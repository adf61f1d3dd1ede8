/*
 * Same design as the DOP table, for the fourteen IGP wine regions on the IdProm_2 page. The table
 * registers itself on the frame as cbt_prod_igp, and a volume edit refreshes the frame's
 * production total. Validation lists incomplete rows and sets cbr_promhist's pma or outro flag for
 * each checked row.
 */
package fme;

class CBTabela_ProdReg_IGP extends CBTabela {
	Frame_IdProm_2 P;

	@Override
	public String getPagina() {
		return CBData.getPagina("IdProm_2","IdProm_2_N",CBData.ListaOutrosBenef,tab_index);
	}

	int tab_index=0;

	CBTabela_ProdReg_IGP () {
		// When no IdProm_2 page exists the constructor stops here, leaving the table uninitialized
		// and unattached to any frame.
		P = (Frame_IdProm_2) fmeFrame.Paginas.getPage("IdProm_2");
		if (P==null) return;
		initialize();
	}

	CBTabela_ProdReg_IGP (Frame_IdProm_2 p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag="ProdRegIGP";
		// Registers this instance on the frame as cbt_prod_igp.
		P.cbt_prod_igp = this;

		started=true;
		cols = new CHTabColModel[4];
		int c=0;
		cols[c++] = new CHTabColModel("codigo_igp","id",true,false,false,null);
		cols[c++] = new CHTabColModel("regiao_igp","Região IGP",2,false,true,null);
		cols[c++] = new CHTabColModel("volume_igp","Volume IGP",true,true,true,new CFType_Valor0());
		cols[c++] = new CHTabColModel("vinhos_igp","Vinhos IGP",true,true,true,null);

		init_dados(14);

		init_handler(P.getJTable_ProdReg_IGP());
		P.getJTable_ProdReg_IGP().addKeyListener(new TableKeyListener(this));
		// The three fractions below (0.45, 0.3, 0.25) add up to 1.0 of this width and apply to
		// columns 1 to 3 only.
		handler.width = P.getJScrollPane_ProdReg_IGP().getWidth()-2;
		c=1;
		handler.set_col_text(c++,0.45,null);
		handler.set_col_text(c++,0.3,"R");
		handler.set_col_check(c++,0.25);

		ui = new GroupableTableHeaderUI();
		ui.setH(2,P.getJTable_ProdReg_IGP());
		ui.add_col(0,0,2,1,"Produtos representados / comercializados / produzidos");
		ui.add_col(0,1,1,1,"Vinhos IGP");
		ui.add_col(1,1,1,1,"Volume Anual (l)");
		ui.add_col(2,0,1,2,html("Produtos a|promover nos|mercados alvo"));
		P.getJTable_ProdReg_IGP().getTableHeader().setUI(ui);

		keyCol=0;

		// each entry is "code|region"
		String [] build = new String[df_nlines];

		build[0]="51|Minho";
		build[1]="52|Transmontano";
		build[2]="53|Duriense";
		build[3]="54|Terras de Cister";
		build[4]="55|Beira Atlântico";
		build[5]="56|Terras da Beira";
		build[6]="57|Terras do Dão";
		build[7]="58|Lisboa";
		build[8]="59|Tejo";
		build[9]="60|Península de Setúbal";
		build[10]="61|Alentejano";
		build[11]="62|Algarve";
		build[12]="M3|Terras Madeirense";
		build[13]="A4|Açores";
		
		
		for (int i=0; i<df_nlines; i++) {
			// The limit of -1 keeps a trailing empty region name as f[1] instead of dropping it.
			String f[] = build[i].split("\\|",-1);
			dados.elementAt(i)[0] = f[0];
			dados.elementAt(i)[1] = f[1];
		}
	}

	void on_update(String colname,int nRow,String v) {
		// The total kept by cbr_promhist depends on this volume column, so it is recomputed after
		// each volume edit.
		if (colname.equals("volume_igp")) P.cbr_promhist.total_prod_reg();
	}
	
	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo = "Produtos e Regiões onde atua - ";
		if (err_list==null) err_list = new CHValid_Grp(this,titulo);

		StringBuffer mask;

		int c = getColIndex("codigo_igp");
		int r = getColIndex("regiao_igp");
		int p = getColIndex("vinhos_igp");

		for (int j=0; j<dados.size(); j++) {
			if (isRowEmpty(j)) continue;

			// Replaces line-break tags with spaces, then drops any remaining tag, so the error
			// title shows plain region text.
			String regiao = getColValue(r,j).replaceAll("<br.*?>"," ").replaceAll("<.*?>","");

			mask = new StringBuffer("--R-");
			TabError []e = isIncompletAll(j,mask.toString());
			for (int ii=0; e!=null && ii<e.length; ii++)
				err_list.add_msg( new CHValid_Msg(this,e[ii], e[ii].msg(titulo+regiao+": %T - %o") ) );

			// codes starting with P, M or A mark Porto, Madeira and Azores products
			if (getColValue(p,j).equals("1")) {
				// "M3" and "A4" are the only codes here that match the two-character pattern and
				// set pma; every other checked code sets outro.
				if (getColValue(c,j).matches("(P|M|A).")) P.cbr_promhist.pma = true;
				else P.cbr_promhist.outro = true;
			}
		}
		return err_list;
	}

}
