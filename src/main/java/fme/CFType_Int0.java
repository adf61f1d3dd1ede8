/*
 * Integer field that shows null as empty text and zero as "0", and formats other values through
 * the parent with the plain "0" pattern.
 */
package fme;

import java.text.DecimalFormat;

class CFType_Int0 extends CFType_Int
{
private static final long serialVersionUID=1L;
  CFType_Int0()
  { FMT=new DecimalFormat("0");
  }
  String getText()
  { if(v==null)return "";
    if(v.intValue()==0)
      return "0";
    return super.getText();
  }
}
