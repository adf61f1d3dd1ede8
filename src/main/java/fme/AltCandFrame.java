/*
 * Standalone desktop entry point for the altCand form, started from the login configuration.
 */
package fme;

import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class AltCandFrame extends JFrame {

    private static final long serialVersionUID = 1L;

	//Main method
    public static void main(String[] args) {
        new fmeMain(new AltCandFrame(),"altCand","fme-login.xml");
        fmeMain.frame.enable_limpar(false);
    }
    public static String on_login="fme-default.xml";
    
    @Override
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            // Closing goes ahead only when the exit handler returns true.
            if (fmeMain.frame.jMenuFile_Exit_actionPerformed(null)) {
                super.processWindowEvent(e);
            }
        }
    }
}
