package fme;

import javax.swing.JComponent;
import javax.swing.JTextArea;

/**
 * Campo de texto livre (area); o texto e guardado ao sair do campo ou pelo extract.
 */
class CHCampo_TextArea extends CHCampo {
	JTextArea jcomp;

	CHCampo_TextArea(String tag, JTextArea c, CBRegisto r) {
		this.tag = tag;
		jcomp = c;
		reg = r;
		ligar_verificador(c);
	}

	String ler(boolean interact) {
		return jcomp.getText();
	}

	void mostrar() {
		if (!jcomp.getText().equals(v)) jcomp.setText(v);
	}

	JComponent getComponent() {
		return jcomp;
	}
}
