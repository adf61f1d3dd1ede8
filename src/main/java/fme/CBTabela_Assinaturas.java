/*
 * Lists the legal representatives who sign the candidacy on the IdProm_1 page, with an order
 * number, name, role and identity card number per row. After every cell edit and every row
 * deletion, numerar(0) rewrites the order column, so the code keeps column 0 up to date rather
 * than the user. validar reports an empty table as one message and otherwise checks each row for
 * missing name, role or card number.
 */
package fme;

//----------------------------------------------------------

class CBTabela_Assinaturas extends CBTabela
{
    Frame_IdProm_1 P;
    public String getPagina() { return CBData.getPagina("IdProm_1","IdProm_1_N",CBData.ListaOutrosBenef,tab_index); }

    int tab_index = 0;

    CBTabela_Assinaturas()
    {
        // If the page is not registered, initialize is skipped and the table has no columns or
        // handler.
        P = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
        if (P==null) return;
        initialize();
    }

    CBTabela_Assinaturas(Frame_IdProm_1 p, int idx)
    {
        P = p;
        tab_index = idx;
        initialize();
    }

    void initialize()
    {
        tag = "Assinaturas";
        started = true;

        // Define Colunas ..................
        cols = new CHTabColModel[4];
        cols[0] = new CHTabColModel( "n_ordem",   "Nº"	   , true, false, true , new CFType_Int()  );
        cols[1] = new CHTabColModel( "nome",      "Nome"	   , true, true , true , null              );
        cols[2] = new CHTabColModel( "qualidade", "Qualidade/Cargo", true, true , true , null        );
        cols[3] = new CHTabColModel( "n_bi",      "Nº BI /<br>Cartão Cidadão"  , true, true , true , new CFType_Int() );

        // The table starts with two rows.
        init_dados(2);
        init_handler(P.getJTable_Assinaturas() );
        P.getJTable_Assinaturas().addKeyListener(new TableKeyListener(this));
        handler.width = P.getJScrollPane_Assinaturas().getWidth() - 2;

        // handler.set_col(col, per, tp) - tp1 = tipo coluna (text/combo/checkb)
        handler.set_col_text(0,  0.055, "C");
        handler.set_col_text(1,  0.400, null);
        handler.set_col_text(2,  0.400, null);
        handler.set_col_text(3,  0.150, "C");
    }

    void on_update(String colname, int nRow, String v)
    {
        // Renumbering after any edit keeps n_ordem sequential, whichever column changed.
        numerar(0);
    }

    boolean on_del_row()
    {
        // Deletion goes through the base method first, then the remaining rows are renumbered with
        // no gaps; the base result is passed back unchanged.
        boolean res = on_del_row(false);
        numerar(0);
        return res;
    }

     CHValid_Grp validar(CHValid_Grp err_list, String cp)
    {
        String titulo = "Representante(s) Legal(ais) responsável(eis) pela apresentação da candidatura";
        // A non-empty cp is appended to the title; cp must not be null.
        if (cp.length()>0) titulo += cp;

        if (err_list == null)
            err_list = new CHValid_Grp(this, titulo);

        // An empty table gives this single message and skips the row checks.
        if (isEmpty())
        {
            err_list.add_msg(erro_lista_vazia("")); // vazia
            return err_list;
        }

        for (int j=0; j < dados.size(); j++)
        {
            // Unlike the supports table, every row is checked here, blank or not.
            String mask = "-RRR";
            TabError[] e = isIncompletAll(j, mask);
            for (int ii=0; e!=null && ii<e.length; ii++)
                err_list.add_msg(new CHValid_Msg( e[ii] ));
        }
        return err_list;
    }
}
