/*
 * Builds an internal page frame with a bordered panel that holds a heading label, a word-wrapped
 * text area in a scroll pane and a hidden text field. The page is tied to one entry of
 * CBData.TextoMercados.Lista_MercadoAlvo, chosen by tab_index. The constructor stores the index,
 * and initialize then builds the widgets through lazy getters that nest content pane, panel,
 * scroll pane and text area. Printing, clearing and validating all read or change the list entry
 * at tab_index. print must follow print_page, because print_page creates the print handler that
 * print uses.
 */
package fme;

import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Frame_MercadoAlvo extends javax.swing.JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	 /**
	  * Replaced by each print_page call and read by print, so it stays null until print_page first
	  * runs.
	  */
	 CHPrint print_handler;

	private javax.swing.JPanel jContentPane = null;


	private javax.swing.JPanel jPanel_CaracMAlvo = null;
	private JLabel jLabel_CaracMAlvo = null;
	private JScrollPane jScrollPane_CaracMAlvo = null;
	private JTextArea jTextArea_CaracMAlvo = null;

	private JTextField jTextField_MercadoAlvo = null;

	/**
	 * Page key set by set_params, used to look up the caption when printing and validating.
	 */
	public String tag = "";
	/**
	 * Index into Lista_MercadoAlvo, with -1 when none is given; clear_page and validar_pg pass it
	 * straight to elementAt, so they need a value from 0 to size-1.
	 */
	public int tab_index = -1;

	/**
	 * This method initializes
	 *
	 */
	public Frame_MercadoAlvo(int _tab_index) {
		super();
		tab_index = _tab_index;
		initialize();
	}

	@Override
	public Dimension getSize() {
		// Reports a fixed 660 by 313 regardless of the 670 by 1500 set in initialize, so code
		// asking for the page size gets this value, not the frame's bounds.
		return new Dimension(660, 313);
	}

	@Override
	public void set_params(String _tag, HashMap<String, String> params) {
		// Only the tag is kept; params is not read.
		tag = _tag;
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		this.setSize(670, 1500);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With a null layout every child sits at the absolute bounds given in its getter.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,
				Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJContentPane() {
		// Built only once; this first call also builds the whole child tree through
		// getJPanel_CaracMAlvo.
		if (jContentPane == null) {
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			jContentPane.setSize(new java.awt.Dimension(700,1200));
			jContentPane.add(getJPanel_CaracMAlvo(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_CaracMAlvo
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_CaracMAlvo() {
		if (jPanel_CaracMAlvo == null) {

			jLabel_CaracMAlvo = new JLabel();
			jLabel_CaracMAlvo.setBounds(new java.awt.Rectangle(17, 10, 593, 26));
			jLabel_CaracMAlvo
					.setText("<html><strong>Caracterização dos mercados alvo</strong> "
							+ "(caracterizar de forma sintética, a estrutura e dinâmica dos mercados e dos consumidores-alvo, "
							+ "nomeadamente, canais de distribuição, hábitos e tendências de consumo, outros relevantes)</html>");
			jLabel_CaracMAlvo.setFont(fmeFrame.letra);
				
			jPanel_CaracMAlvo = new JPanel();
			jPanel_CaracMAlvo.setLayout(null);
			jPanel_CaracMAlvo.setName("CaracMAlvo_texto");
			jPanel_CaracMAlvo.setBounds(new java.awt.Rectangle(15, 15, 640, 358));
			jPanel_CaracMAlvo.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CaracMAlvo.add(jLabel_CaracMAlvo, null);
			jPanel_CaracMAlvo.add(getJScrollPane_CaracMAlvo(), null);
			
			// Added hidden, so it takes no room on screen but is reachable through its public
			// getter.
			jPanel_CaracMAlvo.add(getJTextField_MercadoAlvo(),null);
			

		}
		return jPanel_CaracMAlvo;
	}

	private JScrollPane getJScrollPane_CaracMAlvo() {
		if (jScrollPane_CaracMAlvo == null) {
			jScrollPane_CaracMAlvo = new JScrollPane();
			jScrollPane_CaracMAlvo.setBounds(new java.awt.Rectangle(17, 39, 606,
					308));
			jScrollPane_CaracMAlvo.setPreferredSize(new Dimension(250,250));
			jScrollPane_CaracMAlvo
					.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_CaracMAlvo.setBorder(fmeFrame.linha);
			// Calling the getter here creates the text area, so later calls to the public getter
			// return this same instance.
			jScrollPane_CaracMAlvo.setViewportView(getJTextArea_CaracMAlvo());
		}
		return jScrollPane_CaracMAlvo;
	}
	
	public JTextArea getJTextArea_CaracMAlvo() {
		if (jTextArea_CaracMAlvo == null) {
			jTextArea_CaracMAlvo = new JTextArea();
			jTextArea_CaracMAlvo.setLineWrap(true);
			jTextArea_CaracMAlvo.setWrapStyleWord(true);
			jTextArea_CaracMAlvo
			.setMargin(new java.awt.Insets(5, 5, 5, 5));
		}
		return jTextArea_CaracMAlvo;
	}
	
	public JTextField getJTextField_MercadoAlvo() {
		if (jTextField_MercadoAlvo == null) {
			jTextField_MercadoAlvo = new JTextField();
			jTextField_MercadoAlvo.setVisible(false);
		}
		return jTextField_MercadoAlvo;
	}
	
	// ----------------------------- Print ----------------------------------

		public String n_tab = "";

		public void print_page(CHPrinter printer) {
			String caption = fmeFrame.Paginas.getCaption(tag);
			// A fresh handler per call replaces the previous one, and print uses whichever was
			// built last.
			print_handler = new fme.CHPrint(this);
			print_handler.start(printer);
			print_handler
					.scaleToWidth((int) (1.05 * jPanel_CaracMAlvo.getWidth()));
			print_handler.margem_x = 10;
			print_handler.margem_y = 50;

			String tab_name = n_tab;
			// The market name replaces n_tab only for an in-range index; e.g. tab_index 2 with 3
			// entries uses entry 2's mercado, while -1 keeps n_tab.
			if (tab_index >= 0 && tab_index
					< CBData.TextoMercados.Lista_MercadoAlvo.size()) {
				tab_name = CBData.TextoMercados.Lista_MercadoAlvo
						.get(tab_index).mercado;
			}

			// The suffix depends on n_tab being non-empty, not on tab_name, so with n_tab empty
			// the header is only the title even when a market name was found.
			print_handler.header = _lib.get_titulo(caption)
					+ (n_tab.length() > 0 ? " - Mercado " + tab_name : "");
			print_handler.footer_medida = fmeFrame.title;
			print_handler.footer_pag = _lib.get_pagina(caption);
			print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
			print_handler.print_page();
		}

		public int print(java.awt.Graphics g, java.awt.print.PageFormat pf,
				int pageIndex) {
			// Delegates to the handler created by print_page.
			return print_handler.print(g, pf, pageIndex);
		}

		public void clear_page() {
			// Clears the data entry for this tab only; the widgets on the page are not touched
			// here.
			CBData.TextoMercados.Lista_MercadoAlvo.elementAt(tab_index)
					.Clear();
		}

		public CHValid_Grp validar_pg() {
			CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas
					.getCaption(this.tag));

			// The entry's own validation result becomes a subgroup under this page's caption.
			grp.add_grp(CBData.TextoMercados.Lista_MercadoAlvo
					.elementAt(tab_index).validar(null));

			return grp;
		}


}  //  @jve:decl-index=0:visual-constraint="18,11"
