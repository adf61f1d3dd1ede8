/*
 * Passes the Save menu action, with its event, straight to the frame's save handler.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class fmeFrame_jMenuFile_Save_actionAdapter implements ActionListener {
  fmeFrame adaptee;

  fmeFrame_jMenuFile_Save_actionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void actionPerformed(ActionEvent e) {
    adaptee.jMenuFile_Save_actionPerformed(e);
  }
}
