/*
 * Holds one Frame_IdProm_6 per associated entity, each in its own tab. nova_pagina builds a page
 * without a title, inserts it at a tab index and returns it; remove_pagina drops a tab. Printing,
 * clearing and validation cover every entry of CBData.ListaOutrosBenef, unless fmeFrame.contexto
 * is "toolbar", in which case they cover only the selected tab. A tab change is reported to
 * ListaOutrosBenef.on_row. on_resize sizes the tabbed pane and then passes the size on to each
 * entity's page.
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

public class Frame_IdProm_6_N extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	
	CHPrint print_handler;	

	private JPanel jContentPane = null;
	String tag = "";
	public JTabbedPane jTabbedPane = null;
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;
	private int lastWidth = -1;
	private int lastHeight = -1;

	/**
	 * This is the default constructor
	 */
	public Frame_IdProm_6_N() {
		super();
		initialize();
	}

	/**
	 * Always 8 by 8, so the first bounds the tabbed pane gets are 18 wide and -42 high, until
	 * on_resize sets the real size.
	 */
	public Dimension getSize() {
		return new Dimension(8, 8);
	}

	@Override
	public void set_params(String _tag, HashMap<String, String> params) {
		tag = _tag;
	}

	private void initialize() {
		setSize(getSize());
		setContentPane(getJContentPane());
		setResizable(false);
		setBorder(null);
		getContentPane().setLayout(null);
		setDebugGraphicsOptions(0);
		setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(608, 5, 47, 40));
			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new Rectangle(15, 10, 585, 30));
			jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
			jLabel_P01.setText("   ENTIDADES ASSOCIADAS - Caracterização do Beneficiário");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			// The tabbed pane is built here during construction, so nova_pagina and remove_pagina
			// can use the jTabbedPane field directly.
			jContentPane.add(getJTabbedPane(), null);
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
		}
		return jContentPane;
	}

	public void print_page(CHPrinter hp) {
		if (!fmeFrame.contexto.equals("toolbar")) {
			// Tab i is expected to hold entity i. getComponentAt(i) returns the tab's panel, and
			// the point (100, 100) inside it falls within the page that nova_pagina placed at 0,0
			// with a size of 2800.
			for (int i = 0; i < CBData.ListaOutrosBenef.dados.size(); i++) {
				Component p = getJTabbedPane().getComponentAt(i);
				p = p.getComponentAt(100, 100);
				Frame_IdProm_6 frame = (Frame_IdProm_6) p;

				frame.tag = tag;
				// Each page prints with this page's tag and a number counted from one, so the
				// first header ends in " - Entidade 1".
				frame.n_tab = String.valueOf(i + 1);
				frame.print_page(hp);
			}
		} else {
			int i = getJTabbedPane().getSelectedIndex();
			Component p = getJTabbedPane().getComponentAt(i);
			p = p.getComponentAt(100, 100);
			Frame_IdProm_6 frame = (Frame_IdProm_6) p;

			frame.tag = tag;
			frame.n_tab = String.valueOf(i + 1);
			frame.print_page(hp);
		}
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		if (!fmeFrame.contexto.equals("toolbar")) {
			for (int i = 0; i < CBData.ListaOutrosBenef.dados.size(); i++)
				CBData.ListaOutrosBenef.Lista_Mercados.elementAt(i).Clear();
		} else {
			int i = getJTabbedPane().getSelectedIndex();
			CBData.ListaOutrosBenef.Lista_Mercados.elementAt(i).Clear();

			// After the clear, the entity's current nif and nome are written back through
			// on_update.
			String nif = CBData.ListaOutrosBenef.getColValue("nif", i);
			CBData.ListaOutrosBenef.on_update("nif", i, nif);
			String nome = CBData.ListaOutrosBenef.getColValue("nome", i);
			CBData.ListaOutrosBenef.on_update("nome", i, nome);

		}

	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		if (!fmeFrame.contexto.equals("toolbar"))
			for (int i = 0; i < CBData.ListaOutrosBenef.dados.size(); i++) {
				// For i = 1 the suffix reads " - entidade nº 2".
				String cp = " - entidade nº " + (i + 1);
				grp.add_grp(CBData.ListaOutrosBenef.Lista_Mercados.elementAt(i).validar(null, cp));
			}
		else {
			int i = getJTabbedPane().getSelectedIndex();
			String cp = " - entidade nº " + (i + 1);
			grp.add_grp(CBData.ListaOutrosBenef.Lista_Mercados.elementAt(i).validar(null, cp));
		}

		return grp;
	}

	public JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			jTabbedPane.setBounds(new Rectangle(0, 50, getSize().width + 10, getSize().height - 50));
			jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
			jTabbedPane.setFont(fmeFrame.letra);
			jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
			jTabbedPane.addChangeListener(new ChangeListener() {
				// This method is called whenever the selected tab changes
				public void stateChanged(ChangeEvent evt) {
					JTabbedPane pane = (JTabbedPane) evt.getSource();
					// Get current tab
					int sel = pane.getSelectedIndex();
					try {
						// Any exception from on_row is discarded, so the tab change itself still
						// goes ahead.
						CBData.ListaOutrosBenef.on_row(sel);
					} catch (Exception e) {
					}
				}
			});
		}
		return jTabbedPane;
	}

	public Frame_IdProm_6 nova_pagina(String titulo, int n) {

		// Novo Frame
		Frame_IdProm_6 pg = new Frame_IdProm_6();
		Dimension d = pg.getSize();
		pg.setPreferredSize(d);
		// The frame's title bar is removed through BasicInternalFrameUI, which needs the frame's
		// UI to be of that type. tirar_titulo then lifts the content by 40 pixels.
		pg.setBounds(new Rectangle(0, 0, 2800, 2800));
		((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
		pg.setVisible(true);
		pg.tirar_titulo();
		// n is stored here as given, while print_page later sets n_tab to the tab index plus one.
		pg.n_tab = String.valueOf(n);

		// Novo Tab
		JPanel jp = new JPanel();// dentro do tab
		jp.setLayout(null);
		jp.setBounds(new Rectangle(0, 0, 680, 1400));
		jp.add(pg, null);
		jp.setBorder(BorderFactory.createEmptyBorder());
		// Inserting at n moves the tabs from n onward up by one index.
		jTabbedPane.insertTab(titulo, null, jp, null, n);
		jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		return pg;
	}

	/**
	 * Removes only the tab; the entity data in CBData is left alone.
	 */
	public void remove_pagina(int n) {
		jTabbedPane.removeTabAt(n);
	}


	public void on_resize(int n, int width, int height) {
		// Returns when the list is missing or n has no entry; an entry with no page is skipped.
		if (CBData.ListaOutrosBenef == null || CBData.ListaOutrosBenef.Lista_Mercados == null || n >= CBData.ListaOutrosBenef.Lista_Mercados.size())
			return;
		Frame_IdProm_6 pag = CBData.ListaOutrosBenef.Lista_Mercados.get(n).pag;
		if (pag != null)
			pag.on_resize(width - 4, height - 34);

	}
	public void on_resize(int width, int height) {
		if (width == lastWidth && height == lastHeight)
			return;
		if (jTabbedPane == null)
			return;

		// For 1000 by 700 the tabbed pane becomes 997 by 647, and each page receives 996 by 666,
		// which gives its panel 966 by 586.
		int newWidth = Math.max(500, width - 3);
		int newHeight = Math.max(250, height - 53);
		jTabbedPane.setSize(newWidth, newHeight);
		
		for (int n = 0; n < jTabbedPane.getTabCount(); n++)
			on_resize(n, width, height);
		
		lastHeight = height;
		lastWidth = width;
		revalidate();
		repaint();

	}
}
