/*
 * Narrows the inherited year check to its own inclusive bounds through the overridden inicio() and
 * fim().
 */
package fme;

class CFType_AnoCand extends CFType_Ano
{
private static final long serialVersionUID=1L;
  static int ano_inicial=2013,
             ano_final=2020;
  int inicio() { return ano_inicial; }
  int fim() { return ano_final; }
}
