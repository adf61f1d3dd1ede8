/*
 * SAX handler for the configuration document. It registers pages, lookup tables and general
 * settings. Status 1 means an element has started and no child has started yet. path grows by the
 * previous tag only when a child starts, so it names the parent containers and never the leaf.
 * When a leaf ends, its text is dispatched by path. When a paginas/reg container ends, its page
 * frame is built by reflection and added to fmeFrame.Paginas.
 */
package fme;

import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class CParseConfig extends DefaultHandler {
	StringBuffer textBuffer;
	int Status;
	String a_tag;
	/**
	 * Static, so every parser instance fills the same settings map.
	 */
	static HashMap<String, String> hconfig = new HashMap<String, String>();

	String path = new String("/");

	void _path_grow(String tag) {
		path = path + "/" + tag;
	}

	void _path_back(String tag) {
		path = path.substring(0, path.length() - tag.length() - 1);
	}

	String pagina;
	String classe;
	String titulo;
	HashMap<String, String> params = null;

	public CParseConfig() {
		this.Status = 0;
	}

	public void startDocument() throws SAXException {
	}

	public void endDocument() throws SAXException {
	}

	public void startElement(String namespaceURI, String sName, String qName,
			Attributes attrs) throws SAXException {
		if (this.Status == 1) {
			// For example, <fme-config><paginas><reg><pagina> leaves path as
			// "//fme-config/paginas/reg" while pagina is read.
			this._path_grow(a_tag);
		}
		a_tag = qName;
		this.Status = 1;
		this.textBuffer = null;
	}

	public void endElement(String namespaceURI, String sName, String qName)
			throws SAXException {
		// A leaf is closing: no child started since its own start tag.
		if ((this.Status == 1) && (qName == a_tag)) {
			// guardar o conteudo...
			String v;
			if (this.textBuffer == null)
				v = "";
			else
				v = this.textBuffer.toString();
			//verificar a localizaçao.
			//--<paginas>
			if (path.equals("//fme-config/paginas/reg"))
				if (qName.equals("pagina"))
					this.pagina = v;
			if (path.equals("//fme-config/paginas/reg"))
				if (qName.equals("classe"))
					this.classe = v;
			if (path.equals("//fme-config/paginas/reg"))
				if (qName.equals("titulo")) {
					this.titulo = v;
					// params only exists once titulo has been read, so params elements must come
					// after titulo inside each reg.
					params = new HashMap<String, String>();
				}
			if (path.equals("//fme-config/paginas/reg/params")) {
				params.put(qName, v);
			}
			//--<tabelas/>
			if (path.equals("//fme-config/tabelas")) {
				// The tag name is the table id and the text is passed on as the file name.
				CTabelas.mount_cfg_table(qName, v);
			}
			//configuracoes gerais...
			if (path.equals("//fme-config/hconfig")) {
				this.hconfig.put(qName, v);
				// The fme-config key inside hconfig also sets fmeMain.Config.
				if (qName.equals("fme-config"))
					fmeMain.Config = v;
			}
		}
		// Status 0 here means a container is closing, because a child already ended before it.
		if (this.Status == 0) {// construir objecto...
			if (path.equals("//fme-config/paginas/reg")) {
				try {
					// For example, classe "X" loads fme.Frame_X. The object must be both a
					// Pagina_Base and a JInternalFrame.
					Object p = Class.forName(
							"fme.Frame_" + this.classe).newInstance();
					Dimension d = ((Pagina_Base) p).getSize();
					((JInternalFrame) p).setPreferredSize(d);
					fmeFrame.Paginas.add((JInternalFrame) p,
							this.pagina, this.titulo);
					((Pagina_Base) p).set_params(this.pagina, this.params);
				} catch (Exception e) {
					e.printStackTrace();
					// A failed page is reported in a dialog, and parsing goes on with the next
					// reg.
					JOptionPane.showMessageDialog(null, "Config ("
							+ this.classe + "):" + e.toString());
				}
			}
			// voltar para tras...
			_path_back(qName);
		}
		// Resetting after every end makes the next end without a new start count as a container.
		this.Status = 0;
		this.textBuffer = null;
	}

	public void characters(char[] buf, int offset, int len) throws SAXException {
		String s = new String(buf, offset, len);
		if (this.textBuffer == null) {
			this.textBuffer = new StringBuffer(s);
		} else {
			this.textBuffer.append(s);
		}
	}

}
