/*
 * A login page for a larger desktop program, built as an internal frame with absolute positioning.
 * It holds two logos, a login panel with project-number and password fields and an OK button, and
 * a proxy panel that starts hidden. The Proxy buttons show and hide the proxy panel. The detect
 * button fills the proxy fields from the platform's proxy settings. OK copies the proxy fields
 * into system properties, builds an id from the configured "aviso" value and the project number,
 * and hands the id and password to fmeMain.frame.on_login. Each component is created lazily by its
 * getter, and the constructor builds the whole tree through getJContentPane. print_page must run
 * before print, because print uses the handler that print_page creates.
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
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_Login   extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;

  private JLabel jLabel_IVV = null;

  private JLabel jLabel_UE = null;

  private JPanel jPanel_Login = null;
  
  private JButton jButton_Proxy_On = null;
  private JButton jButton_Proxy_Off = null;
  private JButton jButton_Proxy_Find = null;
  private JPanel jPanel_Proxy =  null;
  private JTextField jTextField_Endereco = null;
  private JTextField jTextField_Porta = null;
  private JLabel jLabel_Porta = null;
  private JLabel jLabel_Endereco = null;
  private JLabel jLabel_Proxy_1 = null;
  private JCheckBox jCheckBox_Proxy = null;
  
  private JTextField jText_NProj = null;
  private JTextField jText_Pass  = null;
  private JButton jButton_Login = null;

  public Frame_Login()
  {
    initialize();
  }

  /**
   * Always reports 630x450, whatever size was set, so callers that read getSize see these numbers
   * and not the 670x1500 set in initialize.
   */
  public Dimension getSize() 
  {
    return new Dimension(630, 450);
  }

 
  /**
   * Moves a component up by n pixels by editing a copy of its bounds and setting it back; a
   * negative n moves it down.
   */
  void up_component(Component c, int n) 
  {
  	Rectangle    r;
  	r       =  c.getBounds();
  	r.y     -= n;
  	c.setBounds(r);
  }	

  
  /**
   * Only the tag is kept and params is ignored; the tag is the key for the page caption in
   * print_page and validar_pg.
   */
  public void set_params(String _tag, HashMap<String, String> params) 
  {
  	tag = _tag;
	}

    
	/**
	 * Building the content pane here also builds every child panel and field, so the action
	 * handlers can read the proxy fields without null checks.
	 */
	private void initialize()
  {
    setSize(670, 1500);
    setContentPane(getJContentPane());
    setResizable(false);
    setBorder(null);
    this.getContentPane().setLayout(null);
    setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
   }

  /**
   * This method initializes jContentPane
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane()
  {
    // Built once; later calls return the same panel with its children already attached.
    if (jContentPane == null)
    {
      jLabel_IVV = new JLabel();
      jLabel_IVV.setIcon(fmeFrame.logoAcerca);
      jLabel_IVV.setBounds(new Rectangle(251, 11, 269, 64));
      jLabel_UE = new JLabel();
      jLabel_UE.setIcon(fmeFrame.logoUE);
      jLabel_UE.setBounds(new Rectangle(45, 11, 195, 53));
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder());
      jContentPane.setBackground(Color.white);
      jContentPane.add(jLabel_UE, null);
      jContentPane.add(jLabel_IVV, null);
      jContentPane.add(getJPanel_Login(), null);

    }
    return jContentPane;
  }

  /**
   * This method initializes jPanel_Login
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJPanel_Login()
  {
    if (jPanel_Login == null)
    {
      final  JLabel jLabel_Aviso;
      final  JLabel jLabel_User;     
      final  JLabel jLabel_Pass;
      final  JLabel jLabel_Login;
 
      
      jLabel_Login = new JLabel("Login");
      jLabel_Login.setForeground(fmeFrame.letra_cinza);
      jLabel_Login.setFont(fmeFrame.letra_titulo);
      jLabel_Login.setBounds(new Rectangle(11, 10, 72, 17));
      
      // The notice text comes from the configuration entry "aviso_d" when the panel is first
      // built, so later changes to that entry do not update the label.
      jLabel_Aviso = new JLabel(CParseConfig.hconfig.get("aviso_d").toString());
      jLabel_Aviso.setBounds(new Rectangle(26, 41, 176, 18));
      jLabel_Aviso.setHorizontalAlignment(SwingConstants.CENTER);    
      jLabel_Aviso.setForeground(fmeFrame.letra_cinza);
      jLabel_Aviso.setFont(fmeFrame.letra_bold);
      
      jLabel_User = new JLabel("Nº Projecto");
      jLabel_User.setForeground(fmeFrame.letra_cinza);
      jLabel_User.setBounds(new Rectangle(26, 65, 62, 18));
      jLabel_User.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel_User.setFont(fmeFrame.letra);
      
      jLabel_Pass = new JLabel("Password");
      jLabel_Pass.setForeground(fmeFrame.letra_cinza);
      jLabel_Pass.setBounds(new Rectangle(26, 89, 62, 18));
      jLabel_Pass.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel_Pass.setFont(fmeFrame.letra);
      
      jPanel_Login = new JPanel();
      jPanel_Login.setLayout(null);
      // 297 is the collapsed width; jButton_Proxy_On_actionPerformed switches it between 297 and
      // 595 while keeping x, y and height.
      jPanel_Login.setBounds(new Rectangle(45, 82, 297, 153));
      jPanel_Login.setBorder(BorderFactory.createLineBorder(Color.black));
      jPanel_Login.setBackground(Color.white);
      jPanel_Login.setName("Login");
      
      jPanel_Login.add(jLabel_Login, null);
      jPanel_Login.add(jLabel_Aviso, null);
      jPanel_Login.add(jLabel_User, null); 
      jPanel_Login.add(jLabel_Pass, null);
      
      // The Proxy button and the hidden proxy panel both sit at (227,16), so at any moment only
      // one of the two is shown in that spot.
      jPanel_Login.add(getJButton_Proxy_On(), null);
      jPanel_Login.add(getJPanel_Proxy(), null);

      jPanel_Login.add(getJText_NProj(), null);
      jPanel_Login.add(getJText_Pass(), null);
      jPanel_Login.add(getJButton_Login(), null);
      
      

    }
    return jPanel_Login;
  }

  
  
  private JButton getJButton_Proxy_On() 
  {
  	if (jButton_Proxy_On == null) 
  	{
  		// This button is shown while the proxy panel is hidden; clicking it runs the same toggle
  		// as the button inside the panel.
  		jButton_Proxy_On = new JButton("Proxy", fmeFrame.proxyOff);
  		jButton_Proxy_On.setBorder(null);
  		jButton_Proxy_On.setHorizontalTextPosition(SwingConstants.LEFT);
  		jButton_Proxy_On.setBounds(new Rectangle(227, 16, 64, 21));
  		jButton_Proxy_On.setBackground(new Color(228,228,228));
  		jButton_Proxy_On.setFont(fmeFrame.letra );
  		jButton_Proxy_On.setMargin(new Insets(0, 0, 0, 0));
  		jButton_Proxy_On.addActionListener(new Frame_Login_jButton_Proxy_On_actionAdapter(this));
  	}
  	return jButton_Proxy_On;
  }

  
  private JPanel getJPanel_Proxy()
  {
    if (jPanel_Proxy == null) 
    {
      jLabel_Proxy_1 = new JLabel();
      // A label one pixel high with a line border, drawn as a horizontal rule under the panel's
      // own Proxy button.
      jLabel_Proxy_1.setBounds(new Rectangle(7, 20, 340, 1));
      jLabel_Proxy_1.setText("");
      jLabel_Proxy_1.setBorder(BorderFactory.createLineBorder(fmeFrame.letra_cinza));
      
      jLabel_Endereco = new JLabel();
      jLabel_Endereco.setToolTipText("");
      jLabel_Endereco.setForeground(fmeFrame.letra_cinza);
      jLabel_Endereco.setBounds(new Rectangle(65, 66, 60, 18));
      jLabel_Endereco.setText("Endereço");
      jLabel_Endereco.setFont(fmeFrame.letra );
      jLabel_Endereco.setHorizontalAlignment(SwingConstants.RIGHT);

      jLabel_Porta = new JLabel();
      jLabel_Porta.setText("Porta");
      jLabel_Porta.setBounds(new Rectangle(235, 66, 37, 18));
      jLabel_Porta.setForeground(fmeFrame.letra_cinza);
      jLabel_Porta.setToolTipText("");
      jLabel_Porta.setFont(fmeFrame.letra );
      jLabel_Porta.setHorizontalAlignment(SwingConstants.RIGHT);

      
      
      jPanel_Proxy = new JPanel();
      jPanel_Proxy.setLayout(null);
      jPanel_Proxy.setBorder(BorderFactory.createLineBorder(new Color(200,200,200)));
      // The right edge is 227 + 353 = 580, which lies past the collapsed 297-wide login panel, so
      // the login panel must widen to 595 before this panel shows in full.
      jPanel_Proxy.setBounds(new Rectangle(227, 16, 353, 100));
      jPanel_Proxy.setBackground(new Color(228,228,228));
      jPanel_Proxy.add(getJTextField_Endereco(), null);
      jPanel_Proxy.add(getJTextField_Porta(), null);
      jPanel_Proxy.add(jLabel_Porta, null);
      jPanel_Proxy.add(jLabel_Endereco, null);
      jPanel_Proxy.add(jLabel_Proxy_1, null);
      jPanel_Proxy.add(getJCheckBox_Proxy(), null);
      jPanel_Proxy.add(getJButton_Proxy_Find(), null);
      jPanel_Proxy.add(getJButton_Proxy_Off(), null);
      // Starts hidden, which matches the 297 width given to the login panel.
      jPanel_Proxy.setVisible(false);
    }
    return jPanel_Proxy;
  }
  
  /**
   * Public, so other code can read or preset the proxy address; the OK handler and the detect
   * handler also use this field.
   */
  public JTextField getJTextField_Endereco()
  {
    if (jTextField_Endereco == null) {
      jTextField_Endereco = new JTextField();
      jTextField_Endereco.setForeground(fmeFrame.letra_cinza);
      jTextField_Endereco.setBounds(new Rectangle(128, 66, 96, 18));
      jTextField_Endereco.setBorder(BorderFactory.createLineBorder(fmeFrame.letra_cinza));
    }
    return jTextField_Endereco;
  }
  
  public JTextField getJTextField_Porta()
  {
    if (jTextField_Porta == null) {
      jTextField_Porta = new JTextField();
      jTextField_Porta.setForeground(fmeFrame.letra_cinza);
      jTextField_Porta.setBorder(BorderFactory.createLineBorder(fmeFrame.letra_cinza));
      jTextField_Porta.setBounds(new Rectangle(275, 66, 41, 18));
    }
    return jTextField_Porta;
  }
  
  private JCheckBox getJCheckBox_Proxy()
  {
    if (jCheckBox_Proxy == null) {
      jCheckBox_Proxy = new JCheckBox();
      jCheckBox_Proxy.setBounds(new Rectangle(15, 29, 332, 33));
      jCheckBox_Proxy.setBackground(new Color(228,228,228));
      jCheckBox_Proxy.setForeground(fmeFrame.letra_cinza);
      // The html wrapper lets the long text wrap inside the 332-pixel width of the check box.
      jCheckBox_Proxy.setText("<html>Usar um servidor proxy para a LAN (não aplicável a ligações por modem/ADSL ou VPN)<html>");
      jCheckBox_Proxy.setFont(fmeFrame.letra);
    }
    return jCheckBox_Proxy;
  }
  
  private JButton getJButton_Proxy_Find() 
  {
  	if (jButton_Proxy_Find == null) 
  	{
  		jButton_Proxy_Find = new JButton("", fmeFrame.connect);
  		jButton_Proxy_Find.setHorizontalTextPosition(SwingConstants.LEFT);
  		// This small button sits left of the Endereço label inside the proxy panel.
  		jButton_Proxy_Find.setBounds(new Rectangle(50, 64, 20, 20));
  		jButton_Proxy_Find.setBackground(new Color(228,228,228));
  		jButton_Proxy_Find.setToolTipText("Detectar proxy");
  		jButton_Proxy_Find.setFont(fmeFrame.letra );
  		jButton_Proxy_Find.setMargin(new Insets(0, 0, 0, 0));
  		jButton_Proxy_Find.addActionListener(new Frame_Login_jButton_Proxy_Find_actionAdapter(this));
  	}
  	return jButton_Proxy_Find;
  }
  
  private JButton getJButton_Proxy_Off() 
  {
  	if (jButton_Proxy_Off == null) 
  	{
  		// This button is inside the proxy panel and uses the same adapter as the outer Proxy
  		// button, so clicking it hides the panel again.
  		jButton_Proxy_Off = new JButton("Proxy", fmeFrame.proxyOn);
  		jButton_Proxy_Off.setHorizontalTextPosition(SwingConstants.LEFT);
  		jButton_Proxy_Off.setBounds(new Rectangle(1, 1, 62, 19));
  		jButton_Proxy_Off.setBorder(null);
  		jButton_Proxy_Off.setBackground(new Color(228,228,228));
  		jButton_Proxy_Off.setFont(fmeFrame.letra );
  		jButton_Proxy_Off.setMargin(new Insets(0, 0, 0, 0));
  		jButton_Proxy_Off.addActionListener(new Frame_Login_jButton_Proxy_On_actionAdapter(this));
  	}
  	return jButton_Proxy_Off;
  }
  
  private JTextField getJText_NProj() 
  {
  	if(jText_NProj == null ) 
  	{
  		jText_NProj = new JTextField();
  		jText_NProj.setBorder(BorderFactory.createLineBorder(fmeFrame.letra_cinza));
  		jText_NProj.setBounds(new Rectangle(94, 65, 107, 18));
  		jText_NProj.setForeground(fmeFrame.letra_cinza);
  	}
  	return jText_NProj;
  }
  
 
  private JTextField getJText_Pass() 
  {
  	if ( jText_Pass == null ) 
  	{
  		// A password field stored as a JTextField, so the OK handler reads it through getText as a
  		// plain String.
  		jText_Pass = new JPasswordField();
  		jText_Pass.setBorder(BorderFactory.createLineBorder(fmeFrame.letra_cinza));
  		jText_Pass.setBounds(new Rectangle(94, 89, 107, 18));
  		jText_Pass.setForeground(fmeFrame.letra_cinza);
  	}
  	return jText_Pass;
  }
  
  
  private JButton getJButton_Login() 
  {
  	if ( jButton_Login == null) 
  	{
  		jButton_Login = new JButton("OK");
  		jButton_Login.setBounds(new Rectangle(115, 120, 68, 22));
  		jButton_Login.setBackground(new Color(228,228,228));
  		jButton_Login.setFont(fmeFrame.letra );
  		jButton_Login.setToolTipText("Alterar Candidatura");
  		jButton_Login.addActionListener(new ActionListener() 
  		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// The proxy settings are applied on every OK click, whether the proxy panel is
				// open or not. The check box is never read here; only the address text decides.
				Properties sysSet = System.getProperties(); 
				
				
				String proxy = jTextField_Endereco.getText().trim();
				String port = jTextField_Porta.getText().trim();
				// proxySet is "true" only when the trimmed address is not empty; the port is
				// written even when it is empty.
				String set  = proxy.equals("")?"false":"true";
				sysSet.put("proxySet", set); 
				sysSet.put("proxyHost", proxy); 
				sysSet.put("proxyPort", port); 
				System.setProperties(sysSet);

				// project id = aviso + "-" + last three digits of the zero-padded project number
				String np = "000" + jText_NProj.getText();
				// For example, project number "7" gives np "0007", and the last three characters
				// give "aviso-007". "12345" gives "00012345" and ends in "345", and an empty field
				// gives "000".
				String id = String.valueOf(CParseConfig.hconfig.get("aviso")) + "-" + np.substring(np.length()-3);  
			  // The fields are only used to build the id, with no check here for an empty number
			  // or password; any check is left to on_login.
			  fmeMain.frame.on_login(id,jText_Pass.getText());
				
			}
  		});
  	}  		
  	return jButton_Login;
  }  
 

  /**
   * The width is chosen from the panel's state before it flips. Hidden now → 595, so there is room
   * for the panel; visible now → 297, back to the collapsed size. The two visibility flips then
   * swap the Proxy button and the panel.
   */
  void jButton_Proxy_On_actionPerformed(ActionEvent e) 
  {
  	int w = 595;
  	if(jPanel_Proxy.isVisible()) w = 297;
  	jPanel_Login.setBounds(jPanel_Login.getX(), jPanel_Login.getY(), w, jPanel_Login.getHeight());
  	jPanel_Proxy.setVisible( !jPanel_Proxy.isVisible() );
  	jButton_Proxy_On.setVisible( !jButton_Proxy_On.isVisible() );
  }
  
  
  void jButton_Proxy_Find_actionPerformed(ActionEvent e) {
	  try
  	{
	      // With this property set to true, the default ProxySelector is told to use the
	      // platform's proxy settings. The property stays set after this handler returns.
	      System.setProperty("java.net.useSystemProxies", "true");
	      // The lookup is for the CHEnvio.alt_server address. A malformed URI or a failed lookup
	      // throws, and the catch below prints the error and leaves the fields unchanged.
	      List<Proxy> l = ProxySelector.getDefault().select( new URI(CHEnvio.alt_server));
	      for (Iterator<Proxy> iter = l.iterator(); iter.hasNext(); ) 
	      {
	          Proxy proxy = iter.next();
	
	          System.out.println("proxy hostname list : " + proxy.type());
	          System.out.println("proxy address list : " + proxy.address());
	          InetSocketAddress addr = (InetSocketAddress) proxy.address();
	
	          // A DIRECT entry has no address, so it only prints "No Proxy" and leaves the fields
	          // unchanged.
	          if (addr == null)  System.out.println("No Proxy");
	          else 
	          {
	              System.out.println("proxy hostname : " + addr.getHostName());
	              System.out.println("proxy port : " + addr.getPort());
	
	              String proxyHost = addr.getHostName();
	              String proxyPort = addr.getPort()+"";
	              boolean proxySet = proxyHost!=null;
	              if ((proxySet)&&(proxyPort==null)) proxyPort = "80";
	              // Each entry with an address overwrites the check box and both fields, so when
	              // several proxies are listed the last one is what remains.
	              getJCheckBox_Proxy().setSelected(proxySet);
	              getJTextField_Endereco().setText(proxyHost);
	              getJTextField_Porta().setText(proxyPort);
	          }
	      }
  	} catch (Exception e1) {
  			e1.printStackTrace();
  	}
  }
  
  /**
   * Defaults to "Login" until set_params replaces it; it selects this page's caption from
   * fmeFrame.Paginas.
   */
  String tag = "Login";
  CHPrint print_handler;
  
  /**
   * A new print handler is created on each call. Output is scaled to 1.05 times the login panel's
   * current width, truncated: 297 gives 311 and 595 gives 624, so opening the proxy panel changes
   * the printed scale.
   */
  public void print_page(CHPrinter hp)
  {
  	String caption = fmeFrame.Paginas.getCaption(tag);
  	print_handler = new CHPrint(this);
  	print_handler.start(hp);
    print_handler.scaleToWidth((int)(1.05*jPanel_Login.getWidth()));
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption); 
  	print_handler.footer_medida = fmeFrame.title;
  	print_handler.footer_pag    = _lib.get_pagina(caption);
  	// The promoter name goes in the footer only when CBData.Promotor.started is set; otherwise the
  	// footer field is an empty string.
  	print_handler.footer_promotor = CBData.Promotor.started?CBData.Promotor.getByName("nome").v:"";
    print_handler.print_page();
  }
  
  /**
   * Delegates to the handler created in print_page. Until print_page has run, print_handler is
   * null and this call throws.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
  	return print_handler.print(g, pf, pageIndex); 
  } 

  	
	/**
	 * Clearing is left entirely to CBData.Login; no field in this frame is reset here.
	 */
	public void clear_page() { CBData.Login.Clear(); }
	
	/**
	 * Returns a group that holds only this page's caption; no rules are checked here.
	 */
	public CHValid_Grp validar_pg() 
	{
		CHValid_Grp grp;
		grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		return grp;
	}
}
