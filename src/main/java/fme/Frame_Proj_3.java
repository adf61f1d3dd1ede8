/*
 * Shows one Frame_MercadoAlvo per target market as tabs, and presents them as a single page for
 * printing, clearing and validation. nova_pagina builds each market frame and inserts it at tab n.
 * In the "toolbar" context of fmeFrame.contexto, print_page, clear_page and validar_pg handle only
 * the selected tab; otherwise they cover every entry of CBData.TextoMercados.Lista_MercadoAlvo.
 * Tab i and list entry i are treated as the same market, so the tabs must follow list order and
 * number at least as many as the list.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class Frame_Proj_3 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	CHPrint print_handler;

	private JPanel jContentPane = null;

	public String tag = "";
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;
	public JTabbedPane jTabbedPane = null;

	public Frame_Proj_3() {
		super();
		initialize();
	}

	void up_component(Component c, int n) {
		java.awt.Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}

	/**
	 * Hides the heading and the logo, then raises the tabbed pane by 40 pixels, from y=50 to y=10.
	 */
	public void tirar_titulo() {
		jLabel_P01.setVisible(false);
		jLabel_QREN.setVisible(false);
		up_component(jTabbedPane, 40);
	}

	/**
	 * Fixed 660x458 regardless of setSize; getJTabbedPane derives the tab area from it.
	 */
	public java.awt.Dimension getSize() {
		return new java.awt.Dimension(660, 458);
	}

	public void set_params(String _tag, HashMap<String, String> params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(1070, 1500);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,
				Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(608, 5, 47, 40));
			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new Rectangle(15, 10, 585, 30));
			jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
			jLabel_P01.setText("   DESCRIÇÃO DO PROJETO");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			jContentPane.setSize(new java.awt.Dimension(700, 1200));
			jContentPane.add(getJTabbedPane(), null);
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
		}
		return jContentPane;
	}

	public JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			// With getSize fixed at 660x458, the pane gets bounds (0, 50, 670, 408), filling the
			// page below the 50-pixel heading.
			jTabbedPane.setBounds(new java.awt.Rectangle(0, 50,
					getSize().width + 10, getSize().height - 50));
			jTabbedPane.setBorder(null);
			jTabbedPane.setFont(fmeFrame.letra);
			jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
			jTabbedPane.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent evt) {
				}
			});
		}
		return jTabbedPane;
	}

	/**
	 * Wraps a new Frame_MercadoAlvo(n) in a null-layout panel, inserts it as tab n titled s, and
	 * returns the frame. Removing the north pane strips the internal frame's title bar. Placing
	 * the frame at (0,0) keeps point (100,100) inside it, which print_page depends on.
	 */
	public Frame_MercadoAlvo nova_pagina(String s, int n) {
		Frame_MercadoAlvo pg = new Frame_MercadoAlvo(n);
		Dimension d = pg.getSize();
		pg.setPreferredSize(d);
		pg.setBounds(new Rectangle(0, 0, 1000, 2400));
		((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
		pg.setVisible(true);
		final JPanel jp = new JPanel();
		jp.setLayout(null); 
		jp.setBounds(new java.awt.Rectangle(0, 0, 680, 2400));
		jp.add(pg, null);
		jp.setBorder(BorderFactory.createEmptyBorder()); 
		jTabbedPane.insertTab(s, null, jp, null, n);
		jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		return pg;
	}

	public void print_page(CHPrinter hp) {
		
		if (!fmeFrame.contexto.equals("toolbar")) {
			for (int i = 0; i < CBData.TextoMercados.Lista_MercadoAlvo.size(); i++) { 
				// Tab i holds the wrapper panel. The component at (100,100) inside it is the
				// market frame, hence the cast.
				Component p = getJTabbedPane().getComponentAt(i);
				p = p.getComponentAt(100, 100);
				Frame_MercadoAlvo frame = (Frame_MercadoAlvo) p;
				frame.tag = tag;
				// Tabs are numbered from 1 for printing, e.g. index 0 prints as "1".
				frame.n_tab = "" + (i + 1);
				frame.print_page(hp);
			}
			return;
		}
		// In the toolbar context only the selected tab prints. Index -1 means none is selected,
		// and then nothing prints.
		int i = getJTabbedPane().getSelectedIndex();
		if (i != -1) {
			Component p = getJTabbedPane().getComponentAt(i);
			p = p.getComponentAt(100, 100);
			Frame_MercadoAlvo frame = (Frame_MercadoAlvo) p;
			frame.tag = tag;
			frame.n_tab = "" + (i + 1);
			frame.print_page(hp);
		}
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Clears every market's data, or in the toolbar context only the entry at the selected tab
	 * index.
	 */
	public void clear_page() {
		if (!fmeFrame.contexto.equals("toolbar")) {
			for (int i = 0; i < CBData.TextoMercados.Lista_MercadoAlvo.size(); i++) { 
				CBData.TextoMercados.Lista_MercadoAlvo.elementAt(i).Clear();
			}
			return;
		}
		int i = getJTabbedPane().getSelectedIndex();
		if (i != -1)
			CBData.TextoMercados.Lista_MercadoAlvo.elementAt(i).Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		if (!fmeFrame.contexto.equals("toolbar")) {
			for (int i = 0; i < CBData.TextoMercados.Lista_MercadoAlvo.size(); i++) {
				grp.add_grp(CBData.TextoMercados.Lista_MercadoAlvo.elementAt(i).validar(
						null));
			}
			return grp;
		}
		int i = getJTabbedPane().getSelectedIndex();
		if (i != -1)
			grp.add_grp(CBData.TextoMercados.Lista_MercadoAlvo.elementAt(i).validar(null));
		return grp;
	}

}
