package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Alteration mode against the stand-in server (stubs/AltServer.java, started here as a process):
 * login, refusal, sending. The program started by Arranque (CandFrame) is put in alteration mode
 * as AltCandFrame would (frame.tipo = "altCand") and given back as it was at the end.
 */
class EnvioTest {

	static final Charset ISO = Charset.forName("ISO-8859-1");
	static final String ID = "TESTE-007";
	static Process servidor;
	static Path pasta;
	static String url, tipo0, proj_id0, alt_n0, server0;

	@BeforeAll
	static void iniciar() throws Exception {
		Arranque.iniciar();
		pasta = Files.createTempDirectory("altserver");
		int porta;
		try (ServerSocket s = new ServerSocket(0)) { porta = s.getLocalPort(); }
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		servidor = new ProcessBuilder(java, "stubs/AltServer.java", pasta.toString(), "" + porta)
				.redirectErrorStream(true).redirectOutput(pasta.resolve("server.log").toFile()).start();
		for (int i = 0; ; ++i) {
			try (Socket s = new Socket("localhost", porta)) { break; } catch (Exception e) {
				if (i > 300) throw e;
				Thread.sleep(100);
			}
		}
		url = "http://localhost:" + porta + "/alt-server";
		tipo0 = fmeMain.frame.tipo;
		proj_id0 = fmeMain.frame.proj_id;
		alt_n0 = fmeMain.frame.alt_n;
		server0 = CHEnvio.alt_server;
		// o servidor guarda uma candidatura gravada pelo proprio programa
		Arranque.noEDT(() -> {
			CBData.Clear();
			nome().setText("Adega Teste");
			try {
				Files.writeString(pasta.resolve(ID + ".xml"), CBData.xml_parser.escrever(), ISO);
				Files.writeString(pasta.resolve(ID + ".passwd"), "segredo\n", ISO);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			CBData.Clear();
		});
		CHEnvio.alt_server = url;
		fmeMain.frame.tipo = "altCand";
	}

	@AfterAll
	static void repor() throws Exception {
		if (servidor != null) servidor.destroy();
		for (File f : pasta.toFile().listFiles()) f.delete();
		pasta.toFile().delete();
		fmeMain.frame.tipo = tipo0;
		fmeMain.frame.proj_id = proj_id0;
		fmeMain.frame.alt_n = alt_n0;
		CHEnvio.alt_server = server0;
		CHEnvio.passwd = "";
		CHEnvio.op = "";
		Arranque.noEDT(() -> CBData.Clear());
	}

	static javax.swing.JTextField nome() {
		return ((Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1")).getJTextField_PromHist_Nome();
	}

	@Test
	void loginCarregaCandidatura() throws Exception {
		Arranque.mensagens.clear();
		Arranque.noEDT(() -> {
			CBData.Clear();
			fmeMain.frame.on_login(ID, "segredo");
		});
		assertEquals("Adega Teste", nome().getText());
		assertEquals(ID, fmeMain.frame.proj_id);
		assertFalse(String.valueOf(Arranque.mensagens).contains("n\u00e3o corresponde"), String.valueOf(Arranque.mensagens));
		assertTrue(fmeMain.frame.window.isEnabled());
	}

	@Test
	void passwordErradaRecusada() throws Exception {
		Arranque.mensagens.clear();
		fmeMain.frame.proj_id = "";
		Arranque.noEDT(() -> {
			CBData.Clear();
			fmeMain.frame.on_login(ID, "errada");
		});
		assertTrue(String.valueOf(Arranque.mensagens).contains("Password errada"), String.valueOf(Arranque.mensagens));
		assertEquals("", nome().getText());
		assertEquals("", fmeMain.frame.proj_id);
	}

	@Test
	void envioGuardadoESoConsultaRecusado() throws Exception {
		Arranque.mensagens.clear();
		Arranque.noEDT(() -> {
			CBData.Clear();
			fmeMain.frame.on_login(ID, "segredo", url, "candAlt", "1");
			nome().setText("Adega Alterada");
			CBData.setDirty();
			fmeMain.frame.jMenuFile_Save_actionPerformed(null);
		});
		String xml = Files.readString(pasta.resolve(ID + ".xml"), ISO);
		assertTrue(xml.contains("Adega Alterada"), xml);
		assertFalse(CBData.dirty);
		assertTrue(String.valueOf(Arranque.mensagens).contains("guardada"), String.valueOf(Arranque.mensagens));

		// novo login mostra o que foi enviado; op candRead: so consulta, nada e enviado
		Arranque.noEDT(() -> {
			CBData.Clear();
			fmeMain.frame.on_login(ID, "segredo", url, "candRead", "1");
		});
		assertEquals("Adega Alterada", nome().getText());
		Arranque.noEDT(() -> {
			nome().setText("Adega Consulta");
			fmeMain.frame.jMenuFile_Save_actionPerformed(null);
		});
		assertFalse(Files.readString(pasta.resolve(ID + ".xml"), ISO).contains("Adega Consulta"));
	}
}
