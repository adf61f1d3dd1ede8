/*
 * Builds a five-row table of financial supports on the IdProm_3 page, with three yearly values per
 * support kind and a last total row that the handler fills from the four rows above it. Column
 * headers follow the candidacy year: on_external_update renames the value columns after the bound
 * ano_cand parameter changes. on_update recalculates the total after any value edit. validar skips
 * the total row and reports incomplete rows among the others.
 */
package fme;

//----------------------------------------------------------

class CBTabela_ApoiosFin extends CBTabela
{
    Frame_IdProm_3 P;
    public String getPagina() { return CBData.getPagina("IdProm_3","IdProm_3_N",CBData.ListaOutrosBenef,tab_index); }

    int tab_index = 0;

    CBTabela_ApoiosFin()
    {
        // If the page is not registered, initialize is skipped, so no columns, handler or year
        // binding are set up.
        P = (Frame_IdProm_3) fmeFrame.Paginas.getPage("IdProm_3");
        if (P==null) return;
        initialize();
    }

    CBTabela_ApoiosFin(Frame_IdProm_3 p, int idx)
    {
        P = p;
        tab_index = idx;
        initialize();
    }

    void initialize()
    {
        tag = "ApoiosFin";
        started = true;

        // Define Colunas ..................
        cols = new CHTabColModel[6];
        cols[0] = new CHTabColModel( "apoio" ,   "Apoio (id)" , true, false, false, null                );
        cols[1] = new CHTabColModel( "apoio_d" , "Apoio"      , false, false, true , null               );
        cols[2] = new CHTabColModel( "design" ,  "Designação" , true, true , true , null               );
        cols[3] = new CHTabColModel( "valor_p3", "Ano -3"	  , true, true , true , new CFType_Valor0() );
        cols[4] = new CHTabColModel( "valor_p2", "Ano -2"	  , true, true , true , new CFType_Valor0() );
        cols[5] = new CHTabColModel( "valor_p1", "Ano -1"	  , true, true , true , new CFType_Valor0() );

        // Five rows: the fixed list below fills indices 0 to 4, and index 4 is the total.
        init_dados(5);
                
        init_handler(new CHTabQuadro(), P.getJTable_ApoiosFin() );
        P.getJTable_ApoiosFin().addKeyListener(new TableKeyListener(this));
        handler.width = P.getJScrollPane_ApoiosFin().getWidth() - 2;
        ((CHTabQuadro)handler).start_rows();
        ((CHTabQuadro)handler).row_editable[4] = false;

        // Rows are keyed by the support id in column 0, set below.
        keyCol = 0;

        // Lista de Apoios
        dados.elementAt(0)[0] = "QREN";
        dados.elementAt(1)[0] = "OCM" ;
        dados.elementAt(2)[0] = "PMI";
        dados.elementAt(3)[0] = "OT";
        dados.elementAt(4)[0] = "TT";

        // Column 1 holds the labels shown to the user; id OT is shown as Outros and TT as Total.
        dados.elementAt(0)[1] = "QREN";
        dados.elementAt(1)[1] = "OCM" ;
        dados.elementAt(2)[1] = "PMI" ;
        dados.elementAt(3)[1] = "Outros";
        dados.elementAt(4)[1] = "Total";

        handler.set_col(1, 0.13, null);
        handler.set_col_text(2, 0.453, null);

        handler.set_col_text(3, 0.14, "R");
        handler.set_col_text(4, 0.14, "R");
        handler.set_col_text(5, 0.14, "R");

        ((CHTabQuadro)handler).row_autocalc[4] = "$soma(+0,+1,+2,+3)";

        // Changes to ano_cand then reach on_external_update.
        CBData.Params.bind_ano_cand_update(this);
    }

    public void on_external_update(String tag) // tag = ano_cand
    {
        if (!started) return;
        // For example, ano_cand 2010 gives headers 2007, 2008 and 2009, while an empty value
        // brings back the relative labels; the cast drops any fraction.
        if (!(CBData.Params.getByName("ano_cand").v.equals("")))
        {
            int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
            cols[3].col_name=""+(ano-3);
            cols[4].col_name=""+(ano-2);
            cols[5].col_name=""+(ano-1);
        }
        else
        {
            cols[3].col_name="Ano -3";
            cols[4].col_name="Ano -2";
            cols[5].col_name="Ano -1";
        }
        handler.repaint_col_names();
    }

    void on_update(String colname, int nRow, String v)
    {
        if (colname.startsWith("valor_"))
        {
            // Only edits to the three valor_ columns trigger the recalculation, and the repaint
            // makes the new sum visible.
            autocalc2(true,true,2);
            handler.j.repaint();	// força repaint para atualizar total
        }
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
        String titulo = "Apoios Financeiros Comunitários e Nacionais";
        if (err_list == null)
            err_list = new CHValid_Grp(this, titulo);

        // a última linha é o total
        for (int j=0; j < dados.size()-1; j++)
            if (!isRowEmpty(j))
            {
                // R is set only on the three value columns, so id, label and designation are not
                // checked.
                String mask = "---RRR";
                TabError[] e = isIncompletAll(j, mask);
                for (int ii=0; e!=null && ii<e.length; ii++)
                    err_list.add_msg(new CHValid_Msg(this, e[ii], e[ii].msg(titulo + " - Linha %L incompleta: %T - %o")));
            }

        return err_list;
    }

}
