/*
 * Forwards mouse clicks on the insert-circuit button to the page's
 * jButton_CircuitosIns_mouseClicked handler.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_IdProm_4_jButton_CircuitosIns_mouseAdapter extends MouseAdapter
{
  Frame_IdProm_4 adaptee;

  Frame_IdProm_4_jButton_CircuitosIns_mouseAdapter(Frame_IdProm_4 adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_CircuitosIns_mouseClicked(e);
  }
}
