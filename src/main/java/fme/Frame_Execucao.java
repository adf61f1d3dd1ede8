/*
 * Builds the fixed-layout page where the entity that carries out the promotion actions is chosen
 * with three checkboxes. It ties that page to the shared CBData.Execucao record for clearing and
 * validation, and to CHPrint for printing. The content pane is created once through lazy getters:
 * a title label and logo at the top, then a bordered panel holding the labels, checkboxes and
 * note. set_params should run before print_page or validar_pg, since both look up the page caption
 * by tag. print_page must run before print, because print_handler is only assigned there.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame_Execucao extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Replaced by a new CHPrint on each print_page call, and null until the first one.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JPanel jPanel_Execucao = null;
	private JLabel jLabel_Execucao = null;
	private JLabel jLabel_Entidade = null;
	private JCheckBox jCheckBox_Entidade_Benef = null;
	private JCheckBox jCheckBox_Entidade_Importador = null;
	private JCheckBox jCheckBox_Entidade_Servicos = null;
	private JLabel jLabel_Entidade_nota = null;
	/**
	 * Key given to fmeFrame.Paginas.getCaption for the print header, footer and validation group
	 * title; empty until set_params assigns it.
	 */
	public String tag = "";
	
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;
	
	public Frame_Execucao()
	{
		super();
		initialize();
	}
	
	/**
	 * Moves a component up by dy pixels and keeps its x, width and height; a negative dy moves it
	 * down.
	 */
	void up_component(Component comp, int dy)
	{
		Rectangle r = comp.getBounds();
		r.y-=dy;
		comp.setBounds(r);		
	}

	/**
	 * Used when the page is embedded without its own heading. Hiding the title and logo frees
	 * their band, so the execution panel moves from y 50 to y 10; a second call would move it on
	 * to y -30.
	 */
	public void tirar_titulo()
	{	
		jLabel_P01.setVisible(false);
		jLabel_QREN.setVisible(false);
		up_component(jPanel_Execucao,40);
	}
	
	/**
	 * Reports a fixed 660 by 364, whatever size initialize gave the frame with setSize(870, 1500).
	 */
	public Dimension getSize()
	{
		return new Dimension(660,364);
	}
	
	public void set_params(String _tag,HashMap<String,String> params)
	{
		tag = _tag;
	}

	private void initialize()
	{		
		setSize(870, 1500);
		setContentPane(getJContentPane());				
		setResizable(false);
		setBorder(null);
		// With a null layout, every child keeps the absolute bounds set in the getters below.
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
			jLabel_P01.setText("   EXECUÇÃO");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());			
			jContentPane.setSize(new Dimension(900, 1200));
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
			// The panel at y 50 sits just under the 30-pixel title band that starts at y 10.
			jContentPane.add(getJPanel_Execucao(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Execucao()
	{
		if(jPanel_Execucao == null)
		{			
			jLabel_Execucao = new JLabel();
			jLabel_Execucao.setText("Entidade Responsável pela Execução");
			jLabel_Execucao.setBounds(new Rectangle(12, 10, 320, 18));
			jLabel_Execucao.setFont(fmeFrame.letra_bold);
			
			jLabel_Entidade = new JLabel();
			jLabel_Entidade.setBounds(new Rectangle(18, 35, 355, 20));
			jLabel_Entidade.setText("As ações de promoção programadas serão executadas");
			jLabel_Entidade.setFont(fmeFrame.letra);
			
			jLabel_Entidade_nota = new JLabel();
			jLabel_Entidade_nota.setBounds(new Rectangle(18, 128, 594, 44));
			jLabel_Entidade_nota.setText("<html>No caso de recorrerem a Prestação de serviços, a contratualização " +
					"destes serviços deve ser precedida por consulta ao mercado a mais do que uma entidade, " +
					"devendo ser selecionada aquela que apresente o orçamento com a melhor oferta de qualidade e preço.<html>");
			jLabel_Entidade_nota.setFont(fmeFrame.letra_pequena);

			
			jPanel_Execucao = new JPanel();
			jPanel_Execucao.setLayout(null);
			jPanel_Execucao.setBounds(new Rectangle(15, 50, 640, 180));
			jPanel_Execucao.setBorder(BorderFactory
					.createEtchedBorder());
			jPanel_Execucao.add(jLabel_Execucao, null);
			jPanel_Execucao.add(jLabel_Entidade, null);
			// The three options are stacked 23 pixels apart, at y 58, 81 and 104, and the note
			// starts below them at y 128.
			jPanel_Execucao.add(getJCheckBox_Entidade_Benef(), null);
			jPanel_Execucao.add(getJCheckBox_Entidade_Importador(), null);
			jPanel_Execucao.add(getJCheckBox_Entidade_Servicos(), null);
			jPanel_Execucao.add(jLabel_Entidade_nota, null);			
		}
		return jPanel_Execucao;
	}	
	
	/**
	 * Built on the first call, after which the same instance is returned; the two getters below
	 * follow the same pattern.
	 */
	public JCheckBox getJCheckBox_Entidade_Benef()
	{
		if (jCheckBox_Entidade_Benef == null)
		{
			jCheckBox_Entidade_Benef = new JCheckBox();
			jCheckBox_Entidade_Benef.setBounds(new Rectangle(41, 58, 124, 20));
			jCheckBox_Entidade_Benef.setText("pelo Beneficiário");
			jCheckBox_Entidade_Benef.setFont(fmeFrame.letra);
		}
		return jCheckBox_Entidade_Benef;
	}
	
	public JCheckBox getJCheckBox_Entidade_Importador()
	{
		if (jCheckBox_Entidade_Importador == null)
		{
			jCheckBox_Entidade_Importador = new JCheckBox();
			jCheckBox_Entidade_Importador.setBounds(new Rectangle(41, 81, 260, 20));
			jCheckBox_Entidade_Importador.setText("pelo Importador");
			jCheckBox_Entidade_Importador.setFont(fmeFrame.letra);
		}
		return jCheckBox_Entidade_Importador;
	}
	
	public JCheckBox getJCheckBox_Entidade_Servicos()
	{
		if (jCheckBox_Entidade_Servicos == null)
		{
			jCheckBox_Entidade_Servicos = new JCheckBox();
			jCheckBox_Entidade_Servicos.setBounds(new Rectangle(41, 104, 260, 20));
			jCheckBox_Entidade_Servicos.setText("por contratação de Prestadores de serviços");
			jCheckBox_Entidade_Servicos.setFont(fmeFrame.letra);
		}
		return jCheckBox_Entidade_Servicos;
	}
	
	/**
	 * Configures a fresh CHPrint around this page and prints it. The scale target is 5% wider than
	 * the execution panel, so 1.05 * 640 gives 672 pixels. The header and page footer are derived
	 * from the caption found by tag, and the promoter footer is the value of the nome field of
	 * CBData.Promotor.
	 */
	public void print_page(CHPrinter printer)
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		
		print_handler = new CHPrint(this);
		print_handler.start(printer);
		print_handler.scaleToWidth((int) (1.05*jPanel_Execucao.getWidth()));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;				
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Relies on print_handler from an earlier print_page call; before any such call the field is
	 * null and this throws a NullPointerException.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}
	
	public void clear_page()
	{
		// Clears only the shared data record; the checkbox components are not touched here.
		CBData.Execucao.Clear();
	}
	
	public CHValid_Grp validar_pg()
	{
		// The group is titled with this page's caption, and the record's validation result is
		// added to it with a null first argument and no entity suffix.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));	
		grp.add_grp(CBData.Execucao.validar(null,""));
		return grp;
	}
}
