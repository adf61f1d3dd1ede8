/*
 * Table cell renderer that left-aligns its values and otherwise behaves like the default renderer.
 */
package fme;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class DefaultTableCellRenderer_LEFT extends javax.swing.table.DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;
	
	DefaultTableCellRenderer_LEFT() {
		setHorizontalAlignment(SwingConstants.LEFT);
	}
	
}
