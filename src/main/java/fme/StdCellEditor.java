package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

// editor de celulas que valida o valor ao terminar a edicao
class StdCellEditor extends DefaultCellEditor {
	private static final long serialVersionUID = 1L;
	CHTabela handler; 
	StdCellEditor(JTextField jc) {
		super(jc);
		setClickCountToStart(1);
	}
	int eRow, eCol;
	void force_stopCellEditing() { super.stopCellEditing(); }
	@Override
	public boolean stopCellEditing() {
		if(handler != null)
		{
			boolean ok = handler.valOnline(getCellEditorValue(),eRow,eCol);
			if(! ok)
				return false;
		}
		return super.stopCellEditing();
	}
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		handler = (CHTabela)table.getModel();
		// guarda estes dados para validar a edicao
		eRow = row;
		eCol = column;
		// se a formula tiver calculo e utilizador estiver a editar
		// entao recupera formula do repositorio
		CHTabColModel tcm = handler.d.cols[handler.cdx[column]];
		if(tcm.vld instanceof CFType_Formula && !"".equals(value)){
			String s = handler.d.dados.get(row)[handler.cdx[column]];
			if(s.startsWith("=")){
				tcm.vld.setValue(s);
				value = tcm.vld.getEditString();
			}
		}
		Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		if(c instanceof JTextComponent){
			((JTextComponent)c).selectAll();
		}
		return c;
	}
}
