package fme;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

/**
 * Campo de texto: o tipo filtra as teclas, valida ao sair do campo, guarda a forma canonica e
 * mostra a formatada. Sem tipo (null) guarda o texto tal como esta.
 */
class CHCampo_Text extends CHCampo {
	JTextField jcomp;
	// texto posto no componente pela ultima vez
	String mostrado = "";

	CHCampo_Text(String tag, JTextField c, CFType t) {
		this(tag, c, t, null);
	}

	CHCampo_Text(String tag, JTextField c, CFType t, CBRegisto r) {
		this.tag = tag;
		jcomp = c;
		vld = t;
		reg = r;
		// o valor e tratado aqui: o JFormattedTextField (sem formatador) nao mexe no texto ao perder o foco
		if (c instanceof JFormattedTextField)
			((JFormattedTextField) c).setFocusLostBehavior(JFormattedTextField.PERSIST);
		if (t != null) c.addKeyListener(new TypeKeyListener(t));
		ligar_verificador(c);
	}

	String ler(boolean interact) {
		String t = jcomp.getText();
		if (t.equals(mostrado)) return v;
		if (vld == null) return t;
		t = t.trim();
		// vazio e sempre aceite
		if (t.length() == 0) return "";
		if (!vld.setText(t, interact)) return null;
		return vld.getString();
	}

	void mostrar() {
		String t = v;
		if (vld != null && v.length() > 0) {
			try {
				if (vld.setString(v)) t = vld.getText();
			} catch (Exception e) {
				// valor guardado que o tipo nao le: mostra-se como esta
			}
		}
		mostrado = t;
		jcomp.setText(t);
	}

	JComponent getComponent() {
		return jcomp;
	}
}
