/*
 * Builds a fixed-layout Swing internal-frame page listing six commitment declarations, each with a
 * "Sim" checkbox, plus a free-text observations box. The fifth declaration also has a disabled
 * "Não Aplic." checkbox. Components are built lazily: initialize calls getJContentPane, which
 * pulls in the declarations panel and the observations panel, and their getters create the
 * checkboxes, scroll pane and text area on first call and return the same instances afterwards.
 * Through Pagina_Base, set_params stores the tag that names the page for printing and validation.
 * print_page must run before print, since only print_page creates the CHPrint handler that print
 * delegates to; clearing and validation both go to CBData.Decl.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The overridden methods set_params, print_page, print, clear_page and validar_pg are how the
 * surrounding page framework drives this page; everything else is layout.
 */
public class Frame_Decl extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Replaced by a new CHPrint on every print_page call and stays null until the first one, so
	 * print depends on print_page having run.
	 */
	CHPrint print_handler;
	
	private JPanel jContentPane = null;
	private JLabel jLabel_P16 = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Declaracoes = null;
	private JPanel jPanel_Obs = null;
	
	
	private JLabel jLabel_Obs = null;

	private JScrollPane jScrollPane_Obs = null;
	private JTextArea jTextArea_Obs = null;
	
	private JLabel jLabel_Sim = null;
	private JLabel jLabel_NaoAplic = null;
	private JLabel jLabel_Sim_l = null;
	private JLabel jLabel_Sim_l2 = null;

	private JLabel jLabel_NaoAplic_l = null;
	private JLabel jLabel_Decl_1 = null;
	private JLabel jLabel_Decl_1_1 = null;
	private JLabel jLabel_Decl_1_1_l = null;
	private JCheckBox jCheckBox_Decl_1_1_Sim = null;
	private JLabel jLabel_Decl_2 = null;
	private JLabel jLabel_Decl_2_1 = null;
	private JLabel jLabel_Decl_2_1_l = null;
	private JCheckBox jCheckBox_Decl_2_1_Sim = null;
	
	
	private JLabel jLabel_Decl_3 = null;
	private JLabel jLabel_Decl_3_1 = null;
	private JLabel jLabel_Decl_3_1_l = null;
	/**
	 * Unlike the other checkbox fields this one is public, so code outside the class can reach it
	 * directly as well as through getJCheckBox_Decl_3_1_Sim.
	 */
	public JCheckBox jCheckBox_Decl_3_1_Sim = null;
	private JLabel jLabel_Decl_4 = null;
	private JLabel jLabel_Decl_4_1 = null;
	private JLabel jLabel_Decl_4_1_l = null;
	private JCheckBox jCheckBox_Decl_4_1_Sim = null;
	private JLabel jLabel_Decl_5 = null;
	private JLabel jLabel_Decl_5_1 = null;
	private JLabel jLabel_Decl_5_1_l = null;
	private JCheckBox jCheckBox_Decl_5_1_Sim = null;
	private JCheckBox jCheckBox_Decl_5_1_NaoApl = null;
	
	
	private JLabel jLabel_Decl_6 = null;
	private JLabel jLabel_Decl_6_1 = null;
	private JLabel jLabel_Decl_6_1_l = null;
	private JCheckBox jCheckBox_Decl_6_1_Sim = null;
	/**
	 * Starts empty and is set only by set_params; it is the key passed to
	 * fmeFrame.Paginas.getCaption for both the print header and the validation group title.
	 */
	String tag = "";

	/**
	 * This is the default constructor
	 */
	public Frame_Decl() {
		super();
		initialize();
	}
	
	/**
	 * Callers of getSize() get this constant rather than the 670x1500 set in initialize; getWidth,
	 * getHeight and getBounds are not overridden and still report the real bounds.
	 */
	public Dimension getSize(){
		return new Dimension(630, 722);
		
	}
	
	/**
	 * Moves a component up by n pixels (down if n is negative) keeping x, width and height; with
	 * null layouts bounds are absolute, so e.g. y 510 with n 10 becomes 500 and stays there.
	 */
	void up_component(Component c, int n){
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}
	
	@Override
	public void set_params(String _tag, HashMap<String, String> params){
		tag = _tag;
	}	

	private void initialize() {
		// The frame is sized well past its content, which ends at y 710 where the observations
		// panel stops.
		this.setSize(670, 1500);
		this.setContentPane(getJContentPane());
		
		this.setResizable(false);
		this.setBorder(null);
		// Every child is placed with setBounds, so all coordinates below are absolute pixels and
		// nothing reflows if text or fonts change size.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * Built once: the etched title label spans x 15 to 600 and the logo sits just right of it at x
	 * 608 to 655, both above the declarations panel that starts at y 50.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(608, 5, 47, 40));
			jLabel_P16 = new JLabel();			
			jLabel_P16.setBounds(new Rectangle(15, 10, 585, 30));
			jLabel_P16.setText("   DECLARAÇÕES DE COMPROMISSO");
			jLabel_P16.setFont(fmeFrame.letra_titulo);
			jLabel_P16.setBorder(BorderFactory.createEtchedBorder());
			
			jContentPane = new JPanel();
			jContentPane.setLayout(null);

			jContentPane.setBorder(BorderFactory.createEmptyBorder());

			jContentPane.add(jLabel_P16, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Declaracoes(), null);
			jContentPane.add(getJPanel_Obs(), null);
		}
		return jContentPane;
	}


	/**
	 * Grid geometry: vertical grey lines at x 555, 589 and 624 bound the "Sim" column (555–589)
	 * and the "Não Aplic." column (589–624), and run from y 7 for 418 pixels to y 425, matching
	 * the last row separator.
	 */
	private JPanel getJPanel_Declaracoes() {
		if (jPanel_Declaracoes == null) {
			jLabel_Sim = new JLabel();
			jLabel_Sim.setBounds(new Rectangle(556, 18, 31, 22));
			jLabel_Sim.setText("Sim");
			jLabel_Sim.setHorizontalAlignment(JLabel.CENTER);
			jLabel_Sim.setFont(fmeFrame.letra);
			jLabel_Sim_l = new JLabel();
			jLabel_Sim_l.setBounds(new Rectangle(589, 7, 1, 418));
			jLabel_Sim_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			jLabel_Sim_l2 = new JLabel();
			jLabel_Sim_l2.setBounds(new Rectangle(555, 7, 1, 418));
			jLabel_Sim_l2.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			jLabel_NaoAplic = new JLabel();
			jLabel_NaoAplic.setBounds(new Rectangle(590, 3, 34, 37));
			// HTML lets the header wrap onto two centred lines inside the 34-pixel-wide column.
			jLabel_NaoAplic.setText("<html><div align='center'>Não<br>Aplic.</div></html>");
			jLabel_NaoAplic.setHorizontalAlignment(JLabel.CENTER);
			jLabel_NaoAplic.setFont(fmeFrame.letra);
			jLabel_NaoAplic_l = new JLabel();
			jLabel_NaoAplic_l.setBounds(new Rectangle(624, 7, 1, 418));
			jLabel_NaoAplic_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			jLabel_Decl_1 = new JLabel();
			jLabel_Decl_1.setBounds(new Rectangle(20, 27, 480, 13));
			jLabel_Decl_1.setText("1. Financiamento Privado");
			jLabel_Decl_1.setFont(fmeFrame.letra_bold);
			jLabel_Decl_1_1 = new JLabel();
			// Declaration 1 has a single-line text 18 high, so its separator sits at 47+18 = 65;
			// the other texts are 32 high for two wrapped lines.
			jLabel_Decl_1_1.setBounds(new Rectangle(32, 47, 522, 18));
			jLabel_Decl_1_1.setText("<html>Declaro que assegurarei o financiamento da parte do investimento não abrangido por apoio público.</html>");
			
			
			jLabel_Decl_1_1.setFont(fmeFrame.letra);
			jLabel_Decl_1_1_l = new JLabel();

			// Separators are 593 wide from x 32, reaching x 625 so they cross both checkbox
			// columns.
			jLabel_Decl_1_1_l.setBounds(new Rectangle(32, 65, 593, 1));
			jLabel_Decl_1_1_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			jLabel_Decl_2 = new JLabel();
			// From here each row steps 72 pixels: heading at y, text at y+20, separator at y+52,
			// next heading 20 below that; e.g. heading 85, text 105, separator 137, next heading
			// 157.
			jLabel_Decl_2.setBounds(new Rectangle(20, 85, 480, 13));
			jLabel_Decl_2.setText("2. Duplo Financiamento de Despesas");
			jLabel_Decl_2.setFont(fmeFrame.letra_bold);
			jLabel_Decl_2_1 = new JLabel();
			jLabel_Decl_2_1.setBounds(new Rectangle(32, 105, 522, 32));
			
			
			
			jLabel_Decl_2_1.setText("<html>Declaro que as despesas apoiadas, no âmbito da medida Apoio à Promoção de Vinhos em Mercados de Países Terceiros, não beneficiam de qualquer outro apoio público.</html>");
			
			jLabel_Decl_2_1.setFont(fmeFrame.letra);
			jLabel_Decl_2_1_l = new JLabel();
			jLabel_Decl_2_1_l.setBounds(new Rectangle(32, 137, 593, 1));
			jLabel_Decl_2_1_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			
			jLabel_Decl_3 = new JLabel();
			jLabel_Decl_3.setBounds(new Rectangle(20, 157, 480, 13));
			jLabel_Decl_3.setText("3. Contabilidade Organizada e Capacidade de Financiamento");
			jLabel_Decl_3.setFont(fmeFrame.letra_bold);
			jLabel_Decl_3_1 = new JLabel();
			jLabel_Decl_3_1.setBounds(new Rectangle(32, 177, 522, 32));
			jLabel_Decl_3_1.setText("<html>Declaro dispor de contabilidade organizada nos termos da legislação aplicável e ter capacidade de financiamento do projeto, suportada por declaração a enviar emitida por TOC/ROC <i>(anexo)</i>.</html>");
			jLabel_Decl_3_1.setFont(fmeFrame.letra);
			jLabel_Decl_3_1_l = new JLabel();
			jLabel_Decl_3_1_l.setBounds(new Rectangle(32, 209, 593, 1));
			jLabel_Decl_3_1_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			
			jLabel_Decl_4 = new JLabel();
			jLabel_Decl_4.setBounds(new Rectangle(20, 229, 480, 13));
			jLabel_Decl_4.setText("4. Situação Regularizada perante a Administração Fiscal e a Segurança Social");
			jLabel_Decl_4.setFont(fmeFrame.letra_bold);
			jLabel_Decl_4_1 = new JLabel();
			jLabel_Decl_4_1.setBounds(new Rectangle(32, 249, 522, 32));
			jLabel_Decl_4_1.setText("<html>Declaro ter a situação regularizada face à Segurança Social e à Administração Fiscal, conforme declaração/autorização de consulta <i>(anexo)</i>.</html>");
			jLabel_Decl_4_1.setFont(fmeFrame.letra);
			jLabel_Decl_4_1_l = new JLabel();
			jLabel_Decl_4_1_l.setBounds(new Rectangle(32, 281, 593, 1));
			jLabel_Decl_4_1_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			
			jLabel_Decl_5 = new JLabel();
			jLabel_Decl_5.setBounds(new Rectangle(20, 301, 480, 13));
			jLabel_Decl_5.setText("5 . Não Comparticipação Pecuniária dos Produtores");
			jLabel_Decl_5.setFont(fmeFrame.letra_bold);
			jLabel_Decl_5_1 = new JLabel();
			jLabel_Decl_5_1.setBounds(new Rectangle(32, 321, 522, 32));
			jLabel_Decl_5_1.setText("<html>Declaro que não há comparticipação pecuniária dos produtores pela participação das ações de promoção incluídas no projeto.</html>");
			jLabel_Decl_5_1.setFont(fmeFrame.letra);
			jLabel_Decl_5_1_l = new JLabel();
			jLabel_Decl_5_1_l.setBounds(new Rectangle(32, 353, 593, 1));
			jLabel_Decl_5_1_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			
			jLabel_Decl_6 = new JLabel();
			jLabel_Decl_6.setBounds(new Rectangle(20, 373, 480, 13));
			jLabel_Decl_6.setText("6. Mensagens a Transmitir nas Ações de Promoção");
			jLabel_Decl_6.setFont(fmeFrame.letra_bold);
			jLabel_Decl_6_1 = new JLabel();
			jLabel_Decl_6_1.setBounds(new Rectangle(32, 393, 522, 32));
			jLabel_Decl_6_1.setText("<html>Declaro que as mensagens a transmitir nas ações de promoção e informação estão em conformidade com a legislação aplicável nos mercados alvos deste projeto.</html>");
			jLabel_Decl_6_1.setFont(fmeFrame.letra);
			jLabel_Decl_6_1_l = new JLabel();
			jLabel_Decl_6_1_l.setBounds(new Rectangle(32, 425, 593, 1));
			jLabel_Decl_6_1_l.setBorder(BorderFactory.createLineBorder(new Color(211, 211, 211)));
			
			
			jPanel_Declaracoes = new JPanel();
			jPanel_Declaracoes.setLayout(null);
			// The panel ends at y 50+448 = 498, leaving a 12-pixel gap above the observations
			// panel at y 510.
			jPanel_Declaracoes.setBounds(new Rectangle(15, 50, 640, 448));
			jPanel_Declaracoes.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Declaracoes.setName("");
			jPanel_Declaracoes.add(jLabel_Sim, null);
			jPanel_Declaracoes.add(jLabel_NaoAplic, null);
			jPanel_Declaracoes.add(jLabel_Sim_l2, null);
			jPanel_Declaracoes.add(jLabel_Sim_l, null);
			jPanel_Declaracoes.add(jLabel_NaoAplic_l, null);
			jPanel_Declaracoes.add(jLabel_Decl_1, null);
			jPanel_Declaracoes.add(jLabel_Decl_1_1, null);
			jPanel_Declaracoes.add(jLabel_Decl_1_1_l, null);
			// Each checkbox is added through its getter, which is the call that creates it.
			jPanel_Declaracoes.add(getJCheckBox_Decl_1_1_Sim(), null);
			jPanel_Declaracoes.add(jLabel_Decl_2, null);
			jPanel_Declaracoes.add(jLabel_Decl_2_1, null);
			jPanel_Declaracoes.add(jLabel_Decl_2_1_l, null);
			jPanel_Declaracoes.add(getJCheckBox_Decl_2_1_Sim(), null);
			
			jPanel_Declaracoes.add(jLabel_Decl_3, null);
			jPanel_Declaracoes.add(jLabel_Decl_3_1, null);
			jPanel_Declaracoes.add(jLabel_Decl_3_1_l, null);
			jPanel_Declaracoes.add(getJCheckBox_Decl_3_1_Sim(), null);
			
			jPanel_Declaracoes.add(jLabel_Decl_4, null);
			jPanel_Declaracoes.add(jLabel_Decl_4_1, null);
			jPanel_Declaracoes.add(jLabel_Decl_4_1_l, null);
			jPanel_Declaracoes.add(getJCheckBox_Decl_4_1_Sim(), null);

			jPanel_Declaracoes.add(jLabel_Decl_5, null);
			jPanel_Declaracoes.add(jLabel_Decl_5_1, null);
			jPanel_Declaracoes.add(jLabel_Decl_5_1_l, null);
			jPanel_Declaracoes.add(getJCheckBox_Decl_5_1_Sim(), null);
			// Only declaration 5 gets a "Não Aplic." checkbox; the other rows have just the Sim
			// box.
			jPanel_Declaracoes.add(getJCheckBox_Decl_5_1_NaoApl(), null);
			
			jPanel_Declaracoes.add(jLabel_Decl_6, null);
			jPanel_Declaracoes.add(jLabel_Decl_6_1, null);
			jPanel_Declaracoes.add(jLabel_Decl_6_1_l, null);
			jPanel_Declaracoes.add(getJCheckBox_Decl_6_1_Sim(), null);
			
		}
		return jPanel_Declaracoes;
	}
	
	private JPanel getJPanel_Obs() {
		if (jPanel_Obs == null) {
			jLabel_Obs = new JLabel();
			jLabel_Obs.setBounds(new Rectangle(14, 8, 609, 20));
			jLabel_Obs.setText("Observações");
			jLabel_Obs.setFont(fmeFrame.letra_bold);
			jPanel_Obs = new JPanel();
			jPanel_Obs.setLayout(null);
			// Occupies y 510 to 710, the bottom of the page content.
			jPanel_Obs.setBounds(new Rectangle(15, 510, 640, 200));
			jPanel_Obs.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Obs.setName("cond_Decl_2_texto");

			jPanel_Obs.add(jLabel_Obs, null);
			// This call also creates the text area, since the scroll pane getter builds its
			// viewport view.
			jPanel_Obs.add(getJScrollPane_Pos_Proj(), null);
		}
		return jPanel_Obs;
	}

	/**
	 * Public and lazily created; it wraps the observations text area and is placed by setBounds,
	 * so the preferred size set below has no effect on its placement inside the null-layout panel.
	 */
	public JScrollPane getJScrollPane_Pos_Proj() {
		if (jScrollPane_Obs == null) {
			jScrollPane_Obs = new JScrollPane();
			jScrollPane_Obs.setBounds(new Rectangle(15, 35, 609, 150));
			jScrollPane_Obs.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Obs.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Obs.setBorder(fmeFrame.linha);

			jScrollPane_Obs.setViewportView(getJTextArea_Obs());
		}
		return jScrollPane_Obs;
	}

	/**
	 * Word wrapping keeps long observations inside the 609-pixel width so only the vertical scroll
	 * bar is ever needed; the same instance is returned on every call.
	 */
	public JTextArea getJTextArea_Obs() {
		if (jTextArea_Obs == null) {
			jTextArea_Obs = new JTextArea();
			jTextArea_Obs.setLineWrap(true);
			jTextArea_Obs.setWrapStyleWord(true);
			jTextArea_Obs.setMargin(new Insets(5, 5, 5, 5));
		}
		
		return jTextArea_Obs;
	}

	@Override
	public void print_page(CHPrinter hp) {
		// If set_params was never called, tag is still empty and that empty key is what getCaption
		// receives.
		String caption = fmeFrame.Paginas.getCaption(tag);
		
		print_handler = new CHPrint(this);
		print_handler.start(hp);
		// Scales to the declarations panel width plus 5%: 640 * 1.05 = 672.0, cast to 672.
		print_handler.scaleToWidth((int)(this.jPanel_Declaracoes.getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer carries the value stored under "nome" in CBData.Promotor.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		// All header, footer and margin settings are assigned before this call so the handler
		// prints with them.
		print_handler.print_page();
	}
	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Throws a NullPointerException if print_page has not been called first, since
		// print_handler is still null.
		return print_handler.print(g, pf, pageIndex);
	}
	@Override
	public void clear_page() {
		// Clearing acts on the CBData.Decl data; this method touches no component itself.
		CBData.Decl.Clear();
	}

	@Override
	public CHValid_Grp validar_pg() {
		// The validation group is titled with the page caption and holds whatever
		// CBData.Decl.validar returns as a sub-group.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.Decl.validar(null));
		return grp;
		
	}

	/**
	 * Lazily created on the first call, made by getJPanel_Declaracoes; x 558 with width 26 puts
	 * the box inside the Sim column between the lines at 555 and 589, and y 46 lines it up with
	 * the one-line text at 47.
	 */
	public JCheckBox getJCheckBox_Decl_1_1_Sim() {
		if (jCheckBox_Decl_1_1_Sim == null) {
			jCheckBox_Decl_1_1_Sim = new JCheckBox();
			jCheckBox_Decl_1_1_Sim.setBounds(new Rectangle(558, 46, 26, 17));
			jCheckBox_Decl_1_1_Sim.setHorizontalAlignment(JCheckBox.CENTER);
		}
		return jCheckBox_Decl_1_1_Sim;
	}

	public JCheckBox getJCheckBox_Decl_2_1_Sim() {
		if (jCheckBox_Decl_2_1_Sim == null) {
			jCheckBox_Decl_2_1_Sim = new JCheckBox();
			// y 118 is the text top 105 plus 13, centring the 17-high box on the two-line text;
			// rows 3 to 6 use the same offset.
			jCheckBox_Decl_2_1_Sim.setBounds(new Rectangle(558, 118, 26, 17));
			jCheckBox_Decl_2_1_Sim.setHorizontalAlignment(JCheckBox.CENTER);
		}
		return jCheckBox_Decl_2_1_Sim;
	}
	
	public JCheckBox getJCheckBox_Decl_3_1_Sim() {
		if (jCheckBox_Decl_3_1_Sim == null) {
			jCheckBox_Decl_3_1_Sim = new JCheckBox();
			jCheckBox_Decl_3_1_Sim.setBounds(new Rectangle(558, 190, 26, 17));
			jCheckBox_Decl_3_1_Sim.setHorizontalAlignment(JCheckBox.CENTER);
		}
		return jCheckBox_Decl_3_1_Sim;
	}

	public JCheckBox getJCheckBox_Decl_4_1_Sim() {
		if (jCheckBox_Decl_4_1_Sim == null) {
			jCheckBox_Decl_4_1_Sim = new JCheckBox();
			jCheckBox_Decl_4_1_Sim.setBounds(new Rectangle(558, 262, 26, 17));
			jCheckBox_Decl_4_1_Sim.setHorizontalAlignment(JCheckBox.CENTER);
		}
		return jCheckBox_Decl_4_1_Sim;
	}

	public JCheckBox getJCheckBox_Decl_5_1_Sim() {
		if (jCheckBox_Decl_5_1_Sim == null) {
			jCheckBox_Decl_5_1_Sim = new JCheckBox();
			jCheckBox_Decl_5_1_Sim.setBounds(new Rectangle(558, 334, 26, 17));
			jCheckBox_Decl_5_1_Sim.setHorizontalAlignment(JCheckBox.CENTER);
		}
		return jCheckBox_Decl_5_1_Sim;
	}
	
	public JCheckBox getJCheckBox_Decl_5_1_NaoApl() {
		if (jCheckBox_Decl_5_1_NaoApl == null) {
			jCheckBox_Decl_5_1_NaoApl = new JCheckBox();
			// Disabled on creation, so the user cannot tick it; nothing shown here enables it
			// again.
			jCheckBox_Decl_5_1_NaoApl.setEnabled(false);
			// x 591 places it in the "Não Aplic." column between the lines at 589 and 624, on the
			// same y as the Sim box of row 5.
			jCheckBox_Decl_5_1_NaoApl.setBounds(new Rectangle(591, 334, 26, 17));
			jCheckBox_Decl_5_1_NaoApl.setHorizontalAlignment(JCheckBox.CENTER);
		}
		return jCheckBox_Decl_5_1_NaoApl;
	}

	public JCheckBox getJCheckBox_Decl_6_1_Sim() {
		if (jCheckBox_Decl_6_1_Sim == null) {
			jCheckBox_Decl_6_1_Sim = new JCheckBox();
			// y 406 is text top 393 plus 13, the last row before the separator at 425.
			jCheckBox_Decl_6_1_Sim.setBounds(new Rectangle(558, 406, 26, 17));
			jCheckBox_Decl_6_1_Sim.setHorizontalAlignment(JCheckBox.CENTER);
		}
		return jCheckBox_Decl_6_1_Sim;
	}

	
	
}
