/*
 * SAX handler that reads a reply document and keeps the text of the status, msg and xml-data
 * elements directly under the alt-server root. The fields start as an error status and a
 * communication-error message, so they keep those values when the elements are missing. The
 * xml-data text is URL-decoded with fmeMain.encoding.
 */
package fme;

import java.net.URLDecoder;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class CParseAltServer extends DefaultHandler {
	StringBuffer textBuffer = new StringBuffer();
	String pfix = "//alt-server/";
	String path = "/";
	String status = "ERRO";
	String msg = "Erro de Comunicação.";
	String data = "";

	public void startElement(String namespaceURI, String sName, String qName,
			Attributes attrs) throws SAXException {
		textBuffer = new StringBuffer();
		// Because path starts as "/", the root gives "//alt-server" and its children give
		// "//alt-server/status" and so on, which matches pfix.
		path = path + "/" + qName;
	}

	public void endElement(String namespaceURI, String sName, String qName)
			throws SAXException {
		// guardar o conteudo...
		if (path.equals(pfix+"status"))
			status = textBuffer.toString();
		if (path.equals(pfix+"msg"))
			msg = textBuffer.toString();
		if (path.equals(pfix+"xml-data")) {
			try {
				// If decoding fails, the stack trace is printed and data keeps its previous value.
				data = URLDecoder.decode(textBuffer.toString(), fmeMain.encoding);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
		textBuffer = new StringBuffer();
		// Removes "/" plus the tag, so "//alt-server/msg" goes back to "//alt-server".
		path = path.substring(0, path.length() - qName.length() - 1);
	}

	public void characters(char[] buf, int offset, int len) throws SAXException {
		String s = new String(buf, offset, len);
		textBuffer.append(s);
	}

}
