/*
 * Table cell renderer that centres its text horizontally and otherwise behaves as the default
 * renderer.
 */
package fme;

import javax.swing.SwingConstants;

/**
 * Forces CENTER alignment.
 */
class DefaultTableCellRenderer_CENTER extends javax.swing.table.DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;
	
	DefaultTableCellRenderer_CENTER() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}
	
}
