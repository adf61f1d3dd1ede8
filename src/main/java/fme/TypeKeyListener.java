/*
 * Filters typed characters through the CFType's acceptKey, consuming the rejected ones and letting
 * backspace and delete through. A keypad key pressed while the decimal separator is a comma sets a
 * flag, so the next typed '.' becomes ','. The flag clears after each checked character.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

// o tipo filtra o que e digitado de acordo com a mascara
 class TypeKeyListener extends KeyAdapter {
	CFType t;
	boolean numpad = false;
	TypeKeyListener(CFType _t) {
		t = _t;
	}
	@Override
	  public void keyPressed(KeyEvent e) { 
		if( e.getKeyLocation() == KeyEvent.KEY_LOCATION_NUMPAD && (new DecimalFormat()).getDecimalFormatSymbols().getDecimalSeparator() == ',' ) numpad = true;
	  }
	@Override
	  public void keyTyped(KeyEvent e) { 
		if(t==null) return;
		char c = e.getKeyChar();
		if(c=='\b') return;	// backspace [8]
		if(c==127) return;	// delete [127]
		if(! t.acceptKey(c)) 
			e.consume();
		if (e.getKeyChar() == '.' && numpad) e.setKeyChar(',');
		numpad = false;
	  }
 }
