/*
 * Holds a table's rows as string arrays, one entry per column of cols, and shows them through a
 * CHTabela handler that init_handler binds to a JTable; the handler's cdx maps each visible view
 * column to its index in cols. Cells are written either straight into dados (setColValue) or also
 * through the on_update hook (updateValue), and subclasses add behaviour by overriding the empty
 * hooks. Row edits fire the matching table-model events so the view stays in step. XML reading
 * keeps a cursor in xml_reg and xml_row across xmlBegin and xmlValue calls, and Clear resets it.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/* tabela de dados: linhas (dados) descritas pelas colunas (cols) e mostradas por um CHTabela */
class CBTabela extends XMLDataHandler implements CBData_Comum {
	boolean started;
	Vector<String[]> dados = new Vector<>();
	CHTabColModel[] cols;
	CHTabela handler;
	GroupableTableHeaderUI ui;
	/**
	 * Index in cols of the key column, or -1; with a key, XML records are matched to existing rows
	 * by key and reading never adds rows.
	 */
	int keyCol = -1;
	int df_nlines;
	/**
	 * When true, xmlPrint writes every row even if all editable cells are blank.
	 */
	boolean force_xml;
	CBTabela fixed_buddy;
	boolean on_fixed_buddy;
	/**
	 * Starts at -1 so the first xmlBegin pre-increments it to record 0.
	 */
	int xml_reg = -1;	/* Reg lidos do XML */
	int xml_row = -1;	/* linha corrente na leitura do XML */

	/**
	 * Shows the page, ends an open cell edit, selects the message's cell or whole row and scrolls
	 * it into view; any exception is swallowed.
	 */
	public void locate(CHValid_Msg d, boolean do_select) {
		try {
			fmeFrame.Paginas.showPage(getPagina());
			if (handler==null) return;
			JTable t = handler.j;
			// uma edicao aberta (a tecla F8 abre-a) nao fica na celula anterior
			handler.garbage_stop_editing();
			// vc is the view column of d.col: with cdx = {0,2,3} and d.col = 2, vc becomes 1; it
			// stays -1 for a hidden column, and then the whole row is selected.
			int vc = -1;
			boolean linha = d.row>=0 && d.row<t.getRowCount();
			if (linha) {
				for (int k=0; k<handler.cdx.length; k++)
					if (handler.cdx[k]==d.col) vc = k;
				if (vc>=0) t.changeSelection(d.row, vc, false, false);
				else t.getSelectionModel().setSelectionInterval(d.row, d.row);
			}
			// a celula (ou a linha, na sua 1.a coluna) fica a vista na tabela e na pagina
			fmeMain.frame.trazer_a_vista(t, t.getCellRect(linha ? d.row : 0, Math.max(vc, 0), true));
			if (do_select) t.requestFocus();
		} catch (Exception e) {
		}
	}
	public String getPagina() {
		return "";
	}
	public String getParam(String n) {
		return "";
	}
	public void on_external_update(String v) {
	}

	// ---------------------------------------------------------------- inicializacao
	void init_dados(int n) {
		// Replaces all rows with n blank rows and tells a bound handler the whole data changed.
		dados = new Vector<>();
		for (int i=0; i<n; i++) dados.add(linha_vazia());
		df_nlines = n;
		if (handler!=null) handler.fireTableDataChanged();
	}
	String[] linha_vazia() {
		// Cells start as empty strings, not null, so a new row counts as empty.
		String[] r = new String[cols.length];
		for (int j=0; j<cols.length; j++) r[j] = "";
		return r;
	}
	void init_handler(JTable_Tip j) {
		init_handler(new CHTabela(), j);
	}
	void init_handler(CHTabela h, JTable_Tip j) {
		// Two passes: count visible columns to size cdx, then fill it with their indices in order,
		// so visible flags {true,false,true} give cdx = {0,2}.
		int n = 0;
		for (int i=0; i<cols.length; i++) if (cols[i].visible) n++;
		h.cdx = new int[n];
		n = 0;
		for (int i=0; i<cols.length; i++) if (cols[i].visible) h.cdx[n++] = i;
		h.d = this;
		h.j = j;
		handler = h;
		// start_rows runs before the JTable receives the model.
		if (h instanceof CHTabQuadro) ((CHTabQuadro)h).start_rows();
		j.setModel(h);
	}

	// ---------------------------------------------------------------- acesso as celulas
	String getColValue(String colname, int row) {
		return getColValue(getColIndex(colname), row);
	}
	String getColValue(int col, int row) {
		String s = dados.elementAt(row)[col];
		// A null cell reads as an empty string.
		return s==null ? "" : s;
	}
	double getColValueAsDouble(String colname, int row) {
		return getColValueAsDouble(getColIndex(colname), row);
	}
	double getColValueAsDouble(int col, int row) {
		String s = getColValue(col, row);
		// A typed column converts through its own stringToDouble.
		if (cols[col].vld!=null) return cols[col].vld.stringToDouble(s);
		return _lib.to_double(s);
	}
	/* escreve sem on_update */
	void setColValue(String colname, int row, String v) {
		setColValue(getColIndex(colname), row, v);
	}
	void setColValue(int col, int row, String v) {
		// Writes in place without on_update or notifying the handler.
		dados.elementAt(row)[col] = v;
	}
	/* escreve e avisa a tabela (on_update) */
	void updateValue(String colname, int row, String v) {
		updateValue(getColIndex(colname), row, v);
	}
	void updateValue(int col, int row, String v) {
		dados.elementAt(row)[col] = v;
		// on_update runs after the cell holds the new value.
		on_update(cols[col].col_tag, row, v);
	}
	int getColIndex(String colname) {
		// First column with this tag, or -1.
		for (int i=0; i<cols.length; i++)
			if (cols[i].col_tag.equals(colname)) return i;
		return -1;
	}

	// ---------------------------------------------------------------- limpeza
	/* mantem o numero de linhas, a chave e as colunas nao editaveis */
	public void Clear() {
		// Resetting the XML cursor makes the next read start again at record 0.
		xml_reg = -1;
		xml_row = -1;
		for (int i=0; i<dados.size(); i++) clearRow(i);
		if (handler!=null) handler.j.repaint();
	}
	void clearRow(int i) {
		for (int j=0; j<cols.length; j++) {
			// Only editable, non-key cells are blanked, other null cells become "", and on_update
			// is called with "" for every column, even kept ones.
			if (cols[j].editable && j!=keyCol) dados.elementAt(i)[j] = "";
			if (dados.elementAt(i)[j]==null) dados.elementAt(i)[j] = "";
			on_update(cols[j].col_tag, i, "");
		}
	}

	// ---------------------------------------------------------------- validacao
	boolean isEmpty() {
		for (int i=0; i<dados.size(); i++)
			if (!isRowEmpty(i)) return false;
		return true;
	}
	/* so contam as colunas editaveis */
	boolean isRowEmpty(int row) {
		String[] r = dados.elementAt(row);
		// Non-editable columns are ignored, so fixed or computed values don't make a row
		// non-empty.
		for (int j=0; j<cols.length; j++)
			if (cols[j].editable && r[j]!=null && r[j].length()>0) return false;
		return true;
	}
	/* Mask[x] = { Branco:Opcional R:Obrigatorio N:Branco } */
	TabError[] isIncompletAll(int row, String mask) {
		Vector<TabError> e = new Vector<>();
		// Checked up to the shorter of mask and cols; with mask "R N", a blank column 0 and a
		// filled column 2 are both errors, and a space means no check.
		for (int c=0; c<mask.length() && c<cols.length; c++) {
			boolean vazio = getColValue(c, row).length()==0;
			char m = mask.charAt(c);
			if ((m=='R' && vazio) || (m=='N' && !vazio))
				e.add(new TabError(row, c, m, cols[c].col_tag, cols[c].col_name));
		}
		// Returns null, not an empty array, when nothing fails.
		return e.isEmpty() ? null : e.toArray(new TabError[0]);
	}
	CHValid_Msg erro_lista_vazia(String s) {
		return new CHValid_Msg(this, s+"Tabela - %o");
	}
	boolean isUnique(String colname) {
		int c = getColIndex(colname);
		for (int i=0; i<dados.size(); i++) {
			String v = getColValue(c, i);
			// Blank cells are skipped, so several empty cells are never duplicates.
			if (v.length()==0) continue;
			for (int k=i+1; k<dados.size(); k++)
				if (v.equals(getColValue(c, k))) return false;
		}
		return true;
	}
	int getCountIf(String colname, String v) {
		int c = getColIndex(colname), n = 0;
		for (int i=0; i<dados.size(); i++)
			if (getColValue(c, i).equals(v)) n++;
		return n;
	}
	double getSum(String colname) {
		int c = getColIndex(colname);
		double s = 0;
		// Raw strings are summed without the column type.
		for (int i=0; i<dados.size(); i++) s += _lib.to_double(getColValue(c, i));
		return s;
	}
	/* soma que avalia as formulas */
	double getSum_v25b(String colname) {
		int c = getColIndex(colname);
		double s = 0;
		for (int i=0; i<dados.size(); i++) s += getColValueAsDouble(c, i);
		return s;
	}
	/* numera as linhas preenchidas */
	void numerar(int nCol) {
		int n = 1;
		// Filled rows are numbered in order and empty ones blanked: filled, empty, filled gives
		// "1", "", "2".
		for (int i=0; i<dados.size(); i++)
			dados.elementAt(i)[nCol] = isRowEmpty(i) ? "" : Integer.toString(n++);
	}

	// ---------------------------------------------------------------- linhas
	public void add_row() {
		dados.add(linha_vazia());
		if (handler!=null) {
			int n = dados.size()-1;
			handler.fireTableRowsInserted(n, n);
			handler.j.revalidate();
			handler.j.repaint();
		}
	}
	public void del_row_at(int n) {
		dados.remove(n);
		if (handler!=null) {
			handler.fireTableRowsDeleted(n, n);
			handler.j.revalidate();
			handler.j.repaint();
		}
	}
	/**
	 * on_add_row, on_ins_row and on_del_row stop any open edit first and need a bound handler.
	 */
	boolean on_add_row() {
		handler.garbage_stop_editing();
		add_row();
		int n = dados.size()-1;
		handler.j.scrollRectToVisible(handler.j.getCellRect(n, 0, true));
		return true;
	}
	boolean on_ins_row() {
		handler.garbage_stop_editing();
		int n = handler.j.getSelectedRow();
		// Inserts above the selected row; with no selection nothing changes.
		if (n<0) return false;
		dados.insertElementAt(linha_vazia(), n);
		handler.fireTableRowsInserted(n, n);
		handler.j.getSelectionModel().setSelectionInterval(n, n);
		handler.j.revalidate();
		handler.j.repaint();
		return true;
	}
	boolean on_del_row() {
		return on_del_row(false);
	}
	/* ask: pede confirmacao antes de apagar */
	boolean on_del_row(boolean ask) {
		handler.garbage_stop_editing();
		int n = handler.j.getSelectedRow();
		// A selection outside dados returns false without deleting.
		if (n<0 || n>=dados.size()) return false;
		if (ask && JOptionPane.showConfirmDialog(handler.j, "Apagar a linha "+(n+1)+"?", "Apagar Linha", JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION)
			return false;
		del_row_at(n);
		// fica sempre pelo menos uma linha
		if (dados.size()==0) {
			dados.add(linha_vazia());
			handler.fireTableRowsInserted(0, 0);
		}
		// a seleccao fica na linha apagada
		handler.j.getSelectionModel().setSelectionInterval(n, n);
		handler.j.revalidate();
		handler.j.repaint();
		return true;
	}

	// ---------------------------------------------------------------- ganchos
	void on_row(int i) {
	}
	void on_update(String colname, int nRow, String v) {
	}
	String on_xml(String tag, int row, String v) {
		return "";
	}
	String xmlPrintInternal(int row) {
		return "";
	}

	// ---------------------------------------------------------------- calculo das linhas $soma(+a,+b,...)
	void autocalc() {
		// Rounds to 2 decimals and writes a zero sum as "0".
		autocalc2(true, true, 2);
	}
	/* arred: arredonda a dec casas; zero: soma nula escrita "0" (senao fica em branco).
	   A linha fica em branco se todas as parcelas estao em branco. */
	void autocalc2(boolean arred, boolean zero, int dec) {
		// Only a CHTabQuadro carries formulas; row_autocalc[r] is row r's formula or null.
		if (!(handler instanceof CHTabQuadro)) return;
		String[] f = ((CHTabQuadro)handler).row_autocalc;
		if (f==null) return;
		// feito is shared, so each row is computed once; em_curso is fresh per starting row and
		// stops rows that refer back to each other.
		boolean[] feito = new boolean[f.length];
		for (int r=0; r<f.length; r++)
			calc_linha(f, r, feito, new boolean[f.length], arred, zero, dec);
	}
	private void calc_linha(String[] f, int r, boolean[] feito, boolean[] em_curso, boolean arred, boolean zero, int dec) {
		if (f[r]==null || feito[r] || em_curso[r]) return;
		em_curso[r] = true;
		String s = f[r].trim();
		// Takes the text between the first '(' and last ')': "$soma(+3,+4)" gives rows 3 and 4.
		String[] termos = s.substring(s.indexOf('(')+1, s.lastIndexOf(')')).split(",");
		int[] linhas = new int[termos.length];
		for (int k=0; k<termos.length; k++) {
			linhas[k] = Integer.parseInt(termos[k].trim().replace("+", ""));
			// Referenced rows with formulas are computed first, so totals of subtotals use final
			// values.
			if (linhas[k]<f.length) calc_linha(f, linhas[k], feito, em_curso, arred, zero, dec);
		}
		for (int c=0; c<cols.length; c++) {
			// so as colunas com tipo (valores) entram na soma
			if (cols[c].disable_row_calc || cols[c].vld==null) continue;
			double soma = 0;
			boolean branco = true;
			for (int k=0; k<linhas.length; k++) {
				String v = getColValue(c, linhas[k]);
				if (v.length()>0) branco = false;
				soma += _lib.to_double(v);
			}
			if (arred) soma = _lib.round_dec(soma, dec);
			// Cells "10" and "" give 10; "" and "" stay blank; "5" and "-5" give 0, written "0"
			// only when zero is true.
			if (branco || (soma==0 && !zero)) dados.elementAt(r)[c] = "";
			else dados.elementAt(r)[c] = _lib.to_string(soma);
		}
		feito[r] = true;
	}
	String html(String s) {
		// Each '|' becomes a line break, so "Valor|total" shows on two lines.
		return "<html><center>"+s.replace("|", "<br>")+"</center></html>";
	}

	// ---------------------------------------------------------------- XML
	@Override
	public String xmlPrint() {
		if (!force_xml && isEmpty()) return "";
		StringBuilder s = new StringBuilder();
		for (int i=0; i<dados.size(); i++) {
			// Each row becomes one Reg with the xml_write columns, each followed by on_xml's text,
			// then xmlPrintInternal's.
			s.append("<Reg>\n");
			for (int j=0; j<cols.length; j++) {
				if (!cols[j].xml_write) continue;
				String v = getColValue(j, i);
				s.append(_lib.xml_encode(cols[j].col_tag, v)).append(on_xml(cols[j].col_tag, i, v));
			}
			s.append(xmlPrintInternal(i));
			s.append("</Reg>\n");
		}
		return s.toString();
	}
	@Override
	public void xmlBegin(String path) {
		// Only this table's own Reg start moves the cursor to the next record.
		if (path.endsWith("/"+tag+"/Reg")) {
			xml_row = ++xml_reg;
			// numa tabela com chave a linha vem da chave
			if (xml_row>=dados.size() && keyCol<0) add_row();
		}
	}
	@Override
	public void xmlValue(String path, String tag, String v) {
		if (!path.endsWith("/Reg") || xml_row<0) return;
		int c = getColIndex(tag);
		if (c<0) return;
		// tabela com chave: a linha e a que tem esta chave
		if (c==keyCol) {
			// A key value moves the cursor to the row holding that key; with no match it stays on
			// the record position.
			for (int i=0; i<dados.size(); i++)
				if (getColValue(keyCol, i).equals(v)) { xml_row = i; break; }
		}
		// Key values position the cursor even when the column is not xml_read.
		if (!cols[c].xml_read || xml_row>=dados.size()) return;
		// como ao escrever na celula: so uma alteracao real dispara on_update
		if (v.equals(dados.elementAt(xml_row)[c])) return;
		updateValue(c, xml_row, v);
	}
}
