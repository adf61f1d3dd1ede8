/*
 * Keeps a simple numbered list of brand descriptions on page IdProm_2: five initial rows,
 * renumbered on every edit, with an empty-list error raised only while the brands panel is
 * visible.
 */
package fme;

class CBTabela_Marcas extends CBTabela
	{
	Frame_IdProm_2 P;
	@Override public String getPagina() { return CBData.getPagina("IdProm_2","IdProm_2_N", CBData.ListaOutrosBenef,tab_index); }
	int tab_index=0;
	CBTabela_Marcas()
		{
		P=(Frame_IdProm_2)fmeFrame.Paginas.getPage("IdProm_2");
		if (P==null) return;
		initialize();
		}
	CBTabela_Marcas(Frame_IdProm_2 p,int idx) { P=p; tab_index=idx; initialize(); }
	void initialize()
		{
		tag="Marcas";
		started=true;
		cols=new CHTabColModel[2];
		cols[0]=new CHTabColModel("n_ordem","Nº", true, false, true, null);
		cols[1]=new CHTabColModel("descricao","Descrição", true, true, true, null);
		init_dados(5);
		init_handler(P.getJTable_Marcas());
		P.getJTable_Marcas().addKeyListener(new TableKeyListener(this));
		handler.width=P.getJScrollPane_Marcas().getWidth()-2;
		handler.set_col(0,0.060,"C");
		handler.set_col_text(1,0.940,null);
		}
	@Override void on_update(String colname,int nRow,String v)
		{
		numerar(0);
		}
	CHValid_Grp validar(CHValid_Grp err_list)
		{
		String titulo="Principais Marcas Representadas / Comercializadas";
		if (err_list==null) err_list=new CHValid_Grp(this,titulo);
		if (isEmpty() && P.getJPanel_Marcas().isVisible()) { err_list.add_msg(erro_lista_vazia(titulo+" - ")); return err_list; }
		return err_list;
		}
	}
