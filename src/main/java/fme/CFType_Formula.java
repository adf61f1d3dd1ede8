/*
 * Field holding either a plain number or a formula starting with '='. setText stores a number in
 * Double.toString form, or keeps a formula once Util.eval accepts it. getText shows the number, or
 * the formula's result, in the #,##0.00 format. getEditString returns the stored text with the
 * format's decimal separator.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

class CFType_Formula extends CFType
{
private static final long serialVersionUID=1L;
  String v;
  DecimalFormat FMT=new DecimalFormat("#,##0.00");
  boolean acceptKey(char c)
  { return true;
  }
  boolean setText(String _v,boolean interact)
  {
    // Comparing with the previous value before overwriting it decides whether the text still needs
    // unformatting with the format's decimal separator.
    boolean igual=_v.equals(v);
    v=_v;
    if(v.length()==0)
      return true;
    if(!igual)
      v=_lib.unformat(v,FMT.getDecimalFormatSymbols().getDecimalSeparator());
    if(v.charAt(0)!='=')
    { try
      { double d=Double.parseDouble(v);
        // Normalizes the number to Java's own form, e.g. 2 becomes "2.0", which getText later
        // parses back.
        v=""+d;
        return true;
      }
      catch(Exception ex)
      { if(interact)
          JOptionPane.showMessageDialog(null,"Valor incorreto.","ERRO",
                                        JOptionPane.ERROR_MESSAGE); 
        return false;
      }  
    }
    // The formula is checked on the original argument, not on the unformatted v.
    if(Util.eval(_v.substring(1),FMT.getDecimalFormatSymbols().
       getDecimalSeparator())==null)
    { if(interact)
        JOptionPane.showMessageDialog(null,"Fórmula inválida");
      return false;
    }  
    return true;
  }
  boolean setString(String s)
  { v=s;
    return true;
  }
  String getText()
  { if(v.length()==0)return "";
    // Any parse or evaluation failure falls back to showing the raw stored text.
    try
    { if(v.charAt(0)!='=')
      { Double d=Double.parseDouble(v);
        if(d==0.0)return "0";
        return FMT.format(d);
      }
      String _t=Util.eval(v.substring(1),FMT.getDecimalFormatSymbols().
                          getDecimalSeparator());
      // With a comma decimal separator, dots in the evaluated result become commas so that
      // FMT.parse can read it.
      if(FMT.getDecimalFormatSymbols().getDecimalSeparator()==',')
        _t=_t.replace('.',',');
      Number _nv=FMT.parse(_t);
      if(_nv.doubleValue()==0.0)return "0";
      return FMT.format(_nv);
    }
    catch(Exception ex)
    { return v;
    }  
  }
  String getEditString()
  { if(v.length()==0)return "";
    String _v=v;
    if(FMT.getDecimalFormatSymbols().getDecimalSeparator()==',')
      _v=_v.replace('.',',');
    return _v;
  }
  String getString()
  { return v;
  }
  /**
   * Empty text counts as zero; a formula is evaluated first, and its result text is then
   * converted.
   */
  double stringToDouble(String s)
  { if(s.length()==0)
      return 0.0;
    if(s.charAt(0)!='=')
      return _lib.to_double(s);
    String sv=Util.eval(s.substring(1),FMT.getDecimalFormatSymbols().
                        getDecimalSeparator());
    return _lib.to_double(sv);
  }
}
