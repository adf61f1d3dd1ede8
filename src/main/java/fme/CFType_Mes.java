/*
 * Month type accepting one or two digits from 1 to 12, stored without a leading zero, so "07"
 * becomes "7"; empty text is accepted.
 */
package fme;

import javax.swing.JOptionPane;

// mes de 1 a 12
class CFType_Mes extends CFType
{
private static final long serialVersionUID=1L;
  String v;
  boolean setText(String _t,boolean interact)
  { v=_t=_t.trim();
    if(v.length()==0)
      return true;
    // Length and digits are checked before parseInt, so it never sees a sign or three digits.
    boolean ok=_t.length()<=2&&_lib.is_digitsOnly(_t);
    if(ok)
    { int mes=Integer.parseInt(_t);
      ok=mes>=1&&mes<=12;
      if(ok)
        v=Integer.toString(mes);
    }
    if(!ok)
    { if(interact)
        JOptionPane.showMessageDialog(null,"Mês inválido.","Erro",
                                      JOptionPane.ERROR_MESSAGE);
      return false;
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
  boolean acceptKey(char c)
  { return Character.isDigit(c);
  }
}
