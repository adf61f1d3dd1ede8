package fme;

import java.io.Serializable;

// tipo de um campo: valida o texto introduzido (setText), converte entre
// o texto mostrado (getText) e o valor guardado (getString/setString)
// e filtra as teclas (acceptKey)
abstract class CFType implements Serializable
{
private static final long serialVersionUID=1L;
  boolean setText(String _t)
  { return setText(_t,true);
  }
  // interact: mostra a mensagem de erro ao utilizador
  abstract boolean setText(String _t,boolean interact);
  abstract String getText();
  abstract boolean setString(String s);
  abstract String getString();
  boolean acceptKey(char c)
  { return true;
  }
  void setValue(String s)
  { setString(s);
  }
  String getEditString()
  { return getText();
  }
  double stringToDouble(String s)
  { return _lib.to_double(s);
  }
}
