/*
 * Holds shared, static instances of the field type validators, the left, centre and right table
 * cell renderers and the input verifier, so other classes can reuse one object of each instead of
 * creating their own. The instances are created when the class is loaded. The format method
 * formats a number with the FMT of VLD_VALOR_S0.
 */
package fme;


class CFLib {
	static CFType_Ano VLD_ANO = new CFType_Ano();
	/**
	 * The field's declared type is CFType_Ano, but it holds a CFType_AnoCand, so calls through it
	 * use the CFType_AnoCand behaviour.
	 */
	static CFType_Ano VLD_ANO_CAND = new CFType_AnoCand();
	static CFType_Mes VLD_MES = new CFType_Mes();
	static CFType_AnoMes VLD_ANO_MES = new CFType_AnoMes();

	static CFType_Perc VLD_PERC = new CFType_Perc();
	static CFType_Perc0 VLD_PERC_0 = new CFType_Perc0();

	static CFType_Data VLD_DATA = new CFType_Data();
	static CFType_Int VLD_INT = new CFType_Int();
	static CFType_Int0 VLD_INT0 = new CFType_Int0();
	static CFType_Num VLD_NUM = new CFType_Num();
	static CFType_Num0 VLD_NUM_0 = new CFType_Num0();
	static CFType_NumS VLD_NUM_S = new CFType_NumS();

	static CFType_Valor VLD_VALOR = new CFType_Valor();
	static CFType_ValorS VLD_VALOR_S = new CFType_ValorS();
	static CFType_ValorS0 VLD_VALOR_S0 = new CFType_ValorS0();
	static CFType_Valor0 VLD_VALOR_0 = new CFType_Valor0();
	
	static CFType_Nif VLD_NIF = new CFType_Nif();
	static CFType_Email VLD_EMAIL = new CFType_Email();
	static CFType_CodPostal VLD_COD_POSTAL = new CFType_CodPostal();

	static CFType_Formula VLD_FORMULA = new CFType_Formula();

	static DefaultTableCellRenderer_RIGTH TCRenderer_Rigth = new DefaultTableCellRenderer_RIGTH();
	static DefaultTableCellRenderer_CENTER TCRenderer_Center = new DefaultTableCellRenderer_CENTER();
	static DefaultTableCellRenderer_LEFT TCRenderer_Left = new DefaultTableCellRenderer_LEFT();
	static CHCampo_InputVerifier CHInputVerifier = new CHCampo_InputVerifier();
	
	/**
	 * Formats the value with VLD_VALOR_S0's FMT, so the result follows that type's number format.
	 */
	static String format(double v) {
		return VLD_VALOR_S0.FMT.format(v);
	}
}
