/*
 * Lays out one fixed-size page with two sections: a results table with Excel, add, insert and
 * delete buttons, and a word-wrapped methodology text area. Every container uses a null layout, so
 * each position comes from absolute bounds. The row buttons change the shared CBData.Resultados
 * data rather than the table. clear_page and validar_pg work on CBData.Resultados and
 * CBData.Metodo. print_page must run before print, because it creates the CHPrint handler that
 * print then uses.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_Proj_2 extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;

	/**
	 * Created anew by each print_page call and read by print, so print depends on print_page
	 * having run first on this frame; until then it is null.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;

	private JPanel jPanel_Resultados = null;
	private JLabel jLabel_Resultados = null;
	private JScrollPane jScrollPane_Resultados = null;
	private JTable_Tip jTable_Resultados = null;
	private JButton jButton_ResultadosAdd = null;
	private JButton jButton_ResultadosIns = null;
	private JButton jButton_ResultadosDel = null;

	private JPanel jPanel_Metodologia = null;
	private JLabel jLabel_Metodologia = null;
	private JScrollPane jScrollPane_Metodologia = null;
	private JTextArea jTextArea_Metodologia = null;

	/**
	 * Key set through set_params. It is used to look up this page's caption in fmeFrame.Paginas
	 * for the print header, the footer and the validation group. It stays empty until set_params
	 * runs.
	 */
	public String tag = "";
	private JLabel jLabel_Frame = null;
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;

	public Frame_Proj_2() {
		super();
		initialize();
	}

	/**
	 * Shifts a component up by n pixels by editing its bounds, which holds only because the
	 * containers use null layouts and never recompute positions.
	 */
	void up_component(Component c, int n) {
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}

	/**
	 * Hides the heading and the logo, then raises only the results panel by 40 pixels, e.g. from
	 * y=50 to y=10. The methodology panel and the etched frame label keep their positions.
	 */
	public void tirar_titulo() {
		jLabel_P01.setVisible(false);
		jLabel_QREN.setVisible(false);
		up_component(jPanel_Resultados, 40);
	}

	/**
	 * Returns a fixed 905x581 whatever setSize stored (initialize sets 1070x1500), so anything
	 * sizing this page through getSize sees this value.
	 */
	public java.awt.Dimension getSize() {
		return new java.awt.Dimension(905, 581);
	}

	/**
	 * Only the tag is kept; params is not read.
	 */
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

	/**
	 * Builds the page once; later calls return the same panel. The etched label spans y=50 to 571,
	 * enclosing both the results panel (y 50 to 335) and the methodology panel (y 336 to 556).
	 */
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
			jLabel_Frame = new JLabel();
			jLabel_Frame.setBounds(new java.awt.Rectangle(15, 50, 880, 521));
			jLabel_Frame.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jLabel_Frame.setName("Frame_noprint");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			jContentPane.setSize(new java.awt.Dimension(700, 1200));
			jContentPane.add(jLabel_Frame, null);
			jContentPane.add(getJPanel_Resultados(), null);
			jContentPane.add(getJPanel_Metodologia(), null);
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);

		}
		return jContentPane;
	}

	/**
	 * Builds the results section once. The panel is assigned before getJScrollPane_Resultados is
	 * called at the end, because building the table attaches its Excel button to this panel.
	 * Calling it earlier would hand null to addExcelButton.
	 */
	private JPanel getJPanel_Resultados() {
		if (jPanel_Resultados == null) {
			jLabel_Resultados = new JLabel();
			jLabel_Resultados.setBounds(new java.awt.Rectangle(17, 10, 500, 41));
			jLabel_Resultados
					.setText("<html><strong>Resultados esperados por mercado</strong> "
							+ "(concretizar os objetivos comerciais por mercado, em termos de preço "
							+ "médio, valor e volume das vendas a atingir, diferenciando por tipo de "
							+ "produto se necessário)</html>");
			jLabel_Resultados.setFont(fmeFrame.letra);
			// The Excel, add, insert and delete buttons share y=33 at x=506, 536, 566 and 596.
			// Each is 26 pixels wide, spaced 30 pixels apart.
			jButton_ResultadosAdd = new JButton(fmeFrame.novaLinha);
			jButton_ResultadosAdd.setBounds(new java.awt.Rectangle(536, 33, 26, 20));
			jButton_ResultadosAdd.setBackground(new Color(228, 228, 228));
			jButton_ResultadosAdd.setOpaque(false);
			jButton_ResultadosAdd.setToolTipText("Nova Linha");
			jButton_ResultadosAdd.addMouseListener(new Frame_IdProm_3_jButton_ResultadosAdd_mouseAdapter(this));
			jButton_ResultadosIns = new JButton(fmeFrame.inserirLinha);
			jButton_ResultadosIns.setBounds(new java.awt.Rectangle(566, 33, 26, 20));
			jButton_ResultadosIns.setBackground(new Color(228, 228, 228));
			jButton_ResultadosIns.setOpaque(false);
			jButton_ResultadosIns.setToolTipText("Inserir Linha");
			jButton_ResultadosIns.addMouseListener(new Frame_IdProm_3_jButton_ResultadosIns_mouseAdapter(this));
			jButton_ResultadosDel = new JButton(fmeFrame.apagarLinha);
			jButton_ResultadosDel.setBounds(new java.awt.Rectangle(596, 33, 26, 20));
			jButton_ResultadosDel.setBackground(new Color(228, 228, 228));
			jButton_ResultadosDel.setOpaque(false);
			jButton_ResultadosDel.setToolTipText("Apagar Linha");
			jButton_ResultadosDel.addMouseListener(new Frame_IdProm_3_jButton_ResultadosDel_mouseAdapter(this));
			jPanel_Resultados = new JPanel();
			jPanel_Resultados.setLayout(null);
			jPanel_Resultados.setBounds(new java.awt.Rectangle(15, 50, 880, 285));
			jPanel_Resultados.add(jLabel_Resultados, null);
			jPanel_Resultados.add(jButton_ResultadosAdd, null);
			jPanel_Resultados.add(jButton_ResultadosIns, null);
			jPanel_Resultados.add(jButton_ResultadosDel, null);
			jPanel_Resultados.add(getJScrollPane_Resultados(), null);
		}
		return jPanel_Resultados;
	}

	public JScrollPane getJScrollPane_Resultados() {
		if (jScrollPane_Resultados == null) {
			jScrollPane_Resultados = new JScrollPane();
			// Without a horizontal bar and with the vertical bar always shown, the viewport width
			// stays fixed as rows come and go.
			jScrollPane_Resultados.setBounds(new java.awt.Rectangle(17, 54, 851, 223));
			jScrollPane_Resultados.setViewportView(getJTable_Resultados());
			jScrollPane_Resultados.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Resultados.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_Resultados;
	}

	public JTable_Tip getJTable_Resultados() {
		if (jTable_Resultados == null) {
			// Created on first request; jPanel_Resultados is read here, so it must already exist
			// (see getJPanel_Resultados).
			jTable_Resultados = new JTable_Tip(40);
			jTable_Resultados.setName("Circuitos_Tabela");
			jTable_Resultados.addExcelButton(jPanel_Resultados, 506, 33);
		}
		return jTable_Resultados;
	}

	// -------------------------------------------------------------------------------------------------
	// Eventos dos botoes da tabela de resultados
	// -------------------------------------------------------------------------------------------------
	void jButton_ResultadosAdd_mouseClicked(MouseEvent e) {
		// Row edits go to the shared CBData.Resultados data, not to the table directly; the other
		// two handlers follow the same pattern.
		CBData.Resultados.on_add_row();
	}

	void jButton_ResultadosDel_mouseClicked(MouseEvent e) {
		CBData.Resultados.on_del_row();
	}

	void jButton_ResultadosIns_mouseClicked(MouseEvent e) {
		CBData.Resultados.on_ins_row();
	}

	// -------------------------------------------------------------------------------------------------
	// Painel Metodologia
	// -------------------------------------------------------------------------------------------------
	private JPanel getJPanel_Metodologia() {
		if (jPanel_Metodologia == null) {
			jLabel_Metodologia = new JLabel();
			jLabel_Metodologia.setBounds(new Rectangle(17, 10, 593, 26));
			jLabel_Metodologia
					.setText("<html><strong>Metodologia utilizada para monitorização de resultados</strong> "
							+ "(indicar parâmetros avaliados, periodicidade de avaliação dos resultados, outros relevantes)</html>");
			jLabel_Metodologia.setFont(fmeFrame.letra);
			jPanel_Metodologia = new JPanel();
			jPanel_Metodologia.setLayout(null);
			jPanel_Metodologia.setName("Metodologia_texto");
			jPanel_Metodologia.setBounds(new Rectangle(17, 336, 636, 220));
			jPanel_Metodologia.add(jLabel_Metodologia, null);
			jPanel_Metodologia.add(getJScrollPane_Metodologia(), null);
		}
		return jPanel_Metodologia;
	}

	private JScrollPane getJScrollPane_Metodologia() {
		if (jScrollPane_Metodologia == null) {
			jScrollPane_Metodologia = new JScrollPane();
			jScrollPane_Metodologia.setBounds(new Rectangle(17, 39, 606, 180));
			jScrollPane_Metodologia.setPreferredSize(new java.awt.Dimension(250, 250));
			jScrollPane_Metodologia.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Metodologia.setBorder(fmeFrame.linha);
			jScrollPane_Metodologia.setViewportView(getJTextArea_Metodologia());
		}
		return jScrollPane_Metodologia;
	}

	public JTextArea getJTextArea_Metodologia() {
		if (jTextArea_Metodologia == null) {
			jTextArea_Metodologia = new JTextArea();
			jTextArea_Metodologia.setLineWrap(true);
			jTextArea_Metodologia.setWrapStyleWord(true);
			jTextArea_Metodologia.setMargin(new java.awt.Insets(5, 5, 5, 5));
		}
		return jTextArea_Metodologia;
	}

	/**
	 * Replaces print_handler with a new CHPrint for this frame, configures it, then prints. Output
	 * is scaled to 1.05 times the results panel width, e.g. 1.05 × 880 = 924 pixels. The caption
	 * looked up by tag feeds both the header title and the page footer.
	 */
	public void print_page(CHPrinter hp) {

		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start(hp);
		print_handler.scaleToWidth((int) (1.05 * jPanel_Resultados.getWidth()));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();

	}

	/**
	 * Delegates to the handler built by the most recent print_page call.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Clears the results and methodology data held in CBData.
	 */
	public void clear_page() {
		CBData.Resultados.Clear();
		CBData.Metodo.Clear();
	}

	/**
	 * Gathers the validation groups of the results data and then the methodology data under this
	 * page's caption.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.Resultados.validar(null));
		grp.add_grp(CBData.Metodo.validar(null));
		return grp;
	}

}
