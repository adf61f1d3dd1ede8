package fme;

// como CFType_Perc mas o zero fica guardado e mostrado
class CFType_Perc0 extends CFType_Perc
{
private static final long serialVersionUID=1L;
  boolean isnull(String _t)
  { return false;
  }
}
