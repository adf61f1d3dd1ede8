/*
 * Validates a nine-digit NIF. After the inherited number parsing, the text must be nine digits,
 * start with 1, 2, 5, 6, 7, 8 or 9, and end with the check digit computed from the first eight
 * digits. Empty text is accepted.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

class CFType_Nif extends CFTypeNumber
{
private static final long serialVersionUID=1L;
  CFType_Nif()
  { FMT=new DecimalFormat("#########");
  }
  boolean setText(String _t,boolean interact)
  { v=null;
    boolean ok=true;

    if(_t.length()==0) // accept empty NIF values
      return ok;
    String erro = "NIF inválido.";
    // The first character is read before the length check; empty text has already returned, so
    // substring(0,1) cannot fail.
    String algarismo=_t.substring(0,1);

    ok=super.setText(_t,interact);
    if(!ok)
      return ok;
    if(_t.length()!=9)
       ok = false;
    if(!ok)
      {	if(interact)
          JOptionPane.showMessageDialog(null,erro,"Erro",
                                        JOptionPane.ERROR_MESSAGE);
	return ok;
      }
    ok=_lib.is_digitsOnly(_t);
    if(!ok)
      {	if(interact)
          JOptionPane.showMessageDialog(null,erro,"Erro",
                                        JOptionPane.ERROR_MESSAGE);
	return ok;
      }

    { // valid first digits
      String[] validos = {"1","2","5","6","7","8","9"};
      ok=false;
      int i;
      for(i=0;i<validos.length;i++)
        if(algarismo.equals(validos[i]))
      	  ok = true;
    }
    if(!ok)
      { if(interact)
          JOptionPane.showMessageDialog(null,erro,"Erro",
                                        JOptionPane.ERROR_MESSAGE);
	  return ok;
      }

    { // check digit (modulo 11)
      // Weights run from 2 for the first digit to 9 for the eighth. For example, 12345678 sums to
      // 240, and 240 mod 11 is 9, so 123456789 passes.
      long cdg = 0;
      Character zero = new Character('0');
      int pos = 0;
      while (pos<8)
      { algarismo=_t.substring(pos,pos+1);
        Character digito = new Character(algarismo.charAt(0));
        cdg = (cdg+(digito.charValue()-zero.charValue())*(pos+2));
        pos++;
      }
      cdg = cdg % 11;
      Character ultimo;
      // A remainder of 10 is not a single digit, so '0' is expected instead.
      if (cdg == 10)
      { ultimo = zero;
        cdg = 0;
      }
      else
      { ultimo = new Character((char) (zero.charValue()+cdg));
      }
      if (!ultimo.toString().equals(_t.substring(8,9)))
      { if(interact)
          JOptionPane.showMessageDialog(null,erro,"Erro",
                                        JOptionPane.ERROR_MESSAGE);
        return false;
      }
      return true;
    }
  }
}
