package fme;

import java.awt.Window;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test fixture: starts the program once per test JVM as CandFrame.main does, and answers the
 * modal dialogs the program opens (JOptionPane), keeping their messages for the tests to read.
 */
class Arranque {

	static final Vector<String> mensagens = new Vector<String>();
	/** answer given to the next option dialogs (JOptionPane.YES_OPTION, NO_OPTION, ...); default: close */
	static volatile Object resposta = null;

	static synchronized void iniciar() throws Exception {
		if (fmeMain.frame != null) return;
		Thread t = new Thread(Arranque::responder, "responde-dialogos");
		t.setDaemon(true);
		t.start();
		SwingUtilities.invokeAndWait(() -> CandFrame.main(new String[0]));
	}

	/** runs r on the event thread and waits for it */
	static void noEDT(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** o utilizador escreve no campo e sai dele: corre o verificador do campo */
	static boolean escrever(CBRegisto r, String tag, String texto) {
		JComponent c = r.getByName(tag).getComponent();
		((JTextComponent) c).setText(texto);
		return c.getInputVerifier().verify(c);
	}

	/** o utilizador escreve na celula (linha, coluna pelo nome) */
	static void celula(CBTabela t, int row, String col, String v) {
		t.handler.setValueAt(v, row, t.handler.view_col(t.getColIndex(col)));
	}

	private static void responder() {
		while (true) {
			try {
				Thread.sleep(100);
				SwingUtilities.invokeAndWait(() -> {
					for (Window w : Window.getWindows()) {
						if (!(w instanceof JDialog) || !w.isShowing()) continue;
						JDialog d = (JDialog) w;
						JOptionPane op = procurar(d);
						if (op == null) continue;
						mensagens.add(String.valueOf(op.getMessage()));
						op.setValue(resposta == null ? JOptionPane.CLOSED_OPTION : resposta);
						d.dispose();
					}
				});
			} catch (Exception e) {
				// continua a vigiar
			}
		}
	}

	private static JOptionPane procurar(java.awt.Container c) {
		for (java.awt.Component k : c.getComponents()) {
			if (k instanceof JOptionPane) return (JOptionPane) k;
			if (k instanceof java.awt.Container) {
				JOptionPane o = procurar((java.awt.Container) k);
				if (o != null) return o;
			}
		}
		return null;
	}
}
