/*
 * Defines rows naming pages, and optionally components, to be disabled after a file is opened.
 * after_open walks every row and calls fmeFrame.disable for each row whose sn is "s". If that
 * leaves the actions table disabled, after_open re-enables it and restores the mouse listeners it
 * saved beforehand.
 */
package fme;

import java.awt.Component;
import java.awt.event.MouseListener;

/**
 * Each row says which page, and optionally which component, after_open disables. The idx1 and sn
 * columns are left editable to turn each rule on.
 */
class CBTabela_Disable extends CBTabela {
	
	CBTabela_Disable() {
		super();
		tag = "Disable";
		started = true;

    	cols = new CHTabColModel[] {
    			new CHTabColModel("id", null, true, false, true, null),
    			new CHTabColModel("page", null, false, false, true, null),
    			new CHTabColModel("comp", null, false, false, true, null),
    			new CHTabColModel("idx1", null, true, true, true, null),
    			new CHTabColModel("sn", null, true, true, true, null),
    			};
    	keyCol = 0;
		init_dados(23);
		int n = 0;
		init_row(n++, "p1.ap:Params:Content_Panel");
		init_row(n++, "p1.xp:Params:Content_Panel");
		init_row(n++, "p2:IdProm_1");
		init_row(n++, "p3:IdProm_2");
		init_row(n++, "p4:IdProm_3");
		init_row(n++, "p5:IdProm_6");
		init_row(n++, "p6:IdProm_4");
		init_row(n++, "p8:OutrosBenef");
		init_row(n++, "p8.1:IdProm_1_N");
		init_row(n++, "p8.2:IdProm_2_N");
		init_row(n++, "p8.3:IdProm_3_N");
		init_row(n++, "p8.4:IdProm_6_N");
		init_row(n++, "p8.5:IdProm_4_N");
		init_row(n++, "p9:Proj_1");
		init_row(n++, "p10:Proj_3");
		init_row(n++, "p11:Proj_2");
		init_row(n++, "p12:Execucao");
		init_row(n++, "p13.df:Accoes:DespFin_Panel");
		init_row(n++, "p13.ap:Accoes:Accoes_Quadro");
		init_row(n++, "p13.at:Accoes:Accoes_Tab");
		init_row(n++, "p14:Decl");
		init_row(n++, "p15:Docs1");
	}

	/**
	 * Splits "id:page[:comp]" on colons into consecutive columns starting at 0. For example,
	 * "p2:IdProm_1" sets id to "p2" and page to "IdProm_1" and leaves comp as it was.
	 */
	void init_row(int i, String v) {
		String w[] = v.split(":");
		for(int j = 0; j < w.length; j++) {
			dados.elementAt(i)[j] = w[j];
		}
	}
	
	void after_open() {
		// Ao desativar a tabela de ações perdem-se os MouseListeners,
		// por isso são guardados antes e repostos no fim.
		Component accoes = CBData.ListaAccoes.P.getJTable_Accoes();
		MouseListener []ml = accoes.getMouseListeners();
		
		for ( int i = 0; i < dados.size(); i++ ) {
			String page = getColValue("page", i).trim();
			String comp = getColValue("comp", i).trim();
			String idx1 = getColValue("idx1", i).trim();
			String sn = getColValue("sn", i).trim();
			// The test is case-insensitive, so "s" or "S" applies the rule; any other value,
			// including blank, skips the row.
			if ( ! sn.toLowerCase().equals("s") ) continue;
			fmeFrame.disable(page, comp, idx1);
		}
		// Skipping this while the table is still enabled avoids adding the saved listeners on top
		// of ones it still holds.
		if ( ! accoes.isEnabled() ) {
			for ( MouseListener l : ml ) {
				accoes.addMouseListener(l);
			}
			accoes.setFocusable(true);
			accoes.setEnabled(true);
		}
	}
	
	
}
