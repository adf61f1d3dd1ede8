/*
 * List renderer for a lookup table that shows each code followed by its description from
 * tab.getDesign. Empty values are shown as a single space.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

class DesignCellRenderer extends DefaultListCellRenderer {
	
	private static final long serialVersionUID = 1L;
	DesignCellRenderer(CTabela _t) {
		tab=_t;
	}
	
	public Component getListCellRendererComponent(JList list, Object value, int index,boolean isSelected, boolean cellHasFocus) {
		Component c = super.getListCellRendererComponent (list, value, index,isSelected, cellHasFocus);
		// value must not be null, because its text is read here; "PT" shows as "PT - " plus its
		// description.
		if (value.toString().length() > 0) {
			//codigo seguido da designacao
			((JLabel)c).setText(value.toString()+" - "+tab.getDesign(value.toString()));
		} else
			((JLabel)c).setText(" ");
		return c;
	}
	
	CTabela tab;
	
}
