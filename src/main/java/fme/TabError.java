/*
 * Records one table error at a zero-based row and column, with a type, a tag and a title. It turns
 * the error into display text by filling a format chosen by the type.
 */
package fme;

// erro ocorrido no preenchimento de uma tabela
class TabError {
	int row,col;
	char tipo;
	String tag, title;
	TabError(int _row, int _col, char _tipo, String _tag, String _title){
		row=_row; col=_col;
		tipo=_tipo; tag=_tag; title=_title;
	}
	String msg(String formatR, String formatN){
		String m="";
		if(tipo=='R') m=formatR;
		if(tipo=='N') m=formatN;
		// Rows are shown one-based: row 0 puts "1" in place of %L.
		m = m.replaceAll("%L",Integer.toString(row+1));
		// The title field itself is overwritten, stripped of line breaks and of the listed tags.
		title = title.replaceAll("\n", " ");
		// Runs before the plain <br> rule, so a word hyphenated across a break joins back into
		// one.
		title = title.replaceAll("-<br>","");
		title = title.replaceAll("<br>"," ");
		title = title.replaceAll("<br/>"," ");
		title = title.replaceAll("<html>","");
		title = title.replaceAll("</html>","");
		title = title.replaceAll("<strong>","");
		title = title.replaceAll("</strong>","");
		title = title.replaceAll("<center>","");
		title = title.replaceAll("</center>","");
		title = title.replaceAll("<i>","");
		title = title.replaceAll("</i>","");
		title = title.replaceAll("<u>","");
		title = title.replaceAll("</u>","");
		title = title.replaceAll("<div align='center'>","");
		title = title.replaceAll("</div>","");
		m = m.replace("%T",title);
		return m;
	}
	/**
	 * With this form, type 'N' gets an empty format, so the result is an empty string.
	 */
	String msg(String formatR){
		return msg(formatR,"");
	}
}
