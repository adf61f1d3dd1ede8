/*
 * Builds a preset 36-row table of product, target market and mode entries and binds it to the
 * Mercados_Fixed table of an IdProm_6 frame. A constructor stores the frame and tab index, then
 * initialize defines seven columns, creates the row storage, attaches the handler, a key listener
 * and a custom header UI, sizes the label columns, and fills every cell. Each row pairs an id code
 * with a readable label for product, market and mode, and the row id joins the lower-case codes.
 * getPagina reports this table's page using the same tab index.
 */
package fme;

class CBTabela_MercadosFixed extends
		CBTabela 
{
	/**
	 * Frame that owns the JTable and scroll pane this model fills; initialize dereferences it many
	 * times, so it must be non-null before initialize runs.
	 */
	Frame_IdProm_6 P;
	
	/**
	 * Passes tab_index so the page lookup matches the tab this instance was built for; the
	 * no-argument constructor leaves it at 0.
	 */
	@Override
	public String getPagina() 
	{
		return CBData.getPagina( "IdProm_6", "IdProm_6_N", CBData.ListaOutrosBenef, tab_index );
	}
	
	/**
	 * Declared after getPagina, but as a field initializer it is set to 0 before any constructor
	 * body runs, so the index assigned in the two-argument constructor is not overwritten.
	 */
	int tab_index = 0;
	
	/**
	 * Looks the frame up by the page key "IdProm_6"; if no such page is registered, initialize is
	 * skipped, so no columns, rows or handler are set up for this instance.
	 */
	CBTabela_MercadosFixed() {
		P = (Frame_IdProm_6) fmeFrame.Paginas.getPage("IdProm_6");
		if ( P == null ) return;
		initialize();
	}
	

	/**
	 * Uses the given frame and tab index directly with no null check, so a null frame fails with a
	 * NullPointerException at the first P call in initialize.
	 */
	CBTabela_MercadosFixed( Frame_IdProm_6 p, int idx ) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize()
	{
		tag = "Mercados";
		started = true;
		
		// Column 0 is the row id, and columns 1 to 6 pair an id code with its label for product
		// (1, 2), market (3, 4) and mode (5, 6); the fill code below writes them in this same
		// index order.
		cols = new CHTabColModel[7];
		cols[0] = new CHTabColModel( "id", "Id", true, false, false, null );
		cols[1] = new CHTabColModel( "tipo_prod", "Tipo de Produto (id)", true, false, false, null );
		cols[2] = new CHTabColModel( "tipo_prod_d", "Tipo de Produto", false, false, true, null );
		cols[3] = new CHTabColModel( "pais", "Mercado Alvo (id)", true, false, false, null );
		cols[4] = new CHTabColModel( "pais_d", "Mercado Alvo", false, false, true, null );
		cols[5] = new CHTabColModel( "modo", "Modo (id)", true, false, false, null );
		cols[6] = new CHTabColModel( "modo_d", "Modo", false, false, true, null );
		
		// Rows 0 to 35 are all indexed below, so the row count must stay at least 36 or elementAt
		// fails.
		init_dados( 36 );
		init_handler( P.getJTable_Mercados_Fixed() );
		P.getJTable_Mercados_Fixed().addKeyListener( new TableKeyListener(this) );
		handler.width = P.getJScrollPane_Mercados_Fixed().getWidth() - 2;
		
		ui = new GroupableTableHeaderUI();
		ui.setH( 2, P.getJTable_Mercados_Fixed() );
		ui.add_col(0, 0, 1, 2, "Vinhos");
		ui.add_col(1, 0, 1, 2, "Mercado");
		ui.add_col(2, 0, 1, 2, "Modo");
		P.getJTable_Mercados_Fixed().getTableHeader().setUI(ui);
		
		// The fractions 0.3, 0.4 and 0.3 for label columns 2, 4 and 6 add up to 1.0.
		handler.set_col_text( 2, 0.3 , null );
		handler.set_col_text( 4, 0.4 , null );
		handler.set_col_text( 6, 0.3 , null );

		

		// Row layout: four product blocks of seven rows (0-6, 7-13, 14-20, 21-27), each with gr
		// and ac rows for PT, UE and P3 and then a block subtotal; row 28 is the grand total,
		// 29-31 are per-market totals, and 32-35 are three market rows plus a subtotal with no
		// mode. Inside a block the row is 7*block + 2*market + mode, so IGP (block 1), UE (market
		// 1), gr (mode 0) gives 7+2+0 = 9, whose id is "igp_ue_gr".
		dados.elementAt( 0)[0] = "dop_pt_gr"; dados.elementAt( 1)[0] = "dop_pt_ac";
		dados.elementAt( 2)[0] = "dop_ue_gr"; dados.elementAt( 3)[0] = "dop_ue_ac";
		dados.elementAt( 4)[0] = "dop_p3_gr"; dados.elementAt( 5)[0] = "dop_p3_ac";
		dados.elementAt( 6)[0] = "dop_tt";

		dados.elementAt( 7)[0] = "igp_pt_gr"; dados.elementAt( 8)[0] = "igp_pt_ac";
		dados.elementAt( 9)[0] = "igp_ue_gr"; dados.elementAt(10)[0] = "igp_ue_ac";
		dados.elementAt(11)[0] = "igp_p3_gr"; dados.elementAt(12)[0] = "igp_p3_ac";
		dados.elementAt(13)[0] = "igp_tt";

		dados.elementAt(14)[0] = "cst_pt_gr"; dados.elementAt(15)[0] = "cst_pt_ac";
		dados.elementAt(16)[0] = "cst_ue_gr"; dados.elementAt(17)[0] = "cst_ue_ac";
		dados.elementAt(18)[0] = "cst_p3_gr"; dados.elementAt(19)[0] = "cst_p3_ac";
		dados.elementAt(20)[0] = "cst_tt";

		dados.elementAt(21)[0] = "vin_pt_gr"; dados.elementAt(22)[0] = "vin_pt_ac";
		dados.elementAt(23)[0] = "vin_ue_gr"; dados.elementAt(24)[0] = "vin_ue_ac";
		dados.elementAt(25)[0] = "vin_p3_gr"; dados.elementAt(26)[0] = "vin_p3_ac";
		dados.elementAt(27)[0] = "vin_tt";

		dados.elementAt(28)[0] = "tt_tt";
		dados.elementAt(29)[0] = "tt_pt"; 
		dados.elementAt(30)[0] = "tt_ue"; 
		dados.elementAt(31)[0] = "tt_p3"; 

		dados.elementAt(32)[0] = "srv_pt";
		dados.elementAt(33)[0] = "srv_ue";
		dados.elementAt(34)[0] = "srv_p3";
		dados.elementAt(35)[0] = "srv_tt";
		
		// Column 1 repeats the block's product code on every row of the block, while rows 28-31
		// have no product code.
		dados.elementAt( 0)[1] = "DOP"; dados.elementAt( 1)[1] = "DOP";
		dados.elementAt( 2)[1] = "DOP"; dados.elementAt( 3)[1] = "DOP";
		dados.elementAt( 4)[1] = "DOP"; dados.elementAt( 5)[1] = "DOP";
		dados.elementAt( 6)[1] = "DOP";

		dados.elementAt( 7)[1] = "IGP"; dados.elementAt( 8)[1] = "IGP";
		dados.elementAt( 9)[1] = "IGP"; dados.elementAt(10)[1] = "IGP";
		dados.elementAt(11)[1] = "IGP"; dados.elementAt(12)[1] = "IGP";
		dados.elementAt(13)[1] = "IGP";

		dados.elementAt(14)[1] = "CST"; dados.elementAt(15)[1] = "CST";
		dados.elementAt(16)[1] = "CST"; dados.elementAt(17)[1] = "CST";
		dados.elementAt(18)[1] = "CST"; dados.elementAt(19)[1] = "CST";
		dados.elementAt(20)[1] = "CST";

		dados.elementAt(21)[1] = "VIN"; dados.elementAt(22)[1] = "VIN";
		dados.elementAt(23)[1] = "VIN"; dados.elementAt(24)[1] = "VIN";
		dados.elementAt(25)[1] = "VIN"; dados.elementAt(26)[1] = "VIN";
		dados.elementAt(27)[1] = "VIN";

		dados.elementAt(28)[1] = "";
		dados.elementAt(29)[1] = "";
		dados.elementAt(30)[1] = "";
		dados.elementAt(31)[1] = "";

		dados.elementAt(32)[1] = "SRV";
		dados.elementAt(33)[1] = "SRV";
		dados.elementAt(34)[1] = "SRV";
		dados.elementAt(35)[1] = "SRV";
		
		// Column 2 shows the product label only on the first row of each block and leaves the rest
		// empty, so it reads once per block; for CST and VIN the label differs from the code.
		dados.elementAt( 0)[2] = "DOP"; dados.elementAt( 1)[2] = "";
		dados.elementAt( 2)[2] = "";    dados.elementAt( 3)[2] = "";
		dados.elementAt( 4)[2] = "";    dados.elementAt( 5)[2] = "";
		dados.elementAt( 6)[2] = "";
		
		dados.elementAt( 7)[2] = "IGP"; dados.elementAt( 8)[2] = "";
		dados.elementAt( 9)[2] = "";    dados.elementAt(10)[2] = "";
		dados.elementAt(11)[2] = "";    dados.elementAt(12)[2] = "";
		dados.elementAt(13)[2] = "";		

		dados.elementAt(14)[2] = "Casta";    dados.elementAt(15)[2] = "";
		dados.elementAt(16)[2] = "";    dados.elementAt(17)[2] = "";
		dados.elementAt(18)[2] = "";    dados.elementAt(19)[2] = "";
		dados.elementAt(20)[2] = "";

		dados.elementAt(21)[2] = "Vinho";    dados.elementAt(22)[2] = "";
		dados.elementAt(23)[2] = "";    dados.elementAt(24)[2] = "";
		dados.elementAt(25)[2] = "";    dados.elementAt(26)[2] = "";
		dados.elementAt(27)[2] = "";		

		dados.elementAt(28)[2] = "";
		dados.elementAt(29)[2] = "";
		dados.elementAt(30)[2] = "";
		dados.elementAt(31)[2] = "";

		dados.elementAt(32)[2] = "Serviços";    dados.elementAt(33)[2] = "";
		dados.elementAt(34)[2] = "";    dados.elementAt(35)[2] = "";		

		// Column 3 gives the market code; rows 6, 13, 20, 27, 28 and 35 are empty, while rows
		// 29-31 carry a market code with no product.
		dados.elementAt( 0)[3] = "PT"; dados.elementAt( 1)[3] = "PT";
		dados.elementAt( 2)[3] = "UE"; dados.elementAt( 3)[3] = "UE";
		dados.elementAt( 4)[3] = "P3"; dados.elementAt( 5)[3] = "P3";
		dados.elementAt( 6)[3] = "";

		dados.elementAt( 7)[3] = "PT"; dados.elementAt( 8)[3] = "PT";
		dados.elementAt( 9)[3] = "UE"; dados.elementAt(10)[3] = "UE";
		dados.elementAt(11)[3] = "P3"; dados.elementAt(12)[3] = "P3";
		dados.elementAt(13)[3] = "";		

		dados.elementAt(14)[3] = "PT"; dados.elementAt(15)[3] = "PT";
		dados.elementAt(16)[3] = "UE"; dados.elementAt(17)[3] = "UE";
		dados.elementAt(18)[3] = "P3"; dados.elementAt(19)[3] = "P3";
		dados.elementAt(20)[3] = "";

		dados.elementAt(21)[3] = "PT"; dados.elementAt(22)[3] = "PT";
		dados.elementAt(23)[3] = "UE"; dados.elementAt(24)[3] = "UE";
		dados.elementAt(25)[3] = "P3"; dados.elementAt(26)[3] = "P3";
		dados.elementAt(27)[3] = "";		

		dados.elementAt(28)[3] = "";
		dados.elementAt(29)[3] = "PT";
		dados.elementAt(30)[3] = "UE";
		dados.elementAt(31)[3] = "P3";

		dados.elementAt(32)[3] = "PT";
		dados.elementAt(33)[3] = "UE";
		dados.elementAt(34)[3] = "P3";
		dados.elementAt(35)[3] = "";;		
		// Column 4 labels the market on the gr row only and leaves the paired ac row empty; block
		// subtotal rows and row 35 read Subtotal, and row 28 reads TOTAL.
		dados.elementAt( 0)[4] = "Portugal";   dados.elementAt( 1)[4] = "";
		dados.elementAt( 2)[4] = "União Europeia";  dados.elementAt( 3)[4] = "";
		dados.elementAt( 4)[4] = "Países Terceiros";  dados.elementAt( 5)[4] = "";
		dados.elementAt( 6)[4] = "Subtotal";

		dados.elementAt( 7)[4] = "Portugal";   dados.elementAt( 8)[4] = "";
		dados.elementAt( 9)[4] = "União Europeia";  dados.elementAt(10)[4] = "";
		dados.elementAt(11)[4] = "Países Terceiros"; dados.elementAt(12)[4] = "";
		dados.elementAt(13)[4] = "Subtotal";

		dados.elementAt(14)[4] = "Portugal";    dados.elementAt(15)[4] = "";
		dados.elementAt(16)[4] = "União Europeia";   dados.elementAt(17)[4] = "";
		dados.elementAt(18)[4] = "Países Terceiros";  dados.elementAt(19)[4] = "";
		dados.elementAt(20)[4] = "Subtotal";

		dados.elementAt(21)[4] = "Portugal";    dados.elementAt(22)[4] = "";
		dados.elementAt(23)[4] = "União Europeia";   dados.elementAt(24)[4] = "";
		dados.elementAt(25)[4] = "Países Terceiros";  dados.elementAt(26)[4] = "";
		dados.elementAt(27)[4] = "Subtotal";

		dados.elementAt(28)[4] = "TOTAL";
		dados.elementAt(29)[4] = "Portugal";
		dados.elementAt(30)[4] = "União Europeia";   
		dados.elementAt(31)[4] = "Países Terceiros";  

		dados.elementAt(32)[4] = "Portugal";
		dados.elementAt(33)[4] = "União Europeia";  
		dados.elementAt(34)[4] = "Países Terceiros";  
		dados.elementAt(35)[4] = "Subtotal";
		
		// Column 5 alternates gr and ac within each market pair and is empty on every subtotal row
		// and on all of rows 28-35.
		dados.elementAt( 0)[5] = "gr"; dados.elementAt( 1)[5] = "ac";
		dados.elementAt( 2)[5] = "gr"; dados.elementAt( 3)[5] = "ac";
		dados.elementAt( 4)[5] = "gr"; dados.elementAt( 5)[5] = "ac";
		dados.elementAt( 6)[5] = "";

		dados.elementAt( 7)[5] = "gr"; dados.elementAt( 8)[5] = "ac";
		dados.elementAt( 9)[5] = "gr"; dados.elementAt(10)[5] = "ac";
		dados.elementAt(11)[5] = "gr"; dados.elementAt(12)[5] = "ac";
		dados.elementAt(13)[5] = "";		

		dados.elementAt(14)[5] = "gr"; dados.elementAt(15)[5] = "ac";
		dados.elementAt(16)[5] = "gr"; dados.elementAt(17)[5] = "ac";
		dados.elementAt(18)[5] = "gr"; dados.elementAt(19)[5] = "ac";
		dados.elementAt(20)[5] = "";

		dados.elementAt(21)[5] = "gr"; dados.elementAt(22)[5] = "ac";
		dados.elementAt(23)[5] = "gr"; dados.elementAt(24)[5] = "ac";
		dados.elementAt(25)[5] = "gr"; dados.elementAt(26)[5] = "ac";
		dados.elementAt(27)[5] = "";		

		dados.elementAt(28)[5] = "";

		dados.elementAt(29)[5] = "";
		dados.elementAt(30)[5] = "";
		dados.elementAt(31)[5] = "";

		dados.elementAt(32)[5] = "";
		dados.elementAt(33)[5] = "";
		dados.elementAt(34)[5] = "";
		dados.elementAt(35)[5] = "";
		
		// Column 6 holds the mode label matching column 5, Granel for gr and Acond. for ac, with
		// the same rows left empty.
		dados.elementAt( 0)[6] = "Granel"; dados.elementAt( 1)[6] = "Acond.";
		dados.elementAt( 2)[6] = "Granel"; dados.elementAt( 3)[6] = "Acond.";
		dados.elementAt( 4)[6] = "Granel"; dados.elementAt( 5)[6] = "Acond.";
		dados.elementAt( 6)[6] = "";

		dados.elementAt( 7)[6] = "Granel"; dados.elementAt( 8)[6] = "Acond.";
		dados.elementAt( 9)[6] = "Granel"; dados.elementAt(10)[6] = "Acond.";
		dados.elementAt(11)[6] = "Granel"; dados.elementAt(12)[6] = "Acond.";
		dados.elementAt(13)[6] = "";		

		dados.elementAt(14)[6] = "Granel"; dados.elementAt(15)[6] = "Acond.";
		dados.elementAt(16)[6] = "Granel"; dados.elementAt(17)[6] = "Acond.";
		dados.elementAt(18)[6] = "Granel"; dados.elementAt(19)[6] = "Acond.";
		dados.elementAt(20)[6] = "";

		dados.elementAt(21)[6] = "Granel"; dados.elementAt(22)[6] = "Acond.";
		dados.elementAt(23)[6] = "Granel"; dados.elementAt(24)[6] = "Acond.";
		dados.elementAt(25)[6] = "Granel"; dados.elementAt(26)[6] = "Acond.";
		dados.elementAt(27)[6] = "";		

		dados.elementAt(28)[6] = "";

		dados.elementAt(29)[6] = "";
		dados.elementAt(30)[6] = "";
		dados.elementAt(31)[6] = "";

		dados.elementAt(32)[6] = "";
		dados.elementAt(33)[6] = "";
		dados.elementAt(34)[6] = "";
		dados.elementAt(35)[6] = "";		
	}
}
