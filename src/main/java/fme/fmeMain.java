/*
 * Starts the application inside a given window: it sets global Swing defaults, creates the
 * fmeFrame, resets the shared CBData and lays the frame out. For a JApplet host it only relabels
 * the open action as "Carregar" and shows the window. For any other host it records the home
 * directory, enables system proxies, clamps the window to the screen, centers it and shows it, and
 * for a CandFrame it also checks the connection. The static frame, cb and Config fields are
 * shared, so configure can only run after the constructor has set frame.
 */
package fme;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.InputMap;
import javax.swing.JApplet;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class fmeMain {

  static boolean testes = false;
  /**
   * Set to a new CBData by the constructor.
   */
  static XMLDataHandler cb = null;
  static String Config = null;

  public fmeMain(Container window, String tipo, String cfg) {
	// Runs before the frame is built, so its components are created with these UI defaults.
	set_look();

	frame = new fmeFrame(window, tipo, cfg);
    // repovoar dados
    new CTabelas();
    cb = new CBData();
    CBData.Clear();

    // pack & show
    frame.windowResized();
    frame.window.validate();

    // Applet hosts return here, skipping the user directory, the proxy setting, the centering and
    // the connection check.
    if (frame.window instanceof JApplet) {
      frame.getJMenuFile_Open().setText("Carregar");
      frame.getJButton_Abrir().setToolTipText("Carregar");
      frame.window.setVisible(true);
      return;
	}

    // Job Setup
	fmeFrame.userDir=System.getProperty("user.home");
	// java.net.useSystemProxies is read when the default proxy selector is first used, so setting
	// it here, before verifyConnection, lets that check use the system proxy.
	System.setProperty("java.net.useSystemProxies", "true");

	// centra a moldura
    Dimension screenSize = (Toolkit.getDefaultToolkit()).getScreenSize();
    Dimension frameSize  = frame.window.getSize();
    // Clamping example: a 1200x900 frame on a 1024x768 screen is cut down to 1024x768.
    if (frameSize.height > screenSize.height)
      frameSize.height = screenSize.height;
    if (frameSize.width > screenSize.width)
      frameSize.width = screenSize.width;
    frame.window.setSize(frameSize);
    // Centering: an 800x600 frame on a 1024x768 screen lands at (112, 84), and a clamped frame
    // lands at (0, 0).
    frame.window.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);

    // pack & show
    frame.window.setVisible(true);

    if( frame.window instanceof CandFrame )
    	frame.verifyConnection();
  }

  // todas as letras de painel com o mesmo tamanho
  private static void set_look() {
    try {
        // If this throws, none of the puts below run, since they share the try.
        UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        // Labels, buttons and menus get fmeFrame.letra, while combo boxes, tables and text fields
        // get fmeFrame.texto.
        UIManager.put("Button.font",fmeFrame.letra);
        UIManager.put("ToggleButton.font",fmeFrame.letra);
        UIManager.put("RadioButton.font",fmeFrame.letra);
        UIManager.put("CheckBox.font",fmeFrame.letra);
        UIManager.put("ColorChooser.font",fmeFrame.letra);
        UIManager.put("ComboBox.font",fmeFrame.texto);
        UIManager.put("Label.font",fmeFrame.letra);
        UIManager.put("List.font",fmeFrame.letra);
        UIManager.put("MenuBar.font",fmeFrame.letra);
        UIManager.put("MenuItem.font",fmeFrame.letra);
        UIManager.put("RadioButtonMenuItem.font",fmeFrame.letra);
        UIManager.put("CheckBoxMenuItem.font",fmeFrame.letra);
        UIManager.put("Menu.font",fmeFrame.letra);
        UIManager.put("PopupMenu.font",fmeFrame.letra);
        UIManager.put("OptionPane.font",fmeFrame.letra);
        UIManager.put("Panel.font",fmeFrame.letra);
        UIManager.put("ProgressBar.font",fmeFrame.letra);
        UIManager.put("ScrollPane.font",fmeFrame.letra);
        UIManager.put("Viewport.font",fmeFrame.letra);
        UIManager.put("TabbedPane.font",fmeFrame.letra);
        UIManager.put("Table.font",fmeFrame.texto);
        UIManager.put("TableHeader.font",fmeFrame.letra);
        UIManager.put("TextField.font",fmeFrame.texto);
        UIManager.put("TextField.border",fmeFrame.borda);
        UIManager.put("FormattedTextField.font",fmeFrame.texto);
        UIManager.put("FormattedTextField.border",fmeFrame.borda);
        UIManager.put("PasswordField.font",fmeFrame.texto);
        UIManager.put("PasswordField.border",fmeFrame.borda);
        UIManager.put("TextArea.font",fmeFrame.texto);
        UIManager.put("TextPane.font",fmeFrame.texto);
        UIManager.put("EditorPane.font",fmeFrame.letra);
        UIManager.put("TitledBorder.font",fmeFrame.letra);
        UIManager.put("ToolBar.font",fmeFrame.letra);
        UIManager.put("ToolTip.font",fmeFrame.letra);
        UIManager.put("ToolTip.foreground",Color.WHITE);
		UIManager.put("ToolTip.background",new Color(90,145,211));
        UIManager.put("Tree.font",fmeFrame.letra);
        // habilita comboboxes, etc. disabled
        UIManager.put("textInactiveText", UIManager.get("Label.disabledForeground"));
        UIManager.put("ComboBox.disabledForeground", UIManager.get("Label.disabledForeground"));
        // desabilita F8 em tables globalmente exporta colunas para clipboard
        InputMap taim = (InputMap)UIManager.get("Table.ancestorInputMap");
        taim.remove( KeyStroke.getKeyStroke("F8") );
    }catch (InstantiationException | ClassNotFoundException | UnsupportedLookAndFeelException | IllegalAccessException e) {   }
  }

  /**
   * Depends on frame from the constructor; before it runs, frame is null and this throws
   * NullPointerException.
   */
  public static void configure(String cfgfilename) {
    Config = cfgfilename;
    frame.mount_new_config(cfgfilename);
  }

  static fmeFrame frame;


  static String encoding="ISO-8859-1";



}
