/*
 * Mouse listener that passes each click event unchanged to jButton_ResultadosIns_mouseClicked on
 * the Frame_Proj_2 given at construction.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_IdProm_3_jButton_ResultadosIns_mouseAdapter extends MouseAdapter
{
  Frame_Proj_2 adaptee;

  Frame_IdProm_3_jButton_ResultadosIns_mouseAdapter(Frame_Proj_2 adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_ResultadosIns_mouseClicked(e);
  }
}
