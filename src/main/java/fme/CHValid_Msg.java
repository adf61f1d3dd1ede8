/*
 * Tree node holding one validation message with its handler, field tag, type character and
 * zero-based row and column, where -1 means the message is not tied to a cell. The type is 'E'
 * unless one is given.
 */
package fme;

import javax.swing.tree.DefaultMutableTreeNode;

/* mensagem de validacao (no da arvore de erros) */
class CHValid_Msg extends DefaultMutableTreeNode  {
	private static final long serialVersionUID = 1L;
	CBData_Comum handler = null;
	String tag;
	char tipo;
	int row;
	int col;

	CHValid_Msg(String _tag, String _msg) { this(null,_tag,'E',_msg); }
	CHValid_Msg(String _tag, char _tipo, String _msg) { this(null,_tag,_tipo,_msg); }
	CHValid_Msg(CBData_Comum h, String _tag, String _msg) { this(h,_tag,'E',_msg); }
	/**
	 * %o and %n expand to fixed phrases; tag messages keep row and col at -1.
	 */
	CHValid_Msg(CBData_Comum h, String _tag, char _tipo, String _msg) { super(_msg.replaceAll("%o","Preenchimento Obrigatório").replaceAll("%n","Neste caso não preenche")); handler=h; tag=_tag; tipo=_tipo; row=-1; col=-1; }
	CHValid_Msg(TabError e) { this(null,e); }
	CHValid_Msg(TabError e, String _msg) { this(null,_msg,e.row,e.col); }
	CHValid_Msg(String _msg) { this(null,_msg,-1,-1); }
	CHValid_Msg(String _msg, int _row, int _col) { this(null,_msg,_row,_col); }
	CHValid_Msg(CBData_Comum h, String _msg) { this(h,_msg,-1,-1); }
	/**
	 * The error builds the text from these two templates, and %L is filled in afterwards.
	 */
	CHValid_Msg(CBData_Comum h, TabError e) { this(h,e.msg("Linha %L: %T - %o","Linha %L: %T - %n"),e.row,e.col); }
	CHValid_Msg(CBData_Comum h, TabError e, String _msg) { this(h,_msg,e.row,e.col); }
	CHValid_Msg(CBData_Comum h, String _msg, int _row, int _col) { this(h,'E',_msg,_row,_col); }
	/**
	 * %L becomes the one-based line, so row 0 reads "Linha 1", while row -1 reads "Linha 0".
	 */
	CHValid_Msg(CBData_Comum h, char _tipo, String _msg, int _row, int _col) { super(_msg.replaceAll("%L",Integer.toString(_row+1)).replaceAll("%o","Preenchimento Obrigatório").replaceAll("%n","Neste caso não preenche")); handler=h; tag=null; tipo=_tipo; row=_row; col=_col; }
}
