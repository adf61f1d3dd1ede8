/*
 * Shows the associated-entity pages as a tabbed internal frame, with one tab per entity, each
 * holding its own Frame_IdProm_4 page. Printing, clearing and validation depend on
 * fmeFrame.contexto: for "toolbar" they touch only the selected tab's entity, and otherwise they
 * loop over every entry of CBData.ListaOutrosBenef.dados. That loop uses the same index for the
 * tabs and the four per-entity lists, so tabs must be added with nova_pagina in entity order. The
 * constructor builds the content pane and the tab pane, so nova_pagina can use jTabbedPane
 * straight away.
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

public class Frame_IdProm_4_N extends JInternalFrame implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  CHPrint           print_handler;
  private JPanel    jContentPane = null;
  String            tag = "";

  public JTabbedPane jTabbedPane = null;
  private JLabel jLabel_P01 = null;
  private JLabel jLabel_QREN = null;

  /**
   * This is the default constructor
   */
  public Frame_IdProm_4_N()
  {
    super();
    initialize();
  }

  /**
   * Fixed size, which initialize and getJTabbedPane use to lay out the frame; the tab pane comes
   * out 670 wide (660 + 10) and 843 high (893 - 50).
   */
  public Dimension getSize()
  {
    return new Dimension(660,893);
  }

  /**
   * Only the tag is kept; validar_pg uses it to look up the page caption, so it should be set
   * before validation.
   */
  public void set_params(String tag,HashMap<String, String> parms)
  {
    this.tag = tag;
  }

  /**
   * This method initializes this
   */
  private void initialize() 
  {
    this.setSize(getSize());
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null); 
    this.getContentPane().setLayout(null); 
    this.setDebugGraphicsOptions(0); 
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE)); 
  }

  /**
   * This method initializes jContentPane
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane()
  {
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
      jContentPane.add(getJTabbedPane(), null);
      jContentPane.add(jLabel_P01, null); 
      jContentPane.add(jLabel_QREN, null); 
    }
    return jContentPane;
  }

  /**
   * Each tab holds a plain panel with the page at 0,0 sized 680x1400, so the component at point
   * (100,100) inside that panel is the Frame_IdProm_4 page. The page gets this frame's tag and a
   * one-based tab number, so tab index 0 prints as "1".
   */
  public void print_page(CHPrinter pd)
  {
    Component           p;
    Frame_IdProm_4      frame;

    if(!fmeFrame.contexto.equals("toolbar"))
    {
      // Assumes there is a tab for every entity in the list; the index i picks both the tab and
      // the entity.
      for(int i = 0; i < CBData.ListaOutrosBenef.dados.size(); i++)
      {
        p = getJTabbedPane().getComponentAt(i);
        p = p.getComponentAt(100, 100);
        frame = (Frame_IdProm_4)p;
        frame.tag = tag;
        frame.n_tab = String.valueOf(i + 1);
        frame.print_page(pd);
      }
    }
    else
    {
      int i = getJTabbedPane().getSelectedIndex();
      p = getJTabbedPane().getComponentAt(i);
      p = p.getComponentAt(100, 100);
      frame = (Frame_IdProm_4)p;
      frame.tag = tag;
      frame.n_tab = String.valueOf(i + 1);
      frame.print_page(pd);
    }
  }

  public int print(Graphics g, PageFormat pf, int page) 
  {
    return print_handler.print(g, pf, page);
  }

  /**
   * Empties the marketing, circuits, portfolio and commercial-text lists for each entity, or only
   * for the selected tab's entity in toolbar context.
   */
  public void clear_page()
  {
    if(!fmeFrame.contexto.equals("toolbar"))
    {
      for(int i = 0; i < CBData.ListaOutrosBenef.dados.size(); i++)
      {
        CBData.ListaOutrosBenef.Lista_Comercializacao.elementAt(i).Clear();
        CBData.ListaOutrosBenef.Lista_Circuitos.elementAt(i).Clear();
        CBData.ListaOutrosBenef.Lista_Portfolio.elementAt(i).Clear();
        CBData.ListaOutrosBenef.Lista_TxtComercial.elementAt(i).Clear();
      }
    }
    else
    {
      int i = getJTabbedPane().getSelectedIndex();
      CBData.ListaOutrosBenef.Lista_Comercializacao.elementAt(i).Clear();
      CBData.ListaOutrosBenef.Lista_Circuitos.elementAt(i).Clear();
      CBData.ListaOutrosBenef.Lista_Portfolio.elementAt(i).Clear();
      CBData.ListaOutrosBenef.Lista_TxtComercial.elementAt(i).Clear();
    }
  }

  /**
   * Validates only each entity's circuits list. The suffix identifies the entity by its one-based
   * position, so index 1 gives " - entidade n.º 2". The per-entity results are gathered under the
   * page caption.
   */
  public CHValid_Grp validar_pg()
  {
    CHValid_Grp    vg = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    String         cp;

    if(!fmeFrame.contexto.equals("toolbar"))
    {
      for(int i = 0; i < CBData.ListaOutrosBenef.dados.size(); i++)
      {
        cp = " - entidade n.º " + (i + 1);
        vg.add_grp(CBData.ListaOutrosBenef.Lista_Circuitos.elementAt(i).validar(null, cp));
      }
    }
    else
    {
      int i = getJTabbedPane().getSelectedIndex();
      cp = " - entidade n.º " + (i + 1);
      vg.add_grp(CBData.ListaOutrosBenef.Lista_Circuitos.elementAt(i).validar(null, cp));
    }
    
    return vg;
  }
  
  public JTabbedPane getJTabbedPane()
  {
    if (jTabbedPane == null)
    {
      jTabbedPane = new JTabbedPane();
      jTabbedPane.setBounds(new Rectangle(0, 50, this.getSize().width + 10, this.getSize().height - 50));
      jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
      jTabbedPane.setFont(fmeFrame.letra); 
      jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
      // Moves the entity list's current row to match the selected tab index; any exception from
      // on_row is discarded, so the tab still changes.
      jTabbedPane.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent evt)
        {
          int sel = ((JTabbedPane)evt.getSource()).getSelectedIndex();
          try { CBData.ListaOutrosBenef.on_row(sel); } catch(Exception err) { }
        }
      });
    }
    
    return jTabbedPane;
  }
  /**
   * Wraps a new page in a null-layout panel and inserts it as tab n, which shifts any later tabs
   * right. Removing the north pane hides the internal frame's title bar. Here n_tab is set to n
   * itself, while print_page later sets it to the index plus one.
   */
  public Frame_IdProm_4 nova_pagina(String titulo, int n)
  {
    Frame_IdProm_4      pg = new Frame_IdProm_4();
    Dimension                sz = pg.getSize();
    JPanel                   jp;

    pg.setPreferredSize(sz);
    pg.setBounds(new Rectangle(0, 0, 680, 1400)); 
    ((BasicInternalFrameUI)pg.getUI()).setNorthPane(null);
    pg.setVisible(true);
    pg.tirar_titulo();
    pg.n_tab = String.valueOf(n);

    jp = new JPanel();
    jp.setLayout(null);
    jp.setBounds(new Rectangle(0, 0, 680, 1400)); 
    jp.add(pg, null);
    jp.setBorder(BorderFactory.createEmptyBorder());
    jTabbedPane.insertTab(titulo, null, jp, null, n);
    jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        
    return pg;
  }
  
  /**
   * Removes the tab at index n only; the entity lists are left unchanged.
   */
  public void remove_pagina(int n)
  {
    jTabbedPane.removeTabAt(n);
  }
}
