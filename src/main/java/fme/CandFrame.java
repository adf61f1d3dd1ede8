/*
 * Starts the application with this frame and "fme-default.xml". Closing the window goes ahead only
 * if the exit handler of fmeMain.frame returns true; otherwise the window stays open.
 */
package fme;

import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class CandFrame extends JFrame {
	
	private static final long serialVersionUID = 1L;
	
	public static void main(String args[]) {
		new fmeMain(new CandFrame(), null, "fme-default.xml");
	}
	
	protected void processWindowEvent(WindowEvent e) {
		if ((e.getID() == WindowEvent.WINDOW_CLOSING) && (fmeMain.frame.jMenuFile_Exit_actionPerformed(null))) {
			super.processWindowEvent(e);
		}
	}
	
}
