package fme;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

/**
 * Verificador comum (CFLib.CHInputVerifier): ao sair de um campo valida-o e guarda o valor;
 * um valor errado e explicado pelo tipo e o foco fica no campo.
 */
class CHCampo_InputVerifier extends InputVerifier {
	static final String CAMPO = "fme.CHCampo";
	// campo em edicao (ou null)
	static CHCampo editing = null;

	public boolean verify(JComponent input) {
		CHCampo c = (CHCampo) input.getClientProperty(CAMPO);
		if (c == null) return true;
		if (!c.valida(true)) return false;
		if (editing == c) editing = null;
		return true;
	}
}
