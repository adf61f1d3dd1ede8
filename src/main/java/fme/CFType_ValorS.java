package fme;

// valor monetario com sinal, como CFType_ValorS0 mas o zero fica vazio
class CFType_ValorS extends CFType_ValorS0
{
private static final long serialVersionUID=1L;
  boolean isnull(String _t)
  { return _lib.to_double(_t)==0.0;
  }
  String getText()
  { if(getString().length()==0)
      return "";
    return super.getText();
  }
  String getString()
  { String s=super.getString();
    if(s.length()==0||isnull(s))
      return "";
    return s;
  }
}
