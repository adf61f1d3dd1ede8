/*
 * Number type whose value v is null when empty: typed text is parsed with FMT, stored strings with
 * Double.parseDouble. getString and getText report a value as empty whenever isnull says so, by
 * default for zero. Subclasses choose FMT and add range checks after super.setText.
 */
package fme;

import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.JOptionPane;

// numero: guardado sem agrupamento e com '.' decimal, mostrado com FMT
// v==null: vazio; o zero conta como vazio (ver isnull)
class CFTypeNumber extends CFType
{
private static final long serialVersionUID=1L;
  DecimalFormat FMT=new DecimalFormat();
  Number v;
  boolean setText(String _t,boolean interact)
  { v=null;
    String t=_t.trim();
    ParsePosition pp=new ParsePosition(0);
    Number n=t.length()==0?null:FMT.parse(t,pp);
    // The whole trimmed text must parse, so "12abc" or empty text is rejected.
    if(n==null||pp.getIndex()!=t.length())
    { if(interact)
        JOptionPane.showMessageDialog(null,"Valor incorreto. "+_t,"Erro",
                                      JOptionPane.ERROR_MESSAGE);
      return false;
    }
    v=n;
    return true;
  }
  // valor guardado que equivale a vazio: o zero
  boolean isnull(String _t)
  { return _lib.to_double(_t)==0.0;
  }
  boolean setString(String s)
  { v=null;
    s=s.trim();
    if(s.length()==0)
      return true;
    try
    { double d=Double.parseDouble(s);
      // "3.0" is kept as Long 3 and "2.5" as Double, so whole values print without decimals.
      if(d==Math.rint(d)&&Math.abs(d)<1e15)
        v=Long.valueOf((long)d);
      else
        v=Double.valueOf(d);
    }
    catch(NumberFormatException ex)
    { return false;
    }
    return true;
  }
  String getString()
  { if(v==null)return "";
    String s=_lib.to_string(v.doubleValue());
    if(isnull(s))
      return "";
    return s;
  }
  String getText()
  { if(v==null)return "";
    if(getString().length()==0)
      return "";
    return FMT.format(v);
  }
  boolean acceptKey(char c)
  { if(Character.isDigit(c))
      return true;
    if(c==FMT.getDecimalFormatSymbols().getDecimalSeparator())
      return true;
    if(c=='-')
      return true;
    return false;
  }
}
