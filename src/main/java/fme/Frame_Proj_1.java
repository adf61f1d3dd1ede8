/*
 * Builds a fixed-size page with an objectives table that has add, insert and delete row buttons, a
 * project-strategy text area and a messages text area, all placed by absolute pixel coordinates.
 * The components are built lazily by getters, and initialize reaches all of them once through
 * getJContentPane. Clicks on the row buttons pass through three small adapter classes back to
 * handlers here, which act on the shared CBData.Indicadores store rather than on the table itself.
 * print_page must run before print, because print uses the handler that print_page creates.
 * Clearing and validation both work on CBData.Indicadores and CBData.Projecto.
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

public class Frame_Proj_1 extends JInternalFrame implements Pagina_Base
	{
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until print_page runs, and each print_page call replaces it with a new handler.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Proj = null;
	private JPanel jPanel_Objectivo = null;
	private JLabel jLabel_Objectivo = null;
	private JScrollPane jScrollPane_Objectivo = null;
	private JTextArea jTextArea_Objectivo = null;
	private JLabel jLabel_Proj2 = null;
	private JPanel jPanel_Mensagens = null;
	private JLabel jLabel_Mensagens = null;
	private JScrollPane jScrollPane_Mensagens = null;
	private JTextArea jTextArea_Mensagens = null;
	private JPanel jPanel_Indicadores = null;
	private JLabel jLabel_Indicadores = null;
	private JButton jButton_IndicadoresAdd = null;
	private JButton jButton_IndicadoresIns = null;
	private JButton jButton_IndicadoresDel = null;
	private JScrollPane jScrollPane_Indicadores = null;
	private JTable_Tip jTable_Indicadores = null;
	/**
	 * Empty until set_params is called; validar_pg uses it as the key for the page caption.
	 */
	public String tag = "";
	private JLabel jLabel_Frame = null;
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;

	public Frame_Proj_1()
		{
		super();
		initialize();
		}

	/**
	 * Moves a component up by h pixels and keeps its x, width and height. Under a null layout the
	 * bounds are its only position, so this moves it at once. For example, a panel at y=342 with
	 * h=40 ends up at y=302.
	 */
	void up_component(Component c, int h)
		{
		Rectangle r = c.getBounds();
		r.y = r.y - h;
		c.setBounds(r);
		}

	/**
	 * The title row runs from y=10 to y=40 with a height of 30, so shifting everything below it by
	 * 40 closes that gap. The shift adds up on each call: calling this twice moves the panels 80
	 * pixels.
	 */
	public void tirar_titulo()
		{
		jLabel_P01.setVisible(false);
		jLabel_QREN.setVisible(false);
		up_component(jLabel_Frame, 40);
		up_component(jPanel_Objectivo, 40);
		up_component(jPanel_Indicadores, 40);
		up_component(jPanel_Mensagens, 40);
		}

	/**
	 * Always reports 660x1017, whatever size setSize gave in initialize. Callers that ask for the
	 * size get this fixed page size, not the 670x1500 frame.
	 */
	@Override
	public Dimension getSize()
		{
		return new Dimension(660, 1017);
		}

	/**
	 * Only the tag is stored; the params map is ignored.
	 */
	public void set_params(String _tag, HashMap<String, String> params)
		{
		tag = _tag;
		}

	/**
	 * This method initializes this
	 *
	 */
	private void initialize()
		{
		this.setSize(670, 1500);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With no layout manager, each child keeps exactly the bounds its getter gave it.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
		{
		// The components are built only on the first call, so later calls return the same pane and
		// never add its children twice.
		if (jContentPane == null)
			{
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(608, 5, 47, 40));
			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new Rectangle(15, 10, 585, 30));
			jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
			jLabel_P01.setText("   DESCRIÇÃO DO PROJETO");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			jLabel_Frame = new JLabel();
			// The etched outline spans y=50 to y=1006, which encloses the panels stacked from y=52
			// down to y=998, where the messages panel ends.
			jLabel_Frame.setBounds(new java.awt.Rectangle(15, 50, 640, 956));
			jLabel_Frame.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jLabel_Frame.setName("Frame_noprint");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			jContentPane.setSize(new java.awt.Dimension(700, 1200));
			jContentPane.add(jLabel_Frame, null);
			jContentPane.add(getJPanel_Objectivo(), null);
			jContentPane.add(getJPanel_Indicadores(), null);
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Mensagens(), null);
			}
		return jContentPane;
		}

	/**
	 * This method initializes jPanel_Objectivo
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Objectivo()
		{
		if (jPanel_Objectivo == null)
			{
			jLabel_Proj = new JLabel();
			jLabel_Proj.setText("Estratégia do Projeto");
			jLabel_Proj.setBounds(new java.awt.Rectangle(12, 10, 503, 18));
			jLabel_Proj.setFont(fmeFrame.letra_bold);
			jLabel_Objectivo = new JLabel();
			jLabel_Objectivo.setBounds(new java.awt.Rectangle(17, 30, 614, 20));
			jLabel_Objectivo.setText("<html>Indicar os instrumentos de marketing e comunicação a utilizar para alcançar os objetivos do projeto.</html>");
			jLabel_Objectivo.setFont(fmeFrame.letra);
			jPanel_Objectivo = new JPanel();
			jPanel_Objectivo.setLayout(null);
			jPanel_Objectivo.setName("Objectivo_texto");
			// Starts at y=342, right where the indicators panel ends (52+290). It ends at y=652,
			// where the messages panel begins. On screen the order is therefore objectives table,
			// strategy text, then messages.
			jPanel_Objectivo.setBounds(new java.awt.Rectangle(17, 342, 636, 310));
			jPanel_Objectivo.add(jLabel_Proj, null);
			jPanel_Objectivo.add(jLabel_Objectivo, null);
			jPanel_Objectivo.add(getJScrollPane_Objectivo(), null);
			}
		return jPanel_Objectivo;
		}

	/**
	 * This method initializes jScrollPane_Objectivo
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane_Objectivo()
		{
		if (jScrollPane_Objectivo == null)
			{
			jScrollPane_Objectivo = new JScrollPane();
			// Sits 52 to 302 inside the 310-high panel, just below the two labels.
			jScrollPane_Objectivo.setBounds(new java.awt.Rectangle(17, 52, 606, 250));
			jScrollPane_Objectivo.setPreferredSize(new java.awt.Dimension(250, 250));
			jScrollPane_Objectivo.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Objectivo.setBorder(fmeFrame.linha);
			jScrollPane_Objectivo.setViewportView(getJTextArea_Objectivo());
			}
		return jScrollPane_Objectivo;
		}

	/**
	 * This method initializes jTextArea_Objectivo
	 *
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_Objectivo()
		{
		if (jTextArea_Objectivo == null)
			{
			jTextArea_Objectivo = new JTextArea();
			// Wrapping at word boundaries keeps long text inside the 606-pixel width, so the user
			// scrolls only vertically.
			jTextArea_Objectivo.setLineWrap(true);
			jTextArea_Objectivo.setWrapStyleWord(true);
			jTextArea_Objectivo.setMargin(new Insets(5,5,5,5));
			}
		return jTextArea_Objectivo;
		}

	/**
	 * This method initializes jPanel_Indicadores
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Indicadores()
		{
		if (jPanel_Indicadores == null)
			{
			jLabel_Indicadores = new JLabel();
			jLabel_Indicadores.setBounds(new java.awt.Rectangle(17, 10, 503, 26));
			jLabel_Indicadores.setText("<html><strong>Objetivos do Projeto</strong> (específicos, mensuráveis, atingíveis, realizáveis e temporizáveis - SMART)</html>");
			jLabel_Indicadores.setFont(fmeFrame.letra);
			jButton_IndicadoresAdd = new JButton(fmeFrame.novaLinha);
			// The three buttons sit 30 pixels apart at x=536, 566 and 596. Each is 26 wide, which
			// leaves 4-pixel gaps.
			jButton_IndicadoresAdd.setBounds(new java.awt.Rectangle(536, 18, 26, 20));
			jButton_IndicadoresAdd.setBackground(new Color(228, 228, 228));
			jButton_IndicadoresAdd.setOpaque(false);
			jButton_IndicadoresAdd.setToolTipText("Nova Linha");
			// A mouse listener, not an action listener, so the button reacts only to a mouse click
			// and not to activation from the keyboard.
			jButton_IndicadoresAdd.addMouseListener(new Frame_Proj_1_jButton_IndicadoresAdd_mouseAdapter(this));
			jButton_IndicadoresIns = new JButton(fmeFrame.inserirLinha);
			jButton_IndicadoresIns.setBounds(new java.awt.Rectangle(566, 18, 26, 20));
			jButton_IndicadoresIns.setBackground(new Color(228, 228, 228));
			jButton_IndicadoresIns.setOpaque(false);
			jButton_IndicadoresIns.setToolTipText("Inserir Linha");
			jButton_IndicadoresIns.addMouseListener(new Frame_Proj_1_jButton_IndicadoresIns_mouseAdapter(this));
			jButton_IndicadoresDel = new JButton(fmeFrame.apagarLinha);
			jButton_IndicadoresDel.setBounds(new java.awt.Rectangle(596, 18, 26, 20));
			jButton_IndicadoresDel.setBackground(new Color(228, 228, 228));
			jButton_IndicadoresDel.setOpaque(false);
			jButton_IndicadoresDel.setToolTipText("Apagar Linha");
			jButton_IndicadoresDel.addMouseListener(new Frame_Proj_1_jButton_IndicadoresDel_mouseAdapter(this));
			jPanel_Indicadores = new JPanel();
			jPanel_Indicadores.setLayout(null);
			jPanel_Indicadores.setBounds(new java.awt.Rectangle(17, 52, 636, 290));
			jPanel_Indicadores.add(jLabel_Indicadores, null);
			jPanel_Indicadores.add(jButton_IndicadoresAdd, null);
			jPanel_Indicadores.add(jButton_IndicadoresIns, null);
			jPanel_Indicadores.add(jButton_IndicadoresDel, null);
			jPanel_Indicadores.add(getJScrollPane_Indicadores(), null);
			}
		return jPanel_Indicadores;
		}

	/**
	 * This method initializes jScrollPane_Indicadores
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Indicadores()
		{
		if (jScrollPane_Indicadores == null)
			{
			jScrollPane_Indicadores = new JScrollPane();
			jScrollPane_Indicadores.setBounds(new java.awt.Rectangle(17, 39, 606, 241));
			jScrollPane_Indicadores.setPreferredSize(new java.awt.Dimension(250, 250));
			jScrollPane_Indicadores.setViewportView(getJTable_Indicadores());
			// The table columns must fit the 606-pixel width, since horizontal scrolling is turned
			// off. The vertical bar is always shown, so the width left for columns stays the same
			// as rows are added.
			jScrollPane_Indicadores.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Indicadores.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			}
		return jScrollPane_Indicadores;
		}

	/**
	 * This method initializes jTable_Indicadores
	 *
	 * @return JTable_Tip
	 */
	public JTable_Tip getJTable_Indicadores()
		{
		if (jTable_Indicadores == null)
			{
			jTable_Indicadores = new JTable_Tip(22);
			jTable_Indicadores.setName("Indicadores_Tabela");
			}
		return jTable_Indicadores;
		}

	/**
	 * This method initializes jPanel_Mensagens
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Mensagens()
		{
		if (jPanel_Mensagens == null)
			{
			jLabel_Mensagens = new JLabel();
			jLabel_Mensagens.setBounds(new java.awt.Rectangle(12, 10, 503, 18));
			jLabel_Mensagens.setText("Mensagens a Transmitir");
			jLabel_Mensagens.setFont(fmeFrame.letra_bold);
			jLabel_Proj2 = new JLabel();
			// The label is 56 high so the three lines of guidance fit. The scroll pane below
			// starts at y=88, just under the label's bottom at 86.
			jLabel_Proj2.setBounds(new java.awt.Rectangle(17, 30, 605, 56));
			jLabel_Proj2.setText("<html>Sobre a qualidade intrínseca do vinho e, em caso de vinho com DO/IG, da sua origem.<br>As mensagens devem estar conforme a legislação do mercado-alvo e serem claras e precisas.<br>No caso de candidatura de Organizações profissionais e interprofissionais, as mensagens NÃO podem conter a referência a marcas.</html>");
			jLabel_Proj2.setFont(fmeFrame.letra);
			jPanel_Mensagens = new JPanel();
			jPanel_Mensagens.setLayout(null);
			// Runs from y=652 to y=998, the bottom of the page content.
			jPanel_Mensagens.setBounds(new java.awt.Rectangle(17, 652, 636, 346));
			jPanel_Mensagens.setName("Mensagens_texto");
			jPanel_Mensagens.add(jLabel_Mensagens, null);
			jPanel_Mensagens.add(jLabel_Proj2, null);
			jPanel_Mensagens.add(getJScrollPane_Mensagens(), null);
			}
		return jPanel_Mensagens;
		}

	/**
	 * This method initializes jScrollPane_Mensagens 
	 * 
	 * @return javax.swing.JScrollPane 
	 */
	private JScrollPane getJScrollPane_Mensagens()
		{
		if (jScrollPane_Mensagens == null)
			{
			jScrollPane_Mensagens = new JScrollPane();
			jScrollPane_Mensagens.setBounds(new java.awt.Rectangle(17, 88, 606, 250));
			jScrollPane_Mensagens.setBorder(fmeFrame.linha);
			jScrollPane_Mensagens.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Mensagens.setViewportView(getJTextArea_Mensagens());
			jScrollPane_Mensagens.setPreferredSize(new java.awt.Dimension(250, 250));
			}
		return jScrollPane_Mensagens;
		}

	/**
	 * This method initializes jTextArea_Mensagens 
	 * 
	 * @return javax.swing.JTextArea 
	 */
	public JTextArea getJTextArea_Mensagens()
		{
		if (jTextArea_Mensagens == null)
			{
			jTextArea_Mensagens = new JTextArea();
			jTextArea_Mensagens.setLineWrap(true);
			jTextArea_Mensagens.setWrapStyleWord(true);
			jTextArea_Mensagens.setMargin(new Insets(5,5,5,5));
			}
		return jTextArea_Mensagens;
		}

	//===================================== EVENTOS ====================================

	void jButton_IndicadoresAdd_mouseClicked(MouseEvent e)
		{
		// The event is not used; adding the row is left entirely to CBData.Indicadores.
		CBData.Indicadores.on_add_row();
		}

	void jButton_IndicadoresDel_mouseClicked(MouseEvent e)
		{
		// As with add, the row removal is delegated to CBData.Indicadores.
		CBData.Indicadores.on_del_row();
		}

	void jButton_IndicadoresIns_mouseClicked(MouseEvent e)
		{
		// The insert is delegated to CBData.Indicadores, like the add and delete handlers.
		CBData.Indicadores.on_ins_row();
		}

	//===================================== DATOS ====================================

	/*
	 * PRINT
	 */
	public void print_page(CHPrinter hp)
		{
		// The caption is looked up by the fixed key "Proj_1", not by tag, and feeds both the
		// header and the page footer.
		String caption = fmeFrame.Paginas.getCaption("Proj_1");

		print_handler = new CHPrint(this);
		print_handler.start(hp);
		// The scale target is 105% of the strategy panel width: 1.05 * 636 = 667.8, which the cast
		// cuts down to 667.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Objectivo.getWidth()));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The promoter name for the footer comes from the "nome" field of CBData.Promotor.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		// Runs only after the scale, the margins and all the header and footer fields have been
		// set on the handler.
		print_handler.print_page();
		}

	public int print(Graphics g, PageFormat pf, int pageIndex)
		{
		// Depends on print_page having created print_handler first; until then the field is null.
		return print_handler.print(g, pf, pageIndex);
		}

	/*
	 * CLEAR
	 */
	public void clear_page()
		{
		// Only the backing data stores are cleared; nothing here touches the text areas directly.
		CBData.Indicadores.Clear();
		CBData.Projecto.Clear();
		}

	/*
	 * VALIDAR
	 */
	public CHValid_Grp validar_pg()
		{
		// The group title comes from tag, so it uses the empty tag if set_params was never called.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		
		// The results are grouped with the indicators first, then the project data.
		grp.add_grp(CBData.Indicadores.validar(null));
		grp.add_grp(CBData.Projecto.validar(null));
		
		return grp;
		}

	}
