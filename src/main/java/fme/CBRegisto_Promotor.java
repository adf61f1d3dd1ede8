/*
 * Binds the beneficiary identification page's widgets to named fields, keeps dependent values in
 * step when fields change, adds description elements to the XML output and checks required fields.
 * A registo is either the main one, with tab_index 0 and its page taken from the page registry, or
 * one for another beneficiary's tab, built from a given frame and index. Choosing a municipality
 * fills the district, and a change of legal form pushes the certifier flag to the matching brands
 * and awards pages. The last legal form seen is kept in forma_jur so that push happens only on an
 * actual change.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto {

	@Override
	public String getPagina() {
		return CBData.getPagina("IdProm_1", "IdProm_1_N", CBData.ListaOutrosBenef, tab_index);
	}	

	Frame_IdProm_1 P01;
	
	/**
	 * 0 for the main beneficiary; a value n above 0 selects entry n-1 of the other beneficiaries'
	 * lists.
	 */
	int tab_index = 0;
	/**
	 * Legal form seen at the last forma_jur update; it starts empty, so the first update with a
	 * chosen form counts as a change.
	 */
	String forma_jur = "";
	
	CBRegisto_Promotor() {
		P01 = (Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1");
		// Without the page, initialize is skipped and no fields are registered.
		if (P01 == null) return;
		initialize();
	}
	
	CBRegisto_Promotor(Frame_IdProm_1 frame, int index) {
		P01 = frame;
		tab_index = index;
		initialize();
	}
	void initialize() {
		tag = "Promotor";
		started = true;
		// Gives the frame a reference back to this registo.
		P01.cbd_promotor = this;
		Campos.add( new CHCampo_Text("nif", P01.getJTextField_PromHist_NIF(), new CFType_Nif()) );
		Campos.add( new CHCampo_Text("nifap", P01.getJTextField_NIFAP(), new CFType_Int()) );
		Campos.add( new CHCampo_Text("nome", P01.getJTextField_PromHist_Nome(), null) ); 
		Campos.add( new CHCampo_Text("morada", P01.getJTextField_Morada(), null) ); 
		Campos.add( new CHCampo_Text("localidade", P01.getJTextField_Localidade(), null) ); 
		Campos.add( new CHCampo_Text("cod_postal", P01.getJTextField_CodPostal(), new CFType_CodPostal()) );
		Campos.add( new CHCampo_Text("cod_postal_loc", P01.getJTextField_CodPostalLocal(), null) );
		Campos.add( new CHCampo_Combo("distrito", "Distritos", P01.getJComboBox_Distrito(), this ) );
		Campos.add( new CHCampo_Combo("concelho", "ConcelhosF1", P01.getJComboBox_Concelho(), this ) );
		Campos.add( new CHCampo_Text("telefone", P01.getJTextField_Telefone(), null) );
		Campos.add( new CHCampo_Text("email", P01.getJTextField_Email(), new CFType_Email()) );
		Campos.add( new CHCampo_Text("url", P01.getJTextField_Url(), null) );
		Campos.add( new CHCampo_Combo("forma_jur", "FormaJur", P01.getJComboBox_FormaJur(), this ) );
		Campos.add( new CHCampo_Combo("regiao", "Regioes", P01.getJComboBox_Regiao(), this ) );
	}
	
	void after_open() {
		// Replays the legal-form update after opening so the documents combos and certifier flags
		// follow the loaded value.
		on_update("forma_jur");
	}
	void on_update(String tag) {
		if (tag.equals("concelho")) {
			String concelho = getByName("concelho").getStringValue();
			if (concelho.length()>0) {
				// The district is the first two characters of the municipality code, e.g. code
				// 1106 sets district 11.
				getByName("distrito").setStringValue( concelho.substring(0,2) );
			}
		}
		
		if (tag.equals("forma_jur")) {
			if (CBData.Docs1!=null && CBData.Docs1.started) {
				// Calls the documents registo's update_combos, but only once that registo has
				// started.
				CBData.Docs1.update_combos();
			}
			
			// Certifier flags are pushed only when the legal form differs from the last one seen;
			// tab 0 updates the main brands and awards pages, tab n updates list entry n-1.
			if (!forma_jur.equals(getByName(tag).v)) {
				if (tab_index==0) {
					CBData.Marcas.P.change_EntCert(isCertificadora());
					CBData.Premios.P.change_EntCert(isCertificadora());
				} else {
					CBData.ListaOutrosBenef.Lista_Marcas.elementAt(tab_index-1).P.change_EntCert(isCertificadora());
					CBData.ListaOutrosBenef.Lista_Premios.elementAt(tab_index-1).P.change_EntCert(isCertificadora());
				}
			}
			// Recorded after the comparison so the next update compares against this value.
			forma_jur=getByName(tag).v;
		}
	}
	
	public void updatePromHist() {
		if (CBData.PromHist!=null && CBData.PromHist.started) {
			// NIF and name are copied into the history registo only once it has started.
			CBData.PromHist.getByName("nif").setStringValue( getByName("nif").v );
			CBData.PromHist.getByName("nome").setStringValue( getByName("nome").v );
		}
	}
	
	String on_xml(String tag) {
		String s = "";
		if (tag.equals("concelho")) {
			String c = getByName(tag).getStringValue();
			// Each coded field gets a companion _d element holding its table description, or an
			// empty element such as <concelho_d/> when no code is chosen.
			if (c.length()==0) s+="<concelho_d/>\n";
			else s += _lib.xml_encode("concelho_d", CTabelas.Concelhos.getDesign(c));
		}
		if (tag.equals("distrito")) {
			String d = getByName(tag).getStringValue();
			if (d.length()==0) s+="<distrito_d/>\n";
			else s += _lib.xml_encode("distrito_d", CTabelas.Distritos.getDesign(d));
		}
		if (tag.equals("forma_jur")) {
			String c = getByName(tag).getStringValue();
			if (c.length()==0) s+="<forma_jur_d/>\n";
			else s += _lib.xml_encode("forma_jur_d", CTabelas.FormaJur.getDesign(c));
		}		
		if (tag.equals("regiao")) {
			String c = getByName(tag).getStringValue();
			if (c.length()==0) s+="<regiao_d/>\n";
			else s += _lib.xml_encode("regiao_d", CTabelas.Regioes.getDesign(c));
		}		
		return s;
	}
	// non-editable text fields are ignored
	boolean isEmpty() {
		for (int i=0; i < Campos.size(); i++) {
			CHCampo c = Campos.elementAt(i);
			// Combo fields fail the cast and fall through to the emptiness check, while read-only
			// text fields are skipped.
			try {
				CHCampo_Text c1 = (CHCampo_Text)Campos.elementAt(i);
				if (!c1.jcomp.isEditable()) continue;
			} catch (Exception e) {}
			if (!c.isEmpty()) return false;
		}
		return true;
	}
	boolean isCertificadora() {
		String forma_jur = getByName("forma_jur").v;
		// Certifier when the FormaJur table lookup for this code yields "s".
		return CTabelas.FormaJur.lookup(0, forma_jur, 3).equals("s");
	}	
	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String titulo = "Identificação do Beneficiário";
		// Without a suffix the title names the lead entity.
		if (cp.length()>0) titulo+=cp;
		else 			   titulo+=" / Entidade Líder";
		if (err_list==null) err_list = new CHValid_Grp(this, titulo);
		extract();
		String nif = getByName("nif").v;
		// NIF and name are required only for the main beneficiary.
		if (nif.isEmpty() &&  tab_index==0)  err_list.add_msg(new CHValid_Msg("nif", "NIF / NIPC - %o"));
		if (getByName("nome").isEmpty() && tab_index==0) err_list.add_msg(new CHValid_Msg("nome", "Nome / Denominação Social - %o"));
		if (getByName("morada").isEmpty()) err_list.add_msg(new CHValid_Msg("morada", "Morada / Sede Social - %o"));
		if (getByName("localidade").isEmpty()) err_list.add_msg(new CHValid_Msg("localidade", "Localidade - %o"));
		if (getByName("cod_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal", "Código Postal - %o"));
		if (getByName("cod_postal_loc").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal_loc", "Código Postal (localidade) - %o"));
		if (getByName("concelho").isEmpty()) err_list.add_msg(new CHValid_Msg("concelho", "Concelho - %o"));
		else if (getByName("concelho").v.equals("9999")) err_list.add_msg(new CHValid_Msg("concelho", "Concelho inválido"));
		if (getByName("telefone").isEmpty()) err_list.add_msg(new CHValid_Msg("telefone", "Telefone - %o")); 
		if (getByName("email").isEmpty()) err_list.add_msg(new CHValid_Msg("email", "E-mail - %o"));
		if (getByName("regiao").isEmpty()) {
			err_list.add_msg( new CHValid_Msg("regiao", "Região Vitivinícola onde está sedeado - %o") );
		}
		if (getByName("forma_jur").isEmpty()) err_list.add_msg(new CHValid_Msg("forma_jur", "Forma Jurídica - %o"));
		return err_list;
	}
	
}
