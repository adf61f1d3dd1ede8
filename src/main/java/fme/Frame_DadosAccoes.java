/*
 * Builds the data-entry page for one action and handles its resizing and printing. The page holds
 * header fields (order number, market, type, designation), an "Investimentos" table with a
 * companion table under it, tables for travel costs and a calendar, a list and seven wrapping text
 * boxes, all placed at absolute coordinates in null layouts. The data lives in the public cbd_*
 * objects, which this class reads but never assigns; the combo listeners and the row buttons
 * forward to them. Changing the number of investment rows goes through add_del_linha, which
 * resizes that block and shifts the panels below it by 18 pixels per row; add_del_lista does the
 * same for the list. Both then call add_del_height, which carries the change to h and to the page
 * registered as "Accoes". Printing takes two steps: print_page configures a CHPrint, and print
 * forwards each page request to it.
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Every panel spans x 0 to 840, and print scaling also starts from that width, so 840 is the
 * page's working width throughout.
 */
public class Frame_DadosAccoes extends JInternalFrame implements Pagina_Base  {
	private static final long serialVersionUID = 1L;
	/**
	 * print_page creates a new handler on each call and print reads it, so it stays null until
	 * print_page has run once.
	 */
	CHPrint print_handler;
  private JPanel jContentPane = null;
  public JLabel jLabel_Titulo = null;
  private JLabel jLabel_N = null;
  private JTextField jTextField_N = null;
  private JLabel jLabel_Mercado = null;
  private SteppedComboBox jComboBox_Mercado = null;
  private JLabel jLabel_Tipo = null;
  private SteppedComboBox jComboBox_Tipo = null;
  private JTextField jTextField_Tipo = null;
  private JLabel jLabel_Designacao = null;
  private JTextField jTextField_Designacao = null;
  private SteppedComboBox jComboBox_Designacao = null;
  private JPanel jPanel_Invs = null;
  private JLabel jLabel_Invs = null;
  private JScrollPane jScrollPane_Invs = null;
  private JTable_Tip jTable_Invs = null;
  private JButton jButton_InvsAdd = null;
  private JButton jButton_InvsIns = null;
  private JButton jButton_InvsDel = null;
  private JScrollPane jScrollPane_Invs2 = null;
  private JTable_Tip jTable_Invs2 = null;
  private JPanel jPanel_CalcAux = null;
  private JLabel jLabel_CalcAux = null;
  private JScrollPane jScrollPane_CalcAux = null;
  private JTable_Tip jTable_CalcAux = null;
  private JButton jButton_CalcAuxAdd = null;
  private JButton jButton_CalcAuxIns = null;
  private JButton jButton_CalcAuxDel = null;
  private JPanel jPanel_Calend = null;
  private JLabel jLabel_Calend = null;
  private JScrollPane jScrollPane_Calend = null;
  private JTable_Tip jTable_Calend = null;
  private JButton jButton_CalendAdd = null;
  private JButton jButton_CalendIns = null;
  private JButton jButton_CalendDel = null;
  private JPanel jPanel_Caixa1 = null;
  private JPanel jPanel_Caixa2 = null;
  private JPanel jPanel_Caixa3 = null;
  private JPanel jPanel_Caixa4 = null;
  private JPanel jPanel_Caixa5 = null;
  private JPanel jPanel_Lista5 = null;
  private JPanel jPanel_Caixa6 = null;
  private JPanel jPanel_Caixa7 = null;
  private JLabel jLabel_Descricao = null;
  private JLabel jLabel_Rep_Acao = null;
  private JFormattedTextField jTextField_Rep_Acao = null;
  private JTextArea jTextArea_Caixa1 = null;
  private JTextArea jTextArea_Caixa2 = null;
  private JTextArea jTextArea_Caixa3 = null;
  private JTextArea jTextArea_Caixa4 = null;
  private JTextArea jTextArea_Caixa5 = null;
  private JScrollPane jScrollPane_Lista5 = null;
  private JTable_Tip jTable_Lista5 = null;
  private JTextArea jTextArea_Caixa6 = null;
  private JTextArea jTextArea_Caixa7 = null;
  /**
   * Set by set_params; print_page uses it to look up the page caption for the header and footer.
   */
  public String tag = "";
  public String n_tab = "";
  /**
   * The action number passed to the constructor; print_page appends it to the printed header.
   */
  public int tab_index = -1;

  /**
   * The logical height that getSize reports. It starts below the bottom of the last text block,
   * which ends at 1507. add_del_height changes it by 18 per investment row, so one inserted row
   * makes it 1594.
   */
  int h = 1576;

  /**
   * The header's field registry; the combo listeners look up "mercado", "tipo" and "design_c" in
   * it by name. It is null until assigned from outside.
   */
  public CBRegisto_DadosAccoes cbd_accao;  
  /**
   * The Investimentos table model. Its n_linhas, n_min, n_max and dados decide whether the delete
   * and insert buttons resize the block.
   */
  public CBTabela_Invs cbd_invs;
  /**
   * The model of the companion table. Its show array maps a view row to a model row, and the
   * renderer compares that row with linha_s1, linha_s2, linha_tt and linha_rh.
   */
  public CBTabela_Invs2 cbd_invs2;
  public CBTabela_CalcAux cbd_calcaux;
  public CBTabela_Calend cbd_calend;
   
  /**
   * Only the tag is kept; the params map is ignored.
   */
  public void set_params(String _tag, HashMap<String, String> params){
    tag = _tag;
  }
  
  /**
   * Builds the whole component tree at once; construction does not touch the cbd_* models, so they
   * can be assigned afterwards.
   */
  public Frame_DadosAccoes(int n){
    this.tab_index = n;
    initialize();
  }
  
  /**
   * Returns 840 by h instead of the real bounds (1700 by 2500 from initialize), so any caller of
   * getSize sees only the laid-out content height.
   */
  public Dimension getSize() {
    return new Dimension(840,h);
  }
  
  private void initialize() {
    this.setSize(1700,2500);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // The content pane is jContentPane, which already has a null layout; repeating it here keeps
    // every child at its absolute bounds.
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }
  
  /**
   * Builds the tree once. Caixa2 to Caixa7 and Lista5 each read the previous panel's field
   * directly to compute their y, so the add order below must stay as it is: building one of them
   * before its predecessor would dereference a null field.
   */
  private JPanel getJContentPane() {
    if(jContentPane == null) {
      // Header row one at y 10 holds the order number, market and type; row two at y 35 holds the
      // designation.
      jLabel_N = new JLabel();
        jLabel_N.setBounds(new Rectangle(17, 10, 68, 18));
        jLabel_N.setText("Nº Ordem");
        jLabel_N.setFont(fmeFrame.letra);
      jLabel_Mercado = new JLabel();
        jLabel_Mercado.setBounds(new Rectangle(145, 10, 55, 18));
        jLabel_Mercado.setText("Mercado");
        jLabel_Mercado.setFont(fmeFrame.letra);
      jLabel_Tipo = new JLabel();
        jLabel_Tipo.setBounds(new Rectangle(425, 10, 40, 18));
        jLabel_Tipo.setText("Tipo");
        jLabel_Tipo.setFont(fmeFrame.letra);
      jLabel_Designacao = new JLabel();
        jLabel_Designacao.setBounds(new Rectangle(17, 35, 68, 18));
        jLabel_Designacao.setText("Designação");
        jLabel_Designacao.setFont(fmeFrame.letra);
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
        jContentPane.setBorder(BorderFactory.createEmptyBorder());
        jContentPane.add(jLabel_N, null);
        jContentPane.add(getJTextField_N(), null);
        jContentPane.add(jLabel_Mercado, null);
        jContentPane.add(getJComboBox_Mercado(), null);
        jContentPane.add(jLabel_Tipo, null);
        jContentPane.add(getJComboBox_Tipo(), null);
        jContentPane.add(getJTextField_Tipo(), null);
        jContentPane.add(jLabel_Designacao, null);
        jContentPane.add(getJTextField_Designacao(), null);
        jContentPane.add(getJComboBox_Designacao(), null);
        jContentPane.add(getJPanel_Invs(), null);
        jContentPane.add(getJPanel_CalcAux(), null);
        jContentPane.add(getJPanel_Calend(), null);
        jContentPane.add(getJPanel_Caixa1(), null);
        jContentPane.add(getJPanel_Caixa2(), null);
        jContentPane.add(getJPanel_Caixa3(), null);
        jContentPane.add(getJPanel_Caixa4(), null);
        jContentPane.add(getJPanel_Caixa5(), null);
        jContentPane.add(getJPanel_Lista5(), null);
        jContentPane.add(getJPanel_Caixa6(), null);
        jContentPane.add(getJPanel_Caixa7(), null);
    }
    return jContentPane;
  }
  
  public JTextField getJTextField_N() {
    if (jTextField_N == null) {
      jTextField_N = new JTextField();
        // Display-only: the user sees the order number but cannot type in it.
        jTextField_N.setEditable(false);
        jTextField_N.setBounds(new Rectangle(85, 10, 43, 18));
        jTextField_N.setHorizontalAlignment(JTextField.CENTER);
    }
    return jTextField_N;
  }
  
  public JComboBox getJComboBox_Mercado() {
    if (jComboBox_Mercado == null) {
      jComboBox_Mercado = new SteppedComboBox();
        jComboBox_Mercado.setBounds(new Rectangle(200, 10, 211, 18));
        jComboBox_Mercado.setBorder(fmeFrame.linha);
        jComboBox_Mercado.setBackground(Color.WHITE);
        // Any change of selection, including one made by code, re-validates the "mercado" field.
        // Any Exception is swallowed, including the one thrown while cbd_accao is still null.
        jComboBox_Mercado.addActionListener(new java.awt.event.ActionListener() { 
            public void actionPerformed(java.awt.event.ActionEvent e) {    
              try{
                cbd_accao.getByName("mercado").vldOnline();
              }catch (Exception ex){ }
            }
          });
    }
    return jComboBox_Mercado;
  }
  
  public JComboBox getJComboBox_Tipo() {
    if (jComboBox_Tipo == null) {
      jComboBox_Tipo = new SteppedComboBox();
        jComboBox_Tipo.setBounds(new Rectangle(457, 10, 290, 18));
        jComboBox_Tipo.setBorder(fmeFrame.linha);
        jComboBox_Tipo.setBackground(Color.WHITE);
        // Same pattern as the market combo, for the "tipo" field.
        jComboBox_Tipo.addActionListener(new java.awt.event.ActionListener() { 
            public void actionPerformed(java.awt.event.ActionEvent e) {    
              try{
                cbd_accao.getByName("tipo").vldOnline();
              }catch (Exception ex){ }
            }
          });
    }
    return jComboBox_Tipo;
  }
  
  public JTextField getJTextField_Tipo() {
    if (jTextField_Tipo == null) {
      jTextField_Tipo = new JTextField();
        // A read-only box just right of the type combo; the combo ends at 747 and this box starts
        // at 755.
        jTextField_Tipo.setEditable(false);
        jTextField_Tipo.setBounds(new Rectangle(755, 10, 30, 18));
        jTextField_Tipo.setHorizontalAlignment(JTextField.CENTER);
    }
    return jTextField_Tipo;
  }
  
  public JTextField getJTextField_Designacao() {
    if (jTextField_Designacao == null) {
      jTextField_Designacao = new JTextField();
        jTextField_Designacao.setBounds(new Rectangle(200, 35, 585, 18));
        // Hidden. It shares the designation row with the combo, and only the combo is shown.
        jTextField_Designacao.setVisible(false);
    }
    return jTextField_Designacao;
  }
  
  public JComboBox getJComboBox_Designacao() {
    if (jComboBox_Designacao == null) {
      jComboBox_Designacao = new SteppedComboBox();
        jComboBox_Designacao.setBounds(new Rectangle(85, 35, 700, 18));
        // The popup matches the combo's 700-pixel width.
        jComboBox_Designacao.setPopupWidth(700);
        jComboBox_Designacao.setBorder(fmeFrame.linha);
        jComboBox_Designacao.setBackground(Color.WHITE);
        // Re-validates "design_c" on each selection; exceptions are swallowed as in the other
        // combos.
        jComboBox_Designacao.addActionListener(new java.awt.event.ActionListener() { 
          public void actionPerformed(java.awt.event.ActionEvent e) {    
            try {
              cbd_accao.getByName("design_c").vldOnline();
            }catch (Exception ex){ }
          }
        });
    }
    return jComboBox_Designacao;
  }
  
  /**
   * Moves c up by delta, or down when delta is negative; only y changes.
   */
  void up_component(Component c, int delta) {
    Rectangle r = c.getBounds();
    r.y -= delta;
    c.setBounds(r);
  }
  /**
   * Shrinks c by delta, or grows it when delta is negative; position and width stay as they are.
   */
  void set_height_component(Component c, int delta) {
    Rectangle r = c.getBounds();
    r.height -= delta;
    c.setBounds(r);
  }
  /**
   * Starts from the component's current getSize, not from its previous preferred size, and stores
   * the reduced height as the new preferred size.
   */
  void set_preferred_height(Component c, int delta) {
    Dimension d = c.getSize();
    d.height -= delta;
    c.setPreferredSize(d);
  }
  /**
   * A positive linhas removes row space and a negative one adds it. With linhas = -1: height is
   * -18 and n_linhas rises by 1. The main scroll pane and its panel grow by 18, the companion
   * table and every later panel move down 18, and add_del_height grows the page by 18.
   */
  void add_del_linha(int linhas) {
    int height = 18*linhas;
    // n_linhas moves one step per row of layout change, so the delete handler can compare it with
    // n_min.
    cbd_invs.n_linhas -= linhas;
    set_height_component(getJScrollPane_Invs(), height);
    set_height_component(getJPanel_Invs(), height);
    // The companion table lies inside jPanel_Invs under the main pane, so it moves within the
    // panel while the panel itself only changes height.
    up_component(getJScrollPane_Invs2(), height);
    // Every block after Investimentos moves by the same amount, so the gaps between blocks stay
    // the same.
    up_component(getJPanel_CalcAux(), height);
    up_component(getJPanel_Calend(), height);
    up_component(getJPanel_Caixa1(), height);
    up_component(getJPanel_Caixa2(), height);
    up_component(getJPanel_Caixa3(), height);
    up_component(getJPanel_Caixa4(), height);
    up_component(getJPanel_Caixa5(), height);
    up_component(getJPanel_Lista5(), height);
    up_component(getJPanel_Caixa6(), height);
    up_component(getJPanel_Caixa7(), height);
    // Carries the same pixel change to this frame and to the "Accoes" page.
    add_del_height(height);
  }
  /**
   * Same sign rule as add_del_linha, but for the list under Caixa5. Only Caixa6 and Caixa7 lie
   * below it, and no row counter changes.
   */
  void add_del_lista(int linhas) {
    int height = 18*linhas;
    set_height_component(getJScrollPane_Lista5(), height);
    set_height_component(getJPanel_Lista5(), height);
    up_component(getJPanel_Caixa6(), height);
    up_component(getJPanel_Caixa7(), height);
    
    add_del_height(height);
  }
  void add_del_height(int height) {
    // The page registered as "Accoes" must be a Frame_Accoes, because its h and jTabbedPane are
    // adjusted below.
    Frame_Accoes P_N = (Frame_Accoes) fmeFrame.Paginas.getPage("Accoes");
    // Both heights change by the same amount, so the two stay in step.
    h -= height;
    P_N.h -= height;
    set_height_component(P_N.jTabbedPane, height);
    set_height_component(jContentPane, height);
    set_preferred_height(this, height);
    set_preferred_height(P_N, height);
    // Revalidation and repaint come after all bounds have changed, so the page lays out once with
    // the final geometry; pack then sizes this frame to its preferred size.
    revalidate();
    P_N.revalidate();
    P_N.repaint();
    this.pack();
  }
  private JPanel getJPanel_Invs() {
    if (jPanel_Invs == null) {
      jLabel_Invs = new JLabel();
        jLabel_Invs.setBounds(new Rectangle(17, 5, 141, 18));
        jLabel_Invs.setText("Investimentos");
        jLabel_Invs.setFont(fmeFrame.letra_bold);
      // The three row buttons sit at x 734, 764 and 794, for new, insert and delete.
      jButton_InvsAdd = new JButton(fmeFrame.novaLinha);
        jButton_InvsAdd.setBounds(new Rectangle(734, 4, 26, 20));
        jButton_InvsAdd.setBackground(new Color(228,228,228));
        jButton_InvsAdd.setOpaque(false);
        jButton_InvsAdd.setToolTipText("Nova Linha");
        jButton_InvsAdd.addMouseListener(new fme.Frame_DadosAccoes_jButton_InvsAdd_mouseAdapter(this));
      jButton_InvsIns = new JButton(fmeFrame.inserirLinha);
        jButton_InvsIns.setBounds(new Rectangle(764, 4, 26, 20));
        jButton_InvsIns.setBackground(new Color(228,228,228));
        jButton_InvsIns.setOpaque(false);
        jButton_InvsIns.setToolTipText("Inserir Linha");
        jButton_InvsIns.addMouseListener(new fme.Frame_DadosAccoes_jButton_InvsIns_mouseAdapter(this));
      jButton_InvsDel = new JButton(fmeFrame.apagarLinha);
        jButton_InvsDel.setBounds(new Rectangle(794, 4, 26, 20));
        jButton_InvsDel.setBackground(new Color(228,228,228));
        jButton_InvsDel.setOpaque(false);
        jButton_InvsDel.setToolTipText("Apagar Linha");
        jButton_InvsDel.addMouseListener(new fme.Frame_DadosAccoes_jButton_InvsDel_mouseAdapter(this));
      // Assigned before getJScrollPane_Invs below, because creating the table reads jPanel_Invs to
      // place its Excel button at x 704, just left of the add button.
      jPanel_Invs = new JPanel();
        jPanel_Invs.setLayout(null);
        jPanel_Invs.setOpaque(false);
        // The height of 259 holds the main table pane (y 25 to 176) and the companion pane (y 177
        // to 251).
        jPanel_Invs.setBounds(new Rectangle(0, 65, 840, 259));
        jPanel_Invs.add(jLabel_Invs, null);
        jPanel_Invs.add(getJScrollPane_Invs(), null);
        jPanel_Invs.add(jButton_InvsAdd, null);
        jPanel_Invs.add(jButton_InvsDel, null);
        jPanel_Invs.add(jButton_InvsIns, null);
        jPanel_Invs.add(getJScrollPane_Invs2(), null);
    }
    return jPanel_Invs;
  }
  
  public JScrollPane getJScrollPane_Invs() {
    if (jScrollPane_Invs == null) {
      jScrollPane_Invs = new JScrollPane();
        jScrollPane_Invs.setName("DadosAccao_ScrollPane");
        // The initial 151 pixels are the starting row space; add_del_linha changes it in 18-pixel
        // steps, and rows beyond it scroll.
        jScrollPane_Invs.setBounds(new Rectangle(15, 25, 806, 151));
        jScrollPane_Invs.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane_Invs.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane_Invs.setViewportView(getJTable_Invs());
    }
    return jScrollPane_Invs;
  }
  
  public JTable_Tip getJTable_Invs() {
    if (jTable_Invs == null) {
      jTable_Invs = new JTable_Tip(40);
        jTable_Invs.setName("Invs_Tabela");
        // jPanel_Invs must already be assigned; getJPanel_Invs makes sure of this, while an
        // earlier direct call would pass null.
        jTable_Invs.addExcelButton(jPanel_Invs, 704, 4);
    }
    return jTable_Invs;
  }
  
  public JScrollPane getJScrollPane_Invs2() {
    if (jScrollPane_Invs2 == null) {
      jScrollPane_Invs2 = new JScrollPane();
        // Shares its name with the main Investimentos pane.
        jScrollPane_Invs2.setName("DadosAccao_ScrollPane");
        // Starts right under the main pane and has no scrollbars, so only what fits in 74 pixels
        // is visible.
        jScrollPane_Invs2.setBounds(new Rectangle(15, 177, 806, 74));
        jScrollPane_Invs2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        jScrollPane_Invs2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane_Invs2.setViewportView(getJTable_Invs2());
    }
    return jScrollPane_Invs2;
  }
  
  public JTable_Tip getJTable_Invs2() {
    if (jTable_Invs2 == null) {
      // Styles rows by their model row from cbd_invs2.show rather than by view position.
      jTable_Invs2 = new JTable_Tip(0){
				private static final long serialVersionUID = 1L;

				@Override
                            public Component prepareRenderer(TableCellRenderer renderer,int rowIndex, int vColIndex) {
                              Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
                              if (c instanceof javax.swing.JComponent) {
                                javax.swing.JComponent jc = (javax.swing.JComponent)c;
                                // If show[2] equals linha_tt, view row 2 is drawn bold. cbd_invs2
                                // must be assigned before the table paints.
                                int ri = cbd_invs2.show[rowIndex];
                                // Italic for the rows linha_s1 and linha_s2, bold for linha_tt.
                                if (ri == cbd_invs2.linha_s1 || ri == cbd_invs2.linha_s2)
                                  jc.setFont(fmeFrame.letra_italico);
                                if (ri == cbd_invs2.linha_tt)
                                  jc.setFont(fmeFrame.letra_bold);
                              }
                              return c;
                            }
                            // A row whose show value equals linha_rh gets cinza1; every other row
                            // gets cinza2.
                            protected Color cinza(int rowIndex) {
                              if (cbd_invs2.show[rowIndex] != cbd_invs2.linha_rh)
                                return cinza2;
                              else
                                return cinza1;
                            }
                          };
        jTable_Invs2.setName("Invs2_Tabela");
    }
    return jTable_Invs2;
  }
  
  /**
   * Only adds a row to the model; unlike insert and delete, it never resizes the block.
   */
  void jButton_InvsAdd_mouseClicked(MouseEvent e) {
    cbd_invs.on_add_row();
  }

  /**
   * Nothing else runs unless on_del_row reports a deletion. Rows are renumbered first. The block
   * then shrinks by one row (18 pixels) if n_linhas is above n_min and dados holds fewer than
   * n_max rows. Last, column sums and autocalc run, and the table view is redrawn.
   */
  void jButton_InvsDel_mouseClicked(MouseEvent e) 
  {  if (cbd_invs.on_del_row()) 
     { cbd_invs.numerar(0);
       // With n_min 3, n_linhas 5, 4 rows in dados and n_max 10, the block shrinks and n_linhas
       // becomes 4. If n_linhas is already 3, the height stays the same.
       if (cbd_invs.n_linhas > cbd_invs.n_min && cbd_invs.dados.size() < cbd_invs.n_max)
         this.add_del_linha(1);
       // Sums are recomputed after renumbering and resizing, so the totals cover only the
       // remaining rows.
       cbd_invs.upd_cols_sum();
       cbd_invs.autocalc();
       cbd_invs.handler.j.revalidate();
       cbd_invs.handler.j.repaint();
     }
  }

  /**
   * Nothing happens once dados has reached n_max. Otherwise the block grows by one row
   * (add_del_linha(-1)) once a row was inserted, so the new row has space.
   */
  void jButton_InvsIns_mouseClicked(MouseEvent e) 
  { if (cbd_invs.dados.size() < cbd_invs.n_max)
    { if (cbd_invs.on_ins_row())
        add_del_linha(-1);
    }  
  }

  /**
   * Built like the Investimentos block, with a label, the table's Excel button and new, insert and
   * delete buttons; row changes never alter its height.
   */
  private JPanel getJPanel_CalcAux() {
    if (jPanel_CalcAux == null) {
      jLabel_CalcAux = new JLabel();
        jLabel_CalcAux.setBounds(new Rectangle(17, 5, 333, 18));
        jLabel_CalcAux.setText("Viagens, Viaturas, Alojamento e Despesas diárias");
        jLabel_CalcAux.setFont(fmeFrame.letra_bold);
      jButton_CalcAuxAdd = new JButton(fmeFrame.novaLinha);
        jButton_CalcAuxAdd.setBounds(new Rectangle(734, 4, 26, 20));
        jButton_CalcAuxAdd.setBackground(new Color(228,228,228));
        jButton_CalcAuxAdd.setOpaque(false);
        jButton_CalcAuxAdd.setToolTipText("Nova Linha");
        jButton_CalcAuxAdd.addMouseListener(new fme.Frame_DadosAccoes_jButton_CalcAuxAdd_mouseAdapter(this));
      jButton_CalcAuxIns = new JButton(fmeFrame.inserirLinha);
        jButton_CalcAuxIns.setBounds(new Rectangle(764, 4, 26, 20));
        jButton_CalcAuxIns.setBackground(new Color(228,228,228));
        jButton_CalcAuxIns.setOpaque(false);
        jButton_CalcAuxIns.setToolTipText("Inserir Linha");
        jButton_CalcAuxIns.addMouseListener(new fme.Frame_DadosAccoes_jButton_CalcAuxIns_mouseAdapter(this));
      jButton_CalcAuxDel = new JButton(fmeFrame.apagarLinha);
        jButton_CalcAuxDel.setBounds(new Rectangle(794, 4, 26, 20));
        jButton_CalcAuxDel.setBackground(new Color(228,228,228));
        jButton_CalcAuxDel.setOpaque(false);
        jButton_CalcAuxDel.setToolTipText("Apagar Linha");
        jButton_CalcAuxDel.addMouseListener(new fme.Frame_DadosAccoes_jButton_CalcAuxDel_mouseAdapter(this));
      // Assigned before getJScrollPane_CalcAux, because creating the table adds its Excel button
      // to this panel.
      jPanel_CalcAux = new JPanel();
        jPanel_CalcAux.setLayout(null);
        jPanel_CalcAux.setOpaque(false);
        // Starts at 323; add_del_linha moves it when the number of investment rows changes.
        jPanel_CalcAux.setBounds(new Rectangle(0, 323, 840, 166));
        jPanel_CalcAux.add(jLabel_CalcAux, null);
        jPanel_CalcAux.add(getJScrollPane_CalcAux(), null);
        jPanel_CalcAux.add(jButton_CalcAuxAdd, null);
        jPanel_CalcAux.add(jButton_CalcAuxDel, null);
        jPanel_CalcAux.add(jButton_CalcAuxIns, null);
    }
    return jPanel_CalcAux;
  }
  
  public JScrollPane getJScrollPane_CalcAux() {
    if (jScrollPane_CalcAux == null) {
      jScrollPane_CalcAux = new JScrollPane();
        jScrollPane_CalcAux.setName("CalcAux_ScrollPane");
        jScrollPane_CalcAux.setBounds(new Rectangle(15, 25, 806, 128));
        jScrollPane_CalcAux.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane_CalcAux.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane_CalcAux.setViewportView(getJTable_CalcAux());
    }
    return jScrollPane_CalcAux;
  }
  
  public JTable_Tip getJTable_CalcAux() {
    if (jTable_CalcAux == null) {
      jTable_CalcAux = new JTable_Tip(35);
        jTable_CalcAux.setName("CalcAux_Tabela");
        jTable_CalcAux.addExcelButton(jPanel_CalcAux, 704, 4);
   }
    return jTable_CalcAux;
  }
  
  /**
   * These row buttons only call cbd_calcaux; the block keeps its size, and extra rows scroll under
   * the always-on vertical scrollbar.
   */
  void jButton_CalcAuxAdd_mouseClicked(MouseEvent e) {
    cbd_calcaux.on_add_row();
  }
  void jButton_CalcAuxDel_mouseClicked(MouseEvent e) {
    cbd_calcaux.on_del_row();
  }
  void jButton_CalcAuxIns_mouseClicked(MouseEvent e) {
    cbd_calcaux.on_ins_row();
  }
  
  /**
   * Also holds jLabel_Aviso, a right-aligned, small-font label placed between the title and the
   * buttons, which starts empty.
   */
  private JPanel getJPanel_Calend() {
    if (jPanel_Calend == null) {
      jLabel_Aviso = new JLabel();
        jLabel_Aviso.setBounds(new Rectangle(310, 9, 380, 14));
        jLabel_Aviso.setText("");
        jLabel_Aviso.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel_Aviso.setFont(fmeFrame.letra_pequena);
      jLabel_Calend = new JLabel();
        jLabel_Calend.setBounds(new Rectangle(17, 5, 141, 18));
        jLabel_Calend.setText("Calendário");
        jLabel_Calend.setFont(fmeFrame.letra_bold);
      jButton_CalendAdd = new JButton(fmeFrame.novaLinha);
        jButton_CalendAdd.setBounds(new Rectangle(734, 4, 26, 20));
        jButton_CalendAdd.setBackground(new Color(228,228,228));
        jButton_CalendAdd.setOpaque(false);
        jButton_CalendAdd.setToolTipText("Nova Linha");
        jButton_CalendAdd.addMouseListener(new fme.Frame_DadosAccoes_jButton_CalendAdd_mouseAdapter(this));
      jButton_CalendIns = new JButton(fmeFrame.inserirLinha);
        jButton_CalendIns.setBounds(new Rectangle(764, 4, 26, 20));
        jButton_CalendIns.setBackground(new Color(228,228,228));
        jButton_CalendIns.setOpaque(false);
        jButton_CalendIns.setToolTipText("Inserir Linha");
        jButton_CalendIns.addMouseListener(new fme.Frame_DadosAccoes_jButton_CalendIns_mouseAdapter(this));
      jButton_CalendDel = new JButton(fmeFrame.apagarLinha);
        jButton_CalendDel.setBounds(new Rectangle(794, 4, 26, 20));
        jButton_CalendDel.setBackground(new Color(228,228,228));
        jButton_CalendDel.setOpaque(false);
        jButton_CalendDel.setToolTipText("Apagar Linha");
        jButton_CalendDel.addMouseListener(new fme.Frame_DadosAccoes_jButton_CalendDel_mouseAdapter(this));
      // Assigned before getJScrollPane_Calend, because the table adds its Excel button to this
      // panel.
      jPanel_Calend = new JPanel();
        jPanel_Calend.setLayout(null);
        jPanel_Calend.setOpaque(false);
        jPanel_Calend.setBounds(new Rectangle(0, 488, 840, 148));
        jPanel_Calend.add(jLabel_Calend, null);
        jPanel_Calend.add(getJScrollPane_Calend(), null);
        jPanel_Calend.add(jButton_CalendAdd, null);
        jPanel_Calend.add(jButton_CalendDel, null);
        jPanel_Calend.add(jButton_CalendIns, null);
        jPanel_Calend.add(jLabel_Aviso, null);
    }
    return jPanel_Calend;
  }
  
  public JScrollPane getJScrollPane_Calend() {
    if (jScrollPane_Calend == null) {
      jScrollPane_Calend = new JScrollPane();
        jScrollPane_Calend.setName("Calend_ScrollPane");
        jScrollPane_Calend.setBounds(new Rectangle(15, 25, 806, 120));
        jScrollPane_Calend.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane_Calend.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane_Calend.setViewportView(getJTable_Calend());
    }
    return jScrollPane_Calend;
  }
  
  public JTable_Tip getJTable_Calend() {
    if (jTable_Calend == null) {
      // Check-box cells get the application's checked and unchecked icons each time they render.
      jTable_Calend = new JTable_Tip(45){
          private static final long serialVersionUID = 1L;

    	  @Override
          public Component prepareRenderer(TableCellRenderer renderer,int rowIndex, int vColIndex){
            Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
            if (c instanceof JCheckBox) {
              JCheckBox cb = (JCheckBox)c;
              cb.setIcon(fmeFrame.chkFalse);
              cb.setSelectedIcon(fmeFrame.chkTrue);
            }
            return c;
          }
        };
        jTable_Calend.setName("Calend_Tabela");
        jTable_Calend.addExcelButton(jPanel_Calend, 704, 4);
    }
    return jTable_Calend;
  }
  
  private JLabel jLabel_Aviso = null;
  /**
   * The calendar row buttons only call cbd_calend; the block keeps its size.
   */
  void jButton_CalendAdd_mouseClicked(MouseEvent e) {
    cbd_calend.on_add_row();
  }
  void jButton_CalendDel_mouseClicked(MouseEvent e) {
    cbd_calend.on_del_row();
  }
  void jButton_CalendIns_mouseClicked(MouseEvent e) {
    cbd_calend.on_ins_row();
  }
  
  /**
   * The first text block holds a heading, the field for how many times the action runs (at x 307,
   * just after its 285-pixel label), a caption and a text area. It spans y 642 to 806.
   */
  private JPanel getJPanel_Caixa1() {
    if (jPanel_Caixa1 == null) {
      jLabel_Descricao = new JLabel();
        jLabel_Descricao.setBounds(new Rectangle(17, 5, 800, 18));
        jLabel_Descricao.setText("Descrição da Ação");
        jLabel_Descricao.setFont(fmeFrame.letra_bold);
      jLabel_Rep_Acao = new JLabel();
        jLabel_Rep_Acao.setBounds(new Rectangle(17, 26, 285, 18));
        jLabel_Rep_Acao.setText("Nº de vezes que a ação vai ser realizada (total do projeto)");
        jLabel_Rep_Acao.setFont(fmeFrame.letra);
      // The caption and scroll pane are locals, so only the text area can be reached afterwards,
      // through its getter.
      JLabel caption = new JLabel("Descrição do formato da ação");
        caption.setBounds(17, 54, 800, 18);
        caption.setFont(fmeFrame.letra);
       JScrollPane scroll = new JScrollPane();
        scroll.setBounds(new Rectangle(15, 72, 804, 82));
        scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        scroll.setViewportView(getJTextArea_Caixa1());
      jPanel_Caixa1 = new JPanel();
        jPanel_Caixa1.setLayout(null);
        jPanel_Caixa1.setName("Caixa1_texto");
        jPanel_Caixa1.setBounds(new Rectangle(0, 642, 840, 164));
        jPanel_Caixa1.add(jLabel_Descricao, null);
        jPanel_Caixa1.add(jLabel_Rep_Acao, null);
        jPanel_Caixa1.add(getJTextField_Rep_Acao(), null);
        jPanel_Caixa1.add(caption, null);
        jPanel_Caixa1.add(scroll, null);
    }
    return jPanel_Caixa1;
  }
  
  private JPanel getJPanel_Caixa2() {
    if (jPanel_Caixa2 == null) {
      JLabel caption = new JLabel("Dias de duração do evento");
        caption.setBounds(17, 0, 800, 18);
        caption.setFont(fmeFrame.letra);
      JScrollPane scroll = new JScrollPane();
        scroll.setBounds(new Rectangle(15, 18, 804, 82));
        scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        scroll.setViewportView(getJTextArea_Caixa2());
      jPanel_Caixa2 = new JPanel();
        jPanel_Caixa2.setLayout(null);
        jPanel_Caixa2.setName("Caixa2_texto");
        // The y is the bottom of Caixa1: 642 + 164 = 806. It reads the field directly, so Caixa1
        // must be built first.
        jPanel_Caixa2.setBounds(new Rectangle(0,jPanel_Caixa1.getY()+jPanel_Caixa1.getHeight(), 840, 110));
        jPanel_Caixa2.add(caption, null);
        jPanel_Caixa2.add(scroll, null);
    }
    return jPanel_Caixa2;
  }
  
  private JPanel getJPanel_Caixa3() {
    if (jPanel_Caixa3 == null) {
      JLabel caption = new JLabel("Intervenientes com papel ativo na ação (enólogos, escanção, representante do benficiário)");
        caption.setBounds(17, 0, 800, 18);
        caption.setFont(fmeFrame.letra);
      JScrollPane scroll = new JScrollPane();
        scroll.setBounds(new Rectangle(15, 18, 804, 82));
        scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        scroll.setViewportView(getJTextArea_Caixa3());
      jPanel_Caixa3 = new JPanel();
        jPanel_Caixa3.setLayout(null);
        jPanel_Caixa3.setName("Caixa3_texto");
        // The bottom of Caixa2: 806 + 110 = 916.
        jPanel_Caixa3.setBounds(new Rectangle(0,jPanel_Caixa2.getY()+jPanel_Caixa2.getHeight(), 840, 110));
        jPanel_Caixa3.add(caption, null);
        jPanel_Caixa3.add(scroll, null);
    }
    return jPanel_Caixa3;
  }
  
  private JPanel getJPanel_Caixa4() {
    if (jPanel_Caixa4 == null) {
      JLabel caption = new JLabel("Público alvo visado, nºs de participantes/destinatários estimados para cada ação");
        caption.setBounds(17, 0, 800, 18);
        caption.setFont(fmeFrame.letra);
      JScrollPane scroll = new JScrollPane();
        scroll.setBounds(new Rectangle(15, 18, 804, 82));
        scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        scroll.setViewportView(getJTextArea_Caixa4());
      jPanel_Caixa4 = new JPanel();
        jPanel_Caixa4.setLayout(null);
        jPanel_Caixa4.setName("Caixa4_texto");
        // 916 + 110 = 1026.
        jPanel_Caixa4.setBounds(new Rectangle(0,jPanel_Caixa3.getY()+jPanel_Caixa3.getHeight(), 840, 110));
        jPanel_Caixa4.add(caption, null);
        jPanel_Caixa4.add(scroll, null);
    }
    return jPanel_Caixa4;
  }
  
  private JPanel getJPanel_Caixa5() {
    if (jPanel_Caixa5 == null) {
      JLabel caption = new JLabel("Concretização do nº de material informativo e de merchandising que se prevê incluir na ação");
        caption.setBounds(17, 0, 800, 18);
        caption.setFont(fmeFrame.letra);
      JScrollPane scroll = new JScrollPane();
        scroll.setBounds(new Rectangle(15, 18, 804, 82));
        scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        scroll.setViewportView(getJTextArea_Caixa5());
      jPanel_Caixa5 = new JPanel();
        jPanel_Caixa5.setLayout(null);
        jPanel_Caixa5.setName("Caixa5_texto");
        // 1026 + 110 = 1136; this block is only 100 high, so it ends at 1236.
        jPanel_Caixa5.setBounds(new Rectangle(0,jPanel_Caixa4.getY()+jPanel_Caixa4.getHeight(), 840, 100));
        jPanel_Caixa5.add(caption, null);
        jPanel_Caixa5.add(scroll, null);
    }
    return jPanel_Caixa5;
  }
  
  /**
   * Holds only the list table, directly under Caixa5 at y 1236 and 51 high; add_del_lista changes
   * its height.
   */
  private JPanel getJPanel_Lista5() {
    if (jPanel_Lista5 == null) {
      jPanel_Lista5 = new JPanel();
      jPanel_Lista5.setLayout(null);
        jPanel_Lista5.setBounds(new Rectangle(0,jPanel_Caixa5.getY()+jPanel_Caixa5.getHeight(), 840, 51));
        jPanel_Lista5.add(getJScrollPane_Lista5(), null);
    }
    return jPanel_Lista5;
  }
  
  private JPanel getJPanel_Caixa6() {
    if (jPanel_Caixa6 == null) {
      JLabel caption = new JLabel("Especificação do pessoal/material de apoio necessário à execução da ação");
        caption.setBounds(17, 0, 800, 18);
        caption.setFont(fmeFrame.letra);
      JScrollPane scroll = new JScrollPane();
        scroll.setBounds(new Rectangle(15, 18, 804, 82));
        scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        scroll.setViewportView(getJTextArea_Caixa6());
      jPanel_Caixa6 = new JPanel();
        jPanel_Caixa6.setLayout(null);
        jPanel_Caixa6.setName("Caixa6_texto");
        // 1236 + 51 = 1287. Both add_del_lista and add_del_linha move it.
        jPanel_Caixa6.setBounds(new Rectangle(0,jPanel_Lista5.getY()+jPanel_Lista5.getHeight(), 840, 110));
        jPanel_Caixa6.add(caption, null);
        jPanel_Caixa6.add(scroll, null);
    }
    return jPanel_Caixa6;
  }
  
  private JPanel getJPanel_Caixa7() {
    if (jPanel_Caixa7 == null) {
      JLabel caption = new JLabel("Outras informações");
        caption.setBounds(17, 0, 800, 18);
        caption.setFont(fmeFrame.letra);
      JScrollPane scroll = new JScrollPane();
        scroll.setBounds(new Rectangle(15, 18, 804, 82));
        scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        scroll.setViewportView(getJTextArea_Caixa7());
      jPanel_Caixa7 = new JPanel();
        jPanel_Caixa7.setLayout(null);
        jPanel_Caixa7.setName("Caixa7_texto");
        // 1287 + 110 = 1397, so the last block ends at 1507.
        jPanel_Caixa7.setBounds(new Rectangle(0,jPanel_Caixa6.getY()+jPanel_Caixa6.getHeight(), 840, 110));
        jPanel_Caixa7.add(caption, null);
        jPanel_Caixa7.add(scroll, null);
    }
    return jPanel_Caixa7;
  }
  
  /**
   * Right-aligned, next to its label in the first text block.
   */
  public JFormattedTextField getJTextField_Rep_Acao() {
    if (jTextField_Rep_Acao == null) {
      jTextField_Rep_Acao = new JFormattedTextField();
        jTextField_Rep_Acao.setBounds(new Rectangle(307, 26, 50, 18));
        jTextField_Rep_Acao.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return jTextField_Rep_Acao;
  }
  
  /**
   * Wraps at word boundaries inside a 5-pixel margin; the other text areas use the same settings.
   */
  public JTextArea getJTextArea_Caixa1() {
    if (jTextArea_Caixa1 == null) {
      jTextArea_Caixa1 = new JTextArea();
      jTextArea_Caixa1.setLineWrap(true);
      jTextArea_Caixa1.setWrapStyleWord(true);
      jTextArea_Caixa1.setMargin(new Insets(5,5,5,5));
    }
    return jTextArea_Caixa1;
  }
  
  public JTextArea getJTextArea_Caixa2() {
    if (jTextArea_Caixa2 == null) {
      jTextArea_Caixa2 = new JTextArea();
      jTextArea_Caixa2.setLineWrap(true);
      jTextArea_Caixa2.setWrapStyleWord(true);
      jTextArea_Caixa2.setMargin(new Insets(5,5,5,5));
    }
    return jTextArea_Caixa2;
  }
  
  public JTextArea getJTextArea_Caixa3() {
    if (jTextArea_Caixa3 == null) {
      jTextArea_Caixa3 = new JTextArea();
      jTextArea_Caixa3.setLineWrap(true);
      jTextArea_Caixa3.setWrapStyleWord(true);
      jTextArea_Caixa3.setMargin(new Insets(5,5,5,5));
    }
    return jTextArea_Caixa3;
  }
  
  public JTextArea getJTextArea_Caixa4() {
    if (jTextArea_Caixa4 == null) {
      jTextArea_Caixa4 = new JTextArea();
      jTextArea_Caixa4.setLineWrap(true);
      jTextArea_Caixa4.setWrapStyleWord(true);
      jTextArea_Caixa4.setMargin(new Insets(5,5,5,5));
    }
    return jTextArea_Caixa4;
  }
  
  public JTextArea getJTextArea_Caixa5() {
    if (jTextArea_Caixa5 == null) {
      jTextArea_Caixa5 = new JTextArea();
      jTextArea_Caixa5.setLineWrap(true);
      jTextArea_Caixa5.setWrapStyleWord(true);
      jTextArea_Caixa5.setMargin(new Insets(5,5,5,5));
    }
    return jTextArea_Caixa5;
  }
  
  public JScrollPane getJScrollPane_Lista5() {
    if (jScrollPane_Lista5 == null) {
      jScrollPane_Lista5 = new JScrollPane();
        jScrollPane_Lista5.setName("Lista5_ScrollPane");
        jScrollPane_Lista5.setBounds(new Rectangle(15, 0, 804, 41));
        // No scrollbars: the pane height, which add_del_lista changes in 18-pixel steps, limits
        // how many rows are visible.
        jScrollPane_Lista5.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        jScrollPane_Lista5.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane_Lista5.setViewportView(getJTable_Lista5());
    }
    return jScrollPane_Lista5;
  }
  
  public JTable_Tip getJTable_Lista5() {
    if (jTable_Lista5 == null) {
      jTable_Lista5 = new JTable_Tip(20);
        jTable_Lista5.setName("Lista5_Tabela");
    }
    return jTable_Lista5;
  }
  
  public JTextArea getJTextArea_Caixa6() {
    if (jTextArea_Caixa6 == null) {
      jTextArea_Caixa6 = new JTextArea();
      jTextArea_Caixa6.setLineWrap(true);
      jTextArea_Caixa6.setWrapStyleWord(true);
      jTextArea_Caixa6.setMargin(new Insets(5,5,5,5));
    }
    return jTextArea_Caixa6;
  }
  
  public JTextArea getJTextArea_Caixa7() {
    if (jTextArea_Caixa7 == null) {
      jTextArea_Caixa7 = new JTextArea();
      jTextArea_Caixa7.setLineWrap(true);
      jTextArea_Caixa7.setWrapStyleWord(true);
      jTextArea_Caixa7.setMargin(new Insets(5,5,5,5));
    }
    return jTextArea_Caixa7;
  }
  public CBTabela_Material cbd_material;
  
  /**
   * Must run before print, because it creates print_handler. Content is scaled to 1.05 × 840 = 882
   * pixels wide, with margins 10 and 50. The header joins the title taken from the caption with
   * the action number; the footer carries the application title and the page label from the
   * caption.
   */
  public void print_page(CHPrinter hp) {
    String caption = fmeFrame.Paginas.getCaption(this.tag);
    print_handler = new CHPrint(this);
    print_handler.start(hp);
    print_handler.scaleToWidth((int)(1.05 * jPanel_Invs.getWidth()));
    print_handler.margem_x = 10;
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption)+" - Dados da Ação "+tab_index;
    print_handler.footer_medida = fmeFrame.title;
    print_handler.footer_pag = _lib.get_pagina(caption);
    // Reads the promoter's "nome" value when printing, so the footer shows the current data.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }
  
  /**
   * Hands each page request to the handler that print_page built.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex){
    return print_handler.print(g, pf, pageIndex);
  }
  
  public void clear_page(){
  }
  
  /**
   * Returns an empty group captioned with the "Cursos" page caption; this page adds no checks of
   * its own.
   */
  public CHValid_Grp validar_pg(){
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Cursos"));
    return grp;
  }  
}
