/*
 * Builds and maintains a fixed 36-row, 22-column market table: four product blocks (DOP, IGP, CST,
 * VIN), a grand total, totals by market, and a services block, each with value, volume, percentage
 * and average-price figures for three years. initialize sets up the column models, the two-level
 * header, which rows are read-only, the fixed row labels and the row-sum formulas, and then
 * registers the table with the candidate-year parameter. on_external_update relabels the year
 * headers and column names from that parameter. on_update recomputes the percentage and
 * average-price cells for a year whenever a value or volume cell in that year changes.
 */
package fme;

class CBTabela_Mercados extends CBTabela 
{

	/**
	 * Page that supplies the JTable and scroll pane. initialize dereferences it, so it must be
	 * non-null before initialize runs.
	 */
	Frame_IdProm_6 pag;
	
	/**
	 * Passes tab_index through, so instances built with different indexes on the same page resolve
	 * to different page entries.
	 */
	@Override
	public String getPagina() {
		return CBData.getPagina("IdProm_6", "IdProm_6_N", CBData.ListaOutrosBenef, tab_index);
	}
	
	/**
	 * Stays 0 for the no-argument constructor; only the two-argument constructor sets it.
	 */
	int tab_index = 0;
	/**
	 * Looks up the page itself and uses tab index 0.
	 */
	CBTabela_Mercados()
	{
		pag = (Frame_IdProm_6)fmeFrame.Paginas.getPage("IdProm_6");
		// Without the page nothing is set up, so columns, rows and the started flag are left as
		// the superclass leaves them.
		if(pag == null)
			return;
				
		initialize();

	}

	/**
	 * Used when the caller already holds the page and needs a specific tab index.
	 */
	CBTabela_Mercados(Frame_IdProm_6 page, int index){
		pag = page;
		this.tab_index = index;
		
		initialize();		
	}
	
	/**
	 * Must run once per instance after pag is set. The order matters: init_dados and init_handler
	 * come before the header, the row flags and the cell values that use them.
	 */
	void initialize(){
		tag="Mercados";
		started = true;
		// Columns 0–6 hold ids and labels (id, product type, market and mode, each as an id column
		// plus a text column). Columns 7–21 are three year groups of five columns each.
		cols = new CHTabColModel[22];
		cols[0] = new CHTabColModel("id",			"Id",true,false,false,null);
		cols[1] = new CHTabColModel("tipo_prod",    "Tipo de Produto (id)",true,false,false,null);
		cols[2] = new CHTabColModel("tipo_prod_d",  "Tipo de Produto",false,false,false,null);
		cols[3] = new CHTabColModel("pais",    		"Mercado Alvo (id)",true,false,false,null);
		cols[4] = new CHTabColModel("pais_d",  		"Mercado Alvo",false,false,false,null);
		cols[5] = new CHTabColModel("modo",    		"Modo (id)",true,false,false,null);
		cols[6] = new CHTabColModel("modo_d",  		"Modo",false,false,false,null);

		// Each year group repeats the same pattern at offsets 0–4: value, % of value, volume, % of
		// volume, average price. on_update finds the partner columns by these tag prefixes plus
		// the shared "_pN" suffix.
		cols[7] = new CHTabColModel("valor_p3","Ano -3 (Valor)",true,true,true,new CFType_Valor0());
		cols[8] = new CHTabColModel("perc_valor_p3","Ano -3 (% Valor)",true,false,true,new CFType_Int0());
		cols[9] = new CHTabColModel("vol_p3","Ano -3 (Volume)",true,true,true,new CFType_Valor0());
		cols[10] = new CHTabColModel("perc_vol_p3","Ano -3 (% Volume)",true,false,true,new CFType_Int0());
		cols[11] = new CHTabColModel("prec_med_p3","Ano -3 (Preço Médio)",true,false,true,new CFType_Valor0());
		
		cols[12] = new CHTabColModel("valor_p2","Ano -2 (Valor)",true,true,true,new CFType_Valor0());
		cols[13] = new CHTabColModel("perc_valor_p2","Ano -2 (% Valor)",true,false,true,new CFType_Int0());
		cols[14] = new CHTabColModel("vol_p2","Ano -2 (Volume)",true,true,true,new CFType_Valor0());
		cols[15] = new CHTabColModel("perc_vol_p2","Ano -2 (% Volume)",true,false,true,new CFType_Int0());
		cols[16] = new CHTabColModel("prec_med_p2","Ano -2 (Preço Médio)",true,false,true,new CFType_Valor0());
		
		cols[17] = new CHTabColModel("valor_p1","Ano -1 (Valor)",true,true,true,new CFType_Valor0());
		cols[18] = new CHTabColModel("perc_valor_p1","Ano -1 (% Valor)",true,false,true,new CFType_Int0());
		cols[19] = new CHTabColModel("vol_p1","Ano -1 (Volume)",true,true,true,new CFType_Valor0());
		cols[20] = new CHTabColModel("perc_vol_p1","Ano -1 (% Volume)",true,false,true,new CFType_Int0());
		cols[21] = new CHTabColModel("prec_med_p1","Ano -1 (Preço Médio)",true,false,true,new CFType_Valor0());

		// 36 rows, matching indexes 0–35 filled below.
		init_dados(36);
		
		init_handler(new CHTabQuadro(),pag.getJTable_Mercados());
		pag.getJTable_Mercados().addKeyListener(new TableKeyListener(this));
		handler.width = pag.getJScrollPane_Mercados().getWidth()-17;
		
		// Two header levels. Level 0 has one 5-wide group per year; level 1 labels each of the 15
		// figure columns, numbered 0–14.
		ui = new GroupableTableHeaderUI();
		ui.setH(2,pag.getJTable_Mercados());
		ui.add_col(0,0,5,1,"Ano -3");
		ui.add_col(0,1,1,1,"Valor (€)");
		ui.add_col(1,1,1,1,"%");
		ui.add_col(2,1,1,1,"Volume (l)");
		ui.add_col(3,1,1,1,"%");
		ui.add_col(4,1,1,1,"Preço Médio");
		ui.add_col(5,0,5,1,"Ano -2");
		ui.add_col(5,1,1,1,"Valor (€)");
		ui.add_col(6,1,1,1,"%");
		ui.add_col(7,1,1,1,"Volume (l)");
		ui.add_col(8,1,1,1,"%");
		ui.add_col(9,1,1,1,"Preço Médio");
		ui.add_col(10,0,5,1,"Ano -1");
		ui.add_col(10,1,1,1,"Valor (€)");
		ui.add_col(11,1,1,1,"%");
		ui.add_col(12,1,1,1,"Volume (l)");
		ui.add_col(13,1,1,1,"%");
		ui.add_col(14,1,1,1,"Preço Médio");
		
		pag.getJTable_Mercados().getTableHeader().setUI(ui);
		
		// Only the value and volume columns (7, 9, 12, 14, 17, 19) are left without
		// disable_row_calc. The percentage and average-price columns are instead derived row by
		// row in on_update.
		cols[0].disable_row_calc = true;
		cols[1].disable_row_calc = true;
		cols[2].disable_row_calc = true;
		cols[3].disable_row_calc = true;
		cols[4].disable_row_calc = true;
		cols[5].disable_row_calc = true;
		cols[6].disable_row_calc = true;
		cols[8].disable_row_calc = true;
		cols[10].disable_row_calc = true;
		cols[11].disable_row_calc = true;
		cols[13].disable_row_calc = true;
		cols[15].disable_row_calc = true;
		cols[16].disable_row_calc = true;
		cols[18].disable_row_calc = true;
		cols[20].disable_row_calc = true;
		
		cols[21].disable_row_calc = true;
		
		((CHTabQuadro)handler).start_rows();
		((CHTabQuadro)handler).row_editable[6] = false;
		((CHTabQuadro)handler).row_editable[13] = false;
		((CHTabQuadro)handler).row_editable[20] = false;
		((CHTabQuadro)handler).row_editable[27] = false;
		((CHTabQuadro)handler).row_editable[28] = false;
		((CHTabQuadro)handler).row_editable[29] = false;
		((CHTabQuadro)handler).row_editable[30] = false;
		((CHTabQuadro)handler).row_editable[31] = false;
		((CHTabQuadro)handler).row_editable[35] = false;

		// The rows marked non-editable just above (6, 13, 20, 27, 28, 29, 30, 31, 35) are exactly
		// the rows that get a row_autocalc formula below, so every summed row is read-only. Row
		// layout: 0–27 are four blocks of seven rows (PT, UE and P3 markets, each as gr then ac,
		// then a block subtotal); 28 is the total; 29–31 are totals per market; 32–34 are services
		// per market; 35 is the services subtotal.
		keyCol = 0;
		

		// ID
		dados.elementAt(0)[0] = "dop_pt_gr";
		// Ids combine a block prefix, a market and a mode, e.g. "dop_ue_gr". on_update treats any
		// id starting with "srv_" as a service row.
		dados.elementAt(1)[0] = "dop_pt_ac";
		dados.elementAt(2)[0] = "dop_ue_gr";
		dados.elementAt(3)[0] = "dop_ue_ac";		
		dados.elementAt(4)[0] = "dop_p3_gr";
		dados.elementAt(5)[0] = "dop_p3_ac";
		dados.elementAt(6)[0] = "dop_tt";
		
		dados.elementAt(7)[0] = "igp_pt_gr";
		dados.elementAt(8)[0] = "igp_pt_ac";
		dados.elementAt(9)[0] = "igp_ue_gr";
		dados.elementAt(10)[0] = "igp_ue_ac";		
		dados.elementAt(11)[0] = "igp_p3_gr";
		dados.elementAt(12)[0] = "igp_p3_ac";
		dados.elementAt(13)[0] = "igp_tt";
		
		dados.elementAt(14)[0] = "cst_pt_gr";
		dados.elementAt(15)[0] = "cst_pt_ac";
		dados.elementAt(16)[0] = "cst_ue_gr";
		dados.elementAt(17)[0] = "cst_ue_ac";		
		dados.elementAt(18)[0] = "cst_p3_gr";
		dados.elementAt(19)[0] = "cst_p3_ac";
		dados.elementAt(20)[0] = "cst_tt";
		
		dados.elementAt(21)[0] = "vin_pt_gr";
		dados.elementAt(22)[0] = "vin_pt_ac";
		dados.elementAt(23)[0] = "vin_ue_gr";
		dados.elementAt(24)[0] = "vin_ue_ac";		
		dados.elementAt(25)[0] = "vin_p3_gr";
		dados.elementAt(26)[0] = "vin_p3_ac";
		dados.elementAt(27)[0] = "vin_tt";
		
		dados.elementAt(28)[0] = "tt_tt";
		
		dados.elementAt(29)[0] = "tt_pt";
		dados.elementAt(30)[0] = "tt_ue";
		dados.elementAt(31)[0] = "tt_p3";
		
		dados.elementAt(32)[0] = "srv_pt";
		dados.elementAt(33)[0] = "srv_ue";
		dados.elementAt(34)[0] = "srv_p3";
		dados.elementAt(35)[0] = "srv_tt";


		// Coluna 1
		dados.elementAt(0)[1] = "DOP";
		// Product code per row. The total rows 28–31 have no product and get an empty string.
		dados.elementAt(1)[1] = "DOP";
		dados.elementAt(2)[1] = "DOP";
		dados.elementAt(3)[1] = "DOP";		
		dados.elementAt(4)[1] = "DOP";
		dados.elementAt(5)[1] = "DOP";
		dados.elementAt(6)[1] = "DOP";
		
		dados.elementAt(7)[1] = "IGP";
		dados.elementAt(8)[1] = "IGP";
		dados.elementAt(9)[1] = "IGP";
		dados.elementAt(10)[1] = "IGP";		
		dados.elementAt(11)[1] = "IGP";
		dados.elementAt(12)[1] = "IGP";
		dados.elementAt(13)[1] = "IGP";
		
		dados.elementAt(14)[1] = "CST";
		dados.elementAt(15)[1] = "CST";
		dados.elementAt(16)[1] = "CST";
		dados.elementAt(17)[1] = "CST";		
		dados.elementAt(18)[1] = "CST";
		dados.elementAt(19)[1] = "CST";
		dados.elementAt(20)[1] = "CST";
		
		dados.elementAt(21)[1] = "VIN";
		dados.elementAt(22)[1] = "VIN";
		dados.elementAt(23)[1] = "VIN";
		dados.elementAt(24)[1] = "VIN";		
		dados.elementAt(25)[1] = "VIN";
		dados.elementAt(26)[1] = "VIN";
		dados.elementAt(27)[1] = "VIN";
		
		dados.elementAt(28)[1] = "";
		
		dados.elementAt(29)[1] = "";
		dados.elementAt(30)[1] = "";
		dados.elementAt(31)[1] = "";
		
		dados.elementAt(32)[1] = "SRV";
		dados.elementAt(33)[1] = "SRV";
		dados.elementAt(34)[1] = "SRV";
		dados.elementAt(35)[1] = "SRV";		

		// Coluna 2
		dados.elementAt(0)[2] = "DOP";
		// The readable product name appears only on the first row of each block; the other rows
		// stay empty.
		dados.elementAt(1)[2] = "";
		dados.elementAt(2)[2] = "";
		dados.elementAt(3)[2] = "";		
		dados.elementAt(4)[2] = "";
		dados.elementAt(5)[2] = "";
		dados.elementAt(6)[2] = "";
		
		dados.elementAt(7)[2] = "IGP";
		dados.elementAt(8)[2] = "";
		dados.elementAt(9)[2] = "";
		dados.elementAt(10)[2] = "";		
		dados.elementAt(11)[2] = "";
		dados.elementAt(12)[2] = "";
		dados.elementAt(13)[2] = "";
		
		dados.elementAt(14)[2] = "Casta";
		dados.elementAt(15)[2] = "";
		dados.elementAt(16)[2] = "";
		dados.elementAt(17)[2] = "";		
		dados.elementAt(18)[2] = "";
		dados.elementAt(19)[2] = "";
		dados.elementAt(20)[2] = "";
		
		dados.elementAt(21)[2] = "Vinho";
		dados.elementAt(22)[2] = "";
		dados.elementAt(23)[2] = "";
		dados.elementAt(24)[2] = "";		
		dados.elementAt(25)[2] = "";
		dados.elementAt(26)[2] = "";
		dados.elementAt(27)[2] = "";
		
		dados.elementAt(28)[2] = "";
		
		dados.elementAt(29)[2] = "";
		dados.elementAt(30)[2] = "";
		dados.elementAt(31)[2] = "";

		dados.elementAt(32)[2] = "Serviços";
		dados.elementAt(33)[2] = "";
		dados.elementAt(34)[2] = "";
		dados.elementAt(35)[2] = "";

		// Coluna 3
		dados.elementAt(0)[3] = "PT";
		// Market code. Block subtotals, row 28 and row 35 leave it empty, while rows 29–31 carry
		// the market they total.
		dados.elementAt(1)[3] = "PT";
		dados.elementAt(2)[3] = "UE";
		dados.elementAt(3)[3] = "UE";		
		dados.elementAt(4)[3] = "P3";
		dados.elementAt(5)[3] = "P3";
		dados.elementAt(6)[3] = "";
		
		dados.elementAt(7)[3] = "PT";
		dados.elementAt(8)[3] = "PT";
		dados.elementAt(9)[3] = "UE";
		dados.elementAt(10)[3] = "UE";		
		dados.elementAt(11)[3] = "P3";
		dados.elementAt(12)[3] = "P3";
		dados.elementAt(13)[3] = "";
		
		dados.elementAt(14)[3] = "PT";
		dados.elementAt(15)[3] = "PT";
		dados.elementAt(16)[3] = "UE";
		dados.elementAt(17)[3] = "UE";		
		dados.elementAt(18)[3] = "P3";
		dados.elementAt(19)[3] = "P3";
		dados.elementAt(20)[3] = "";
		
		dados.elementAt(21)[3] = "PT";
		dados.elementAt(22)[3] = "PT";
		dados.elementAt(23)[3] = "UE";
		dados.elementAt(24)[3] = "UE";		
		dados.elementAt(25)[3] = "P3";
		dados.elementAt(26)[3] = "P3";
		dados.elementAt(27)[3] = "";
		
		dados.elementAt(28)[3] = "";
		
		dados.elementAt(29)[3] = "PT";
		dados.elementAt(30)[3] = "UE";
		dados.elementAt(31)[3] = "P3";

		dados.elementAt(32)[3] = "PT";
		dados.elementAt(33)[3] = "UE";
		dados.elementAt(34)[3] = "P3";
		dados.elementAt(35)[3] = "";

		// Coluna 4
		dados.elementAt(0)[4] = "Portugal";
		// The market name is written only on the gr row of each pair, so the ac row beneath it
		// shows blank. Summed rows show "Subtotal" or "TOTAL".
		dados.elementAt(1)[4] = "";
		dados.elementAt(2)[4] = "União Europeia";
		dados.elementAt(3)[4] = "";		
		dados.elementAt(4)[4] = "Países Terceiros";
		dados.elementAt(5)[4] = "";
		dados.elementAt(6)[4] = "Subtotal";
		
		dados.elementAt(7)[4] = "Portugal";
		dados.elementAt(8)[4] = "";
		dados.elementAt(9)[4] = "União Europeia";
		dados.elementAt(10)[4] = "";		
		dados.elementAt(11)[4] = "Países Terceiros";
		dados.elementAt(12)[4] = "";
		dados.elementAt(13)[4] = "Subtotal";
		
		dados.elementAt(14)[4] = "Portugal";
		dados.elementAt(15)[4] = "";
		dados.elementAt(16)[4] = "União Europeia";
		dados.elementAt(17)[4] = "";		
		dados.elementAt(18)[4] = "Países Terceiros";
		dados.elementAt(19)[4] = "";
		dados.elementAt(20)[4] = "Subtotal";
		
		dados.elementAt(21)[4] = "Portugal";
		dados.elementAt(22)[4] = "";
		dados.elementAt(23)[4] = "União Europeia";
		dados.elementAt(24)[4] = "";		
		dados.elementAt(25)[4] = "Países Terceiros";
		dados.elementAt(26)[4] = "";
		dados.elementAt(27)[4] = "Subtotal";
		
		dados.elementAt(28)[4] = "TOTAL";
		
		dados.elementAt(29)[4] = "Portugal";
		dados.elementAt(30)[4] = "União Europeia";
		dados.elementAt(31)[4] = "Países Terceiros";

		dados.elementAt(32)[4] = "Portugal";
		dados.elementAt(33)[4] = "União Europeia";
		dados.elementAt(34)[4] = "Países Terceiros";
		dados.elementAt(35)[4] = "Subtotal";

		// Coluna 5
		dados.elementAt(0)[5] = "gr";
		// Mode code, gr or ac. It is empty for every summed row and for all service rows.
		dados.elementAt(1)[5] = "ac";
		dados.elementAt(2)[5] = "gr";
		dados.elementAt(3)[5] = "ac";		
		dados.elementAt(4)[5] = "gr";
		dados.elementAt(5)[5] = "ac";
		dados.elementAt(6)[5] = "";
		
		dados.elementAt(7)[5] = "gr";
		dados.elementAt(8)[5] = "ac";
		dados.elementAt(9)[5] = "gr";
		dados.elementAt(10)[5] = "ac";		
		dados.elementAt(11)[5] = "gr";
		dados.elementAt(12)[5] = "ac";
		dados.elementAt(13)[5] = "";
		
		dados.elementAt(14)[5] = "gr";
		dados.elementAt(15)[5] = "ac";
		dados.elementAt(16)[5] = "gr";
		dados.elementAt(17)[5] = "ac";		
		dados.elementAt(18)[5] = "gr";
		dados.elementAt(19)[5] = "ac";
		dados.elementAt(20)[5] = "";
		
		dados.elementAt(21)[5] = "gr";
		dados.elementAt(22)[5] = "ac";
		dados.elementAt(23)[5] = "gr";
		dados.elementAt(24)[5] = "ac";		
		dados.elementAt(25)[5] = "gr";
		dados.elementAt(26)[5] = "ac";
		dados.elementAt(27)[5] = "";
		
		dados.elementAt(28)[5] = "";
		
		dados.elementAt(29)[5] = "";
		dados.elementAt(30)[5] = "";
		dados.elementAt(31)[5] = "";

		dados.elementAt(32)[5] = "";
		dados.elementAt(33)[5] = "";
		dados.elementAt(34)[5] = "";
		dados.elementAt(35)[5] = "";

		// Coluna 6 - Em texto
		dados.elementAt(0)[6] = "Granel";
		// Text form of the mode code in column 5, using the same empty cells.
		dados.elementAt(1)[6] = "Acond.";
		dados.elementAt(2)[6] = "Granel";
		dados.elementAt(3)[6] = "Acond.";		
		dados.elementAt(4)[6] = "Granel";
		dados.elementAt(5)[6] = "Acond.";
		dados.elementAt(6)[6] = "";
		
		dados.elementAt(7)[6] = "Granel";
		dados.elementAt(8)[6] = "Acond.";
		dados.elementAt(9)[6] = "Granel";
		dados.elementAt(10)[6] = "Acond.";		
		dados.elementAt(11)[6] = "Granel";
		dados.elementAt(12)[6] = "Acond.";
		dados.elementAt(13)[6] = "";
		
		dados.elementAt(14)[6] = "Granel";
		dados.elementAt(15)[6] = "Acond.";
		dados.elementAt(16)[6] = "Granel";
		dados.elementAt(17)[6] = "Acond.";		
		dados.elementAt(18)[6] = "Granel";
		dados.elementAt(19)[6] = "Acond.";
		dados.elementAt(20)[6] = "";
		
		dados.elementAt(21)[6] = "Granel";
		dados.elementAt(22)[6] = "Acond.";
		dados.elementAt(23)[6] = "Granel";
		dados.elementAt(24)[6] = "Acond.";		
		dados.elementAt(25)[6] = "Granel";
		dados.elementAt(26)[6] = "Acond.";
		dados.elementAt(27)[6] = "";
		
		dados.elementAt(28)[6] = "";
		
		dados.elementAt(29)[6] = "";
		dados.elementAt(30)[6] = "";
		dados.elementAt(31)[6] = "";

		dados.elementAt(32)[6] = "";
		dados.elementAt(33)[6] = "";
		dados.elementAt(34)[6] = "";
		dados.elementAt(35)[6] = "";


		// Largura e alinhamento das colunas numéricas
		handler.set_col_text(7, 0.13, "R");
		// Value, volume and price columns get width 0.13 and alignment "R"; percentage columns get
		// 0.08 and "C".
		handler.set_col_text(8, 0.08, "C");
		handler.set_col_text(9, 0.13, "R");
		handler.set_col_text(10, 0.08, "C");
		handler.set_col_text(11, 0.13, "R");
		handler.set_col_text(12, 0.13, "R");
		handler.set_col_text(13, 0.08, "C");
		handler.set_col_text(14, 0.13, "R");
		handler.set_col_text(15, 0.08, "C");
		handler.set_col_text(16, 0.13, "R");
		handler.set_col_text(17, 0.13, "R");
		handler.set_col_text(18, 0.08, "C");
		handler.set_col_text(19, 0.13, "R");
		handler.set_col_text(20, 0.08, "C");
		handler.set_col_text(21, 0.13, "R");

		// Calculos de linhas 
		((CHTabQuadro)handler).row_autocalc[6] = "$soma(+0,+1,+2,+3,+4,+5)";
		((CHTabQuadro)handler).row_autocalc[13] = "$soma(+7,+8,+9,+10,+11,+12)";
		((CHTabQuadro)handler).row_autocalc[20] = "$soma(+14,+15,+16,+17,+18,+19)";
		((CHTabQuadro)handler).row_autocalc[27] = "$soma(+21,+22,+23,+24,+25,+26)";
		((CHTabQuadro)handler).row_autocalc[35] = "$soma(+32,+33,+34)";
		((CHTabQuadro)handler).row_autocalc[28] = "$soma(+0,+1,+2,+3,+4,+5,+7,+8,+9,+10,+11,+12,+14,+15,+16,+17,+18,+19,+21,+22,+23,+24,+25,+26)";
		

		// TOTAIS
		((CHTabQuadro)handler).row_autocalc[29] = "$soma(+0,+1,+7,+8,+14,+15,+21,+22)"; // PT
		((CHTabQuadro)handler).row_autocalc[30] = "$soma(+2,+3,+9,+10,+16,+17,+23,+24)"; // UE
		((CHTabQuadro)handler).row_autocalc[31] = "$soma(+4,+5,+11,+12,+18,+19,+25,+26)"; // P3
		
		
		// The formulas above list absolute row indexes. Each block subtotal sums its six rows; row
		// 35 sums 32–34; row 28 sums the 24 product rows; rows 29–31 sum the gr and ac rows of one
		// market across the four blocks. Service rows are in none of 28–31. The binding ties this
		// table to the "ano_cand" parameter that on_external_update reads.
		CBData.Params.bind_ano_cand_update(this);

	}
	/**
	 * Walks only the figure columns 7–21, so ids and labels survive. Editable cells are blanked,
	 * null cells become "", and on_update runs for every column so the derived percentages and
	 * prices are recomputed from the cleared values.
	 */
	@Override
	void clearRow(int i){
		for (int j=7; j<cols.length; j++){
			if (cols[j].editable)	dados.elementAt(i)[j]="";
			if (dados.elementAt(i)[j]==null)	dados.elementAt(i)[j]="";
			// on_update ignores its third argument and reads the row data again, so the "" passed
			// here has no effect of its own.
			on_update(cols[j].col_tag, i, "");
		}
	}

	
	/**
	 * Rebuilds the header from scratch and renames the figure columns to match the current
	 * candidate year.
	 */
	@Override
	public void on_external_update(String tag){
		// In this class, started is set to true only by initialize, so this skips instances that
		// never built their table.
		if (started==false) return;
		
		ui = new GroupableTableHeaderUI();
		ui.setH(2,pag.getJTable_Mercados());

		// The level-1 labels match the ones set in initialize. The level-0 year groups are added
		// below, once the year is known.
		ui.add_col(0,1,1,1,"Valor (€)");
		ui.add_col(1,1,1,1,"%");
		ui.add_col(2,1,1,1,"Volume (l)");
		ui.add_col(3,1,1,1,"%");
		ui.add_col(4,1,1,1,"Preço Médio");
		ui.add_col(5,1,1,1,"Valor (€)");
		ui.add_col(6,1,1,1,"%");
		ui.add_col(7,1,1,1,"Volume (l)");
		ui.add_col(8,1,1,1,"%");
		ui.add_col(9,1,1,1,"Preço Médio");
		ui.add_col(10,1,1,1,"Valor (€)");
		ui.add_col(11,1,1,1,"%");
		ui.add_col(12,1,1,1,"Volume (l)");
		ui.add_col(13,1,1,1,"%");
		ui.add_col(14,1,1,1,"Preço Médio");
		
		pag.getJTable_Mercados().getTableHeader().setUI(ui);

		// An empty candidate year gives the relative "Ano -N" group labels and column names;
		// otherwise they become absolute years, e.g. 2020 gives 2017, 2018 and 2019.
		if (!CBData.Params.getByName("ano_cand").v.equals("")){
			// The parameter is read as a number and truncated to int before the year offsets are
			// subtracted.
			int ano = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
			ui.add_col(0,0,5,1,(ano-3)+"");			
			cols[7].col_name = (ano-3)+" (Valor)";
			cols[8].col_name = (ano-3)+" (% Valor)";
			cols[9].col_name = (ano-3)+" (Volume)";
			cols[10].col_name = (ano-3)+" (% Volume)";
			cols[11].col_name = (ano-3)+" (Preço Médio)";
			
			ui.add_col(5,0,5,1,(ano-2)+"");			
			cols[12].col_name = (ano-2)+" (Valor)";
			cols[13].col_name = (ano-2)+" (% Valor)";
			cols[14].col_name = (ano-2)+" (Volume)";
			cols[15].col_name = (ano-2)+" (% Volume)";
			cols[16].col_name = (ano-2)+" (Preço Médio)";
			
			ui.add_col(10,0,5,1,(ano-1)+"");			
			cols[17].col_name = (ano-1)+" (Valor)";
			cols[18].col_name = (ano-1)+" (% Valor)";
			cols[19].col_name = (ano-1)+" (Volume)";
			cols[20].col_name = (ano-1)+" (% Volume)";
			cols[21].col_name = (ano-1)+" (Preço Médio)";
		}
		else{
			ui.add_col(0,0,5,1,"Ano -3");
			ui.add_col(5,0,5,1,"Ano -2");
			ui.add_col(10,0,5,1,"Ano -1");
			// Restores the relative prefix and keeps the suffix from " (" onward. For example,
			// k=13 gives (13-7)/5=1, so the prefix is "Ano -2" and " (% Valor)" follows, giving
			// "Ano -2 (% Valor)". This depends on every name in 7–21 containing " (".
			for (int k=7; k<=21; k++)
				cols[k].col_name = "Ano -"+(3-(k-7)/5)+cols[k].col_name.substring(cols[k].col_name.indexOf(" ("));
		}
		// Installs the UI again now that the year-group labels have been added to it.
		pag.getJTable_Mercados().getTableHeader().setUI(ui);
		
	}

	/**
	 * Called for each cell change. Only changes to value or volume columns trigger the
	 * recomputation of that year's percentages and average prices.
	 */
	@Override
	void on_update(String colname, int nRow, String v){
		// Runs before the totals in rows 28 and 35 are read below.
		autocalc2(false,false,8);
		
		// Both percentage columns of a year can change here: perc_valor_pN when a value cell
		// changes, perc_vol_pN when a volume cell changes.
		if (colname.startsWith("valor_") || colname.startsWith("vol_"))
		{
			
			// Denominators for the percentages: row 28 for product and total rows, row 35 for
			// service rows. Both are rounded once before the loop.
			double total = _lib.round(_lib.to_double(getColValue(colname, 28)));
			double totalSrv = _lib.round(_lib.to_double(getColValue(colname, 35)));
			
			for (int i=0; i<dados.size(); i++){
				String cv =getColValue(colname, i);
				// Takes everything from the first underscore, e.g. "vol_p2" gives "_p2". This
				// works because the tags accepted above hold only one underscore.
				String colYear = colname.substring(colname.indexOf("_"));
				String valor = getColValue("valor"+colYear, i);
				String vol = getColValue("vol"+colYear, i);
				
				// Average price is value divided by volume, e.g. 1500 / 600 = 2.5. It is left
				// blank when the volume is empty or 0, or when the value is empty.
				if (vol.equals("") || _lib.to_double(vol) == 0.0) // evita divisão por zero
					setColValue("prec_med"+colYear, i, "");
				else	
					setColValue("prec_med"+colYear, i, valor.equals("")?"":(_lib.to_double(valor) / _lib.to_double(vol))+"");
				
				
				// Services are measured against their own subtotal, so row 35 itself shows 100
				// whenever its own cell is nonzero. Every other row, including subtotals and rows
				// 28–31, is measured against row 28.
				if (getColValue("id",i).startsWith("srv_"))
				{
					if (totalSrv == 0.0 || cv.equals("")) // evita divisão por zero
						setColValue("perc_"+colname, i, "");
					else
					{
						// Rounded to whole percent and stored as an integer string. For example,
						// 250 out of a total of 1000 gives 25.
						int perc = (int)_lib.round_dec(_lib.to_double(cv) /  totalSrv*100.0, 0);
						setColValue("perc_"+colname, i, perc==0?"0":perc+"");
					}
				}else{
					if (total == 0.0 || cv.equals("")) // evita divisão por zero
						setColValue("perc_"+colname, i, "");
					else
					{
						int perc = (int)_lib.round_dec(_lib.to_double(cv) /  total*100.0, 0);
						setColValue("perc_"+colname, i, perc==0?"0":perc+"");
					}
				}
			}
			
			// Repaints once, after every row of the year has been updated.
			handler.j.repaint();
		}
	
	}

	/**
	 * Returns err_list unchanged when given one. Otherwise it creates a group titled with the
	 * fixed text followed directly by Entidade, with no separator inserted. No entries are added
	 * here.
	 */
	CHValid_Grp validar(CHValid_Grp err_list, String Entidade){

		String titulo = "Dados Globais da Comercialização";
		if (Entidade.length()>0)
			titulo += Entidade;

		// A null err_list is the only case that allocates a new group.
		if (err_list == null) err_list = new CHValid_Grp(this, titulo);
		
		return err_list;

	}

}
