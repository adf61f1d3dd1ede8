/*
 * Builds a fixed-layout Swing page with a heading, three editable tables (Comercializacao,
 * Circuitos, Portfolio) and a wrapped free-text area, every component placed by absolute bounds.
 * Each table's add, insert and delete buttons reach a handler here through a per-button mouse
 * adapter class, and the handler forwards to the matching cbd_ field, which this class never
 * assigns. The page height reported by getSize lives in h: tirar_titulo can first move the panels
 * up, then change_EntCert reads their positions and recomputes h. print_page must run before
 * print, because print delegates to the handler print_page creates. clear_page empties the backing
 * CBData sets, and validar_pg checks only the Circuitos data.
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
import javax.swing.ScrollPaneConstants;

/**
 * Implements Pagina_Base so the page can be sized, printed, cleared and validated like the
 * program's other pages.
 */
public class Frame_IdProm_4  extends JInternalFrame implements Pagina_Base {

  private static final long serialVersionUID = 1L;

	/**
	 * Created anew by each print_page call and kept so that later print callbacks reach the same
	 * handler; it is null until the first print_page.
	 */
	CHPrint print_handler;

  private JPanel jContentPane = null;
  private JPanel jPanel_Promotor = null;
  private JLabel jLabel_Promotor = null;
  private JPanel jPanel_Comercializacao = null;
  private JLabel jLabel_Comercializacao = null;
  private JScrollPane jScrollPane_Comercializacao = null;
  private JTable_Tip jTable_Comercializacao = null;
  private JButton jButton_ComercializacaoAdd = null;
  private JButton jButton_ComercializacaoIns = null;
  private JButton jButton_ComercializacaoDel = null;
  private JPanel jPanel_Circuitos = null;
  private JLabel jLabel_Circuitos = null;
  private JScrollPane jScrollPane_Circuitos = null;
  private JTable_Tip jTable_Circuitos = null;
  private JButton jButton_CircuitosAdd = null;
  private JButton jButton_CircuitosIns = null;
  private JButton jButton_CircuitosDel = null;
  private JPanel jPanel_Portfolio = null;
  private JLabel jLabel_Portfolio = null;
  private JScrollPane jScrollPane_Portfolio = null;
  private JTable_Tip jTable_Portfolio = null;
  public JButton jButton_PortfolioAdd = null;
  public JButton jButton_PortfolioIns = null;
  public JButton jButton_PortfolioDel = null;
  private JPanel jPanel_Canais = null;
  private JLabel jLabel_Canais = null;
  private JScrollPane jScrollPane_Canais = null;
  private JTextArea jTextArea_Canais = null;
  /**
   * Key passed to fmeFrame.Paginas.getCaption by print_page and validar_pg to get the page
   * caption.
   */
  public String tag="";
  /**
   * Never changed in this class; an empty value drops the entity suffix from the print header and
   * makes change_EntCert use the 50 px offset for the frame label.
   */
  String n_tab = "";
  private JLabel jLabel_Frame = null;
  private JLabel jLabel_P01 = null;
  private JLabel jLabel_QREN = null;

  /**
   * The starting value is the formula change_EntCert uses, applied to the initial layout: Canais
   * at y 623 plus height 220 gives 843, and 843 + 15 = 858.
   */
  int h=858;
  
  /**
   * The add, insert and delete handlers call these without a null check, so each must be assigned
   * before its table's first button click or that click throws a NullPointerException.
   */
  public CBTabela_Comercializacao cbd_comercializacao;
  public CBTabela_Circuitos cbd_circuitos;
  public CBTabela_Portfolio cbd_portfolio;
  
  public Frame_IdProm_4() {
    super();
    initialize();
  }

  /**
   * Moves a component up by n pixels, keeping x, width and height. This works only because the
   * content pane and panels have a null layout, so no layout manager resets the bounds.
   */
  void up_component(Component c, int n) {
  	Rectangle r = c.getBounds();
  	r.y -= n;
  	c.setBounds(r);
  }
  /**
   * Hides the heading strip and logo, then lifts every other top-level component by 40 px to fill
   * the gap. The shift adds up, so a second call moves everything another 40 px. h is not changed
   * here, but change_EntCert reads the shifted positions when it runs later.
   */
  public void tirar_titulo() {
  	jLabel_P01.setVisible(false);
  	jLabel_QREN.setVisible(false);

  	up_component(jPanel_Promotor, 40);
  	up_component(jPanel_Comercializacao, 40);
  	up_component(jPanel_Circuitos, 40);
  	up_component(jPanel_Portfolio, 40);
  	up_component(jLabel_Frame, 40);
  	up_component(jPanel_Canais, 40);
  }
  
  /**
   * Overrides the size set in initialize (670 by 1500), so callers see a width of 660 and the
   * current h as the height.
   */
  public Dimension getSize() {
  	return new Dimension(660, h);
  }
  
  /**
   * Only the tag is kept; the params map is not read.
   */
  public void set_params(String _tag, HashMap<String, String> params) {
    tag = _tag;
  }
  
  /**
   * Shows Circuitos only when is_EC is false, then places Portfolio right after it and Canais right
   * after Portfolio. When Circuitos is hidden, Portfolio takes Circuitos' own y; when it is shown,
   * Portfolio starts at its bottom edge. Positions are read at call time, so any shift from
   * tirar_titulo is included. Example with Circuitos at y 269, height 179, Portfolio 179 high and
   * Canais 220 high: is_EC gives Portfolio y 269, Canais y 448 and h = 448 + 220 + 15 = 683. The
   * Frame label height then becomes 633 when n_tab is empty, or 673 otherwise.
   */
  void change_EntCert(boolean is_EC) {
  	getJPanel_Circuitos().setVisible(!is_EC);

  	// Hidden Circuitos leaves its y as the start of Portfolio, so Portfolio fills the gap; shown
  	// Circuitos pushes Portfolio to its bottom edge.
  	int y = is_EC ? getJPanel_Circuitos().getY() : getJPanel_Circuitos().getY() + getJPanel_Circuitos().getHeight(); 
  	
  	Rectangle r = getJPanel_Portfolio().getBounds();
  	r.y = y;
  	getJPanel_Portfolio().setBounds(r);
  	// Canais is placed flush under Portfolio's new bottom edge, which replaces its initial y of
  	// 623.
  	y = r.y + r.height;
  	r = getJPanel_Canais().getBounds();
  	r.y = y;
  	getJPanel_Canais().setBounds(r);
  	
  	// Adds a 15 px margin below the last panel.
  	h = r.y + r.height + 15;
  	
  	r = jLabel_Frame.getBounds();
  	// With the frame label still at y 50, a height of h - 50 puts its bottom edge exactly at h.
  	r.height = h - (n_tab.equals("") ? 50 : 10);
  	
  	jLabel_Frame.setBounds(r);
  }
  
  private void initialize() {
    // getSize ignores this frame size and reports 660 by h instead.
    setSize(670, 1500);
    setContentPane(getJContentPane());
    setResizable(false);
    setBorder(null);
    getContentPane().setLayout(null);
    setDebugGraphicsOptions(0);
    setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  /**
   * Built once on first call; later calls return the same pane. Every child is placed by absolute
   * bounds because the layout is null.
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
    	jLabel_QREN = new JLabel();
    	jLabel_QREN.setIcon(fmeFrame.logoPagina);
    	jLabel_QREN.setBounds(new Rectangle(608, 5, 47, 40));
    	jLabel_P01 = new JLabel();
    	jLabel_P01.setBounds(new Rectangle(15, 10, 585, 30));
    	jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
    	jLabel_P01.setText("   CARACTERIZAÇÃO DO BENEFICIÁRIO");
    	jLabel_P01.setFont(fmeFrame.letra_titulo);
    	jLabel_Frame = new JLabel();
    	// The border box around all the panels, from y 50 down to 845; change_EntCert later
    	// resizes its height to match the new h.
    	jLabel_Frame.setBounds(new Rectangle(15, 50, 640, 795));
    	jLabel_Frame.setBorder(BorderFactory.createEtchedBorder());
    	jLabel_Frame.setName("Frame_noprint");
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder());
      jContentPane.setSize(new Dimension(700, 1200));
      jContentPane.add(jLabel_Frame, null);
      jContentPane.add(getJPanel_Promotor(), null);
      jContentPane.add(getJPanel_Comercializacao(), null);
      jContentPane.add(getJPanel_Circuitos(), null);
      jContentPane.add(getJPanel_Portfolio(), null);
      jContentPane.add(getJPanel_Canais(), null);
      jContentPane.add(jLabel_P01, null);
      jContentPane.add(jLabel_QREN, null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_Promotor() {
    if (jPanel_Promotor == null) {
      jLabel_Promotor = new JLabel();
      jLabel_Promotor.setText("Comercialização");
      jLabel_Promotor.setBounds(new Rectangle(12, 10, 503, 18));
      jLabel_Promotor.setFont(fmeFrame.letra_bold);
      jPanel_Promotor = new JPanel();
      jPanel_Promotor.setLayout(null);
      jPanel_Promotor.setName("Promotor_Panel");
      // The initial panels stack top to bottom: Promotor from 50 to 86, Comercializacao from 86 to
      // 269, Circuitos from 269 to 448, then Portfolio at 449 and Canais at 623 until
      // change_EntCert moves the last two.
      jPanel_Promotor.setBounds(new Rectangle(15, 50, 640, 36));
      jPanel_Promotor.add(jLabel_Promotor, null);
    }
    return jPanel_Promotor;
  }

  public JPanel getJPanel_Comercializacao() {
    if (jPanel_Comercializacao == null) {
      jLabel_Comercializacao = new JLabel();
      jLabel_Comercializacao.setBounds(new Rectangle(17, 3, 413, 18));
      jLabel_Comercializacao.setText("Principais destinos de comercialização / divulgação de vinho (em valor)");
      jLabel_Comercializacao.setFont(fmeFrame.letra);
      jButton_ComercializacaoAdd = new JButton(fmeFrame.novaLinha);
      jButton_ComercializacaoAdd.setBounds(new Rectangle(536, 0, 26, 20));
      jButton_ComercializacaoAdd.setBackground(new Color(228, 228, 228));
      jButton_ComercializacaoAdd.setOpaque(false);
      jButton_ComercializacaoAdd.setToolTipText("Nova Linha");
      // The adapter is given this frame so a click can call
      // jButton_ComercializacaoAdd_mouseClicked back on it; the insert and delete buttons below
      // are wired the same way.
      jButton_ComercializacaoAdd.addMouseListener(new Frame_IdProm_4_jButton_ComercializacaoAdd_mouseAdapter(this));
      jButton_ComercializacaoIns = new JButton(fmeFrame.inserirLinha);
      jButton_ComercializacaoIns.setBounds(new Rectangle(566, 0, 26, 20));
      jButton_ComercializacaoIns.setBackground(new Color(228, 228, 228));
      jButton_ComercializacaoIns.setOpaque(false);
      jButton_ComercializacaoIns.setToolTipText("Inserir Linha");
      jButton_ComercializacaoIns.addMouseListener(new Frame_IdProm_4_jButton_ComercializacaoIns_mouseAdapter(this));
      jButton_ComercializacaoDel = new JButton(fmeFrame.apagarLinha);
      jButton_ComercializacaoDel.setBounds(new Rectangle(596, 0, 26, 20));
      jButton_ComercializacaoDel.setBackground(new Color(228, 228, 228));
      jButton_ComercializacaoDel.setOpaque(false);
      jButton_ComercializacaoDel.setToolTipText("Apagar Linha");
      jButton_ComercializacaoDel.addMouseListener(new Frame_IdProm_4_jButton_ComercializacaoDel_mouseAdapter(this));
      jPanel_Comercializacao = new JPanel();
      jPanel_Comercializacao.setLayout(null);
      jPanel_Comercializacao.setName("Comercializacao_Panel");
      jPanel_Comercializacao.setBounds(new Rectangle(15, 86, 640, 183));
      jPanel_Comercializacao.add(jLabel_Comercializacao, null);
      jPanel_Comercializacao.add(jButton_ComercializacaoAdd, null);
      jPanel_Comercializacao.add(jButton_ComercializacaoIns, null);
      jPanel_Comercializacao.add(jButton_ComercializacaoDel, null);
      jPanel_Comercializacao.add(getJScrollPane_Comercializacao(), null);
    }
    return jPanel_Comercializacao;
  }

  public JScrollPane getJScrollPane_Comercializacao() {
    if (jScrollPane_Comercializacao == null) {
      jScrollPane_Comercializacao = new JScrollPane();
      jScrollPane_Comercializacao.setBounds(new Rectangle(17, 21, 606, 151));
      // The table is the viewport view, so the scroll pane owns its scrolling. The horizontal bar
      // is never shown and the vertical bar always is.
      jScrollPane_Comercializacao.setViewportView(getJTable_Comercializacao());
      jScrollPane_Comercializacao.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_Comercializacao.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    }
    return jScrollPane_Comercializacao;
  }

  public JTable_Tip getJTable_Comercializacao() {
    if (jTable_Comercializacao == null) {
      jTable_Comercializacao = new JTable_Tip(40);
      jTable_Comercializacao.setName("Comercializacao_Tabela");
    }
    return jTable_Comercializacao;
  }

  /**
   * Appends a row through the table's data controller; the event itself is not read.
   */
  void jButton_ComercializacaoAdd_mouseClicked(MouseEvent e) {
    cbd_comercializacao.on_add_row();
  }

  /**
   * Row deletion is left wholly to the controller, including which row goes and what happens when
   * the table is empty.
   */
  void jButton_ComercializacaoDel_mouseClicked(MouseEvent e) {
    cbd_comercializacao.on_del_row();
  }

  void jButton_ComercializacaoIns_mouseClicked(MouseEvent e) {
    cbd_comercializacao.on_ins_row();
  }

  /**
   * Public so change_EntCert and outside code can reach the panel whose visibility decides where
   * Portfolio and Canais sit.
   */
  public JPanel getJPanel_Circuitos() {
    if (jPanel_Circuitos == null) {
      jLabel_Circuitos = new JLabel();
      jLabel_Circuitos.setBounds(new Rectangle(17, 3, 413, 18));
      jLabel_Circuitos.setText("Circuitos de comercialização / contactos já estabelecidos nos mercados alvo");
      jLabel_Circuitos.setFont(fmeFrame.letra);
      jButton_CircuitosAdd = new JButton(fmeFrame.novaLinha);
      jButton_CircuitosAdd.setBounds(new Rectangle(536, 0, 26, 20));
      jButton_CircuitosAdd.setBackground(new Color(228, 228, 228));
      jButton_CircuitosAdd.setOpaque(false);
      jButton_CircuitosAdd.setToolTipText("Nova Linha");
      jButton_CircuitosAdd.addMouseListener(new Frame_IdProm_4_jButton_CircuitosAdd_mouseAdapter(this));
      jButton_CircuitosIns = new JButton(fmeFrame.inserirLinha);
      jButton_CircuitosIns.setBounds(new Rectangle(566, 0, 26, 20));
      jButton_CircuitosIns.setBackground(new Color(228, 228, 228));
      jButton_CircuitosIns.setOpaque(false);
      jButton_CircuitosIns.setToolTipText("Inserir Linha");
      jButton_CircuitosIns.addMouseListener(new Frame_IdProm_4_jButton_CircuitosIns_mouseAdapter(this));
      jButton_CircuitosDel = new JButton(fmeFrame.apagarLinha);
      jButton_CircuitosDel.setBounds(new Rectangle(596, 0, 26, 20));
      jButton_CircuitosDel.setBackground(new Color(228, 228, 228));
      jButton_CircuitosDel.setOpaque(false);
      jButton_CircuitosDel.setToolTipText("Apagar Linha");
      jButton_CircuitosDel.addMouseListener(new Frame_IdProm_4_jButton_CircuitosDel_mouseAdapter(this));
      jPanel_Circuitos = new JPanel();
      jPanel_Circuitos.setLayout(null);
      jPanel_Circuitos.setName("Circuitos_Panel");
      // Its y and height (269, 179) are what change_EntCert reads to place Portfolio, both when
      // Circuitos is shown and when it is hidden.
      jPanel_Circuitos.setBounds(new Rectangle(15, 269, 640, 179));
      jPanel_Circuitos.add(jLabel_Circuitos, null);
      jPanel_Circuitos.add(jButton_CircuitosAdd, null);
      jPanel_Circuitos.add(jButton_CircuitosIns, null);
      jPanel_Circuitos.add(jButton_CircuitosDel, null);
      jPanel_Circuitos.add(getJScrollPane_Circuitos(), null);
    }
    return jPanel_Circuitos;
  }

  public JScrollPane getJScrollPane_Circuitos() {
    if (jScrollPane_Circuitos == null) {
      jScrollPane_Circuitos = new JScrollPane();
      jScrollPane_Circuitos.setBounds(new Rectangle(17, 21, 606, 151));
      jScrollPane_Circuitos.setViewportView(getJTable_Circuitos());
      jScrollPane_Circuitos.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_Circuitos.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    }
    return jScrollPane_Circuitos;
  }

  public JTable_Tip getJTable_Circuitos() {
    if (jTable_Circuitos == null) {
      jTable_Circuitos = new JTable_Tip(40);
      jTable_Circuitos.setName("Circuitos_Tabela");
    }
    return jTable_Circuitos;
  }

  /**
   * The three Circuitos handlers forward to cbd_circuitos in the same way as the Comercializacao
   * ones.
   */
  void jButton_CircuitosAdd_mouseClicked(MouseEvent e) {
    cbd_circuitos.on_add_row();
  }

  void jButton_CircuitosDel_mouseClicked(MouseEvent e) {
    cbd_circuitos.on_del_row();
  }

  void jButton_CircuitosIns_mouseClicked(MouseEvent e) {
    cbd_circuitos.on_ins_row();
  }

  public JPanel getJPanel_Portfolio() {
    if (jPanel_Portfolio == null) {
      jLabel_Portfolio = new JLabel();
      // This label is 25 px high, so the buttons sit 3 px lower and the scroll pane starts at y
      // 24, not 21 as in the other two table panels.
      jLabel_Portfolio.setBounds(new Rectangle(17, 0, 480, 25));
      jLabel_Portfolio.setText("Portfólio a comercializar (a preencher apenas por Distribuidores que promovam vinhos de terceiros)");
      jLabel_Portfolio.setFont(fmeFrame.letra);
      jButton_PortfolioAdd = new JButton(fmeFrame.novaLinha);
      jButton_PortfolioAdd.setBounds(new Rectangle(536, 3, 26, 20));
      jButton_PortfolioAdd.setBackground(new Color(228, 228, 228));
      jButton_PortfolioAdd.setOpaque(false);
      jButton_PortfolioAdd.setToolTipText("Nova Linha");
      jButton_PortfolioAdd.addMouseListener(new Frame_IdProm_4_jButton_PortfolioAdd_mouseAdapter(this));
      jButton_PortfolioIns = new JButton(fmeFrame.inserirLinha);
      jButton_PortfolioIns.setBounds(new Rectangle(566, 3, 26, 20));
      jButton_PortfolioIns.setBackground(new Color(228, 228, 228));
      jButton_PortfolioIns.setOpaque(false);
      jButton_PortfolioIns.setToolTipText("Inserir Linha");
      jButton_PortfolioIns.addMouseListener(new Frame_IdProm_4_jButton_PortfolioIns_mouseAdapter(this));
      jButton_PortfolioDel = new JButton(fmeFrame.apagarLinha);
      jButton_PortfolioDel.setBounds(new Rectangle(596, 3, 26, 20));
      jButton_PortfolioDel.setBackground(new Color(228, 228, 228));
      jButton_PortfolioDel.setOpaque(false);
      jButton_PortfolioDel.setToolTipText("Apagar Linha");
      jButton_PortfolioDel.addMouseListener(new Frame_IdProm_4_jButton_PortfolioDel_mouseAdapter(this));
      jPanel_Portfolio = new JPanel();
      jPanel_Portfolio.setLayout(null);
      jPanel_Portfolio.setName("Portfolio_Panel");
      // The y here only counts until change_EntCert runs, which moves the panel under Circuitos or
      // into its place.
      jPanel_Portfolio.setBounds(new Rectangle(15, 449, 640, 179));
      jPanel_Portfolio.add(jLabel_Portfolio, null);
      jPanel_Portfolio.add(jButton_PortfolioAdd, null);
      jPanel_Portfolio.add(jButton_PortfolioIns, null);
      jPanel_Portfolio.add(jButton_PortfolioDel, null);
      jPanel_Portfolio.add(getJScrollPane_Portfolio(), null);
    }
    return jPanel_Portfolio;
  }

  public JScrollPane getJScrollPane_Portfolio() {
    if (jScrollPane_Portfolio == null) {
      jScrollPane_Portfolio = new JScrollPane();
      jScrollPane_Portfolio.setBounds(new Rectangle(17, 24, 606, 151));
      jScrollPane_Portfolio.setViewportView(getJTable_Portfolio());
      jScrollPane_Portfolio.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_Portfolio.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    }
    return jScrollPane_Portfolio;
  }

  public JTable_Tip getJTable_Portfolio() {
    if (jTable_Portfolio == null) {
      jTable_Portfolio = new JTable_Tip(40);
      jTable_Portfolio.setName("Portfolio_Tabela");
    }
    return jTable_Portfolio;
  }

  /**
   * The three Portfolio handlers forward to cbd_portfolio; its buttons are public, unlike those of
   * the other tables.
   */
  void jButton_PortfolioAdd_mouseClicked(MouseEvent e) {
    cbd_portfolio.on_add_row();
  }

  void jButton_PortfolioDel_mouseClicked(MouseEvent e) {
    cbd_portfolio.on_del_row();
  }

  void jButton_PortfolioIns_mouseClicked(MouseEvent e) {
    cbd_portfolio.on_ins_row();
  }

  /**
   * The HTML label text lets the long prompt wrap across the label's 46 px height, and the text
   * area's scroll pane starts just below it at y 56.
   */
  private JPanel getJPanel_Canais() {
    if (jPanel_Canais == null) {
      jLabel_Canais = new JLabel();
      jLabel_Canais.setBounds(new Rectangle(17, 10, 604, 46));
      jLabel_Canais.setText("<html>Outra informação relevante (argumentos a favor das exportações para os mercados selecionados, nomeadamente posição da empresa no mercado, contactos pré-estabelecidos, canais em que se encontram presentes e outros argumentos que considerem relevantes para fundamentar a escolha dos mercado alvo)</html>");
      jLabel_Canais.setFont(fmeFrame.letra);
      jPanel_Canais = new JPanel();
      jPanel_Canais.setLayout(null);
      jPanel_Canais.setName("Canais_texto");
      // Its height of 220, together with the 15 px margin, decides the page height h that
      // change_EntCert computes.
      jPanel_Canais.setBounds(new Rectangle(16, 623, 637, 220));
      jPanel_Canais.add(jLabel_Canais, null);
      jPanel_Canais.add(getJScrollPane_Canais(), null);
    }
    return jPanel_Canais;
  }

  private JScrollPane getJScrollPane_Canais() {
    if (jScrollPane_Canais == null) {
      jScrollPane_Canais = new JScrollPane();
      jScrollPane_Canais.setBounds(new Rectangle(17, 56, 606, 152));
      jScrollPane_Canais.setPreferredSize(new Dimension(250, 250));
      // Unlike the tables' scroll panes, the vertical bar appears only when the text overflows;
      // with line wrapping on, no horizontal scrolling is needed.
      jScrollPane_Canais.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Canais.setBorder(fmeFrame.linha);
      jScrollPane_Canais.setViewportView(getJTextArea_Canais());
    }
    return jScrollPane_Canais;
  }

  public JTextArea getJTextArea_Canais() {
    if (jTextArea_Canais == null) {
      jTextArea_Canais = new JTextArea();
      // Wrapping at word boundaries keeps lines within the 606 px viewport instead of widening the
      // text area.
      jTextArea_Canais.setLineWrap(true);
      jTextArea_Canais.setWrapStyleWord(true);
      jTextArea_Canais.setMargin(new Insets(5, 5, 5, 5));
    }
    return jTextArea_Canais;
  }
  
  public void print_page(CHPrinter hp) 
 	{
 		// The caption looked up by tag feeds both the header title and the page-number footer
 		// through _lib.
 		String caption = fmeFrame.Paginas.getCaption(tag);

    print_handler = new CHPrint(this);
    print_handler.start(hp);
        
    // Scales the print to 5 percent wider than the Promotor panel: 640 × 1.05 = 672.
    print_handler.scaleToWidth((int)(1.05*jPanel_Promotor.getWidth()));
    print_handler.margem_x = 10;
    print_handler.margem_y = 50;
    
    // The " - Entidade " suffix is added only when n_tab is non-empty, so with the default empty
    // value the header is just the title.
    print_handler.header = _lib.get_titulo(caption) + (n_tab.length() > 0 ? " - Entidade " + n_tab : "");
    
    print_handler.footer_medida = fmeFrame.title;
    print_handler.footer_pag = _lib.get_pagina(caption);
    // Reads the value of the promoter record's "nome" field from the shared CBData store when
    // printing starts.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    
    // Settings must be in place before this call, which starts output with the scale, margins,
    // header and footers set above.
    print_handler.print_page();
 	}
  
  /**
   * Printing callback that passes straight to the handler made in print_page; it fails if
   * print_page has not run first.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
  	return print_handler.print(g, pf, pageIndex);
  }
  
  /**
   * Clears only the shared data sets behind the three tables and, through TxtComercial, the text
   * field; no component is touched directly here.
   */
  public void clear_page() {
  	CBData.Comercializacao.Clear();
  	CBData.Circuitos.Clear();
  	CBData.Portfolio.Clear();
  	CBData.TxtComercial.Clear();
  }
  
	@Override
	public CHValid_Grp validar_pg() {
    // The group is captioned with the page caption so its messages can be traced to this page;
    // only the Circuitos data is validated and added to it.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    grp.add_grp(CBData.Circuitos.validar(null, ""));
    return grp;
  }  
}
