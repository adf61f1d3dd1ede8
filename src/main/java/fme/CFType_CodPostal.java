/*
 * Postal code field: empty text is accepted; otherwise the text must match nnnn-nnn, with a first
 * part of at least 1000 and a non-zero second part. The text is stored as given even when it is
 * rejected.
 */
package fme;

import javax.swing.JOptionPane;

class CFType_CodPostal extends CFType
{
private static final long serialVersionUID=1L;
  String v;
  boolean setText(String _t,boolean interact)
  { v=_t;
    if(v.length()==0)
      return true;
    boolean ok=_lib.exact_match(_t,"####-###");
    if(ok)
    { if(Integer.parseInt(v.substring(0,4))<1000) ok=false;
      if(Integer.parseInt(v.substring(5,8))==0) ok=false;
      // A range failure shows its own message and returns early, so the format message below
      // appears only when the pattern does not match.
      if(!ok&&interact)
      { JOptionPane.showMessageDialog(null,"Código Postal inválido.","Erro",
                                      JOptionPane.ERROR_MESSAGE); 
        return ok;
      }  
    }  
    if(!ok&&interact)
      JOptionPane.showMessageDialog(null,
          			    "Código Postal incorreto.\n"+
				    "Introduza o Código Postal no formato \"nnnn-nnn\".",
                                    "Erro",JOptionPane.ERROR_MESSAGE); 
    return ok;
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
  { if(Character.isDigit(c))
      return true;
    if(c=='-')
      return true;
    return false;
  }
}
