/*
 * Forwards mouse clicks to Frame_Params's jButton_Hist_AntAdd_mouseClicked handler on the frame
 * given at construction.
 */
package fme;

import java.awt.event.MouseEvent;

class Frame_Params_jButton_Hist_AntAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Params adaptee;
	
	Frame_Params_jButton_Hist_AntAdd_mouseAdapter(Frame_Params adaptee) {
		this.adaptee = adaptee;
	}
	
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_Hist_AntAdd_mouseClicked(e);
	}
}
