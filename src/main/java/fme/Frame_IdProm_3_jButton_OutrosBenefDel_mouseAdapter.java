/*
 * Mouse listener that passes each click event unchanged to jButton_OutrosBenefDel_mouseClicked on
 * the Frame_OutrosBenef given at construction.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_IdProm_3_jButton_OutrosBenefDel_mouseAdapter extends MouseAdapter
{
  Frame_OutrosBenef adaptee;

  Frame_IdProm_3_jButton_OutrosBenefDel_mouseAdapter(Frame_OutrosBenef adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_OutrosBenefDel_mouseClicked(e);
  }
}
