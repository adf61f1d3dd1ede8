/*
 * Supplies multi-line, word-wrapped table cells, acting as both renderer and editor. Separate text
 * areas are used, so painting other cells never overwrites text being typed. The editor sits in a
 * scroll pane that passes its focus on to the text area. Tab or Enter ends the edit, and the table
 * then reads the typed text through getCellEditorValue.
 */
package fme;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

// -------------------------------------------------------------------------------------------------
/* suporte de definicoes para celulas multi-linha/multi-paragrafo */
// -------------------------------------------------------------------------------------------------
class JTableMultiLineSupport 
extends AbstractCellEditor
implements TableCellEditor, TableCellRenderer, FocusListener, KeyListener {

	private static final long serialVersionUID = 1L;

	/**
	 * The 3 rows by 24 columns set the preferred size; word wrapping keeps text within the cell
	 * width.
	 */
	JTextArea editor = new JTextArea(3, 24);
	JTextArea renderer = new JTextArea(3, 24);
	JScrollPane jsp = new JScrollPane(editor);

	JTableMultiLineSupport() {
		jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		jsp.setBorder(fmeFrame.borda);
		editor.setFont(fmeFrame.texto);
		editor.setLineWrap(true);
		editor.setWrapStyleWord(true);
		editor.setMargin(new Insets(3, 3, 3, 3));
		renderer.setFont(fmeFrame.texto);
		renderer.setLineWrap(true);
		renderer.setWrapStyleWord(true);
		renderer.setMargin(new Insets(3, 3, 3, 3));
		renderer.setEditable(false);
		editor.addKeyListener(this);
		jsp.addFocusListener(this);
	}
	// -------------------------------------------------------------------------------------------------
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int col) {
		// A null value shows as empty text. Selecting everything means the first keystroke
		// replaces the old content.
		editor.setText(value == null ? "" : value.toString());
		editor.selectAll();
		// The scroll pane is returned rather than the text area, so long text can scroll inside
		// the cell.
		return jsp;
	}
	// -------------------------------------------------------------------------------------------------
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		renderer.setText(value == null ? "" : value.toString());
		return renderer;
	}
	// -------------------------------------------------------------------------------------------------
	public Object getCellEditorValue() {
		return editor.getText();
	}
	// -------------------------------------------------------------------------------------------------
	public void focusLost(FocusEvent e) {
	}
	// -------------------------------------------------------------------------------------------------
	/* dar foco imediatamente */
	public void focusGained(FocusEvent e) {
		// When the table focuses the scroll pane, focus moves on into the text area so typing
		// reaches it at once.
		editor.requestFocusInWindow();
	}
	// -------------------------------------------------------------------------------------------------
	public void keyReleased(KeyEvent e) {
	}
	public void keyTyped(KeyEvent e) {
	}
	// TAB or ENTER ends editing
	// ----------------------------------------------------------------------
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER) {
			// Consuming the key keeps the text area from inserting a tab or a newline, so these
			// keys end the edit instead of adding text.
			super.stopCellEditing();
			e.consume();
		}
	}
	// ----------------------------------------------------------------------
} // class JTableMultiLineSupport
