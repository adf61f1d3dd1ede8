/*
 * Starts the altCand form inside a browser applet from its page parameters. Without proj_id,
 * passwd and url it builds nothing. Otherwise it creates fmeMain and logs in with all five
 * parameters.
 */
package fme;

import javax.swing.JApplet;

public class AltCandApplet extends JApplet{

    private static final long serialVersionUID = 1L;
	//Construct the applet
    public AltCandApplet() {
    }
    //Initialize the applet
    @Override
    public void init() {
        String proj_id = this.getParameter("proj_id");
        String passwd = this.getParameter("passwd");
        String url = this.getParameter("url");
        String op = this.getParameter("op");
        String n = this.getParameter("n");
        if (proj_id == null || passwd == null || url == null) return;
        new fmeMain(this,"altCand","fme-default.xml");
        fmeMain.frame.on_login(proj_id, passwd, url, op, n);
        // Validation is switched off only when op is "candRead".
        fmeMain.frame.enable_validar(!"candRead".equals(op));
        fmeMain.frame.enable_limpar(false);
    }
}
