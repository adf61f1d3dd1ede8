/*
 * Both Proxy buttons route their clicks through this adapter to
 * Frame_Login.jButton_Proxy_On_actionPerformed, which shows or hides the proxy panel.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame_Login_jButton_Proxy_On_actionAdapter implements ActionListener 
{
  Frame_Login adaptee;

  Frame_Login_jButton_Proxy_On_actionAdapter(Frame_Login adaptee) 
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) 
  {
    adaptee.jButton_Proxy_On_actionPerformed(e);
  }
}
