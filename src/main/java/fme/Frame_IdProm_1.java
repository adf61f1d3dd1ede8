/*
 * Builds and manages a fixed-layout Swing page with four bordered sections: the beneficiary's
 * identification, a table of legal representatives, the project's responsible contact and an
 * alternative contact. Every component is created lazily by its own getter and placed with
 * absolute pixel bounds, and the constructor's call to initialize pulls the whole tree into
 * existence through getJContentPane. The page itself holds no form data: clearing and validation
 * are passed on, in the same fixed order, to the static groups CBData.Promotor,
 * CBData.Assinaturas, CBData.Contacto and CBData.ContactoAlternativo. Printing takes two steps:
 * print_page builds and configures a CHPrint handler, and only after that can print hand each page
 * request to it. The NIF and name fields, and the district and municipality combo boxes, also
 * reach the data layer through focus and action listeners.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * The overridden getSize, set_params, print_page, print, clear_page and validar_pg are the members
 * the page container uses to size, configure, print, clear and validate this page.
 */
public class Frame_IdProm_1 extends JInternalFrame implements Pagina_Base {

	/**
	 * Replaced by a new handler on each print_page call, and stays null until the first one, so
	 * print depends on print_page having run.
	 */
	CHPrint print_handler;
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Promotor = null;
	public JLabel jLabel_Promotor = null;
	private JLabel jLabel_NIF = null;
	private JTextField jTextField_NIF = null;
	private JLabel jLabel_NIFAP = null;
	private JTextField jTextField_NIFAP = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_Morada = null;
	private JTextField jTextField_Morada = null;
	private JLabel jLabel_Localidade = null;
	private JTextField jTextField_Localidade = null;
	private JLabel jLabel_CodPostal = null;
	private JTextField jTextField_CodPostal = null;
	private JTextField jTextField_CodPostalLocal = null;
	private JLabel jLabel_Distrito = null;
	private SteppedComboBox jComboBox_Distrito = null;
	private JLabel jLabel_Concelho = null;
	private SteppedComboBox jComboBox_Concelho = null;
	private JLabel jLabel_Telefone = null;
	private JTextField jTextField_Telefone = null;
	private JLabel jLabel_Email = null;
	private JTextField jTextField_Email = null;
	private JLabel jLabel_Url = null;
	private JTextField jTextField_Url = null;
	private JLabel jLabel_FormaJur = null;
	private SteppedComboBox jComboBox_FormaJur = null;
	private JLabel jLabel_Regiao = null;
	private SteppedComboBox jComboBox_Regiao = null;
	private JPanel jPanel_Assinaturas = null;
	private JLabel jLabel_Assinaturas = null;
	private JScrollPane jScrollPane_Assinaturas = null;
	private JTable_Tip jTable_Assinaturas = null;
	private JPanel jPanel_Contacto = null;
	private JLabel jLabel_Contacto = null;
	/**
	 * Unlike the other components, this box is created when the field initialises rather than
	 * lazily, and it is public so code outside the frame can reach it.
	 */
	public JCheckBox jCheckBox_CContactoClear = new JCheckBox();
	private JLabel jLabel_CNome = null;
	private JTextField jTextField_CNome = null;
	private JLabel jLabel_CMorada = null;
	private JTextField jTextField_CMorada = null;
	private JLabel jLabel_CLocalidade = null;
	private JTextField jTextField_CLocalidade = null;
	private JLabel jLabel_CCargo = null;
	private JTextField jTextField_CCargo = null;
	private JLabel jLabel_CCodPostal = null;
	private JTextField jTextField_CCodPostal = null;
	private JTextField jTextField_CCodPostalLocal = null;
	private JLabel jLabel_CTelefone = null;
	private JTextField jTextField_CTelefone = null;
	private JLabel jLabel_CEmail = null;
	private JTextField jTextField_CEmail = null;
	private JPanel jPanel_ContactoAlternativo = null;
	private JLabel jLabel_ContactoAlternativo = null;
	private JLabel jLabel_CANome = null;
	private JTextField jTextField_CANome = null;
	private JLabel jLabel_CAMorada = null;
	private JTextField jTextField_CAMorada = null;
	private JLabel jLabel_CALocalidade = null;
	private JTextField jTextField_CALocalidade = null;
	private JLabel jLabel_CACargo = null;
	private JTextField jTextField_CACargo = null;
	private JLabel jLabel_CACodPostal = null;
	private JTextField jTextField_CACodPostal = null;
	private JTextField jTextField_CACodPostalLocal = null;
	private JLabel jLabel_CATelefone = null;
	private JTextField jTextField_CATelefone = null;
	private JLabel jLabel_CAEmail = null;
	private JTextField jTextField_CAEmail = null;
	

	/**
	 * This is the default constructor
	 */
	public Frame_IdProm_1() {
		// The superclass constructor must finish before initialize adds the content pane and its
		// children.
		super();
		initialize();
	}
	
	/**
	 * Key passed to fmeFrame.Paginas.getCaption, which gives the caption used as the validation
	 * group name and in the print header and footer. It starts empty until set_params assigns it.
	 */
	public String tag = "";
	/**
	 * When non-empty, the print header gets " - Entidade " plus this value. For example "2" adds "
	 * - Entidade 2". The default empty string adds nothing.
	 */
	public String n_tab = "";
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;
	/**
	 * Assigned from outside this class. The district and municipality listeners read it, and if it
	 * is still null the resulting exception is swallowed by their catch blocks, so selections do
	 * nothing until it is set.
	 */
	public CBRegisto_Promotor cbd_promotor;
	
	/**
	 * getBounds hands back a Rectangle that is then changed, so setBounds is needed to apply the
	 * new position. A panel at y 50 moved by n = 40 ends up at y 10. A negative n moves it down.
	 */
	void up_component(Component c, int n)
	{ Rectangle r = c.getBounds(); r.y -= n; c.setBounds(r);
	}
	
	/**
	 * Hides the title bar and logo, which take up y 5 to 45, and moves the four panels up 40
	 * pixels to fill the gap: 50 becomes 10, 305 becomes 265, 435 becomes 395 and 615 becomes 575.
	 * Nothing records that this has been done, so a second call moves the panels up a further 40
	 * pixels.
	 */
	public void tirar_titulo()
	{ jLabel_P01.setVisible(false);
	  jLabel_QREN.setVisible(false);
	  up_component(jPanel_Promotor, 40);
	  up_component(jPanel_Assinaturas, 40);
	  up_component(jPanel_Contacto, 40);
	  up_component(jPanel_ContactoAlternativo, 40);
	}
	
	
	@Override
	public Dimension getSize() {
		// A fixed size is reported whatever the frame's real bounds are. The height 795 is the
		// bottom of the last panel (615 + 170 = 785) plus 10 pixels. The width 660 covers the
		// panels' right edge at 15 + 640 = 655.
		return new Dimension(660, 795);
	}

	@Override
	public void set_params(String _tag, HashMap<String, String> params) {
		// Only the tag is kept. The params map is not read.
		tag = _tag; 
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        // The frame's real size, 670 by 1500, is larger than the 660 by 795 that getSize reports.
        this.setSize(670, 1500);
        // This call creates every section and field through the lazy getters.
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        // The content pane already has a null layout from getJContentPane. Because there is no
        // layout manager, each child shows only where its own setBounds puts it.
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        // Places no upper limit on the frame's size.
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The null check means the tree is built once, and later calls return the same pane. The
		// title label spans x 15 to 600 and the logo sits just to its right, from x 608 to 655.
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(608, 5, 47, 40));
			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new Rectangle(15, 10, 585, 30));
			jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
			jLabel_P01.setText("   CARACTERIZAÇÃO DO BENEFICIÁRIO");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			jContentPane.setSize(new Dimension(700, 1200));
			// The four sections are stacked at y 50, 305, 435 and 615, and each starts 10 pixels
			// below the end of the one before.
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_Assinaturas(), null);
			jContentPane.add(getJPanel_Contacto(), null);
			jContentPane.add(getJPanel_ContactoAlternativo(), null);
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Promotor	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Promotor() {
		// Rows are 25 pixels apart at y 36, 61, 86, 111, 136, 161, 186 and 211. Left labels start
		// at x 17 with fields from x 100 or 161. Right labels at x 326 are 83 wide and
		// right-aligned, so they end at 409 just before the fields at x 412, which run to 623. The
		// last row ends at 211 + 18 = 229, inside the panel's 245-pixel height.
		if (jPanel_Promotor == null) {
			jLabel_FormaJur = new JLabel();
			jLabel_FormaJur.setBounds(new Rectangle(326, 211, 83, 18));
			jLabel_FormaJur.setText("Forma Jurídica");
			jLabel_FormaJur.setFont(fmeFrame.letra);
			jLabel_FormaJur.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Regiao = new JLabel();
			jLabel_Regiao.setBounds(new Rectangle(17, 211, 200, 18));
			jLabel_Regiao.setText("Região Vitivinícola onde está sedeado");
			jLabel_Regiao.setFont(fmeFrame.letra);
			jLabel_Url = new JLabel();
			jLabel_Url.setBounds(new Rectangle(17, 186, 84, 18));
			jLabel_Url.setText("Página Internet");
			jLabel_Url.setFont(fmeFrame.letra);
			jLabel_Email = new JLabel();
			jLabel_Email.setBounds(new Rectangle(326, 161, 83, 18));
			jLabel_Email.setText("E-mail");
			jLabel_Email.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Email.setFont(fmeFrame.letra);
			jLabel_Telefone = new JLabel();
			jLabel_Telefone.setBounds(new Rectangle(17, 161, 85, 18));
			jLabel_Telefone.setText("Telefone(s)");
			jLabel_Telefone.setFont(fmeFrame.letra);
			jLabel_Concelho = new JLabel();
			jLabel_Concelho.setBounds(new Rectangle(17, 136, 84, 18));
			jLabel_Concelho.setText("Concelho");
			jLabel_Concelho.setFont(fmeFrame.letra);
			jLabel_Distrito = new JLabel();
			jLabel_Distrito.setBounds(new Rectangle(326, 136, 83, 18));
			jLabel_Distrito.setText("Distrito");
			jLabel_Distrito.setFont(fmeFrame.letra);
			jLabel_Distrito.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CodPostal = new JLabel();
			jLabel_CodPostal.setBounds(new Rectangle(326, 111, 83, 18));
			jLabel_CodPostal.setText("Código Postal");
			jLabel_CodPostal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CodPostal.setFont(fmeFrame.letra);
			jLabel_Localidade = new JLabel();
			jLabel_Localidade.setBounds(new Rectangle(17, 111, 83, 18));
			jLabel_Localidade.setText("Localidade");
			jLabel_Localidade.setFont(fmeFrame.letra);
			jLabel_Morada = new JLabel();
			jLabel_Morada.setBounds(new Rectangle(17, 86, 144, 18));
			jLabel_Morada.setText("Morada / Sede Social");
			jLabel_Morada.setFont(fmeFrame.letra);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle(17, 61, 144, 18));
			jLabel_Nome.setText("Nome / Denominação Social");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_NIF = new JLabel();
			jLabel_NIF.setBounds(new Rectangle(17, 36, 83, 18));
			jLabel_NIF.setText("NIF / NIPC");
			jLabel_NIF.setFont(fmeFrame.letra);
			jLabel_NIFAP = new JLabel();
			jLabel_NIFAP.setBounds(new Rectangle(422, 36, 51, 18));
			jLabel_NIFAP.setText("NIFAP");
			jLabel_NIFAP.setFont(fmeFrame.letra);
			jLabel_NIFAP.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setText("Identificação do Beneficiário / Entidade Líder");
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 320, 18));
			jLabel_Promotor.setFont(fmeFrame.letra_bold);
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			// The panel runs from y 50 to 295, and the signatures panel starts 10 pixels lower at
			// 305.
			jPanel_Promotor.setBounds(new Rectangle(15, 50, 640, 245));
			jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Promotor.add(jLabel_Promotor, null);
			jPanel_Promotor.add(jLabel_NIF, null);
			jPanel_Promotor.add(getJTextField_PromHist_NIF(), null);
			jPanel_Promotor.add(jLabel_NIFAP, null);
			jPanel_Promotor.add(getJTextField_NIFAP(), null);
			jPanel_Promotor.add(jLabel_Nome, null);
			jPanel_Promotor.add(getJTextField_PromHist_Nome(), null);
			jPanel_Promotor.add(jLabel_Morada, null);
			jPanel_Promotor.add(getJTextField_Morada(), null);
			jPanel_Promotor.add(jLabel_Localidade, null);
			jPanel_Promotor.add(getJTextField_Localidade(), null);
			jPanel_Promotor.add(jLabel_CodPostal, null);
			jPanel_Promotor.add(getJTextField_CodPostal(), null);
			jPanel_Promotor.add(getJTextField_CodPostalLocal(), null);
			jPanel_Promotor.add(jLabel_Distrito, null);
			jPanel_Promotor.add(getJComboBox_Distrito(), null);
			jPanel_Promotor.add(jLabel_Concelho, null);
			jPanel_Promotor.add(getJComboBox_Concelho(), null);
			jPanel_Promotor.add(jLabel_Telefone, null);
			jPanel_Promotor.add(getJTextField_Telefone(), null);
			jPanel_Promotor.add(jLabel_Email, null);
			jPanel_Promotor.add(getJTextField_Email(), null);
			jPanel_Promotor.add(jLabel_Url, null);
			jPanel_Promotor.add(getJTextField_Url(), null);
			jPanel_Promotor.add(jLabel_FormaJur, null);
			jPanel_Promotor.add(getJComboBox_FormaJur(), null);
			jPanel_Promotor.add(jLabel_Regiao, null);
			jPanel_Promotor.add(getJComboBox_Regiao(), null);
		}
		return jPanel_Promotor;
	}

	/**
	 * This method initializes jTextField_NIF	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_PromHist_NIF() {
		// The NIF field is public and reachable through a getter with a different name from its
		// field.
		if (jTextField_NIF == null) {
			jTextField_NIF = new JTextField();
			jTextField_NIF.setBounds(new Rectangle(100, 36, 80, 18));
			jTextField_NIF.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent arg0) {}
				// When the field loses focus, the data layer's updatePromHist runs, but only if
				// CBData.Promotor exists and its started flag is true. Edits made before that, or
				// while it is null, trigger nothing.
				public void focusLost(FocusEvent arg0)
					{ if (CBData.Promotor != null && CBData.Promotor.started) CBData.Promotor.updatePromHist();
					}
			  });
		}
		return jTextField_NIF;
	}

	/**
	 * This method initializes jTextField_NIFAP	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_NIFAP() {
		if (jTextField_NIFAP == null) {
			jTextField_NIFAP = new JTextField();
			jTextField_NIFAP.setBounds(new Rectangle(477, 36, 146, 18));
		}
		return jTextField_NIFAP;
	}

	/**
	 * This method initializes jTextField_Nome	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_PromHist_Nome() {
		// Shares the focus-lost rule of the NIF field, so changing either the NIF or the name runs
		// the same updatePromHist call.
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new Rectangle(161, 61, 462, 18));
			jTextField_Nome.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent arg0) {}
				public void focusLost(FocusEvent arg0)
					{ if (CBData.Promotor != null && CBData.Promotor.started) CBData.Promotor.updatePromHist();
					}
			  });
		}
		return jTextField_Nome;
	}

	/**
	 * This method initializes jTextField_Morada	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Morada() {
		if (jTextField_Morada == null) {
			jTextField_Morada = new JTextField();
			jTextField_Morada.setBounds(new Rectangle(161, 86, 462, 18));
		}
		return jTextField_Morada;
	}

	/**
	 * This method initializes jTextField_Localidade	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Localidade() {
		if (jTextField_Localidade == null) {
			jTextField_Localidade = new JTextField();
			jTextField_Localidade.setBounds(new Rectangle(100, 111, 215, 18));
		}
		return jTextField_Localidade;
	}

	/**
	 * This method initializes jTextField_CodPostal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) {
			jTextField_CodPostal = new JTextField();
			jTextField_CodPostal.setBounds(new Rectangle(412, 111, 60, 18));
		}
		return jTextField_CodPostal;
	}

	/**
	 * This method initializes jTextField_CodPostalLocal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CodPostalLocal() {
		if (jTextField_CodPostalLocal == null) {
			jTextField_CodPostalLocal = new JTextField();
			jTextField_CodPostalLocal.setBounds(new Rectangle(477, 111, 146, 18));
		}
		return jTextField_CodPostalLocal;
	}

	/**
	 * This method initializes jComboBox_Distrito	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public JComboBox getJComboBox_Distrito() {
		// The box cannot be edited, focused or enabled, so the user cannot change it. Its listener
		// runs only when code changes the selection, because JComboBox fires an action event on
		// setSelectedItem.
		if (jComboBox_Distrito == null) {
			jComboBox_Distrito = new SteppedComboBox();
			jComboBox_Distrito.setBounds(new Rectangle(412, 136, 211, 18));
			jComboBox_Distrito.setBorder(fmeFrame.linha);
			jComboBox_Distrito.setEditable(false);
			jComboBox_Distrito.setFocusable(false);
			jComboBox_Distrito.setEnabled(false);
			jComboBox_Distrito.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Runs vldOnline on the "distrito" entry of cbd_promotor. Any exception is
					// discarded, including one from a null cbd_promotor or a missing entry, so a
					// failed check leaves no trace.
					try { cbd_promotor.getByName("distrito").vldOnline();
					} catch(Exception e1) {}
				}
			});
		}
		return jComboBox_Distrito;
	}

	/**
	 * This method initializes jComboBox_Concelho	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public JComboBox getJComboBox_Concelho() {
		// Unlike the district box, this one stays enabled, so both the user's choices and
		// programmatic selections fire its listener.
		if (jComboBox_Concelho == null) {
			jComboBox_Concelho = new SteppedComboBox();
			jComboBox_Concelho.setPopupWidth(210);
			jComboBox_Concelho.setBounds(new Rectangle(100, 136, 215, 18));
			jComboBox_Concelho.setBorder(fmeFrame.linha);
			jComboBox_Concelho.setBackground(Color.WHITE);
			jComboBox_Concelho.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Same pattern as the district box, for the "concelho" entry, and with the
					// same silent discarding of exceptions.
					try { cbd_promotor.getByName("concelho").vldOnline();
					} catch(Exception e1) {}
				}
			});
		}
		return jComboBox_Concelho;
	}

	/**
	 * This method initializes jTextField_Telefone	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Telefone() {
		if (jTextField_Telefone == null) {
			jTextField_Telefone = new JTextField();
			jTextField_Telefone.setBounds(new Rectangle(100, 161, 215, 18));
		}
		return jTextField_Telefone;
	}

	/**
	 * This method initializes jTextField_Email	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Email() {
		if (jTextField_Email == null) {
			jTextField_Email = new JTextField();
			jTextField_Email.setBounds(new Rectangle(412, 161, 211, 18));
		}
		return jTextField_Email;
	}

	/**
	 * This method initializes jTextField_Url	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Url() {
		if (jTextField_Url == null) {
			jTextField_Url = new JTextField();
			jTextField_Url.setBounds(new Rectangle(100, 186, 215, 18));
		}
		return jTextField_Url;
	}

	/**
	 * This method initializes jComboBox_FormaJur	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public JComboBox getJComboBox_FormaJur() {
		// No listener is attached here, so selecting a legal form triggers no check from this
		// page.
		if (jComboBox_FormaJur == null) {
			jComboBox_FormaJur = new SteppedComboBox();
			jComboBox_FormaJur.setBounds(new Rectangle(412, 211, 211, 18));
			jComboBox_FormaJur.setPopupWidth(320);
			jComboBox_FormaJur.setBorder(fmeFrame.linha);
			jComboBox_FormaJur.setBackground(Color.WHITE);
		}
		return jComboBox_FormaJur;
	}

	/**
	 * This method initializes jComboBox_Regiao	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public JComboBox getJComboBox_Regiao() {
		// Like the legal-form box, this box has no listener, and selections are only read by
		// whatever code reads the component.
		if (jComboBox_Regiao == null) {
			jComboBox_Regiao = new SteppedComboBox();
			jComboBox_Regiao.setBounds(new Rectangle(209, 211, 106, 18));
			jComboBox_Regiao.setPopupWidth(125);
			jComboBox_Regiao.setBorder(fmeFrame.linha);
			jComboBox_Regiao.setBackground(Color.WHITE);
		}
		return jComboBox_Regiao;
	}

	/**
	 * This method initializes jPanel_Assinaturas	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Assinaturas() {
		// The panel is 120 pixels tall (y 305 to 425), and the contact panel starts 10 pixels
		// below at 435. The scroll pane's area of 37 + 75 = 112 fits inside it.
		if (jPanel_Assinaturas == null) {
			jLabel_Assinaturas = new JLabel();
			jLabel_Assinaturas.setBounds(new Rectangle(12, 10, 531, 20));
			jLabel_Assinaturas.setText("Representante(s) Legal(ais) responsável(eis) pela apresentação da candidatura");
			jLabel_Assinaturas.setFont(fmeFrame.letra_bold);
			jPanel_Assinaturas = new JPanel();
			jPanel_Assinaturas.setLayout(null);
			jPanel_Assinaturas.setBounds(new Rectangle(15, 305, 640, 120));
			jPanel_Assinaturas.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Assinaturas.add(jLabel_Assinaturas, null);
			jPanel_Assinaturas.add(getJScrollPane_Assinaturas(), null);
		}
		return jPanel_Assinaturas;
	}

	/**
	 * This method initializes jScrollPane_Assinaturas	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Assinaturas() {
		if (jScrollPane_Assinaturas == null) {
			jScrollPane_Assinaturas = new JScrollPane();
			jScrollPane_Assinaturas.setBounds(new Rectangle(10, 37, 619, 75));
			// The table is the viewport's view, so its visible area is limited to the scroll
			// pane's 619 by 75 pixels.
			jScrollPane_Assinaturas.setViewportView(getJTable_Assinaturas());
			// Both scrollbar policies are NEVER, so no scrollbar appears even when the table's
			// rows extend beyond the 75-pixel viewport.
			jScrollPane_Assinaturas.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Assinaturas.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		}
		return jScrollPane_Assinaturas;
	}

	/**
	 * This method initializes jTable_Assinaturas	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_Assinaturas() {
		if (jTable_Assinaturas == null) {
			// The table gets the component name "Assinaturas_Tabela", which other code can read
			// back through getName.
			jTable_Assinaturas = new JTable_Tip(37);
			jTable_Assinaturas.setName("Assinaturas_Tabela");
		}
		return jTable_Assinaturas;
	}

	/**
	 * This method initializes jPanel_Contacto	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Contacto() {
		// The heading label uses HTML so that only its first part is bold. The rows sit at y 36,
		// 61, 86, 111 and 137, with fields starting at x 101 on the left and at x 414 or 415 on
		// the right.
		if (jPanel_Contacto == null) {
			jLabel_Contacto = new JLabel();
			jLabel_Contacto.setText("<html><b>Responsável do Projeto</b> (destinatário das comunicações automáticas do SiAPV)</html>");
			jLabel_Contacto.setBounds(new Rectangle(12, 10, 458, 18));
			jLabel_Contacto.setFont(fmeFrame.letra);
			jLabel_CNome = new JLabel();
			jLabel_CNome.setBounds(new Rectangle(18, 36, 83, 18));
			jLabel_CNome.setText("Nome");
			jLabel_CNome.setFont(fmeFrame.letra);
			jLabel_CCargo = new JLabel();
			jLabel_CCargo.setBounds(new Rectangle(18, 61, 83, 18));
			jLabel_CCargo.setText("Cargo");
			jLabel_CCargo.setFont(fmeFrame.letra);
			jLabel_CEmail = new JLabel();
			jLabel_CEmail.setBounds(new Rectangle(326, 61, 83, 18));
			jLabel_CEmail.setText("E-mail");
			jLabel_CEmail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CEmail.setFont(fmeFrame.letra);
			jLabel_CMorada = new JLabel();
			jLabel_CMorada.setBounds(new Rectangle(18, 86, 83, 18));
			jLabel_CMorada.setText("Morada");
			jLabel_CMorada.setFont(fmeFrame.letra);
			jLabel_CLocalidade = new JLabel();
			jLabel_CLocalidade.setBounds(new Rectangle(18, 111, 83, 18));
			jLabel_CLocalidade.setText("Localidade");
			jLabel_CLocalidade.setFont(fmeFrame.letra);
			jLabel_CCodPostal = new JLabel();
			jLabel_CCodPostal.setBounds(new Rectangle(327, 111, 83, 18));
			jLabel_CCodPostal.setText("Código Postal");
			jLabel_CCodPostal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CCodPostal.setFont(fmeFrame.letra);
			jLabel_CTelefone = new JLabel();
			jLabel_CTelefone.setBounds(new Rectangle(18, 137, 83, 18));
			jLabel_CTelefone.setText("Telefone(s)");
			jLabel_CTelefone.setFont(fmeFrame.letra);
			jPanel_Contacto = new JPanel();
			jPanel_Contacto.setLayout(null);
			// The panel runs from y 435 to 605, and the alternative-contact panel starts 10 pixels
			// lower at 615.
			jPanel_Contacto.setBounds(new Rectangle(15, 435, 640, 170));
			jPanel_Contacto.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Contacto.add(jLabel_Contacto, null);
			jPanel_Contacto.add(jLabel_CNome, null);
			jPanel_Contacto.add(getJTextField_CNome(), null);
			jPanel_Contacto.add(jLabel_CCargo, null);
			jPanel_Contacto.add(getJTextField_CCargo(), null);
			jPanel_Contacto.add(jLabel_CEmail, null);
			jPanel_Contacto.add(getJTextField_CEmail(), null);
			jPanel_Contacto.add(jLabel_CMorada, null);
			jPanel_Contacto.add(getJTextField_CMorada(), null);
			jPanel_Contacto.add(jLabel_CLocalidade, null);
			jPanel_Contacto.add(getJTextField_CLocalidade(), null);
			jPanel_Contacto.add(jLabel_CCodPostal, null);
			jPanel_Contacto.add(getJTextField_CCodPostal(), null);
			jPanel_Contacto.add(getJTextField_CCodPostalLocal(), null);
			jPanel_Contacto.add(jLabel_CTelefone, null);
			// Each label is added just before its field, and the postal code has two fields side
			// by side, one 60 pixels wide and a wider one next to it.
			jPanel_Contacto.add(getJTextField_CTelefone(), null);
		}
		return jPanel_Contacto;
	}

	/**
	 * This method initializes jTextField_CNome	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CNome() {
		if (jTextField_CNome == null) {
			jTextField_CNome = new JTextField();
			jTextField_CNome.setBounds(new Rectangle(101, 36, 523, 18));
		}
		return jTextField_CNome;
	}

	/**
	 * This method initializes jTextField_CMorada	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CMorada() {
		if (jTextField_CMorada == null) {
			jTextField_CMorada = new JTextField();
			jTextField_CMorada.setBounds(new Rectangle(101, 86, 523, 18));
		}
		return jTextField_CMorada;
	}

	/**
	 * This method initializes jTextField_CCargo	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CCargo() {
		if (jTextField_CCargo == null) {
			jTextField_CCargo = new JTextField();
			jTextField_CCargo.setBounds(new Rectangle(101, 61, 210, 18));
		}
		return jTextField_CCargo;
	}

	/**
	 * This method initializes jTextField_CLocalidade	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CLocalidade() {
		if (jTextField_CLocalidade == null) {
			jTextField_CLocalidade = new JTextField();
			jTextField_CLocalidade.setBounds(new Rectangle(101, 111, 210, 18));
		}
		return jTextField_CLocalidade;
	}

	/**
	 * This method initializes jTextField_CCodPostal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CCodPostal() {
		if (jTextField_CCodPostal == null) {
			jTextField_CCodPostal = new JTextField();
			jTextField_CCodPostal.setBounds(new Rectangle(415, 111, 60, 18));
		}
		return jTextField_CCodPostal;
	}

	/**
	 * This method initializes jTextField_CCodPostalLocal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CCodPostalLocal() {
		if (jTextField_CCodPostalLocal == null) {
			jTextField_CCodPostalLocal = new JTextField();
			jTextField_CCodPostalLocal.setBounds(new Rectangle(480, 111, 145, 18));
		}
		return jTextField_CCodPostalLocal;
	}

	/**
	 * This method initializes jTextField_CTelefone	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CTelefone() {
		if (jTextField_CTelefone == null) {
			jTextField_CTelefone = new JTextField();
			jTextField_CTelefone.setBounds(new Rectangle(101, 137, 210, 18));
		}
		return jTextField_CTelefone;
	}

	/**
	 * This method initializes jTextField_CEmail	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CEmail() {
		if (jTextField_CEmail == null) {
			jTextField_CEmail = new JTextField();
			jTextField_CEmail.setBounds(new Rectangle(414, 61, 210, 18));
		}
		return jTextField_CEmail;
	}

	/**
	 * This method initializes jPanel_ContactoAlternativo	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_ContactoAlternativo() {
		// The layout copies the contact panel coordinate for coordinate, with only the heading
		// text and font different, so a layout change in one panel needs the same change in the
		// other to keep them aligned.
		if (jPanel_ContactoAlternativo == null) {
			jLabel_ContactoAlternativo = new JLabel();
			jLabel_ContactoAlternativo.setText("Contacto Alternativo");
			jLabel_ContactoAlternativo.setBounds(new Rectangle(12, 10, 458, 18));
			jLabel_ContactoAlternativo.setFont(fmeFrame.letra_bold);
			jLabel_CANome = new JLabel();
			jLabel_CANome.setBounds(new Rectangle(18, 36, 83, 18));
			jLabel_CANome.setText("Nome");
			jLabel_CANome.setFont(fmeFrame.letra);
			jLabel_CACargo = new JLabel();
			jLabel_CACargo.setBounds(new Rectangle(18, 61, 83, 18));
			jLabel_CACargo.setText("Cargo");
			jLabel_CACargo.setFont(fmeFrame.letra);
			jLabel_CAEmail = new JLabel();
			jLabel_CAEmail.setBounds(new Rectangle(326, 61, 83, 18));
			jLabel_CAEmail.setText("E-mail");
			jLabel_CAEmail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CAEmail.setFont(fmeFrame.letra);
			jLabel_CAMorada = new JLabel();
			jLabel_CAMorada.setBounds(new Rectangle(18, 86, 83, 18));
			jLabel_CAMorada.setText("Morada");
			jLabel_CAMorada.setFont(fmeFrame.letra);
			jLabel_CALocalidade = new JLabel();
			jLabel_CALocalidade.setBounds(new Rectangle(18, 111, 83, 18));
			jLabel_CALocalidade.setText("Localidade");
			jLabel_CALocalidade.setFont(fmeFrame.letra);
			jLabel_CACodPostal = new JLabel();
			jLabel_CACodPostal.setBounds(new Rectangle(327, 111, 83, 18));
			jLabel_CACodPostal.setText("Código Postal");
			jLabel_CACodPostal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CACodPostal.setFont(fmeFrame.letra);
			jLabel_CATelefone = new JLabel();
			jLabel_CATelefone.setBounds(new Rectangle(18, 137, 83, 18));
			jLabel_CATelefone.setText("Telefone(s)");
			jLabel_CATelefone.setFont(fmeFrame.letra);
			jPanel_ContactoAlternativo = new JPanel();
			jPanel_ContactoAlternativo.setLayout(null);
			// Ends at 615 + 170 = 785, the lowest edge on the page and the basis for the 795
			// height reported by getSize.
			jPanel_ContactoAlternativo.setBounds(new Rectangle(15, 615, 640, 170));
			jPanel_ContactoAlternativo.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ContactoAlternativo.add(jLabel_ContactoAlternativo, null);
			jPanel_ContactoAlternativo.add(jLabel_CANome, null);
			jPanel_ContactoAlternativo.add(getJTextField_CANome(), null);
			jPanel_ContactoAlternativo.add(jLabel_CACargo, null);
			jPanel_ContactoAlternativo.add(getJTextField_CACargo(), null);
			jPanel_ContactoAlternativo.add(jLabel_CAEmail, null);
			jPanel_ContactoAlternativo.add(getJTextField_CAEmail(), null);
			jPanel_ContactoAlternativo.add(jLabel_CAMorada, null);
			jPanel_ContactoAlternativo.add(getJTextField_CAMorada(), null);
			jPanel_ContactoAlternativo.add(jLabel_CALocalidade, null);
			jPanel_ContactoAlternativo.add(getJTextField_CALocalidade(), null);
			jPanel_ContactoAlternativo.add(jLabel_CACodPostal, null);
			jPanel_ContactoAlternativo.add(getJTextField_CACodPostal(), null);
			jPanel_ContactoAlternativo.add(getJTextField_CACodPostalLocal(), null);
			jPanel_ContactoAlternativo.add(jLabel_CATelefone, null);
			jPanel_ContactoAlternativo.add(getJTextField_CATelefone(), null);
		}
		return jPanel_ContactoAlternativo;
	}

	/**
	 * This method initializes jTextField_CANome	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CANome() {
		if (jTextField_CANome == null) {
			jTextField_CANome = new JTextField();
			jTextField_CANome.setBounds(new Rectangle(101, 36, 523, 18));
		}
		return jTextField_CANome;
	}

	/**
	 * This method initializes jTextField_CAMorada	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CAMorada() {
		if (jTextField_CAMorada == null) {
			jTextField_CAMorada = new JTextField();
			jTextField_CAMorada.setBounds(new Rectangle(101, 86, 523, 18));
		}
		return jTextField_CAMorada;
	}

	/**
	 * This method initializes jTextField_CACargo	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CACargo() {
		if (jTextField_CACargo == null) {
			jTextField_CACargo = new JTextField();
			jTextField_CACargo.setBounds(new Rectangle(101, 61, 210, 18));
		}
		return jTextField_CACargo;
	}

	/**
	 * This method initializes jTextField_CALocalidade	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CALocalidade() {
		if (jTextField_CALocalidade == null) {
			jTextField_CALocalidade = new JTextField();
			jTextField_CALocalidade.setBounds(new Rectangle(101, 111, 210, 18));
		}
		return jTextField_CALocalidade;
	}

	/**
	 * This method initializes jTextField_CACodPostal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CACodPostal() {
		if (jTextField_CACodPostal == null) {
			jTextField_CACodPostal = new JTextField();
			jTextField_CACodPostal.setBounds(new Rectangle(415, 111, 60, 18));
		}
		return jTextField_CACodPostal;
	}

	/**
	 * This method initializes jTextField_CACodPostalLocal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CACodPostalLocal() {
		if (jTextField_CACodPostalLocal == null) {
			jTextField_CACodPostalLocal = new JTextField();
			jTextField_CACodPostalLocal.setBounds(new Rectangle(480, 111, 145, 18));
		}
		return jTextField_CACodPostalLocal;
	}

	/**
	 * This method initializes jTextField_CATelefone	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CATelefone() {
		if (jTextField_CATelefone == null) {
			jTextField_CATelefone = new JTextField();
			jTextField_CATelefone.setBounds(new Rectangle(101, 137, 210, 18));
		}
		return jTextField_CATelefone;
	}

	/**
	 * This method initializes jTextField_CAEmail	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CAEmail() {
		if (jTextField_CAEmail == null) {
			jTextField_CAEmail = new JTextField();
			jTextField_CAEmail.setBounds(new Rectangle(414, 61, 210, 18));
		}
		return jTextField_CAEmail;
	}

	@Override
	public void print_page(CHPrinter hp) 
	{ String caption = fmeFrame.Paginas.getCaption(tag);
      print_handler = new CHPrint(this); 
	  print_handler.start(hp);
	  // The target width is 5 percent wider than the panel: 1.05 × 640 = 672.0, which the cast
	  // makes 672.
	  print_handler.scaleToWidth((int)(1.05*jPanel_Promotor.getWidth()));
	  print_handler.margem_x = 10; 
	  print_handler.margem_y = 50;
	  // With caption C and n_tab "3", the header becomes get_titulo(C) + " - Entidade 3". With an
	  // empty n_tab it is just the title.
	  print_handler.header = _lib.get_titulo(caption)+((n_tab.length() > 0) ? (" - Entidade "+n_tab) : "");
	  print_handler.footer_medida = fmeFrame.title; 
	  print_handler.footer_pag    = _lib.get_pagina(caption);
	  // The footer shows the value of the "nome" entry in CBData.Promotor, so CBData.Promotor must
	  // be set before printing.
	  print_handler.footer_promotor = CBData.Promotor.getByName("nome").v; 
	  print_handler.print_page();
	}
	
	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Uses the handler built by the latest print_page call. Calling this first, while
		// print_handler is still null, throws a NullPointerException.
		return print_handler.print(g, pf, pageIndex);
	}

	@Override
	public void clear_page() {
		// Clears the four data groups one after another. This page does not touch its own fields
		// here.
		CBData.Promotor.Clear();
		CBData.Assinaturas.Clear();
		CBData.Contacto.Clear();
		CBData.ContactoAlternativo.Clear();
	}

	@Override
	public CHValid_Grp validar_pg() {
        // The result is named after the page caption. The four sections' results are added in page
        // order, each validated with a null first argument and an empty string.
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.Promotor.validar(null,""));
		grp.add_grp(CBData.Assinaturas.validar(null,""));
		grp.add_grp(CBData.Contacto.validar(null,""));
		grp.add_grp(CBData.ContactoAlternativo.validar(null,""));
		// The caller gets the combined group, and this page does not act on the validation results
		// itself.
		return grp;
	}
}
