/*
 * Year field: the inherited number parsing runs first, then the text must be digits only, and the
 * parsed value must lie within the inclusive range from inicio() to fim(). Subclasses can override
 * inicio() and fim() to narrow the range without repeating the checks.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

class CFType_Ano extends CFTypeNumber
{
private static final long serialVersionUID=1L;
  CFType_Ano()
  {
    FMT=new DecimalFormat("####");
  }    

  /**
   * Default inclusive bounds; they are static, so every instance shares them.
   */
  static int ano_inicial=1000,
             ano_final=2050;
  boolean setText(String _t,boolean interact)
  { boolean ok;
    ok=super.setText(_t,interact);
    if(!ok)return ok;
    ok=_lib.is_digitsOnly(_t);
    if(!ok)
    { if(interact)
      JOptionPane.showMessageDialog(null,"Valor incorreto. "+_t,"Erro",
                                    JOptionPane.ERROR_MESSAGE); 
      return ok;
    }  
    { int n=v.intValue();
      if(n<inicio()||n>fim())
      { if(interact)
        JOptionPane.showMessageDialog(null,"Valor de Ano inválido ("+
                                      Integer.toString(n)+").","Erro",
                                      JOptionPane.WARNING_MESSAGE); 
        return false;
      }
    }  
    return ok;
  }
  int inicio() { return ano_inicial; }
  int fim() { return ano_final; }
  boolean acceptKey(char c)
  { return Character.isDigit(c);
  }
}
