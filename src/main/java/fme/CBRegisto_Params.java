/*
 * Holds the candidature's parameter record: reference year, beneficiary type, candidature type,
 * number of entities, history choice and project duration, each bound to a control on the "Params"
 * page. The constructor reads year bounds, the maximum duration and date limits from
 * CParseConfig.hconfig, and other records read those limits later, such as max_inicio_contorg in
 * the history check. on_update passes changes on: ano_cand goes to every record registered through
 * bind_ano_cand_update, and tipo_benef goes to the action rows and to each liquidity record.
 * upd_tipo shows or clears the joint-candidature pages when tipo_cand changes. validar checks
 * these fields and then delegates to the history, markets and expense parameter records.
 */
package fme;

import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

class CBRegisto_Params extends CBRegisto {
	
	/**
	 * Static flag shared by all instances; on_update puts it back to 0 once ano_cand holds a
	 * non-empty value while no XML is being read.
	 */
	static int mostra = 0;
	
	@Override
	public String getPagina() { return "Params"; }
	
	Frame_Params P;
	/**
	 * Last candidature type that upd_tipo acted on, compared with the current tipo_cand to detect
	 * a change; "" means none yet.
	 */
	String tipo_aux = "";
	/**
	 * While true, upd_tipo skips the confirmation dialog before leaving the joint type.
	 */
	boolean on_clear = false;
	/**
	 * Maximum project duration in years, 3 unless the config key "anos" overrides it; it bounds
	 * n_anos in validar and decides the result of zero_ano.
	 */
	int anos = 3;
	String aviso = "";
	String min_declara_contorg = "";
	String max_inicio_contorg = "";



	CBRegisto_Params() {
		tag = "Parametros";
		P = (Frame_Params) fmeFrame.Paginas.getPage("Params");
		// Without the page the record stays unstarted and has no fields.
		if (P == null) return;
		started = true;

		Campos.add(new CHCampo_Text("ano_cand", P.getJTextField_AnoCand(), new CFType_AnoCand(), this));

		fmeMain.frame.enable_menu(true);
// Config values are parsed with Integer.parseInt, so a non-numeric entry throws
// NumberFormatException while the record is built.
if (CParseConfig.hconfig.get("ano_cand_inicial")!=null)
	CFType_AnoCand.ano_inicial = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_inicial").toString());
if (CParseConfig.hconfig.get("ano_cand_final")!=null)
	CFType_AnoCand.ano_final = Integer.parseInt(CParseConfig.hconfig.get("ano_cand_final").toString());
if (CParseConfig.hconfig.get("aviso")!=null)
	aviso = CParseConfig.hconfig.get("aviso").toString();
if (CParseConfig.hconfig.get("anos")!=null)
	anos = Integer.parseInt(CParseConfig.hconfig.get("anos").toString());
if (CParseConfig.hconfig.get("min_declara_contorg")!=null)
	min_declara_contorg = CParseConfig.hconfig.get("min_declara_contorg").toString();
if (CParseConfig.hconfig.get("max_inicio_contorg")!=null)
	max_inicio_contorg = CParseConfig.hconfig.get("max_inicio_contorg").toString();

		// Option fields pair codes and checkboxes by position, e.g. "EOP" with the EOP box and
		// "AOPI" with the AOPI box.
		Campos.add(new CHCampo_Opt("tipo_benef", new String[] { "EOP", "AOPI" }, new JCheckBox[] { P.getJCheckBox_TipoBenef_EOP(), P.getJCheckBox_TipoBenef_AOPI() }, this) );
		Campos.add(new CHCampo_Opt("tipo_cand", new String[] { "I", "C" }, new JCheckBox[] { P.getJCheckBox_TipoCand_Indiv(), P.getJCheckBox_TipoCand_Conj() }, this) );
		Campos.add(new CHCampo_Text("n_entidades", P.getJTextField_N_Ents(), new CFType_Int(), this));
		Campos.add(new CHCampo_Opt("historico", new String[] { "0", "1" }, new JCheckBox[] { P.getJCheckBox_Hist_1a(), P.getJCheckBox_Hist_Ant()  }, this) );
		Campos.add(new CHCampo_Text("n_anos", P.getJTextField_N_Anos(), new CFType_Int(), this));
	}


	/**
	 * A loaded ano_cand is not handed to the default handler, so the field keeps its current year;
	 * in a CandFrame window a differing year is remembered in CBData.from_ano_cand.
	 */
	@Override
	public void xmlValue(String path, String tag, String v) {
		/*  1º carregado o ano's de candidatura & etc */
		if (!tag.equals("ano_cand")) {
			super.xmlValue(path, tag, v);
			return;
		}

		if (fmeMain.frame.window instanceof CandFrame)
			if (!v.equals(getByName(tag).v))
				CBData.from_ano_cand = v;      // guarda o ano de candidatura original
	}


	/**
	 * Clears all fields, then reapplies the fixed one-year duration when the config demands it.
	 */
	public void Clear() {
		super.Clear();
		upd_n_anos();
	}


	/**
	 * extract pulls the control values into the fields first, so the checks see what is on screen;
	 * a null list gets a new "Candidatura" group.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Candidatura");

		extract();
		
		if(getByName("ano_cand").isEmpty())
			err_list.add_msg(new CHValid_Msg("ano_cand", "Ano de Referência - %o"));
		else {
			int ano = Integer.parseInt(getByName("ano_cand").v);
			// The year must lie within the configured range [ano_inicial, ano_final], both ends
			// included.
			if (ano < CFType_AnoCand.ano_inicial || ano > CFType_AnoCand.ano_final )
				err_list.add_msg(new CHValid_Msg("ano_cand", "Ano de Referência inválido"));
		}
			
		if(getByName("tipo_benef").isEmpty())
			err_list.add_msg(new CHValid_Msg("tipo_benef", "Tipo de Beneficiário - %o"));
			
		if(getByName("tipo_cand").isEmpty())
			err_list.add_msg(new CHValid_Msg("tipo_cand", "Tipo de Candidatura - %o"));		

		if(getByName("historico").isEmpty())
			err_list.add_msg(new CHValid_Msg("historico", "Histórico de Candidatura(s) - %o"));	
	
		CBData.Historico.validar(err_list);

		// With anos = 3, a duration of "0" or "4" gets the range message and "2" goes on to the
		// phase check.
		if(getByName("n_anos").isEmpty())
			err_list.add_msg(new CHValid_Msg("n_anos", "Duração do Projeto - %o"));
		else if (_lib.numUnNull(getByName("n_anos").v) < 1 || _lib.numUnNull(getByName("n_anos").v) > anos )
				err_list.add_msg(new CHValid_Msg("n_anos", "Duração do Projeto - tem de indicar um nº entre 1 e "+ anos));	
		else {
						/* compara n anos da CBData_Params<=>CBDataMercadosParam */
			int n_fases = 0;
			// Counts phases only when the markets table has actions: each column whose tag starts
			// with "valor_f" and has a positive sum counts once. Example: valor_f1 and valor_f2
			// non-zero with n_anos 3 gives n_fases 2 and a mismatch message.
			if (CBData.MercadosParam.getSum("n_accoes") > 0) {
				for (int i=0; i<CBData.MercadosParam.cols.length; i++) {
					if (CBData.MercadosParam.cols[i].col_tag.startsWith("valor_f"))
						if (CBData.MercadosParam.getSum(CBData.MercadosParam.cols[i].col_tag) > 0 ) {
							n_fases = n_fases + 1;
						}
				}
			}
			int n_anos = _lib.numUnNull(CBData.Params.getByName("n_anos").v);
			if (n_fases > 0 && n_anos != n_fases )
				err_list.add_msg(new CHValid_Msg("n_anos", "Duração do Projeto - o nº de anos indicado ("+n_anos+") não corresponde ao nº de anos ("+n_fases+") abrangidos pelas ações"));
		}
		
		CBData.MercadosParam.validar(err_list);
		CBData.DespFinParam.validar(err_list);
		
		return err_list;
	}

	
	/**
	 * Sets the year to the first allowed one and fires on_update so bound records see it;
	 * resetting tipo_aux lets upd_tipo treat the current type as new without any dialog.
	 */
	void init() {
		int ano = CFType_AnoCand.ano_inicial;
		getByName("ano_cand").setStringValue(""+ano);
	    on_update("ano_cand");
		tipo_aux = "";
		
		upd_tipo();
	}

	
	@Override
	void on_update(String tag) {
		if (tag.equals("ano_cand")) {
			if (mostra == 1 && !CBData.reading_xml) 
				if (!getByName(tag).v.equals("")) 
					mostra = 0;
			for (int i=0; i<ano_cand_updates.size(); i++) {
				(ano_cand_updates.elementAt(i)).on_external_update(tag);
			}
		}
		
		// Re-runs each action's "design_c" update; is_aopi is true only for the code "AOPI" and
		// goes to the main liquidity record and to each other beneficiary's.
		if (tag.equals("tipo_benef")) {
			for (int i=0; i<CBData.ListaAccoes.Lista_DadosAccoes.size(); i++) {
				CBData.ListaAccoes.Lista_DadosAccoes.get(i).on_update("design_c");  // compatibilidades
			}
			boolean is_aopi = getByName(tag).v.equals("AOPI");
			CBData.SitLiq.change_TipoBenef(is_aopi);
			for (int i=0; i<CBData.ListaOutrosBenef.Lista_SitLiq.size(); i++) {
				(CBData.ListaOutrosBenef.Lista_SitLiq.get(i)).change_TipoBenef(is_aopi);
            }
		}        
    	// Runs after every tag, but only once Docs1 exists and has started.
    	if (CBData.Docs1 != null && CBData.Docs1.started)
    		CBData.Docs1.update_combos();
	}


	/**
	 * After a file is opened, syncs page visibility, the history table and the duration with the
	 * loaded values.
	 */
	void after_open() {
		upd_tipo();
		upd_historico();
		upd_n_anos();
	}


	void upd_tipo() {
		String tipo = CBData.Params.getByName("tipo_cand").v;
		// When the last applied type is "C", the user must confirm; index 1 is "Não", also the
		// default button.
		if (tipo_aux.equals("C") && !on_clear) {
			Object[] options = {"   Sim   ", "   Não   "};
			int opcao = JOptionPane.showOptionDialog(null,
					"<html>A alteração do Tipo de Candidatura irá afetar/<u>eliminar</u> algumas páginas dependentes\ndeste campo, perdendo assim toda a informação que nelas constem.\nPretende continuar?",
					"Aviso",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					options,
					options[1]);
			// Choosing "Não" restores the joint type in the field and in both checkboxes and
			// stops; closing the dialog returns -1 and carries on as a confirmation.
			if (opcao == 1) {																														//faz o caminho inverso, indiv ==>> conjunto
				getByName("tipo_cand").v = tipo_aux;
				P.getJCheckBox_TipoCand_Indiv().setSelected(false);
				P.getJCheckBox_TipoCand_Conj().setSelected(true);
				return;
			}
		}
		
		if (!tipo_aux.equals(tipo)) {  // mudou
			// Only a change away from "C" clears the joint pages, so their data is lost only in
			// that direction.
			if (tipo_aux.length()>0 && tipo_aux.equals("C")) {
				((Pagina_Base)fmeFrame.Paginas.getPage("OutrosBenef")).clear_page();
    			((Pagina_Base)fmeFrame.Paginas.getPage("IdProm_1_N")).clear_page();
    			((Pagina_Base)fmeFrame.Paginas.getPage("IdProm_2_N")).clear_page();
    			((Pagina_Base)fmeFrame.Paginas.getPage("IdProm_3_N")).clear_page();
    			((Pagina_Base)fmeFrame.Paginas.getPage("IdProm_4_N")).clear_page();
    			((Pagina_Base)fmeFrame.Paginas.getPage("IdProm_6_N")).clear_page();
			}
			tipo_aux = tipo;
		}			
        
		// The joint-candidature pages are shown only while the applied type is "C".
		fmeFrame.Paginas.setVisible("OutrosBenef", tipo_aux.equals("C"));
		fmeFrame.Paginas.setVisible("IdProm_1_N", tipo_aux.equals("C"));
		fmeFrame.Paginas.setVisible("IdProm_2_N", tipo_aux.equals("C"));		
		fmeFrame.Paginas.setVisible("IdProm_3_N", tipo_aux.equals("C"));
		fmeFrame.Paginas.setVisible("IdProm_4_N", tipo_aux.equals("C"));
		fmeFrame.Paginas.setVisible("IdProm_6_N", tipo_aux.equals("C"));

		fmeMain.frame.updateMenu();
	}
	
	
	/**
	 * Records to notify on ano_cand changes, called in the order they were registered.
	 */
	Vector<CBData_Comum> ano_cand_updates = new Vector<CBData_Comum>();

	void bind_ano_cand_update(CBData_Comum d) {
		ano_cand_updates.add(d);
	}


	/**
	 * The history table is editable only while the "previous history" checkbox is selected, and
	 * only once Historico has started.
	 */
	public void upd_historico() {
		if (CBData.Historico != null && CBData.Historico.started) {
			CBData.Historico.updateTabEditable(P.getJCheckBox_Hist_Ant().isSelected());
		}
	}


	/**
	 * Only when config "anos" is exactly "1" is the duration forced to 1.
	 */
	public void upd_n_anos() {
		if ("1".equals(CParseConfig.hconfig.get("anos")))
			getByName("n_anos").setStringValue("1");
	}


	/**
	 * Reads the year from the column name's last character: a digit 1–9 gives that year, anything
	 * else year 1. With anos = 3, "valor_f2" gives "0" and "valor_f4" gives "".
	 */
	public String zero_ano(String colname) {
		String s = colname.substring(colname.length() -1);
		int n = 1;
		if (s.matches("[1-9]"))
			n = Integer.parseInt(s);
		return anos >= n ? "0" : "";
	}


	/** caso se pretenda uma tag alternativa com o mesmo output do campo */
	@Override
	public String on_xml(String tag) {
		// Writes an extra n_semestres element worth twice the duration, e.g. 3 years gives 6;
		// other tags add nothing.
		if (tag.equals("n_anos")) {
			int ns = 2* _lib.to_int(getByName(tag).v);
			return _lib.xml_encode("n_semestres",""+ns);
		}
		
		return "";
	}

}
