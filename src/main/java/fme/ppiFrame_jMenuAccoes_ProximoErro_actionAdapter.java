package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ppiFrame_jMenuAccoes_ProximoErro_actionAdapter implements ActionListener {
  fmeFrame adaptee;

  ppiFrame_jMenuAccoes_ProximoErro_actionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void actionPerformed(ActionEvent e) {
    // Forwards the next-error action to the frame's handler, which takes no event argument.
    adaptee.jMenuAccoes_ProximoErro_actionPerformed();
  }
}
