/*
 * Builds a fixed-layout investment page holding an expenses table, a list-of-actions table and a
 * tabbed pane with one Frame_DadosAccoes page per action. Its buttons, selection changes,
 * printing, clearing and validation act on the shared CBData.ListaAccoes, CBData.DespFin and
 * related data objects. The get* builders create components lazily, and getJContentPane calls them
 * once during construction. Every child is placed with absolute bounds inside null layouts. A
 * tab's index is also the action index passed to on_row and used by validar_pg. print_page prints
 * the page's own tables first, then asks the action tab frames to print themselves.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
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
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class Frame_Accoes extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;

	/**
	 * Created anew in each print_page call, and print delegates to it, so print only works after
	 * print_page has run at least once.
	 */
	CHPrint print_handler;
	
  private JPanel jContentPane = null;

  private JPanel jPanel_Accoes = null;

  private JLabel jLabel_Accoes = null;

  private JScrollPane jScrollPane_Accoes = null;
  private JTable_Tip jTable_Accoes = null;

  private JButton jButton_AccoesAdd = null;
  private JButton jButton_AccoesIns = null;
  private JButton jButton_AccoesDel = null;
  
  private JPanel jPanel_DespFin = null;

  private JLabel jLabel_DespFin = null;

  private JScrollPane jScrollPane_DespFin = null;
  private JTable_Tip jTable_DespFin = null;
  
  public JTabbedPane jTabbedPane = null;
  
  /**
   * Page key stored by set_params; it is used to look up the page caption and is copied into each
   * action frame before that frame prints.
   */
  public String tag = "";
  
  private JLabel jLabel_P01 = null;

  private JLabel jLabel_QREN = null;
   
  /**
   * Height reported by getSize; it covers the tabbed pane, whose bottom edge is at 506 + 1535 =
   * 2041.
   */
  int h = 2055;

  public Frame_Accoes()
  {
    super();
    initialize();
  }

	/**
	 * Subtracts dy from the y bound and keeps the size, so a positive dy moves the component up by
	 * that many pixels.
	 */
	void up_component(Component c, int dy)
	{
		Rectangle r = c.getBounds();
		r.y -= dy;
		c.setBounds(r);
	}

  /**
   * Hides the title and logo, then shifts the expenses panel, jPanel_Accoes and the tabbed pane
   * up 40 pixels (jPanel_Accoes from 208 to 168), so their spacing is kept.
   */
  public void tirar_titulo()
  {
  	jLabel_P01.setVisible(false);
  	jLabel_QREN.setVisible(false);
  	up_component(jPanel_DespFin,40);
  	up_component(jPanel_Accoes,40);
  	up_component(jTabbedPane,40);
  }
  
  /**
   * Reports a fixed size whatever the real bounds are: width 55*15+40 = 865 and height h;
   * initialize applies it through setSize.
   */
  public Dimension getSize()
  {
    return new Dimension(55*15+40, h);
  }

  /**
   * Only the page key t is kept; params is not read.
   */
  public void set_params(String t, HashMap<String,String> params)
  {
  	tag = t;
  }
  
  /**
   * The null layout lets the absolute bounds set by the get* builders take effect; setContentPane
   * is what triggers building all child components.
   */
  private void initialize()
  {
    this.setSize(this.getSize());
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
  }

  /**
   * This method initializes jContentPane
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane()
  {
    // Builds everything on the first call only; later calls return the same panel. Panels stack
    // with 10-pixel gaps: expenses from y 50 to 198, actions from 208 to 496, tabs from 506.
    if(jContentPane == null)
    {
      jLabel_QREN = new JLabel();
      jLabel_QREN.setIcon(fmeFrame.logoPagina);
      jLabel_QREN.setBounds(new Rectangle(608, 5, 47, 40));
      jLabel_P01 = new JLabel();
      jLabel_P01.setBounds(new Rectangle(15, 10, 585, 30));
      jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
      jLabel_P01.setText("   INVESTIMENTO");
      jLabel_P01.setFont(fmeFrame.letra_titulo);
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder());
      jContentPane.setSize(new Dimension(700, 1200));
      jContentPane.add(getJPanel_DespFin(), null);
      jContentPane.add(getJPanel_Accoes(), null);
      jContentPane.add(getJTabbedPane(), null);
      jContentPane.add(jLabel_P01, null);
      jContentPane.add(jLabel_QREN, null);
    }
    return jContentPane;
  }

  /**
   * This method initializes jPanel_Accoes
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJPanel_Accoes()
  {
    // The three row buttons sit 30 pixels apart at x 536, 566 and 596, which leaves x 506 free for
    // the table's Excel button.
    if(jPanel_Accoes == null)
    {
      jLabel_Accoes = new JLabel();
      jLabel_Accoes.setText("Lista de Ações");
      jLabel_Accoes.setBounds(new Rectangle(12, 10, 503, 18));
      jLabel_Accoes.setFont(fmeFrame.letra_bold);
      jButton_AccoesAdd = new JButton(fmeFrame.novaLinha);
      jButton_AccoesAdd.setBounds(new Rectangle(536, 10, 26, 20));
      jButton_AccoesAdd.setBackground(new Color(228, 228, 228));
      jButton_AccoesAdd.setOpaque(false);
      jButton_AccoesAdd.setToolTipText("Nova Linha");
      jButton_AccoesAdd.addMouseListener(new Frame_IdProm_3_jButton_AccoesAdd_mouseAdapter(this));
      jButton_AccoesIns = new JButton(fmeFrame.inserirLinha);
      jButton_AccoesIns.setBounds(new Rectangle(566, 10, 26, 20));
      jButton_AccoesIns.setBackground(new Color(228, 228, 228));
      jButton_AccoesIns.setOpaque(false);
      jButton_AccoesIns.setToolTipText("Inserir Linha");
      jButton_AccoesIns.addMouseListener(new Frame_IdProm_3_jButton_AccoesIns_mouseAdapter(this));
      jButton_AccoesDel = new JButton(fmeFrame.apagarLinha);
      jButton_AccoesDel.setBounds(new Rectangle(596, 10, 26, 20));
      jButton_AccoesDel.setBackground(new Color(228, 228, 228));
      jButton_AccoesDel.setOpaque(false);
      jButton_AccoesDel.setToolTipText("Apagar Linha");
      jButton_AccoesDel.addMouseListener(new Frame_IdProm_3_jButton_AccoesDel_mouseAdapter(this));
      
      // jPanel_Accoes has to be assigned before getJScrollPane_Accoes runs below, because building
      // the table adds its Excel button to this panel.
      jPanel_Accoes = new JPanel();
      jPanel_Accoes.setLayout(null);
      jPanel_Accoes.setName("Accoes_Quadro");
      jPanel_Accoes.setBounds(new Rectangle(15, 208, 840, 288));
      jPanel_Accoes.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Accoes.add(jLabel_Accoes, null);
      jPanel_Accoes.add(jButton_AccoesAdd, null);
      jPanel_Accoes.add(jButton_AccoesIns, null);
      jPanel_Accoes.add(jButton_AccoesDel, null);
      jPanel_Accoes.add(getJScrollPane_Accoes(), null);

    }
    return jPanel_Accoes;
  }

  /**
   * This method initializes jScrollPane_Accoes
   *
   * @return javax.swing.JScrollPane
   */
  public JScrollPane getJScrollPane_Accoes()
  {
    if(jScrollPane_Accoes == null)
    {
      jScrollPane_Accoes = new JScrollPane();
      jScrollPane_Accoes.setName("Accoes_ScrollPane");
      jScrollPane_Accoes.setBounds(new Rectangle(17, 31, 806, 241));
      jScrollPane_Accoes.setViewportView(getJTable_Accoes());
      jScrollPane_Accoes.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_Accoes.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    }
    return jScrollPane_Accoes;
  }

  /**
   * This method initializes jTable_Accoes
   *
   * @return javax.swing.JTable
   */
  public JTable_Tip getJTable_Accoes()
  {
    if(jTable_Accoes == null)
    {
      jTable_Accoes = new JTable_Tip(40) {
      	
				private static final long serialVersionUID = 1L;

	      // After the normal selection update, the row index is passed on only when that row's
	      // n_ordem cell is non-empty; a blank row passes -1 instead.
	      public void changeSelection(int row, int col, boolean toggle, boolean extend)
      	{
      		super.changeSelection(row, col, toggle, extend);
      		CHTabela tabela = (CHTabela)getModel();
      		if (!tabela.d.getColValue("n_ordem",row).equals(""))
      			tabela.d.on_row(row);
      		else
      			tabela.d.on_row(-1);
      	}
      };
      jTable_Accoes.setName("Accoes_Tabela");
      jTable_Accoes.addExcelButton(jPanel_Accoes, 506, 10, JTable_Tip.EXCEL_READ);
    }
    return jTable_Accoes;
  }

  void jButton_AccoesAdd_mouseClicked(MouseEvent e)
  {
  	CBData.ListaAccoes.on_add_row();
  }
  
  void jButton_AccoesDel_mouseClicked(MouseEvent e)
  {
  	// Totals are recomputed through calc_desp_fin_tt only when on_del_row reports true.
  	if (CBData.ListaAccoes.on_del_row())
  		CBData.ListaAccoes.calc_desp_fin_tt();
  }
  
  void jButton_AccoesIns_mouseClicked(MouseEvent e)
  {
  	CBData.ListaAccoes.on_ins_row();
  }

	private JPanel getJPanel_DespFin()
  {
    if(jPanel_DespFin == null)
    {
      jLabel_DespFin = new JLabel();
      jLabel_DespFin.setText("Despesas do Projeto");
      jLabel_DespFin.setBounds(new Rectangle(12, 10, 503, 18));
      jLabel_DespFin.setFont(fmeFrame.letra_bold);
      // Same ordering rule as the actions panel: jPanel_DespFin is assigned before
      // getJScrollPane_DespFin, whose table puts its Excel button on it at x 596.
      jPanel_DespFin = new JPanel();
      jPanel_DespFin.setLayout(null);
      jPanel_DespFin.setName("DespFin_Panel");
      jPanel_DespFin.setBounds(new Rectangle(15, 50, 840, 148));
      jPanel_DespFin.setBorder(BorderFactory.createEtchedBorder());
      jPanel_DespFin.add(jLabel_DespFin, null);
      jPanel_DespFin.add(getJScrollPane_DespFin(), null);
    }
    return jPanel_DespFin;
  }

  /**
   * This method initializes jScrollPane_DespFin
   *
   * @return javax.swing.JScrollPane
   */
  public JScrollPane getJScrollPane_DespFin()
  {
    if(jScrollPane_DespFin == null)
    {
      jScrollPane_DespFin = new JScrollPane();
      jScrollPane_DespFin.setName("DespFin_ScrollPane");
      jScrollPane_DespFin.setBounds(new Rectangle(17, 31, 606, 100));
      jScrollPane_DespFin.setViewportView(getJTable_DespFin());
      jScrollPane_DespFin.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      // With both scroll bars turned off, the table can be seen only within the 606 x 100
      // viewport.
      jScrollPane_DespFin.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    }
    return jScrollPane_DespFin;
  }

  /**
   * This method initializes jTable_DespFin
   *
   * @return javax.swing.JTable
   */
  public JTable_Tip getJTable_DespFin()
  {
    if(jTable_DespFin == null)
    {
      jTable_DespFin = new JTable_Tip();
      jTable_DespFin.setName("DespFin_Tabela");
      jTable_DespFin.addExcelButton(jPanel_DespFin, 596, 10);
    }
    return jTable_DespFin;
  }
  
	public JTabbedPane getJTabbedPane()
	{
	  if(jTabbedPane == null)
	  {
	    jTabbedPane = new JTabbedPane();
	    jTabbedPane.setName("Accoes_Tab");
	    jTabbedPane.setBounds(new Rectangle(15, 506, 840, 1535));
	    jTabbedPane.setBorder(null);
	    jTabbedPane.setFont(fmeFrame.letra);
	    jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
	    jTabbedPane.addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent evt)
				{
				  // Sends the newly selected index to on_row, which is -1 when the pane has no
				  // selection; any exception from on_row is swallowed, so the tab switch still
				  // stands.
				  int sel = ((JTabbedPane)evt.getSource()).getSelectedIndex();
				  try
				  {
				  	CBData.ListaAccoes.on_row(sel);
				  } catch (Exception e) {}
				}
	    });
	  }
	  return jTabbedPane;
	}
  
  /**
   * Wraps a new Frame_DadosAccoes in a null-layout panel and inserts it at tab position index,
   * which must lie between 0 and the tab count. Selecting the new tab fires the change listener,
   * so on_row(index) also runs. The frame is returned for the caller to fill.
   */
  public Frame_DadosAccoes nova_pagina(String caption, int index)
  {
    Frame_DadosAccoes pg = new Frame_DadosAccoes(index);
    Dimension d = pg.getSize();
    pg.setPreferredSize(d);
    // Placing the frame at 0,0 with size 1000 x 3200 is what lets print_page find it at point
    // 100,100 of the wrapper panel.
    pg.setBounds(new Rectangle(0, 0, 1000, 3200));
    
    // -- tirar a barra de titulo da página --
    BasicInternalFrameUI ui = (BasicInternalFrameUI) pg.getUI();
    ui.setNorthPane(null);
    
    pg.setVisible(true);
    JPanel jp = new JPanel();
    jp.setLayout(null);
    jp.setBounds(new Rectangle(0, 0, 680, 2400));
    jp.add(pg, null);
    jp.setBorder(BorderFactory.createEmptyBorder());
    jTabbedPane.insertTab(caption, null, jp, null, index);
    jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    jTabbedPane.setSelectedIndex(index);
    
    return pg;
  }

	public void remove_pagina(int index)
	{
		// The index must be a valid tab index, or JTabbedPane throws IndexOutOfBoundsException.
		jTabbedPane.removeTabAt(index);
	}
  
  
  //
  // PRINT DA PAGINA
  //
  public void print_page(CHPrinter printer)
  {
  	// The caption looked up from tag supplies the header and the page footer text.
  	String caption = fmeFrame.Paginas.getCaption(tag);
  	
		// 1) PRINTAR QUADROS
		print_handler = new CHPrint(this);
		print_handler.start(printer);
		print_handler.setOrientation(PageFormat.LANDSCAPE);
		// Scales to 1.2 times the actions panel width, that is 1.2 * 840 = 1008 pixels.
		print_handler.scaleToWidth((int)(1.2*jPanel_Accoes.getWidth()));
		
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		
		print_handler.print_page();
		
		// 2) PRINTAR TABELAS DE CADA ACÇÂO
  	if(!fmeFrame.contexto.equals("toolbar NOT USED"))
  	{
  		for(int i=0; i<getJTabbedPane().getTabCount(); i++)
  		{
		  	Component p =  getJTabbedPane().getComponentAt(i);
		  	// The wrapper panel holds the frame at 0,0 with size 1000 x 3200, so point 100,100
		  	// returns that frame, and the cast below relies on this.
		  	p = p.getComponentAt(100,100);
		  	Frame_DadosAccoes frame = (Frame_DadosAccoes)(p);
    		frame.tag = tag;
		  	frame.n_tab = getJTabbedPane().getTitleAt(i);
		  	frame.print_page(printer);
  		}
  	}
  	else
  	{
      int i = getJTabbedPane().getSelectedIndex();
      // Nothing is printed when no tab is selected, because getSelectedIndex then returns -1.
      if (i>=0 && i< getJTabbedPane().getTabCount())
      {
		  	Component p =  getJTabbedPane().getComponentAt(i);
		  	p = p.getComponentAt(100,100);
		  	Frame_DadosAccoes frame = (Frame_DadosAccoes)(p);
    		frame.tag = tag;
		  	frame.n_tab = getJTabbedPane().getTitleAt(i);
		  	frame.print_page(printer);
      }
  	}
  }
  
  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
  	// Passes each page request to the handler created by the most recent print_page call.
  	return print_handler.print(g,pf,pageIndex);
  }
  
  /**
   * Clears the data; CBTabela_Accoes.Clear removes every action tab and adds back one empty action.
   */
  public void clear_page()
  {
  	CBData.DespFin.Clear();
  	CBData.ListaAccoes.Clear();
  }
  
  public CHValid_Grp validar_pg()
  {
  	// Sub-results are gathered under the page caption: expenses, market parameters and the action
  	// list first, then the per-action checks.
  	CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
  	
  	grp.add_grp(CBData.DespFin.validar(null));
  	grp.add_grp(CBData.MercadosParam.validar_2(null));

  	grp.add_grp(CBData.ListaAccoes.validar(null));
  	
  	// Every action is checked when contexto is not "toolbar"; for "toolbar", only the selected
  	// tab's action is checked.
  	if(!fmeFrame.contexto.equals("toolbar"))
  	{
    	// Walks actions up to ListaAccoes.dados.size(), so each Lista_* vector must hold at least
    	// that many elements; index 0 is labelled " - ação nº 1".
    	for(int i=0; i<CBData.ListaAccoes.dados.size(); i++)
    	{
    		String cp = " - ação nº "+(i+1);
      	
    		grp.add_grp(CBData.ListaAccoes.Lista_DadosAccoes.elementAt(i).validar_1(null, cp));
    		grp.add_grp(CBData.ListaAccoes.Lista_Invs.elementAt(i).validar(null, cp));
    		grp.add_grp(CBData.ListaAccoes.Lista_CalcAux.elementAt(i).validar(null, cp));
    		grp.add_grp(CBData.ListaAccoes.Lista_Calend.elementAt(i).validar(null, cp));
    		grp.add_grp(CBData.ListaAccoes.Lista_DadosAccoes.elementAt(i).validar_2(null, cp));
    		grp.add_grp(CBData.ListaAccoes.Lista_Material.elementAt(i).validar(null, cp));
    	}
  	}
  	else if(getJTabbedPane().getSelectedIndex() >= 0)
  	{
      // Only the selected tab; with no tab selected no action is validated.
      int i = getJTabbedPane().getSelectedIndex();
  		String cp = " - ação nº "+(i+1);
    	
  		grp.add_grp(CBData.ListaAccoes.Lista_DadosAccoes.elementAt(i).validar_1(null, cp));
  		grp.add_grp(CBData.ListaAccoes.Lista_Invs.elementAt(i).validar(null, cp));
  		grp.add_grp(CBData.ListaAccoes.Lista_CalcAux.elementAt(i).validar(null, cp));
  		grp.add_grp(CBData.ListaAccoes.Lista_Calend.elementAt(i).validar(null, cp));
  		grp.add_grp(CBData.ListaAccoes.Lista_DadosAccoes.elementAt(i).validar_2(null, cp));
  		grp.add_grp(CBData.ListaAccoes.Lista_Material.elementAt(i).validar(null, cp));
  	}
  	
  	return grp;
  }



}
