/*
 * Forwards each mouse click on its button to jButton_InvsAdd_mouseClicked of the Frame_DadosAccoes
 * passed to the constructor.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_DadosAccoes_jButton_InvsAdd_mouseAdapter extends MouseAdapter
{
  Frame_DadosAccoes adaptee;

  Frame_DadosAccoes_jButton_InvsAdd_mouseAdapter(Frame_DadosAccoes adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_InvsAdd_mouseClicked(e);
  }
}
