/*
 * Keeps the wine portfolio table of the IdProm_4 page. The table belongs either to the main page
 * or, with the two-argument constructor, to a page whose name getPagina derives from tab_index and
 * CBData.ListaOutrosBenef. Each row holds producer data, a wine type and a region; type and region
 * are each stored as an id plus a description looked up in CTabelas.TipoProd or CTabelas.Regioes.
 * on_update keeps those pairs in step and limits the region combo to the row's type. Column 0 is
 * renumbered after every update or delete, and CBData.Docs1's combos are rebuilt when that table
 * has started.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

/* *********************************************************************** */
/* ***** FME_Portfólio ****************************************** */
/* *********************************************************************** */

class CBTabela_Portfolio extends CBTabela {
	@Override
	public String getPagina() { 
        return CBData.getPagina("IdProm_4", "IdProm_4_N", CBData.ListaOutrosBenef, tab_index); 
    }

	Frame_IdProm_4 P;
	/**
	 * 0 for the main page's table; the two-argument constructor sets the index that getPagina
	 * uses.
	 */
	int tab_index=0;
	boolean active=true;
	/**
	 * Shared combo of the region column; on_update also refills and reads it directly when the
	 * type changes, outside any cell edit.
	 */
	JComboBox jcReg=null;
	
	/* *********************************************************************** */
	/* Constructor */
	/* *********************************************************************** */
	CBTabela_Portfolio() {
		P=(Frame_IdProm_4)fmeFrame.Paginas.getPage("IdProm_4");
		if (P==null) return;
		initialize();
	}
	
	CBTabela_Portfolio(Frame_IdProm_4 p,int idx) {
		P=p;
		tab_index=idx;
		initialize();
	}
	
	void initialize() {
		// Registers itself on the frame so that the page can reach this table.
		P.cbd_portfolio=this;
		tag="Portfolio";
		started=true;
		
		cols=new CHTabColModel[9];
		cols[0]=new CHTabColModel("n_ordem",   "Nº",                   true,  false, true,  null);
		cols[1]=new CHTabColModel("nif",       "NIF",                  true,  true,  true,  new CFType_Nif());
		cols[2]=new CHTabColModel("produtor",  "Produtor",             true,  true,  true,  null);
		cols[3]=new CHTabColModel("marcas",    "Marcas",               true,  true,  true,  null);
		cols[4]=new CHTabColModel("tipo",      "tipo (id)",            true,  true,  false, null);
		cols[5]=new CHTabColModel("tipo_d",    "<html>Tipo de<br/>Vinho</html>",           false, true,  true,  null);
		cols[6]=new CHTabColModel("regiao",  "Região (id)",          true,  true,  false, null);
		cols[7]=new CHTabColModel("regiao_d","Região",                false, true,  true,  null);
		cols[8]=new CHTabColModel("qtd_ctr", "<html>Quantidade<br/>estimada<br/>(litros)</html>", true, true, true, new CFType_Num());            
		init_dados(6);
		init_handler(P.getJTable_Portfolio());
		P.getJTable_Portfolio().addKeyListener(new TableKeyListener(this));
		handler.width=P.getJScrollPane_Portfolio().getWidth()-17;
		
		handler.set_col(0,0.06,"C");
		handler.set_col_text(1,0.11,"L");
		handler.set_col_text(2,0.23,"L");     
		handler.set_col_text(3,0.23,"L");
		handler.set_col_comboS(5,0.100,null,CTabelas.TipoProd ,1,100);   
		jcReg=handler.set_col_comboS(7,0.135,null,CTabelas.Regioes ,1,140); 
		handler.set_col_text(8,0.14,"R");
	
		// Each time a region cell opens for editing, the combo is refilled with the regions that
		// match that row's tipo id, so the choices follow the row's wine type.
		handler.set_col_filter(7,new DefaultCellEditor(jcReg) {
		    private static final long serialVersionUID = 1L;

		    public Component getTableCellEditorComponent(JTable tab,Object val,boolean sel,int row,int col) {
		    	JComboBox c=(JComboBox)super.getTableCellEditorComponent(tab,val,sel,row,col);
		    	_populateRegioes(c,row); // fill combobox with the regions of the row's wine type
		    	return c;
		    }			
		});
		
		// Called once at setup so that the active flag and the button visibility start in step;
		// with a null argument no activity table is scanned.
		this.CheckPortfolioCondicoes(null);
	}	
	void _populateRegioes(JComboBox c,int row) {
    	CTabelas.Regioes._populateComboBox(c, 1, 2, getColValue("tipo",row));
        // Reselects the row's current description so the edit starts from the stored region.
        c.setSelectedItem(getColValue("regiao_d", row));	    		
	}
    
	/* *********************************************************************** */
	/* event on colname update                                            */
	/* *********************************************************************** */
	void on_update(String colname, int nRow, String v) {
        if (colname.equals("tipo_d"))
          {
        	String tipo="";
            if (v.length()>0)
               tipo=CTabelas.TipoProd.lookup(1,v,0);  
            setColValue("tipo",nRow,tipo);
	    	// A type change refills the combo for the new type and takes whatever entry it then
	    	// selects as the region, then runs the regiao_d branch so the region id follows.
	    	_populateRegioes(jcReg,nRow);
        	String w=jcReg.getSelectedItem().toString();
            setColValue("regiao_d",nRow,w);    
            on_update("regiao_d",nRow,w);
          }
        
        if (colname.equals("tipo"))
          {
        	String tipo_d="";
            if (v.length()>0)
            	tipo_d=CTabelas.TipoProd.lookup(0,v,1);  
            setColValue("tipo_d",nRow,tipo_d);
          }        
        
        if (colname.equals("regiao_d"))
          {
        	String regiao="";
            if (v.length()>0)
               regiao=CTabelas.Regioes.lookup(1,v,0);  
            setColValue("regiao",nRow,regiao);
          }
	
        if (colname.equals("regiao"))
          {
        	String regiao_d="";
            if (v.length()>0)
            	regiao_d=CTabelas.Regioes.lookup(0,v,1);  
	        setColValue("regiao_d",nRow,regiao_d);
	      }
        // Runs after every column change, so the Nº column stays sequential whatever was edited.
        numerar(0);
        if (CBData.Docs1!=null && CBData.Docs1.started) CBData.Docs1.update_combos();        
	}
	/* ****************************************************************************************** */
	/* event on row delete                                                                             */
	/* ****************************************************************************************** */
	boolean on_del_row() {
		boolean res=on_del_row(false);
		numerar(0);
        if (CBData.Docs1!=null && CBData.Docs1.started) CBData.Docs1.update_combos();                
		return res;
	}	
	/* ********************** */
	/* XML output                 */
	/* ********************** */
	String on_xml(String tag, int row, String v) {
		// Adds no extra XML for any tag.
		String s="";
		return s;
	}
	/* *********************************************************************** */
	/* consistencia dos campos desta tabela                                    */
	/* *********************************************************************** */
	CHValid_Grp validar(CHValid_Grp err_list, String Entidade) {
		String titulo = "Portfólio a comercializar";
		if (Entidade != null) titulo += Entidade;
		if (err_list==null) err_list=new CHValid_Grp(this, titulo);

		boolean paraValidar = active;
		if (paraValidar) // validar
		{
			if (!isEmpty ())
			{
				for (int j=0;j<dados.size() ;j++){
					if (!isRowEmpty(j))	{
						// One character per column: R marks a column that isIncompletAll checks
						// and '-' a column it skips. The default requires NIF, producer, brands,
						// the type and region descriptions and the quantity.
						String mask="-RRR-R-RR";

						// For type CST the region description in column 7 is not required.
						if (getColValue("tipo",j).equals("CST"))
							mask="-RRR-R--R";

						TabError[] e=isIncompletAll(j,mask);
						for (int ii=0;e!=null && ii<e.length;ii++) {
							err_list.add_msg(new CHValid_Msg (this, titulo + ": " + e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
						}
					} // end if (!isRowEmpty(j))
				}
				return err_list;
			} // end if (!isEmpty()) {
		} else {// não validar 
			// When inactive, a filled table only raises a 'W' message instead of row checks.
			if (!isEmpty ())
				err_list.add_msg(new CHValid_Msg("Portfolio",'W',titulo + " - A preencher apenas por Prestadores de Serviços e Distribuidores que promovam vinhos de terceiros."));
		}
		return err_list;
	} // fim validate

	public void CheckPortfolioCondicoes(CBTabela_ActivSector activ_sector)
	{
		boolean toActivate=false;
		if (activ_sector!=null && activ_sector.started) {
			String cod=null;
			for (int i=0;i<activ_sector.dados.size();i++)
			{
				cod=activ_sector.getColValue("actividade",i);
				if (cod!=null && cod.equals("04"))
				{
					toActivate=true;
					break;
				} 
			}
		}
		else toActivate=false;

		// the portfolio table is always kept active
		toActivate=true;
		if (toActivate==false)	// para desactivar
		{
			P.getJTable_Portfolio().setEnabled(false);
			// Deactivating deletes rows from index 0 until the table is empty, but only when it
			// was active, so a repeated call does nothing.
			if (active) while (!isEmpty()) del_row_at(0);
			active=false;
		}
		else //activar
		{
			P.getJTable_Portfolio().setEnabled(true);
			active=true;
		}
		// The add, delete and insert buttons follow the same flag; each one is touched only if the
		// frame holds it.
		if (P.jButton_PortfolioAdd!=null) P.jButton_PortfolioAdd.setVisible(toActivate);
		if (P.jButton_PortfolioDel!=null) P.jButton_PortfolioDel.setVisible(toActivate);
		if (P.jButton_PortfolioIns!=null) P.jButton_PortfolioIns.setVisible(toActivate);
		if (CBData.Docs1!=null && CBData.Docs1.started) CBData.Docs1.update_combos();
	}
}
