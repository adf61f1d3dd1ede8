package fme;

/* metadados referentes a coluna da tabela */
class CHTabColModel {
	String col_tag;		/* tag identificadora */
	boolean xml_write;	/* flag de escrita no XML */
	boolean xml_read;	/* flag de leitura no XML */
	boolean editable;	/* flag de editavel */
	boolean visible;	/* flag de visivel */
	String col_name;	/* nome da coluna */
	String col_name2;	/* nome da coluna 2 (original) */
	CFType vld;		/* objeto de validação do dado da celula */
	int t_col;
	String autocalc;
	boolean disable_row_calc;
	boolean is_check;

	CHTabColModel(String _tag, String _name, boolean _xml, boolean _editable, boolean _visible, CFType _v) {
		this(_tag,_name,_xml,_xml,_editable,_visible,_v);
	}
	CHTabColModel(String _tag, String _name, int _xml, boolean _editable, boolean _visible, CFType _v) {
		// Bit 2 sets write and bit 1 sets read, so 3 enables both, 2 write only, 1 read only.
		this(_tag,_name,(_xml&2)!=0,(_xml&1)!=0,_editable,_visible,_v);
	}
	CHTabColModel(String _tag, String _name, boolean _xml_write, boolean _xml_read, boolean _editable, boolean _visible, CFType _v) {
		col_tag = _tag;
		// A name "A|B" becomes "<html><center>A<br>B</center></html>" for a two-line header;
		// col_name2 keeps the raw text.
		col_name = (_name==null)?null:"<html><center>" + _name.replace("|","<br>") + "</center></html>";
		col_name2 = _name;
		xml_write = _xml_write;
		xml_read = _xml_read;
		editable = _editable;
		visible = _visible;
		vld = _v;
		autocalc = null;
		disable_row_calc = false;
		is_check = false;
	}
}
