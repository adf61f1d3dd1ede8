/*
 * Whole-number type shown with grouping; after the parent parses the text it rejects any
 * fractional or negative value, and only digits can be typed.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

// inteiro nao negativo; o zero fica vazio
class CFType_Int extends CFTypeNumber
{
private static final long serialVersionUID=1L;
  CFType_Int()
  { FMT=new DecimalFormat("#,##0");
  }
  boolean setText(String _t,boolean interact)
  { boolean ok=super.setText(_t,interact);
    if(!ok)
      return ok;
    // v is set because super.setText succeeded; a fractional part fails the rint test.
    double d=v.doubleValue();
    if(d!=Math.rint(d))
    { if(interact)
        JOptionPane.showMessageDialog(null,"Valor incorreto. "+_t+"\n"+
                                      "O valor tem de ser um número inteiro.",
                                      "Erro",JOptionPane.ERROR_MESSAGE);
      return false;
    }
    if(d<0)
    { if(interact)
        JOptionPane.showMessageDialog(null,"Valor inválido ("+_t+").\n"+
                                      "O valor não pode ser negativo!",
                                      "Erro",JOptionPane.ERROR_MESSAGE);
      return false;
    }
    return ok;
  }
  boolean acceptKey(char c)
  { return Character.isDigit(c);
  }
}
