/*
 * Filtered view over a base table. It takes the base's titles and code and description columns,
 * and its name is the base name plus "F1". It starts with the base's own data vector. set_filter
 * builds a new vector of the base rows whose column nfCol equals key, sharing the row arrays.
 * clear_filter points back at the full base data, and clear_combo leaves the view empty.
 */
package fme;

import java.util.Vector;

class CTabelaF1 extends CTabela {
	
	CTabelaF1(CTabela _base) {
		base=_base;
		name=base.name+"F1";
		titles=base.titles;
		data_table=base.data_table;
		cCol=base.cCol;
		dCol=base.dCol;
	}
	
	public void clear_filter() {
		data_table=base.data_table;
	}
	
	public void clear_combo() {
		data_table=new Vector<String[]>();
	}
	
	public boolean set_filter(int nfCol,String key) {
		data_table=new Vector<String[]>();
		for (int i=0;i < base.data_table.size();i++) {
			String item[]=base.data_table.elementAt(i);
			if (item[nfCol].equals(key)) 
				data_table.addElement(item);
		}
		return true;
	}
	
	CTabela base;
};
