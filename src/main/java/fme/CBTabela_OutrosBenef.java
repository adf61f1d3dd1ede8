/*
 * Keeps a table of additional beneficiaries (order number, name, tax number) and, for each row, a
 * matching set of data records spread over five tabbed pages (IdProm_1_N, 2_N, 3_N, 4_N and 6_N).
 * Row i of the table, entry i of every Lista_ vector and tab i of every tabbed pane are kept
 * aligned: adicionar_entidade builds them, delete_entidade removes them, and upd_tab_index /
 * upd_tab_labels renumber and relabel after any shift. XML loading goes through xmlBegin, which
 * advances the static xml_n_entidades counter and adds rows as needed, then getHandler, which
 * routes each child element to that entity's record. xmlPrintInternal writes the same element
 * names back for one row.
 */
package fme;

import java.util.Vector;

import javax.swing.ListSelectionModel;

/**
 * Table page whose rows drive the per-beneficiary tabs; every insert, add or delete must also
 * update the parallel Lista_ vectors so that indices stay in step.
 */
class CBTabela_OutrosBenef extends CBTabela {
	public String getPagina() {
		return "OutrosBenef";
	}
	/**
	 * Number of rows created at start-up and again on Clear; on_ins_row, on_del_row and numerar
	 * declare their own local n that hides this field.
	 */
	int n = 1;
	/**
	 * Each Lista_ vector holds one component per table row, at the same index as the row; every
	 * one of them is changed with insertElementAt or remove at the same index as the others.
	 */
	Vector<CBRegisto_Promotor> Lista_Promotor = new Vector<CBRegisto_Promotor>();
	Vector<CBTabela_Assinaturas> Lista_Assinaturas = new Vector<CBTabela_Assinaturas>();
	Vector<CBRegisto_Contacto> Lista_Contacto = new Vector<CBRegisto_Contacto>();
	Vector<CBRegisto_ContactoAlternativo> Lista_ContactoAlternativo = new Vector<CBRegisto_ContactoAlternativo>();

	Vector<CBRegisto_PromHist> Lista_PromHist = new Vector<CBRegisto_PromHist>();
	Vector<CBTabela_ResLiq> Lista_ResLiq = new Vector<CBTabela_ResLiq>();
	Vector<CBRegisto_SitLiq> Lista_SitLiq = new Vector<CBRegisto_SitLiq>();
	Vector<CBRegisto_IVA> Lista_IVA = new Vector<CBRegisto_IVA>();
	Vector<CBTabela_ActivSector> Lista_ActivSector = new Vector<CBTabela_ActivSector>();
	Vector<CBTabela_ProdReg_DOP> Lista_ProdReg_DOP = new Vector<CBTabela_ProdReg_DOP>();
	Vector<CBTabela_ProdReg_IGP> Lista_ProdReg_IGP = new Vector<CBTabela_ProdReg_IGP>();

	Vector<CBTabela_Marcas> Lista_Marcas = new Vector<CBTabela_Marcas>();

	Vector<CBTabela_EquipaMktg> Lista_EquipaMktg = new Vector<CBTabela_EquipaMktg>();
	Vector<CBTabela_RHDiretos> Lista_RHDiretos = new Vector<CBTabela_RHDiretos>();
	Vector<CBRegisto_RHTotal> Lista_RHTotal = new Vector<CBRegisto_RHTotal>();
	Vector<CBTabela_Promocao> Lista_Promocao = new Vector<CBTabela_Promocao>();
	Vector<CBTabela_ApoiosFin> Lista_ApoiosFin = new Vector<CBTabela_ApoiosFin>();
	Vector<CBTabela_ApoiosCurso> Lista_ApoiosCurso = new Vector<CBTabela_ApoiosCurso>();
	Vector<CBTabela_TipoAccoes> Lista_TipoAccoes = new Vector<CBTabela_TipoAccoes>();
	Vector<CBTabela_Premios> Lista_Premios = new Vector<CBTabela_Premios>();

	Vector<CBTabela_MercadosFixed> Lista_MercadosFixed = new Vector<CBTabela_MercadosFixed>();
	Vector<CBTabela_Mercados> Lista_Mercados = new Vector<CBTabela_Mercados>();
	Vector<CBTabela_Comercializacao> Lista_Comercializacao = new Vector<CBTabela_Comercializacao>();
	Vector<CBTabela_Circuitos> Lista_Circuitos = new Vector<CBTabela_Circuitos>();
	Vector<CBTabela_Portfolio> Lista_Portfolio = new Vector<CBTabela_Portfolio>();
	Vector<CBRegisto_TxtComercial> Lista_TxtComercial = new Vector<CBRegisto_TxtComercial>();

	/**
	 * Page that holds the beneficiary table; stays null when the page registry has no
	 * "OutrosBenef" page, in which case the constructor stops early.
	 */
	Frame_OutrosBenef P;
	CBTabela_OutrosBenef() {
		super();
		tag = "ListaOutrosBenef";
		P = (Frame_OutrosBenef) fmeFrame.Paginas.getPage("OutrosBenef");
		// Without the page there is no JTable to bind to, so columns, handler and entities are all
		// left unset and started is not set to true.
		if (P == null) {
			return;
		}
		started = true;
		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);
		cols[1] = new CHTabColModel("nome", "Nome / Denominação Social", true, true, true, null);
		// Only the NIF column gets a CFType_Nif field type; the other two columns take plain text.
		cols[2] = new CHTabColModel("nif", "NIF / NIPC", true, true, true, new CFType_Nif());
		init_dados(n);
		init_handler(P.getJTable_OutrosBenef());
		P.getJTable_OutrosBenef().addKeyListener(new TableKeyListener(this));

		// Column widths are fractions of the scroll pane width: 0.06 + 0.82 + 0.12 = 1.0, so the
		// three columns fill the available width.
		handler.width = P.getJScrollPane_OutrosBenef().getWidth() - 17;
		handler.set_col(0, 0.06, "C");
		handler.set_col_text(1, 0.82, null);
		handler.set_col_text(2, 0.12, "C");

		// Builds one entity per initial row (n is 1 here), so tab 0 exists in each tabbed pane
		// before any user action.
		for (int i = 0; i < n; i++) {
			adicionar_entidade(i);
		}

	}

	/**
	 * Selects table row i and switches each of the five tabbed panes to tab i, so the table and
	 * the tabs show the same beneficiary; a negative index, meaning no selection, is ignored.
	 */
	void on_row(int i) {
		if (i < 0) {
			return;
		}
		ListSelectionModel rsm = P.getJTable_OutrosBenef().getSelectionModel();
		rsm.setSelectionInterval(i, i);

		Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N");
		P1_N.jTabbedPane.setSelectedIndex(i);

		Frame_IdProm_2_N P2_N = (Frame_IdProm_2_N) fmeFrame.Paginas.getPage("IdProm_2_N");
		P2_N.jTabbedPane.setSelectedIndex(i);

		Frame_IdProm_3_N P3_N = (Frame_IdProm_3_N) fmeFrame.Paginas.getPage("IdProm_3_N");
		P3_N.jTabbedPane.setSelectedIndex(i);

		Frame_IdProm_4_N P4_N = (Frame_IdProm_4_N) fmeFrame.Paginas.getPage("IdProm_4_N");
		P4_N.jTabbedPane.setSelectedIndex(i);

		Frame_IdProm_6_N P6_N = (Frame_IdProm_6_N) fmeFrame.Paginas.getPage("IdProm_6_N");
		P6_N.jTabbedPane.setSelectedIndex(i);

	}

	/**
	 * Rebuilds the title and tooltip of tab i in each of the five panes from the row's name. Names
	 * longer than 11 characters are cut to 8 plus "...", so "Cooperativa Agrícola" (20 chars)
	 * gives the title "1 - Cooperat...", while the tooltip keeps "1 - Cooperativa Agrícola". A
	 * name of 11 characters or fewer is shown in full.
	 */
	void upd_tab_labels() {
		String nome;
		for (int i = 0; i < dados.size(); i++) {
			String _nome = getColValue("nome", i);
			nome = _nome;
			if (nome.length() > 11) {
				nome = nome.substring(0, 8) + "...";
			}

			Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N");
			P1_N.jTabbedPane.setTitleAt(i, "" + (i + 1) + " - " + nome);
			P1_N.jTabbedPane.setToolTipTextAt(i, "" + (i + 1) + " - " + _nome);

			Frame_IdProm_2_N P2_N = (Frame_IdProm_2_N) fmeFrame.Paginas.getPage("IdProm_2_N");
			P2_N.jTabbedPane.setTitleAt(i, "" + (i + 1) + " - " + nome);
			P2_N.jTabbedPane.setToolTipTextAt(i, "" + (i + 1) + " - " + _nome);

			Frame_IdProm_3_N P3_N = (Frame_IdProm_3_N) fmeFrame.Paginas.getPage("IdProm_3_N");
			P3_N.jTabbedPane.setTitleAt(i, "" + (i + 1) + " - " + nome);
			P3_N.jTabbedPane.setToolTipTextAt(i, "" + (i + 1) + " - " + _nome);

			Frame_IdProm_4_N P4_N = (Frame_IdProm_4_N) fmeFrame.Paginas.getPage("IdProm_4_N");
			P4_N.jTabbedPane.setTitleAt(i, "" + (i + 1) + " - " + nome);
			P4_N.jTabbedPane.setToolTipTextAt(i, "" + (i + 1) + " - " + _nome);

			Frame_IdProm_6_N P6_N = (Frame_IdProm_6_N) fmeFrame.Paginas.getPage("IdProm_6_N");
			P6_N.jTabbedPane.setTitleAt(i, "" + (i + 1) + " - " + nome);
			P6_N.jTabbedPane.setToolTipTextAt(i, "" + (i + 1) + " - " + _nome);

		}
	}

	/**
	 * Inserts a blank row above the selected one and a new entity at the same index. With no
	 * selection, getSelectedRow gives -1 and nothing changes.
	 */
	boolean on_ins_row() {
		int n;
		// Ends any edit in progress before reading the selection and changing dados, so the edited
		// cell is not left writing into a row that has moved.
		handler.garbage_stop_editing();
		n = handler.j.getSelectedRow();
		boolean ok = false;

		if (n >= 0) {
			String col[] = new String[cols.length];

			for (int j = 0; j < cols.length; j++) {
				col[j] = "";
			}

			// The new row holds one empty string per column and pushes the selected row and the
			// rows after it down by one.
			dados.insertElementAt(col, n);
			handler.j.revalidate();
			handler.j.repaint();
			numerar(0);

			ok = true;
		}

		if (!ok)
			return false;

		if (n >= 0) {
			// Entity creation inserts at index n in every Lista_ vector, which shifts the later
			// entities. upd_tab_index(n + 1) then gives the shifted ones their new 1-based
			// tab_index. Example: inserting at 1 in a 3-row table moves old entity 1 to index 2,
			// and its tab_index becomes 3.
			adicionar_entidade(n);
			upd_tab_index(n + 1);
			upd_tab_labels();
			return true;
		}

		return false;
	}

	/**
	 * Lets the base class append the row, then builds the entity for the new last index,
	 * dados.size() - 1.
	 */
	boolean on_add_row() {
		boolean ok = super.on_add_row();
		if (!ok)
			return false;

		int n = dados.size() - 1;
		numerar(0);
		adicionar_entidade(n);

		return true;
	}

	/**
	 * Creates the tab pages and data components for beneficiary n at index n, each component
	 * getting the 1-based tab_index n + 1. The page for a tab must exist before the components
	 * built on it, so page 4 is created here even though its components are built later.
	 */
	void adicionar_entidade(int n) {
		// Primeira Aba
		Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N");
		// The tab title starts as only the number, e.g. "2 - "; upd_tab_labels appends the name
		// later.
		Frame_IdProm_1 P1 = P1_N.nova_pagina("" + (n + 1) + " - ", n);
		P1.jLabel_Promotor.setText("Identificação do Beneficiário");
		// The historical NIF and name fields on this page are made read-only; on_update copies
		// them from the table's NIF and name columns instead.
		P1.getJTextField_PromHist_NIF().setEditable(false);
		P1.getJTextField_PromHist_Nome().setEditable(false);

		// Segunda Aba
		Frame_IdProm_2_N P2_N = (Frame_IdProm_2_N) fmeFrame.Paginas.getPage("IdProm_2_N");
		Frame_IdProm_2 P2 = P2_N.nova_pagina("" + (n + 1) + " - ", n);
		P2.jLabel_Promotor.setText("Breve Historial do Beneficiário");
		
		// Quarta Aba
		Frame_IdProm_4_N P4_N = (Frame_IdProm_4_N) fmeFrame.Paginas.getPage("IdProm_4_N");
		Frame_IdProm_4 P4 = P4_N.nova_pagina("" + (n + 1) + " - ", n);

		CBRegisto_Promotor promotor = new CBRegisto_Promotor(P1, n + 1);
		Lista_Promotor.insertElementAt(promotor, n);
		CBTabela_Assinaturas assinaturas = new CBTabela_Assinaturas(P1, n + 1);
		Lista_Assinaturas.insertElementAt(assinaturas, n);
		CBRegisto_Contacto contacto = new CBRegisto_Contacto(P1, n + 1);
		Lista_Contacto.insertElementAt(contacto, n);
		CBRegisto_ContactoAlternativo contactoAlternativo = new CBRegisto_ContactoAlternativo(P1, n + 1);
		Lista_ContactoAlternativo.insertElementAt(contactoAlternativo, n);

		CBRegisto_PromHist prom_hist = new CBRegisto_PromHist(P2, n + 1);
		Lista_PromHist.insertElementAt(prom_hist, n);
		CBTabela_ResLiq res_liq = new CBTabela_ResLiq(P2, n + 1);
		Lista_ResLiq.insertElementAt(res_liq, n);
		CBRegisto_SitLiq sit_liq = new CBRegisto_SitLiq(P2, n + 1);
		Lista_SitLiq.insertElementAt(sit_liq, n);
		CBRegisto_IVA iva = new CBRegisto_IVA(P2, n + 1);
		Lista_IVA.insertElementAt(iva, n);
		CBTabela_ActivSector activ_sector = new CBTabela_ActivSector(P2, n + 1);
		Lista_ActivSector.insertElementAt(activ_sector, n);
		CBTabela_ProdReg_DOP prod_dop = new CBTabela_ProdReg_DOP(P2, n + 1);
		Lista_ProdReg_DOP.insertElementAt(prod_dop, n);
		CBTabela_ProdReg_IGP prod_igp = new CBTabela_ProdReg_IGP(P2, n + 1);
		Lista_ProdReg_IGP.insertElementAt(prod_igp, n);
		CBTabela_Marcas marcas = new CBTabela_Marcas(P2, n + 1);
		Lista_Marcas.insertElementAt(marcas, n);

		// The liquidity record is switched to AOPI or non-AOPI mode from the global tipo_benef
		// parameter at the time of creation.
		boolean is_aopi = CBData.Params.getByName("tipo_benef").v.equals("AOPI");
		sit_liq.change_TipoBenef(is_aopi);

		// Terceira Aba
		Frame_IdProm_3_N P3_N = (Frame_IdProm_3_N) fmeFrame.Paginas.getPage("IdProm_3_N");
		Frame_IdProm_3 P3 = P3_N.nova_pagina("" + (n + 1) + " - ", n);

		CBTabela_EquipaMktg equipa_mktg = new CBTabela_EquipaMktg(P3, n + 1);
		Lista_EquipaMktg.insertElementAt(equipa_mktg, n);
		CBTabela_RHDiretos rh_diretos = new CBTabela_RHDiretos(P3, n + 1);
		Lista_RHDiretos.insertElementAt(rh_diretos, n);
		CBRegisto_RHTotal rh_total = new CBRegisto_RHTotal(P3, n + 1);
		Lista_RHTotal.insertElementAt(rh_total, n);
		CBTabela_Promocao promocao = new CBTabela_Promocao(P3, n + 1);
		Lista_Promocao.insertElementAt(promocao, n);
		CBTabela_ApoiosFin apoios_fin = new CBTabela_ApoiosFin(P3, n + 1);
		Lista_ApoiosFin.insertElementAt(apoios_fin, n);
		CBTabela_ApoiosCurso apoios_curso = new CBTabela_ApoiosCurso(P3, n + 1);
		Lista_ApoiosCurso.insertElementAt(apoios_curso, n);
		CBTabela_TipoAccoes tipo_accoes = new CBTabela_TipoAccoes(P3, n + 1);
		Lista_TipoAccoes.insertElementAt(tipo_accoes, n);
		CBTabela_Premios premios = new CBTabela_Premios(P3, n + 1);
		Lista_Premios.insertElementAt(premios, n);

		// Quarta Aba
		CBTabela_Comercializacao comercializacao = new CBTabela_Comercializacao(P4, n + 1);
		Lista_Comercializacao.insertElementAt(comercializacao, n);
		CBTabela_Circuitos circuitos = new CBTabela_Circuitos(P4, n + 1);
		Lista_Circuitos.insertElementAt(circuitos, n);
		CBTabela_Portfolio portfolio = new CBTabela_Portfolio(P4, n + 1);
		Lista_Portfolio.insertElementAt(portfolio, n);
		CBRegisto_TxtComercial txt_comerc = new CBRegisto_TxtComercial(P4, n + 1);
		Lista_TxtComercial.insertElementAt(txt_comerc, n);

		// Sexta Aba
		Frame_IdProm_6_N P6_N = (Frame_IdProm_6_N) fmeFrame.Paginas.getPage("IdProm_6_N");
		Frame_IdProm_6 P6 = P6_N.nova_pagina("" + (n + 1) + " - ", n);

		CBTabela_Mercados mercados = new CBTabela_Mercados(P6, n + 1);
		Lista_Mercados.insertElementAt(mercados, n);
		CBTabela_MercadosFixed mercados_fixed = new CBTabela_MercadosFixed(P6, n + 1);
		Lista_MercadosFixed.insertElementAt(mercados_fixed, n);
		// Links the markets table to its fixed companion table for the same entity.
		mercados.fixed_buddy = mercados_fixed;
		// Sizes the new sixth-tab page to the current size of the main scroll pane.
		P6_N.on_resize(n, fmeMain.frame.getJScrollPane().getWidth(), fmeMain.frame.getJScrollPane().getHeight());

		// Resets the static display flag and fires the ano_cand parameter update. This happens for
		// each entity created, including each one added during XML loading.
		CBRegisto_Params.mostra = 0;
		CBData.Params.on_update("ano_cand");
	}

	/**
	 * Reads the table size and the selected row before the base class deletes the row, since both
	 * change afterwards. If the base delete refuses, no entity is removed.
	 */
	boolean on_del_row() {

		int n;
		int size = dados.size();

		n = handler.j.getSelectedRow();

		if (!super.on_del_row(true))
			return false;

		delete_entidade(n);

		// When the table had only one row, a fresh entity is built at once, so each tabbed pane
		// still holds one page.
		if (size == 1 && n == size - 1) {
			adicionar_entidade(n);
		} else if (size == 1 && n < size - 1) {
			adicionar_entidade(size - 1);
		}

		// Entities after the deleted index move up by one and get their tab_index recomputed.
		// Example: deleting row 1 of 3 moves old entity 2 to index 1 with tab_index 2.
		upd_tab_index(n);
		numerar(0);
		upd_tab_labels();
		handler.j.revalidate();
		handler.j.repaint();

		return true;
	}

	/**
	 * Removes every entity from the last index down to 0. The loop length comes from dados.size(),
	 * so it counts on dados still being as long as the Lista_ vectors.
	 */
	void del_all_ents() {
		int n = dados.size() - 1;
		while (n >= 0) {
			delete_entidade(n--);
		}
	}

	/**
	 * Removes entity n from every Lista_ vector and removes tab n from each of the five tabbed
	 * panes. Vector.remove fails with an out-of-range n, so n must be a valid row index.
	 */
	void delete_entidade(int n) {
		// Primeira Aba
		Lista_Promotor.remove(n);
		Lista_Assinaturas.remove(n);
		Lista_Contacto.remove(n);
		Lista_ContactoAlternativo.remove(n);
		Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N");
		P1_N.jTabbedPane.removeTabAt(n);

		// Segunda Aba
		Lista_PromHist.remove(n);
		Lista_ResLiq.remove(n);
		Lista_SitLiq.remove(n);
		Lista_IVA.remove(n);
		Lista_ActivSector.remove(n);
		Lista_ProdReg_DOP.remove(n);
		Lista_ProdReg_IGP.remove(n);
		Lista_Marcas.remove(n);
		Frame_IdProm_2_N P2_N = (Frame_IdProm_2_N) fmeFrame.Paginas.getPage("IdProm_2_N");
		P2_N.jTabbedPane.removeTabAt(n);

		// Terceira Aba
		Lista_EquipaMktg.remove(n);
		Lista_RHDiretos.remove(n);
		Lista_RHTotal.remove(n);
		Lista_Promocao.remove(n);
		Lista_ApoiosFin.remove(n);
		Lista_ApoiosCurso.remove(n);
		Lista_TipoAccoes.remove(n);
		Lista_Premios.remove(n);
		Frame_IdProm_3_N P3_N = (Frame_IdProm_3_N) fmeFrame.Paginas.getPage("IdProm_3_N");
		P3_N.jTabbedPane.removeTabAt(n);

		// Sexta Aba
		Lista_MercadosFixed.remove(n);
		Lista_Mercados.remove(n);
		Frame_IdProm_6_N P6_N = (Frame_IdProm_6_N) fmeFrame.Paginas.getPage("IdProm_6_N");
		P6_N.jTabbedPane.removeTabAt(n);

		// Quarta Aba
		Lista_Comercializacao.remove(n);
		Lista_Circuitos.remove(n);
		Lista_Portfolio.remove(n);
		Lista_TxtComercial.remove(n);
		Frame_IdProm_4_N P4_N = (Frame_IdProm_4_N) fmeFrame.Paginas.getPage("IdProm_4_N");
		P4_N.jTabbedPane.removeTabAt(n);

	}

	/**
	 * Sets the 1-based tab_index of every component from index n to the end of the table. Indices
	 * before n are left unchanged, so callers pass the first index that moved.
	 */
	void upd_tab_index(int n) {
		for (int i = n; i < dados.size(); i++) {
			// Primeira Aba
			CBRegisto_Promotor prom = Lista_Promotor.elementAt(i);
			prom.tab_index = i + 1;
			CBTabela_Assinaturas assin = Lista_Assinaturas.elementAt(i);
			assin.tab_index = i + 1;
			CBRegisto_Contacto cont = Lista_Contacto.elementAt(i);
			cont.tab_index = i + 1;
			CBRegisto_ContactoAlternativo contAlt = Lista_ContactoAlternativo.elementAt(i);
			contAlt.tab_index = i + 1;

			// Segunda Aba
			CBRegisto_PromHist prom_hist = Lista_PromHist.elementAt(i);
			prom_hist.tab_index = i + 1;
			CBTabela_ResLiq res_liq = Lista_ResLiq.elementAt(i);
			res_liq.tab_index = i + 1;
			CBRegisto_SitLiq sit_liq = Lista_SitLiq.elementAt(i);
			sit_liq.tab_index = i + 1;
			CBRegisto_IVA iva = Lista_IVA.elementAt(i);
			iva.tab_index = i + 1;
			CBTabela_ActivSector act_sec = Lista_ActivSector.elementAt(i);
			act_sec.tab_index = i + 1;
			CBTabela_ProdReg_DOP prod_dop = Lista_ProdReg_DOP.elementAt(i);
			prod_dop.tab_index = i + 1;
			CBTabela_ProdReg_IGP prod_igp = Lista_ProdReg_IGP.elementAt(i);
			prod_igp.tab_index = i + 1;
			CBTabela_Marcas marcas = Lista_Marcas.elementAt(i);
			marcas.tab_index = i + 1;

			// Terceira Aba
			CBTabela_EquipaMktg eq_mktg = Lista_EquipaMktg.elementAt(i);
			eq_mktg.tab_index = i + 1;
			CBTabela_RHDiretos rh_dir = Lista_RHDiretos.elementAt(i);
			rh_dir.tab_index = i + 1;
			CBRegisto_RHTotal rh_tot = Lista_RHTotal.elementAt(i);
			rh_tot.tab_index = i + 1;
			CBTabela_Promocao promocao = Lista_Promocao.elementAt(i);
			promocao.tab_index = i + 1;
			CBTabela_ApoiosFin apoios = Lista_ApoiosFin.elementAt(i);
			apoios.tab_index = i + 1;
			CBTabela_ApoiosCurso apoios_curso = Lista_ApoiosCurso.elementAt(i);
			apoios_curso.tab_index = i + 1;
			CBTabela_TipoAccoes tipo_accoes = Lista_TipoAccoes.elementAt(i);
			tipo_accoes.tab_index = i + 1;
			CBTabela_Premios premios = Lista_Premios.elementAt(i);
			premios.tab_index = i + 1;

			// Sexta Aba
			CBTabela_MercadosFixed mercados_fixed = Lista_MercadosFixed.elementAt(i);
			mercados_fixed.tab_index = i + 1;
			CBTabela_Mercados mercados = Lista_Mercados.elementAt(i);
			mercados.tab_index = i + 1;

			// Quarta Aba
			CBTabela_Comercializacao comercializacao = Lista_Comercializacao.elementAt(i);
			comercializacao.tab_index = i + 1;
			CBTabela_Circuitos circuitos = Lista_Circuitos.elementAt(i);
			circuitos.tab_index = i + 1;
			CBTabela_Portfolio portfolio = Lista_Portfolio.elementAt(i);
			portfolio.tab_index = i + 1;
			CBRegisto_TxtComercial txt_comercial = Lista_TxtComercial.elementAt(i);
			txt_comercial.tab_index = i + 1;

		}
	}

	/**
	 * Same last-to-first removal as del_all_ents, used by Clear.
	 */
	void del_all_entidades() {
		int n = dados.size() - 1;
		while (n >= 0) {
			delete_entidade(n--);
		}
	}

	/**
	 * Resets the XML entity counter so that the next load starts again at entity 0. The table and
	 * its entities are then reset to one blank row with one entity at index 0.
	 */
	public void Clear() {
		xml_n_entidades = -1;
		super.Clear();
		del_all_entidades();
		init_dados(n);
		adicionar_entidade(0);
		handler.j.revalidate();
		handler.j.repaint();

	}

	/**
	 * Builds the XML for one row's entity by wrapping each component's xmlPrint output in an
	 * element. The element names are the same suffixes that getHandler matches when reading.
	 * MercadosFixed has no element of its own.
	 */
	String xmlPrintInternal(int row) {
		String xml = "";

		xml += "<Promotor>";
		xml += Lista_Promotor.elementAt(row).xmlPrint();
		xml += "</Promotor>\n";

		xml += "<Assinaturas>";
		xml += Lista_Assinaturas.elementAt(row).xmlPrint();
		xml += "</Assinaturas>\n";

		xml += "<Contacto>";
		xml += Lista_Contacto.elementAt(row).xmlPrint();
		xml += "</Contacto>\n";

		xml += "<ContactoAlternativo>";
		xml += Lista_ContactoAlternativo.elementAt(row).xmlPrint();
		xml += "</ContactoAlternativo>\n";

		xml += "<PromHist>";
		xml += Lista_PromHist.elementAt(row).xmlPrint();
		xml += "</PromHist>\n";

		xml += "<ResLiq>";
		xml += Lista_ResLiq.elementAt(row).xmlPrint();
		xml += "</ResLiq>\n";

		xml += "<SitLiq>";
		xml += Lista_SitLiq.elementAt(row).xmlPrint();
		xml += "</SitLiq>\n";

		xml += "<RegimeIVA>";
		xml += Lista_IVA.elementAt(row).xmlPrint();
		xml += "</RegimeIVA>\n";

		xml += "<ActivSector>";
		xml += Lista_ActivSector.elementAt(row).xmlPrint();
		xml += "</ActivSector>\n";

		xml += "<ProdRegDOP>";
		xml += Lista_ProdReg_DOP.elementAt(row).xmlPrint();
		xml += "</ProdRegDOP>\n";

		xml += "<ProdRegIGP>";
		xml += Lista_ProdReg_IGP.elementAt(row).xmlPrint();
		xml += "</ProdRegIGP>\n";

		xml += "<Marcas>";
		xml += Lista_Marcas.elementAt(row).xmlPrint();
		xml += "</Marcas>\n";

		xml += "<EquipaMktg>";
		xml += Lista_EquipaMktg.elementAt(row).xmlPrint();
		xml += "</EquipaMktg>\n";

		xml += "<RHDiretos>";
		xml += Lista_RHDiretos.elementAt(row).xmlPrint();
		xml += "</RHDiretos>\n";

		xml += "<RHTotal>";
		xml += Lista_RHTotal.elementAt(row).xmlPrint();
		xml += "</RHTotal>\n";

		xml += "<Promocao>";
		xml += Lista_Promocao.elementAt(row).xmlPrint();
		xml += "</Promocao>\n";

		xml += "<ApoiosFin>";
		xml += Lista_ApoiosFin.elementAt(row).xmlPrint();
		xml += "</ApoiosFin>\n";

		xml += "<ApoiosCurso>";
		xml += Lista_ApoiosCurso.elementAt(row).xmlPrint();
		xml += "</ApoiosCurso>\n";

		xml += "<TipoAccoes>";
		xml += Lista_TipoAccoes.elementAt(row).xmlPrint();
		xml += "</TipoAccoes>\n";

		xml += "<Premios>";
		xml += Lista_Premios.elementAt(row).xmlPrint();
		xml += "</Premios>\n";

		xml += "<Mercados>";
		xml += Lista_Mercados.elementAt(row).xmlPrint();
		xml += "</Mercados>\n";

		xml += "<Comercializacao>";
		xml += Lista_Comercializacao.elementAt(row).xmlPrint();
		xml += "</Comercializacao>\n";

		xml += "<Circuitos>";
		xml += Lista_Circuitos.elementAt(row).xmlPrint();
		xml += "</Circuitos>\n";

		xml += "<Portfolio>";
		xml += Lista_Portfolio.elementAt(row).xmlPrint();
		xml += "</Portfolio>\n";

		xml += "<TxtComercial>";
		xml += Lista_TxtComercial.elementAt(row).xmlPrint();
		xml += "</TxtComercial>\n";

		return xml;
	}

	// Index of the entity whose XML is currently being read
	static int xml_n_entidades = -1;

	/**
	 * Runs for each element path during XML reading. Only a Reg under ListaOutrosBenef is acted
	 * on: it advances the entity index and, if the table is too short, appends a row (and its
	 * entity). Example: after Clear there is 1 row; the first Reg gives index 0 and no add, the
	 * second gives index 1, 1 < 2, so on_add_row runs. All other paths are ignored here.
	 */
	public void xmlBegin(String path) {
		if (path.endsWith("/ListaOutrosBenef/Reg")) {
			xml_n_entidades++;
			if (dados.size() < xml_n_entidades + 1) {
				on_add_row();
			}
			super.xmlBegin(path);
			return;
		}
	}

	/**
	 * Routes each child element to the component of the entity being read, by the ending of its
	 * path. xmlBegin must have set xml_n_entidades to a valid row first. Paths with no match
	 * return null.
	 */
	public XMLDataHandler getHandler(String path) {

		if (path.endsWith("/Promotor")) {
			return Lista_Promotor.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/Assinaturas")) {
			return Lista_Assinaturas.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/Contacto")) {
			return Lista_Contacto.elementAt(xml_n_entidades);
		}
		// endsWith with the leading slash keeps "/Contacto" from matching "/ContactoAlternativo",
		// and the same holds for "/Mercados" and other names sharing a prefix.
		if (path.endsWith("/ContactoAlternativo")) {
			return Lista_ContactoAlternativo.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/PromHist")) {
			return Lista_PromHist.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/ResLiq")) {
			return Lista_ResLiq.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/SitLiq")) {
			return Lista_SitLiq.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/RegimeIVA")) {
			return Lista_IVA.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/ActivSector")) {
			return Lista_ActivSector.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/ProdRegDOP")) {
			return Lista_ProdReg_DOP.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/ProdRegIGP")) {
			return Lista_ProdReg_IGP.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/Marcas")) {
			return Lista_Marcas.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/EquipaMktg")) {
			return Lista_EquipaMktg.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/RHDiretos")) {
			return Lista_RHDiretos.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/RHTotal")) {
			return Lista_RHTotal.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/Promocao")) {
			return Lista_Promocao.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/ApoiosFin")) {
			return Lista_ApoiosFin.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/ApoiosCurso")) {
			return Lista_ApoiosCurso.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/TipoAccoes")) {
			return Lista_TipoAccoes.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/Premios")) {
			return Lista_Premios.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/Mercados")) {
			return Lista_Mercados.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/Comercializacao")) {
			return Lista_Comercializacao.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/Circuitos")) {
			return Lista_Circuitos.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/Portfolio")) {
			return Lista_Portfolio.elementAt(xml_n_entidades);
		}
		if (path.endsWith("/TxtComercial")) {
			return Lista_TxtComercial.elementAt(xml_n_entidades);
		}
		return null;
	}

	void upd_lista_co_prom() {
		upd_tab_labels();
	}

	/**
	 * Keeps the entity records in step with table edits: a new name is copied into the Promotor
	 * and PromHist records and the tab labels are refreshed. A NIF is copied only when CFType_Nif
	 * accepts it, so an invalid NIF leaves both records unchanged. The rows are then renumbered.
	 */
	void on_update(String colname, int nRow, String v) {
		if (colname.equals("nome")) {
			CBRegisto_Promotor prom = Lista_Promotor.elementAt(nRow);
			prom.getByName("nome").setStringValue(v);
			CBRegisto_PromHist prom_hist = Lista_PromHist.elementAt(nRow);
			prom_hist.getByName("nome").setStringValue(v);
			upd_lista_co_prom();
		}
		if (colname.endsWith("nif")) {
			CFType_Nif validator = new CFType_Nif();
			if (validator.setText(v, true)) {
				CBRegisto_Promotor prom = Lista_Promotor.elementAt(nRow);
				prom.getByName("nif").setStringValue(v);
				CBRegisto_PromHist prom_hist = Lista_PromHist.elementAt(nRow);
				prom_hist.getByName("nif").setStringValue(v);
			}
		}
		numerar(0);
	}

	/**
	 * Writes consecutive numbers into column nCol for non-empty rows and clears it for empty ones.
	 * Example: rows [filled, empty, filled] get "1", "", "2".
	 */
	void numerar(int nCol) {
		int n = 0;
		for (int i = 0; i < dados.size(); i++) {
			if (!isRowEmpty(i)) {
				String[] ss = dados.elementAt(i);
				n++;
				ss[nCol] = Integer.toString(n);
			} else {
				dados.elementAt(i)[nCol] = "";
			}
		}
		// n_entidades is set to the count of filled rows only when at least one row is filled and
		// tipo_cand is "C"; otherwise it is set to the empty string.
		boolean conjunta = (n > 0);
		conjunta = conjunta && CBData.Params.getByName("tipo_cand").v.equals("C");
		CBData.Params.getByName("n_entidades").setStringValue(conjunta ? String.valueOf(n) : "");
	}

	/**
	 * Adds one message for each incomplete field of each non-empty row to err_list, creating the
	 * group when none is passed. An empty table adds the empty-list error instead.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		String titulo = "Outros Beneficiários";
		if (err_list == null) {
			err_list = new CHValid_Grp(this, titulo);
		}
		if (!isEmpty()) {
			TabError[] e;
			for (int j = 0; j < dados.size(); j++) {
				if (!isRowEmpty(j)) {
					e = isIncompletAll(j, "-RR");
					int ii;
					for (ii = 0; (e != null && ii < e.length); ii++) {
						err_list
								.add_msg(new CHValid_Msg(e[ii], e[ii]
										.msg(titulo + " - Linha %L incompleta: %T - %o")));
					}

				}
			}
		} else {
			err_list.add_msg(erro_lista_vazia(""));
		}
		return err_list;
	}

}
