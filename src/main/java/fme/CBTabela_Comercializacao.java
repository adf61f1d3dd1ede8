/*
 * Keeps the list of destination countries on the IdProm_4 page, each row pairing a hidden country
 * id with a description chosen from CTabelas.PaisSemPT. on_update keeps the id and description in
 * step and refuses picks whose id is "00" or "99" by restoring the previous country. Rows are
 * renumbered after each edit or deletion. Validation requires a description on every filled row
 * and rejects repeated country ids.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_Comercializacao extends CBTabela
{
  Frame_IdProm_4 P;

	public String getPagina() {return CBData.getPagina("IdProm_4","IdProm_4_N",CBData.ListaOutrosBenef,tab_index);}

  int tab_index=0;
  JComboBox mercados;

  /**
   * Without a registered IdProm_4 page, initialize is skipped and the table stays unbuilt.
   */
  CBTabela_Comercializacao()
  {
    P=(Frame_IdProm_4)fmeFrame.Paginas.getPage("IdProm_4");
    if (P==null) return;
    initialize();
  }
  CBTabela_Comercializacao(Frame_IdProm_4 p,int idx)
  {
    this.P=p;
    this.tab_index=idx;
    initialize();
  }
  void initialize()
  {
    P.cbd_comercializacao=this;
    tag="Comercializacao";

    started=true;

    cols=new CHTabColModel[3];
    cols[0] = new CHTabColModel("n_ordem"     ,"Nº"               ,true,false,true ,null);
    cols[1] = new CHTabColModel("pais"       ,"Países (id)"       ,true ,true ,false,null);
    cols[2] = new CHTabColModel("pais_d"     ,"Países"        ,false,true ,true ,null);

    init_dados(6);
    init_handler(P.getJTable_Comercializacao());

    P.getJTable_Comercializacao().addKeyListener(new TableKeyListener(this));
    handler.width=P.getJScrollPane_Comercializacao().getWidth()-17;
    handler.set_col(0,0.060,"C");
    handler.set_col_comboS(2,0.940, null,CTabelas.PaisSemPT,1,0);

  }

  void on_update(String colname,int nRow,String v)
  {
    if (colname.equals("pais_d"))
    {
      String mercado="";
      if(v.length()>0) mercado=CTabelas.PaisSemPT.lookup(1,v,0);
      // A pick is committed unless its id is "00" or "99"; an empty id is committed and clears the
      // country.
      boolean commit=true;
      // The id held before this edit, kept so a refused pick can be rolled back.
      String valAtual=getColValue("pais", nRow);
      if(mercado != null && !mercado.isEmpty())
        if(mercado.equals("00") || mercado.equals("99"))
          commit=false;
      if(commit)
        setColValue("pais",nRow,mercado);
      else
      {
        // On rollback the old id is written back and its description redisplayed, or the
        // description cleared when the old id has none, so a blank row stays blank.
        setColValue("pais",nRow,valAtual);
        String mercado_d=CTabelas.PaisSemPT.lookup(0, valAtual, 1);
        if(mercado_d != null && !mercado_d.isEmpty())
          setColValue("pais_d",nRow,mercado_d);
        else
          setColValue("pais_d",nRow,"");
      }
    }
    if (colname.equals("pais"))
    {
      String mercado_d="";
      // Writing the id directly looks up its description; an empty id clears it.
      if(v.length()>0) mercado_d=CTabelas.PaisSemPT.lookup(0,v,1);
      setColValue("pais_d",nRow,mercado_d);
    }
    numerar(0);
  }

  boolean on_del_row()
  {
    boolean res=super.on_del_row(false);
    numerar(0);
    return res;
  }

  String on_xml(String tag,int row,String v )
  {
    String s="";
    // Emits the description right after the country id so both appear in the XML.
    if (tag.equals("pais"))     s+=_lib.xml_encode("pais_d",getColValue("pais_d",row));
    return s;
  }

  CHValid_Grp validar(CHValid_Grp err_list,String Entidade)
  {
    String titulo="Principais destinos de comercialização / divulgação de vinho";
    // Entidade must not be null here, since length() is called on it.
    if (Entidade.length()>0) titulo+=Entidade;
    if (err_list==null) {err_list=new CHValid_Grp(this,titulo);}

    if (!isEmpty())
    {
      for(int j=0;j<dados.size();j++)
      {
        if (!isRowEmpty(j))
        {
          //Mask[x] =  { Branco:Opcional     R:Obrigatorio     N:Branco Automatico}
          //                0  1  2  3  4     0  1  2  3  4
          String mask="--R";
          // Only the country description is mandatory on a filled row.
          TabError[] e=isIncompletAll(j,mask);
          for(int ii=0;(e!=null && ii<e.length);ii++) err_list.add_msg(new CHValid_Msg(this,e[ii]));
        }
      }
      // Duplicates are checked once, on the id column over the whole table, after the row checks.
      if(!isUnique("pais"))err_list.add_msg(new CHValid_Msg(this,"Não podem existir Países repetidos"));
    }
    else
    {
      // The empty-list message reuses the title, including any Entidade suffix.
      err_list.add_msg(erro_lista_vazia(titulo+" - "));
    }
    return err_list;
  }
}
