/*
 * Mouse listener that passes each click event unchanged to jButton_EquipaMktgDel_mouseClicked on
 * the Frame_IdProm_3 given at construction.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_IdProm_3_jButton_EquipaMktgDel_mouseAdapter extends MouseAdapter
{
  Frame_IdProm_3 adaptee;

  Frame_IdProm_3_jButton_EquipaMktgDel_mouseAdapter(Frame_IdProm_3 adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_EquipaMktgDel_mouseClicked(e);
  }
}
