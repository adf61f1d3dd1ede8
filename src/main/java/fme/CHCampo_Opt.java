package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * Caixa(s) de escolha. Uma caixa so: "1" quando assinalada. Um grupo com valores: funciona como
 * uma unica escolha (assinalar uma desassinala as outras) e guarda o valor da caixa assinalada.
 */
class CHCampo_Opt extends CHCampo {
	String[] valores;
	JCheckBox[] caixas;

	CHCampo_Opt(String tag, JCheckBox c) {
		this(tag, new String[] { "1" }, new JCheckBox[] { c }, null);
	}

	CHCampo_Opt(String tag, JCheckBox c, CBRegisto r) {
		this(tag, new String[] { "1" }, new JCheckBox[] { c }, r);
	}

	CHCampo_Opt(String tag, String[] values, JCheckBox[] c, CBRegisto r) {
		this.tag = tag;
		valores = values;
		caixas = c;
		reg = r;
		for (int i = 0; i < c.length; i++) {
			final JCheckBox cb = c[i];
			cb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (cb.isSelected()) {
						for (int j = 0; j < caixas.length; j++)
							if (caixas[j] != cb) caixas[j].setSelected(false);
					}
					vldOnline();
				}
			});
		}
	}

	String ler(boolean interact) {
		for (int i = 0; i < caixas.length; i++)
			if (caixas[i].isSelected()) return valores[i];
		return "";
	}

	void mostrar() {
		for (int i = 0; i < caixas.length; i++)
			caixas[i].setSelected(valores[i].equals(v));
	}

	JComponent getComponent() {
		for (int i = 0; i < caixas.length; i++)
			if (caixas[i].isSelected()) return caixas[i];
		return caixas[0];
	}
}
