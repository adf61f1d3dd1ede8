/*
 * A JComboBox whose drop-down list can be wider than the box itself. setPopupWidth stores the
 * wanted width, and just before the popup opens the listener resizes the scroll pane inside it to
 * that width while keeping its height. selectWithKeyChar raises a flag for the length of
 * key-driven selection, so other code can tell that this kind of change is in progress.
 */
package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/* combo cuja lista pode ser mais larga que a caixa */
class SteppedComboBox extends JComboBox {
	private static final long serialVersionUID = 1L;
	/* verdadeiro durante a seleccao por tecla (o editor nao termina) */
	boolean selectingWithKeyChar;
	/**
	 * Zero means no widening, since any width not greater than the combo's own width is ignored.
	 */
	int popupWidth = 0;

	SteppedComboBox() {
		addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				if (popupWidth<=getWidth()) return;
				// The UI's first accessible child is the popup, and its first component is the
				// scroll pane that holds the list.
				Object o = getUI().getAccessibleChild(SteppedComboBox.this, 0);
				if (o instanceof JPopupMenu && ((JPopupMenu)o).getComponentCount()>0) {
					JComponent scroll = (JComponent)((JPopupMenu)o).getComponent(0);
					Dimension d = new Dimension(popupWidth, scroll.getPreferredSize().height);
					scroll.setPreferredSize(d);
					scroll.setMaximumSize(d);
				}
			}
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			}
			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
	}
	void setPopupWidth(int w) {
		popupWidth = w;
	}
	@Override
	public boolean selectWithKeyChar(char keyChar) {
		selectingWithKeyChar = true;
		try {
			return super.selectWithKeyChar(keyChar);
		} finally {
			// The flag is cleared in finally, so it drops even if the selection throws.
			selectingWithKeyChar = false;
		}
	}
}
