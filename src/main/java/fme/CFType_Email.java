/*
 * E-mail field whose setText stores the text and applies plain character checks rather than a full
 * address grammar; empty text is accepted.
 */
package fme;

import javax.swing.JOptionPane;

class CFType_Email extends CFType
{
private static final long serialVersionUID=1L;
  String v;
  boolean setText(String _v,boolean interact)
  { v=_v;
    if(_v.length()==0)
      return true;
    String erro="E-mail inválido.";
    String[] n_arrobas;
    int arroba_idx,virgula_idx,ponto_idx,tam,brancos_idx=_v.indexOf(" ");
    n_arrobas = _v.split("@");
    arroba_idx = _v.indexOf("@",0);
    virgula_idx = _v.indexOf(",",0);
    ponto_idx = _v.indexOf(".",arroba_idx);
    tam=v.length();
    // Rejects spaces, commas, a missing or repeated @, no dot at least two places after the @, and
    // a trailing dot or @. For example, a@.pt fails because the dot directly follows the @.
    if( brancos_idx!= -1 ||
        arroba_idx==-1 ||
        virgula_idx!=-1 ||
        (arroba_idx!=-1 && arroba_idx>=ponto_idx-1) ||
        tam-1==_v.lastIndexOf(".") ||
        tam-1==_v.lastIndexOf("@") ||
        n_arrobas.length!=2)
    { if(interact)
        JOptionPane.showMessageDialog(null,erro,"Erro",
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
}
