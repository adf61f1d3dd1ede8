/*
 * Runs the program's alteration mode against a separate HTTP server process, launched from
 * stubs/AltServer.java over a temporary folder. In that mode a login loads a saved application, a
 * wrong password is refused, a save under "candAlt" is written back while "candRead" sends
 * nothing, and the applet start logs in through a class loader of its own. The folder is seeded
 * with an application written by the program itself plus a password file, so the login reads back
 * what the program writes. The frame and CHEnvio fields this class changes are recorded in iniciar
 * and put back in repor.
 */
package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Vector;

import javax.swing.JApplet;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Alteration mode against the stand-in server (stubs/AltServer.java, started here as a process):
 * login, refusal, sending. The program started by Arranque (CandFrame) is put in alteration mode
 * as AltCandFrame would (frame.tipo = "altCand") and given back as it was at the end.
 */
class EnvioTest {

	/**
	 * The seeded files and the server's copy are written and read in ISO-8859-1.
	 */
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
		// Port 0 makes the system pick a free port; the socket is closed before the server binds
		// to it.
		try (ServerSocket s = new ServerSocket(0)) { porta = s.getLocalPort(); }
		// The server source file is run with the same JDK that runs the tests.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		servidor = new ProcessBuilder(java, "stubs/AltServer.java", pasta.toString(), "" + porta)
				.redirectErrorStream(true).redirectOutput(pasta.resolve("server.log").toFile()).start();
		// Polls every 100 ms until the server accepts a connection; after about 300 failed tries,
		// roughly 30 seconds, the last connection error is thrown.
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
			// The name is typed into the IdProm_1 field so the saved XML holds it and the login
			// test can find it again on screen.
			nome().setText("Adega Teste");
			try {
				// Both files are named after the project ID that the logins below ask for.
				Files.writeString(pasta.resolve(ID + ".xml"), CBData.xml_parser.escrever(), ISO);
				Files.writeString(pasta.resolve(ID + ".passwd"), "segredo\n", ISO);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			CBData.Clear();
		});
		// Alteration mode starts only after seeding, so the document above was written in the
		// program's own mode.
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
		// Password and operation are emptied rather than restored, so later test classes start
		// without them.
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
		// A login that loads the document must raise no "não corresponde" warning and must leave
		// the window enabled.
		assertFalse(String.valueOf(Arranque.mensagens).contains("n\u00e3o corresponde"), String.valueOf(Arranque.mensagens));
		assertTrue(fmeMain.frame.window.isEnabled());
	}

	@Test
	void passwordErradaRecusada() throws Exception {
		Arranque.mensagens.clear();
		// proj_id is emptied first so that the check below shows the refused login left it empty.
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
			// Operation "candAlt" with n "1" allows sending; setDirty gives the save something to
			// send, and after sending dirty is false and a "guardada" message appears.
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
			// A new login shows what the server now holds; under "candRead" the later save must
			// leave the server file unchanged.
			fmeMain.frame.on_login(ID, "segredo", url, "candRead", "1");
		});
		assertEquals("Adega Alterada", nome().getText());
		Arranque.noEDT(() -> {
			nome().setText("Adega Consulta");
			fmeMain.frame.jMenuFile_Save_actionPerformed(null);
		});
		assertFalse(Files.readString(pasta.resolve(ID + ".xml"), ISO).contains("Adega Consulta"));
	}

	/** the applet start with no op parameter: a program of its own, loaded beside the test's, logs in */
	@Test
	@SuppressWarnings("removal")
	void appletSemOperacao() throws Exception {
		// Leaving out test-classes and using the platform loader as parent loads a second copy of
		// the program, whose fmeMain.frame is separate from the one Arranque started.
		Vector<URL> cp = new Vector<URL>();
		for (String s : System.getProperty("java.class.path").split(File.pathSeparator))
			if (!s.contains("test-classes")) cp.add(new File(s).toURI().toURL());
		ClassLoader cl = new URLClassLoader(cp.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
		JApplet a = (JApplet) cl.loadClass("fme.AltCandApplet").getConstructor().newInstance();
		// The map has no "op" key, so the applet's getParameter("op") returns null.
		Map<String, String> p = Map.of("proj_id", ID, "passwd", "segredo", "url", url, "n", "1");
		a.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String nome) { return p.get(nome); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int w, int h) { }
		});
		Arranque.mensagens.clear();
		Arranque.noEDT(a::init);
		assertFalse(String.valueOf(Arranque.mensagens).contains("n\u00e3o corresponde"), String.valueOf(Arranque.mensagens));
		// The fields are read by reflection because the classes of the other loader cannot be cast
		// to the test's own types.
		Object frame = campo(cl.loadClass("fme.fmeMain"), null, "frame");
		assertEquals(true, campo(frame.getClass(), frame, "validar_ok"));
		assertEquals(ID, campo(frame.getClass(), frame, "proj_id"));
	}

	/**
	 * getDeclaredField finds only the fields declared in c itself, not inherited ones.
	 */
	static Object campo(Class<?> c, Object o, String nome) throws Exception {
		Field f = c.getDeclaredField(nome);
		f.setAccessible(true);
		return f.get(o);
	}
}
