/*
 * Calls fmeFrame.windowResized on every resize event of the component it listens to.
 */
package fme;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class fmeFrame_this_componentAdapter extends ComponentAdapter {
  fmeFrame adaptee;

  fmeFrame_this_componentAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void componentResized(ComponentEvent e) {
    adaptee.windowResized();
  }
}
