/*
 * Fills a fixed table of thirty DOP wine regions on the IdProm_2 page, where the user enters a
 * yearly volume for each region and checks the ones to promote. Construction binds the table to
 * the page's JTable, scroll pane and grouped header, and registers the table on the frame. Editing
 * a volume makes the frame's cbr_promhist recompute its production total. Validation reports
 * incomplete rows, and for each checked row it sets the pma or outro flag on cbr_promhist.
 */
package fme;

class CBTabela_ProdReg_DOP extends CBTabela {
	Frame_IdProm_2 P;

	@Override
	public String getPagina() {
		return CBData.getPagina("IdProm_2","IdProm_2_N",CBData.ListaOutrosBenef,tab_index);
	}

	int tab_index=0;

	CBTabela_ProdReg_DOP () {
		// Looks up the page by name; if it is not registered, the constructor returns before
		// initialize(), so the table gets no columns, data or frame binding.
		P = (Frame_IdProm_2) fmeFrame.Paginas.getPage("IdProm_2");
		if (P==null) return;
		initialize();
	}

	CBTabela_ProdReg_DOP (Frame_IdProm_2 p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag="ProdRegDOP";
		// Registers this instance on the frame so other code reaching the frame through
		// cbt_prod_dop finds this table.
		P.cbt_prod_dop = this;
		started=true;
		cols = new CHTabColModel[4];
		int c=0;
		cols[c++] = new CHTabColModel("codigo_dop","id",true,false,false,null);
		cols[c++] = new CHTabColModel("regiao_dop","Região DOP",2,false,true,null);
		cols[c++] = new CHTabColModel("volume_dop","Volume DOP",true,true,true,new CFType_Valor0());
		cols[c++] = new CHTabColModel("vinhos_dop","Vinhos DOP",true,true,true,null);

		init_dados(30);

		init_handler(P.getJTable_ProdReg_DOP());
		P.getJTable_ProdReg_DOP().addKeyListener(new TableKeyListener(this));
		// Column widths below are fractions of this width: 0.45 + 0.3 + 0.25 = 1.0, spread over
		// columns 1 to 3, so the id column 0 gets no share here.
		handler.width = P.getJScrollPane_ProdReg_DOP().getWidth()-2;
		c=1;
		handler.set_col_text(c++,0.45,null);
		handler.set_col_text(c++,0.3,"R");
		handler.set_col_check(c++,0.25);

		ui = new GroupableTableHeaderUI();
		ui.setH(2,P.getJTable_ProdReg_DOP());
		ui.add_col(0,0,2,1,"Produtos representados / comercializados / produzidos");
		ui.add_col(0,1,1,1,"Vinhos DOP");
		ui.add_col(1,1,1,1,"Volume Anual (l)");
		ui.add_col(2,0,1,2,html("Produtos a|promover nos|mercados alvo"));
		P.getJTable_ProdReg_DOP().getTableHeader().setUI(ui);
		
		keyCol=0;

		// each entry is "code|region"
		String [] build = new String[df_nlines];
				build[0]="01|Vinho Verde";
				build[1]="02|Trás-os-Montes";
				build[2]="03|Douro";
				build[3]="P1|Porto";
				build[4]="04|Távora-Varosa";
				build[5]="05|Bairrada";
				build[6]="06|Beira Interior";
				build[7]="07|Dão";
				build[8]="08|Lafões";
				build[9]="09|Arruda";
				build[10]="10|Alenquer";
				build[11]="11|Bucelas";
				build[12]="12|Carcavelos";
				build[13]="13|Colares";
				build[14]="14|Encostas d'Aire";
				build[15]="15|Óbidos";
				build[16]="16|Torres Vedras";
				build[17]="17|DoTejo";
				build[18]="18|Setúbal";
				build[19]="19|Palmela";
				build[20]="20|Alentejo";
				build[21]="21|Lagoa";
				build[22]="22|Lagos";
				build[23]="23|Portimão";
				build[24]="24|Tavira";
				build[25]="M1|Madeira";
				build[26]="M2|Madeirense";
				build[27]="A1|Pico";
				build[28]="A2|Graciosa";
				build[29]="A3|Biscoitos";
				
		for (int i=0; i<df_nlines; i++) {
			// A limit of -1 keeps trailing empty fields, so an entry such as "01|" still yields
			// two elements and f[1] is defined.
			String f[] = build[i].split("\\|",-1);
			dados.elementAt(i)[0] = f[0];
			dados.elementAt(i)[1] = f[1];
		}
	}
	
	void on_update(String colname,int nRow,String v) {
		// Only volume edits matter here, because the frame's production total is built from the
		// volume column.
		if (colname.equals("volume_dop")) P.cbr_promhist.total_prod_reg();
	}
	
	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo = "Produtos e Regiões onde atua - ";
		if (err_list==null) err_list = new CHValid_Grp(this,titulo);

		StringBuffer mask;

		int c = getColIndex("codigo_dop");
		int r = getColIndex("regiao_dop");
		int p = getColIndex("vinhos_dop");

		for (int j=0; j<dados.size(); j++) {
			if (isRowEmpty(j)) continue;

			// Strips markup from the region label for the message: "Terras<br>da Beira" becomes
			// "Terras da Beira", and any other tag is removed.
			String regiao = getColValue(r,j).replaceAll("<br.*?>"," ").replaceAll("<.*?>","");

			// The mask has one character per column, with R at the third position, the volume
			// column.
			mask = new StringBuffer("--R-");
			TabError []e = isIncompletAll(j,mask.toString());
			for (int ii=0; e!=null && ii<e.length; ii++)
				err_list.add_msg( new CHValid_Msg(this,e[ii], e[ii].msg(titulo+regiao+": %T - %o") ) );

			// codes starting with P, M or A mark Porto, Madeira and Azores products
			if (getColValue(p,j).equals("1")) {
				// The pattern matches only two-character codes, so "P1" or "M2" sets pma and "05"
				// sets outro; neither flag is ever cleared here, so the flags add up across calls.
				if (getColValue(c,j).matches("(P|M|A).")) P.cbr_promhist.pma = true;
				else P.cbr_promhist.outro = true;
			}
		}
		return err_list;
	}

}
