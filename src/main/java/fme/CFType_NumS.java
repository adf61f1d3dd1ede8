package fme;

import java.text.DecimalFormat;

// numero com sinal e decimais; o zero fica vazio
class CFType_NumS extends CFTypeNumber
{
private static final long serialVersionUID=1L;
  CFType_NumS()
  { FMT=new DecimalFormat("#,##0.###");
  }
  boolean acceptKey(char c)
  { if(Character.isDigit(c))
      return true;
    if(c==','||c=='.'||c=='-')
      return true;
    return false;
  }
}
