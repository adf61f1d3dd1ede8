/*
 * Delete on a selected, editable cell that is not being edited clears that cell. A check column
 * gets Boolean.FALSE, any other column an empty string, and the key event is consumed.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

/* teclas da tabela: Delete apaga a celula editavel seleccionada */
class TableKeyListener extends KeyAdapter {
	CBTabela tab;
	TableKeyListener(CBTabela t) {
		tab = t;
	}
	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode()!=KeyEvent.VK_DELETE || tab.handler==null) return;
		JTable j = tab.handler.j;
		int r = j.getSelectedRow(), c = j.getSelectedColumn();
		if (j.isEditing() || r<0 || c<0 || !j.isCellEditable(r, c)) return;
		j.setValueAt(tab.cols[tab.handler.cdx[c]].is_check ? Boolean.FALSE : "", r, c);
		j.repaint();
		e.consume();
	}
}
