/*
 * Operations a data item offers for validation, paging, parameters and external updates.
 */
package fme;

interface CBData_Comum {
    void locate(CHValid_Msg d,boolean do_select);
    String getPagina();
    String getParam(String n);
    void on_external_update(String v);
}
