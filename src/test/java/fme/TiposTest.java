/*
 * Checks each field type's two forms. setText takes what the user typed, in the shown form with
 * the default locale's separators, and returns whether it is accepted. getString gives the stored
 * canonical form with '.' decimals, setString loads a stored value, and getText gives the shown
 * form back. S, D and G build the typed strings from the running locale, so the expectations hold
 * under any locale. The file also covers TypeKeyListener, which consumes the keys a type refuses,
 * the static helpers in _lib, and how CHValid_Grp counts errors and warnings.
 */
package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.text.DecimalFormatSymbols;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * Field types (CFType_*) and the static helpers (_lib) they use, without a running program.
 * Shown forms are built from the default locale's separators.
 */
class TiposTest {

	/**
	 * Symbols of the default locale. Under ',' decimals and '.' grouping, "1" + G + "234" + D +
	 * "567" becomes 1.234,567.
	 */
	static final DecimalFormatSymbols S = new DecimalFormatSymbols();
	static final char D = S.getDecimalSeparator(), G = S.getGroupingSeparator();

	@Test
	void nif() {
		CFType_Nif t = new CFType_Nif();
		assertTrue(t.setText("123456789", false));
		assertEquals("123456789", t.getString());
		assertFalse(t.setText("123456780", false), "wrong check digit");
		assertFalse(t.setText("12345678", false), "8 digits");
		assertFalse(t.setText("323456789", false), "first digit 3");
		// Empty input passes, so an unfilled field is not refused by its type.
		assertTrue(t.setText("", false));
	}

	@Test
	void codigoPostal() {
		CFType_CodPostal t = new CFType_CodPostal();
		assertTrue(t.setText("1000-001", false));
		assertEquals("1000-001", t.getString());
		// 0999-001 and 1000-000 have the right shape yet fail, so the type checks the numbers as
		// well as the four-digit, hyphen, three-digit pattern.
		assertFalse(t.setText("0999-001", false));
		assertFalse(t.setText("1000-000", false));
		assertFalse(t.setText("1000001", false));
		assertFalse(t.setText("10a0-001", false));
	}

	@Test
	void email() {
		CFType_Email t = new CFType_Email();
		assertTrue(t.setText("ana.silva@exemplo.pt", false));
		// A domain without a dot, a space, or a second '@' each make the address fail.
		assertFalse(t.setText("ana@exemplo", false));
		assertFalse(t.setText("ana silva@exemplo.pt", false));
		assertFalse(t.setText("ana@x@exemplo.pt", false));
	}

	@Test
	void ano() {
		CFType_Ano t = new CFType_Ano();
		assertTrue(t.setText("2015", false));
		assertEquals("2015", t.getString());
		assertEquals("2015", t.getText());
		// Years from 1000 to 2050 inclusive pass; 999 and 2051 lie just outside the range, and
		// decimals or letters fail.
		assertTrue(t.setText("1000", false));
		assertTrue(t.setText("2050", false));
		assertFalse(t.setText("999", false));
		assertFalse(t.setText("2051", false));
		assertFalse(t.setText("0", false));
		assertFalse(t.setText("2015" + D + "5", false));
		assertFalse(t.setText("20x5", false));
		t.setString("2016");
		assertEquals("2016", t.getText());
	}

	@Test
	void valorMostradoGuardado() {
		CFType_ValorS0 t = new CFType_ValorS0();
		// Under an English locale, 1,234.567 is stored rounded to two decimals as 1234.57. Loading
		// that back shows 1,234.57.
		assertTrue(t.setText("1" + G + "234" + D + "567", false));
		assertEquals("1234.57", t.getString());
		t.setString(t.getString());
		assertEquals("1" + G + "234" + D + "57", t.getText());
		assertTrue(t.setText("-5", false));
		assertEquals("-5", t.getString());
		assertTrue(t.setText("0", false));
		assertEquals("0", t.getText());
		assertEquals("0", t.getString());
		assertFalse(t.setText("1" + G + "23" + D + "5", false), "bad grouping");
		assertFalse(t.setText("12abc", false));
		// Large values get their grouping back every three digits, with two decimals: 10000000.5
		// shows as 10,000,000.50.
		t.setString("10000000.5");
		assertEquals("10" + G + "000" + G + "000" + D + "50", t.getText());
		// Valor: zero is empty, negatives refused
		CFType_Valor v = new CFType_Valor();
		assertTrue(v.setText("0", false));
		assertEquals("", v.getString());
		assertEquals("", v.getText());
		assertFalse(v.setText("-5", false));
		assertTrue(v.setText("12" + D + "5", false));
		assertEquals("12.5", v.getString());
	}

	@Test
	void formula() {
		// Util.eval works out plain arithmetic: 2*(3+4) = 14. The formula type stores the text
		// with its '=' and shows the result with two decimals, and stringToDouble evaluates the
		// stored formula.
		assertEquals(14.0, _lib.to_double(Util.eval("2*(3+4)")));
		CFType_Formula t = new CFType_Formula();
		assertTrue(t.setText("=2*(3+4)", false));
		assertEquals("=2*(3+4)", t.getString());
		assertEquals("14" + D + "00", t.getText());
		assertEquals(14.0, t.stringToDouble(t.getString()));
		// An unbalanced formula is refused. A plain number is accepted too and stored in canonical
		// form.
		assertFalse(t.setText("=2*(3+", false));
		assertTrue(t.setText("7" + D + "5", false));
		assertEquals("7.5", t.getString());
	}

	@Test
	void percentagem() {
		CFType_Perc t = new CFType_Perc();
		assertTrue(t.setText("12" + D + "5", false));
		assertEquals("12.5", t.getString());
		assertEquals("12" + D + "5", t.getText());
		// Percentages stay within 0 to 100, so 100.5 and -1 fail. Plain Perc stores 0 as empty.
		assertTrue(t.setText("100", false));
		assertFalse(t.setText("100" + D + "5", false));
		assertFalse(t.setText("-1", false));
		assertTrue(t.setText("0", false));
		assertEquals("", t.getString());
		// Perc0 keeps 0 in both its stored and shown forms.
		CFType_Perc0 t0 = new CFType_Perc0();
		assertTrue(t0.setText("0", false));
		assertEquals("0", t0.getString());
		assertEquals("0", t0.getText());
	}

	@Test
	void data() {
		CFType_Data t = new CFType_Data();
		// The shown form is dd-MM-yyyy and the stored form is yyyy-MM-dd; setText takes either.
		// Real calendar dates are checked: 29-02 passes in 2016 but not in 2015, and 31-04 fails.
		assertTrue(t.setText("31-12-2015", false));
		assertEquals("2015-12-31", t.getString());
		assertEquals("31-12-2015", t.getText());
		assertTrue(t.setText("2016-02-29", false), "stored form from the config");
		assertEquals("29-02-2016", t.getText());
		assertFalse(t.setText("29-02-2015", false));
		assertFalse(t.setText("31-04-2015", false));
		// Day and month need two digits each, and '/' separators fail.
		assertFalse(t.setText("1-1-2015", false));
		assertFalse(t.setText("2015/01/01", false));
	}

	@Test
	void inteiroETeclas() {
		CFType_Int t = new CFType_Int();
		// The grouping separator is dropped when stored, so 12,345 becomes 12345. Decimals and
		// negatives are refused, and 0 is stored empty, while Int0 shows a loaded 0.
		assertTrue(t.setText("12" + G + "345", false));
		assertEquals("12345", t.getString());
		assertFalse(t.setText("1" + D + "5", false));
		assertFalse(t.setText("-3", false));
		assertTrue(t.setText("0", false));
		assertEquals("", t.getString());
		CFType_Int0 t0 = new CFType_Int0();
		t0.setString("0");
		assertEquals("0", t0.getText());
		// TypeKeyListener drops the keys the type refuses
		assertTrue(typed(t, '7'));
		assertFalse(typed(t, 'a'));
		assertFalse(typed(t, '-'));
		// The signed value type lets '-' and the decimal separator through, but not a letter.
		assertTrue(typed(new CFType_ValorS0(), '-'));
		assertTrue(typed(new CFType_ValorS0(), D));
		assertFalse(typed(new CFType_ValorS0(), 'e'));
	}

	/**
	 * Sends a KEY_TYPED event for c through a new TypeKeyListener on t. The key counts as accepted
	 * when the listener left the event unconsumed.
	 */
	static boolean typed(CFType t, char c) {
		KeyEvent e = new KeyEvent(new JTextField(), KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c);
		new TypeKeyListener(t).keyTyped(e);
		return !e.isConsumed();
	}

	@Test
	void lib() {
		// round keeps two decimals and sends a half up even where the double lies just below it,
		// as 2.675 and 1.005 do. -2.499 becomes -2.5.
		assertEquals(2.68, _lib.round(2.675));
		assertEquals(1.01, _lib.round(1.005));
		assertEquals(-2.5, _lib.round(-2.499));
		// With 0 decimals, 33.333... rounds to 33.
		assertEquals(33.0, _lib.round_dec(100.0 / 3, 0));
		// to_string prints without an exponent and without a trailing .0, so 1.0E7 gives 10000000.
		assertEquals("10000000", _lib.to_string(1.0E7));
		assertEquals("2.5", _lib.to_string(2.5));
		// to_double gives 0 for empty or unparsable text. to_int accepts a decimal string, and
		// numUnNull turns null into 0.
		assertEquals(0.0, _lib.to_double(""));
		assertEquals(0.0, _lib.to_double("abc"));
		assertEquals(5, _lib.to_int("5.0"));
		assertEquals(0, _lib.numUnNull(null));
		assertEquals("<nome>A &amp; B &lt;C&gt;</nome>\n", _lib.xml_encode("nome", "A & B <C>"));
		// get_titulo keeps the text after ' - ', and get_pagina turns the number before it into
		// "Pág. 8.1". Without ' - ' the whole text is the title and the page is empty.
		assertEquals("Identificação dos Outros Beneficiários",
				_lib.get_titulo("8.1 - Identificação dos Outros Beneficiários"));
		assertEquals("Pág. 8.1", _lib.get_pagina("8.1 - Identificação dos Outros Beneficiários"));
		assertEquals("Login", _lib.get_titulo("Login"));
		assertEquals("", _lib.get_pagina("Login"));
		// The character passed is the decimal separator. The other separator is dropped as
		// grouping and the decimals become '.'; a formula keeps its '='.
		assertEquals("1234.5", _lib.unformat("1.234,5", ','));
		assertEquals("=1234.5*2", _lib.unformat("=1,234.5*2", '.'));
		// is_value takes the decimal separator, then the grouping one. Groups after the first need
		// three digits, only one decimal point is allowed, and a lone sign is no value.
		assertTrue(_lib.is_value("-1,234,567.89", '.', ','));
		assertFalse(_lib.is_value("1,2345", '.', ','));
		assertFalse(_lib.is_value("1.2.3", '.', ','));
		assertFalse(_lib.is_value("-", '.', ','));
	}

	@Test
	void grupoValidacao() {
		CHValid_Grp raiz = new CHValid_Grp("1 - Página");
		CHValid_Grp g = new CHValid_Grp(null, "Quadro");
		// A message made without a type counts as an error, and one of type 'W' counts as a
		// warning.
		g.add_msg(new CHValid_Msg("a", "Campo - %o"));
		assertEquals(1, g.err_count);
		g.add_msg(new CHValid_Msg("b", 'W', "Aviso"));
		assertEquals(1, g.err_count);
		assertEquals(1, g.wrn_count);
		// add_grp skips the group with no messages and adds the child's counts to the parent,
		// leaving one child with one error and one warning.
		raiz.add_grp(new CHValid_Grp(null, "vazio"));
		raiz.add_grp(g);
		assertEquals(1, raiz.getChildCount());
		assertEquals(1, raiz.err_count);
		assertEquals(1, raiz.wrn_count);
	}
}
