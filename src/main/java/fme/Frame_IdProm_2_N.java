/*
 * Hosts one tab per associated entity of CBData.ListaOutrosBenef, each tab wrapping a tall
 * Frame_IdProm_2 page that nova_pagina creates and remove_pagina drops. A tab change moves
 * ListaOutrosBenef to the matching row, so the shared page fields show that entity. With
 * fmeFrame.contexto equal to toolbar, printing, clearing and validation act on the selected tab
 * only; otherwise they loop over every row from 0 to dados.size()-1. Tab i and row i are used
 * together, so tab order must match row order.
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

public class Frame_IdProm_2_N extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	
	CHPrint print_handler;
	private JPanel jContentPane = null;
	/**
	 * Page key for caption lookup; copied into each embedded page before it prints.
	 */
	String tag = "";
	public javax.swing.JTabbedPane jTabbedPane = null;
	
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;
	
	public Frame_IdProm_2_N()
	{
		super();
		initialize();
	}

	/**
	 * Fixed at 660 by 2100; initialize and the tabbed pane bounds derive from it.
	 */
	public Dimension getSize()
	{
		return new Dimension(660,2100);
	}
	
	public void set_params(String _tag,HashMap<String,String> params)
	{
		tag = _tag;
	}

	private void initialize()
	{		
		setSize(getSize());
		setContentPane(getJContentPane());				
		setResizable(false);
		setBorder(null);
		getContentPane().setLayout(null);
		setDebugGraphicsOptions(0);
		setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{			
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(608, 5, 47, 40));
			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new Rectangle(15, 10, 585, 30));
			jLabel_P01.setBorder(BorderFactory
					.createEtchedBorder());
			jLabel_P01
					.setText("   ENTIDADES ASSOCIADAS - Caracterização do Beneficiário");
			jLabel_P01.setFont(fmeFrame.letra_titulo);

			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());		
			jContentPane.add(getJTabbedPane(), null);
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
		}
		return jContentPane;
	}		
		
	public void print_page(CHPrinter printer)
	{
		// Listar todas as paginas ou so a seleccionada
		if (!fmeFrame.contexto.equals("toolbar"))
		{
			for (int i=0;i<CBData.ListaOutrosBenef.dados.size();i++)
			{
				// The tab holds the wrapper panel from nova_pagina. Point 100,100 lies inside the
				// 680 by 2400 page at its origin, so the second lookup yields that page. A tab
				// must exist for every row, or the first lookup throws.
				Component p = getJTabbedPane().getComponentAt(i);	
				p = p.getComponentAt(100,100);
				Frame_IdProm_2 frame = (Frame_IdProm_2) p;
				frame.tag = tag;
				// Printed numbering is 1-based, so index 0 becomes 1.
				frame.n_tab = ""+(i+1);
				frame.print_page(printer);			
			}		
			return;
		}
		
		// Same path as the loop, limited to the selected tab.
		int i =  getJTabbedPane().getSelectedIndex();
		Component p = getJTabbedPane().getComponentAt(i);	
		p = p.getComponentAt(100,100);
		Frame_IdProm_2 frame = (Frame_IdProm_2) p;
		frame.tag = tag;
		frame.n_tab = ""+(i+1);
		frame.print_page(printer);			
	}
	
	public int print(Graphics g, PageFormat pf, int pageIndex) 
	{
		return print_handler.print(g, pf, pageIndex);
	}
	
	public void clear_page()
	{
		if (!fmeFrame.contexto.equals("toolbar"))
		{
			// Seven lists are cleared per entity, and element i of each list is entity i's data.
			for (int i=0;i<CBData.ListaOutrosBenef.dados.size();i++)			
			{
				CBData.ListaOutrosBenef.Lista_PromHist.elementAt(i).Clear();
				CBData.ListaOutrosBenef.Lista_SitLiq.elementAt(i).Clear();
				CBData.ListaOutrosBenef.Lista_ResLiq.elementAt(i).Clear();
				CBData.ListaOutrosBenef.Lista_ActivSector.elementAt(i).Clear();
				CBData.ListaOutrosBenef.Lista_ProdReg_DOP.elementAt(i).Clear();
				CBData.ListaOutrosBenef.Lista_ProdReg_IGP.elementAt(i).Clear();				
				CBData.ListaOutrosBenef.Lista_Marcas.elementAt(i).Clear();				
			}
			return;
		}
		
		int i =  getJTabbedPane().getSelectedIndex();
		
		CBData.ListaOutrosBenef.Lista_PromHist.elementAt(i).Clear();
		CBData.ListaOutrosBenef.Lista_SitLiq.elementAt(i).Clear();
		CBData.ListaOutrosBenef.Lista_ResLiq.elementAt(i).Clear();
		CBData.ListaOutrosBenef.Lista_ActivSector.elementAt(i).Clear();
		CBData.ListaOutrosBenef.Lista_ProdReg_DOP.elementAt(i).Clear();
		CBData.ListaOutrosBenef.Lista_ProdReg_IGP.elementAt(i).Clear();
		CBData.ListaOutrosBenef.Lista_Marcas.elementAt(i).Clear();
		// the entity's nif and nome, shown read-only on its tab, are passed back through on_update
		CBData.ListaOutrosBenef.on_update("nif", i, CBData.ListaOutrosBenef.getColValue("nif", i));
		CBData.ListaOutrosBenef.on_update("nome", i, CBData.ListaOutrosBenef.getColValue("nome", i));
	}
	
	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		
		// Validar todas as paginas ou so a selccionada
		if (!fmeFrame.contexto.equals("toolbar"))
		{
			// Only the PromHist list is validated here; the other six lists cleared above add no
			// messages to the group.
			for (int i=0;i<CBData.ListaOutrosBenef.dados.size();i++)
			{
				// A 1-based entity suffix, so index 0 gives " - entidade n.º 1".
				String cp = " - entidade n.º "+(i+1);
				grp.add_grp(CBData.ListaOutrosBenef.Lista_PromHist.elementAt(i).validar(null,cp));				
			}	
			return grp;
		}
		
		int i =  getJTabbedPane().getSelectedIndex();
		
		String cp = " - entidade n.º "+(i+1);
		grp.add_grp(CBData.ListaOutrosBenef.Lista_PromHist.elementAt(i).validar(null,cp));				
		return grp;
	}		
	
	public JTabbedPane getJTabbedPane()
	{
		if (jTabbedPane == null)
		{
			jTabbedPane = new javax.swing.JTabbedPane();	
			// Sits at y 50, under the title band, 670 wide and 2050 tall, which is 2100 minus the
			// band.
			jTabbedPane.setBounds(new java.awt.Rectangle(0,50,getSize().width+10,getSize().height-50));
			jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
			jTabbedPane.setFont(fmeFrame.letra);
			jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
			jTabbedPane.addChangeListener(new ChangeListener() 
			{
		          public void stateChanged(ChangeEvent evt) {
		             JTabbedPane pane = (JTabbedPane)evt.getSource();
		             int sel = pane.getSelectedIndex();
		     			// Any exception from on_row is swallowed, so the tab change itself is not
		     			// interrupted.
		     			try
		     			{ 
		     				// Escolher registo a partir do qual vamos preencher a pagina
		     				CBData.ListaOutrosBenef.on_row(sel);
		     			}    
		     			catch (Exception ex) {}
		          }
		       });
		}
		return jTabbedPane;
	}
	
	/**
	 * Creates a Frame_IdProm_2 without its internal title bar or page heading and inserts it as a
	 * tab at indice, which must be between 0 and the tab count. The page is returned so the caller
	 * can fill it.
	 */
	public Frame_IdProm_2 nova_pagina(String titulo,int indice)
	{
		Frame_IdProm_2 pg = new Frame_IdProm_2();			
		Dimension d = pg.getSize();												
		pg.setPreferredSize(d);											
		// The cast below requires the frame's UI to be a BasicInternalFrameUI; removing its north
		// pane drops the title bar.
		pg.setBounds(new java.awt.Rectangle(0,0,680,2400));												
		((javax.swing.plaf.basic.BasicInternalFrameUI)pg.getUI()).setNorthPane(null);
		pg.setVisible(true);
		pg.tirar_titulo();
		// Holds the insert index for now; print_page overwrites it with the index plus 1.
		pg.n_tab = ""+indice;
			
		JPanel	jp = new javax.swing.JPanel();
		jp.setLayout(null);
		jp.setBounds(new java.awt.Rectangle(0,0,680,2400));	
		// Kept at the panel origin so print_page finds the page at point 100,100.
		jp.add(pg, null);
		jp.setBorder(BorderFactory.createEmptyBorder());
		
		jTabbedPane.insertTab(titulo,null,jp,null,indice);
		jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		return pg;
	}
	
	public void remove_pagina(int indice)
	{
		// Only the tab is dropped; ListaOutrosBenef rows are not changed here.
		jTabbedPane.removeTabAt(indice);	
	}
}
