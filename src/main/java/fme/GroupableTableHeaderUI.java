/*
 * Paints a table header with several stacked levels, in which labelled cells can span several view
 * columns and levels. Each column's own name fills the levels below its lowest group. setH gives
 * the number of levels and add_col records one labelled cell. paint lays the cells out from the
 * current column widths and splits the header height evenly between the levels.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/* cabecalho com varias linhas e grupos de colunas (indices da vista) */
class GroupableTableHeaderUI extends BasicTableHeaderUI {
	int niveis = 1;
	JTable tabela;
	Vector<int[]> celulas = new Vector<>();	/* col, linha, n colunas, n linhas */
	Vector<String> textos = new Vector<>();

	void setH(int levels, JTable t) {
		niveis = levels;
		tabela = t;
	}
	void add_col(int col, int row, int ncols, int nrows, String label) {
		// A second cell at the same column and level replaces the first instead of adding a
		// duplicate.
		for (int i=0; i<celulas.size(); i++)
			if (celulas.get(i)[0]==col && celulas.get(i)[1]==row) {
				celulas.set(i, new int[] {col, row, ncols, nrows});
				textos.set(i, label);
				return;
			}
		celulas.add(new int[] {col, row, ncols, nrows});
		textos.add(label);
	}
	@Override
	public void paint(Graphics g, JComponent c) {
		TableColumnModel cm = header.getColumnModel();
		int n = cm.getColumnCount();
		if (n==0) return;
		int[] x = new int[n+1];
		// x[k] is the left edge of column k: widths 50 and 80 give x = 0, 50, 130.
		for (int k=0; k<n; k++) x[k+1] = x[k]+cm.getColumn(k).getWidth();
		int h = header.getHeight();
		// nivel mais baixo ocupado por um grupo, por coluna
		int[] livre = new int[n];
		for (int i=0; i<celulas.size(); i++) {
			int[] e = celulas.get(i);
			if (e[0]<0 || e[0]>=n) continue;
			// A group wider than the table is cut at the last column.
			int c1 = Math.min(n, e[0]+e[2]);
			for (int k=e[0]; k<c1; k++) livre[k] = Math.max(livre[k], e[1]+e[3]);
			pinta(g, textos.get(i), e[0], x[e[0]], y(e[1], h), x[c1]-x[e[0]], y(e[1]+e[3], h)-y(e[1], h));
		}
		// colunas sem grupo: o nome da coluna nos niveis livres
		for (int k=0; k<n; k++)
			if (livre[k]<niveis) {
				Object v = cm.getColumn(k).getHeaderValue();
				pinta(g, v==null ? "" : v.toString(), k, x[k], y(livre[k], h), x[k+1]-x[k], h-y(livre[k], h));
			}
	}
	private int y(int nivel, int h) {
		// With 2 levels and a height of 36, levels 0, 1 and 2 start at 0, 18 and 36; any level at
		// or past the last maps to the bottom.
		return nivel>=niveis ? h : nivel*h/niveis;
	}
	private void pinta(Graphics g, String texto, int col, int x, int y, int w, int h) {
		if (w<=0 || h<=0) return;
		TableCellRenderer r = header.getDefaultRenderer();
		Component comp = r.getTableCellRendererComponent(header.getTable(), texto, false, false, -1, col);
		rendererPane.paintComponent(g, comp, header, x, y, w, h, true);
	}
	@Override
	public Dimension getPreferredSize(JComponent c) {
		Dimension d = super.getPreferredSize(c);
		// At least 18 pixels per level; a single level keeps the default height.
		if (niveis>1) d.height = Math.max(d.height, niveis*18);
		return d;
	}
}
