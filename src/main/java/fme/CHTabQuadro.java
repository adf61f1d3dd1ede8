/*
 * Cells of a table whose rows may carry their own validator, editable flag and autocalc entry,
 * held in arrays that start_rows sizes to the current row count. A row validator takes precedence
 * over the column validator when text is written or checked.
 */
package fme;

/* tabela caixa */
class CHTabQuadro extends CHTabela {
	private static final long serialVersionUID = 1L;
	CFType[] row_vld;
	boolean[] row_editable;
	String[] row_autocalc;

	/**
	 * Every row starts editable, with no validator or autocalc override.
	 */
	void start_rows() {
		int n = d.dados.size();
		row_vld = new CFType[n];
		row_editable = new boolean[n];
		row_autocalc = new String[n];
		for (int i = 0; i < n; i++) {
			row_vld[i] = null;
			row_editable[i] = true;
			row_autocalc[i] = null;
		}
	}
	public void setValueAt(Object v, int i, int j) {
		String s = (String)v;
		// cdx remaps the view column index to the data column before any lookup.
		j = cdx[j];
		CFType col_vld = d.cols[j].vld;
		boolean ok = true;
		String t = s;
		// Empty text skips validation, and when setText fails, t keeps the raw input, which is
		// then stored.
		if (s.length()!=0) {
			if (row_vld[i]!=null) {
				ok = row_vld[i].setText(s);
				if (ok) t = row_vld[i].getString();
			} else if (col_vld!=null) {
				ok = col_vld.setText(s);
				if (ok) t = col_vld.getString();
			}
		}
		// Only a changed value sets dirty and fires on_update.
		if (!(d.dados.elementAt(i)[j].equals(t))) {
			CBData.setDirty();
			d.dados.elementAt(i)[j] = t;
			d.on_update(d.cols[j].col_tag, i, t);
    		}
	}
	public Object getValueAt(int i, int j) {
		j = cdx[j];
		CFType col_vld = d.cols[j].vld;
		String s = d.dados.elementAt(i)[j];
		// Here the row validator formats only cells of editable columns; other columns fall back
		// to the column validator.
		if ((d.cols[j].editable)&&(row_vld[i]!=null)) {
			row_vld[i].setString(s);
			s = row_vld[i].getText();
		} else if (col_vld!=null) {
			col_vld.setString(s);
			s = col_vld.getText();
		}
		return s;
	}
	public boolean isCellEditable(int i, int j) {
		j = cdx[j];
		if (this.row_editable[i] && d.cols[j].editable && this.j.isEnabled()) return true;
		return false;
	}
	public boolean isRowEditable(int i) {
		return this.row_editable[i];
	}
	public boolean isColEditable(int j) {
		j = cdx[j];
		return d.cols[j].editable;
	}
	public boolean valOnline(Object v, int i, int j) {
		j = cdx[j];
		CFType vld = d.cols[j].vld;
		String s = (String)v;
		boolean ok = true;
		// Checks text without storing it; empty text always passes.
		if (s.length()==0) return true;
		if (row_vld[i]!=null) {
			ok = row_vld[i].setText(s);
			return ok;
		} else if (vld!=null) {
			ok = vld.setText(s);
			return ok;
		}
		return true;
	}
}
