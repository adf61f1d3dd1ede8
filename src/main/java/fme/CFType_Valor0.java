/*
 * Non-negative amount field: it trims the text, lets the parent parse and round it, then refuses a
 * negative result. A null v skips the sign check.
 */
package fme;

import javax.swing.JOptionPane;

class CFType_Valor0 extends CFType_ValorS0
{
private static final long serialVersionUID=1L;
  boolean setText(String _t,boolean interact)
  { _t=_t.trim();
    boolean ok=super.setText(_t,interact);
    if(ok&&v!=null)
    { if(v.doubleValue()<0.0)
      { if(interact)
          JOptionPane.showMessageDialog(null,
                                        "Valor inválido ("+_t+").\n"+
                                        "O valor não pode ser negativo!",
                                        "Erro",
                                        JOptionPane.ERROR_MESSAGE); 
        return false;
      }
    }
    return ok;
  }
  /**
   * The minus key is still accepted here; a negative value is refused only when setText runs.
   */
  boolean acceptKey(char c)
  { if(Character.isDigit(c))
      return true;
    if(c==',')
      return true;
    if(c=='.')
      return true;
    if(c=='-')
      return true;
    return false;
  }
}
