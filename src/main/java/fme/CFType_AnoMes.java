/*
 * Year-month field kept as text. setText stores the input, rewrites the mm-aaaa form to aaaa-mm,
 * then checks the pattern and a month from 1 to 12. setString and both getters pass the stored
 * text through unchanged, and parse_as_date turns stored text into a Date.
 */
package fme;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

class CFType_AnoMes extends CFType
{
private static final long serialVersionUID=1L;
  String v;
  /* formatos aceites na entrada de dados:
   * aaaa-mm
   * mm-aaaa (convertido para aaaa-mm)
   * O valor guardado fica sempre no formato aaaa-mm.
   */

  boolean setText(String _t,boolean interact)
  { v=_t;
    // The input is stored before any check, so rejected text still stays in v; empty text is
    // accepted as no value.
    if(v.length()==0)
      return true;
    // Example: "03-2015" becomes "2015-03", with substring(3) giving the year and substring(0,2)
    // the month.
    if(_lib.exact_match(_t,"##-####"))
      v=_t=_t.substring(3)+"-"+_t.substring(0,2);
    boolean ok=_lib.exact_match(_t,"####-##");
    if(!ok)
    { if(interact)
        JOptionPane.showMessageDialog(null,"Ano-Mês inválido.","Erro",
                                      JOptionPane.ERROR_MESSAGE);
      return ok;
    }
    {  // check valid month
      int mes=Integer.parseInt(_t.substring(5));
      if(mes<1||mes>12)
      { if(interact)
          JOptionPane.showMessageDialog(null,"Mês inválido.","Erro",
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
  String getText()
  { return v;
  }
  String getString()
  { return v;
  }
  /**
   * Only the length is checked. "2015-03" gives the first of March 2015, since the month is made
   * zero-based for GregorianCalendar; non-numeric parts make parseInt throw.
   */
  static Date parse_as_date(String s)
  { if(s==null)
      return null;
    if(s.length()!=7)
      return null;
    { int ano=Integer.parseInt(s.substring(0,4));
      int mes=Integer.parseInt(s.substring(5));
      Date d=new GregorianCalendar(ano,mes-1,1).getTime();
      return d;
    }
  }
  boolean acceptKey(char c)
  { if(Character.isDigit(c))
      return true;
    if(c=='-')
      return true;
    return false;
  }
}
