package fme;

/**
 * Alvo do XMLParser: cada seccao do ficheiro e tratada por um handler (CBData, registos, tabelas).
 */
class XMLDataHandler {
	String tag;
	XMLParser xml_dh;

	// corpo do elemento (sem o proprio tag)
	public String xmlPrint() {
		return "";
	}

	// valor de uma folha: path do pai, tag e texto
	public void xmlValue(String path, String tag, String v) {
	}

	// inicio de um elemento (path completo)
	public void xmlBegin(String path) {
	}

	// handler de uma seccao interior, ou null
	public XMLDataHandler getHandler(String path) {
		return null;
	}
}
