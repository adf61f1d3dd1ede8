/*
 * Signed amount field formatted as #,##0.00. setText turns spaces into grouping separators, runs
 * the inherited parse, checks the text with _lib.is_value, and rounds the stored Double with
 * _lib.round. setString and getString carry the raw number without formatting, and empty text
 * means null.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

class CFType_ValorS0 extends CFTypeNumber
{
private static final long serialVersionUID=1L;
  CFType_ValorS0()
  { FMT=new DecimalFormat("#,##0.00");
  }
  boolean setText(String _t,boolean interact)
  { _t=_t.replace(' ',FMT.getDecimalFormatSymbols().getGroupingSeparator());
    boolean ok=super.setText(_t,interact);
    if(!ok)
      return false;
    ok=_lib.is_value(_t,
                     FMT.getDecimalFormatSymbols().getDecimalSeparator(),
                     FMT.getDecimalFormatSymbols().getGroupingSeparator());
    if(!ok)
    { if(interact)
        JOptionPane.showMessageDialog(null,
          			      "Valor estranho: "+_t+".","Erro",
                                      JOptionPane.WARNING_MESSAGE); 
      return ok;
    }  
    // Rounding replaces the stored Double only after both checks have passed.
    v=new Double(_lib.round(v.doubleValue()));
    return ok;
  }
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
  /* Este tipo permite nulos!!! */
  boolean isnull(String _t)
  { return false;
  }
  String getText()
  { if(v==null)return "";
    // Zero shows as "0" instead of the pattern's "0.00" form.
    if(v.doubleValue()==0.0)
      return "0";
    return super.getText();
  }
  boolean setString(String s)
  { if(s.length()==0)
    { v=null;
      return true;
    }  
    // Double.parseDouble expects '.' as the decimal mark, unlike the locale-formatted text that
    // setText takes.
    v=new Double(Double.parseDouble(s));
    return true;
  }
  String getString()
  { if(v==null)return "";
    return _lib.to_string(v.doubleValue());
  }
}
