package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Static registry of the lookup tables. The constructor creates each table, stores it in its own
 * static field and appends it to Tabelas, in that order. getTabByName searches Tabelas by name.
 * CParseConfig feeds table definitions in through mount_cfg_table. Running the constructor again
 * replaces the fields and appends duplicates, and the first match still wins in lookups.
 */
public class CTabelas {

	/**
	 * Only ConcelhosF1 is reset, back to the full Concelhos data.
	 */
	public static void clear() {
		ConcelhosF1.clear_filter();
	}

	public static void mount_cfg_table(String id, String filename) {
		CTabela.mount(id, filename);
	}
	
	public static CTabela getTabByName(String _name) {
		for (int i=0;i < Tabelas.size();i++) {
			CTabela ctab=Tabelas.elementAt(i);
			// Linear search, so the first table with that name is returned.
			if (ctab.name.equals(_name))
				return ctab;
		}
		// For an unknown name, a dialog shows the name and null is returned to the caller.
		JOptionPane.showMessageDialog(null,"tabela "+_name+" ?");
		return null;
	}

	static Vector<CTabela> Tabelas=new Vector<CTabela>();
	
	static CTabela Actividades;
	static CTabela AreasFunc;
	static CTabela Concelhos;
	static CTabela Concursos;
	static CTabela Distritos;
	static CTabela EstatutoPME;
	static CTabela FormaJur;
	static CTabela NiveisQual;
	static CTabela PaisComPT;
	static CTabela PaisSemPT;
	static CTabela PaisTerceiro;
	static CTabela Recursos;
	static CTabela Regioes;
	static CTabela Rubricas;
	static CTabela RubricAux;
	static CTabela SimNao;
	static CTabela TextAccao;
	static CTabela TipoAccao;
	static CTabela TipologiaProm;
	static CTabela TipoProd;
	static CTabelaF1 ConcelhosF1;
	static CMercados Mercados;
	
	public CTabelas() {
		/* associar instancias de tabelas aqui... */
		Tabelas.addElement(Actividades=new CTabela("Actividades"));
		Tabelas.addElement(AreasFunc=new CTabela("AreasFunc"));
		Tabelas.addElement(Concelhos=new CTabela("Concelhos"));
		Tabelas.addElement(Concursos=new CTabela("Concursos"));
		Tabelas.addElement(Distritos=new CTabela("Distritos"));
		Tabelas.addElement(EstatutoPME=new CTabela("EstatutoPME"));
		Tabelas.addElement(FormaJur=new CTabela("FormaJur"));
		Tabelas.addElement(NiveisQual=new CTabela("NiveisQual"));
		Tabelas.addElement(PaisComPT=new CTabela("PaisComPT"));
		Tabelas.addElement(PaisSemPT=new CTabela("PaisSemPT"));
		Tabelas.addElement(PaisTerceiro=new CTabela("PaisTerceiro"));
		Tabelas.addElement(Recursos=new CTabela("Recursos"));
		Tabelas.addElement(Regioes=new CTabela("Regioes"));
		Tabelas.addElement(Rubricas=new CTabela("Rubricas"));
		Tabelas.addElement(RubricAux=new CTabela("RubricAux"));
		Tabelas.addElement(SimNao=new CTabela("SimNao"));
		Tabelas.addElement(TextAccao=new CTabela("TextAccao"));
		Tabelas.addElement(TipoAccao=new CTabela("TipoAccao"));
		Tabelas.addElement(TipologiaProm=new CTabela("TipologiaProm"));
		Tabelas.addElement(TipoProd=new CTabela("TipoProd"));
		// Concelhos must already exist, because the view copies its name, titles and data when it
		// is built.
		Tabelas.addElement(ConcelhosF1=new CTabelaF1(Concelhos));
		// Mercados gets its rows from the market parameters through refresh(), not from a
		// configuration file.
		Tabelas.addElement(Mercados=new CMercados());
	}

	
}
