package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;

/**
 * Campo de um registo ligado a um componente. v guarda sempre a forma canonica ("" se vazio).
 */
abstract class CHCampo {
	String tag;
	String v = "";
	CFType vld = null;
	CBRegisto reg = null;

	boolean isEmpty() {
		return v.length() == 0;
	}

	String getStringValue() {
		return v;
	}

	double valueAsDouble() {
		return _lib.to_double(v);
	}

	// alteracao pelo programa: o componente mostra o valor e o registo e avisado se mudou
	void setStringValue(String s) {
		if (s == null) s = "";
		boolean mudou = !s.equals(v);
		v = s;
		mostrar();
		if (mudou && reg != null) reg.on_update(tag);
	}

	// alteracao pelo utilizador: valida com mensagens
	void vldOnline() {
		valida(true);
	}

	// copia o que esta no componente (ainda a ser escrito) sem mensagens
	void extract() {
		valida(false);
	}

	// le o componente; valor valido e diferente fica guardado e o registo e avisado
	boolean valida(boolean interact) {
		String s = ler(interact);
		if (s == null) return false;
		boolean mudou = !s.equals(v);
		v = s;
		mostrar();
		if (mudou) {
			CBData.setDirty();
			if (reg != null) reg.on_update(tag);
		}
		return true;
	}

	void clear() {
		v = "";
		mostrar();
	}

	// desiste do que esta a ser escrito: volta a mostrar o valor guardado
	void cancel_editing() {
		mostrar();
	}

	// valor do componente na forma canonica, ou null se nao for valido
	abstract String ler(boolean interact);

	// poe v no componente
	abstract void mostrar();

	abstract JComponent getComponent();

	// liga o componente ao verificador comum (sair do campo valida-o)
	void ligar_verificador(JComponent c) {
		c.putClientProperty(CHCampo_InputVerifier.CAMPO, this);
		c.setInputVerifier(CFLib.CHInputVerifier);
		c.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				CHCampo_InputVerifier.editing = CHCampo.this;
			}
		});
	}
}
