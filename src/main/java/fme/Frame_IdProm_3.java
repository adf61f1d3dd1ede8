/*
 * Builds one fixed-layout page of a form as an internal frame: seven panels stacked top to bottom
 * hold editable tables, row buttons and a headcount field, each created lazily by its getter and
 * placed with absolute bounds. getJContentPane calls the getters in top-to-bottom order because
 * each panel after the first takes its y from the bottom edge of the panel above. Row buttons send
 * clicks to row-editing objects, either the public cbd_ fields set from outside or the table's own
 * getCBTabela. The page also prints, clears the shared CBData sets and validates, with its caption
 * looked up by tag.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;

public class Frame_IdProm_3 extends JInternalFrame implements Pagina_Base
{    
	private static final long serialVersionUID = 1L;
	/**
	 * Created anew by print_page and used by print, so print only works once print_page has run
	 * for the current job.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JPanel jPanel_Promotor = null;
	private JLabel jLabel_Promotor = null;
	private JLabel jLabel_EquipaMktg = null;
	private JScrollPane jScrollPane_EquipaMktg = null;
	private JTable_Tip jTable_EquipaMktg = null;
	private JButton jButton_EquipaMktgAdd = null;
	private JButton jButton_EquipaMktgIns = null;
	private JButton jButton_EquipaMktgDel = null;
	private JPanel jPanel_Promocao = null;
	private JLabel jLabel_Promocao = null;
	private JScrollPane jScrollPane_Promocao = null;
	private JTable_Tip jTable_Promocao = null;
	private JPanel jPanel_RHDiretos = null;
	private JLabel jLabel_RHDiretos = null;
	private JButton jButton_RHDiretosAdd = null;
	private JButton jButton_RHDiretosIns = null;
	private JButton jButton_RHDiretosDel = null;
	private JScrollPane jScrollPane_RHDiretos = null;
	private JTable_Tip jTable_RHDiretos = null;
	private JPanel jPanel_ApoiosFin = null;
	private JLabel jLabel_ApoiosFin = null;
	private JScrollPane jScrollPane_ApoiosFin = null;
	private JTable_Tip jTable_ApoiosFin = null;
	private JPanel jPanel_TipoAccoes = null;
	private JLabel jLabel_TipoAccoes = null;
	private JScrollPane jScrollPane_TipoAccoes = null;
	private JTable_Tip jTable_TipoAccoes = null;
	private JButton jButton_TipoAccoesAdd = null;
	private JButton jButton_TipoAccoesIns = null;
	private JButton jButton_TipoAccoesDel = null;
	private JPanel jPanel_ApoiosCurso = null;
	private JLabel jLabel_ApoiosCurso = null;
	private JScrollPane jScrollPane_ApoiosCurso = null;
	private JTable_Tip jTable_ApoiosCurso = null;
	private JPanel jPanel_Premios = null;
	private JLabel jLabel_Premios = null;
	private JScrollPane jScrollPane_Premios = null;
	private JTable_Tip jTable_Premios = null;
	private JButton jButton_PremiosAdd = null;
	private JButton jButton_PremiosIns = null;
	private JButton jButton_PremiosDel = null;
	/**
	 * Key passed to fmeFrame.Paginas.getCaption by print_page and validar_pg; in this class it is
	 * assigned only through set_params.
	 */
	public String tag="";
	/**
	 * When non-empty, print_page adds " - Entidade " plus this value to the header, and
	 * change_EntCert subtracts 10 instead of 50 when sizing the frame border.
	 */
	public String n_tab = "";	
	/**
	 * Text-less label used for its etched border, drawn around all seven panels; change_EntCert
	 * recomputes its height.
	 */
	private JLabel jLabel_Frame = null;
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;
	/**
	 * Height reported by getSize. The Premios panel ends at 1270 (50 plus
	 * 195+150+150+153+153+244+175), so 1290 leaves 20 pixels below it; change_EntCert replaces the
	 * value.
	 */
	int h=1290;
	
	/**
	 * These three row handlers are public and never assigned in this class, while the matching
	 * button handlers call them directly, so outside code has to set them before those buttons are
	 * clicked.
	 */
	public CBTabela_EquipaMktg cbd_equipa;
	public CBTabela_TipoAccoes cbd_tipoaccoes;
	public CBTabela_Premios cbd_premios;

	
	/**
	 * initialize builds the whole component tree at once, so every lazily created field is set
	 * when the constructor returns.
	 */
	public Frame_IdProm_3(){
		super();
		initialize();
	}

    /**
     * Moves c up by n pixels (down if n is negative). Component.getBounds returns a new Rectangle,
     * so the change only takes effect through the setBounds call.
     */
    void up_component(Component c,int n)
    {
      Rectangle r = c.getBounds();
      r.y -= n;
      c.setBounds(r);
    }

    /**
     * Hides the title and logo and lifts the border label and all seven panels by 40 to close the
     * gap, e.g. Promotor goes from y 50 to 10. h is left as it is; change_EntCert reads the
     * current y of Premios, so calling it after this gives a value 40 pixels smaller.
     */
    public void tirar_titulo()
    {
      jLabel_P01.setVisible(false);
      jLabel_QREN.setVisible(false);

      up_component(jPanel_Promotor,40);
      up_component(jPanel_RHDiretos,40);
      up_component(jPanel_Promocao,40);
      up_component(jPanel_ApoiosFin,40);
      up_component(jPanel_ApoiosCurso,40);
      up_component(jPanel_TipoAccoes,40);
      up_component(jPanel_Premios,40);
      up_component(jLabel_Frame,40);
    }

	/**
	 * Shows or hides the Premios panel and resizes the page to end just below the last visible
	 * panel. Trace without tirar_titulo: is_cert true gives 1095 (top of Premios), h 1105, border
	 * height 1105-50-10 = 1045; false gives 1095+175 = 1270, h 1280, border height 1220.
	 */
	void change_EntCert(boolean is_cert)
	{
		getJPanel_Premios().setVisible(!is_cert);
		// When Premios is hidden, the page ends where that panel would start; otherwise it ends at
		// its bottom edge.
		int height = (is_cert ? getJPanel_Premios().getY() : getJPanel_Premios().getY()+getJPanel_Premios().getHeight() );
		h = height + 10;

		Rectangle r = jLabel_Frame.getBounds();
		// With an empty n_tab the border starts at y 50, so 50 comes off the height; otherwise
		// only 10 comes off, matching the border's top at 10 after tirar_titulo.
		r.height = h - (n_tab.equals("") ? 50 : 10) - 10;
		jLabel_Frame.setBounds(r);
	}

	/**
	 * Width is fixed at 660 and height follows h, so the size callers see changes only through
	 * change_EntCert, not through the 670 by 1500 set in initialize.
	 */
	public Dimension getSize()
	{
		return new Dimension(660,h);
	}

	/**
	 * Only the tag is kept; params is ignored.
	 */
	public void set_params(String _tag,HashMap<String,String> params)
	{
		tag = _tag;
	}	
	private void initialize() {
        // The 1500 height here differs from what getSize reports, which is 660 by h.
        this.setSize(670, 1500);
        this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
        // With a null layout, every child's position and size come only from its setBounds call.
        this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
	}

	/**
	 * Adds the border label first, then the seven panels, then the title and logo, all with fixed
	 * bounds.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			// The logo icon is shared through the static fmeFrame field.
			jLabel_QREN.setIcon(fmeFrame.logoPagina);			
			jLabel_QREN.setBounds(new Rectangle(608, 5, 47, 40));
			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new Rectangle(15, 10, 585, 30));
			jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
			jLabel_P01.setText("   CARACTERIZAÇÃO DO BENEFICIÁRIO");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			jLabel_Frame = new JLabel();
			// The border spans y 50 to 1275, enclosing the panels that end at 1270.
			jLabel_Frame.setBounds(new Rectangle(15, 50, 640, 1225));
			jLabel_Frame.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			jContentPane.setSize(new Dimension(700, 1200));
			jContentPane.add(jLabel_Frame, null);
			// These calls must keep this order: getJPanel_RHDiretos and each later panel getter
			// read the field of the panel above directly, and that field is still null unless its
			// getter has already run.
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_RHDiretos(), null);
			jContentPane.add(getJPanel_Promocao(), null);
			jContentPane.add(getJPanel_ApoiosFin(), null);
			jContentPane.add(getJPanel_ApoiosCurso(), null);
			jContentPane.add(getJPanel_TipoAccoes(), null);
			jContentPane.add(getJPanel_Premios(), null);
			// Title and logo sit in the band above y 50; tirar_titulo hides both.
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
		}
		return jContentPane;
	}

	/**
	 * Top panel at y 50, height 195: section heading, the marketing team table and its three row
	 * buttons.
	 */
	private JPanel getJPanel_Promotor() {
		if (jPanel_Promotor == null) {
			jLabel_EquipaMktg = new JLabel();
			jLabel_EquipaMktg.setBounds(new Rectangle(17, 36, 312, 18));
			jLabel_EquipaMktg.setText("Composição da equipa Marketing, Promoção e Exportação");
			jLabel_EquipaMktg.setFont(fmeFrame.letra);
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setText("Aspetos Relevantes relacionados com a Comercialização e Promoção de Vinhos");
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 503, 18));
			jLabel_Promotor.setFont(fmeFrame.letra_bold);
			// The Add, Insert and Delete buttons sit 30 pixels apart at x 339, 369 and 399, next
			// to the table label; each adapter is handed this frame.
			jButton_EquipaMktgAdd = new JButton(fmeFrame.novaLinha);
			jButton_EquipaMktgAdd.setBounds(new Rectangle(339, 33, 26, 20));
			jButton_EquipaMktgAdd.setBackground(new Color(228, 228, 228));
			jButton_EquipaMktgAdd.setOpaque(false);
			jButton_EquipaMktgAdd.setToolTipText("Nova Linha");
			jButton_EquipaMktgAdd.addMouseListener(new Frame_IdProm_3_jButton_EquipaMktgAdd_mouseAdapter(this));
			jButton_EquipaMktgIns = new JButton(fmeFrame.inserirLinha);
			jButton_EquipaMktgIns.setBounds(new Rectangle(369, 33, 26, 20));
			jButton_EquipaMktgIns.setBackground(new Color(228, 228, 228));
			jButton_EquipaMktgIns.setOpaque(false);
			jButton_EquipaMktgIns.setToolTipText("Inserir Linha");
			jButton_EquipaMktgIns.addMouseListener(new Frame_IdProm_3_jButton_EquipaMktgIns_mouseAdapter(this));
			jButton_EquipaMktgDel = new JButton(fmeFrame.apagarLinha);
			jButton_EquipaMktgDel.setBounds(new Rectangle(399, 33, 26, 20));
			jButton_EquipaMktgDel.setBackground(new Color(228, 228, 228));
			jButton_EquipaMktgDel.setOpaque(false);
			jButton_EquipaMktgDel.setToolTipText("Apagar Linha");
			jButton_EquipaMktgDel.addMouseListener(new Frame_IdProm_3_jButton_EquipaMktgDel_mouseAdapter(this));
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			// Its bottom edge at 50+195 = 245 is where the RHDiretos panel starts.
			jPanel_Promotor.setBounds(new Rectangle(15, 50, 640, 195));
			jPanel_Promotor.add(jLabel_Promotor, null);
			jPanel_Promotor.add(jLabel_EquipaMktg, null);
			jPanel_Promotor.add(jButton_EquipaMktgAdd, null);
			jPanel_Promotor.add(jButton_EquipaMktgIns, null);
			jPanel_Promotor.add(jButton_EquipaMktgDel, null);
			jPanel_Promotor.add(getJScrollPane_EquipaMktg(), null);
		}
		return jPanel_Promotor;
	}

	public JScrollPane getJScrollPane_EquipaMktg() {
		if (jScrollPane_EquipaMktg == null) {
			jScrollPane_EquipaMktg = new JScrollPane();
			// Table viewport is 409 wide, leaving room to the right of the panel.
			jScrollPane_EquipaMktg.setBounds(new Rectangle(17, 54, 409, 134));
			jScrollPane_EquipaMktg.setViewportView(getJTable_EquipaMktg());
			jScrollPane_EquipaMktg.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			// The vertical bar is always shown, so rows beyond the 134 pixel height can be
			// scrolled to.
			jScrollPane_EquipaMktg.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_EquipaMktg;
	}

	public JTable_Tip getJTable_EquipaMktg() {
		if (jTable_EquipaMktg == null) {
			jTable_EquipaMktg = new JTable_Tip(40);
			jTable_EquipaMktg.setName("EquipaMktg_Tabela");
		}
		return jTable_EquipaMktg;
	}

	/**
	 * Second panel, placed at 245 by reading jPanel_Promotor; it holds the per-market table with
	 * row buttons and, to the right, the total headcount label and field.
	 */
	private JPanel getJPanel_RHDiretos() {
		if (jPanel_RHDiretos == null) {
			// The html wrapper lets the long text wrap onto two lines inside the 144 by 32 bounds.
			jLabel_RHTotal = new JLabel();
			jLabel_RHTotal.setBounds(new Rectangle(475, 10, 144, 32));
			jLabel_RHTotal.setText("<html>Total de Recursos Humanos Diretos a afetar ao projeto</html>");
			jLabel_RHTotal.setFont(fmeFrame.letra);
			jLabel_NPessoas = new JLabel();
			jLabel_NPessoas.setBounds(new Rectangle(475, 50, 64, 18));
			jLabel_NPessoas.setText("Nº Pessoas");
			jLabel_NPessoas.setFont(fmeFrame.letra);
			jLabel_RHDiretos = new JLabel();
			jLabel_RHDiretos.setBounds(new Rectangle(17, 10, 312, 18));
			jLabel_RHDiretos.setText("Recursos Humanos Diretos a afetar ao projeto por mercado");
			jLabel_RHDiretos.setFont(fmeFrame.letra);
			jButton_RHDiretosAdd = new JButton(fmeFrame.novaLinha);
			jButton_RHDiretosAdd.setBounds(new Rectangle(339, 8, 26, 20));
			jButton_RHDiretosAdd.setBackground(new Color(228, 228, 228));
			jButton_RHDiretosAdd.setOpaque(false);
			jButton_RHDiretosAdd.setToolTipText("Nova Linha");
			jButton_RHDiretosAdd.addMouseListener(new Frame_IdProm_3_jButton_RHDiretosAdd_mouseAdapter(this));
			jButton_RHDiretosIns = new JButton(fmeFrame.inserirLinha);
			jButton_RHDiretosIns.setBounds(new Rectangle(369, 8, 26, 20));
			jButton_RHDiretosIns.setBackground(new Color(228, 228, 228));
			jButton_RHDiretosIns.setOpaque(false);
			jButton_RHDiretosIns.setToolTipText("Inserir Linha");
			jButton_RHDiretosIns.addMouseListener(new Frame_IdProm_3_jButton_RHDiretosIns_mouseAdapter(this));
			jButton_RHDiretosDel = new JButton(fmeFrame.apagarLinha);
			jButton_RHDiretosDel.setBounds(new Rectangle(399, 8, 26, 20));
			jButton_RHDiretosDel.setBackground(new Color(228, 228, 228));
			jButton_RHDiretosDel.setOpaque(false);
			jButton_RHDiretosDel.setToolTipText("Apagar Linha");
			jButton_RHDiretosDel.addMouseListener(new Frame_IdProm_3_jButton_RHDiretosDel_mouseAdapter(this));
			jPanel_RHDiretos = new JPanel();
			jPanel_RHDiretos.setLayout(null);
			// y = 50 + 195 = 245; jPanel_Promotor must already exist here.
			jPanel_RHDiretos.setBounds(new Rectangle(15, jPanel_Promotor.getY()+jPanel_Promotor.getHeight(), 640, 150));
			jPanel_RHDiretos.add(jLabel_RHDiretos, null);
			jPanel_RHDiretos.add(jButton_RHDiretosAdd, null);
			jPanel_RHDiretos.add(jButton_RHDiretosIns, null);
			jPanel_RHDiretos.add(jButton_RHDiretosDel, null);
			jPanel_RHDiretos.add(jLabel_RHTotal, null);
			// Creates the total field on first use and adds it to this panel.
			jPanel_RHDiretos.add(getJTextField_RHTotal(), null);
			jPanel_RHDiretos.add(jLabel_NPessoas, null);
			jPanel_RHDiretos.add(getJScrollPane_RHDiretos(), null);
		}
		return jPanel_RHDiretos;
	}

	public JScrollPane getJScrollPane_RHDiretos() {
		if (jScrollPane_RHDiretos == null) {
			jScrollPane_RHDiretos = new JScrollPane();
			jScrollPane_RHDiretos.setBounds(new Rectangle(17, 29, 409, 115));
			// The panel has a null layout, so this preferred size has no effect on placement;
			// setBounds decides the size.
			jScrollPane_RHDiretos.setPreferredSize(new Dimension(250, 250));
			jScrollPane_RHDiretos.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_RHDiretos.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_RHDiretos.setViewportView(getJTable_RHDiretos());
		}
		return jScrollPane_RHDiretos;
	}

	public JTable_Tip getJTable_RHDiretos() {
		if (jTable_RHDiretos == null) {
			// This table's row buttons reach its row handler through getCBTabela instead of a cbd_
			// field.
			jTable_RHDiretos = new JTable_Tip(22);
			jTable_RHDiretos.setName("RHDiretos_Tabela");
		}
		return jTable_RHDiretos;
	}

	/**
	 * Third panel at 245 + 150 = 395; it has a table but no row buttons.
	 */
	private JPanel getJPanel_Promocao() {
		if (jPanel_Promocao == null) {
			jLabel_Promocao = new JLabel();
			jLabel_Promocao.setBounds(new Rectangle(17, 10, 312, 18));
			jLabel_Promocao.setText("Encargos com promoção");
			jLabel_Promocao.setFont(fmeFrame.letra);
			jPanel_Promocao = new JPanel();
			jPanel_Promocao.setLayout(null);
			jPanel_Promocao.setBounds(new Rectangle(15, jPanel_RHDiretos.getY() + jPanel_RHDiretos.getHeight(), 640, 150));
			jPanel_Promocao.add(jLabel_Promocao, null);
			jPanel_Promocao.add(getJScrollPane_Promocao(), null);
		}
		return jPanel_Promocao;
	}

	public JScrollPane getJScrollPane_Promocao() {
		if (jScrollPane_Promocao == null) {
			jScrollPane_Promocao = new JScrollPane();
			// Full-width viewport, 604 wide, unlike the 409-wide tables above.
			jScrollPane_Promocao.setBounds(new Rectangle(17, 29, 604, 114));
			jScrollPane_Promocao.setPreferredSize(new Dimension(250, 250));
			// This table never shows a vertical bar, so rows below its 114 pixel viewport are not
			// reachable by scrolling.
			jScrollPane_Promocao.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Promocao.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_Promocao.setViewportView(getJTable_Promocao());
		}
		return jScrollPane_Promocao;
	}

	public JTable_Tip getJTable_Promocao() {
		if (jTable_Promocao == null) 
		{
			// Anonymous subclass that overrides only cell rendering to change the font of some
			// columns.
			jTable_Promocao = new JTable_Tip(40)
			{
		  		private static final long serialVersionUID = 1L;

		  		// even columns after the first are shown in italics
		  		public Component prepareRenderer(TableCellRenderer renderer, int rowIndex,int vColIndex) 
		  		{
			        // The base class configures the renderer component first; the font is changed
			        // only afterwards, so it overrides whatever font super applied.
			        Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
		        
			        if (c instanceof JComponent) 
			        {
			          JComponent jc = (JComponent) c;
			          // vColIndex is a view column index, so reordering columns in the view
			          // changes which model columns get italics; the check is only applied to
			          // components that are JComponents.
			          if (vColIndex>0)
			          {
			        	  if (vColIndex%2==0)
			        		  jc.setFont(fmeFrame.letra_italico); 
			          }
			        }
		        return c;
			  }
			};
			jTable_Promocao.setName("Promocao_Tabela");
		}
		return jTable_Promocao;
	}

	/**
	 * Fourth panel at 395 + 150 = 545, height 153.
	 */
	private JPanel getJPanel_ApoiosFin() {
		if (jPanel_ApoiosFin == null) {
			jLabel_ApoiosFin = new JLabel();
			jLabel_ApoiosFin.setBounds(new Rectangle(17, 10, 395, 18));
			jLabel_ApoiosFin.setText("Apoios Financeiros Comunitários e Nacionais (em €)");
			jLabel_ApoiosFin.setFont(fmeFrame.letra);
			jPanel_ApoiosFin = new JPanel();
			jPanel_ApoiosFin.setLayout(null);
			jPanel_ApoiosFin.setBounds(new Rectangle(15, jPanel_Promocao.getY() + jPanel_Promocao.getHeight(), 640, 153));
			jPanel_ApoiosFin.add(jLabel_ApoiosFin, null);
			jPanel_ApoiosFin.add(getJScrollPane_ApoiosFin(), null);
		}
		return jPanel_ApoiosFin;
	}

	public JScrollPane getJScrollPane_ApoiosFin() {
		if (jScrollPane_ApoiosFin == null) {
			jScrollPane_ApoiosFin = new JScrollPane();
			jScrollPane_ApoiosFin.setBounds(new Rectangle(17, 29, 604, 117));
			jScrollPane_ApoiosFin.setPreferredSize(new Dimension(250, 250));
			jScrollPane_ApoiosFin.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			// Like Promocao, no vertical bar, so only the rows that fit in the 117 pixel viewport
			// are shown.
			jScrollPane_ApoiosFin.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_ApoiosFin.setViewportView(getJTable_ApoiosFin());
		}
		return jScrollPane_ApoiosFin;
	}

	public JTable_Tip getJTable_ApoiosFin() {
		if (jTable_ApoiosFin == null) {
			jTable_ApoiosFin = new JTable_Tip(25);
			jTable_ApoiosFin.setName("ApoiosFin_Tabela");
		}
		return jTable_ApoiosFin;
	}

	/**
	 * Fifth panel at 545 + 153 = 698, height 153.
	 */
	private JPanel getJPanel_ApoiosCurso() {
		if (jPanel_ApoiosCurso == null) {
			jLabel_ApoiosCurso = new JLabel();
			jLabel_ApoiosCurso.setBounds(new Rectangle(17, 10, 395, 18));
			jLabel_ApoiosCurso.setText("Programas/Projetos em Curso");
			jLabel_ApoiosCurso.setFont(fmeFrame.letra);
			jPanel_ApoiosCurso = new JPanel();
			jPanel_ApoiosCurso.setLayout(null);
			jPanel_ApoiosCurso.setBounds(new Rectangle(15, jPanel_ApoiosFin.getY() + jPanel_ApoiosFin.getHeight(), 640, 153));
			jPanel_ApoiosCurso.add(jLabel_ApoiosCurso, null);
			jPanel_ApoiosCurso.add(getJScrollPane_ApoiosCurso(), null);
		}
		return jPanel_ApoiosCurso;
	}

	public JScrollPane getJScrollPane_ApoiosCurso() {
		if (jScrollPane_ApoiosCurso == null) {
			jScrollPane_ApoiosCurso = new JScrollPane();
			jScrollPane_ApoiosCurso.setBounds(new Rectangle(17, 29, 604, 117));
			jScrollPane_ApoiosCurso.setPreferredSize(new Dimension(250, 250));
			jScrollPane_ApoiosCurso.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ApoiosCurso.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_ApoiosCurso.setViewportView(getJTable_ApoiosCurso());
		}
		return jScrollPane_ApoiosCurso;
	}

	public JTable_Tip getJTable_ApoiosCurso() {
		if (jTable_ApoiosCurso == null) {
			jTable_ApoiosCurso = new JTable_Tip(25);
			jTable_ApoiosCurso.setName("ApoiosCurso_Tabela");
		}
		return jTable_ApoiosCurso;
	}

	/**
	 * Sixth panel at 698 + 153 = 851, height 244; its row buttons sit at x 534, 564 and 594
	 * because the table spans the full 604 width.
	 */
	private JPanel getJPanel_TipoAccoes() {
		if (jPanel_TipoAccoes == null) {
			jLabel_TipoAccoes = new JLabel();
			jLabel_TipoAccoes.setBounds(new Rectangle(17, 10, 395, 18));
			jLabel_TipoAccoes.setText("Tipo de ações que realizou nos últimos 3 anos");
			jLabel_TipoAccoes.setFont(fmeFrame.letra);
			jButton_TipoAccoesAdd = new JButton(fmeFrame.novaLinha);
			jButton_TipoAccoesAdd.setBounds(new Rectangle(534, 8, 26, 20));
			jButton_TipoAccoesAdd.setBackground(new Color(228, 228, 228));
			jButton_TipoAccoesAdd.setOpaque(false);
			jButton_TipoAccoesAdd.setToolTipText("Nova Linha");
			jButton_TipoAccoesAdd.addMouseListener(new Frame_IdProm_3_jButton_TipoAccoesAdd_mouseAdapter(this));
			jButton_TipoAccoesIns = new JButton(fmeFrame.inserirLinha);
			jButton_TipoAccoesIns.setBounds(new Rectangle(564, 8, 26, 20));
			jButton_TipoAccoesIns.setBackground(new Color(228, 228, 228));
			jButton_TipoAccoesIns.setOpaque(false);
			jButton_TipoAccoesIns.setToolTipText("Inserir Linha");
			jButton_TipoAccoesIns.addMouseListener(new Frame_IdProm_3_jButton_TipoAccoesIns_mouseAdapter(this));
			jButton_TipoAccoesDel = new JButton(fmeFrame.apagarLinha);
			jButton_TipoAccoesDel.setBounds(new Rectangle(594, 8, 26, 20));
			jButton_TipoAccoesDel.setBackground(new Color(228, 228, 228));
			jButton_TipoAccoesDel.setOpaque(false);
			jButton_TipoAccoesDel.setToolTipText("Apagar Linha");
			jButton_TipoAccoesDel.addMouseListener(new Frame_IdProm_3_jButton_TipoAccoesDel_mouseAdapter(this));
			jPanel_TipoAccoes = new JPanel();
			jPanel_TipoAccoes.setLayout(null);
			jPanel_TipoAccoes.setName("TipoAccoes_Quadro");
			jPanel_TipoAccoes.setBounds(new Rectangle(15, jPanel_ApoiosCurso.getY() + jPanel_ApoiosCurso.getHeight(), 640, 244));
			jPanel_TipoAccoes.add(jLabel_TipoAccoes, null);
			jPanel_TipoAccoes.add(getJScrollPane_TipoAccoes(), null);
			jPanel_TipoAccoes.add(jButton_TipoAccoesAdd, null);
			jPanel_TipoAccoes.add(jButton_TipoAccoesIns, null);
			jPanel_TipoAccoes.add(jButton_TipoAccoesDel, null);
		}
		return jPanel_TipoAccoes;
	}

	public JScrollPane getJScrollPane_TipoAccoes() {
		if (jScrollPane_TipoAccoes == null) {
			jScrollPane_TipoAccoes = new JScrollPane();
			jScrollPane_TipoAccoes.setName("TipoAccoes_ScrollPane");
			// The tallest viewport on the page, 208 pixels, with a vertical bar always shown.
			jScrollPane_TipoAccoes.setBounds(new Rectangle(17, 29, 604, 208));
			jScrollPane_TipoAccoes.setPreferredSize(new Dimension(250, 250));
			jScrollPane_TipoAccoes.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_TipoAccoes.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_TipoAccoes.setViewportView(getJTable_TipoAccoes());
		}
		return jScrollPane_TipoAccoes;
	}

	public JTable_Tip getJTable_TipoAccoes() {
		if (jTable_TipoAccoes == null) {
			jTable_TipoAccoes = new JTable_Tip(25);
			jTable_TipoAccoes.setName("TipoAccoes_Tabela");
		}
		return jTable_TipoAccoes;
	}

	/**
	 * Last panel at 851 + 244 = 1095, height 175; change_EntCert hides it and measures the page
	 * from its position.
	 */
	public JPanel getJPanel_Premios() {
		if (jPanel_Premios == null) {
			jLabel_Premios = new JLabel();
			jLabel_Premios.setBounds(new Rectangle(17, 10, 544, 18));
			jLabel_Premios.setText("<html>Prémios/referências de importância internacional <i>(indicar publicação, evento, nome de personalidades)</i></html>");
			jLabel_Premios.setFont(fmeFrame.letra);
			jButton_PremiosAdd = new JButton(fmeFrame.novaLinha);
			jButton_PremiosAdd.setBounds(new Rectangle(534, 8, 26, 20));
			jButton_PremiosAdd.setBackground(new Color(228, 228, 228));
			jButton_PremiosAdd.setOpaque(false);
			jButton_PremiosAdd.setToolTipText("Nova Linha");
			jButton_PremiosAdd.addMouseListener(new Frame_IdProm_3_jButton_PremiosAdd_mouseAdapter(this));
			jButton_PremiosIns = new JButton(fmeFrame.inserirLinha);
			jButton_PremiosIns.setBounds(new Rectangle(564, 8, 26, 20));
			jButton_PremiosIns.setBackground(new Color(228, 228, 228));
			jButton_PremiosIns.setOpaque(false);
			jButton_PremiosIns.setToolTipText("Inserir Linha");
			jButton_PremiosIns.addMouseListener(new Frame_IdProm_3_jButton_PremiosIns_mouseAdapter(this));
			jButton_PremiosDel = new JButton(fmeFrame.apagarLinha);
			jButton_PremiosDel.setBounds(new Rectangle(594, 8, 26, 20));
			jButton_PremiosDel.setBackground(new Color(228, 228, 228));
			jButton_PremiosDel.setOpaque(false);
			jButton_PremiosDel.setToolTipText("Apagar Linha");
			jButton_PremiosDel.addMouseListener(new Frame_IdProm_3_jButton_PremiosDel_mouseAdapter(this));
			jPanel_Premios = new JPanel();
			jPanel_Premios.setLayout(null);
			jPanel_Premios.setName("Premios_Quadro");
			// Its y and height are what change_EntCert uses, so changing them changes the computed
			// h.
			jPanel_Premios.setBounds(new Rectangle(15, jPanel_TipoAccoes.getY() + jPanel_TipoAccoes.getHeight(), 640, 175));
			jPanel_Premios.add(jLabel_Premios, null);
			jPanel_Premios.add(getJScrollPane_Premios(), null);
			jPanel_Premios.add(jButton_PremiosAdd, null);
			jPanel_Premios.add(jButton_PremiosIns, null);
			jPanel_Premios.add(jButton_PremiosDel, null);
		}
		return jPanel_Premios;
	}

	public JScrollPane getJScrollPane_Premios() {
		if (jScrollPane_Premios == null) {
			jScrollPane_Premios = new JScrollPane();
			jScrollPane_Premios.setName("Premios_ScrollPane");
			jScrollPane_Premios.setBounds(new Rectangle(17, 29, 604, 136));
			jScrollPane_Premios.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Premios.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Premios.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Premios.setViewportView(getJTable_Premios());
		}
		return jScrollPane_Premios;
	}

	public JTable_Tip getJTable_Premios() {
		if (jTable_Premios == null) {
			jTable_Premios = new JTable_Tip(25);
			jTable_Premios.setName("Premios_Tabela");
		}
		return jTable_Premios;
	}

	/**
	 * Reached through the registered mouse adapter; forwards to cbd_equipa, which has to be set
	 * first.
	 */
	void jButton_EquipaMktgAdd_mouseClicked(MouseEvent e)
	{
		cbd_equipa.on_add_row();
	}

	void jButton_EquipaMktgDel_mouseClicked(MouseEvent e)
	{
		cbd_equipa.on_del_row();
	}

	void jButton_EquipaMktgIns_mouseClicked(MouseEvent e)
	{
		cbd_equipa.on_ins_row();
	}

	/**
	 * Looks up the row handler on the table at every click, so no cbd_ field is involved for this
	 * table.
	 */
	void jButton_RHDiretosAdd_mouseClicked(MouseEvent e)
	{
		getJTable_RHDiretos().getCBTabela().on_add_row();
	}

	void jButton_RHDiretosDel_mouseClicked(MouseEvent e)
	{
		getJTable_RHDiretos().getCBTabela().on_del_row();
	}

	void jButton_RHDiretosIns_mouseClicked(MouseEvent e)
	{
		getJTable_RHDiretos().getCBTabela().on_ins_row();
	}

	/**
	 * Forwards to cbd_tipoaccoes, which has to be set before this is reached.
	 */
	void jButton_TipoAccoesAdd_mouseClicked(MouseEvent e)
	{
		cbd_tipoaccoes.on_add_row();
	}

	void jButton_TipoAccoesDel_mouseClicked(MouseEvent e)
	{
		cbd_tipoaccoes.on_del_row();
	}

	void jButton_TipoAccoesIns_mouseClicked(MouseEvent e)
	{
		cbd_tipoaccoes.on_ins_row();
	}
	/**
	 * Created in getJPanel_RHDiretos and getJTextField_RHTotal, even though they are declared
	 * here.
	 */
	private JLabel jLabel_RHTotal = null;
	private JFormattedTextField jTextField_RHTotal = null;
	private JLabel jLabel_NPessoas = null;

	/**
	 * Forwards to cbd_premios, which has to be set before this is reached.
	 */
	void jButton_PremiosAdd_mouseClicked(MouseEvent e)
	{
		cbd_premios.on_add_row();
	}

	void jButton_PremiosDel_mouseClicked(MouseEvent e)
	{
		cbd_premios.on_del_row();
	}

	void jButton_PremiosIns_mouseClicked(MouseEvent e)
	{
		cbd_premios.on_ins_row();
	}

/**
 * Sets up a fresh CHPrint for this page and starts printing; print later delegates to the same
 * handler.
 */
public void print_page(CHPrinter hp)
{
	String caption = fmeFrame.Paginas.getCaption(tag);

	// A new handler per call, so settings from an earlier job are not carried over.
	print_handler = new CHPrint(this);
	print_handler.start(hp);
	// Scales to 1.05 times the 640 panel width, i.e. (int)672.0 = 672.
	print_handler.scaleToWidth((int)(1.05*jPanel_Promotor.getWidth()));
	print_handler.margem_x = 10;
	print_handler.margem_y = 50;
	// E.g. with n_tab "2" the header becomes the caption's title followed by " - Entidade 2"; with
	// an empty n_tab it is the title alone.
	print_handler.header =  _lib.get_titulo(caption) + ((n_tab.length()>0) ? (" - Entidade " + n_tab) : "");
	print_handler.footer_medida = fmeFrame.title;
	print_handler.footer_pag = _lib.get_pagina(caption);
	// The footer takes the value stored under "nome" in CBData.Promotor at print time.
	print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
	print_handler.print_page();
}

/**
 * Delegates to the handler built by print_page, passing pageIndex through unchanged.
 */
public int print(Graphics g,PageFormat pf,int pageIndex) 
{ 
  return print_handler.print(g,pf,pageIndex);
}

/**
 * Calls Clear on the eight CBData sets named after this page's sections, one after another.
 */
public void clear_page()
{
	CBData.EquipaMktg.Clear();
	CBData.RHDiretos.Clear();
	CBData.RHTotal.Clear();
	CBData.Promocao.Clear();
	CBData.ApoiosFin.Clear();
	CBData.ApoiosCurso.Clear();
	CBData.TipoAccoes.Clear();
	CBData.Premios.Clear();
}

/**
 * Builds a validation group titled with this page's caption, looked up by tag.
 */
public CHValid_Grp validar_pg()
{
	CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

	// Only the EquipaMktg set is validated and added; the other sections contribute nothing to the
	// group.
	grp.add_grp(CBData.EquipaMktg.validar(null,""));
	
	return grp;
}

/**
 * Built on first call with the no-argument constructor, so it has no formatter or initial value
 * set here.
 */
public JFormattedTextField getJTextField_RHTotal() 
{

	if (jTextField_RHTotal == null) {
		jTextField_RHTotal = new JFormattedTextField();
		// Placed on the same row (y 50) as the "Nº Pessoas" label, just to its right, and
		// centered.
		jTextField_RHTotal.setBounds(new Rectangle(548, 50, 58, 18));
		jTextField_RHTotal.setHorizontalAlignment(JFormattedTextField.CENTER);
	}
	return jTextField_RHTotal;
	}

}
