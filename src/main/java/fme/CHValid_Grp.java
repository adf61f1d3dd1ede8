package fme;

import javax.swing.tree.DefaultMutableTreeNode;

/* grupo de mensagens de validacao (no da arvore de erros) */
class CHValid_Grp extends DefaultMutableTreeNode {
	private static final long serialVersionUID = 1L;
	CBData_Comum handler = null;
	int err_count = 0;	// mensagens de erro ('E')
	int wrn_count = 0;	// avisos (os outros tipos)

	CHValid_Grp(String titulo) { this(null, titulo); }
	CHValid_Grp(CBData_Comum h, String titulo) { super(titulo); handler = h; }
	void add_msg(CHValid_Msg m) {
		add(m);
		if (m.tipo == 'E') err_count++;
		else wrn_count++;
	}
	/**
	 * Groups with no messages are left out of the tree.
	 */
	void add_grp(CHValid_Grp g) {
		if (g == null || g.getChildCount() == 0) return;
		add(g);
		err_count += g.err_count;
		wrn_count += g.wrn_count;
	}
}
