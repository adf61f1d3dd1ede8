/*
 * Stand-in for the alteration server: NOT the real server. A small local replacement written from
 * what the program sends (fme.CHEnvio) and reads back (fme.CParseAltServer), for trying the
 * alteration mode (AltCandFrame, AltCandApplet) and for the tests.
 *
 *   java stubs/AltServer.java <folder> [port]        (port 8765 by default)
 *
 * Listens on localhost only, at http://localhost:<port>/alt-server. The folder keeps one
 * candidature per project: <proj_id>.passwd (its password, one line) and <proj_id>.xml (the file).
 * Request: HTTP POST, form fields proj_id, passwd, op, n and, to send, xml (URL-encoded, ISO-8859-1).
 * Reply: <alt-server><status>OK|ERRO</status><msg>..</msg><xml-data>..</xml-data></alt-server>,
 * xml-data being the stored file URL-encoded in ISO-8859-1, its Header set to the login
 * (tipo altCand, proj_id, alt_n = n).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class AltServer {

	static final Charset ISO = Charset.forName("ISO-8859-1");
	static Path pasta;

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("uso: java stubs/AltServer.java <pasta> [porta]");
			System.exit(2);
		}
		pasta = Paths.get(args[0]);
		int porta = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
		HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
		s.createContext("/alt-server", AltServer::pedido);
		s.start();
		System.out.println("AltServer (stand-in) em http://localhost:" + porta + "/alt-server, pasta " + pasta.toAbsolutePath());
	}

	static void pedido(HttpExchange ex) {
		String status = "ERRO", msg, dados = "";
		try {
			Map<String, String> f = campos(new String(ex.getRequestBody().readAllBytes(), ISO));
			String id = f.getOrDefault("proj_id", "");
			String op = f.getOrDefault("op", "");
			Path pw = pasta.resolve(id + ".passwd"), xml = pasta.resolve(id + ".xml");
			if (id.isEmpty() || id.contains("/") || id.contains("\\") || !Files.exists(pw)) {
				msg = "Projecto " + id + " desconhecido.";
			} else if (!Files.readString(pw, ISO).trim().equals(f.getOrDefault("passwd", ""))) {
				msg = "Password errada para o projecto " + id + ".";
			} else if (f.containsKey("xml")) {
				if (op.equals("candRead")) {
					msg = "Candidatura s\u00f3 para consulta: n\u00e3o foi guardada.";
				} else {
					Files.writeString(xml, f.get("xml"), ISO);
					status = "OK";
					msg = "Candidatura " + id + " recebida e guardada.";
				}
			} else if (!Files.exists(xml)) {
				msg = "N\u00e3o h\u00e1 candidatura guardada para o projecto " + id + ".";
			} else {
				String doc = cabecalho(Files.readString(xml, ISO), id, f.getOrDefault("n", ""));
				dados = URLEncoder.encode(doc, ISO);
				status = "OK";
				msg = "Candidatura " + id + " carregada.";
			}
			System.out.println(id + " op=" + op + " n=" + f.get("n") + (f.containsKey("xml") ? " envio" : " leitura") + ": " + status + " " + msg);
		} catch (Exception e) {
			e.printStackTrace();
			msg = "Erro no servidor: " + e;
		}
		String r = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<alt-server><status>" + status + "</status><msg>"
				+ msg.replace("&", "&amp;").replace("<", "&lt;") + "</msg><xml-data>" + dados + "</xml-data></alt-server>\n";
		try {
			byte[] b = r.getBytes(ISO);
			ex.getResponseHeaders().set("Content-Type", "text/xml; charset=ISO-8859-1");
			ex.sendResponseHeaders(200, b.length);
			OutputStream os = ex.getResponseBody();
			os.write(b);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static Map<String, String> campos(String body) {
		Map<String, String> m = new HashMap<>();
		for (String p : body.split("&")) {
			if (p.isEmpty()) continue;
			int i = p.indexOf('=');
			String k = i < 0 ? p : p.substring(0, i), v = i < 0 ? "" : p.substring(i + 1);
			m.put(URLDecoder.decode(k, ISO), URLDecoder.decode(v, ISO));
		}
		return m;
	}

	// the Header of the stored file gets the login's identity (tipo, proj_id, alt_n)
	static String cabecalho(String doc, String id, String n) {
		int fim = doc.indexOf("</Header>");
		if (fim < 0) return doc;
		String h = doc.substring(0, fim).replaceAll("<tipo>[^<]*</tipo>\\s*|<proj_id>[^<]*</proj_id>\\s*|<alt_n>[^<]*</alt_n>\\s*", "");
		return h + "<tipo>altCand</tipo>\n<proj_id>" + id + "</proj_id>\n<alt_n>" + n + "</alt_n>\n" + doc.substring(fim);
	}
}
