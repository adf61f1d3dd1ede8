package fme;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JInternalFrame;

/**
 * Registo das paginas lidas da configuracao (tag, titulo, visibilidade) e da pagina mostrada.
 */
class CHPaginas {
	fmeFrame frame = null;
	private Vector<JInternalFrame> paginas = new Vector<JInternalFrame>();
	private Vector<String> nomes = new Vector<String>();
	private Vector<String> titulos = new Vector<String>();
	private Vector<Boolean> visiveis = new Vector<Boolean>();
	private JInternalFrame actual = null;

	JInternalFrame getPage(String name) {
		int i = nomes.indexOf(name);
		return i < 0 ? null : paginas.get(i);
	}

	JInternalFrame getPage(int i) {
		return paginas.get(i);
	}

	int size() {
		return paginas.size();
	}

	void add(JInternalFrame p, String name, String titulo) {
		paginas.add(p);
		nomes.add(name);
		titulos.add(titulo);
		visiveis.add(true);
	}

	// pagina desconhecida (ex: "Cursos"): o proprio nome
	String getCaption(String name) {
		int i = nomes.indexOf(name);
		return i < 0 ? name : titulos.get(i);
	}

	String getName(int i) {
		return nomes.get(i);
	}

	String getCaption(int i) {
		return titulos.get(i);
	}

	void setVisible(String name, boolean visible) {
		int i = nomes.indexOf(name);
		if (i >= 0) visiveis.set(i, visible);
	}

	boolean isVisible(int i) {
		return visiveis.get(i);
	}

	JInternalFrame getCurrentPage() {
		return actual;
	}

	/** mostra a pagina "tag" ou "tag;fme.Classe:k" (e neste caso o separador k, pelo on_row(k-1) da tabela de CBData dessa classe) */
	JInternalFrame showPage(String pagina) {
		if (pagina == null) return null;
		String[] s = pagina.split(";");
		JInternalFrame p = getPage(s[0]);
		if (p == null) return null;
		actual = p;
		if (frame != null) frame.mostrar(p);
		if (s.length > 1 && s[1].indexOf(':') > 0) {
			String classe = s[1].substring(0, s[1].lastIndexOf(':'));
			try {
				int k = Integer.parseInt(s[1].substring(s[1].lastIndexOf(':') + 1));
				Field[] fld = CBData.class.getDeclaredFields();
				for (int i = 0; i < fld.length; ++i) {
					Object o = fld[i].get(null);
					if (o instanceof CBTabela && o.getClass().getName().equals(classe)) {
						((CBTabela) o).on_row(k - 1);
						break;
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return p;
	}

	// esquece todas as paginas (nova configuracao)
	void clear() {
		for (JInternalFrame p : paginas) p.dispose();
		paginas.clear();
		nomes.clear();
		titulos.clear();
		visiveis.clear();
		actual = null;
	}
}
