package fme;

import java.math.BigDecimal;
import java.math.RoundingMode;

// funcoes auxiliares
class _lib {
	// valor guardado ("150.0", "2.5", "") -> double; vazio ou invalido da 0
	static double to_double(String s) {
		if (s == null) return 0.0;
		s = s.trim();
		if (s.length() == 0) return 0.0;
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0.0;
		}
	}
	static int to_int(String s) {
		return (int)to_double(s);
	}
	// double -> forma guardada: '.' decimal, sem agrupamento nem expoente
	static String to_string(double d) {
		// um valor inteiro guarda-se sem casas decimais ("0", "150"), como o comparam os chamadores
		if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
		String s = Double.toString(d);
		if (s.indexOf('E') < 0) return s;
		BigDecimal b = new BigDecimal(s);
		if (b.scale() < 1) b = b.setScale(1);
		return b.toPlainString();
	}
	// arredonda a 2 casas decimais (meio para cima)
	static double round(double d) {
		return round_dec(d, 2);
	}
	static double round_dec(double d, int n) {
		if (Double.isNaN(d) || Double.isInfinite(d)) return d;
		return new BigDecimal(Double.toString(d)).setScale(n, RoundingMode.HALF_UP).doubleValue();
	}
	static int numUnNull(String s) {
		if (s == null || s.length() == 0) return 0;
		return to_int(s);
	}
	static String xml_encode(String tag, String v) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < v.length(); i++) {
			char c = v.charAt(i);
			switch (c) {
			case '&': b.append("&amp;"); break;
			case '<': b.append("&lt;"); break;
			case '>': b.append("&gt;"); break;
			case '"': b.append("&quot;"); break;
			case '\'': b.append("&apos;"); break;
			default: b.append(c);
			}
		}
		return "<" + tag + ">" + b + "</" + tag + ">\n";
	}
	// titulo da pagina: "8.1 - Identificação dos Outros Beneficiários" -> "Identificação dos Outros Beneficiários"
	static String get_titulo(String caption) {
		if (caption == null) return "";
		int i = caption.indexOf(" - ");
		if (i < 0) return caption.trim();
		return caption.substring(i + 3).trim();
	}
	// numero da pagina para o rodape: "8.1 - ..." -> "Pág. 8.1"
	static String get_pagina(String caption) {
		if (caption == null) return "";
		int i = caption.indexOf(" - ");
		if (i < 0) return "";
		String n = caption.substring(0, i).trim();
		if (n.length() == 0) return "";
		return "P\u00e1g. " + n;
	}
	// mascara: '#' = digito, os outros caracteres tem de ser iguais
	static boolean exact_match(String s, String mask) {
		if (s == null || s.length() != mask.length()) return false;
		for (int i = 0; i < mask.length(); i++) {
			char m = mask.charAt(i);
			char c = s.charAt(i);
			if (m == '#') {
				if (c < '0' || c > '9') return false;
			} else if (c != m) return false;
		}
		return true;
	}
	static boolean is_digitsOnly(String s) {
		if (s == null || s.length() == 0) return false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < '0' || c > '9') return false;
		}
		return true;
	}
	// [-]digitos (com separador de milhares em grupos de 3) [separador decimal digitos]
	static boolean is_value(String s, char dec_sep, char group_sep) {
		if (s == null) return false;
		s = s.trim();
		int i = 0, n = s.length();
		if (i < n && s.charAt(i) == '-') i++;
		int ndig = 0, grp = -1, total = 0;
		for (; i < n; i++) {
			char c = s.charAt(i);
			if (c >= '0' && c <= '9') {
				ndig++;
				total++;
			} else if (c == group_sep && c != dec_sep) {
				if (ndig == 0 || (grp < 0 && ndig > 3) || (grp >= 0 && ndig != 3)) return false;
				grp = 0;
				ndig = 0;
			} else break;
		}
		if (grp >= 0 && ndig != 3) return false;
		if (i < n) {
			if (s.charAt(i) != dec_sep) return false;
			for (i++; i < n; i++) {
				char c = s.charAt(i);
				if (c < '0' || c > '9') return false;
				total++;
			}
		}
		return total > 0;
	}
	// texto mostrado -> texto guardado: tira o agrupamento e poe '.' como separador decimal
	static String unformat(String s, char dec_sep) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == ' ' || c == '\u00a0' || c == '\u202f') continue;
			if (dec_sep == ',' && c == '.') continue;
			if (dec_sep != ',' && c == ',') continue;
			if (c == dec_sep) c = '.';
			b.append(c);
		}
		return b.toString();
	}
}
