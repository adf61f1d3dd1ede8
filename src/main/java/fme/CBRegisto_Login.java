/*
 * Login page record with no fields; while the page exists, it disables the main menu.
 */
package fme;

class CBRegisto_Login extends CBRegisto {
	
	// CBRegisto
	@Override
	public String getPagina() { return "Login"; }

	Frame_Login P;
	
	CBRegisto_Login() {
		tag = "Login";
		P = (Frame_Login) fmeFrame.Paginas.getPage("Login");
		if (P == null) return;
		started = true;
		fmeMain.frame.enable_menu(false);
	}
	
}
