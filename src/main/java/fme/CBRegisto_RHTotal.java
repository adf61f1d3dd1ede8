/*
 * Binds the single head-count field of the direct human resources page and reports it when missing
 * during validation; tab_index 0 is the main beneficiary and other values point to another
 * beneficiary's page.
 */
package fme;

class CBRegisto_RHTotal extends CBRegisto {

	@Override
	public String getPagina() {
		return CBData.getPagina("IdProm_3", "IdProm_3_N", CBData.ListaOutrosBenef, tab_index);
	}	

	Frame_IdProm_3 P01;
	
	int tab_index = 0;
	
	CBRegisto_RHTotal() {
		P01 = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
		if (P01 == null) return;
		initialize();
	}
	
	CBRegisto_RHTotal(Frame_IdProm_3 frame, int index) {
		P01 = frame;
		tab_index = index;
		initialize();
	}

	void initialize() {
		tag = "RHTotal";
		started = true;
		Campos.add( new CHCampo_Text("n_pessoas", P01.getJTextField_RHTotal(), CFLib.VLD_NUM_0, this ) );
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list==null) err_list = new CHValid_Grp(this, "Total de Recursos Humanos Diretos");
		extract();
		if (getByName("n_pessoas").isEmpty()) err_list.add_msg( new CHValid_Msg(this, "n_pessoas", "Nº Pessoas - %o") );
		return err_list;
	}

}
