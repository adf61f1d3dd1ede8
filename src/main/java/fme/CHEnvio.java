package fme;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;

import javax.swing.JOptionPane;
import javax.xml.parsers.SAXParserFactory;

/**
 * Pedidos ao servidor de alteracoes (alt_server): ler a candidatura no login e envia-la ao gravar.
 * Campos do pedido: proj_id, passwd, op, n e, no envio, xml. Resposta lida com CParseAltServer.
 */
class CHEnvio {
	static String alt_server = CParseConfig.hconfig.get("alt_server");
	static String passwd = "";
	static String op = "";

	// login: devolve o XML da candidatura, ou null depois de mostrar a mensagem do servidor
	static String ler(String proj_id, String passwd, String op, String n) {
		CParseAltServer r = pedido(proj_id, passwd, op, n, null);
		if (!r.status.equals("OK")) {
			JOptionPane.showMessageDialog(null, r.msg, "Erro", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		CHEnvio.passwd = passwd;
		CHEnvio.op = op;
		return r.data;
	}

	static void enviar() {
		// candRead: so consulta
		if ("candRead".equals(op)) {
			JOptionPane.showMessageDialog(null, "Candidatura aberta s\u00f3 para consulta: n\u00e3o pode ser enviada.", "Aviso", JOptionPane.WARNING_MESSAGE);
			return;
		}
		String xml = CBData.xml_parser.escrever();
		CParseAltServer r = pedido(fmeMain.frame.proj_id, passwd, op, fmeMain.frame.alt_n, xml);
		if (!r.status.equals("OK")) {
			JOptionPane.showMessageDialog(null, r.msg, "Erro", JOptionPane.ERROR_MESSAGE);
			return;
		}
		JOptionPane.showMessageDialog(null, r.msg, "Enviar", JOptionPane.INFORMATION_MESSAGE);
		CBData.resetDirty();
		CBData.reloadBrowser();
	}

	// POST ao alt_server; sem resposta valida ficam status "ERRO" e a mensagem de erro de comunicacao
	static CParseAltServer pedido(String proj_id, String passwd, String op, String n, String xml) {
		CParseAltServer r = new CParseAltServer();
		try {
			String body = campo("proj_id", proj_id) + "&" + campo("passwd", passwd) + "&" + campo("op", op) + "&" + campo("n", n);
			if (xml != null) body += "&" + campo("xml", xml);
			HttpURLConnection c;
			if ("true".equals(System.getProperty("proxySet"))) {
				Proxy p = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(System.getProperty("proxyHost"), Integer.parseInt(System.getProperty("proxyPort"))));
				c = (HttpURLConnection) new URL(alt_server).openConnection(p);
			} else {
				c = (HttpURLConnection) new URL(alt_server).openConnection();
			}
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + fmeMain.encoding);
			OutputStream os = c.getOutputStream();
			os.write(body.getBytes(fmeMain.encoding));
			os.close();
			SAXParserFactory.newInstance().newSAXParser().parse(c.getInputStream(), r);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return r;
	}

	private static String campo(String nome, String v) throws Exception {
		return nome + "=" + URLEncoder.encode(v == null ? "" : v, fmeMain.encoding);
	}
}
