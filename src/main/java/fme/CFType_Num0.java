package fme;

// como CFType_Num mas o zero fica guardado e mostrado
class CFType_Num0 extends CFType_Num
{
private static final long serialVersionUID=1L;
  boolean isnull(String _t)
  { return false;
  }
}
