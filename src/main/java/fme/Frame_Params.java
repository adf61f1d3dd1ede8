/*
 * Builds the parameters page of the application as a fixed-size Swing internal frame. The page
 * holds a header with logo and legislation text, the reference year and beneficiary type, the
 * application type, a history table, the project duration, a markets table, an investment table
 * and the financing split per year. Each panel, field and table is built by a getter on its first
 * call and cached in a field. getJContentPane, reached from initialize in the constructor, pulls
 * them into one absolutely positioned content pane. Listeners pass user actions to the CBData
 * blocks (Params, Historico, MercadosParam), which hold the values. The Pagina_Base methods print,
 * clear and validate the page for the host, and print only works after print_page has created
 * print_handler.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Every child uses a null layout, so each position and size below is a hard-coded pixel rectangle
 * relative to its parent panel. Moving one block means shifting the y values of the blocks below
 * it by hand.
 */
public class Frame_Params extends JInternalFrame implements Pagina_Base
{

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until print_page runs, and print dereferences it. The printing system must
	 * therefore call print only after print_page has set up a handler for the current job.
	 */
	CHPrint print_handler;
 	private JPanel jContentPane = null;
	private JLabel jLabel_Frame = null;
	/**
	 * This is the default constructor
	 */
	public Frame_Params() {
		super();
		initialize();
	}
	 /**
	  * Reports a constant 630 by 1150 rather than the component's current bounds, so any caller
	  * asking for the page size gets this value whatever initialize passed to setSize. The height
	  * covers the stacked panels, whose lowest one ends at y 1001 + 135 = 1136.
	  */
	 @Override
	 public Dimension getSize()
	  	{
		 return new Dimension(630, 1150);
	  	}
	//Parametros da Pg 
	String tag ="";
	/**
	 * Only the tag is kept; the params map is accepted for the interface but not read.
	 */
	@Override
	public void set_params(String _tag, HashMap<String,String> params)
	{
	tag=_tag;
	}
	/**
	 * Runs once, from the constructor. Calling getJContentPane here builds the whole component
	 * tree, and setResizable(false) keeps the frame at the size the absolute layout was drawn for.
	 */
	private void initialize() {
		this.setSize(670, 1200);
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
	private JPanel getJContentPane() {
		// The null check makes this a build-once getter, so later calls return the same pane
		// without adding the children again. In Swing, children added earlier are painted on top
		// of later ones, so the panels placed before jLabel_Frame cover it where they overlap.
		if (jContentPane == null) {
			jLabel_Frame = new JLabel();
			// This label only draws an etched border, from y 334 to 334 + 303 = 637. It encloses
			// the application type panel (334 to 409), the history panel (409 to 589) and the
			// duration panel (591 to 622), none of which sets a border of its own, so the three
			// look like one framed block.
			jLabel_Frame.setBounds(new Rectangle(15, 334, 640, 303));
			jLabel_Frame.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setName("Content_Panel");
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			jContentPane.add(getJPanel_Inicio(), null);
			jContentPane.add(getJPanel_Ano(), null);
			jContentPane.add(jLabel_Frame, null);
			jContentPane.add(getJPanel_Cand(), null);
			jContentPane.add(getJPanel_Hist(), null);
			jContentPane.add(getJPanel_Duracao(), null);
			jContentPane.add(getJPanel_Mercados(), null);
			jContentPane.add(getJPanel_DespFin(), null);
			jContentPane.add(getJPanel_DistribFinanc(), null);

		}
		return jContentPane;
	}
	private JPanel jPanel_Inicio = null;
	private JLabel jLabel_IVV = null;
	private JLabel jLabel_Aviso = null;
	private JLabel jLabel_Apoio = null;
	private JLabel jLabel_Legislacao = null;
	/**
	 * This method initializes jPanel_Inicio	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Inicio() {
		if (jPanel_Inicio == null) {


			jLabel_IVV = new JLabel();
			// The icon comes from a static on fmeFrame, so that class must have loaded its images
			// before this page is built.
			jLabel_IVV.setIcon(fmeFrame.logoAcerca);
			jLabel_IVV.setBounds(new Rectangle(13, 11, 64, 64));
			jLabel_Aviso = new JLabel();
			jLabel_Aviso.setBounds(new Rectangle(89, 12, 539, 31));
			jLabel_Aviso.setHorizontalAlignment(SwingConstants.CENTER);
			// The configuration map must contain aviso_d. A missing key makes toString throw a
			// NullPointerException while the page is being built. The next label passes its value
			// straight to setText and has no such call.
			jLabel_Aviso.setText(CParseConfig.hconfig.get("aviso_d").toString());
			jLabel_Aviso.setFont(fmeFrame.letra_bold);
			jLabel_Apoio = new JLabel();
			jLabel_Apoio.setBounds(new Rectangle(89, 50, 539, 32));
			jLabel_Apoio.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Apoio.setText(CParseConfig.hconfig.get("sistema"));
			jLabel_Apoio.setFont(fmeFrame.letra_titulo2);

			// The text is HTML so the JLabel wraps it into paragraphs. A left margin of 10px
			// combined with a text-indent of -10px gives each bullet a hanging indent. Text taller
			// than the label's fixed height of 112 pixels is clipped, not scrolled.
			String leg = "<html><p><strong>Legislação e Normas aplicáveis:</strong></p>";
		    leg += "<p style='margin-left:10px;text-indent:-10px;'>»&nbsp; Reg. (UE) n.º 1308/2013, do Parlamento Europeu e do Conselho, de 17 de novembro que revoga o Reg. (CE) n.º 1234/2007 do Conselho de 22 de outubro;</p>";
		    leg +="<p style='margin-left:10px;text-indent:-10px;'>»&nbsp; Artigos 4.º e 5.º do Reg. (CE) n.º 555/2008, da Comissão, de 27 de junho, com as alterações introduzidas pelo Reg. de Execução (UE) n.º 752/2013, da Comissão, de 31 de julho;</p>";
		    leg +="<p style='margin-left:10px;text-indent:-10px;'>»&nbsp; Portaria n.º 257/2013, de 13 de agosto, com as alterações introduzidas pela Portaria nº 190/2015, de 26 de junho;</p>";
		    leg +="<p style='margin-left:10px;text-indent:-10px;'>»&nbsp; Normas Complementares de Aplicação da Portaria n.º 257/2013, de 13 de agosto, com as alterações introduzidas pela Portaria nº 190/2015, de 26 de junho</p></html>";
			jLabel_Legislacao = new JLabel(leg);
			jLabel_Legislacao.setBounds(new Rectangle(15, 103, 610, 112));
			jLabel_Legislacao.setFont(fmeFrame.letra);
			jPanel_Inicio = new JPanel();
			jPanel_Inicio.setLayout(null);
			jPanel_Inicio.setBounds(new Rectangle(15, 10, 640, 224));
			jPanel_Inicio.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Inicio.add(jLabel_IVV, null);
			jPanel_Inicio.add(jLabel_Aviso, null);
			jPanel_Inicio.add(jLabel_Apoio, null);
			jPanel_Inicio.add(jLabel_Legislacao, null);
		}
		return jPanel_Inicio;
	}
	private JPanel jPanel_Ano = null;
	private JLabel jLabel_AnoCand = null;
	private JTextField jTextField_AnoCand = null;
	private JLabel jLabel_TipoBenef = null;
	private JCheckBox jCheckBox_TipoBenef_EOP = null;
	private JCheckBox jCheckBox_TipoBenef_AOPI = null;
	private JPanel jPanel_TipoCand = null;
	private JLabel jLabel_TipoCand = null;
	private JCheckBox jCheckBox_TipoCand_Indiv = null;
	private JCheckBox jCheckBox_TipoCand_Conj = null;
	private JLabel jLabel_N_Ents = null;
	private JFormattedTextField jTextField_N_Ents = null;

	/**
	 * This method initializes jPanel_Ano	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Ano() {
		if (jPanel_Ano == null) {
			jLabel_AnoCand = new JLabel();
			jLabel_AnoCand.setBounds(new Rectangle(25, 21, 121, 18));
			jLabel_AnoCand.setText("Ano de Referência");
			jLabel_AnoCand.setFont(fmeFrame.letra_bold);
			jLabel_TipoBenef = new JLabel();
			jLabel_TipoBenef.setBounds(new Rectangle(196, 21, 168, 18));
			jLabel_TipoBenef.setText("Tipo de Beneficiário");
			jLabel_TipoBenef.setFont(fmeFrame.letra_bold);
			jLabel_TipoBenef.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanel_Ano = new JPanel();
			jPanel_Ano.setLayout(null);
			jPanel_Ano.setBounds(new Rectangle(15, 244, 640, 80));
			jPanel_Ano.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Ano.add(jLabel_AnoCand, null);
			// The year field and both beneficiary boxes come from their public getters. Outside
			// code that calls those getters therefore receives the very same instances shown here.
			jPanel_Ano.add(getJTextField_AnoCand(), null);
			jPanel_Ano.add(jLabel_TipoBenef, null);
			jPanel_Ano.add(getJCheckBox_TipoBenef_EOP(), null);
			jPanel_Ano.add(getJCheckBox_TipoBenef_AOPI(), null);
		}
		return jPanel_Ano;
	}

	/**
	 * This method initializes jTextField_AnoCand	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_AnoCand() {
		if (jTextField_AnoCand == null) {
			jTextField_AnoCand = new JTextField();
			// The field is read-only, so its value can only be set by code and not typed by the
			// user.
			jTextField_AnoCand.setBounds(new Rectangle(145, 21, 42, 18));
			jTextField_AnoCand.setHorizontalAlignment(SwingConstants.CENTER);
			jTextField_AnoCand.setEditable(false);
			// A non-editable text field can still receive focus. The listener sets the static
			// CBRegisto_Params.mostra to 1 on every focus gain, whether it comes from a click or
			// from tabbing.
			jTextField_AnoCand.addFocusListener(new FocusAdapter(){
				@Override
				public void focusGained(FocusEvent e){
					CBRegisto_Params.mostra=1;
				}
			});
		}
		return jTextField_AnoCand;
	}



	/**
	 * This method initializes jPanel_TipoCand	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Cand() {
		// The null check is made on jPanel_TipoCand, the field this getter creates. The panel gets
		// no border because the surrounding jLabel_Frame supplies the frame.
		if (jPanel_TipoCand == null) {
			jLabel_TipoCand = new JLabel();
			jLabel_TipoCand.setBounds(new Rectangle(25, 21, 168, 18));
			jLabel_TipoCand.setText("Tipo de Candidatura");
			jLabel_TipoCand.setFont(fmeFrame.letra_bold);
			
			jLabel_N_Ents = new JLabel();
			jLabel_N_Ents.setBounds(new Rectangle(300, 46, 160, 18));
			// The (*) marker matches the note at the bottom of the markets panel, which marks
			// fields that are filled in automatically. This is also why the matching field is
			// created non-editable.
			jLabel_N_Ents.setText( " Nº de entidades associadas (*)");
			jLabel_N_Ents.setFont(fmeFrame.letra);
			jPanel_TipoCand = new JPanel();
			jPanel_TipoCand.setLayout(null);
			jPanel_TipoCand.setBounds(new Rectangle(15, 334, 640, 75));
			jPanel_TipoCand.add(jLabel_TipoCand, null);
			jPanel_TipoCand.add(getJCheckBox_TipoCand_Indiv(), null);
			jPanel_TipoCand.add(getJCheckBox_TipoCand_Conj(), null);
			jPanel_TipoCand.add(jLabel_N_Ents, null);
			jPanel_TipoCand.add(getJTextField_N_Ents(), null);

		}
		return jPanel_TipoCand;
	}
	private JLabel jLabel_Hist = null;
	private JPanel jPanel_Hist = null;
	private JCheckBox jCheckBox_Hist_1a = null;
	private JCheckBox jCheckBox_Hist_Ant = null;
	private JScrollPane jScrollPane_Hist_Ant = null;
	private JTable_Tip jTable_Hist_Ant = null;
	private JButton jButton_Hist_AntAdd = null;
	private JButton jButton_Hist_AntDel = null;
	/**
	 * This method initializes jPanel_Hist	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Hist() {
		if (jPanel_Hist == null) {
			jLabel_Hist = new JLabel();
			jLabel_Hist.setBounds(new Rectangle(25, 10, 168, 18));
			jLabel_Hist.setText("Histórico de Candidatura(s)");
			jLabel_Hist.setFont(fmeFrame.letra_bold);
			// Both row buttons react to mouseClicked, not to an ActionListener. A mouse click runs
			// the handler, but activating the button from the keyboard does not.
			jButton_Hist_AntAdd = new JButton(fmeFrame.novaLinha);
			jButton_Hist_AntAdd.setBounds(new Rectangle(510, 37, 26, 20));
			jButton_Hist_AntAdd.setBackground(new Color(228, 228, 228));
			jButton_Hist_AntAdd.setOpaque(false);
			jButton_Hist_AntAdd.setToolTipText("Nova Linha");
			jButton_Hist_AntAdd.addMouseListener(new java.awt.event.MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					jButton_Hist_AntAdd_mouseClicked(e);
				}
			});
			jButton_Hist_AntDel = new JButton(fmeFrame.apagarLinha);
			jButton_Hist_AntDel.setBounds(new Rectangle(540, 37, 26, 20));
			jButton_Hist_AntDel.setBackground(new Color(228, 228, 228));
			jButton_Hist_AntDel.setOpaque(false);
			jButton_Hist_AntDel.setToolTipText("Apagar Linha");
			jButton_Hist_AntDel.addMouseListener(new java.awt.event.MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					jButton_Hist_AntDel_mouseClicked(e);
				}
			});
			jPanel_Hist = new JPanel();
			jPanel_Hist.setLayout(null);
			// The history panel stands directly below the application type panel, whose 75-pixel
			// height ends at 334 + 75 = 409.
			jPanel_Hist.setBounds(new Rectangle(15, 409, 638, 180));
			jPanel_Hist.add(jLabel_Hist, null);
			jPanel_Hist.add(getJCheckBox_Hist_1a(), null);
			jPanel_Hist.add(getJCheckBox_Hist_Ant(), null);
			jPanel_Hist.add(getJScrollPane_Hist_Ant(), null);
			jPanel_Hist.add(jButton_Hist_AntAdd, null);
			jPanel_Hist.add(jButton_Hist_AntDel, null);
		}
		return jPanel_Hist;
	}
	private JLabel jLabel_Duracao = null;
	private JLabel jLabel_N_Anos = null;
	protected JFormattedTextField jTextField_N_Anos = null;
	private JPanel jPanel_Duracao = null;
	
	/**
	 * This method initializes jPanel_Duracao	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Duracao() {
		if (jPanel_Duracao == null) {
			jLabel_Duracao = new JLabel();
			jLabel_Duracao.setText("Duração do Projeto");
			jLabel_Duracao.setBounds(new Rectangle(25, 7, 171, 18));
			jLabel_Duracao.setFont(fmeFrame.letra_bold);

			// The maximum number of years comes from the configuration as a string, and a missing
			// anos key makes toString throw. The comparison is an exact string match, so only the
			// text "1" counts as a single-year project.
			String anos = CParseConfig.hconfig.get("anos").toString(); 
			boolean um_ano = anos.equals("1");
			jLabel_N_Anos = new JLabel();
			// With anos = "4" the label reads "(nº anos do projeto, de 1 a 4)". With anos = "1"
			// the range is left out and reads "(nº anos do projeto)".
			jLabel_N_Anos.setText( "(nº anos do projeto" + (um_ano ?  "" : ", de 1 a " + anos) + ")");
			jLabel_N_Anos.setBounds(new Rectangle(246, 7, 204, 18));
			jLabel_N_Anos.setFont(fmeFrame.letra);
			jPanel_Duracao = new JPanel();
			jPanel_Duracao.setLayout(null);
			jPanel_Duracao.setBounds(new Rectangle(15, 591, 640, 31));
			jPanel_Duracao.add(jLabel_Duracao, null);
			jPanel_Duracao.add(jLabel_N_Anos, null);
			jPanel_Duracao.add(getJTextField_N_Anos(), null);
			// This line uses the field directly, which works only because the getter call on the
			// line before has already created it. With a single year the count is fixed, so the
			// user cannot edit it.
			jTextField_N_Anos.setEditable(!um_ano);
		}
		return jPanel_Duracao;
	}
	private JLabel jLabel_Mercados = null;
	private JScrollPane jScrollPane_Mercados = null;
	private JTable_Tip jTable_Mercados = null;
	private JButton jButton_Mercados_Add = null;
	private JButton jButton_Mercados_Del = null;
	private JPanel jPanel_Mercados = null;
	private JLabel jLabel_Mercados_Nota = null;
	/**
	 * This method initializes jPanel_Mercados	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Mercados() {
		if (jPanel_Mercados == null) {
			jLabel_Mercados = new JLabel();
			jLabel_Mercados.setText("Mercados");
			jLabel_Mercados.setBounds(new Rectangle(25, 15, 171, 18));
			jLabel_Mercados.setFont(fmeFrame.letra_bold);
			jButton_Mercados_Add = new JButton(fmeFrame.novaLinha);
			jButton_Mercados_Add.setBounds(new Rectangle(568, 17, 26, 20));
			jButton_Mercados_Add.setBackground(new Color(228, 228, 228));
			jButton_Mercados_Add.setOpaque(false);
			jButton_Mercados_Add.setToolTipText("Nova Linha");
			// Same mouse-only triggering as the history buttons. Adding a row goes straight to
			// MercadosParam, with no confirmation and no table refresh.
			jButton_Mercados_Add.addMouseListener(new java.awt.event.MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					jButton_MercadosAdd_mouseClicked(e);
				}
			});
			jButton_Mercados_Del = new JButton(fmeFrame.apagarLinha);
			jButton_Mercados_Del.setBounds(new Rectangle(596, 17, 26, 20));
			jButton_Mercados_Del.setBackground(new Color(228, 228, 228));
			jButton_Mercados_Del.setOpaque(false);
			jButton_Mercados_Del.setToolTipText("Apagar Linha");
			jButton_Mercados_Del.addMouseListener(new java.awt.event.MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					jButton_MercadosDel_mouseClicked(e);
				}
			});
			jLabel_Mercados_Nota = new JLabel();
			jLabel_Mercados_Nota.setText("(*) campos de preenchimento automático");
			// The note sits at y 160, below the 123-pixel scroll pane that starts at y 38 and ends
			// at 161. It still fits inside the panel's height of 180.
			jLabel_Mercados_Nota.setBounds(new Rectangle(422, 160, 200, 15));
			jLabel_Mercados_Nota.setFont(fmeFrame.letra_pequena);
			jPanel_Mercados = new JPanel();
			jPanel_Mercados.setLayout(null);
			jPanel_Mercados.setBounds(new Rectangle(15, 647, 640, 180));
			jPanel_Mercados.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Mercados.add(jLabel_Mercados, null);
			jPanel_Mercados.add(jButton_Mercados_Add, null);
			jPanel_Mercados.add(jButton_Mercados_Del, null);
			jPanel_Mercados.add(getJScrollPane_Mercados());
			jPanel_Mercados.add(jLabel_Mercados_Nota, null);
		}
		return jPanel_Mercados;
	}
	
	/**
	 * This method initializes jCheckBox_TipoBenef_EOP	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_TipoBenef_EOP() {
		if (jCheckBox_TipoBenef_EOP == null) {
			jCheckBox_TipoBenef_EOP = new JCheckBox();
			jCheckBox_TipoBenef_EOP.setBounds(new Rectangle(367, 21, 217, 18));
			jCheckBox_TipoBenef_EOP.setText("<html>&nbsp;<strong>EOP</strong>&nbsp;&nbsp;(Empresas e Org. Produtores)</html>");
			jCheckBox_TipoBenef_EOP.setFont(fmeFrame.letra);
		}
		return jCheckBox_TipoBenef_EOP;
	}

	/**
	 * This method initializes jCheckBox_TipoBenef_AOPI	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_TipoBenef_AOPI() {
		if (jCheckBox_TipoBenef_AOPI == null) {
			jCheckBox_TipoBenef_AOPI = new JCheckBox();
			jCheckBox_TipoBenef_AOPI.setBounds(new Rectangle(367, 46, 264, 18));
			jCheckBox_TipoBenef_AOPI.setText("<html><strong>&nbsp;AOPI</strong>&nbsp;&nbsp;(Ass. e Org. Prof. e Interprofissionais)</html>");
			jCheckBox_TipoBenef_AOPI.setFont(fmeFrame.letra);
		}
		return jCheckBox_TipoBenef_AOPI;
	}

	/**
	 * This method initializes jCheckBox_TipoCand_Indiv	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_TipoCand_Indiv() {
		if (jCheckBox_TipoCand_Indiv == null) {
			jCheckBox_TipoCand_Indiv = new JCheckBox();
			jCheckBox_TipoCand_Indiv.setBounds(new Rectangle(196, 21, 103, 18));
			jCheckBox_TipoCand_Indiv.setText("<html>Individual</html>");
			jCheckBox_TipoCand_Indiv.setFont(fmeFrame.letra_bold);
			// Both type boxes run the same handler. No ButtonGroup joins them here, so Swing
			// itself does not make the two choices exclusive.
			jCheckBox_TipoCand_Indiv.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					try 
					{
						// First validates the tipo_cand field online, then updates dependent state
						// with upd_tipo. If vldOnline throws, upd_tipo is skipped. The empty catch
						// swallows any exception from either call, so a failure leaves no trace
						// and the checkbox keeps its new state.
						CBData.Params.getByName("tipo_cand").vldOnline();
						CBData.Params.upd_tipo();
					} 
					catch (Exception e1) 
					{
					}
				}
			});

		}
		return jCheckBox_TipoCand_Indiv;
	}

	/**
	 * This method initializes jCheckBox_TipoCand_Conj	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_TipoCand_Conj() {
		if (jCheckBox_TipoCand_Conj == null) {
			jCheckBox_TipoCand_Conj = new JCheckBox();
			jCheckBox_TipoCand_Conj.setBounds(new Rectangle(196, 46, 101, 18));
			jCheckBox_TipoCand_Conj.setText("<html>Conjunta</html>");
			jCheckBox_TipoCand_Conj.setFont(fmeFrame.letra_bold);
			jCheckBox_TipoCand_Conj.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					try 
					{
						CBData.Params.getByName("tipo_cand").vldOnline();
						CBData.Params.upd_tipo();
					} 
					catch (Exception e1) 
					{
					}
				}
			});

		}
		return jCheckBox_TipoCand_Conj;
	}

	/**
	 * This method initializes jTextField_N_Ents	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_N_Ents() {
		if (jTextField_N_Ents == null) {
			jTextField_N_Ents = new JFormattedTextField();
			jTextField_N_Ents.setBounds(new Rectangle(460, 46, 44, 18));
			jTextField_N_Ents.setHorizontalAlignment(SwingConstants.CENTER);
			// The count of associated entities is shown read-only. This matches the (*) marker on
			// its label, which points to the automatic-fill note.
			jTextField_N_Ents.setEditable(false);
		}
		return jTextField_N_Ents;
	}

	/**
	 * This method initializes jCheckBox_Hist_1a	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Hist_1a() {
		if (jCheckBox_Hist_1a == null) {
			jCheckBox_Hist_1a = new JCheckBox();
			jCheckBox_Hist_1a.setBounds(new Rectangle(196, 10, 123, 18));
			jCheckBox_Hist_1a.setText("<html>1ª Candidatura</html>");
			jCheckBox_Hist_1a.setFont(fmeFrame.letra_bold);
					// Both history boxes call upd_historico with no try/catch. Unlike the type
					// boxes, an exception here reaches the event dispatch thread's handler.
					jCheckBox_Hist_1a.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					CBData.Params.upd_historico();
				}
			});
		}
		return jCheckBox_Hist_1a;
	}

	/**
	 * This method initializes jCheckBox_Hist_Ant	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Hist_Ant() {
		if (jCheckBox_Hist_Ant == null) {
			jCheckBox_Hist_Ant = new JCheckBox();
			jCheckBox_Hist_Ant.setBounds(new Rectangle(196, 35, 159, 18));
			jCheckBox_Hist_Ant.setText("<html>Concursos anteriores</html>");
			jCheckBox_Hist_Ant.setFont(fmeFrame.letra_bold);
			jCheckBox_Hist_Ant.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					CBData.Params.upd_historico();
				}
			});
		}
		return jCheckBox_Hist_Ant;
	}

	/**
	 * This method initializes jScrollPane_Hist_Ant	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Hist_Ant() {
		if (jScrollPane_Hist_Ant == null) {
			jScrollPane_Hist_Ant = new JScrollPane();
			jScrollPane_Hist_Ant.setBounds(new Rectangle(196, 58, 371, 118));
			jScrollPane_Hist_Ant.setViewportView(getJTable_Hist_Ant());
			// The horizontal bar is never shown, so the columns have to fit the 371-pixel width.
			// The vertical bar is always shown, so its width is reserved even when all rows fit.
			jScrollPane_Hist_Ant.setHorizontalScrollBarPolicy(
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Hist_Ant.setVerticalScrollBarPolicy(
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_Hist_Ant;
	}

	/**
	 * This method initializes jTable_Hist_Ant	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Hist_Ant() {
		// The table instance is created here, but its rows are added and removed through
		// CBData.Historico by the two button handlers below.
		if (jTable_Hist_Ant == null) {
			jTable_Hist_Ant = new JTable_Tip(25);
			jTable_Hist_Ant.setName( "Hist_Ant_Tabela");
		}
		return jTable_Hist_Ant;
	}

	/**
	 * Row changes go through CBData.Historico, which owns the table's rows, instead of editing the
	 * table model directly.
	 */
	void jButton_Hist_AntAdd_mouseClicked(MouseEvent e) {
	CBData.Historico.on_add_row();
	}

	void jButton_Hist_AntDel_mouseClicked(MouseEvent e) {
	CBData.Historico.on_del_row();
	}

	/**
	 * This method initializes jTextField_N_Anos	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_N_Anos() {
		if (jTextField_N_Anos == null) {
			jTextField_N_Anos = new JFormattedTextField();
			jTextField_N_Anos.setHorizontalAlignment(SwingConstants.CENTER);
			jTextField_N_Anos.setBounds(new Rectangle(197, 7, 44, 18));
		}
		return jTextField_N_Anos;
	}

	/**
	 * This method initializes jScrollPane_Mercados	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Mercados() {
		if (jScrollPane_Mercados == null) {
			jScrollPane_Mercados = new JScrollPane();
			jScrollPane_Mercados.setBounds(new Rectangle(25, 38, 598, 123));
			jScrollPane_Mercados.setViewportView(getJTable_Mercados());
			jScrollPane_Mercados.setHorizontalScrollBarPolicy(
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Mercados.setVerticalScrollBarPolicy(
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_Mercados;
	}

	/**
	 * This method initializes jTable_Mercados	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Mercados() {
		// Editability is decided in three steps. Until MercadosParam.started is true, every cell
		// is editable. After that, column 0 is locked on each row that isEditable rejects. All
		// remaining cases go to the block's handler.
		if (jTable_Mercados == null) 
		{
			jTable_Mercados = new JTable_Tip(30)
			{
				private static final long	serialVersionUID	= 1L;

				@Override
				public boolean isCellEditable(int rowIndex, int vColIndex)
				{
					if(!CBData.MercadosParam.started)
					{
						return true;
					}
					// Example: once started, if row 2 is rejected by isEditable, cell (2, 0)
					// returns false here. Cell (2, 1) still goes to handler.isCellEditable, so a
					// locked row may keep its other columns editable.
					if(!CBData.MercadosParam.isEditable(rowIndex) && vColIndex == 0)
					{
						return false;
					}
													
					return CBData.MercadosParam.handler.isCellEditable(rowIndex, vColIndex);
				}
			};
			jTable_Mercados.setName( "Mercados_Tabela");
		}
		return jTable_Mercados;
	}

	void jButton_MercadosAdd_mouseClicked(MouseEvent e) {
	CBData.MercadosParam.on_add_row();
	}

	/**
	 * Deletion happens only if del_ins_ok accepts the "Apagar" operation. When it does, the row is
	 * removed and then CTabelas.Mercados is refreshed. Doing it in this order lets the refresh see
	 * the table without the deleted row.
	 */
	void jButton_MercadosDel_mouseClicked(MouseEvent e) {
		if (CBData.MercadosParam.del_ins_ok("Apagar"))
		{
			CBData.MercadosParam.on_del_row();
			CTabelas.Mercados.refresh();
		}
	}

	private JLabel jLabel_DespFin = null;
	private JPanel jPanel_DespFin = null;
	private JScrollPane jScrollPane_DespFin = null;
	private JTable_Tip jTable_DespFin = null;

	/**
	 * This method initializes jPanel_DespFin	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_DespFin() {
		if (jPanel_DespFin == null) {
			jLabel_DespFin = new JLabel();
			jLabel_DespFin.setText("Investimento Proposto");
			jLabel_DespFin.setBounds(new Rectangle(25, 15, 548, 18));
			jLabel_DespFin.setFont(fmeFrame.letra_bold);
			jPanel_DespFin = new JPanel();
			jPanel_DespFin.setLayout(null);
			// Placed 10 pixels below the markets panel, which ends at 647 + 180 = 827.
			jPanel_DespFin.setBounds(new Rectangle(15, 837, 640, 154));
			jPanel_DespFin.setBorder(BorderFactory.createEtchedBorder());
			jPanel_DespFin.add(jLabel_DespFin, null);
			jPanel_DespFin.add(getJScrollPane_DespFin());
		}
		return jPanel_DespFin;
	}

	/**
	 * This method initializes jScrollPane_DespFin	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_DespFin() {
		if (jScrollPane_DespFin == null) {
			jScrollPane_DespFin = new JScrollPane();
			jScrollPane_DespFin.setBounds(new Rectangle(25, 38, 583, 100));
			jScrollPane_DespFin.setViewportView(getJTable_DespFin());
			// Both scroll bars are disabled, so every row has to fit in the 100-pixel height and
			// the columns in 583 pixels. Anything beyond that is clipped and cannot be scrolled
			// to.
			jScrollPane_DespFin.setHorizontalScrollBarPolicy(
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_DespFin.setVerticalScrollBarPolicy(
			JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		}
		return jScrollPane_DespFin;
	}

	/**
	 * This method initializes jTable_DespFin	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_DespFin() 
	{
		if (jTable_DespFin == null) 
		{
			jTable_DespFin = new JTable_Tip(25)
			{
				private static final long	serialVersionUID	= 1L;

				@Override
				public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) 
				{
					// The super call first applies the usual renderer settings. The override then
					// only changes the font.
					Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
					if (c instanceof JComponent) 
					{
						JComponent jc = (JComponent)c;
						// Row indices start at 0, so rowIndex 3 is the fourth row, which is drawn
						// in the bold font. Other rows keep the font the renderer gave them, and
						// the row is chosen by its view index.
						if(rowIndex == 3)
						{
							jc.setFont(fmeFrame.letra_bold);
						}

					}
					return c;
				}
			};
			jTable_DespFin.setName("DespFin_Tabela");
		}
		return jTable_DespFin;
	}
	private JLabel jLabel_DistribFinanc = null;
	private JPanel jPanel_DistribFinanc = null;
	private JLabel jLabel_DistribFinanc_Ano1 = null;
	private JFormattedTextField jTextField_DistribFinanc_Ano1 = null;
	private JLabel jLabel_DistribFinanc_Ano2 = null;
	private JFormattedTextField jTextField_DistribFinanc_Ano2 = null;
	private JLabel jLabel_DistribFinanc_Ano3 = null;
	private JFormattedTextField jTextField_DistribFinanc_Ano3 = null;
	private JLabel jLabel_DistribFinanc_Ano4 = null;
	private JFormattedTextField jTextField_DistribFinanc_Ano4 = null;
	/**
	 * This method initializes jPanel_DistribFinanc	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_DistribFinanc() 
	{
		if (jPanel_DistribFinanc == null) 
		{
			jLabel_DistribFinanc = new JLabel();
			// Each financing year runs from 16 October of year n to 15 October of year n+1, as the
			// heading states.
			jLabel_DistribFinanc.setText("Distribuição do financiamento por período de execução financeira (de 16/Out/ano n a 15/Out/ano n+1)");
			jLabel_DistribFinanc.setBounds(new Rectangle(12, 10, 640, 18));
			jLabel_DistribFinanc.setFont(fmeFrame.letra_bold);
			// The four year rows are stacked 23 pixels apart, at y 38, 61, 84 and 107. The Total
			// label and field share the y 107 line of year 4 and sit to its right at x 371 and x
			// 456.
			jLabel_DistribFinanc_Ano1 = new JLabel();
			jLabel_DistribFinanc_Ano1.setText("Ano 1");
			jLabel_DistribFinanc_Ano1.setBounds(new Rectangle(12, 38, 80, 18));
			jLabel_DistribFinanc_Ano1.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_DistribFinanc_Ano1.setFont(fmeFrame.letra);
			jLabel_DistribFinanc_Ano2 = new JLabel();
			jLabel_DistribFinanc_Ano2.setText("Ano 2");
			jLabel_DistribFinanc_Ano2.setBounds(new Rectangle(12, 61, 80, 18));
			jLabel_DistribFinanc_Ano2.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_DistribFinanc_Ano2.setFont(fmeFrame.letra);
			jLabel_DistribFinanc_Ano3 = new JLabel();
			jLabel_DistribFinanc_Ano3.setText("Ano 3");
			jLabel_DistribFinanc_Ano3.setBounds(new Rectangle(12, 84, 80, 18));
			jLabel_DistribFinanc_Ano3.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_DistribFinanc_Ano3.setFont(fmeFrame.letra);
			jLabel_DistribFinanc_Ano4 = new JLabel();
			jLabel_DistribFinanc_Ano4.setText("Ano 4");
			jLabel_DistribFinanc_Ano4.setBounds(new Rectangle(12, 107, 80, 18));
			jLabel_DistribFinanc_Ano4.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_DistribFinanc_Ano4.setFont(fmeFrame.letra);
			// jLabel_DistribFinanc_Total is declared further down. Java fields can be used here
			// whatever order they are declared in.
			jLabel_DistribFinanc_Total = new JLabel();
			jLabel_DistribFinanc_Total.setText("Total");
			jLabel_DistribFinanc_Total.setBounds(new Rectangle(371, 107, 80, 18));
			jLabel_DistribFinanc_Total.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_DistribFinanc_Total.setFont(fmeFrame.letra);
			jPanel_DistribFinanc = new JPanel();
			jPanel_DistribFinanc.setLayout(null);
			jPanel_DistribFinanc.setBounds(new Rectangle(15, 1001, 640, 135));
			jPanel_DistribFinanc.setBorder(BorderFactory.createEtchedBorder());
			jPanel_DistribFinanc.add(jLabel_DistribFinanc, null);
			jPanel_DistribFinanc.add(jLabel_DistribFinanc_Ano1, null);
			jPanel_DistribFinanc.add(getJTextField_DistribFinanc_Ano1(), null);
			jPanel_DistribFinanc.add(jLabel_DistribFinanc_Ano2, null);
			jPanel_DistribFinanc.add(getJTextField_DistribFinanc_Ano2(), null);
			jPanel_DistribFinanc.add(jLabel_DistribFinanc_Ano3, null);
			jPanel_DistribFinanc.add(getJTextField_DistribFinanc_Ano3(), null);
			jPanel_DistribFinanc.add(jLabel_DistribFinanc_Ano4, null);
			jPanel_DistribFinanc.add(getJTextField_DistribFinanc_Ano4(), null);
			jPanel_DistribFinanc.add(jLabel_DistribFinanc_Total, null);
			// Total is built by its own getter like the year fields. This panel only lays it out
			// and does not compute its value.
			jPanel_DistribFinanc.add(getJTextField_DistribFinanc_Total(), null);
		}
		return jPanel_DistribFinanc;
	}

	/**
	 * This method initializes jTextField_DistribFinanc_Ano1	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_DistribFinanc_Ano1() {
		if (jTextField_DistribFinanc_Ano1 == null) {
			jTextField_DistribFinanc_Ano1 = new JFormattedTextField();
			// No formatter is set here, so whatever format the value gets depends on the code that
			// fills these fields.
			jTextField_DistribFinanc_Ano1.setBounds(new Rectangle(97, 38, 150, 18));
			jTextField_DistribFinanc_Ano1.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_DistribFinanc_Ano1;
	}

	/**
	 * This method initializes jTextField_DistribFinanc_Ano2	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_DistribFinanc_Ano2() {
		if (jTextField_DistribFinanc_Ano2 == null) {
			jTextField_DistribFinanc_Ano2 = new JFormattedTextField();
			jTextField_DistribFinanc_Ano2.setBounds(new Rectangle(97, 61, 150, 18));
			jTextField_DistribFinanc_Ano2.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_DistribFinanc_Ano2;
	}

	/**
	 * This method initializes jTextField_DistribFinanc_Ano3	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_DistribFinanc_Ano3() {
		if (jTextField_DistribFinanc_Ano3 == null) {
			jTextField_DistribFinanc_Ano3 = new JFormattedTextField();
			jTextField_DistribFinanc_Ano3.setBounds(new Rectangle(97, 84, 150, 18));
			jTextField_DistribFinanc_Ano3.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_DistribFinanc_Ano3;
	}

	/**
	 * This method initializes jTextField_DistribFinanc_Ano4	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_DistribFinanc_Ano4() {
		if (jTextField_DistribFinanc_Ano4 == null) {
			jTextField_DistribFinanc_Ano4 = new JFormattedTextField();
			jTextField_DistribFinanc_Ano4.setBounds(new Rectangle(97, 107, 150, 18));
			jTextField_DistribFinanc_Ano4.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_DistribFinanc_Ano4;
	}
	private JLabel jLabel_DistribFinanc_Total = null;
	private JFormattedTextField jTextField_DistribFinanc_Total = null;
	/**
	 * This method initializes jTextField_DistribFinanc_Total	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_DistribFinanc_Total() {
		if (jTextField_DistribFinanc_Total == null) {
			jTextField_DistribFinanc_Total = new JFormattedTextField();
			jTextField_DistribFinanc_Total.setBounds(new Rectangle(456, 107, 150, 18));
			jTextField_DistribFinanc_Total.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_DistribFinanc_Total;
	}
//Metodos da interface Pg
	@Override
	public void print_page(CHPrinter hp) 
	{
	// The caption is looked up by the page tag, so set_params must have stored the tag first. It
	// then serves as the source for the header and the page footer.
	String caption = fmeFrame.Paginas.getCaption(tag);
    // A new handler is created for each print request and replaces any earlier one. The later
    // print callbacks therefore always use the settings of the latest job.
    print_handler = new CHPrint(this);
    print_handler.start(hp);
    // Scales the page to 1.16 times the width of the header panel. With that panel 640 pixels
    // wide, 1.16 × 640 = 742.4, which the int cast cuts to 742.
    print_handler.scaleToWidth ((int) (1.16* this.jPanel_Inicio.getWidth()));
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = fmeFrame.title;
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The promoter name is read from the Promotor block's nome field each time the page is
    // printed.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
	//Imprimir   
       print_handler.print_page();    
	}

	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) 
	{
		// This is the Printable callback the printing system calls once per page index. It hands
		// the call to the handler that print_page created.
		return print_handler.print(g, pf, pageIndex);
	}
	@Override
	public void clear_page() 
	{
	// Params is cleared and then rebuilt with init and after_open, in that order, so the page
	// returns to its starting values. The other four blocks are only cleared.
	CBData.Params.Clear();
	CBData.Params.init();
	CBData.Params.after_open();
	CBData.Historico.Clear();
	CBData.MercadosParam.Clear();
	CBData.DespFinParam.Clear();
	CBData.DistribFinanc.Clear();
	
	}
	@Override
	public CHValid_Grp validar_pg() 
	{
		//validação pagina
			CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
	
			// The group collects results only from Params and DistribFinanc. The history, markets
			// and investment blocks that clear_page resets are not validated by this page.
			grp.add_grp(CBData.Params.validar(null));
			grp.add_grp(CBData.DistribFinanc.validar(null,""));
			return grp;
	}

}
