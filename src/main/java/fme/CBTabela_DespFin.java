/*
 * Keeps the fixed four-row summary of project financial expenses on the Accoes page: action
 * subtotal, human-resource costs, beneficiary overheads and total, per year and overall. The rows
 * are not editable in the grid. Values reach the table through on_update, which mirrors rows 0 to
 * 2 into CBData.DespFinParam and sets overheads to 4% of the action subtotal. It then recomputes
 * each row's total and reruns autocalc so row 3 sums rows 0 to 2. The table is written to XML even
 * when empty.
 */
package fme;

class CBTabela_DespFin extends CBTabela
{
  Frame_Accoes P;

	public String getPagina() {return "Accoes";}

  int tab_index=0;

  /**
   * Without a registered Accoes page, initialize is skipped and the table stays unbuilt.
   */
  CBTabela_DespFin()
  {
    P=(Frame_Accoes)fmeFrame.Paginas.getPage("Accoes");
    if (P==null) return;
    initialize();
  }
  void initialize()
  {
    tag="DespFin";
    started=true;
    force_xml=true; //tag grava sempre mesmo que esteja vazia

    cols=new CHTabColModel[6];
    cols[0] = new CHTabColModel("rubrica","Rubrica (id)"    ,true,false,false,null);
    cols[1] = new CHTabColModel("rubrica_d","Rubrica"    ,2,false,true,null);
    // Each year column is editable only when CBData.Params.anos reaches that year.
    cols[2] = new CHTabColModel("valor_f1","Ano 1" ,true,CBData.Params.anos>0,true,new CFType_Valor0());
    cols[3] = new CHTabColModel("valor_f2","Ano 2" ,true,CBData.Params.anos>1,true,new CFType_Valor0());
    cols[4] = new CHTabColModel("valor_f3","Ano 3" ,true,CBData.Params.anos>2,true,new CFType_Valor0());
    cols[5] = new CHTabColModel("valor_tt","Total" ,true,false,true,new CFType_Valor0());

    init_dados(4);
    init_handler(new CHTabQuadro(),P.getJTable_DespFin());

    P.getJTable_DespFin().addKeyListener(new TableKeyListener(this));
    handler.width=P.getJScrollPane_DespFin().getWidth()-2;

    cols[0].disable_row_calc=true;
    cols[1].disable_row_calc=true;
    ((CHTabQuadro)handler).start_rows();
    ((CHTabQuadro)handler).row_editable[0]=false;
    ((CHTabQuadro)handler).row_editable[1]=false;
    ((CHTabQuadro)handler).row_editable[2]=false;
    ((CHTabQuadro)handler).row_editable[3]=false;

    keyCol=0; //para ir buscar Id ao Descritivo

    // The rows are fixed in this order and are addressed by position in on_update and in the row 3
    // formula, so reordering them breaks both.
    dados.elementAt(0)[0]="ST";
    dados.elementAt(1)[0]="95";
    dados.elementAt(2)[0]="91";
    dados.elementAt(3)[0]="TT";

    dados.elementAt(0)[1]="Subtotal das Ações";
    dados.elementAt(1)[1]="Custos com Recursos Humanos";
    dados.elementAt(2)[1]="Despesas Gerais do Beneficiário";
    dados.elementAt(3)[1]="Total";

    handler.set_col_text(1,0.304, "R");
    handler.set_col_text(2,0.175, "R");
    handler.set_col_text(3,0.175, "R");
    handler.set_col_text(4,0.175, "R");
    handler.set_col_text(5,0.175, "R");
    ((CHTabQuadro)handler).row_autocalc[3]="$soma(+0,+1,+2)";

    //row 0 eh o subtotal das acoes
    //row 1 eh custos com recursos humanos
    //row 2 eh despesas gerais do beneficiario. por defeito 4% do valor do ano em row 0.
    //row 3 eh a soma das 3 linhas anteriores
  }

  void on_update(String colname,int nRow,String v)
  {
    // Only the year cells of rows 0 to 2 are mirrored into DespFinParam; the total row is never
    // pushed there.
    if (colname.startsWith("valor_f") && nRow<3)
    {
      // Re-reads the stored cell and hands its numeric value to DespFinParam under the same column
      // and row.
      double sum=_lib.to_double(getColValue(colname,nRow));
      CBData.DespFinParam.set_value(colname,nRow,sum);
      if (nRow==0)
      {
        // Overheads follow the action subtotal at 4%, rounded: a subtotal of 12500 in a year sets
        // row 2 of that year to 500.
        double dgb=_lib.round(_lib.to_double(v)*0.04);
        set_value(colname,2,dgb);
      }
    }
    // Any value edit, including valor_tt itself, recomputes this row's total from its three years.
    if (colname.startsWith("valor_"))
    {
      String f1=getColValue("valor_f1",nRow);
      String f2=getColValue("valor_f2",nRow);
      String f3=getColValue("valor_f3",nRow);
      //TT vazio se todos os anos vazios
      if ((f1+f2+f3).equals("")) setColValue("valor_tt",nRow,"");
      else
      {
        // Blanks count as 0 in the sum, so 100, empty and 50 give 150; an exact zero total is
        // written as "0".
        double total=_lib.to_double(f1)
                   +_lib.to_double(f2)
                   +_lib.to_double(f3);
        setColValue("valor_tt",nRow,total==0?"0":String.valueOf(_lib.round(total)));
      }
    }
    // Reruns row autocalc so row 3 reflects the new figures, then redraws the table.
    autocalc2(true,true,2);
    handler.j.revalidate();
    handler.j.repaint();
  }

  void set_value(String colname,int nRow,double v)
  {
    // A zero is written as whatever Params.zero_ano gives for that year column; other values are
    // rounded first.
    if (v==0) updateValue(colname,nRow,CBData.Params.zero_ano(colname));
    else      updateValue(colname,nRow,String.valueOf(_lib.round(v)));
  }


  CHValid_Grp validar(CHValid_Grp err_list)
  {
    if (err_list==null) {err_list=new CHValid_Grp(this,"Despesas Financeiras do Projeto");}

    //Mask[x] =  { Branco:Opcional     R:Obrigatorio     N:Branco Automatico}
    //                0  1  2  3  4     0  1  2  3  4
    StringBuffer mask=new StringBuffer("--???-");
    int n_anos_param=_lib.to_int(CBData.Params.getByName("n_anos").v);
    // Each year gets 'R' when enabled and within n_anos, 'N' when enabled but beyond n_anos, and
    // '-' when disabled; anos=3 with n_anos=2 gives "--RRN-".
    mask.setCharAt(2,CBData.Params.anos<1?'-':n_anos_param<1?'N':'R');
    mask.setCharAt(3,CBData.Params.anos<2?'-':n_anos_param<2?'N':'R');
    mask.setCharAt(4,CBData.Params.anos<3?'-':n_anos_param<3?'N':'R');
    int rows[]={};
    for(int j:rows)
    {
      if (!isRowEmpty(j))
      {
        TabError[] e=isIncompletAll(j,mask.toString());
        // Each error message is prefixed with the row's rubric label.
        for(int ii=0;(e!=null && ii<e.length);ii++) err_list.add_msg(new CHValid_Msg(e[ii],e[ii].msg(getColValue("rubrica_d",j)+": %T - %o",getColValue("rubrica_d",j)+": %T - %n")));
      }
    }
    return err_list;
  }
}
