package fme;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.DefaultCellEditor;

/* Ultrapassar o problema de mudar a entrada para um dropbox, e estando no search...alterar a entrada p ao fazer validate independentemente da seleccao  */
class ComboCellEditor extends DefaultCellEditor implements FocusListener {
	
	private static final long serialVersionUID = 1L;
	
	public ComboCellEditor(SteppedComboBox comboBox) {
		super(comboBox);
	}
	
	//apenas validar se não ouver selecao com teclado por causa (a,b,c...)
	public boolean stopCellEditing() {
		if (editorComponent instanceof SteppedComboBox) {
			SteppedComboBox comboBox = (SteppedComboBox) editorComponent;
			if (comboBox.selectingWithKeyChar) {
				return false;
			}
		}
		return delegate.stopCellEditing();
	}
	
	public void focusLost(FocusEvent e) {
	}
	
	/**
	 * Forward focus to the combo so keystrokes reach it.
	 */
	public void focusGained(FocusEvent e) {
		editorComponent.requestFocusInWindow();
	}
}// ComboCellEditor
