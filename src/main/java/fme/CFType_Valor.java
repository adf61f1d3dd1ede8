/*
 * Monetary type adding a non-negative check to the signed parent; the text is trimmed first so the
 * message shows it without spaces.
 */
package fme;

import javax.swing.JOptionPane;

// valor monetario nao negativo; o zero fica vazio
class CFType_Valor extends CFType_ValorS
{
private static final long serialVersionUID=1L;
  boolean setText(String _t,boolean interact)
  { _t=_t.trim();
    boolean ok=super.setText(_t,interact);
    // The sign is checked only when the parent accepted the text and set v.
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
}
