package fme;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.text.JTextComponent;

/**
 * Impressao de uma pagina: o conteudo da pagina e desenhado a escala da largura dada (scaleToWidth)
 * e partido em folhas, cada uma com cabecalho e rodapes. As tabelas e textos sao mostrados por
 * inteiro (as scroll panes crescem e empurram para baixo o que esta por baixo) so durante o desenho.
 */
class CHPrint {
	int margem_x;
	int margem_y;
	int dx_expand;
	String header = "";
	String footer_medida = "";
	String footer_pag = "";
	String footer_promotor = "";

	static final int RODAPE = 30;
	static final Font letra_header = new Font("Dialog", Font.BOLD, 10);
	static final Font letra_footer = new Font("Dialog", Font.PLAIN, 7);

	JInternalFrame page;
	CHPrinter printer;
	int orientacao = PageFormat.PORTRAIT;
	int largura;

	// folhas: y (no conteudo) onde comeca cada folha, e o fim da ultima
	Vector<Integer> cortes;
	double corte_w = -1, corte_h = -1;

	// estado alterado durante a impressao
	HashMap<Component, Rectangle> limites;
	HashMap<JViewport, Point> posicoes;
	Vector<Component> escondidos;
	Vector<JScrollPane> scrolls;
	int conteudo_w, conteudo_h;

	CHPrint(JInternalFrame page) {
		this.page = page;
	}

	/** regista as folhas desta pagina no trabalho de impressao */
	void start(CHPrinter printer) {
		this.printer = printer;
		printer.add(this);
		// a pagina le as larguras dos seus componentes a seguir: tem de estar disposta
		if (page.getWidth() <= 0 || page.getHeight() <= 0) {
			Dimension d = page.getPreferredSize();
			page.setSize(d.width, d.height);
		}
		dispor(page);
	}

	void setOrientation(int o) {
		orientacao = o;
	}

	void scaleToWidth(int w) {
		largura = w;
	}

	/** dispoe o conteudo e parte-o em folhas no formato do trabalho de impressao */
	void print_page() {
		PageFormat pf = printer.formato(orientacao);
		preparar();
		try {
			calcular(pf);
		} finally {
			repor();
		}
	}

	int getNumFolhas() {
		return cortes == null ? 0 : cortes.size() - 1;
	}

	int print(Graphics g, PageFormat pf, int pageIndex) {
		preparar();
		try {
			calcular(pf);
			if (pageIndex < 0 || pageIndex >= getNumFolhas())
				return Printable.NO_SUCH_PAGE;
			Graphics2D g2 = (Graphics2D) g.create();
			double x0 = pf.getImageableX(), y0 = pf.getImageableY();
			double w = pf.getImageableWidth(), h = pf.getImageableHeight();
			g2.setColor(Color.black);
			g2.setStroke(new BasicStroke(0.5f));

			// cabecalho
			g2.setFont(letra_header);
			FontMetrics fm = g2.getFontMetrics();
			g2.drawString(texto(header), (float) (x0 + margem_x), (float) (y0 + fm.getAscent()));
			int yl = (int) (y0 + fm.getHeight() + 2);
			g2.drawLine((int) x0, yl, (int) (x0 + w), yl);

			// rodapes
			g2.setFont(letra_footer);
			fm = g2.getFontMetrics();
			int yr = (int) (y0 + h - RODAPE + 6);
			g2.drawLine((int) x0, yr, (int) (x0 + w), yr);
			float yt = yr + 3 + fm.getAscent();
			g2.drawString(texto(footer_medida), (float) x0, yt);
			String s = texto(footer_pag);
			g2.drawString(s, (float) (x0 + w - fm.stringWidth(s)), yt);
			g2.drawString(texto(footer_promotor), (float) x0, yt + fm.getHeight());
			if (getNumFolhas() > 1) {
				s = (pageIndex + 1) + "/" + getNumFolhas();
				g2.drawString(s, (float) (x0 + w - fm.stringWidth(s)), yt + fm.getHeight());
			}

			// conteudo
			double escala = escala(pf);
			int ya = cortes.get(pageIndex), yb = cortes.get(pageIndex + 1);
			g2.translate(x0 + margem_x, y0 + margem_y);
			g2.scale(escala, escala);
			g2.translate(0, -ya);
			g2.clipRect(0, ya, (int) Math.ceil((w - margem_x) / escala), yb - ya);
			((JComponent) page.getContentPane()).print(g2);
			g2.dispose();
		} finally {
			repor();
		}
		return Printable.PAGE_EXISTS;
	}

	private String texto(String s) {
		return s == null ? "" : s;
	}

	double escala(PageFormat pf) {
		int lw = largura > 0 ? largura : conteudo_w;
		return (pf.getImageableWidth() - margem_x) / Math.max(1, lw);
	}

	/** parte a altura do conteudo em folhas, sem cortar linhas de texto ou de tabelas */
	void calcular(PageFormat pf) {
		if (cortes != null && pf.getImageableWidth() == corte_w && pf.getImageableHeight() == corte_h)
			return;
		corte_w = pf.getImageableWidth();
		corte_h = pf.getImageableHeight();
		int folha = (int) ((corte_h - margem_y - RODAPE) / escala(pf));
		if (folha < 20)
			folha = 20;
		cortes = new Vector<Integer>();
		int y = 0;
		cortes.add(y);
		Container cp = page.getContentPane();
		while (y + folha < conteudo_h) {
			int c = y + folha;
			for (int k = 0; k < 20; k++) {
				int n = corte(cp, 0, c);
				if (n == c)
					break;
				c = n;
			}
			if (c <= y + folha / 3)
				c = y + folha;
			y = c;
			cortes.add(y);
		}
		cortes.add(Math.max(conteudo_h, y + 1));
	}

	/** sobe y para nao cortar nenhum componente de c (cuja origem esta em oy) */
	private int corte(Container c, int oy, int y) {
		int r = y;
		for (Component k : c.getComponents()) {
			if (!k.isVisible())
				continue;
			int top = oy + k.getY(), bot = top + k.getHeight();
			if (top >= y || bot <= y)
				continue;
			int n;
			if (k instanceof JTable) {
				JTable t = (JTable) k;
				int row = t.rowAtPoint(new Point(0, y - top));
				n = row < 0 ? top : top + t.getCellRect(row, 0, true).y;
			} else if (k instanceof JTextComponent) {
				int lh = k.getFontMetrics(k.getFont()).getHeight();
				int ins = ((JTextComponent) k).getInsets().top;
				n = y - top <= ins ? top : top + ins + ((y - top - ins) / lh) * lh;
			} else if (k instanceof JPanel || k instanceof JScrollPane || k instanceof JViewport) {
				n = corte((Container) k, top, y);
			} else {
				n = top;
			}
			if (n < r)
				r = n;
		}
		return r;
	}

	/** dispoe o conteudo para impressao: tabelas e textos por inteiro, sem o que nao se imprime */
	void preparar() {
		limites = new HashMap<Component, Rectangle>();
		posicoes = new HashMap<JViewport, Point>();
		escondidos = new Vector<Component>();
		scrolls = new Vector<JScrollPane>();

		// uma pagina que nao esta no ecra tambem tem de estar disposta
		dispor(page);

		Container cp = page.getContentPane();
		esconder(cp);
		if (dx_expand > 0)
			alargar(cp);
		int inc = crescer(cp);
		for (JScrollPane sp : scrolls) {
			JViewport vp = sp.getViewport();
			if (!posicoes.containsKey(vp))
				posicoes.put(vp, vp.getViewPosition());
			dispor(sp);
			vp.setViewPosition(new Point(0, 0));
		}

		Rectangle ext = new Rectangle();
		for (Component k : cp.getComponents())
			if (k.isVisible())
				ext = ext.union(k.getBounds());
		conteudo_w = ext.x + ext.width;
		conteudo_h = ext.y + ext.height + 5;
		guardar(cp);
		cp.setSize(Math.max(cp.getWidth(), conteudo_w), Math.max(cp.getHeight() + inc, conteudo_h));
	}

	void repor() {
		for (Component k : escondidos)
			k.setVisible(true);
		for (Component k : limites.keySet())
			k.setBounds(limites.get(k));
		for (JScrollPane sp : scrolls)
			dispor(sp);
		for (JViewport vp : posicoes.keySet())
			vp.setViewPosition(posicoes.get(vp));
		limites = null;
	}

	/** validate so dispoe componentes que estao numa janela; os outros sao dispostos aqui */
	private void dispor(Container c) {
		if (c.isDisplayable()) {
			c.validate();
			return;
		}
		// fora de uma janela a tabela ainda nao pos o cabecalho na sua scroll pane (JTable.addNotify)
		if (c instanceof JScrollPane && c.isVisible()) {
			JScrollPane sp = (JScrollPane) c;
			Component v = sp.getViewport().getView();
			if (v instanceof JTable && sp.getColumnHeader() == null && ((JTable) v).getTableHeader() != null)
				sp.setColumnHeaderView(((JTable) v).getTableHeader());
		}
		c.doLayout();
		for (Component k : c.getComponents())
			if (k instanceof Container)
				dispor((Container) k);
	}

	private void guardar(Component k) {
		if (!limites.containsKey(k))
			limites.put(k, k.getBounds());
	}

	/** as molduras "Frame_noprint" e os separadores (impressos pagina a pagina) ficam de fora */
	private void esconder(Container c) {
		for (Component k : c.getComponents()) {
			if (!k.isVisible())
				continue;
			if ("Frame_noprint".equals(k.getName()) || k instanceof JTabbedPane) {
				k.setVisible(false);
				escondidos.add(k);
			} else if (k instanceof JPanel) {
				esconder((Container) k);
			}
		}
	}

	/** mostra as colunas escondidas pelo scroll horizontal (dx_expand) */
	private void alargar(Container c) {
		for (Component k : c.getComponents()) {
			if (!k.isVisible())
				continue;
			if (k instanceof JScrollPane) {
				JScrollPane sp = (JScrollPane) k;
				Component v = sp.getViewport().getView();
				if (v != null && v.getWidth() > sp.getViewport().getWidth()) {
					posicoes.put(sp.getViewport(), sp.getViewport().getViewPosition());
					for (Component a = sp; a != page.getContentPane(); a = a.getParent()) {
						guardar(a);
						a.setSize(a.getWidth() + dx_expand, a.getHeight());
					}
					dispor(sp);
					scrolls.add(sp);
				}
			} else if (k instanceof JPanel) {
				alargar((Container) k);
			}
		}
	}

	/**
	 * Quanto cresce c para mostrar tudo; os filhos que crescem empurram para baixo os que estao por
	 * baixo deles.
	 */
	private int crescer(Component c) {
		if (!c.isVisible())
			return 0;
		if (c instanceof JScrollPane) {
			JScrollPane sp = (JScrollPane) c;
			Component v = sp.getViewport().getView();
			if (v == null)
				return 0;
			int inc = v.getPreferredSize().height - sp.getViewport().getHeight();
			return inc > 0 ? inc : 0;
		}
		if (!(c instanceof JPanel))
			return 0;
		Component[] ks = ((Container) c).getComponents();
		int n = ks.length;
		int[] inc = new int[n];
		boolean algum = false;
		for (int i = 0; i < n; i++) {
			inc[i] = crescer(ks[i]);
			if (inc[i] > 0)
				algum = true;
		}
		if (!algum)
			return 0;
		// deslocamento de cada filho: o maior dos que acabam acima dele
		Integer[] ordem = new Integer[n];
		for (int i = 0; i < n; i++)
			ordem[i] = i;
		Arrays.sort(ordem, (a, b) -> ks[a].getY() - ks[b].getY());
		int[] desl = new int[n];
		int total = 0;
		for (int a = 0; a < n; a++) {
			int i = ordem[a];
			for (int b = 0; b < a; b++) {
				int j = ordem[b];
				if (ks[j].isVisible() && ks[j].getY() + ks[j].getHeight() <= ks[i].getY() + 3)
					desl[i] = Math.max(desl[i], desl[j] + inc[j]);
			}
		}
		for (int i = 0; i < n; i++) {
			if (desl[i] == 0 && inc[i] == 0)
				continue;
			guardar(ks[i]);
			Rectangle r = ks[i].getBounds();
			ks[i].setBounds(r.x, r.y + desl[i], r.width, r.height + inc[i]);
			if (inc[i] > 0 && ks[i] instanceof JScrollPane && !scrolls.contains(ks[i]))
				scrolls.add((JScrollPane) ks[i]);
			total = Math.max(total, desl[i] + inc[i]);
		}
		return total;
	}
}
