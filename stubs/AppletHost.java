/*
 * Example host for fme.AltCandApplet: NOT a browser. It does the browser's part only: gives the
 * applet its page parameters through an AppletStub, puts it in a window and calls init().
 * (No JavaScript page: the applet's set_dirty/reload calls to the page do nothing here.)
 *
 *   java -cp target/fme.jar stubs/AppletHost.java <proj_id> <passwd> <url> <op> <n>
 *   e.g. java -cp target/fme.jar stubs/AppletHost.java 02-2016-007 segredo http://localhost:8765/alt-server candAlt 1
 */

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public class AppletHost {

	public static void main(String[] args) throws Exception {
		Map<String, String> p = new HashMap<>();
		String[] nomes = { "proj_id", "passwd", "url", "op", "n" };
		for (int i = 0; i < nomes.length && i < args.length; ++i) p.put(nomes[i], args[i]);
		SwingUtilities.invokeAndWait(() -> {
			fme.AltCandApplet a = new fme.AltCandApplet();
			a.setStub(new AppletStub() {
				public boolean isActive() { return true; }
				public URL getDocumentBase() { return null; }
				public URL getCodeBase() { return null; }
				public String getParameter(String nome) { return p.get(nome); }
				public AppletContext getAppletContext() { return null; }
				public void appletResize(int w, int h) { }
			});
			JFrame f = new JFrame("AltCandApplet - " + p.get("proj_id"));
			f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			f.add(a);
			f.setSize(1100, 850);
			f.setVisible(true);
			a.init();
			f.validate();
		});
	}
}
