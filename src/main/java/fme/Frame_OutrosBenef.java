/*
 * Builds an internal page frame with a title row and logo above a bordered panel that holds a
 * table in a scroll pane and three row buttons for add, insert and delete. Each button gets a
 * mouse listener built with this frame. The frame's click handlers send each action to
 * CBData.ListaOutrosBenef, which clear_page and validar_pg also use. tirar_titulo hides the title
 * row and moves the panel up into its space. Printing has the same two-step order: print_page
 * creates the handler, then print delegates to it.
 */
package fme;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_OutrosBenef extends javax.swing.JInternalFrame implements Pagina_Base {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Replaced by each print_page call and read by print; null until print_page first runs.
	 */
	CHPrint print_handler;

	private javax.swing.JPanel jContentPane = null;
	private JPanel jPanel_OutrosBenef = null;
	private JLabel jLabel_OutrosBenef = null;

	private JScrollPane jScrollPane_OutrosBenef=null;
	private JTable_Tip jTable_OutrosBenef = null;

	private JButton jButton_OutrosBenefAdd = null;
	private JButton jButton_OutrosBenefIns = null;
	private JButton jButton_OutrosBenefDel = null;
	
	/**
	 * Page key set by set_params, used for caption lookups in printing and validation.
	 */
	public String tag = "";

	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;
	
	/**
	 * This method initializes
	 * 
	 */
	public Frame_OutrosBenef() {
		super();
		initialize();
	}
	
	/**
	 * Moves a component up by offset pixels, keeping x, width and height; a negative offset moves
	 * it down. It works because the containers use null layouts, so bounds set here are kept.
	 */
	void up_component(Component component, int offset) {
		Rectangle r = component.getBounds();
		r.y-=offset;
		component.setBounds(r);
	}
	
	/**
	 * Hides both title widgets and lifts the panel by their 40-pixel band, taking its y from 50 to
	 * 10; each further call lifts it another 40, so a second call gives -30.
	 */
	public void tirar_titulo() {
		jLabel_P01.setVisible(false);
		jLabel_QREN.setVisible(false);
		up_component(jPanel_OutrosBenef,40);
	}
	
	public java.awt.Dimension getSize() {
		// Fixed reported size of 905 by 595, separate from the 1070 by 1500 set in initialize.
		return new java.awt.Dimension (905, 595);
	}

	public void set_params(String _tag, HashMap<String,String> params) {
		// Only the tag is kept; params is not read.
		tag = _tag;
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
			this.setSize(1070, 1500);
			this.setContentPane(getJContentPane());
	        this.setResizable(false);
	        this.setBorder(null);
	        // Null layout, so every child is placed by the bounds set in the getters.
	        this.getContentPane().setLayout(null);
	        this.setDebugGraphicsOptions(0);
	        this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}
	
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJContentPane() {
		// Built once; the constructor always runs this, so the title label and logo exist before
		// tirar_titulo can hide them.
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new java.awt.Rectangle(608, 5, 47, 40));
			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new java.awt.Rectangle(15, 10, 585, 30));
			jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
			jLabel_P01.setText("   ENTIDADES ASSOCIADAS");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			jContentPane.setSize(new java.awt.Dimension(700,1200));
			jContentPane.add(getJPanel_OutrosBenef(), null);
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_OutrosBenef
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_OutrosBenef() {
		if (jPanel_OutrosBenef == null) {
			jLabel_OutrosBenef = new JLabel();
			jLabel_OutrosBenef.setBounds(new java.awt.Rectangle(17,10,500,20));
			jLabel_OutrosBenef.setText("Outros Beneficiários");
			jLabel_OutrosBenef.setFont(fmeFrame.letra_bold);
			jButton_OutrosBenefAdd = new JButton(fmeFrame.novaLinha);
			jButton_OutrosBenefAdd.setBounds(new java.awt.Rectangle(541,16,26,20));
			jButton_OutrosBenefAdd.setBackground(new java.awt.Color(228, 228, 228));
			jButton_OutrosBenefAdd.setOpaque(false);
			jButton_OutrosBenefAdd.setToolTipText("Nova Linha");
			// Each row button gets its own listener object, built with this frame as its target.
			jButton_OutrosBenefAdd.addMouseListener(new Frame_IdProm_3_jButton_OutrosBenefAdd_mouseAdapter(this));
			jButton_OutrosBenefIns = new JButton(fmeFrame.inserirLinha);
			jButton_OutrosBenefIns.setBounds(new java.awt.Rectangle(571,16,26,20));
			jButton_OutrosBenefIns.setBackground(new java.awt.Color(228, 228, 228));
			jButton_OutrosBenefIns.setOpaque(false);
			jButton_OutrosBenefIns.setToolTipText("Inserir Linha");
			jButton_OutrosBenefIns.addMouseListener(new Frame_IdProm_3_jButton_OutrosBenefIns_mouseAdapter(this));
			jButton_OutrosBenefDel = new JButton(fmeFrame.apagarLinha);
			jButton_OutrosBenefDel.setBounds(new java.awt.Rectangle(601,16,26,20));
			jButton_OutrosBenefDel.setBackground(new java.awt.Color(228, 228, 228));
			jButton_OutrosBenefDel.setOpaque(false);
			jButton_OutrosBenefDel.setToolTipText("Apagar Linha");
			jButton_OutrosBenefDel.addMouseListener(new Frame_IdProm_3_jButton_OutrosBenefDel_mouseAdapter(this));
			jPanel_OutrosBenef = new JPanel();
			jPanel_OutrosBenef.setLayout(null);
			jPanel_OutrosBenef.setBounds(new java.awt.Rectangle(15, 50, 640, 290));
			jPanel_OutrosBenef.setBorder(BorderFactory.createEtchedBorder());
			jPanel_OutrosBenef.add(jLabel_OutrosBenef, null);
			jPanel_OutrosBenef.add(jButton_OutrosBenefAdd, null);
			jPanel_OutrosBenef.add(jButton_OutrosBenefIns, null);
			jPanel_OutrosBenef.add(jButton_OutrosBenefDel, null);
			// The scroll pane getter also creates the table, through getJTable_OutrosBenef.
			jPanel_OutrosBenef.add(getJScrollPane_OutrosBenef(), null);
		}
		return jPanel_OutrosBenef;
	}
	
	public JScrollPane getJScrollPane_OutrosBenef() {
		if(jScrollPane_OutrosBenef== null) {
			jScrollPane_OutrosBenef= new JScrollPane();
			jScrollPane_OutrosBenef.setBounds(new Rectangle(17,37,610,237));
			jScrollPane_OutrosBenef.setViewportView(getJTable_OutrosBenef());
			// Horizontal scrolling is off and the vertical bar always shows, so the table has to
			// fit the 610-pixel width and the bar's space is taken whether or not rows overflow.
			jScrollPane_OutrosBenef.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_OutrosBenef.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_OutrosBenef;
	}		
	
	public JTable_Tip getJTable_OutrosBenef() {
		if (jTable_OutrosBenef== null) {
			// Cached after the first call, so the scroll pane and callers of the public getter
			// share one table.
			jTable_OutrosBenef= new JTable_Tip(40);
			jTable_OutrosBenef.setName("Circuitos_Tabela");
		}
		return jTable_OutrosBenef;
	}
	
	void jButton_OutrosBenefAdd_mouseClicked(MouseEvent e) {
		// Row changes go to the shared list object; the table is not touched directly here.
		CBData.ListaOutrosBenef.on_add_row();
	}

	void jButton_OutrosBenefDel_mouseClicked(MouseEvent e) {
		CBData.ListaOutrosBenef.on_del_row();
	}

	void jButton_OutrosBenefIns_mouseClicked(MouseEvent e) {
		CBData.ListaOutrosBenef.on_ins_row();
	}

	// ----------------------------- Print ----------------------------------

	public void print_page(CHPrinter printer) {
			String caption = fmeFrame.Paginas.getCaption(tag);
			print_handler= new fme.CHPrint(this);
			print_handler.start(printer);
			// Target width is (int)(1.05*640) = 672, 5% over the panel's width.
			print_handler.scaleToWidth((int)(1.05* jPanel_OutrosBenef.getWidth()));
			print_handler.margem_x = 10;
			print_handler.margem_y = 50;
			
			// Header is the page title alone, with no tab suffix.
			print_handler.header = _lib.get_titulo(caption);
			print_handler.footer_medida = fmeFrame.title;
			print_handler.footer_pag = _lib.get_pagina(caption);
			print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
			print_handler.print_page();
	    }

		public int print(java.awt.Graphics g, java.awt.print.PageFormat pf, int pageIndex) {
			// Delegates to the handler created by print_page.
			return print_handler.print(g,pf,pageIndex);
		}

		public void clear_page() {
			// Clears the whole shared list, not one entry.
			CBData.ListaOutrosBenef.Clear();
		}

		public CHValid_Grp validar_pg() {
			CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(this.tag));

			// The list's validation result becomes a subgroup under this page's caption.
			grp.add_grp(CBData.ListaOutrosBenef.validar(null));

			return grp;
		}
}
