/*
 * Date type that stores year-month-day and shows day-month-year: setText accepts either order,
 * checks the date with a non-lenient calendar and rejects years below 1000, while setString stores
 * its input unchecked.
 */
package fme;

import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

class CFType_Data extends CFType
{
private static final long serialVersionUID=1L;
  String v;
  /* formatos aceites na entrada de dados:
   * dd-mm-aaaa (convertido para aaaa-mm-dd)
   * aaaa-mm-dd
   * O valor guardado fica sempre no formato aaaa-mm-dd.
   */
  boolean setText(String _t,boolean interact)
  { v=_t=_t.trim();
    if(v.length()==0)
      return true;
    if(_lib.exact_match(_t,"##-##-####"))
      v=_t=_t.substring(6)+"-"+_t.substring(3,5)+"-"+_t.substring(0,2);
    boolean ok=_lib.exact_match(_t,"####-##-##");
    if(!ok)
    { if(interact)
        JOptionPane.showMessageDialog(null,"Data incorreta.\n"+
                                      "Introduza a data no formato \"dd-mm-aaaa\".",
                                      "Erro",JOptionPane.ERROR_MESSAGE);
      return ok;
    }
    { // check valid date
      int ano=Integer.parseInt(_t.substring(0,4));
      int mes=Integer.parseInt(_t.substring(5,7));
      int dia=Integer.parseInt(_t.substring(8));
      GregorianCalendar c=new GregorianCalendar();
      // Non-lenient mode makes getTime throw for a day or month out of range instead of rolling
      // over.
      c.setLenient(false);
      c.clear();
      c.set(ano,mes-1,dia);
      try
      { c.getTime();
      }
      catch(IllegalArgumentException ex)
      { ok=false;
      }
      if(!ok||ano<1000)
      { if(interact)
          JOptionPane.showMessageDialog(null,"Data inválida.","Erro",
                                        JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }
    return true;
  }
  boolean setString(String s)
  { v=s;
    return true;
  }
  // mostra dd-mm-aaaa
  String getText()
  { if(_lib.exact_match(v,"####-##-##"))
      return v.substring(8)+"-"+v.substring(5,7)+"-"+v.substring(0,4);
    return v;
  }
  String getString()
  { return v;
  }
  boolean acceptKey(char c)
  { if(Character.isDigit(c))
      return true;
    if(c=='-')
      return true;
    return false;
  }
}
