/*
 * Mouse listener that passes each click event unchanged to jButton_AccoesDel_mouseClicked on the
 * Frame_Accoes given at construction.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_IdProm_3_jButton_AccoesDel_mouseAdapter extends MouseAdapter
{
  Frame_Accoes adaptee;

  Frame_IdProm_3_jButton_AccoesDel_mouseAdapter(Frame_Accoes adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_AccoesDel_mouseClicked(e);
  }
}
