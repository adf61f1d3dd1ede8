/*
 * Non-negative decimal type shown with grouping and up to three decimals; a sign check follows the
 * parent's parse, and the key filter leaves out the minus.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

// numero nao negativo com decimais; o zero fica vazio
class CFType_Num extends CFTypeNumber
{
private static final long serialVersionUID=1L;
  CFType_Num()
  { FMT=new DecimalFormat("#,##0.###");
  }
  boolean setText(String _t,boolean interact)
  { boolean ok=super.setText(_t,interact);
    if(!ok)
      return ok;
    if(v.doubleValue()<0.0)
    { if(interact)
        JOptionPane.showMessageDialog(null,"Valor inválido ("+_t+").\n"+
                                      "O valor não pode ser negativo!",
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
