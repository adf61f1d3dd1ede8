/*
 * Builds the main window inside the given container: a menu bar, a toolbar with a page combo, and
 * a scrolling desktop that shows one page from the shared Paginas registry at a time. Menu items
 * and toolbar buttons share the same handlers. Their wrappers set the static contexto to "menu" or
 * "toolbar", and clearing, printing and validation read it to act on the whole form or only on the
 * shown page. Opening and saving go through CBData.xml_parser and the CBData.dirty flag. When tipo
 * is set, saving sends the data with CHEnvio instead of writing a file.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.DefaultDesktopManager;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Janela principal: menu, barra de ferramentas e a area onde se mostra uma pagina de cada vez.
 * O menu actua sobre todo o formulario (contexto "menu"), a barra sobre a pagina mostrada
 * (contexto "toolbar").
 */
class fmeFrame {
	/**
	 * The first installed family from the list, or Dialog when none is installed. All the static
	 * fonts below are built from it when the class loads.
	 */
	static String familia = familia(new String[] {"Tahoma", "Arial", "Nimbus Sans", "Liberation Sans"});
	static Font letra = new Font(familia, Font.PLAIN, 11);
	static Font letra_bold = new Font(familia, Font.BOLD, 11);
	static Font letra_titulo = new Font(familia, Font.BOLD, 13);
	static Font letra_titulo2 = new Font(familia, Font.BOLD, 12);
	static Font letra_pequena = new Font(familia, Font.PLAIN, 10);
	static Font letra_italico = new Font(familia, Font.ITALIC, 11);
	static Font letra_italico_bold = new Font(familia, Font.BOLD | Font.ITALIC, 11);
	static Font texto = new Font(familia, Font.PLAIN, 11);
	static Color letra_cinza = new Color(96, 96, 96);
	static Color color_1 = Color.BLACK;
	static Color color_2 = Color.GRAY;
	static Color lockedBackground = new Color(236, 233, 216);
	static Color editableBackground = Color.WHITE;
	static Border borda = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(122, 138, 153)), BorderFactory.createEmptyBorder(0, 2, 0, 2));
	static Border linha = BorderFactory.createLineBorder(new Color(122, 138, 153));
	/**
	 * Loaded from resources next to this class when the class is initialised.
	 */
	static ImageIcon logoPagina = icone("logoPagina.gif");
	static ImageIcon logoAcerca = icone("logoAcerca.gif");
	static ImageIcon logoUE = icone("logoUE.gif");
	static ImageIcon novaLinha = icone("novaLinha.gif");
	static ImageIcon apagarLinha = icone("apagarLinha.gif");
	static ImageIcon inserirLinha = icone("inserirLinha.gif");
	static ImageIcon proxyOn = icone("proxyOn.gif");
	static ImageIcon proxyOff = icone("proxyOff.gif");
	static ImageIcon connect = icone("connect.gif");
	static ImageIcon chkTrue = icone("chkTrue.gif");
	static ImageIcon chkFalse = icone("chkFalse.gif");
	static String title = "Candidatura - Promo\u00e7\u00e3o de Vinhos em Mercados de Pa\u00edses Terceiros";
	/**
	 * Read by limpar, validation and printing to choose their scope. The toolbar wrapper puts it
	 * back to "menu" after each action.
	 */
	static String contexto = "menu";
	/**
	 * Starting folder of the file choosers. It moves to the folder of the last file opened or
	 * saved without error.
	 */
	static String userDir = System.getProperty("user.home");
	/**
	 * One registry shared by every frame, reached statically by other classes.
	 */
	static CHPaginas Paginas = new CHPaginas();
	Container window;
	/**
	 * When not null, Save sends to the server and Open checks the file against the logged-in id.
	 */
	String tipo;
	String proj_id = "";
	String alt_n = "";

	// a primeira destas letras que exista (as paginas foram desenhadas para letras estreitas)
	private static String familia(String[] nomes) {
		List<String> f = Arrays.asList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		for (String n : nomes)
			if (f.contains(n)) return n;
		return Font.DIALOG;
	}

	private static ImageIcon icone(String nome) {
		return new ImageIcon(fmeFrame.class.getResource(nome));
	}

	private JMenuBar jMenuBar;
	private JMenuItem jMenuFile_Open, jMenuFile_Save, jMenuFile_Limpar, jMenuFile_Print, jMenuFile_Exit;
	private JMenuItem jMenuAccoes_Validar, jMenuAccoes_ProximoErro;
	private JMenu jMenuPaginas;
	private JToolBar jToolBar;
	private JButton jButton_Abrir, jButton_Gravar, jButton_Limpar, jButton_Imprimir, jButton_Validar, jButton_ProximoErro;
	private JComboBox<String> jComboBox_Paginas;
	/**
	 * Runs parallel to the combo items: combo index i shows page nomes_combo.get(i). Both must be
	 * changed together.
	 */
	private Vector<String> nomes_combo = new Vector<String>();
	/**
	 * True while code itself changes the combo, so the item listener doesn't call showPage for
	 * that change.
	 */
	private boolean a_mudar_combo = false;
	private JScrollPane jScrollPane;
	private JDesktopPane jDesktop;
	/**
	 * limpar_ok and validar_ok are kept so that enabling the menu again restores their own state.
	 * menu_ok masks both.
	 */
	private boolean menu_ok = true, limpar_ok = true, validar_ok = true;
	/**
	 * Not null only while a validation list is open. "Next error" steps through it.
	 */
	Show_Valid show_valid = null;
	private JDialog dlg_valid = null;
	/**
	 * Written by the background check in verifyConnection.
	 */
	boolean ligado = false;

	fmeFrame(Container window, String tipo, String cfg) {
		this.window = window;
		this.tipo = tipo;
		// Set before anything else because updateMenu, at the end, calls Paginas.showPage, which
		// per its comment calls back mostrar on this frame.
		Paginas.frame = this;
		jbInit();
		ler_config(cfg);
		updateMenu();
	}

	private void jbInit() {
		// The container must be a root pane container; this cast throws for any other kind.
		RootPaneContainer rpc = (RootPaneContainer) window;
		jMenuBar = new JMenuBar();
		JMenu jMenuFile = new JMenu("Ficheiro");
		jMenuFile.setMnemonic(KeyEvent.VK_F);
		jMenuFile_Open = item("Abrir...", KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
		// Each menu item is wrapped by menu() and each button by toolbar() around the same
		// handler, so only contexto differs between them.
		jMenuFile_Open.addActionListener(menu(e -> jMenuFile_Open_actionPerformed(e)));
		jMenuFile_Save = item("Gravar...", KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
		jMenuFile_Save.addActionListener(menu(new fmeFrame_jMenuFile_Save_actionAdapter(this)));
		jMenuFile_Limpar = item("Limpar", null);
		jMenuFile_Limpar.addActionListener(menu(e -> limpar()));
		jMenuFile_Print = item("Imprimir...", KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK));
		jMenuFile_Print.addActionListener(menu(e -> jMenuFile_Print_actionPerformed(e)));
		jMenuFile_Exit = item("Sair", null);
		jMenuFile_Exit.addActionListener(menu(e -> jMenuFile_Exit_actionPerformed(e)));
		jMenuFile.add(jMenuFile_Open);
		jMenuFile.add(jMenuFile_Save);
		jMenuFile.add(jMenuFile_Limpar);
		jMenuFile.addSeparator();
		jMenuFile.add(jMenuFile_Print);
		jMenuFile.addSeparator();
		jMenuFile.add(jMenuFile_Exit);
		JMenu jMenuAccoes = new JMenu("Valida\u00e7\u00e3o");
		jMenuAccoes.setMnemonic(KeyEvent.VK_V);
		// F7 and F8 are menu accelerators, so these keys always run with whole-form scope.
		jMenuAccoes_Validar = item("Validar", KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
		jMenuAccoes_Validar.addActionListener(menu(new fmeFrame_jMenuAccoes_Validar_actionAdapter(this)));
		jMenuAccoes_ProximoErro = item("Pr\u00f3ximo erro", KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
		jMenuAccoes_ProximoErro.addActionListener(menu(new ppiFrame_jMenuAccoes_ProximoErro_actionAdapter(this)));
		jMenuAccoes.add(jMenuAccoes_Validar);
		jMenuAccoes.add(jMenuAccoes_ProximoErro);
		jMenuPaginas = new JMenu("P\u00e1ginas");
		jMenuPaginas.setMnemonic(KeyEvent.VK_P);
		jMenuBar.add(jMenuFile);
		jMenuBar.add(jMenuAccoes);
		jMenuBar.add(jMenuPaginas);
		rpc.getRootPane().setJMenuBar(jMenuBar);

		jToolBar = new JToolBar();
		jToolBar.setFloatable(false);
		jButton_Abrir = botao("Abrir", "Abrir candidatura");
		jButton_Abrir.addActionListener(toolbar(e -> jMenuFile_Open_actionPerformed(e)));
		jButton_Gravar = botao("Gravar", "Gravar candidatura");
		jButton_Gravar.addActionListener(toolbar(new fmeFrame_jMenuFile_Save_actionAdapter(this)));
		jButton_Limpar = botao("Limpar", "Limpar a p\u00e1gina");
		jButton_Limpar.addActionListener(toolbar(e -> limpar()));
		jButton_Imprimir = botao("Imprimir", "Imprimir a p\u00e1gina");
		jButton_Imprimir.addActionListener(toolbar(e -> jMenuFile_Print_actionPerformed(e)));
		jButton_Validar = botao("Validar", "Validar a p\u00e1gina");
		jButton_Validar.addActionListener(toolbar(new fmeFrame_jMenuAccoes_Validar_actionAdapter(this)));
		jButton_ProximoErro = botao("Pr\u00f3ximo erro", "Pr\u00f3ximo erro (F8)");
		jButton_ProximoErro.addActionListener(toolbar(new ppiFrame_jMenuAccoes_ProximoErro_actionAdapter(this)));
		jComboBox_Paginas = new JComboBox<String>();
		jComboBox_Paginas.setFont(letra);
		jComboBox_Paginas.setMaximumRowCount(25);
		jComboBox_Paginas.setMaximumSize(new Dimension(420, 24));
		jComboBox_Paginas.setPreferredSize(new Dimension(420, 24));
		jComboBox_Paginas.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				int i = jComboBox_Paginas.getSelectedIndex();
				// Skips DESELECTED events, changes made by code under a_mudar_combo, and index -1,
				// which an empty combo reports.
				if (a_mudar_combo || e.getStateChange() != ItemEvent.SELECTED || i < 0) return;
				Paginas.showPage(nomes_combo.get(i));
			}
		});
		jToolBar.add(jButton_Abrir);
		jToolBar.add(jButton_Gravar);
		jToolBar.add(jButton_Limpar);
		jToolBar.add(jButton_Imprimir);
		jToolBar.addSeparator();
		jToolBar.add(jButton_Validar);
		jToolBar.add(jButton_ProximoErro);
		jToolBar.addSeparator();
		JLabel jLabel_Pagina = new JLabel("P\u00e1gina ");
		jToolBar.add(jLabel_Pagina);
		jToolBar.add(jComboBox_Paginas);

		jDesktop = new JDesktopPane();
		jDesktop.setBackground(new Color(238, 238, 238));
		// a janela de cada accao esta dentro da sua pagina e ativa-se com ela: ativar uma nao desativa a
		// outra, o que fecharia a lista de uma combo aberta pelo mesmo clique
		jDesktop.setDesktopManager(new DefaultDesktopManager() {
			public void activateFrame(JInternalFrame f) {
				Container p = SwingUtilities.getAncestorOfClass(JInternalFrame.class, f);
				// getAncestorOfClass returns the enclosing page frame. When there is none, the
				// frame itself is activated.
				super.activateFrame(p == null ? f : (JInternalFrame) p);
			}
		});
		jScrollPane = new JScrollPane(jDesktop);
		jScrollPane.setBorder(BorderFactory.createEmptyBorder());
		// Scrolls 20 pixels per unit on both bars.
		jScrollPane.getVerticalScrollBar().setUnitIncrement(20);
		jScrollPane.getHorizontalScrollBar().setUnitIncrement(20);

		Container c = rpc.getContentPane();
		c.setLayout(new BorderLayout());
		c.add(jToolBar, BorderLayout.NORTH);
		c.add(jScrollPane, BorderLayout.CENTER);

		if (window instanceof Frame) ((Frame) window).setTitle(title);
		// Only a JFrame exits the process on close. An applet container gets no close operation.
		if (window instanceof JFrame) ((JFrame) window).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setSize(new Dimension(1000, 760));
		window.addComponentListener(new fmeFrame_this_componentAdapter(this));
	}

	private JMenuItem item(String texto, KeyStroke atalho) {
		JMenuItem m = new JMenuItem(texto);
		if (atalho != null) m.setAccelerator(atalho);
		return m;
	}

	private JButton botao(String texto, String dica) {
		JButton b = new JButton(texto);
		b.setToolTipText(dica);
		// Not focusable, so a click leaves keyboard focus where it was on the page.
		b.setFocusable(false);
		return b;
	}

	// accoes do menu: todo o formulario
	private ActionListener menu(ActionListener l) {
		// Sets contexto but does not reset it, since "menu" is the resting value.
		return e -> {
			contexto = "menu";
			l.actionPerformed(e);
		};
	}

	// accoes da barra: so a pagina mostrada
	private ActionListener toolbar(ActionListener l) {
		return e -> {
			contexto = "toolbar";
			// The finally restores "menu" even if the action throws, so callers outside any
			// wrapper, such as the page menu items, see whole-form scope.
			try {
				l.actionPerformed(e);
			} finally {
				contexto = "menu";
			}
		};
	}

	private void ler_config(String cfg) {
		try {
			// The configuration is read from a classpath resource with a CParseConfig handler. Any
			// failure is printed and shown in a dialog, and nothing is thrown to the caller.
			SAXParserFactory.newInstance().newSAXParser().parse(fmeFrame.class.getResourceAsStream(cfg), new CParseConfig());
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "Config (" + cfg + "): " + ex.toString(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}

	// poe a pagina na area de paginas (chamado por Paginas.showPage)
	void mostrar(JInternalFrame p) {
		// The page is swapped in only when it isn't already on the desktop. The previous page is
		// removed, the title bar and border are stripped so the page looks embedded, and the view
		// returns to the top-left corner.
		if (p.getParent() != jDesktop) {
			jDesktop.removeAll();
			((BasicInternalFrameUI) p.getUI()).setNorthPane(null);
			p.setBorder(null);
			jDesktop.add(p);
			p.setVisible(true);
			jScrollPane.getViewport().setViewPosition(new Point(0, 0));
		}
		// Runs on every call, so the page's size follows the current viewport.
		ajustar();
		a_mudar_combo = true;
		// indexOf gives -1 for a page that is not listed (a hidden page), which leaves the combo
		// with no selection. The guard stops the listener from reacting.
		jComboBox_Paginas.setSelectedIndex(nomes_combo.indexOf(nome(p)));
		a_mudar_combo = false;
		jDesktop.repaint();
	}

	// traz a vista, na pagina mostrada, o rectangulo r do componente c (campo ou celula localizada)
	void trazer_a_vista(JComponent c, Rectangle r) {
		// Validates first so the scroll pane's layout is current before the rectangle is measured.
		jScrollPane.validate();
		c.scrollRectToVisible(r);
		// The first call scrolls any scroll panes inside the page. The second converts the
		// rectangle to desktop coordinates and moves the outer scroll pane.
		jDesktop.scrollRectToVisible(SwingUtilities.convertRectangle(c, r, jDesktop));
	}

	private String nome(JInternalFrame p) {
		// Linear search of the registry by identity. It returns null for a frame that is not
		// registered.
		for (int i = 0; i < Paginas.size(); ++i)
			if (Paginas.getPage(i) == p) return Paginas.getName(i);
		return null;
	}

	// a pagina ocupa pelo menos a area visivel; as barras aparecem se for maior
	private void ajustar() {
		JInternalFrame p = Paginas.getCurrentPage();
		if (p == null) return;
		// Every page must implement Pagina_Base; this cast throws otherwise.
		Dimension d = ((Pagina_Base) p).getSize();
		Dimension v = jScrollPane.getViewport().getExtentSize();
		jDesktop.setPreferredSize(d);
		// The preferred size stays the page size, and the bounds fill at least the viewport. For
		// example, a page of 800x1200 in a 980x600 viewport gets bounds of 980x1200: no horizontal
		// bar, a vertical bar for the extra 600.
		p.setBounds(0, 0, Math.max(d.width, v.width), Math.max(d.height, v.height));
		jDesktop.revalidate();
	}

	static void disable(Container c) {
		// Passing the window, which is a RootPaneContainer, makes every registered page read-only.
		// Any other container is made read-only on its own.
		if (c instanceof RootPaneContainer) {
			for (int i = 0; i < Paginas.size(); ++i)
				desativar(Paginas.getPage(i));
		} else
			desativar(c);
	}

	// a pagina (ou o seu componente com esse nome) so de leitura
	static void disable(String page, String comp, String idx1) {
		JInternalFrame p = Paginas.getPage(page);
		// An unknown page name does nothing. A null or empty component name disables the whole
		// content pane. Otherwise the first component with that name, searched depth-first, is
		// disabled, and nothing happens if none is found.
		if (p == null) return;
		if (comp == null || comp.equals(""))
			desativar(p.getContentPane());
		else {
			Component c = procurar(p, comp);
			if (c != null) desativar(c);
		}
	}

	private static Component procurar(Container c, String nome) {
		// Depth-first in component order; the first match wins.
		for (Component k : c.getComponents()) {
			if (nome.equals(k.getName())) return k;
			if (k instanceof Container) {
				Component r = procurar((Container) k, nome);
				if (r != null) return r;
			}
		}
		return null;
	}

	// campos, botoes e tabelas ficam inactivos e sem MouseListeners; separadores e barras continuam a funcionar
	private static void desativar(Component c) {
		// A scroll bar is skipped together with its children, so scrolling keeps working on
		// read-only pages.
		if (c instanceof JScrollBar) return;
		if (c instanceof JTextComponent || c instanceof AbstractButton || c instanceof JComboBox || c instanceof JTable || c instanceof JList) {
			// The mouse listeners are removed for good. Calling setEnabled(true) later does not
			// bring them back.
			for (MouseListener l : c.getMouseListeners())
				c.removeMouseListener(l);
			c.setFocusable(false);
			c.setEnabled(false);
		}
		if (c instanceof Container)
			for (Component k : ((Container) c).getComponents())
				desativar(k);
	}

	void windowResized() {
		ajustar();
		// The scroll pane's size is passed on to the two pages that lay themselves out by it,
		// whenever they are registered under these names.
		int w = jScrollPane.getWidth(), h = jScrollPane.getHeight();
		if (Paginas.getPage("IdProm_6") instanceof Frame_IdProm_6)
			((Frame_IdProm_6) Paginas.getPage("IdProm_6")).on_resize(w, h);
		if (Paginas.getPage("IdProm_6_N") instanceof Frame_IdProm_6_N)
			((Frame_IdProm_6_N) Paginas.getPage("IdProm_6_N")).on_resize(w, h);
	}

	JMenuItem getJMenuFile_Open() {
		return jMenuFile_Open;
	}

	JButton getJButton_Abrir() {
		return jButton_Abrir;
	}

	JScrollPane getJScrollPane() {
		return jScrollPane;
	}

	// verifica em segundo plano se o servidor responde; o arranque nao espera
	void verifyConnection() {
		Thread t = new Thread(() -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(CHEnvio.alt_server).openConnection();
				// Five-second connect and read timeouts bound the check. Any response code counts
				// as reachable, and any exception as not reachable.
				c.setConnectTimeout(5000);
				c.setReadTimeout(5000);
				ligado = c.getResponseCode() > 0;
				c.disconnect();
			} catch (Exception ex) {
				ligado = false;
			}
		});
		// A daemon thread, so it never keeps the JVM running.
		t.setDaemon(true);
		t.start();
	}

	// outra configuracao (depois do login): novas paginas, registos e tabelas; as CTabelas ficam
	void mount_new_config(String cfg) {
		// The order matters: editing stops, the old pages leave the desktop and the registry, the
		// new configuration builds new pages, then a fresh CBData is cleared and the menu, combo
		// and layout are rebuilt for them.
		CBData.garbage_stop_editing();
		jDesktop.removeAll();
		Paginas.clear();
		ler_config(cfg);
		fmeMain.cb = new CBData();
		CBData.Clear();
		updateMenu();
		windowResized();
		window.validate();
	}

	void on_login(String id, String passwd) {
		// recusado: a mensagem do servidor ja foi mostrada e fica-se na pagina de login
		String xml = CHEnvio.ler(id, passwd, "", "");
		if (xml == null) return;
		proj_id = id;
		alt_n = "";
		fmeMain.configure(AltCandFrame.on_login);
		// compara_id runs only when the text was parsed as a candidature.
		if (CBData.xml_parser.ler(new InputSource(new StringReader(xml))))
			CBData.compara_id();
	}
	void on_login(String proj_id, String passwd, String url, String op, String n) {
		// This overload first points CHEnvio at the given server and keeps the current
		// configuration. It then records n as alt_n.
		CHEnvio.alt_server = url;
		String xml = CHEnvio.ler(proj_id, passwd, op, n);
		if (xml == null) return;
		this.proj_id = proj_id;
		alt_n = n;
		if (CBData.xml_parser.ler(new InputSource(new StringReader(xml))))
			CBData.compara_id();
	}

	void enable_menu(boolean b) {
		menu_ok = b;
		// Covers every menu and every toolbar component, the page combo included. The two calls
		// that follow apply their own flags again under the new mask. For example, after
		// enable_validar(false), enable_menu(true) still leaves Validate disabled.
		for (int i = 0; i < jMenuBar.getMenuCount(); ++i)
			jMenuBar.getMenu(i).setEnabled(b);
		for (Component c : jToolBar.getComponents())
			c.setEnabled(b);
		enable_limpar(limpar_ok);
		enable_validar(validar_ok);
	}

	void enable_limpar(boolean b) {
		limpar_ok = b;
		jMenuFile_Limpar.setEnabled(b && menu_ok);
		jButton_Limpar.setEnabled(b && menu_ok);
	}

	void enable_validar(boolean b) {
		validar_ok = b;
		jMenuAccoes_Validar.setEnabled(b && menu_ok);
		jMenuAccoes_ProximoErro.setEnabled(b && menu_ok);
		jButton_Validar.setEnabled(b && menu_ok);
		jButton_ProximoErro.setEnabled(b && menu_ok);
	}

	// menu "Paginas" e lista da barra com as paginas visiveis
	void updateMenu() {
		// Rebuilds the page menu and the combo from the visible pages only, with the combo
		// listener muted while items change.
		jMenuPaginas.removeAll();
		a_mudar_combo = true;
		jComboBox_Paginas.removeAllItems();
		nomes_combo.clear();
		for (int i = 0; i < Paginas.size(); ++i) {
			if (!Paginas.isVisible(i)) continue;
			final String nome = Paginas.getName(i);
			JMenuItem m = new JMenuItem(Paginas.getCaption(i));
			m.addActionListener(e -> Paginas.showPage(nome));
			jMenuPaginas.add(m);
			nomes_combo.add(nome);
			jComboBox_Paginas.addItem(Paginas.getCaption(i));
		}
		a_mudar_combo = false;
		JInternalFrame p = Paginas.getCurrentPage();
		String n = p == null ? null : nome(p);
		// If no page is shown, or the shown page is now hidden, the first visible page is shown.
		// Otherwise the current page is shown again so the combo selection matches it. With no
		// visible pages, nothing is shown.
		if (n == null || !nomes_combo.contains(n)) {
			if (nomes_combo.size() > 0) Paginas.showPage(nomes_combo.get(0));
		} else
			mostrar(p);
	}

	// Limpar: do menu todo o formulario, da barra a pagina mostrada
	void limpar() {
		JInternalFrame p = Paginas.getCurrentPage();
		boolean pagina = contexto.equals("toolbar");
		if (pagina && p == null) return;
		String msg = pagina ? "Pretende limpar a p\u00e1gina \"" + Paginas.getCaption(nome(p)) + "\"?" : "Pretende limpar todo o formul\u00e1rio?";
		Object[] options = {"   Sim   ", "   N\u00e3o   "};
		// "Não" is the default button. Only index 0 ("Sim") goes on, and closing the dialog
		// returns -1, which cancels.
		int opcao = JOptionPane.showOptionDialog(null, msg, "Limpar", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
		if (opcao != 0) return;
		if (pagina) {
			// Closes any open editor before the page's values are cleared.
			CBData.garbage_stop_editing();
			((Pagina_Base) p).clear_page();
			// Only the page path marks the form dirty here. The whole-form path leaves that to
			// CBData.Clear.
			CBData.setDirty();
		} else
			CBData.Clear();
	}

	// true: pode sair (e, pelo menu, sai)
	boolean jMenuFile_Exit_actionPerformed(ActionEvent e) {
		if (CBData.dirty) {
			Object[] options = {"   Sim   ", "   N\u00e3o   ", "Cancelar"};
			int opcao = JOptionPane.showOptionDialog(null, "A candidatura tem altera\u00e7\u00f5es que n\u00e3o foram gravadas.\nPretende grav\u00e1-las antes de sair?", "Sair", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
			// "Cancelar" and a closed dialog (-1) return false. "Não" goes on to exit without
			// saving.
			if (opcao != 0 && opcao != 1) return false;
			if (opcao == 0) {
				jMenuFile_Save_actionPerformed(e);
				// If the data is still dirty after the save attempt, the save was cancelled or
				// failed, so the exit stops.
				if (CBData.dirty) return false;
			}
		}
		// A null event only asks whether leaving is allowed. An applet container never ends the
		// process.
		if (e != null && !(window instanceof JApplet)) System.exit(0);
		return true;
	}

	// gravar em ficheiro (em alteracao, enviar)
	void jMenuFile_Save_actionPerformed(ActionEvent e) {
		CBData.garbage_stop_editing();
		// em alteracao gravar e enviar para o servidor
		if (tipo != null) {
			CHEnvio.enviar();
			return;
		}
		// On the server path the method returns before this line, so the text is prepared only for
		// writing to a file.
		CBData.extract();
		String ext = CParseConfig.hconfig.get("extensao");
		JFileChooser fc = new JFileChooser(userDir);
		fc.setFileFilter(new FileNameExtensionFilter("Candidaturas (*." + ext + ")", ext));
		if (fc.showSaveDialog(window) != JFileChooser.APPROVE_OPTION) return;
		File f = fc.getSelectedFile();
		// The configured extension is added when the chosen name lacks it, compared
		// case-insensitively. For example, "cand" with extension "xyz" becomes "cand.xyz", while
		// "A.XYZ" is kept as it is.
		if (!f.getName().toLowerCase().endsWith("." + ext.toLowerCase())) f = new File(f.getPath() + "." + ext);
		// Written with fmeMain.encoding, the same encoding that escrever declares in the XML
		// header.
		try (Writer w = new OutputStreamWriter(new FileOutputStream(f), fmeMain.encoding)) {
			w.write(CBData.xml_parser.escrever());
		} catch (IOException ex) {
			JOptionPane.showMessageDialog(null, "N\u00e3o foi poss\u00edvel gravar o ficheiro " + f.getPath() + ".\n" + ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The folder and the dirty flag change only after a successful write.
		userDir = f.getParent();
		CBData.resetDirty();
	}

	// valida as paginas visiveis (menu) ou a pagina mostrada (barra); "-" = sem mensagens
	String jMenuAccoes_Validar_actionPerformed(ActionEvent e) {
		CBData.garbage_stop_editing();
		boolean pagina = contexto.equals("toolbar");
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(pagina ? "Valida\u00e7\u00e3o da p\u00e1gina" : "Valida\u00e7\u00e3o da candidatura");
		int erros = 0, avisos = 0;
		for (int i = 0; i < Paginas.size(); ++i) {
			JInternalFrame p = Paginas.getPage(i);
			// The toolbar validates only the shown page. The menu validates every visible page.
			if (pagina ? p != Paginas.getCurrentPage() : !Paginas.isVisible(i)) continue;
			CHValid_Grp g = ((Pagina_Base) p).validar_pg();
			// Pages with no messages are left out of the tree and the counts.
			if (g == null || g.getChildCount() == 0) continue;
			root.add(g);
			erros += g.err_count;
			avisos += g.wrn_count;
		}
		// a lista anterior fecha-se tambem quando nada ha a mostrar
		if (dlg_valid != null) dlg_valid.dispose();
		show_valid = null;
		// Returns "-" with no dialog when there are no messages. Otherwise it returns errors and
		// warnings as "erros;avisos", for example "3;1".
		if (root.getChildCount() == 0) return "-";
		Component w = window instanceof Frame ? window : SwingUtilities.getWindowAncestor(window);
		// A modeless dialog, owned by the enclosing Frame when one exists, so the user can keep
		// editing while it is open.
		dlg_valid = new JDialog(w instanceof Frame ? (Frame) w : null, "Valida\u00e7\u00f5es", false);
		show_valid = new Show_Valid(root, erros, avisos, dlg_valid);
		dlg_valid.setSize(560, 480);
		dlg_valid.setLocationRelativeTo(window);
		dlg_valid.setVisible(true);
		show_valid.requestFocus();
		return erros + ";" + avisos;
	}

	void jMenuAccoes_ProximoErro_actionPerformed() {
		if (show_valid != null) show_valid.next();
	}

	// abrir um ficheiro de candidatura
	void jMenuFile_Open_actionPerformed(ActionEvent e) {
		if (CBData.dirty) {
			Object[] options = {"   Sim   ", "   N\u00e3o   ", "Cancelar"};
			int opcao = JOptionPane.showOptionDialog(null, "A candidatura tem altera\u00e7\u00f5es que n\u00e3o foram gravadas.\nPretende grav\u00e1-las antes de abrir outra?", "Abrir", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
			// The same choices as on exit: cancelling or closing stops, "Não" discards the
			// changes, and "Sim" must leave the data clean before the file is opened.
			if (opcao != 0 && opcao != 1) return;
			if (opcao == 0) {
				jMenuFile_Save_actionPerformed(e);
				if (CBData.dirty) return;
			}
		}
		String ext = CParseConfig.hconfig.get("extensao");
		JFileChooser fc = new JFileChooser(userDir);
		fc.setFileFilter(new FileNameExtensionFilter("Candidaturas (*." + ext + ")", ext));
		if (fc.showOpenDialog(window) != JFileChooser.APPROVE_OPTION) return;
		File f = fc.getSelectedFile();
		try (InputStream in = new FileInputStream(f)) {
			// ler has already reported its own failures, so a false result just returns and the
			// starting folder stays as it was.
			if (!CBData.xml_parser.ler(new InputSource(in))) return;
		} catch (IOException ex) {
			JOptionPane.showMessageDialog(null, "N\u00e3o foi poss\u00edvel abrir o ficheiro " + f.getPath() + ".\n" + ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			return;
		}
		userDir = f.getParent();
		// em alteracao o ficheiro tem de ser o do login
		if (tipo != null) CBData.compara_id();
	}
	// imprimir as paginas visiveis (menu) ou a pagina mostrada (barra)
	void jMenuFile_Print_actionPerformed(ActionEvent e) {
		CBData.garbage_stop_editing();
		boolean pagina = contexto.equals("toolbar");
		// With toolbar scope and no page shown, there is nothing to print.
		if (pagina && Paginas.getCurrentPage() == null) return;
		CHPrinter hp = new CHPrinter();
		for (int i = 0; i < Paginas.size(); ++i) {
			JInternalFrame p = Paginas.getPage(i);
			if (pagina ? p != Paginas.getCurrentPage() : !Paginas.isVisible(i)) continue;
			((Pagina_Base) p).print_page(hp);
		}
		// Every selected page is added to the one printer, which then prints them together in
		// registry order.
		hp.imprimir();
	}
}
