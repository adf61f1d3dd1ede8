/*
 * Holds the marketing-circuit grid of the IdProm_4 page: numbered rows with a market picked from
 * CTabelas.Mercados, a distributor check box and a contacts text. The market is stored as a hidden
 * id column plus a visible description column, and on_update keeps the two in step in both
 * directions. Validation also runs the related Comercialização, Portfolio and TxtComercial checks
 * into the same group. When tab_index is 0 it uses the main instances, and otherwise the
 * other-beneficiary list entry at tab_index-1.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_Circuitos extends CBTabela
{
  Frame_IdProm_4 P;

	public String getPagina() {return CBData.getPagina("IdProm_4","IdProm_4_N",CBData.ListaOutrosBenef,tab_index);}

  int tab_index=0;
  JComboBox mercados;

  /**
   * Binds to the registered IdProm_4 page; when that page is absent, initialize is skipped and the
   * table has no columns or handler.
   */
  CBTabela_Circuitos()
  {
    P=(Frame_IdProm_4)fmeFrame.Paginas.getPage("IdProm_4");
    if (P==null) return;
    initialize();
  }
  CBTabela_Circuitos(Frame_IdProm_4 p,int idx)
  {
    this.P=p;
    this.tab_index=idx;
    initialize();
  }
  void initialize()
  {
    P.cbd_circuitos=this;
    tag="Circuitos";

    started=true;

    cols=new CHTabColModel[5];
    cols[0] = new CHTabColModel("n_ordem"     ,"Nº"               ,true,false,true ,null);
    cols[1] = new CHTabColModel("pais"       ,"Mercado (id)"    ,true ,true ,false,null);
    cols[2] = new CHTabColModel("pais_d"     ,"Mercado"       ,false,true ,true ,null);
    cols[3] = new CHTabColModel("distribuidor",          "<html>Tem<br>Distribuidor?</html>"      ,true,true,true,null);
    cols[4] = new CHTabColModel("nome"    ,"Importadores / Distribuidores / Contactos"    ,true,true ,true ,null);

    init_dados(6);
    init_handler(P.getJTable_Circuitos());

    P.getJTable_Circuitos().addKeyListener(new TableKeyListener(this));
    handler.width=P.getJScrollPane_Circuitos().getWidth()-17;
    handler.set_col(0,0.060,"C");

    // Keeps the combo box so it can be handed to the Mercados table listener registered below.
    mercados=handler.set_col_comboS(2,0.232, null,CTabelas.Mercados,1,240);

    handler.set_col_check(3,0.15);
    handler.set_col_text(4,0.560,null);

    CTabelas.Mercados.registerTabelaListener(new TabelaListener(this,mercados));

  }

  void on_update(String colname,int nRow,String v)
  {
    // Picking a description fills the id by mapping column 1 to column 0 of Mercados; an empty
    // pick clears the id.
    if (colname.equals("pais_d"))
    {
      String mercado="";
      if(v.length()>0) mercado=CTabelas.Mercados.lookup(1,v,0);
      setColValue("pais",nRow,mercado);
    }
    // Writing the id directly looks up its description the other way; an empty id clears the
    // description.
    if (colname.equals("pais"))
    {
      String mercado_d="";
      if(v.length()>0) mercado_d=CTabelas.Mercados.lookup(0,v,1);
      setColValue("pais_d",nRow,mercado_d);
    }
    numerar(0);
  }

  boolean on_del_row()
  {
    // Deletes through the base class with false, then renumbers so Nº stays contiguous.
    boolean res=super.on_del_row(false);
    numerar(0);
    return res;
  }

  String on_xml(String tag,int row,String v )
  {
    String s="";
    // When the id element is written, the description is added right after it as a pais_d element;
    // every other tag adds nothing.
    if (tag.equals("pais"))     s+=_lib.xml_encode("pais_d",getColValue("pais_d",row));
    return s;
  }

  CHValid_Grp validar(CHValid_Grp err_list,String Entidade)
  {
    String titulo="Comercialização";
    // A null Entidade is skipped; any other value is appended to the title.
    if (Entidade!=null) titulo+=Entidade;
    if (err_list==null) {err_list=new CHValid_Grp(this,titulo);}

    // Comercialização messages enter the group before this table's own row checks.
    if (tab_index==0) CBData.Comercializacao.validar(err_list,"");
                 else CBData.ListaOutrosBenef.Lista_Comercializacao.elementAt(tab_index-1).validar(err_list,"");

    // Rows are checked only while the circuits panel is visible; a hidden panel also suppresses
    // the empty-list error.
    if (P.getJPanel_Circuitos().isVisible())
    {
      if (!isEmpty())
      {
        for(int j=0;j<dados.size();j++)
        {
          if (!isRowEmpty(j))
          {
            //Mask[x] =  { Branco:Opcional     R:Obrigatorio     N:Branco Automatico}
            //                0  1  2  3  4     0  1  2  3  4
            String mask="--R-R";
            // The mask requires the market description and contacts; Nº, id and the distributor
            // flag are optional.
            TabError[] e=isIncompletAll(j,mask);
            for(int ii=0;(e!=null && ii<e.length);ii++)err_list.add_msg(new CHValid_Msg(e[ii]));
          }
        }
      }
      else
      {
        err_list.add_msg(erro_lista_vazia("Circuitos de comercialização / contactos já estabelecidos nos mercados alvo - "));
      }
    }

    // Portfolio and commercial text are validated last, with the same choice between main and
    // list-entry instances as above.
    if (tab_index==0)
    {
      CBData.Portfolio.validar(err_list,"");
      CBData.TxtComercial.validar(err_list,"");
    }
    else
    {
      CBData.ListaOutrosBenef.Lista_Portfolio.elementAt(tab_index-1).validar(err_list,"");
      CBData.ListaOutrosBenef.Lista_TxtComercial.elementAt(tab_index-1).validar(err_list,"");
    }
    return err_list;
  }
}
