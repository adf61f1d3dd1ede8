/*
 * Adapts a CBTabela to a JTable_Tip: rows come from d.dados, and each view column reads and writes
 * the data column that cdx maps it to. Reads turn the stored string into display form (Boolean for
 * check columns, validator text otherwise), and writes go the other way. A write marks the data
 * dirty and calls d.on_update only when the stored string changes. The set_col helpers size, align
 * and attach renderers and editors to a data column, and leave columns with no view column alone.
 */
package fme;

import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/* modelo da JTable: liga a tabela de dados (d) a JTable (j) */
class CHTabela extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	CBTabela d;
	JTable_Tip j;
	int[] cdx;	/* coluna da vista -> coluna de d.cols */
	/**
	 * Width in pixels that set_col multiplies by each column's fraction: per 0.25 with width 400
	 * gives 100 pixels.
	 */
	int width;

	public int getRowCount() {
		return d.dados.size();
	}
	public int getColumnCount() {
		return cdx.length;
	}
	@Override
	public String getColumnName(int j) {
		return d.cols[cdx[j]].col_name;
	}
	@Override
	public Class<?> getColumnClass(int j) {
		return d.cols[cdx[j]].is_check ? Boolean.class : Object.class;
	}
	public Object getValueAt(int i, int j) {
		j = cdx[j];
		String s = d.dados.elementAt(i)[j];
		if (s==null) s = "";
		// Check columns store "1" when ticked; any other value, including a missing one, reads as
		// false.
		if (d.cols[j].is_check) return Boolean.valueOf(s.equals("1"));
		CFType vld = d.cols[j].vld;
		// Empty strings skip the validator and show as blank.
		if (vld!=null && s.length()!=0) {
			vld.setString(s);
			s = vld.getText();
		}
		return s;
	}
	public void setValueAt(Object v, int i, int j) {
		j = cdx[j];
		String t;
		if (v instanceof Boolean) t = ((Boolean)v).booleanValue() ? "1" : "";
		else {
			t = v==null ? "" : v.toString();
			CFType vld = d.cols[j].vld;
			if (t.length()!=0 && vld!=null) {
				// Text the validator rejects is dropped without a message and the cell keeps its
				// old value; accepted text is stored in the validator's own string form.
				if (!vld.setText(t)) return;
				t = vld.getString();
			}
		}
		// Comparing first means re-entering the same value neither marks the data dirty nor fires
		// on_update.
		if (!t.equals(d.dados.elementAt(i)[j])) {
			CBData.setDirty();
			d.dados.elementAt(i)[j] = t;
			d.on_update(d.cols[j].col_tag, i, t);
			this.j.repaint();
		}
	}
	public boolean isCellEditable(int i, int j) {
		// A disabled table makes every cell read-only, whatever the column allows.
		return d.cols[cdx[j]].editable && this.j.isEnabled();
	}
	/* valida o valor antes de terminar a edicao */
	public boolean valOnline(Object v, int i, int j) {
		CFType vld = d.cols[cdx[j]].vld;
		String s = v==null ? "" : v.toString();
		if (s.length()==0 || vld==null) return true;
		return vld.setText(s);
	}
	/* coluna da vista da coluna col de d.cols, ou -1 se escondida */
	int view_col(int col) {
		for (int k=0; k<cdx.length; k++)
			if (cdx[k]==col) return k;
		return -1;
	}
	TableColumn coluna(int col) {
		int k = view_col(col);
		return k<0 ? null : j.getColumnModel().getColumn(k);
	}
	void set_col(int col, double per, String align) {
		TableColumn tc = coluna(col);
		if (tc==null) return;
		int w = (int)(per*width);
		tc.setPreferredWidth(w);
		tc.setWidth(w);
		TableCellRenderer r = CFLib.TCRenderer_Left;
		if ("R".equals(align)) r = CFLib.TCRenderer_Rigth;
		if ("C".equals(align)) r = CFLib.TCRenderer_Center;
		tc.setCellRenderer(r);
	}
	void set_col_text(int col, double per, String align) {
		set_col(col, per, align);
		TableColumn tc = coluna(col);
		if (tc==null) return;
		JTextField tf = new JTextField();
		tf.setBorder(new LineBorder(Color.black));
		if ("R".equals(align)) tf.setHorizontalAlignment(SwingConstants.RIGHT);
		if ("C".equals(align)) tf.setHorizontalAlignment(SwingConstants.CENTER);
		tf.addKeyListener(new TypeKeyListener(d.cols[col].vld));
		tc.setCellEditor(new StdCellEditor(tf));
	}
	/* "1" marcado, "" desmarcado */
	void set_col_check(int col, double per) {
		// The flag is set even for a hidden column, so getColumnClass and getValueAt treat it as
		// Boolean.
		d.cols[col].is_check = true;
		set_col(col, per, "C");
		TableColumn tc = coluna(col);
		if (tc==null) return;
		tc.setCellRenderer(j.getDefaultRenderer(Boolean.class));
		tc.setCellEditor(j.getDefaultEditor(Boolean.class));
	}
	JComboBox set_col_comboS(int col, double per, String align, CTabela t, int tCol, int popupWidth) {
		set_col(col, per, align);
		SteppedComboBox cb = new SteppedComboBox();
		cb.setFont(fmeFrame.letra);
		t._populateComboBox(cb, tCol);
		if (popupWidth>0) cb.setPopupWidth(popupWidth);
		TableColumn tc = coluna(col);
		// The combo is returned even when the column is hidden and no editor is set.
		if (tc!=null) tc.setCellEditor(new ComboCellEditor(cb));
		return cb;
	}
	void set_col_filter(int col, TableCellEditor ed) {
		TableColumn tc = coluna(col);
		if (tc!=null) tc.setCellEditor(ed);
	}
	void repaint_col_names() {
		for (int k=0; k<cdx.length && k<j.getColumnModel().getColumnCount(); k++)
			j.getColumnModel().getColumn(k).setHeaderValue(d.cols[cdx[k]].col_name);
		j.getTableHeader().repaint();
	}
	/* cancela a edicao em curso */
	void garbage_stop_editing() {
		// Cancelling drops the value being typed instead of storing it.
		if (j!=null && j.isEditing()) j.getCellEditor().cancelCellEditing();
	}
}
