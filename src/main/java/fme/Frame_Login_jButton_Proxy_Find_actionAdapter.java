/*
 * Forwards the detect-proxy button's click to Frame_Login.jButton_Proxy_Find_actionPerformed on
 * the frame passed to its constructor.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame_Login_jButton_Proxy_Find_actionAdapter implements ActionListener 
{
  Frame_Login adaptee;

  Frame_Login_jButton_Proxy_Find_actionAdapter(Frame_Login adaptee) 
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) 
  {
    adaptee.jButton_Proxy_Find_actionPerformed(e);
  }
}
