package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Campo de escolha numa tabela de codigos: a combo tem os codigos, mostra "codigo - designacao"
 * e o campo guarda o codigo.
 */
class CHCampo_Combo extends CHCampo {
	JComboBox jcomp;
	CTabela tab;
	Object mostrado;	// o que a combo mostrava no ultimo evento

	CHCampo_Combo(String tag, String tabela, JComboBox c, CBRegisto r) {
		this.tag = tag;
		jcomp = c;
		reg = r;
		tab = CTabelas.getTabByName(tabela);
		tab._populateComboBox(c);
		c.setRenderer(new DesignCellRenderer(tab));
		c.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				vldOnline();
			}
		});
	}

	// uma combo que o programa volta a encher, ou em que volta a escolher o que ja mostrava, nao e
	// uma escolha do utilizador
	void vldOnline() {
		Object antes = mostrado;
		mostrado = jcomp.getSelectedItem();
		if (jcomp.getClientProperty("CTabela.a_encher") == null && !Objects.equals(antes, mostrado)) super.vldOnline();
	}

	String ler(boolean interact) {
		Object o = jcomp.getSelectedItem();
		return o == null ? "" : o.toString();
	}

	void mostrar() {
		// so muda a seleccao se for outra (cada setSelectedItem dispara os listeners da pagina)
		if (!v.equals(ler(false))) jcomp.setSelectedItem(v);
	}

	JComponent getComponent() {
		return jcomp;
	}
}
