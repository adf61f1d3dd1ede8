package fme;

import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JViewport;

/**
 * Registo: conjunto de campos (CHCampo) com nome, ligados aos componentes de uma pagina.
 */
class CBRegisto extends XMLDataHandler implements CBData_Comum {
	boolean started = false;
	Vector<CHCampo> Campos = new Vector<CHCampo>();

	// mostra a pagina (e o separador) e o campo da mensagem e, se pedido, poe o foco nele
	public void locate(CHValid_Msg d, boolean do_select) {
		fmeFrame.Paginas.showPage(getPagina());
		if (d == null || d.tag == null) return;
		CHCampo c = getByName(d.tag);
		if (c == null) c = procurar_na_pagina(d.tag);
		if (c == null || c.getComponent() == null) return;
		JComponent comp = c.getComponent();
		if (do_select) comp.requestFocusInWindow();
		// uma area de texto mostra-se com o seu painel de deslocamento
		JComponent k = comp.getParent() instanceof JViewport ? (JComponent) comp.getParent().getParent() : comp;
		fmeMain.frame.trazer_a_vista(k, new Rectangle(k.getSize()));
	}

	// campo com esse tag noutro registo da mesma pagina (mensagens juntas no grupo de outro registo)
	private CHCampo procurar_na_pagina(String tag) {
		String pg = getPagina();
		if (pg == null) return null;
		try {
			Field[] fld = CBData.class.getDeclaredFields();
			for (int i = 0; i < fld.length; ++i) {
				Object o = fld[i].get(null);
				CHCampo c = campo_de(o, pg, tag);
				if (c != null) return c;
				if (o instanceof CBTabela) {
					// registos dos outros beneficiarios / accoes, guardados em Vectors da tabela
					Field[] gdf = o.getClass().getDeclaredFields();
					for (int j = 0; j < gdf.length; ++j) {
						gdf[j].setAccessible(true);
						Object u = gdf[j].get(o);
						if (!(u instanceof Vector<?>)) continue;
						Vector<?> vr = (Vector<?>) u;
						for (int k = 0; k < vr.size(); ++k) {
							c = campo_de(vr.get(k), pg, tag);
							if (c != null) return c;
						}
					}
				}
			}
		} catch (Exception e) {
			// sem campo: fica so a pagina
		}
		return null;
	}

	private CHCampo campo_de(Object o, String pg, String tag) {
		if (!(o instanceof CBRegisto) || o == this) return null;
		CBRegisto r = (CBRegisto) o;
		if (!r.started || !pg.equals(r.getPagina())) return null;
		return r.getByName(tag);
	}

	public String getPagina() {
		return null;
	}

	public String getParam(String n) {
		return "";
	}

	public void on_external_update(String v) {
	}

	CHCampo getByName(String name) {
		for (int i = 0; i < Campos.size(); i++) {
			CHCampo c = Campos.elementAt(i);
			if (c.tag.equals(name)) return c;
		}
		return null;
	}

	public void Clear() {
		for (int i = 0; i < Campos.size(); i++)
			Campos.elementAt(i).clear();
	}

	// copia para os campos o que ainda esta a ser escrito
	void extract() {
		for (int i = 0; i < Campos.size(); i++)
			Campos.elementAt(i).extract();
	}

	boolean isEmpty() {
		for (int i = 0; i < Campos.size(); i++)
			if (!Campos.elementAt(i).isEmpty()) return false;
		return true;
	}

	// o campo tag foi alterado
	void on_update(String tag) {
	}

	// XML extra a seguir ao campo tag
	String on_xml(String tag) {
		return "";
	}

	void validar_texto(CHValid_Grp err_list, String campo, String titulo, boolean obrigatorio) {
		if (obrigatorio && getByName(campo).isEmpty())
			err_list.add_msg(new CHValid_Msg(this, campo, titulo + "%o"));
	}

	// os campos, sem tag proprio (quem chama escreve o <tag>)
	@Override
	public String xmlPrint() {
		String xml = "";
		for (int i = 0; i < Campos.size(); i++) {
			CHCampo c = Campos.elementAt(i);
			xml += _lib.xml_encode(c.tag, c.v);
			xml += on_xml(c.tag);
		}
		return xml;
	}

	@Override
	public void xmlValue(String path, String tag, String v) {
		CHCampo c = getByName(tag);
		if (c != null) c.setStringValue(v);
	}
}
