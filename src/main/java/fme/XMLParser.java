package fme;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Stack;

import javax.swing.JOptionPane;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads and writes the candidature file. Each element goes to the handler on top of the stack: a
 * nested handler given by getHandler wins, otherwise a direct child of the root goes to the CBData
 * field with that tag. A later field with the same tag replaces an earlier one (MercadosFixed and
 * Mercados are both "Mercados"; the data belongs to Mercados).
 */
class XMLParser extends DefaultHandler {
	XMLDataHandler root;
	StringBuffer textBuffer;
	int Status;
	String path = "/";
	Stack<XMLDataHandler> pilha = new Stack<XMLDataHandler>();
	LinkedHashMap<String, XMLDataHandler> campos;
	boolean aberto;

	XMLParser(XMLDataHandler root) {
		this.root = root;
	}

	/** Started records and tables of CBData, in declaration order, by tag. */
	LinkedHashMap<String, XMLDataHandler> get_campos() {
		LinkedHashMap<String, XMLDataHandler> h = new LinkedHashMap<String, XMLDataHandler>();
		try {
			Field[] fld = CBData.class.getDeclaredFields();
			for (int i = 0; i < fld.length; ++i) {
				Object o = fld[i].get(null);
				if (o instanceof CBRegisto && ((CBRegisto) o).started
						|| o instanceof CBTabela && ((CBTabela) o).started)
					h.put(((XMLDataHandler) o).tag, (XMLDataHandler) o);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return h;
	}

	boolean ler(InputSource src) {
		CBData.garbage_stop_editing();
		path = "/";
		pilha.clear();
		aberto = false;
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(src, this);
		} catch (Exception ex) {
			ex.printStackTrace();
			if (!aberto) {
				JOptionPane.showMessageDialog(null, "O ficheiro escolhido n\u00e3o \u00e9 um ficheiro de candidatura.", "Erro", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			CBData.reading_xml = false;
			CBData.Clear();
			JOptionPane.showMessageDialog(null, "O ficheiro de candidatura est\u00e1 danificado e n\u00e3o pode ser lido.\n" + ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		CBData.after_open();
		return true;
	}

	String escrever() {
		CBData.extract();
		StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"" + fmeMain.encoding + "\"?>\n");
		xml.append("<" + root.tag + ">");
		xml.append(root.xmlPrint());
		for (XMLDataHandler h : get_campos().values()) {
			xml.append("<" + h.tag + ">\n");
			xml.append(h.xmlPrint());
			xml.append("</" + h.tag + ">\n");
		}
		xml.append("</" + root.tag + ">\n");
		// o que o encoding nao representa vai como referencia de caracter
		for (int i = xml.length() - 1; i >= 0; --i) {
			if (xml.charAt(i) > 0xFF)
				xml.replace(i, i + 1, "&#" + (int) xml.charAt(i) + ";");
		}
		return xml.toString();
	}

	public void startElement(String namespaceURI, String sName, String qName,
			Attributes attrs) throws SAXException {
		if (!aberto) {
			// so agora se limpa: um documento que nao e candidatura deixa o formulario como estava
			if (!qName.equals(root.tag))
				throw new SAXException("<" + qName + ">");
			aberto = true;
			CBData.Clear();
			CBData.before_open();
			campos = get_campos();
			pilha.push(root);
		}
		path = path + "/" + qName;
		XMLDataHandler h = pilha.peek().getHandler(path);
		if (h == null && pilha.peek() == root && path.equals("//" + root.tag + "/" + qName))
			h = campos.get(qName);
		pilha.push(h == null ? pilha.peek() : h);
		pilha.peek().xmlBegin(path);
		this.Status = 1;
		this.textBuffer = null;
	}

	public void endElement(String namespaceURI, String sName, String qName)
			throws SAXException {
		XMLDataHandler h = pilha.pop();
		path = path.substring(0, path.length() - qName.length() - 1);
		// folha: sem filhos e sem handler proprio
		if (this.Status == 1 && h == pilha.peek()) {
			h.xmlValue(path, qName, this.textBuffer == null ? "" : this.textBuffer.toString());
		}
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
