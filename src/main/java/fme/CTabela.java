package fme;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/**
 * Code table: rows of String columns, column cCol the code and dCol the description. The rows
 * come from the file named for the table in the config (tabelas/ID.txt beside this class, in
 * fmeMain.encoding): lines starting with '#' are comments, the first other line holds the column
 * titles and each further line one row, columns separated by '|'.
 */
class CTabela {
	String name;
	String[] titles;
	Vector<String[]> data_table = new Vector<String[]>();
	int cCol;
	int dCol;
	
	// id -> ficheiro, guardado durante a leitura da configuracao
	static HashMap<String, String> ficheiros = new HashMap<String, String>();
	
	CTabela() {
		cCol = 0;
		dCol = 1;
	}
	
	CTabela(String _name) {
		this();
		name = _name;
		if (ficheiros.containsKey(name))
			load(ficheiros.get(name));
	}
	
	/**
	 * Remembers the file of table id. A table that exists already (the config is parsed again
	 * after a login) is reloaded at once.
	 */
	static void mount(String id, String filename) {
		ficheiros.put(id, filename);
		for (int i = 0; i < CTabelas.Tabelas.size(); i++) {
			CTabela t = CTabelas.Tabelas.elementAt(i);
			if (id.equals(t.name))
				t.load(filename);
		}
	}
	
	/**
	 * Replaces the rows in place, so views sharing data_table (CTabelaF1) see the new rows.
	 */
	void load(String filename) {
		data_table.clear();
		titles = null;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(CTabela.class.getResourceAsStream(filename), fmeMain.encoding));
			String s;
			while ((s = in.readLine()) != null) {
				if (s.length() == 0 || s.startsWith("#"))
					continue;
				String f[] = s.split("\\|", -1);
				if (titles == null) {
					titles = f;
					continue;
				}
				String row[] = new String[Math.max(f.length, titles.length)];
				for (int i = 0; i < row.length; i++)
					row[i] = i < f.length ? f[i].trim() : "";
				data_table.addElement(row);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Tabela " + name + " (" + filename + "): " + e.toString());
		}
	}
	
	/**
	 * Column resCol of the first row whose column keyCol equals key; "" when there is none.
	 */
	String lookup(int keyCol, String key, int resCol) {
		for (int i = 0; i < data_table.size(); i++) {
			String row[] = data_table.elementAt(i);
			if (keyCol < row.length && row[keyCol].equals(key))
				return resCol < row.length ? row[resCol] : "";
		}
		return "";
	}
	
	String getDesign(String code) {
		return lookup(cCol, code, dCol);
	}
	
	/**
	 * Refills with the column the combo was first filled with, or with the codes.
	 */
	public boolean _populateComboBox(JComboBox cbo) {
		Object col = cbo.getClientProperty("CTabela.col");
		return fill(cbo, col == null ? cCol : ((Integer) col).intValue(), -1, null);
	}
	
	public boolean _populateComboBox(JComboBox cbo, int cCol) {
		return fill(cbo, cCol, -1, null);
	}
	
	public boolean _populateComboBox(JComboBox cbo, int cCol, int fCol, String fKey) {
		return fill(cbo, cCol, fCol, fKey);
	}
	
	/**
	 * A blank item first, then column col of every row (of the rows whose column fCol equals fKey
	 * when fCol >= 0).
	 */
	private boolean fill(JComboBox cbo, int col, int fCol, String fKey) {
		if (cbo.getClientProperty("CTabela.col") == null)
			cbo.putClientProperty("CTabela.col", Integer.valueOf(col));
		// while it is filled the combo's selections are the program's, not the user's
		cbo.putClientProperty("CTabela.a_encher", Boolean.TRUE);
		cbo.removeAllItems();
		cbo.addItem("");
		for (int i = 0; i < data_table.size(); i++) {
			String row[] = data_table.elementAt(i);
			if (fCol >= 0 && !row[fCol].equals(fKey))
				continue;
			cbo.addItem(row[col]);
		}
		cbo.putClientProperty("CTabela.a_encher", null);
		return true;
	}
}
