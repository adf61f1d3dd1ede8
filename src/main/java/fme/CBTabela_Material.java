/*
 * Keeps the per-action list of promotional material: type, quantity, unit price and a derived
 * total. on_update keeps total equal to price times quantity and appends a row whenever the last
 * one is filled, so an empty input row stays at the bottom. add_row first asks the frame to make
 * room through add_del_lista. validar checks the input columns of each filled row.
 */
package fme;

class CBTabela_Material extends CBTabela
	{
	Frame_DadosAccoes P;
	@Override public String getPagina() { return CBData.getPagina(null,"Accoes",CBData.ListaAccoes,tab_index); }
	int tab_index=0;
	CBTabela_Material(Frame_DadosAccoes p,int idx) { P=p; tab_index=idx; initialize(); }
	void initialize()
		{
		tag="Material";
		started=true;
		P.cbd_material=this;
		cols=new CHTabColModel[4];
		cols[0]=new CHTabColModel("tipo",    "Tipo de Material", true, true, true, null);
		cols[1]=new CHTabColModel("quant",   "Quantidade", true, true, true, new CFType_Num());
		cols[2]=new CHTabColModel("preco",   "Preço Unit. €", true, true, true, new CFType_Valor());
		cols[3]=new CHTabColModel("total",   "Total €", true, false, true, new CFType_Valor());
		init_dados(1);
		init_handler(P.getJTable_Lista5());
		P.getJTable_Lista5().addKeyListener(new TableKeyListener(this));
		handler.width=P.getJScrollPane_Lista5().getWidth()-2;
		handler.set_col_text(0,0.580,null);
		handler.set_col_text(1,0.140,"R");
		handler.set_col_text(2,0.140,"R");
		handler.set_col_text(3,0.140,"R");
		}
	@Override void on_update(String colname,int nRow,String v)
		{
		if (colname.equals("quant") || colname.equals("preco"))
			{
			String preco=getColValue("preco",nRow);
			String quant=getColValue("quant",nRow);
			double total=0;
			// The total is computed only when both cells are filled, and quantity is parsed as an
			// integer; price 2.5 and quantity 4 give 10.0. A zero total is shown as blank.
			if (preco.length()>0 && quant.length()>0) total=_lib.round(_lib.to_double(preco)*_lib.to_int(quant));
			setColValue("total",nRow,total==0.0?"":""+total);
			}
		// Checking only the last row means each new entry adds exactly one trailing blank row.
		if (!isRowEmpty(dados.size()-1)) add_row();
		}
	@Override public void add_row()
		{
		P.add_del_lista(-1);
		super.add_row();
		}
	CHValid_Grp validar(CHValid_Grp err_list,String cp)
		{
		String titulo="Material informativo e de merchandising";
		if (cp.length()>0) titulo+=cp;
		if (err_list==null) err_list=new CHValid_Grp(this,titulo);
		// The derived total column gets '-' in the mask, unlike the three columns the user types.
		StringBuffer mask=new StringBuffer("RRR-");
		for (int j=0;j<dados.size();j++)
			if (!isRowEmpty(j))
				{
				TabError e[]=isIncompletAll(j,mask.toString());
				for (int ii=0;e!=null && ii<e.length;ii++)
					err_list.add_msg(new CHValid_Msg(e[ii]));
				}
		return err_list;
		}
	}
