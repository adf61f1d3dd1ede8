/*
 * JTable with fixed row height, single selection and fixed column order. It greys non-editable
 * cells, shows each cell's text as its tooltip and can copy its whole contents to the clipboard as
 * tab-separated text. addExcelButton adds a button that calls copiar, which ends any edit, builds
 * the text with texto_excel and puts it on the system clipboard. getCBTabela reaches the data
 * behind the table when its model is a CHTabela.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/* tabela com tooltip, celulas nao editaveis a cinzento e altura do cabecalho */
class JTable_Tip extends JTable {
	private static final long serialVersionUID = 1L;
	/* botao Excel so de copia (a lista so de leitura) */
	static int EXCEL_READ = 1;
	Color cinza1 = new Color(238, 238, 238);
	Color cinza2 = new Color(218, 218, 218);
	Border leftBorder = BorderFactory.createMatteBorder(0, 1, 0, 0, Color.GRAY);
	int altura = -1;	/* altura do cabecalho (-1 = a de omissao) */

	JTable_Tip() {
		setRowHeight(18);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getTableHeader().setReorderingAllowed(false);
		setSurrendersFocusOnKeystroke(true);
	}
	JTable_Tip(int altura) {
		this();
		this.altura = altura;
	}
	@Override
	protected JTableHeader createDefaultTableHeader() {
		return new JTableHeader(columnModel) {
			private static final long serialVersionUID = 1L;
			@Override
			public Dimension getPreferredSize() {
				// altura is read at each size request, so a value set after construction still
				// takes effect.
				Dimension d = super.getPreferredSize();
				if (altura>=0) d.height = altura;
				return d;
			}
		};
	}
	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
		Component c = super.prepareRenderer(renderer, row, col);
		// When a cell is not painted as selected, its background is set every time, because Swing
		// shares one renderer between cells and would otherwise carry the last background over.
		if (!isCellSelected(row, col) || !getRowSelectionAllowed())
			c.setBackground(isCellEditable(row, col) ? getBackground() : cinza(row));
		return c;
	}
	/* cor das celulas nao editaveis da linha */
	protected Color cinza(int rowIndex) {
		// Subclasses can override this to give rows different greys; here every row uses cinza1.
		return cinza1;
	}
	@Override
	public String getToolTipText(MouseEvent e) {
		int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
		if (r<0 || c<0) return null;
		Object v = getValueAt(r, c);
		// Empty values and check cells show no tooltip.
		if (v==null || v instanceof Boolean || v.toString().length()==0) return null;
		return v.toString();
	}
	void addExcelButton(JPanel p, int x, int y) {
		addExcelButton(p, x, y, 0);
	}
	/* botao que copia a tabela para a area de transferencia (colar no Excel) */
	void addExcelButton(JPanel p, int x, int y, int mode) {
		JButton b = new JButton(new ImageIcon(fmeFrame.class.getResource("excel.gif")));
		b.setBounds(x, y, 26, 20);
		// The mode only changes the tooltip text; both buttons copy the same way.
		b.setToolTipText(mode==EXCEL_READ ? "Copiar a lista para o Excel" : "Copiar a tabela para o Excel");
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				copiar();
			}
		});
		p.add(b, null);
	}
	/* texto separado por tabs, uma linha por linha da tabela, com os titulos das colunas */
	String texto_excel() {
		TableModel m = getModel();
		StringBuilder s = new StringBuilder();
		for (int c=0; c<getColumnCount(); c++) {
			Object h = getColumnModel().getColumn(c).getHeaderValue();
			s.append(c>0 ? "\t" : "").append(limpa(h==null ? "" : h.toString()));
		}
		s.append("\n");
		for (int r=0; r<m.getRowCount(); r++) {
			for (int c=0; c<getColumnCount(); c++) {
				Object v = getValueAt(r, c);
				// Check cells copy as "X" when ticked and blank otherwise.
				if (v instanceof Boolean) v = ((Boolean)v).booleanValue() ? "X" : "";
				s.append(c>0 ? "\t" : "").append(limpa(v==null ? "" : v.toString()));
			}
			s.append("\n");
		}
		return s.toString();
	}
	void copiar() {
		// Stopping the edit first stores the value being typed, so it appears in the copy.
		if (isEditing()) getCellEditor().stopCellEditing();
		StringSelection sel = new StringSelection(texto_excel());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(sel, sel);
	}
	private static String limpa(String s) {
		// Turns header HTML into plain text and removes tabs and line breaks that would split
		// cells: "<html>Valor<br>total</html>" becomes "Valor total".
		return s.replaceAll("<br/?>", " ").replaceAll("<[^>]*>", "").replaceAll("[\t\r\n]", " ").trim();
	}
	CBTabela getCBTabela() {
		TableModel m = getModel();
		// Null when the model is not a CHTabela.
		return m instanceof CHTabela ? ((CHTabela)m).d : null;
	}
}
