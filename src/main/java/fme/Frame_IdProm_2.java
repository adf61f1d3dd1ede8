/*
 * Builds one page of a form as a Swing internal frame, with every control placed by absolute pixel
 * bounds on null layouts. The page covers the beneficiary's history, financial figures, VAT
 * regime, activities, product and region tables, yes/no questions, brands and free text. Each
 * control is created lazily by its getter, and getJContentPane calls the panel getters top to
 * bottom because several panels take their y from the bottom edge of the panel built before them.
 * The Pagina_Base methods print the page through a CHPrint handler, clear the CBData stores behind
 * it and validate it, while change_TipoBenef, change_EntCert, tirar_titulo and bindAno reshape or
 * relabel the page at run time.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Implements Pagina_Base so the page can be printed, cleared and validated by the host. Most
 * panels and labels stay private, while the public getters give outside code direct access to
 * individual input controls and tables.
 */
public class Frame_IdProm_2 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	
	// Handler de notificacoes para a impressao
	CHPrint	print_handler;

	/**
	 * Root panel with a null layout, built once by getJContentPane and installed as the content
	 * pane in initialize.
	 */
	private JPanel jContentPane = null;
	private JPanel jPanel_Promotor = null;
	public JLabel jLabel_Promotor = null;
	public JPanel jPanel_PromHist = null;
	private JLabel jLabel_PromHist_NIF = null;
	private JTextField jTextField_PromHist_NIF = null;
	private JLabel jLabel_PromHist_Nome = null;
	private JTextField jTextField_PromHist_Nome = null;
	private JLabel jLabel_PromHist_EstatPME = null;
	/**
	 * Created as a SteppedComboBox but returned through its getter as a plain JComboBox; its
	 * action listener validates the estatuto_pme field.
	 */
	private SteppedComboBox jComboBox_PromHist_EstatPME = null;
	private JLabel jLabel_PromHist_DtInicioCont = null;
	private JFormattedTextField jTextField_PromHist_DtInicioCont = null;
	/**
	 * Shares its top-left corner with jPanel_SitLiq after getJContentPane moves the latter, and
	 * change_TipoBenef keeps exactly one of the two visible.
	 */
	private JPanel jPanel_ResLiq = null;
	private JLabel jLabel_AutoFin = null;
	private JLabel jLabel_AutoFin_CapitalProprio = null;
	private JFormattedTextField jTextField_AutoFin_CapitalProprio = null;
	private JLabel jLabel_AutoFin_ActivoLiquido = null;
	private JFormattedTextField jTextField_AutoFin_ActivoLiquido = null;
	private JLabel jLabel_AutoFin_Autonomia = null;
	private JFormattedTextField jTextField_AutoFin_Autonomia = null;
	private JLabel jLabel_AutoFin_IES = null;
	private JTextField jTextField_AutoFin_IES = null;
	private JLabel jLabel_ResLiq = null;
	private JScrollPane jScrollPane_ResLiq = null;
	private JTable_Tip jTable_ResLiq = null;
	/**
	 * Starts hidden; shown in place of jPanel_ResLiq when change_TipoBenef is called with true.
	 */
	private JPanel jPanel_SitLiq = null;
	private JLabel jLabel_SitLiq = null;
	private JLabel jLabel_SitLiq_Passivo = null;
	private JFormattedTextField jTextField_SitLiq_Passivo = null;
	private JLabel jLabel_SitLiq_Activo = null;
	private JFormattedTextField jTextField_SitLiq_Activo = null;
	private JLabel jLabel_SitLiq_IES = null;
	private JTextField jTextField_SitLiq_IES = null;
	private JPanel jPanel_IVA = null;
	private JLabel jLabel_IVA = null;
	private JCheckBox jCheckBox_IVAGeral = null;
	private JCheckBox jCheckBox_IVAReal = null;
	private JCheckBox jCheckBox_IVAPro = null;
	private JCheckBox jCheckBox_IVAIsento = null;
	private JLabel jLabel_TaxaPro = null;
	private JLabel jLabel_TaxaPro_ = null;
	private JFormattedTextField jTextField_TaxaPro = null;
	private JPanel jPanel_ActivSector = null;
	private JLabel jLabel_ActivSector = null;
	private JScrollPane jScrollPane_ActivSector = null;
	private JTable_Tip jTable_ActivSector = null;
	private JPanel jPanel_ProdReg = null;
	private JLabel jLabel_ProdReg = null;
	private JScrollPane jScrollPane_ProdReg_DOP = null;
	private JTable_Tip jTable_ProdReg_DOP = null;
	private JScrollPane jScrollPane_ProdReg_IGP = null;
	private JTable_Tip jTable_ProdReg_IGP = null;
	/**
	 * Holds a JFormattedTextField even though its getter returns the wider JTextField type.
	 */
	private JFormattedTextField jTextField_Vinhos = null;
	/**
	 * Read-only and not focusable, so the user can neither type into it nor tab onto it.
	 */
	private JFormattedTextField jTextField_Total = null;
	private JPanel jPanel_PromHist_Quest = null;
	private JLabel jLabel_sem_DO_IG = null;
	private JCheckBox jCheckBox_sem_DO_IG_Sim = null;
	private JCheckBox jCheckBox_sem_DO_IG_Nao = null;
	private JLabel jLabel_ComProdVin = null;
	private JCheckBox jCheckBox_ComProdVin_Sim = null;
	private JCheckBox jCheckBox_ComProdVin_Nao = null;
	public JLabel jLabel_QuaisComProdVin = null;
	private JTextField jTextField_QuaisComProdVin = null;
	private JLabel jLabel_ExpProdNVin = null;
	private JCheckBox jCheckBox_ExpProdNVin_Sim = null;
	private JCheckBox jCheckBox_ExpProdNVin_Nao = null;
	public JLabel jLabel_QuaisExpProdNVin = null;
	private JTextField jTextField_QuaisExpProdNVin = null;
	private JLabel jLabel_UsoImagem = null;
	private JCheckBox jCheckBox_UsoImagem_Sim = null;
	private JCheckBox jCheckBox_UsoImagem_Nao = null;
	private JCheckBox jCheckBox_UsoImagem_QuerUsar = null;
	private JPanel jPanel_Marcas = null;
	private JLabel jLabel_Marcas = null;
	private JScrollPane jScrollPane_Marcas = null;
	private JTable_Tip jTable_Tip_Marcas = null;
	private JPanel jPanel_OtInfo = null;
	private JLabel jLabel_OtInfo = null;
	private JScrollPane jScrollPane_OtInfo = null;
	private JTextArea jTextArea_OtInfo = null;
	/**
	 * Key passed to fmeFrame.Paginas.getCaption by print_page and validar_pg; stays empty until
	 * set_params stores one.
	 */
	public String tag = "";
	/**
	 * Empty by default. When non-empty it is appended to the print header as the entity, and
	 * change_EntCert subtracts 20 rather than 60 in total from h for the border label height.
	 */
	String n_tab = "";
	/**
	 * Border-only label drawn around the content area; tirar_titulo moves it up and change_EntCert
	 * resizes it to follow the page height.
	 */
	private JLabel jLabel_Frame = null;
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;
	
	// Database binds
	CBRegisto_PromHist cbr_promhist;
	/**
	 * Of these binds only cbr_promhist is read in this class, and only inside checkbox and combo
	 * listeners at event time. While it is null, those calls throw and the surrounding catch
	 * swallows the exception.
	 */
	CBTabela_ProdReg_DOP cbt_prod_dop;	
	CBTabela_ProdReg_IGP cbt_prod_igp;
	CBTabela_ResLiq cbt_resliq;
	CBRegisto_SitLiq cbr_sitliq;

	/**
	 * Page height in pixels that getSize reports. change_EntCert replaces this starting value with
	 * the bottom of the other-information panel plus 15.
	 */
	int h = 2065;
	
	/**
	 * This is the default constructor
	 */
	public Frame_IdProm_2() {
		super();
		// initialize triggers the whole lazy build, so every control exists once the constructor
		// returns.
		initialize();
	}
	
	
	/**
	 * Moves a component up by n pixels, keeping x, width and height; a negative n moves it down
	 * instead. getBounds returns a copy of the bounds, so the edited rectangle has to be written
	 * back with setBounds for the component to move.
	 */
	void up_component(Component c, int n) {
		Rectangle r = c.getBounds();
		r.y-=n;
		c.setBounds(r);
	}
	
	// Tirar cabecalhos
	public void tirar_titulo() {

		// Hides the title bar and the logo, then lifts every section and the border label by the
		// 40 pixels they occupied. For example, the history panel and the border move from y 50 to
		// y 10. Nothing records that this ran, so a second call lifts everything another 40
		// pixels, and h is not changed here.
		jLabel_P01.setVisible(false);
		jLabel_QREN.setVisible(false);

		up_component(jPanel_Promotor,40);
		up_component(jPanel_ResLiq,40);
		up_component(jPanel_SitLiq,40);
		up_component(jPanel_IVA,40);
		up_component(jPanel_ActivSector,40);
		up_component(jPanel_ProdReg,40);
		up_component(jPanel_PromHist_Quest,40);
		up_component(jPanel_Marcas,40);
		up_component(jPanel_OtInfo,40);
		// The border label is lifted together with the panels so it keeps enclosing them.
		up_component(jLabel_Frame,40);
	}
	
	
	
	// Mudar o tipo de beneficiario
	boolean change_TipoBenef(boolean is_aopi) {
		// SitLiq's visibility stands for the current beneficiary type, so when it already equals
		// is_aopi nothing changes and false is returned. For example, a first call with true shows
		// SitLiq, hides ResLiq and returns true, and repeating it with true returns false.
		if (is_aopi == jPanel_SitLiq.isVisible())
			return false;
		// Both panels occupy the same spot, so only their visibility is swapped and the sections
		// below need no moving.
		jPanel_ResLiq.setVisible(!is_aopi);
		jPanel_SitLiq.setVisible(is_aopi);
		return true;
	}
	
	// Mudar o estado da Entidade Certificadora
	void change_EntCert(boolean is_cert) {
		
		// For a certified entity the brands panel is hidden and the other-information panel moves
		// up into its place; otherwise the brands panel is shown and the other-information panel
		// sits right under it.
		getJPanel_Marcas().setVisible(!is_cert);
		
		// With the default layout the brands panel starts at y 1694 with height 150, so y is 1694
		// when certified and 1694 + 150 = 1844 otherwise. After tirar_titulo both values are 40
		// lower.
		int y = is_cert ? getJPanel_Marcas().getY() : (getJPanel_Marcas().getY() + getJPanel_Marcas().getHeight());
		
		Rectangle r;
		r = getJPanel_OtInfo().getBounds();
		r.y = y;
		getJPanel_OtInfo().setBounds(r);
		
		// h is the new bottom of the other-information panel plus a 15-pixel margin. For example,
		// 1844 + 200 + 15 = 2059 when not certified, or 1909 when certified. This must run after
		// the panel has moved, because it reads the updated rectangle.
		h = r.y+r.height+15;
		r = jLabel_Frame.getBounds();
		// The border label height is h minus 60 when n_tab is empty, or minus 20 otherwise, so an
		// h of 2059 gives 1999 or 2039.
		r.height = h - (n_tab.equals("")?50:10) - 10;
		jLabel_Frame.setBounds(r);
		
	}
	
	// Tamanho da janela
	public Dimension getSize(){
		// Overrides Component.getSize so callers asking for the size see a fixed width of 660 and
		// the current h, not the 670 by 2500 set in initialize.
		return new Dimension(660, h);
	}
	
	// Definir parametros
	public void set_params (String _tag, HashMap<String, String> params) {
		// Only the tag is kept; the params map is never read, so null or any content is accepted.
		tag = _tag;
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// The frame is given a 670 by 2500 size here, though getSize reports 660 by h. Passing
		// getJContentPane to setContentPane is what runs the full lazy construction of every
		// panel.
		this.setSize(670, 2500);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// getContentPane returns the panel just installed, which already has a null layout, so
		// this repeats that setting.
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
		// Builds the whole page only on the first call; later calls return the same panel.
		if (jContentPane == null) {
		
			jLabel_QREN = new JLabel();
			// The logo sits at the top right, beside the 585-pixel title bar that ends at x 600.
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(608, 5, 47, 40));

			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new Rectangle(15, 10, 585, 30));
			jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
			jLabel_P01.setText("   CARACTERIZAÇÃO DO BENEFICIÁRIO");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			
			jLabel_Frame = new JLabel();
			// The border spans y 50 to 2043, enclosing the sections from the history panel at y 50
			// down to near the bottom of the other-information panel at 1844 + 200 = 2044.
			jLabel_Frame.setBounds(new Rectangle(15, 50, 643, 1993));
			jLabel_Frame.setBorder(BorderFactory.createEtchedBorder());
			jLabel_Frame.setName("Frame_noprint");

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			jContentPane.setSize(new Dimension(778, 1200));
			// Add order fixes the Swing z-order. The border label is added first and so has index
			// 0, which Swing paints last, on top of the panels it outlines.
			jContentPane.add(jLabel_Frame, null);
			// These getters must run in this order. IVA reads SitLiq's bounds, ActivSector reads
			// IVA's, PromHist_Quest reads ProdReg's, Marcas reads PromHist_Quest's and OtInfo
			// reads Marcas's, and each would throw a NullPointerException if its predecessor had
			// not been built. The resulting tops are 297, 422, 566, 1586, 1694 and 1844.
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_ResLiq(), null);
			jContentPane.add(getJPanel_SitLiq(), null);
			jContentPane.add(getJPanel_IVA(), null);
			jContentPane.add(getJPanel_ActivSector(), null);
			jContentPane.add(getJPanel_ProdReg(), null);
			jContentPane.add(getJPanel_PromHist_Quest(), null);
			jContentPane.add(getJPanel_Marcas(), null);
			jContentPane.add(getJPanel_OtInfo(), null);
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);

			// SitLiq is built at x 340 and then moved onto ResLiq's corner (15, 164). Because it
			// starts hidden, ResLiq is the panel shown by default, and change_TipoBenef can later
			// swap the two in place.
			jPanel_SitLiq.setLocation(jPanel_ResLiq.getX(), jPanel_ResLiq.getY());
			jPanel_SitLiq.setVisible(false);

		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Promotor	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Promotor() {
		if (jPanel_Promotor == null) {
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setText("Breve Historial do Beneficiário / Entidade Líder");
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 320, 18));
			jLabel_Promotor.setFont(fmeFrame.letra_bold);
			jLabel_PromHist_NIF = new JLabel();
			jLabel_PromHist_NIF.setBounds(new Rectangle(17, 36, 83, 18));
			jLabel_PromHist_NIF.setText("NIF / NIPC");
			jLabel_PromHist_NIF.setFont(fmeFrame.letra);
			jLabel_PromHist_Nome = new JLabel();
			jLabel_PromHist_Nome.setBounds(new Rectangle(17, 61, 144, 18));
			jLabel_PromHist_Nome.setText("Nome / Denominação Social");
			jLabel_PromHist_Nome.setFont(fmeFrame.letra);
			jLabel_PromHist_EstatPME = new JLabel();
			jLabel_PromHist_EstatPME.setBounds(new Rectangle(17, 86, 144, 18));
			jLabel_PromHist_EstatPME.setText("Estatuto de PME");
			jLabel_PromHist_EstatPME.setFont(fmeFrame.letra);
			jLabel_PromHist_DtInicioCont = new JLabel();
			jLabel_PromHist_DtInicioCont.setBounds(new Rectangle(311, 86, 227, 18));
			jLabel_PromHist_DtInicioCont.setText("Data de Início de Atividade (dd-mm-aaaa)");
			jLabel_PromHist_DtInicioCont.setFont(fmeFrame.letra);
			jLabel_PromHist_DtInicioCont.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			// The top section sits at y 50 and is 114 pixels tall, so it ends at 164, where the
			// ResLiq and SitLiq panels begin.
			jPanel_Promotor.setBounds(new Rectangle(15, 50, 640, 114));
			jPanel_Promotor.add(jLabel_Promotor, null);
			jPanel_Promotor.add(jLabel_PromHist_NIF, null);
			jPanel_Promotor.add(getJTextField_PromHist_NIF(), null);
			jPanel_Promotor.add(jLabel_PromHist_Nome, null);
			jPanel_Promotor.add(getJTextField_PromHist_Nome(), null);
			jPanel_Promotor.add(jLabel_PromHist_DtInicioCont, null);
			jPanel_Promotor.add(getJFormattedTextField_PromHist_DtInicioCont(), null);
			jPanel_Promotor.add(jLabel_PromHist_EstatPME, null);
			jPanel_Promotor.add(getJComboBox_PromHist_EstatPME(), null);

		}
		return jPanel_Promotor;
	}

	/**
	 * This method initializes jTextField_PromHist_NIF	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_PromHist_NIF() {
		if (jTextField_PromHist_NIF == null) {
			jTextField_PromHist_NIF = new JTextField();
			// The identification number and name are read-only here, and no method in this class
			// writes them.
			jTextField_PromHist_NIF.setEditable(false);
			jTextField_PromHist_NIF.setBounds(new Rectangle(100, 36, 80, 18));
		}
		return jTextField_PromHist_NIF;
	}

	/**
	 * This method initializes jTextField_PromHist_Nome	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_PromHist_Nome() {
		if (jTextField_PromHist_Nome == null) {
			jTextField_PromHist_Nome = new JTextField();
			jTextField_PromHist_Nome.setEditable(false);
			jTextField_PromHist_Nome.setBounds(new Rectangle(161, 61, 462, 18));
		}
		return jTextField_PromHist_Nome;
	}

	/**
	 * This method initializes jComboBox_PromHist_EstatPME	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public JComboBox getJComboBox_PromHist_EstatPME() {
		if (jComboBox_PromHist_EstatPME == null) {
			jComboBox_PromHist_EstatPME = new SteppedComboBox();
			// The combo's width of 120 leaves room before the date label, which is right-aligned
			// inside x 311 to 538.
			jComboBox_PromHist_EstatPME.setBounds(new Rectangle(161, 86, 120, 18));
			jComboBox_PromHist_EstatPME.setBorder(fmeFrame.linha);
			jComboBox_PromHist_EstatPME.setBackground(Color.WHITE);
			jComboBox_PromHist_EstatPME.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Changing the SME status validates this page's estatuto_pme field. Any
						// exception thrown there is dropped, so the selection change still
						// completes.
						try { cbr_promhist.getByName("estatuto_pme").vldOnline(); } catch (Exception e1) {}
					}
			});
		}
		return jComboBox_PromHist_EstatPME;
	}

	/**
	 * This method initializes jTextField_PromHist_DtInicioCont	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJFormattedTextField_PromHist_DtInicioCont() {
		if (jTextField_PromHist_DtInicioCont == null) {
			jTextField_PromHist_DtInicioCont = new JFormattedTextField();
			// No formatter is set on this field here, so the dd-mm-aaaa pattern named in the label
			// is not imposed by this code.
			jTextField_PromHist_DtInicioCont.setBounds(new Rectangle(541, 86, 82, 18));
		}
		return jTextField_PromHist_DtInicioCont;
	}

	/**
	 * This method initializes jPanel_ResLiq	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_ResLiq() {
		if (jPanel_ResLiq == null) {
			jLabel_AutoFin = new JLabel();
			jLabel_AutoFin.setText("Autonomia Financeira (Ano ref -1)");
			jLabel_AutoFin.setBounds(new Rectangle(12, 10, 274, 18));
			jLabel_AutoFin.setFont(fmeFrame.letra_bold);
			jLabel_AutoFin_CapitalProprio = new JLabel();
			jLabel_AutoFin_CapitalProprio.setText("Capital Próprio");
			jLabel_AutoFin_CapitalProprio.setBounds(new Rectangle(12, 36, 120, 18));
			jLabel_AutoFin_CapitalProprio.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_AutoFin_CapitalProprio.setFont(fmeFrame.letra);
			jLabel_AutoFin_ActivoLiquido = new JLabel();
			jLabel_AutoFin_ActivoLiquido.setText("Ativo Líquido");
			jLabel_AutoFin_ActivoLiquido.setBounds(new Rectangle(12, 59, 120, 18));
			jLabel_AutoFin_ActivoLiquido.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_AutoFin_ActivoLiquido.setFont(fmeFrame.letra);
			jLabel_AutoFin_Autonomia = new JLabel();
			jLabel_AutoFin_Autonomia.setText("Autonomia Financeira");
			jLabel_AutoFin_Autonomia.setBounds(new Rectangle(12, 82, 120, 18));
			jLabel_AutoFin_Autonomia.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_AutoFin_Autonomia.setFont(fmeFrame.letra);
			jLabel_AutoFin_IES = new JLabel();
			jLabel_AutoFin_IES.setText("Código de validação IES");
			jLabel_AutoFin_IES.setBounds(new Rectangle(12, 105, 120, 18));
			jLabel_AutoFin_IES.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_AutoFin_IES.setFont(fmeFrame.letra);
			jLabel_ResLiq = new JLabel();
			jLabel_ResLiq.setText("Demonstração de resultados dos últimos 3 anos");
			jLabel_ResLiq.setBounds(new Rectangle(330, 10, 291, 18));
			jLabel_ResLiq.setFont(fmeFrame.letra_bold);
			jPanel_ResLiq = new JPanel();
			jPanel_ResLiq.setLayout(null);
			// A transparent panel at y 164, 133 pixels tall. The left half holds the equity, net
			// asset, autonomy and IES rows spaced 23 pixels apart from y 36, and the right half
			// holds the three-year results table from x 330.
			jPanel_ResLiq.setBounds(new Rectangle(15, 164, 638, 133));
			jPanel_ResLiq.setOpaque(false);
			jPanel_ResLiq.add(jLabel_AutoFin, null);
			jPanel_ResLiq.add(jLabel_AutoFin_CapitalProprio, null);
			jPanel_ResLiq.add(getJTextField_AutoFin_CapitalProprio(), null);
			jPanel_ResLiq.add(jLabel_AutoFin_ActivoLiquido, null);
			jPanel_ResLiq.add(getJTextField_AutoFin_ActivoLiquido(), null);
			jPanel_ResLiq.add(jLabel_AutoFin_Autonomia, null);
			jPanel_ResLiq.add(getJTextField_AutoFin_Autonomia(), null);
			jPanel_ResLiq.add(jLabel_AutoFin_IES, null);
			jPanel_ResLiq.add(getJTextField_AutoFin_IES(), null);
			jPanel_ResLiq.add(jLabel_ResLiq, null);
			jPanel_ResLiq.add(getJScrollPane_ResLiq(), null);
		}
		return jPanel_ResLiq;
	}

	/**
	 * This method initializes jTextField_AutoFin_CapitalProprio	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_AutoFin_CapitalProprio() {
		if (jTextField_AutoFin_CapitalProprio == null) {
			jTextField_AutoFin_CapitalProprio = new JFormattedTextField();
			jTextField_AutoFin_CapitalProprio.setBounds(new Rectangle(137, 36, 150, 18));
			// Right alignment is used for the numeric fields so figures line up by their last
			// digit.
			jTextField_AutoFin_CapitalProprio.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_AutoFin_CapitalProprio;
	}

	/**
	 * This method initializes jTextField_AutoFin_ActivoLiquido	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_AutoFin_ActivoLiquido() {
		if (jTextField_AutoFin_ActivoLiquido == null) {
			jTextField_AutoFin_ActivoLiquido = new JFormattedTextField();
			jTextField_AutoFin_ActivoLiquido.setBounds(new Rectangle(137, 59, 150, 18));
			jTextField_AutoFin_ActivoLiquido.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_AutoFin_ActivoLiquido;
	}

	/**
	 * This method initializes jTextField_AutoFin_Autonomia	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_AutoFin_Autonomia() {
		if (jTextField_AutoFin_Autonomia == null) {
			jTextField_AutoFin_Autonomia = new JFormattedTextField();
			// Read-only and skipped by focus traversal, so the user cannot type into it or tab
			// onto it; its value is set from outside this class.
			jTextField_AutoFin_Autonomia.setEditable(false);
			jTextField_AutoFin_Autonomia.setFocusable(false);
			jTextField_AutoFin_Autonomia.setBounds(new Rectangle(137, 82, 150, 18));
			jTextField_AutoFin_Autonomia.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_AutoFin_Autonomia;
	}

	/**
	 * This method initializes jTextField_AutoFin_IES	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_AutoFin_IES() {
		if (jTextField_AutoFin_IES == null) {
			jTextField_AutoFin_IES = new JTextField();
			jTextField_AutoFin_IES.setBounds(new Rectangle(137, 105, 150, 18));
			jTextField_AutoFin_IES.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_AutoFin_IES;
	}

	/**
	 * This method initializes jScrollPane_ResLiq	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_ResLiq() {
		if (jScrollPane_ResLiq == null) {
			jScrollPane_ResLiq = new JScrollPane();
			// The 290 by 97 viewport sits under the results heading at x 330 and y 30, inside the
			// panel's 133-pixel height.
			jScrollPane_ResLiq.setBounds(new Rectangle(330, 30, 290, 97));
			jScrollPane_ResLiq.setViewportView(getJTable_ResLiq());
			// Both scroll bars are turned off, so any table content beyond the 97-pixel viewport
			// is clipped rather than reachable by scrolling.
			jScrollPane_ResLiq.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ResLiq.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		}
		return jScrollPane_ResLiq;
	}

	/**
	 * This method initializes jTable_ResLiq	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_ResLiq() {
		if (jTable_ResLiq == null) {
			jTable_ResLiq = new JTable_Tip(22);
			jTable_ResLiq.setName("ResLiq_Tabela");
		}
		return jTable_ResLiq;
	}

	/**
	 * This method initializes jPanel_SitLiq	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_SitLiq() {
		if (jPanel_SitLiq == null) {
			jLabel_SitLiq = new JLabel();
			jLabel_SitLiq.setBounds(new Rectangle(12, 10, 274, 18));
			jLabel_SitLiq.setText("Situação Líquida (Ano ref -1)");
			jLabel_SitLiq.setFont(fmeFrame.letra_bold);
			jLabel_SitLiq_Passivo = new JLabel();
			jLabel_SitLiq_Passivo.setBounds(new Rectangle(12, 43, 120, 18));
			jLabel_SitLiq_Passivo.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_SitLiq_Passivo.setText("Passivo");
			jLabel_SitLiq_Passivo.setFont(fmeFrame.letra);
			jLabel_SitLiq_Activo = new JLabel();
			jLabel_SitLiq_Activo.setBounds(new Rectangle(12, 74, 120, 18));
			jLabel_SitLiq_Activo.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_SitLiq_Activo.setText("Ativo");
			jLabel_SitLiq_Activo.setFont(fmeFrame.letra);
			jLabel_SitLiq_IES = new JLabel();
			jLabel_SitLiq_IES.setText("Código de validação IES");
			jLabel_SitLiq_IES.setBounds(new Rectangle(12, 105, 120, 18));
			jLabel_SitLiq_IES.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_SitLiq_IES.setFont(fmeFrame.letra);
			jPanel_SitLiq = new JPanel();
			jPanel_SitLiq.setLayout(null);
			// These bounds are set at x 340, but getJContentPane moves the panel onto ResLiq's
			// position right after it is added.
			jPanel_SitLiq.setBounds(new Rectangle(340, 164, 312, 133));
			jPanel_SitLiq.setOpaque(false);
			jPanel_SitLiq.add(jLabel_SitLiq, null);
			jPanel_SitLiq.add(jLabel_SitLiq_Passivo, null);
			jPanel_SitLiq.add(getJTextField_SitLiq_Passivo(), null);
			jPanel_SitLiq.add(jLabel_SitLiq_Activo, null);
			jPanel_SitLiq.add(getJTextField_SitLiq_Activo(), null);
			jPanel_SitLiq.add(jLabel_SitLiq_IES, null);
			jPanel_SitLiq.add(getJTextField_SitLiq_IES(), null);
		}
		return jPanel_SitLiq;
	}

	/**
	 * This method initializes jTextField_SitLiq_Passivo	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_SitLiq_Passivo() {
		if (jTextField_SitLiq_Passivo == null) {
			jTextField_SitLiq_Passivo = new JFormattedTextField();
			// The three rows sit at y 43, 74 and 105, matching the label rows beside them at x 12
			// to 132.
			jTextField_SitLiq_Passivo.setBounds(new Rectangle(137, 43, 150, 18));
			jTextField_SitLiq_Passivo.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_SitLiq_Passivo;
	}

	/**
	 * This method initializes jTextField_SitLiq_Activo	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_SitLiq_Activo() {
		if (jTextField_SitLiq_Activo == null) {
			jTextField_SitLiq_Activo = new JFormattedTextField();
			jTextField_SitLiq_Activo.setBounds(new Rectangle(137, 74, 150, 18));
			jTextField_SitLiq_Activo.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_SitLiq_Activo;
	}

	/**
	 * This method initializes jTextField_SitLiq_IES	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_SitLiq_IES() {
		if (jTextField_SitLiq_IES == null) {
			jTextField_SitLiq_IES = new JTextField();
			jTextField_SitLiq_IES.setBounds(new Rectangle(137, 105, 150, 18));
			jTextField_SitLiq_IES.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_SitLiq_IES;
	}

	/**
	 * This method initializes jPanel_IVA	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_IVA() {
		if (jPanel_IVA == null) {
			jLabel_IVA = new JLabel();
			jLabel_IVA.setBounds(new Rectangle(12, 10, 458, 18));
			jLabel_IVA.setText("Regime de IVA");
			jLabel_IVA.setFont(fmeFrame.letra_bold);
			jLabel_TaxaPro = new JLabel();
			jLabel_TaxaPro.setFont(fmeFrame.letra);
			jLabel_TaxaPro.setText("Taxa do regime \"pro-rata\"");
			// The rate label, the input field at x 367 and the percent sign at x 415 form one row
			// level with the pro-rata checkbox.
			jLabel_TaxaPro.setBounds(new Rectangle(231, 73, 137, 18));
			jLabel_TaxaPro_ = new JLabel();
			jLabel_TaxaPro_.setFont(fmeFrame.letra);
			jLabel_TaxaPro_.setText("%");
			jLabel_TaxaPro_.setBounds(new Rectangle(415, 73, 23, 18));
			jPanel_IVA = new JPanel();
			// Placed directly under SitLiq, at 164 + 133 = 297. Because it reads jPanel_SitLiq
			// directly, getJPanel_SitLiq must already have run.
			jPanel_IVA.setBounds(new Rectangle(15, jPanel_SitLiq.getY() + jPanel_SitLiq.getHeight(), 640, 125));
			jPanel_IVA.setLayout(null);
			jPanel_IVA.add(jLabel_IVA, null);
			jPanel_IVA.add(getJCheckBox_IVAGeral(), null);
			jPanel_IVA.add(getJCheckBox_IVAReal(), null);
			jPanel_IVA.add(getJCheckBox_IVAPro(), null);
			jPanel_IVA.add(getJCheckBox_IVAIsento(), null);
			jPanel_IVA.add(jLabel_TaxaPro, null);
			jPanel_IVA.add(getJTextField_TaxaPro(), null);
			jPanel_IVA.add(jLabel_TaxaPro_, null);
		}
		return jPanel_IVA;
	}

	/**
	 * This method initializes jCheckBox_IVAGeral	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_IVAGeral() {
		if (jCheckBox_IVAGeral == null) {
			jCheckBox_IVAGeral = new JCheckBox();
			// The four regime checkboxes are independent JCheckBox objects with no ButtonGroup
			// here, so this class itself does not stop more than one from being ticked.
			jCheckBox_IVAGeral.setBounds(new Rectangle(18, 33, 178, 16));
			jCheckBox_IVAGeral.setText("1. Regime Geral");
			jCheckBox_IVAGeral.setFont(fmeFrame.letra);
		}
		return jCheckBox_IVAGeral;
	}

	/**
	 * This method initializes jCheckBox_IVAIsento	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_IVAIsento() {
		if (jCheckBox_IVAIsento == null) {
			jCheckBox_IVAIsento = new JCheckBox();
			jCheckBox_IVAIsento.setBounds(new Rectangle(18, 96, 178, 16));
			jCheckBox_IVAIsento.setText("4. Regime de Isenção");
			jCheckBox_IVAIsento.setFont(fmeFrame.letra);
		}
		return jCheckBox_IVAIsento;
	}

	/**
	 * This method initializes jCheckBox_IVAReal	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_IVAReal() {
		if (jCheckBox_IVAReal == null) {
			jCheckBox_IVAReal = new JCheckBox();
			jCheckBox_IVAReal.setBounds(new Rectangle(18, 54, 185, 16));
			jCheckBox_IVAReal.setText("2. Regime de afectação real");
			jCheckBox_IVAReal.setFont(fmeFrame.letra);
		}
		return jCheckBox_IVAReal;
	}

	/**
	 * This method initializes jCheckBox_IVAPro	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_IVAPro() {
		if (jCheckBox_IVAPro == null) {
			jCheckBox_IVAPro = new JCheckBox();
			jCheckBox_IVAPro.setBounds(new Rectangle(18, 75, 154, 16));
			jCheckBox_IVAPro.setText("3. Regime \"pro-rata\"");
			jCheckBox_IVAPro.setFont(fmeFrame.letra);
		}
		return jCheckBox_IVAPro;
	}

	/**
	 * This method initializes jTextField_TaxaPro	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_TaxaPro() {
		if (jTextField_TaxaPro == null) {
			jTextField_TaxaPro = new JFormattedTextField();
			// The input field is only 46 pixels wide and sits between the rate label and the
			// percent sign.
			jTextField_TaxaPro.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_TaxaPro.setBounds(new Rectangle(367, 73, 46, 18));
		}
		return jTextField_TaxaPro;
	}

	/**
	 * This method initializes jPanel_ActivSector	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_ActivSector() {
		if (jPanel_ActivSector == null) {
			jLabel_ActivSector = new JLabel();
			jLabel_ActivSector.setBounds(new Rectangle(17, 0, 420, 20));
			jLabel_ActivSector.setText("Principais atividades desenvolvidas no sector");
			jLabel_ActivSector.setFont(fmeFrame.letra);
			jPanel_ActivSector = new JPanel();
			jPanel_ActivSector.setLayout(null);
			// Placed directly under the VAT panel, at 297 + 125 = 422, so it ends at 566.
			jPanel_ActivSector.setBounds(new Rectangle(15, jPanel_IVA.getY() + jPanel_IVA.getHeight(), 640, 144));
			jPanel_ActivSector.add(jLabel_ActivSector, null);
			jPanel_ActivSector.add(getJScrollPane_ActivSector(), null);
		}
		return jPanel_ActivSector;
	}

	/**
	 * This method initializes jScrollPane_ActivSector	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_ActivSector() {
		if (jScrollPane_ActivSector == null) {
			jScrollPane_ActivSector = new JScrollPane();
			jScrollPane_ActivSector.setBounds(new Rectangle(17, 20, 277, 114));
			jScrollPane_ActivSector.setViewportView(getJTable_ActivSector());
			// As with the other tables, scrolling is disabled, so the 114-pixel viewport bounds
			// what is visible.
			jScrollPane_ActivSector.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ActivSector.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		}
		return jScrollPane_ActivSector;
	}

	/**
	 * This method initializes jTable_ActivSector	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_ActivSector() {
		if (jTable_ActivSector == null) {
			jTable_ActivSector = new JTable_Tip(22);
			jTable_ActivSector.setName("ActivSector_Tabela");
		}
		return jTable_ActivSector;
	}

	/**
	 * This method initializes jPanel_ProdReg	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_ProdReg() {
		
		if (jPanel_ProdReg == null) {
			jLabel_ProdReg = new JLabel();
			jLabel_ProdReg.setBounds(new Rectangle(17, 0, 389, 20));
			jLabel_ProdReg.setText("Produtos e regiões onde atua");
			jLabel_ProdReg.setFont(fmeFrame.letra);
			
			// vframe and tframe are border-only labels drawn around the two summary rows. They are
			// local, so nothing keeps a reference to them after construction.
			JLabel vframe = new JLabel();
			vframe.setBounds(new Rectangle(17, 944, 360, 36));
			vframe.setBorder(BorderFactory.createEtchedBorder());
			
			JLabel vinhos = new JLabel("<html>Vinhos com indicação de casta (no âmbito<br>da Portaria nº 199/2010, de 14 de abril)</html>");
			vinhos.setBounds(new Rectangle(20, 944, 243, 36));
			vinhos.setFont(fmeFrame.letra);
			
			JLabel tframe = new JLabel();
			tframe.setBounds(new Rectangle(17, 986, 360, 22));
			tframe.setBorder(BorderFactory.createEtchedBorder());
			
			JLabel total = new JLabel("Volume total (l)");
			total.setBounds(new Rectangle(20, 988, 241, 18));
			total.setFont(fmeFrame.letra);
			
			jPanel_ProdReg = new JPanel();
			jPanel_ProdReg.setLayout(null);
			// The tallest section, 1020 pixels high, starts at a fixed y of 566, which equals
			// where ActivSector ends (422 + 144). Inside it the DOP table covers y 20 to 619, the
			// IGP table 625 to 936, the grape-variety wine row 944 to 980 and the total row 986 to
			// 1008.
			jPanel_ProdReg.setBounds(new Rectangle(15, 566, 639, 1020));
			jPanel_ProdReg.add(jLabel_ProdReg, null);
			jPanel_ProdReg.add(getJScrollPane_ProdReg_DOP(), null);
			jPanel_ProdReg.add(getJScrollPane_ProdReg_IGP(), null);
			jPanel_ProdReg.add(vframe, null);
			jPanel_ProdReg.add(vinhos, null);
			jPanel_ProdReg.add(getJTextField_Vinhos(), null);
			jPanel_ProdReg.add(tframe, null);
			jPanel_ProdReg.add(total, null);
			jPanel_ProdReg.add(getJTextField_Total(), null);
		}
		return jPanel_ProdReg;
	}

	/**
	 * This method initializes jScrollPane_ProdReg_DOP	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_ProdReg_DOP() {
		if (jScrollPane_ProdReg_DOP == null) {
			jScrollPane_ProdReg_DOP = new JScrollPane();
			// The 599-pixel height, with scroll bars off, is what limits how much of the DOP table
			// shows.
			jScrollPane_ProdReg_DOP.setBounds(new Rectangle(17, 20, 360, 599));
			jScrollPane_ProdReg_DOP.setName("ProdReg_DOP_ScrollPane");
			jScrollPane_ProdReg_DOP.setViewportView(getJTable_ProdReg_DOP());
			jScrollPane_ProdReg_DOP.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ProdReg_DOP.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		}
		return jScrollPane_ProdReg_DOP;
	}

	/**
	 * This method initializes jTable_ProdReg_DOP	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_ProdReg_DOP() {
		if (jTable_ProdReg_DOP == null) {
			jTable_ProdReg_DOP = new JTable_Tip(56);
			jTable_ProdReg_DOP.setName("ProdReg_DOP_Tabela");
		}
		return jTable_ProdReg_DOP;
	}

	/**
	 * This method initializes jScrollPane_ProdReg_IGP	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_ProdReg_IGP() {
		if (jScrollPane_ProdReg_IGP == null) {
			jScrollPane_ProdReg_IGP = new JScrollPane();
			// Starts 6 pixels below the DOP pane (20 + 599 = 619) and ends at 936, just above the
			// grape-variety wine row.
			jScrollPane_ProdReg_IGP.setBounds(new Rectangle(17, 625, 360, 311));
			jScrollPane_ProdReg_IGP.setName("ProdReg_IGP_ScrollPane");
			jScrollPane_ProdReg_IGP.setViewportView(getJTable_ProdReg_IGP());
			jScrollPane_ProdReg_IGP.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ProdReg_IGP.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		}
		return jScrollPane_ProdReg_IGP;
	}

	/**
	 * This method initializes jTextField_Vinhos	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Vinhos() {
		if (jTextField_Vinhos == null) {
			jTextField_Vinhos = new JFormattedTextField();
			// This field is 32 pixels tall, matching the two-line label beside it, unlike the
			// 18-pixel total field.
			jTextField_Vinhos.setBounds(new Rectangle(267, 946, 108, 32));
			jTextField_Vinhos.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_Vinhos;
	}

	/**
	 * This method initializes jTextField_Total	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Total() {
		if (jTextField_Total == null) {
			jTextField_Total = new JFormattedTextField();
			jTextField_Total.setBounds(new Rectangle(267, 988, 108, 18));
			// Read-only and not focusable, so the user can neither type into it nor tab onto it.
			jTextField_Total.setEditable(false);
			jTextField_Total.setFocusable(false);
			jTextField_Total.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_Total;
	}

	/**
	 * This method initializes jTable_ProdReg_IGP	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_ProdReg_IGP() {
		if (jTable_ProdReg_IGP == null) {
			jTable_ProdReg_IGP = new JTable_Tip(56);
			jTable_ProdReg_IGP.setName("ProdReg_IGP_Tabela");
		}
		return jTable_ProdReg_IGP;
	}

	/**
	 * This method initializes jPanel_PromHist_Quest	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_PromHist_Quest() {
		if (jPanel_PromHist_Quest == null) {
			jLabel_sem_DO_IG = new JLabel();
			jLabel_sem_DO_IG.setBounds(new Rectangle(17, 0, 308, 20));
			jLabel_sem_DO_IG.setText("Representa / Comercializa / Produz Vinhos sem DOP/IGP?");
			jLabel_sem_DO_IG.setFont(fmeFrame.letra);
			jLabel_ComProdVin = new JLabel();
			jLabel_ComProdVin.setBounds(new Rectangle(17, 25, 309, 20));
			jLabel_ComProdVin.setText("Representa / Comercializa / Produz outros produtos vínicos?");
			jLabel_ComProdVin.setFont(fmeFrame.letra);
			jLabel_QuaisComProdVin = new JLabel();
			jLabel_QuaisComProdVin.setBounds(new Rectangle(441, 25, 43, 20));
			jLabel_QuaisComProdVin.setText("Quais?");
			jLabel_QuaisComProdVin.setFont(fmeFrame.letra);
			jLabel_QuaisComProdVin.setForeground(fmeFrame.color_2);
			jLabel_ExpProdNVin = new JLabel();
			jLabel_ExpProdNVin.setBounds(new Rectangle(17, 50, 309, 20));
			jLabel_ExpProdNVin.setText("Representa / Comercializa / Produz produtos não vínicos?");
			jLabel_ExpProdNVin.setFont(fmeFrame.letra);
			jLabel_QuaisExpProdNVin = new JLabel();
			jLabel_QuaisExpProdNVin.setBounds(new Rectangle(441, 50, 43, 20));
			jLabel_QuaisExpProdNVin.setText("Quais?");
			jLabel_QuaisExpProdNVin.setFont(fmeFrame.letra);
			jLabel_QuaisExpProdNVin.setForeground(fmeFrame.color_2);
			jLabel_UsoImagem = new JLabel();
			jLabel_UsoImagem.setBounds(new Rectangle(17, 83, 360, 20));
			jLabel_UsoImagem.setText("Utiliza a imagem Wines of Portugal nos materiais de promoção/publicidade?");
			jLabel_UsoImagem.setFont(fmeFrame.letra);
			jPanel_PromHist_Quest = new JPanel();
			jPanel_PromHist_Quest.setLayout(null);
			// Placed directly under ProdReg, at 566 + 1020 = 1586. It reads jPanel_ProdReg
			// directly, so getJPanel_ProdReg must already have run.
			jPanel_PromHist_Quest.setBounds(new Rectangle(15, jPanel_ProdReg.getY() + jPanel_ProdReg.getHeight(), 640, 108));
			jPanel_PromHist_Quest.add(jLabel_sem_DO_IG, null);
			jPanel_PromHist_Quest.add(getJCheckBox_sem_DO_IG_Sim(), null);
			jPanel_PromHist_Quest.add(getJCheckBox_sem_DO_IG_Nao(), null);
			jPanel_PromHist_Quest.add(jLabel_ComProdVin, null);
			jPanel_PromHist_Quest.add(getJCheckBox_ComProdVin_Sim(), null);
			jPanel_PromHist_Quest.add(getJCheckBox_ComProdVin_Nao(), null);
			jPanel_PromHist_Quest.add(jLabel_QuaisComProdVin, null);
			jPanel_PromHist_Quest.add(getJTextField_QuaisComProdVin(), null);
			jPanel_PromHist_Quest.add(jLabel_ExpProdNVin, null);
			jPanel_PromHist_Quest.add(getJCheckBox_ExpProdNVin_Sim(), null);
			jPanel_PromHist_Quest.add(getJCheckBox_ExpProdNVin_Nao(), null);
			jPanel_PromHist_Quest.add(jLabel_QuaisExpProdNVin, null);
			jPanel_PromHist_Quest.add(getJTextField_QuaisExpProdNVin(), null);
			jPanel_PromHist_Quest.add(jLabel_UsoImagem, null);
			jPanel_PromHist_Quest.add(getJCheckBox_UsoImagem_Sim(), null);
			jPanel_PromHist_Quest.add(getJCheckBox_UsoImagem_Nao(), null);
			jPanel_PromHist_Quest.add(getJCheckBox_UsoImagem_QuerUsar(), null);
		}
		return jPanel_PromHist_Quest;
	}

	/**
	 * This method initializes jCheckBox_sem_DO_IG_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_sem_DO_IG_Sim() {
		if (jCheckBox_sem_DO_IG_Sim == null) {
			jCheckBox_sem_DO_IG_Sim = new JCheckBox();
			// Each question has separate Sim and Não checkboxes with no ButtonGroup here, so this
			// class itself does not make them exclusive.
			jCheckBox_sem_DO_IG_Sim.setBounds(new Rectangle(330, 0, 47, 20));
			jCheckBox_sem_DO_IG_Sim.setText("Sim");
			jCheckBox_sem_DO_IG_Sim.setFont(fmeFrame.letra);
		}
		return jCheckBox_sem_DO_IG_Sim;
	}

	/**
	 * This method initializes jCheckBox_sem_DO_IG_Nao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_sem_DO_IG_Nao() {
		if (jCheckBox_sem_DO_IG_Nao == null) {
			jCheckBox_sem_DO_IG_Nao = new JCheckBox();
			jCheckBox_sem_DO_IG_Nao.setBounds(new Rectangle(375, 0, 54, 20));
			jCheckBox_sem_DO_IG_Nao.setText("Não");
			jCheckBox_sem_DO_IG_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_sem_DO_IG_Nao;
	}

	/**
	 * This method initializes jCheckBox_ComProdVin_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_ComProdVin_Sim() {
		if (jCheckBox_ComProdVin_Sim == null) {
			jCheckBox_ComProdVin_Sim = new JCheckBox();
			jCheckBox_ComProdVin_Sim.setBounds(new Rectangle(330, 25, 47, 20));
			jCheckBox_ComProdVin_Sim.setText("Sim");
			jCheckBox_ComProdVin_Sim.setFont(fmeFrame.letra);
				
		// Both the Sim and Não boxes for this question run the same pair of calls: validate
		// prod_vin, then notify on_update for it. If cbr_promhist is null or vldOnline throws, the
		// catch drops the exception and on_update is skipped.
		jCheckBox_ComProdVin_Sim.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try { cbr_promhist.getByName("prod_vin").vldOnline(); 
							cbr_promhist.on_update("prod_vin");
						} catch (Exception e1) {}
					}
				});
		

		}
		return jCheckBox_ComProdVin_Sim;
	}

	/**
	 * This method initializes jCheckBox_ComProdVin_Nao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_ComProdVin_Nao() {
		if (jCheckBox_ComProdVin_Nao == null) {
			jCheckBox_ComProdVin_Nao = new JCheckBox();
			jCheckBox_ComProdVin_Nao.setBounds(new Rectangle(375, 25, 54, 20));
			jCheckBox_ComProdVin_Nao.setText("Não");
			jCheckBox_ComProdVin_Nao.setFont(fmeFrame.letra);
		jCheckBox_ComProdVin_Nao.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {cbr_promhist.getByName("prod_vin").vldOnline(); 
							cbr_promhist.on_update("prod_vin");
						} catch (Exception e1) {}
					}
		});
		}
		return jCheckBox_ComProdVin_Nao;
	}

	/**
	 * This method initializes jTextField_QuaisComProdVin	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_QuaisComProdVin() {
		if (jTextField_QuaisComProdVin == null) {
			jTextField_QuaisComProdVin = new JTextField();
			jTextField_QuaisComProdVin.setBounds(new Rectangle(484, 26, 139, 18));
			// The "Quais?" answer field starts read-only, and no method in this class makes it
			// editable.
			jTextField_QuaisComProdVin.setEditable(false);
		}
		return jTextField_QuaisComProdVin;
	}

	/**
	 * This method initializes jCheckBox_ExpProdNVin_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_ExpProdNVin_Sim() {
		if (jCheckBox_ExpProdNVin_Sim == null) {
			jCheckBox_ExpProdNVin_Sim = new JCheckBox();
			jCheckBox_ExpProdNVin_Sim.setBounds(new Rectangle(330, 50, 47, 20));
			jCheckBox_ExpProdNVin_Sim.setText("Sim");
			jCheckBox_ExpProdNVin_Sim.setFont(fmeFrame.letra);
		jCheckBox_ExpProdNVin_Sim.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Same pattern as the other-wine-products question, but for prod_n_vin. A
						// failure in validation skips the on_update call, and the exception is
						// discarded.
						try { cbr_promhist.getByName("prod_n_vin").vldOnline(); 
							cbr_promhist.on_update("prod_n_vin");
						} catch (Exception e1) {}
					}
		});
		}
		return jCheckBox_ExpProdNVin_Sim;
	}

	/**
	 * This method initializes jCheckBox_ExpProdNVin_Nao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_ExpProdNVin_Nao() {
		if (jCheckBox_ExpProdNVin_Nao == null) {
			jCheckBox_ExpProdNVin_Nao = new JCheckBox();
			jCheckBox_ExpProdNVin_Nao.setBounds(new Rectangle(375, 50, 54, 20));
			jCheckBox_ExpProdNVin_Nao.setText("Não");
			jCheckBox_ExpProdNVin_Nao.setFont(fmeFrame.letra);
		jCheckBox_ExpProdNVin_Nao.addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {cbr_promhist.getByName("prod_n_vin").vldOnline(); 
							cbr_promhist.on_update("prod_n_vin");
						} catch (Exception e1) {}
					}
		});
		}
		return jCheckBox_ExpProdNVin_Nao;
	}

	/**
	 * This method initializes jTextField_QuaisExpProdNVin	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_QuaisExpProdNVin() {
		if (jTextField_QuaisExpProdNVin == null) {
			jTextField_QuaisExpProdNVin = new JTextField();
			jTextField_QuaisExpProdNVin.setBounds(new Rectangle(484, 51, 139, 18));
			// It starts read-only like the other "Quais?" field, beside the label at x 441.
			jTextField_QuaisExpProdNVin.setEditable(false);
		}
		return jTextField_QuaisExpProdNVin;
	}

	/**
	 * This method initializes jCheckBox_UsoImagem_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_UsoImagem_Sim() {
		if (jCheckBox_UsoImagem_Sim == null) {
			jCheckBox_UsoImagem_Sim = new JCheckBox();
			// The three image-use checkboxes have no listeners, unlike the product questions, so
			// ticking them triggers no validation here.
			jCheckBox_UsoImagem_Sim.setBounds(new Rectangle(375, 83, 47, 20));
			jCheckBox_UsoImagem_Sim.setText("Sim");
			jCheckBox_UsoImagem_Sim.setFont(fmeFrame.letra);
		}
		return jCheckBox_UsoImagem_Sim;
	}

	/**
	 * This method initializes jCheckBox_UsoImagem_Nao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_UsoImagem_Nao() {
		if (jCheckBox_UsoImagem_Nao == null) {
			jCheckBox_UsoImagem_Nao = new JCheckBox();
			jCheckBox_UsoImagem_Nao.setBounds(new Rectangle(420, 83, 54, 20));
			jCheckBox_UsoImagem_Nao.setText("Não");
			jCheckBox_UsoImagem_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_UsoImagem_Nao;
	}

	/**
	 * This method initializes jCheckBox_UsoImagem_QuerUsar	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_UsoImagem_QuerUsar() {
		if (jCheckBox_UsoImagem_QuerUsar == null) {
			jCheckBox_UsoImagem_QuerUsar = new JCheckBox();
			jCheckBox_UsoImagem_QuerUsar.setBounds(new Rectangle(472, 83, 127, 20));
			jCheckBox_UsoImagem_QuerUsar.setText("Pretende vir a utilizar");
			jCheckBox_UsoImagem_QuerUsar.setFont(fmeFrame.letra);
		}
		return jCheckBox_UsoImagem_QuerUsar;
	}

	/**
	 * This method initializes jPanel_Marcas	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_Marcas() {
		if (jPanel_Marcas == null) {
			jLabel_Marcas = new JLabel();
			jLabel_Marcas.setBounds(new Rectangle(17, 10, 352, 18));
			jLabel_Marcas.setText("Principais Marcas Representadas / Comercializadas");
			jLabel_Marcas.setFont(fmeFrame.letra);
			jPanel_Marcas = new JPanel();
			jPanel_Marcas.setLayout(null);
			// Placed directly under the questions panel, at 1586 + 108 = 1694. change_EntCert
			// later reads this panel's y and height to place the other-information panel.
			jPanel_Marcas.setBounds(new Rectangle(15, jPanel_PromHist_Quest.getY() + jPanel_PromHist_Quest.getHeight(), 640, 150));
			jPanel_Marcas.add(jLabel_Marcas, null);
			jPanel_Marcas.add(getJScrollPane_Marcas(), null);
		}
		return jPanel_Marcas;
	}

	/**
	 * This method initializes jScrollPane_Marcas	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Marcas() {
		if (jScrollPane_Marcas == null) {
			jScrollPane_Marcas = new JScrollPane();
			jScrollPane_Marcas.setBounds(new Rectangle(17, 29, 606, 118));
			// With a null layout the parent places children by their bounds, so this preferred
			// size has no effect on placement here.
			jScrollPane_Marcas.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Marcas.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_Marcas.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Marcas.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_Marcas.setViewportView(getJTable_Marcas());
		}
		return jScrollPane_Marcas;
	}

	/**
	 * This method initializes jTable_Tip_Marcas	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Marcas() {
		if (jTable_Tip_Marcas == null) {
			jTable_Tip_Marcas = new JTable_Tip(25);
			jTable_Tip_Marcas.setName("Marcas_Tabela");
		}
		return jTable_Tip_Marcas;
	}

	/**
	 * This method initializes jPanel_OtInfo	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPanel_OtInfo() {
		if (jPanel_OtInfo == null) {
			jLabel_OtInfo = new JLabel();
			jLabel_OtInfo.setBounds(new Rectangle(17, 10, 606, 32));
			jLabel_OtInfo.setText("<html><b>Outra informação relevante</b><br>(Ligação com o setor vitivínicola e aspetos que considerem relevantes da atividade desenvolvida)</html>");
			jLabel_OtInfo.setFont(fmeFrame.letra);
			jPanel_OtInfo = new JPanel();
			jPanel_OtInfo.setLayout(null);
			jPanel_OtInfo.setName("OtInfo_texto");
			// Starts directly under the brands panel, at 1694 + 150 = 1844, at x 16 rather than
			// 15. change_EntCert later moves it up to the brands panel's y when that panel is
			// hidden.
			jPanel_OtInfo.setBounds(new Rectangle(16, jPanel_Marcas.getY() + jPanel_Marcas.getHeight(), 637, 200));
			jPanel_OtInfo.add(jLabel_OtInfo, null);
			jPanel_OtInfo.add(getJScrollPane_OtInfo(), null);
		}
		return jPanel_OtInfo;
	}

	/**
	 * This method initializes jScrollPane_OtInfo	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane_OtInfo() {
		if (jScrollPane_OtInfo == null) {
			jScrollPane_OtInfo = new JScrollPane();
			jScrollPane_OtInfo.setBounds(new Rectangle(17, 43, 606, 141));
			jScrollPane_OtInfo.setPreferredSize(new Dimension(250, 250));
			// This is the only scroll pane on the page whose vertical bar appears when needed, so
			// long free text can be scrolled, unlike the fixed-size tables.
			jScrollPane_OtInfo.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_OtInfo.setBorder(fmeFrame.linha);
			jScrollPane_OtInfo.setViewportView(getJTextArea_OtInfo());
		}
		return jScrollPane_OtInfo;
	}

	/**
	 * This method initializes jTextArea_OtInfo	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getJTextArea_OtInfo() {
		if (jTextArea_OtInfo == null) {
			jTextArea_OtInfo = new JTextArea();
			// Wrapping at word boundaries keeps lines inside the 606-pixel width, so the text
			// grows downward into the vertical scroll bar.
			jTextArea_OtInfo.setLineWrap(true);
			jTextArea_OtInfo.setWrapStyleWord(true);
			jTextArea_OtInfo.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_OtInfo;
	}
	
	
	
	//////////////////////////////////////////////////
	// Implementacao da interface Pagina_Base ////////
	//////////////////////////////////////////////////
	public void print_page(CHPrinter hp) {
		// Looks up the page caption from the tag, then creates a fresh CHPrint for this frame and
		// starts it on the printer handle before any of its settings are changed.
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start(hp);
		
		// Definir escala maxima
		print_handler.scaleToWidth((int)(1.05*jPanel_Promotor.getWidth()));
		
		// definir margens
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		
		// definir cabecalho e rodape
		print_handler.header = _lib.get_titulo(caption) + (n_tab.length() > 0 ? " - Entidade " + n_tab : "");
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag    = _lib.get_pagina(caption);
		// The footer takes the promoter's name from the nome field of CBData.Promotor at print
		// time.
		print_handler.footer_promotor   = CBData.Promotor.getByName("nome").v;
		
		// Imprimir
		print_handler.print_page();		
	}
	
	public int print (Graphics g, PageFormat pf, int pageIndex) {
		// Delegates to the handler made by the last print_page call, which must have run first or
		// this throws a NullPointerException.
		return print_handler.print(g,pf,pageIndex);
	}
	
	public void clear_page () {
		
		// Clears the eight CBData stores behind this page. No Swing control is touched directly,
		// and the layout, panel visibility and h stay as they were.
		CBData.PromHist.Clear();
		CBData.ResLiq.Clear();
		CBData.SitLiq.Clear();
		CBData.IVA.Clear();
		CBData.ActivSector.Clear();
		CBData.ProdReg_DOP.Clear();
		CBData.ProdReg_IGP.Clear();
		CBData.Marcas.Clear();
		
	}
	
	public CHValid_Grp validar_pg() {
		// The result group is named after the page caption and holds only the PromHist validation,
		// run with null and an empty string as its arguments.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.PromHist.validar(null, ""));
		return grp;
	}
	
	
	
	// Actualiza o ano nos labels
	public void bindAno(String text) {
		// An empty text restores the "Ano ref -1" placeholder headings. Otherwise the text is
		// parsed as a year and both headings show the previous year, so "2024" gives "Autonomia
		// Financeira 2023" and "Situação Líquida 2023". Non-numeric text makes Integer.valueOf
		// throw NumberFormatException, and a null text throws a NullPointerException at equals.
		if (text.equals("")) {
			jLabel_AutoFin.setText("Autonomia Financeira (Ano ref -1)");
			jLabel_SitLiq.setText("Situação Líquida (Ano ref -1)");
		} else {
			int ano = Integer.valueOf(text);
			jLabel_AutoFin.setText("Autonomia Financeira " + (ano-1));
			jLabel_SitLiq.setText("Situação Líquida " + (ano-1));
		}
	}
	
}
