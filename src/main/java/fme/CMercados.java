/*
 * Builds the market lookup table from the rows of CBData.MercadosParam, keeping only rows whose
 * market code is filled in. Each row holds the code, its description and a "code - description"
 * label. The _populateComboBox overrides remember the combo box they fill, so that refresh() can
 * rebuild it and try to restore its selection. Registered listeners, and the target-market list in
 * CBData.TextoMercados once it has started, are told after each refresh unless CBData.clearing_all
 * is set.
 */
package fme;

import java.util.Vector;

import javax.swing.JComboBox;

class CMercados extends CTabela {
	
	/**
	 * Keeps the combo so that refresh() can fill it again later.
	 */
	public boolean _populateComboBox(JComboBox cbo, int cCol) {
		this.combo = cbo;
		return super._populateComboBox(cbo, cCol);
	}
	
	public boolean _populateComboBox(JComboBox cbo) {
		this.combo = cbo;
		return super._populateComboBox(cbo);
	}
	
	JComboBox combo;
	Vector<TabelaListener> ListaListeners;
	
	CMercados() {
		super();
		name = "Mercados";
		// Column 0 holds the code, column 1 the description, and column 2 the joined label.
		cCol = 0x00;
		dCol = 0x01;
		ListaListeners = new Vector<TabelaListener>();
		String[] f = new String[3];
		f[0] = "";
		f[1] = "";
		f[2] = "";
		data_table.add(f);
		combo = null;
	};
	
	//apenas mercados com codigo preenchido.
	void refresh() {
		int i;
		String f[];
		String mercado;
		//limpar
		data_table.clear();
		//valor por defeito;
		f = new String[3];
		f[0] = "";
		f[1] = "";
		f[2] = "";
		for (i = 0; i < CBData.MercadosParam.dados.size(); i++) {
			mercado = CBData.MercadosParam.getColValue("mercado", i);
			// Rows with an empty market code are left out.
			if (mercado.length() > 0) {
				f = new String[3];
				f[0] = mercado;
				f[1] = CBData.MercadosParam.getColValue("mercado_d", i);
				// For example, "PT" and "Portugal" give "PT - Portugal".
				f[2] = f[0] + " - " + f[1];
				//inserir linha.
				data_table.add(f);
			}
		}
		//actualizar o combo;
		if (combo != null) {
			// The selection is saved before the items are replaced. Restoring it afterwards is
			// attempted, and any exception is ignored.
			Object obj = combo.getSelectedItem();
			super._populateComboBox(combo);
			try {
				combo.setSelectedItem(obj);
			} catch (Exception e) {
			}
		}
		//notificar? -- so durante a aplicacao...
		if (!CBData.clearing_all)
			notifyListeners();
	}
	
	public void registerTabelaListener(TabelaListener tabListener) {
		ListaListeners.add(tabListener);
	}
	
	void notifyListeners() {
		for (int i = 0; i < ListaListeners.size(); i++)
			ListaListeners.elementAt(i).updateTab(this);
		
		//quando os mercados mudarem temos de actualizar a nossa lista...
		if (CBData.TextoMercados != null && CBData.TextoMercados.started)
			CBData.TextoMercados.updateListaMercadosAlvo();
	}
}
