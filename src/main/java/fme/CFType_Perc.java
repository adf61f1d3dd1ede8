/*
 * Percentage type shown with up to two decimals; after the parent's parse it refuses values
 * outside 0 to 100.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

// percentagem de 0 a 100 (o "%" esta na etiqueta); o zero fica vazio
class CFType_Perc extends CFTypeNumber
{
private static final long serialVersionUID=1L;
  CFType_Perc()
  { FMT=new DecimalFormat("#,##0.##");
  }
  boolean setText(String _t,boolean interact)
  { boolean ok=super.setText(_t,interact);
    if(!ok)
      return ok;
    double d=v.doubleValue();
    // Both bounds pass, so 0 and 100 are accepted while 100.5 fails.
    if(d<0.0||d>100.0)
    { if(interact)
        JOptionPane.showMessageDialog(null,"Percentagem inválida ("+_t+").\n"+
                                      "O valor tem de estar entre 0 e 100.",
                                      "Erro",JOptionPane.ERROR_MESSAGE);
      return false;
    }
    return ok;
  }
  boolean acceptKey(char c)
  { if(Character.isDigit(c))
      return true;
    if(c==','||c=='.')
      return true;
    return false;
  }
}
