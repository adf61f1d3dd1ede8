/*
 * Hosts a tabbed pane where each tab wraps one Frame_IdProm_3 page for one associated entity, and
 * sends print, clear and validate requests on to those entities. Outside the "toolbar" context
 * these operations loop over every index of CBData.ListaOutrosBenef.dados, and in that context
 * they act only on the selected tab's index. nova_pagina and remove_pagina insert and remove tabs
 * by index, so tab positions must stay in step with the entity list positions. Selecting a tab
 * calls CBData.ListaOutrosBenef.on_row with the new index. The constructor builds the tab pane
 * through initialize, and nova_pagina and remove_pagina read that field directly.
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

public class Frame_IdProm_3_N 
  extends JInternalFrame 
  implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
  
  /**
   * Renderer that print forwards every call to.
   */
  CHPrint print_handler;

  private JPanel jContentPane = null;
  /**
   * Page key stored by set_params; it gives the validation group its caption and is copied onto
   * each child page before it prints.
   */
  String tag = "";
  public JTabbedPane jTabbedPane = null;

  
  
  public Frame_IdProm_3_N()
  {
    super();
    initialize();
  }

  /**
   * Returns a fixed size whatever the real bounds are; initialize and getJTabbedPane size
   * themselves from it, so the tab pane is 670 by 1275.
   */
  public Dimension getSize()
  {
    return new Dimension(660,1325);
  }

  /**
   * Only the tag is kept; params is ignored.
   */
  public void set_params( String _tag, HashMap<String,String> params )
  {
    tag = _tag;
  }

  private void initialize()
  {
    // Applies the fixed 660 by 1325 size from getSize as the frame size.
    this.setSize( this.getSize() );
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // Null layout, so the children keep the absolute bounds given in getJContentPane.
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }


  private JPanel getJContentPane()
  {
    // Built once: a title strip at x 15, 585 wide, the logo at x 608 to its right, and the tab
    // pane below from y 50.
    if ( jContentPane == null )
    {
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
   * Print no Papel
   */
   public void print_page( CHPrinter printer )
   {
     Component p;
     Frame_IdProm_3 frame;
     
     // fora da toolbar imprime todas as entidades; na toolbar apenas o separador seleccionado
     if(!fmeFrame.contexto.equals("toolbar"))
     {
       // The loop bound is the entity count, not the tab count, so it relies on one tab existing
       // per entity row.
       for(int i=0; i < CBData.ListaOutrosBenef.dados.size(); i++)
       {
         p = getJTabbedPane().getComponentAt(i);
         // Asks the tab's wrapper panel for its child at point 100,100, which is the page
         // nova_pagina placed at 0,0 with size 680 by 1400; the cast depends on that layout.
         p = p.getComponentAt(100, 100);
         frame = (Frame_IdProm_3)p;
         frame.tag = tag;
         // The page number is 1-based, so tab index 0 prints as "1". This replaces the value
         // nova_pagina stored.
         frame.n_tab = "" + (i+1);
         frame.print_page( printer );
       }
     } else
     {
       
       // Prints only the tab the user is looking at.
       int i = getJTabbedPane().getSelectedIndex();
       p = getJTabbedPane().getComponentAt(i);
       p = p.getComponentAt(100, 100);
       frame = (Frame_IdProm_3)p;
       frame.tag = tag;
       frame.n_tab = "" + (i+1);
       frame.print_page( printer );
       
     }
     
   }
   
   /**
    * Print callback with the same arguments as java.awt.print.Printable.print, passed straight to
    * print_handler.
    */
   public int print(Graphics g, PageFormat pf, int pageIndex)
   {
     return ( print_handler.print( g, pf, pageIndex ) );
   }

   
   public void clear_page()
   { 
  	 // Clears all eight per-entity lists at each entity index, or only at the selected tab's index
  	 // in the toolbar context.
  	 if(!fmeFrame.contexto.equals("toolbar"))
       {
  		 for(int i=0; i < CBData.ListaOutrosBenef.dados.size(); i++)
         {
  			CBData.ListaOutrosBenef.Lista_EquipaMktg.elementAt(i).Clear();
  			CBData.ListaOutrosBenef.Lista_RHDiretos.elementAt(i).Clear();
  			CBData.ListaOutrosBenef.Lista_RHTotal.elementAt(i).Clear();
  			CBData.ListaOutrosBenef.Lista_Promocao.elementAt(i).Clear();
  			CBData.ListaOutrosBenef.Lista_ApoiosFin.elementAt(i).Clear();
  			CBData.ListaOutrosBenef.Lista_ApoiosCurso.elementAt(i).Clear();
  			CBData.ListaOutrosBenef.Lista_TipoAccoes.elementAt(i).Clear();
  			CBData.ListaOutrosBenef.Lista_Premios.elementAt(i).Clear(); 
  		 }
       } 
  	 else
  	 {
  		 // The selected tab index is used directly as the entity index, so tab and list order must
  		 // match.
  		 int i = getJTabbedPane().getSelectedIndex();
		CBData.ListaOutrosBenef.Lista_EquipaMktg.elementAt(i).Clear();
		CBData.ListaOutrosBenef.Lista_RHDiretos.elementAt(i).Clear();
		CBData.ListaOutrosBenef.Lista_RHTotal.elementAt(i).Clear();
		CBData.ListaOutrosBenef.Lista_Promocao.elementAt(i).Clear();
		CBData.ListaOutrosBenef.Lista_ApoiosFin.elementAt(i).Clear();
		CBData.ListaOutrosBenef.Lista_ApoiosCurso.elementAt(i).Clear();
		CBData.ListaOutrosBenef.Lista_TipoAccoes.elementAt(i).Clear();
		CBData.ListaOutrosBenef.Lista_Premios.elementAt(i).Clear();  		 
  	 }
   }
  
   /**
    * Only Lista_EquipaMktg is validated for each entity. Its messages get a suffix with the
    * 1-based entity number, so index 1 gives " - entidade n.º 2".
    */
   public CHValid_Grp validar_pg()
   {
           int i;
           String cp;
           CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption(tag) );

           if(!fmeFrame.contexto.equals("toolbar"))
           {
             for(i=0; i < CBData.ListaOutrosBenef.dados.size(); i++)
             {
    		   cp =  " - entidade n.º " + ( i + 1 );
    		   grp.add_grp( CBData.ListaOutrosBenef.Lista_EquipaMktg.elementAt(i).validar( null, cp ));
             }
             // Returns early so the toolbar path below runs only in the toolbar context.
             return(grp);
           }
           
           i = getJTabbedPane().getSelectedIndex();
           cp =  " - entidade n.º " + ( i + 1 );
           grp.add_grp( CBData.ListaOutrosBenef.Lista_EquipaMktg.elementAt(i).validar( null, cp ));
           return( grp );
   }

   private JLabel jLabel_P01 = null;

   private JLabel jLabel_QREN = null;
   
   public JTabbedPane getJTabbedPane()
   {
    if ( jTabbedPane == null )
    {
      jTabbedPane = new JTabbedPane();
      // Sits under the 50-pixel title area: the width is 660 + 10 = 670 and the height is 1325 -
      // 50 = 1275.
      jTabbedPane.setBounds(new Rectangle(0, 50, this.getSize().width + 10, this.getSize().height - 50));
      jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
      jTabbedPane.setFont(fmeFrame.letra);
      jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
      // On each selection change the data layer is told which entity row is now current.
      // Exceptions from on_row are swallowed so that switching tabs still works.
      jTabbedPane.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent evt)
        {
          int sel = ((JTabbedPane)evt.getSource()).getSelectedIndex();
          try
          {
            CBData.ListaOutrosBenef.on_row( sel );
          } catch(Exception e)
          {}
        }
      }
      );
    }
    return jTabbedPane;
  }
   
  /**
   * Creates a page without a title bar and wraps it at 0,0 in a null-layout panel. It inserts the
   * panel at index, so the new tab takes that position. n_tab gets index as given, not index + 1.
   */
  public Frame_IdProm_3 nova_pagina(String title, int index)
  { 
    Frame_IdProm_3 pg = new Frame_IdProm_3();
    Dimension d = pg.getSize();
    pg.setPreferredSize( d );
    pg.setBounds(new Rectangle(0, 0, 680, 1400));
    ((BasicInternalFrameUI)pg.getUI()).setNorthPane(null);
    pg.setVisible( true );
    pg.tirar_titulo();
    
    pg.n_tab =  "" + index;
    
    
    JPanel jp = new JPanel();
    jp.setLayout(null);
    jp.setBounds(new Rectangle(0, 0, 680, 1400));
    jp.add(pg, null);
    jp.setBorder(BorderFactory.createEmptyBorder());
    // Inserting shifts later tabs one place right, so the matching data row has to be inserted at
    // the same index.
    jTabbedPane.insertTab( title,
                           null,
                           jp,
                           null,
                           index );
    jTabbedPane.setTabLayoutPolicy( JTabbedPane.SCROLL_TAB_LAYOUT );
                                    
    return( pg );
  }
  
  /**
   * Later tabs shift one place left, in step with removing the matching data row.
   */
  public void remove_pagina( int index )
  {
    jTabbedPane.removeTabAt( index );
  }

  
}
