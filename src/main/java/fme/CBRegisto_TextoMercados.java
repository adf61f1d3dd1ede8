/*
 * Keeps one target-market registo and tab per row of the markets table on page Proj_3, matching
 * rows to registos by description text rather than by code. updateListaMercadosAlvo adds registos
 * for new rows, then ordenarEliminarAntigos rebuilds the list in table order and repositions the
 * tabs. For XML, each registo is written inside Reg and MercadoAlvo elements, and on reading, a
 * static counter advanced at each Reg picks the list entry that handles the following MercadoAlvo.
 */
package fme;

import java.util.Vector;

class CBRegisto_TextoMercados extends CBRegisto {

	@Override
	public String getPagina() {
		return "Proj_3";
	}
	
	Frame_Proj_3 P03;
	
	int tab_index = 0;
	
	Vector<CBRegisto_MercadoAlvo> Lista_MercadoAlvo = new Vector<CBRegisto_MercadoAlvo>();
	
	CBRegisto_TextoMercados() {
		P03 = (Frame_Proj_3)fmeFrame.Paginas.getPage("Proj_3");
		if (P03 == null) return;
		initialize();
	}
	
	
	void initialize() {
		tag = "MercadosAlvo";
		started = true;
	}	
	
	public void updateListaMercadosAlvo() {
		for (int i=0;i<CTabelas.Mercados.data_table.size();i++) {
			String cVal = CTabelas.Mercados.data_table.elementAt(i)[0];
			String dVal = CTabelas.Mercados.data_table.elementAt(i)[1];
			// For rows within the current list length, a market missing from the list is appended
			// at the end; past that length, it is inserted at the row's own index.
			if (i<Lista_MercadoAlvo.size()) {
				boolean existeMercado = false;
				for (int j=0;j<Lista_MercadoAlvo.size();j++) {
					if ( Lista_MercadoAlvo.elementAt(j).mercado.equals(dVal) ) {
						existeMercado = true;
						break;
					}
				}
				if (!existeMercado) adicionar_mercadoAlvo(Lista_MercadoAlvo.size(),cVal,dVal);
			} else {
				adicionar_mercadoAlvo(i,cVal,dVal);
			}
		}
		// Reordering then puts the registos back in table order.
		if (Lista_MercadoAlvo.size()>0) ordenarEliminarAntigos();
	}
	
	CBRegisto_MercadoAlvo adicionar_mercadoAlvo(int n, String mercado, String mercado_d) {
			
			// Tab titles and registo indexes are 1-based: n 0 gives the prefix "1 - " and
			// tab_index 1.
			Frame_MercadoAlvo frame = P03.nova_pagina(""+(n+1)+" - ", n);
			CBRegisto_MercadoAlvo dados = new CBRegisto_MercadoAlvo(frame, n+1);
			// mercado holds the description used for matching, while the field stores the code.
			dados.mercado = mercado_d;
			dados.getByName("mercado").setStringValue(mercado);
			
			Lista_MercadoAlvo.insertElementAt( dados , n);
			
			P03.jTabbedPane.setTitleAt(n, dados.getTitle());
			return dados;
		
	}
	// rebuilds the list and its tabs in table order, adding missing markets and dropping the tabs of
	// obsolete ones
	void ordenarEliminarAntigos() {
		int n=0;
		Vector<CBRegisto_MercadoAlvo> ordenado = new Vector<CBRegisto_MercadoAlvo>();
		for (int i=0;i<CTabelas.Mercados.data_table.size();i++) {
			String cVal = CTabelas.Mercados.data_table.elementAt(i)[0];
			String dVal = CTabelas.Mercados.data_table.elementAt(i)[1];
			CBRegisto_MercadoAlvo mercadoAlvo = findMercadoAlvo(dVal);
			if (mercadoAlvo!=null) {
				// Matched registos get consecutive 1-based indexes in table order and leave the
				// old list, so findMercadoAlvo cannot match them twice.
				mercadoAlvo.tab_index = (++n);
				ordenado.add(mercadoAlvo);
				removeMercadoAlvo(dVal);
			} else {
				ordenado.add( adicionar_mercadoAlvo(n, cVal, dVal) );
				n++;
			}
		}
		for (int j=Lista_MercadoAlvo.size()-1;j>=0;j--) {
			// Walks the old list backwards and removes the tab of each entry still in it.
			P03.jTabbedPane.removeTabAt(Lista_MercadoAlvo.elementAt(j).tab_index-1);
		}
		Lista_MercadoAlvo.removeAllElements();
		Lista_MercadoAlvo = ordenado;
		for (CBRegisto_MercadoAlvo reg : Lista_MercadoAlvo) {
			// the tab holding the market's page moves to the market's place in the new order
			if (P03.jTabbedPane.indexOfComponent(reg.P.getParent()) != reg.tab_index-1)
				P03.jTabbedPane.insertTab("", null, reg.P.getParent(), null, reg.tab_index-1);
			// The page keeps the 0-based index.
			reg.P.tab_index = reg.tab_index-1;
			P03.jTabbedPane.setTitleAt(reg.tab_index-1, reg.getTitle());
		}
	}
	CBRegisto_MercadoAlvo findMercadoAlvo(String dVal) {
		for (int i=0;i<Lista_MercadoAlvo.size();i++) {
			if ( Lista_MercadoAlvo.elementAt(i).mercado.equals(dVal) ) {
				return Lista_MercadoAlvo.elementAt(i);
			}
		}
		return null;
	}
	void removeMercadoAlvo(String dVal) {
		int idx = -1;
		for (int i=0;i<Lista_MercadoAlvo.size();i++) {
			if ( Lista_MercadoAlvo.elementAt(i).mercado.equals(dVal) ) {
				idx=i;
				break;
			}
		}
		if (idx != -1) {
			Lista_MercadoAlvo.removeElementAt(idx);
		}
	}
	
	/**
	 * Starts at -1 so the first Reg read selects entry 0.
	 */
	static int xml_n_mercados = -1;
	@Override
	public String xmlPrint() {
		String xml = super.xmlPrint();
		// Each entry is wrapped in Reg and MercadoAlvo, the paths xmlBegin and getHandler look for
		// when reading.
		for (CBRegisto_MercadoAlvo reg : Lista_MercadoAlvo) {
			xml += "<Reg>\n";
			xml += "<MercadoAlvo>\n";
			xml += reg.xmlPrint();
			xml += "</MercadoAlvo>\n";
			xml += "</Reg>\n";
		}
		return xml;
	}
	
	@Override
	public void xmlBegin(String path) {
		if ( path.endsWith("/MercadosAlvo/Reg") ) {
			xml_n_mercados++;
		}
		super.xmlBegin(path);
	}
	
	@Override
	public XMLDataHandler getHandler(String path) {
		if ( path.endsWith("/MercadoAlvo") ) {
			// elementAt throws when more Reg elements have been read than the list holds.
			return Lista_MercadoAlvo.elementAt(xml_n_mercados);
		}
		return null;
	}
	
}
