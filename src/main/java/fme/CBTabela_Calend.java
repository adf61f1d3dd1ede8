/*
 * Builds and checks the calendar grid of one action: numbered rows with a description, a location
 * and twelve quarterly check columns covering three years. Whether each quarter column can be
 * edited depends on CBData.Params.anos. Construction builds the column models, wires the
 * Frame_DadosAccoes table, its key listener, column widths and a grouped three-row header, and
 * makes the frame's cbd_calend point to this instance. Edits only renumber the rows. Validation
 * checks each filled row against a mask and requires at least one ticked quarter. It also compares
 * ticked years with the totals of the Invs2 table at position tab_index-1.
 */
package fme;

class CBTabela_Calend extends CBTabela
{
  Frame_DadosAccoes P;

	public String getPagina() {return CBData.getPagina(null,"Accoes",CBData.ListaAccoes,tab_index);}

  /**
   * Position of this action among the action tabs; validation reads Lista_Invs2 at tab_index-1, so
   * a row with a ticked quarter needs tab_index of at least 1.
   */
  int tab_index=0;
  CBTabela_Calend(Frame_DadosAccoes p,int idx)
  {
    this.P=p;
    this.tab_index=idx;
    initialize();
  }
  void initialize()
  {
    tag="Calendario";
    started=true;
    P.cbd_calend=this;

    cols=new CHTabColModel[15];
    cols[0] = new CHTabColModel("n_ordem"   ,"Nº"             ,true,false,true ,new CFType_Int());
    cols[1] = new CHTabColModel("descricao" ,"Descrição"      ,true,true ,true ,null);
    cols[2] = new CHTabColModel("local"     ,"Localização"    ,true,true ,true ,null);
    // A quarter column is editable only when anos reaches its year: with anos=2, columns 3 to 10
    // are editable and 11 to 14 are not.
    cols[3] = new CHTabColModel("a1_t1"     ,"Ano 1<br/>Trimestre 1"   ,true,CBData.Params.anos>0 ,true ,null);
    cols[4] = new CHTabColModel("a1_t2"     ,"Ano 1<br/>Trimestre 2"   ,true,CBData.Params.anos>0,true ,null);
    cols[5] = new CHTabColModel("a1_t3"     ,"Ano 1<br/>Trimestre 3"   ,true,CBData.Params.anos>0,true ,null);
    cols[6] = new CHTabColModel("a1_t4"     ,"Ano 1<br/>Trimestre 4"   ,true,CBData.Params.anos>0,true ,null);
    cols[7] = new CHTabColModel("a2_t1"     ,"Ano 2<br/>Trimestre 1"   ,true,CBData.Params.anos>1,true ,null);
    cols[8] = new CHTabColModel("a2_t2"     ,"Ano 2<br/>Trimestre 2"   ,true,CBData.Params.anos>1,true ,null);
    cols[9] = new CHTabColModel("a2_t3"     ,"Ano 2<br/>Trimestre 3"   ,true,CBData.Params.anos>1,true ,null);
    cols[10] = new CHTabColModel("a2_t4"     ,"Ano 2<br/>Trimestre 4"   ,true,CBData.Params.anos>1,true ,null);
    cols[11] = new CHTabColModel("a3_t1"     ,"Ano 3<br/>Trimestre 1"   ,true,CBData.Params.anos>2,true ,null);
    cols[12] = new CHTabColModel("a3_t2"     ,"Ano 3<br/>Trimestre 2"   ,true,CBData.Params.anos>2,true ,null);
    cols[13] = new CHTabColModel("a3_t3"     ,"Ano 3<br/>Trimestre 3"   ,true,CBData.Params.anos>2,true ,null);
    cols[14] = new CHTabColModel("a3_t4"     ,"Ano 3<br/>Trimestre 4"   ,true,CBData.Params.anos>2,true ,null);

    init_dados(4);
    init_handler(P.getJTable_Calend());
    P.getJTable_Calend().addKeyListener(new TableKeyListener(this));

    handler.width=P.getJScrollPane_Calend().getWidth()-17;
    handler.set_col_text (0,0.048,"C");
    handler.set_col_text (1,0.281, null);
    handler.set_col_text(2,0.171,null);
    // The twelve quarter columns are check boxes; validation counts a cell as ticked only when it
    // holds the string "1".
    handler.set_col_check (3,0.042);
    handler.set_col_check (4,0.042);
    handler.set_col_check (5,0.042);
    handler.set_col_check (6,0.042);
    handler.set_col_check (7,0.042);
    handler.set_col_check (8,0.042);
    handler.set_col_check (9,0.042);
    handler.set_col_check (10,0.042);
    handler.set_col_check (11,0.042);
    handler.set_col_check (12,0.042);
    handler.set_col_check (13,0.042);
    handler.set_col_check (14,0.042);

    //Grupos Multi coluna
    ui=new GroupableTableHeaderUI();
    ui.setH(3,P.getJTable_Calend());
    // The header has three rows, and each add_col call takes start column, header row, column
    // span, row span and label. Nº, Descrição and Localização fill all three rows, each year label
    // spans four columns in row 0, and each quarter label fills rows 1 and 2.
    ui.add_col(0,0,1,3,"Nº");
    ui.add_col(1,0,1,3,"Descrição");
    ui.add_col(2,0,1,3,"Localização");
    ui.add_col(3,0,4,1,"Ano 1");
      ui.add_col(3,1,1,2,"T 1");
      ui.add_col(4,1,1,2,"T 2");
      ui.add_col(5,1,1,2,"T 3");
      ui.add_col(6,1,1,2,"T 4");
    ui.add_col(7,0,4,1,"Ano 2");
      ui.add_col(7,1,1,2,"T 1");
      ui.add_col(8,1,1,2,"T 2");
      ui.add_col(9,1,1,2,"T 3");
      ui.add_col(10,1,1,2,"T 4");
    ui.add_col(11,0,4,1,"Ano 3");
      ui.add_col(11,1,1,2,"T 1");
      ui.add_col(12,1,1,2,"T 2");
      ui.add_col(13,1,1,2,"T 3");
      ui.add_col(14,1,1,2,"T 4");
    P.getJTable_Calend().getTableHeader().setUI(ui);
  }
  void on_update(String colname,int nRow,String v)
  {
    // Any edit, in any column, renumbers column 0 so Nº stays sequential.
    numerar(0);
  }


  CHValid_Grp validar(CHValid_Grp err_list,String cp)
  {
    String titulo="Calendário";
    // cp is appended only when non-empty, and it must not be null because length() is called on
    // it.
    if (cp.length()>0) titulo+=cp;
    if (err_list==null) {err_list=new CHValid_Grp(this,titulo);}

    if (!isEmpty())
    {
      // One mask character per column: Nº is optional, description and location are required, and
      // each year's four quarters are set below. A year becomes "NNNN" only when it is within anos
      // but beyond n_anos, and otherwise stays optional. For example, anos=3 with n_anos=2 gives
      // "-RR--------NNNN".
      StringBuffer mask=new StringBuffer("-RR????????????");
      int n_anos_param=_lib.to_int(CBData.Params.getByName("n_anos").v);
      mask.replace(3 ,7 ,CBData.Params.anos<1?"----":n_anos_param<1?"NNNN":"----");
      mask.replace(7 ,11,CBData.Params.anos<2?"----":n_anos_param<2?"NNNN":"----");
      mask.replace(11,15,CBData.Params.anos<3?"----":n_anos_param<3?"NNNN":"----");

      // Reused for every row; all three entries are overwritten before they are read.
      boolean tem_cal[]=new boolean[3];
      String err=null;

      for (int j=0;j<dados.size();j++)
      {
        if (!isRowEmpty(j))
        {
          // Adds each incompleteness error the mask check returns for this row; a null result adds
          // nothing.
          TabError[] e=isIncompletAll(j,mask.toString());
          for(int ii=0;(e!=null && ii<e.length);ii++) err_list.add_msg(new CHValid_Msg(e[ii]));

          String linha="Linha "+String.valueOf(j+1);
          String linha_inc=linha+" incompleta: ";

          String a1_t1=getColValue("a1_t1",j);
          String a1_t2=getColValue("a1_t2",j);
          String a1_t3=getColValue("a1_t3",j);
          String a1_t4=getColValue("a1_t4",j);
          String a2_t1=getColValue("a2_t1",j);
          String a2_t2=getColValue("a2_t2",j);
          String a2_t3=getColValue("a2_t3",j);
          String a2_t4=getColValue("a2_t4",j);
          String a3_t1=getColValue("a3_t1",j);
          String a3_t2=getColValue("a3_t2",j);
          String a3_t3=getColValue("a3_t3",j);
          String a3_t4=getColValue("a3_t4",j);

          // A year counts as scheduled when any of its four quarters holds exactly "1".
          tem_cal[0]=a1_t1.equals("1")||a1_t2.equals("1")||a1_t3.equals("1")||a1_t4.equals("1");
          tem_cal[1]=a2_t1.equals("1")||a2_t2.equals("1")||a2_t3.equals("1")||a2_t4.equals("1");
          tem_cal[2]=a3_t1.equals("1")||a3_t2.equals("1")||a3_t3.equals("1")||a3_t4.equals("1");

          if (tem_cal[0]||tem_cal[1]||tem_cal[2])
          {
            CBTabela_Invs2 invs2=CBData.ListaAccoes.Lista_Invs2.elementAt(tab_index-1);
            // Only years up to n_anos are compared with expenses, so a tick in a later year raises
            // no expense error.
            for (int fase=1;fase<=n_anos_param;fase++)
            {
              if (tem_cal[fase-1])
              {
                // Flags a ticked year whose value in the Invs2 total row is exactly 0.0. For
                // example, a row ticking T2 of year 2 while valor_f2 totals 0 is reported for year
                // 2.
                if (invs2.getColValueAsDouble("valor_f"+fase,invs2.linha_tt)==0.0)
                {
                  // The error points at the first ticked quarter of that year, with T4 as the
                  // fallback, so the focus lands on a cell the user marked.
                  if (fase==1)err=a1_t1.equals("1")?"a1_t1":a1_t2.equals("1")?"a1_t2":a1_t3.equals("1")?"a1_t3":"a1_t4";
                  if (fase==2)err=a2_t1.equals("1")?"a2_t1":a2_t2.equals("1")?"a2_t2":a2_t3.equals("1")?"a2_t3":"a2_t4";
                  if (fase==3)err=a3_t1.equals("1")?"a3_t1":a3_t2.equals("1")?"a3_t2":a3_t3.equals("1")?"a3_t3":"a3_t4";

                  err_list.add_msg(new CHValid_Msg(linha+": Ano "+fase+" - Ação sem despesas não deve ter calendário.",j,getColIndex(err)));
                }
              }
            }
          }
          else
          {
            // A filled row with no ticked quarter is reported once, pointing at the first quarter
            // column.
            err_list.add_msg(new CHValid_Msg(linha_inc+"Pelo menos um dos trimestres tem que ser assinalado",j,getColIndex("a1_t1")));
          }
        }
      }
      return err_list;
    }
    // An empty table yields a single empty-list message and no row checks.
    err_list.add_msg(erro_lista_vazia(""));
    return err_list;
  }

  String convert_mes_ano(String mes_ano)
  {
    // Everything from index 3 becomes the prefix and the first two characters the suffix, so
    // "ab/cdef" becomes "cdef-ab". An empty string is returned unchanged; a non-empty one needs at
    // least three characters.
    if (mes_ano.length()>0) mes_ano=mes_ano.substring(3)+"-"+mes_ano.substring(0,2);
    return mes_ano;
  }

  String undo_convert_mes_ano(String ano_mes)
  {
    // Reverses convert_mes_ano by taking index 5 onward, then "-", then the first four characters,
    // so "cdef-ab" yields "ab-cdef".
    if (ano_mes.length()>0) ano_mes=ano_mes.substring(5)+"-"+ano_mes.substring(0,4);
    return ano_mes;
  }
}
