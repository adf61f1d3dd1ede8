package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.util.HashMap;

/* pagina do formulario (Frame_*), criada pela configuracao e registada em fmeFrame.Paginas */
interface Pagina_Base {
	public Dimension getSize();
	public void set_params(String tag, HashMap<String,String> params);
	public void print_page(CHPrinter printer);
	public int print(Graphics g, PageFormat pf, int pageIndex);
	public void clear_page();
	public CHValid_Grp validar_pg();
}
