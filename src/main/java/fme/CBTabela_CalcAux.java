/*
 * Auxiliary cost table on an action page for trips, vehicles, lodging and daily allowances, whose
 * values are summed per investment class and written into the CBTabela_Invs2 table held by the
 * same page. It registers itself as P.cbd_calcaux, and soma_rubricas reads P.cbd_invs2, so that
 * table must exist before any edit or deletion here. Each edit keeps the rubric code and
 * description in step, sets the year, recomputes the total for rubric 13, then sums again and
 * renumbers. validar checks each non-empty row for the action's travel type, repeated year and
 * rubric pairs, required cells, a passenger cap and a value limit read from RubricAux.
 */
package fme;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

//----------------------------------------------------------

class CBTabela_CalcAux extends CBTabela
{
    Frame_DadosAccoes P;
    public String getPagina() { return CBData.getPagina(null,"Accoes",CBData.ListaAccoes,tab_index); }

    int tab_index = 0;

    CBTabela_CalcAux(Frame_DadosAccoes p, int idx)
    {
        P = p;
        tab_index = idx;
        initialize();
    }

    void initialize()
    {
        tag = "CalcAux";
        started = true;
        // Stores this table on the page, next to cbd_invs2, which soma_rubricas writes into.
        P.cbd_calcaux = this;

        // Define Colunas ..................
        cols = new CHTabColModel[7];
        cols[0] = new CHTabColModel( "n_ordem",  "Nº"	    , true, false, true , new CFType_Int() );
        cols[1] = new CHTabColModel( "rubrica" , null        , true, true , false , null );
        cols[2] = new CHTabColModel( "rubrica_d", "Rubrica"  , 2, true, true , null  );
        cols[3] = new CHTabColModel( "fase",     "Ano"	, true, false, true , null  );
        cols[4] = new CHTabColModel( "n_dias",   "Nº de Dias/Percursos"	 , true, true , true , new CFType_Int() );
        cols[5] = new CHTabColModel( "n_pax",    "Nº de Pax"	 , true, true , true , new CFType_Int() );
        cols[6] = new CHTabColModel( "valor",    "Total", true, true , true , new CFType_Valor() );

        init_dados(5);

        init_handler(P.getJTable_CalcAux() );
        P.getJTable_CalcAux().addKeyListener(new TableKeyListener(this));
        handler.width = P.getJScrollPane_CalcAux().getWidth() - 17;

        // handler.set_col(col, per, tp) - tp1 = tipo coluna (text/combo/checkb)
        handler.set_col_text(0,  0.050, "C" );
        // The combo lists RubricAux entries; on_update maps the chosen description in column 1 to
        // its code in column 0.
        handler.set_col_comboS(2, 0.475, null, CTabelas.RubricAux, 1, 0);
        handler.set_col_text(3,  0.058, "C");
        handler.set_col_text(4,  0.180, "C");
        handler.set_col_text(5,  0.120, "C");
        handler.set_col_text(6,  0.120, "R");

        // There are six header cells for seven model columns, because the rubrica code column has
        // no title; the grouped header lets the days column show a two-line title.
        ui = new GroupableTableHeaderUI();
        ui.setH(1, P.getJTable_CalcAux());
        ui.add_col(0, 0, 1, 1, "Nº");
        ui.add_col(1, 0, 1, 1, "Rubrica");
        ui.add_col(2, 0, 1, 1, "Ano");
        ui.add_col(3, 0, 1, 1, html("Nº de Dias|Nº de Percursos"));
        ui.add_col(4, 0, 1, 1, "Nº de Pax");
        ui.add_col(5, 0, 1, 1, "Total");
        P.getJTable_CalcAux().getTableHeader().setUI(ui);
    }

    void on_update(String colname, int nRow, String v)
    {
        if (colname.equals("rubrica_d"))
        {
            String rubrica = "";
            // Description to code; an empty choice clears the code. The next block does the
            // reverse, so setting either column updates the other.
            if (v.length()>0) rubrica = CTabelas.RubricAux.lookup(1, v, 0);
            setColValue("rubrica", nRow, rubrica);
        }

        if (colname.equals("rubrica"))
        {
            String rubrica_d = "";
            if (v.length()>0) rubrica_d = CTabelas.RubricAux.lookup(0, v, 1);
            setColValue("rubrica_d", nRow, rubrica_d);
        }

        // The year is only ever set to 1 or blank here, so rows edited in this table add only to
        // the first-year sum, and blank rows drop out of the sums.
        setColValue("fase", nRow, isRowEmpty(nRow)?"":"1");

        // AUTOCALC
        if (getColValue("rubrica",nRow).equals("13"))
        {
            int n_dias = _lib.to_int(getColValue("n_dias",nRow));
            int n_pax  = _lib.to_int(getColValue("n_pax" ,nRow));
            double valor  = _lib.round( 90*n_pax*n_dias );
            updateValue("valor", nRow, (valor==0?"":String.valueOf(valor)) );
        }

        // Summing runs after the derived value is written, so invs2 receives it.
        soma_rubricas();
        numerar(0);
    }

    public void del_row_at(int n)
    {
        // Deleting a row also refreshes the invs2 sums, but the rows are not renumbered here.
        super.del_row_at(n);
        soma_rubricas();
    }

    /**
     * Adds up valor per investment class and year, then overwrites the matching rows in invs2.
     */
    void soma_rubricas()
    {
        // Efectuar soma por rubrica ->  Investimentos (zona 2)
        // Estrutura de Apoio -> HashMap Rubricas e vector f1,f2 e f3

        HashMap<String,double[]> sum = new HashMap<String,double[]>();

        int r = getColIndex("rubrica");
        int v = getColIndex("valor");
        int f = getColIndex("fase");

        // The class that RubricAux column 2 gives for each counted row must be one of these five
        // keys, because the loop below adds only to existing entries.
        sum.put("11", new double[3]);
        sum.put("12", new double[3]);
        sum.put("13", new double[3]);
        sum.put("14", new double[3]);
        sum.put("18", new double[3]);

        for (int i=0; i<dados.size(); i++)
        {
            String[] row = dados.get(i);
            // Rows missing a rubric, a value or a year are left out.
            if (row[r].length()==0 || row[v].length()==0 || row[f].length()==0) continue;

            String rubrica = CTabelas.RubricAux.lookup(0, row[r], 2);	// obter Classe 2.x

            if (row[f].equals("1")) sum.get(rubrica)[0] += _lib.to_double(row[v]);
            if (row[f].equals("2")) sum.get(rubrica)[1] += _lib.to_double(row[v]);
            if (row[f].equals("3")) sum.get(rubrica)[2] += _lib.to_double(row[v]);
        }

        // preencher investimentos 2.x

        CBTabela_Invs2 invs2 = P.cbd_invs2;

        for (int i=0; i < invs2.dados.size(); i++)
        {
            String[] inv = invs2.dados.get(i);
            // Only invs2 rows whose column 0 holds one of the five class codes are written, all
            // three years at once, so a class with no rows here is reset to 0.
            if (sum.containsKey(inv[0]))
            {
                invs2.set_value("valor_f1", i, sum.get(inv[0])[0]);
                invs2.set_value("valor_f2", i, sum.get(inv[0])[1]);
                invs2.set_value("valor_f3", i, sum.get(inv[0])[2]);
            }
        }
    }

     CHValid_Grp validar(CHValid_Grp err_list, String cp)
    {
        String titulo = "Viagens, Viaturas, Alojamentos, Diárias";
        if (cp.length()>0) titulo += cp;

        if (err_list == null)
            err_list = new CHValid_Grp(this, titulo);

        // The R positions are rubrica_d, n_dias, n_pax and valor; the code and year columns are
        // not checked.
        StringBuffer mask = new StringBuffer("--R-RRR");
        int t = getColIndex("rubrica_d");
        int r = getColIndex("rubrica");
        int d = getColIndex("n_dias"  );
        int p = getColIndex("n_pax");
        int v = getColIndex("valor");
        int f = getColIndex("fase");

        Set<String> repete = new HashSet<String>();
        String rubrica,fase;

        for (int j=0; j < dados.size(); j++)
            if (!isRowEmpty(j))
            {
                rubrica = getColValue(r,j);
                fase    = getColValue(f,j);

                // viagens inversas não admitem despesas diárias
                if (rubrica.equals("13") && tab_index>0 && tab_index<=CBData.ListaAccoes.Lista_DadosAccoes.size())
                {
                    // tab_index counts from 1 into Lista_DadosAccoes. When that action's design_c
                    // is 13, a rubric 13 row is reported and its other checks are skipped.
                    String tipo = CBData.ListaAccoes.Lista_DadosAccoes.get(tab_index-1).getByName("design_c").v;
                    if (tipo.equals("13"))
                    { err_list.add_msg(new CHValid_Msg( this, "Linha %L: Viagens inversas não podem ter despesas diárias." , j, t )); continue; }
                }

                // Verifica repetibilidade de fase/rubrica
                if (rubrica.length()>0 && fase.length()>0)
                {
                    // The key for year 1 and rubric 13 is "1;13". Only the second and later rows
                    // with the same key are reported, at the description column, and their other
                    // checks are skipped.
                    String key = fase+";"+rubrica;
                    if (repete.contains(key))
                    {	err_list.add_msg(new CHValid_Msg( this, "Linha %L: Não pode repetir tipo de despesa em cada ano.", j, t )); continue; }
                    else repete.add(key);
                }

                TabError[] e = isIncompletAll(j, mask.toString());
                for (int ii=0; e!=null && ii<e.length; ii++)
                    err_list.add_msg(new CHValid_Msg(e[ii]));

                if (rubrica.length()>0 && getColValue(d,j).length()>0)
                {
                    // RubricAux column 4 holds the passenger cap, and 0 or blank means no cap. It
                    // is checked only when days are filled: a cap of 2 with 3 pax gives an error.
                    int m_pax = _lib.to_int(CTabelas.RubricAux.lookup(0, rubrica, 4));
                    int n_pax = _lib.to_int(getColValue(p,j));

                    if (m_pax>0 && n_pax>m_pax)
                        err_list.add_msg( new CHValid_Msg( this,
                                                           "Linha %L: Nº Pax não pode ser maior que " + m_pax + "." , j, p));
                }

                if (rubrica.length()>0 && getColValue(v,j).length()>0)
                {
                    // The value and the limit are both rounded before they are compared.
                    double valor = _lib.round( _lib.to_double(getColValue(v,j)) );
                    int n_dias = _lib.to_int(getColValue(d,j));
                    int n_pax  = _lib.to_int(getColValue(p,j));

                    // formato: <comparador><valor>[*d][*p]
                    String[] val = CTabelas.RubricAux.lookup(0, rubrica, 3).split("\\*");

                    // For example, "<100*d*p" with 4 days and 2 pax gives a limit of 800, so a
                    // value of 900 is reported as above 800.
                    if (val.length>0 && val[0].length()>1)
                    {
                        double total = Double.parseDouble( val[0].substring(1) );
                        String comp  = val[0].substring(0,1);

                        for (int i=1; i<val.length; i++)
                        {
                            if (val[i].equals("d")) total *= n_dias;
                            if (val[i].equals("p")) total *= n_pax;
                        }

                        total = _lib.round(total);

                        // A zero limit, for example from zero days, turns the check off. The
                        // comparator = demands an exact match; any other comparator sets only an
                        // upper limit.
                        if (total!=0 && ( valor > total || comp.equals("=") && valor != total) )
                        {
                            comp = comp.equals("=")?"deve ser igual":"não pode ser superior" ;
                            err_list.add_msg(new CHValid_Msg( this,
                                                              "Linha %L: Total " + comp + " a " + CFLib.format(total) + " €.", j, v ));
                        }
                    }
                }
            }
        return err_list;
    }
}
