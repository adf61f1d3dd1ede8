/*
 * Runs the frame's global validation from the menu and, only when it returns "-", tells the user
 * in an information dialog that no errors were found.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class fmeFrame_jMenuAccoes_Validar_actionAdapter implements ActionListener {
  fmeFrame adaptee;

  fmeFrame_jMenuAccoes_Validar_actionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void actionPerformed(ActionEvent e) {
    if(adaptee.jMenuAccoes_Validar_actionPerformed(e).equals("-"))
    	JOptionPane.showMessageDialog(null, "N\u00e3o foram detetados erros.", "Valida\u00e7\u00f5es Globais", JOptionPane.INFORMATION_MESSAGE); 
  }
}
