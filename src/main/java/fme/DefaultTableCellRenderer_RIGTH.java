/*
 * Table cell renderer that right-aligns its text and otherwise behaves as the default renderer.
 */
package fme;

import javax.swing.SwingConstants;

/**
 * Forces RIGHT alignment (numbers and values).
 */
class DefaultTableCellRenderer_RIGTH extends javax.swing.table.DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;
	
	DefaultTableCellRenderer_RIGTH() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
	
}
