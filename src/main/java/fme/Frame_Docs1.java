/*
 * Builds a fixed-size, non-resizable internal page that lists ten required documents, one numbered
 * row each, with a disabled checkbox beside each row. Everything is placed by absolute bounds: the
 * checkbox column is laid out first to measure how tall the list is, and then the row frames,
 * numbers and texts are placed on the same y positions. The constructor builds the whole layout
 * once through the lazy panel getters. set_params stores the tag, which print_page and validar_pg
 * use to look up the page caption. print_page must run before print, because print hands each call
 * to the CHPrint object that print_page creates.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Every component sits in a null-layout panel, so the pixel numbers below are the whole layout;
 * moving one row means shifting every row below it as well.
 */
public class Frame_Docs1 extends JInternalFrame implements Pagina_Base
{
	private static final long	serialVersionUID	= 1L;

	/**
	 * Set only by print_page; print uses it, so it is null until print_page has run at least once.
	 */
	CHPrint print_handler;
	
	private JPanel jContentPane = null;

	private JLabel jLabel_Docs1 = null;
	private JPanel jPanel_Projecto = null;
	private JLabel jLabel_Frame = null;
	private JLabel jLabel_Projecto = null;
	private JLabel jLabel_Promotor_Frame1 = null;
	private JLabel jLabel_Promotor_Frame2 = null;
	private JLabel jLabel_Frame1 = null;
	private JLabel jLabel_Texto1 = null;
	private JLabel jLabel_TextoA1 = null;
	private JLabel jLabel_Frame2 = null;
	private JLabel jLabel_Texto2 = null;
	private JLabel jLabel_TextoA2 = null;
	private JLabel jLabel_Frame3 = null;
	private JLabel jLabel_TextoA3 = null;
	private JLabel jLabel_Texto3 = null;
	private JLabel jLabel_Frame4 = null;
	private JLabel jLabel_TextoA4 = null;
	private JLabel jLabel_Texto4 = null;
	private JLabel jLabel_Frame5 = null;
	private JLabel jLabel_TextoA5 = null;
	private JLabel jLabel_Texto5 = null;
	private JLabel jLabel_Frame6 = null;
	private JLabel jLabel_TextoA6 = null;
	private JLabel jLabel_Texto6 = null;
	private JLabel jLabel_Frame7 = null;
	private JLabel jLabel_TextoA7 = null;
	private JLabel jLabel_Texto7 = null;
	private JLabel jLabel_Frame8 = null;
	private JLabel jLabel_TextoA8 = null;
	private JLabel jLabel_Texto8 = null;
	private JLabel jLabel_Frame9 = null;
	private JLabel jLabel_TextoA9 = null;
	private JLabel jLabel_Texto9 = null;
	private JLabel jLabel_Frame10 = null;
	private JLabel jLabel_TextoA10 = null;
	private JLabel jLabel_Texto10 = null;
	
	/**
	 * One checkbox per document row, in the same order. They are created disabled, so the user
	 * can't toggle them on this page, and nothing in this class sets their selected state.
	 */
	public JCheckBox jCheckBox_1 = null;
	public JCheckBox jCheckBox_2 = null;
	public JCheckBox jCheckBox_3 = null;
	public JCheckBox jCheckBox_4 = null;
	public JCheckBox jCheckBox_5 = null;
	public JCheckBox jCheckBox_6 = null;
	public JCheckBox jCheckBox_7 = null;
	public JCheckBox jCheckBox_8 = null;
	public JCheckBox jCheckBox_9 = null;
	public JCheckBox jCheckBox_10 = null;
	
	/**
	 * Key passed to fmeFrame.Paginas.getCaption in print_page and validar_pg; it stays empty until
	 * set_params is called.
	 */
	public String tag = "";

	/**
	 * This is the default constructor
	 */
	public Frame_Docs1() {
		super();
		// The whole page is built here, at construction, so every field above is non-null once the
		// constructor returns.
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize()
	{   setSize(this.getSize());
		// getJContentPane builds the title and the document panel on its first call, so this line
		// triggers the entire component tree.
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// A null layout means the setBounds rectangles in the getters decide every position, and
		// nothing is resized when the frame changes.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		// This lets the frame grow without limit when a parent asks, even though it can't be
		// resized by the user and getSize always reports 669x454.
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}
	public Dimension getSize()
	{
		// This always reports 669x454, whatever size was set: the panel ends at y 444, plus 10.
		// initialize() uses it for setSize, and any other caller of getSize gets these same numbers.
		return new Dimension(669,454);
	}
	/**
	 * Only _tag is stored; the map argument is not read by this class.
	 */
	public void set_params(String _tag,HashMap<String,String>params)
	{
		tag = _tag;
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// This null check makes the builder run once; later calls return the same pane and leave
		// its children unchanged.
		if (jContentPane == null)
		{   jLabel_Docs1 = new JLabel();
			// x 15 and width 640 match the document panel below, which sits at (15, 50), so the
			// title bar and the list line up on both edges.
			jLabel_Docs1.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Docs1.setText("   DOCUMENTAÇÃO NECESSÁRIA");
			jLabel_Docs1.setFont(fmeFrame.letra_titulo);
			jLabel_Docs1.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			jContentPane.add(jLabel_Docs1, null);
			jContentPane.add(getJPanel_Projecto(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Projecto
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Projecto()
	{
		if (jPanel_Projecto == null)
		{
			// 43 is the top of the first row. The header box starts at 11 with height 33, so it
			// ends at 44, and its bottom border overlaps the first row by one pixel.
			int curY = 43;

			jCheckBox_1 = new JCheckBox();
			jCheckBox_1.setBounds(new Rectangle(581, curY, 43, 35));
			jCheckBox_1.setHorizontalAlignment(SwingConstants.CENTER);
			// Disabled like the other nine, so any tick they show can only have been set from
			// outside this class.
			jCheckBox_1.setEnabled(false);
			// With height 35 and the one-pixel overlap, the checkboxes land at 43, 77, 111 and so
			// on. The tenth sits at 43 + 9*34 = 349.
			curY = this.getNextY(jCheckBox_1);
			
			jCheckBox_2 = new JCheckBox();
			jCheckBox_2.setBounds(new Rectangle(581, curY, 43, 35));
			jCheckBox_2.setFont(fmeFrame.letra);
			jCheckBox_2.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_2.setEnabled(false);
			curY = this.getNextY(jCheckBox_2);
			
			jCheckBox_3 = new JCheckBox();
			jCheckBox_3.setBounds(new Rectangle(581, curY, 43, 35));
			jCheckBox_3.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_3.setEnabled(false);
			curY = this.getNextY(jCheckBox_3);

			jCheckBox_4 = new JCheckBox();
			jCheckBox_4.setBounds(new Rectangle(581, curY, 43, 35));
			jCheckBox_4.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_4.setEnabled(false);
			curY = this.getNextY(jCheckBox_4);

			jCheckBox_5 = new JCheckBox();
			jCheckBox_5.setBounds(new Rectangle(581, curY, 43, 35));
			jCheckBox_5.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_5.setEnabled(false);
			curY = this.getNextY(jCheckBox_5);

			jCheckBox_6 = new JCheckBox();
			jCheckBox_6.setBounds(new Rectangle(581, curY, 43, 35));
			jCheckBox_6.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_6.setEnabled(false);
			curY = this.getNextY(jCheckBox_6);

			jCheckBox_7 = new JCheckBox();
			jCheckBox_7.setBounds(new Rectangle(581, curY, 43, 35));
			jCheckBox_7.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_7.setEnabled(false);
			curY = this.getNextY(jCheckBox_7);
	
			jCheckBox_8 = new JCheckBox();
			jCheckBox_8.setBounds(new Rectangle(581, curY, 43, 35));
			jCheckBox_8.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_8.setEnabled(false);
			curY = this.getNextY(jCheckBox_8);

			jCheckBox_9 = new JCheckBox();
			jCheckBox_9.setBounds(new Rectangle(581, curY, 43, 35));
			jCheckBox_9.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_9.setEnabled(false);
			curY = this.getNextY(jCheckBox_9);
			
			jCheckBox_10 = new JCheckBox();
			jCheckBox_10.setBounds(new Rectangle(581, curY, 43, 35));
			jCheckBox_10.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_10.setEnabled(false);
			curY = this.getNextY(jCheckBox_10);

			// One 1-pixel border object is shared by the header, both column frames and all ten
			// row frames, so changing it restyles the whole grid at once.
			Border border1 =  BorderFactory.createLineBorder(SystemColor.inactiveCaption,1);
	 
			jLabel_Frame = new JLabel();
			// Runs from x 11 to 626 (11 + 615), the same right edge as the row frames and the
			// right column frame (579 + 47).
			jLabel_Frame.setBounds(new Rectangle(11, 11, 615, 33));
			jLabel_Frame.setText("");
			jLabel_Frame.setBorder(border1);
					
			jLabel_Projecto = new JLabel();
			jLabel_Projecto.setFont(fmeFrame.letra);
			jLabel_Projecto.setText("<html>Para que a candidatura seja considerada <strong>completa</strong>, deverão ser enviados os seguintes documentos:</html>");
			// The text is inset to x 19 and y 15 so that it sits inside the header box's border
			// rather than on it.
			jLabel_Projecto.setBounds(new Rectangle(19, 15, 568, 25));

			// With 10 rows of height 35 and a step of 34, curY is now 43 + 10*34 = 383, so
			// alturaColunas = 383 + 1 - 43 = 341. That is the height from the first row's top (43)
			// to the last row's bottom (349 + 35 = 384).
			int alturaColunas = curY + 1 -43;
			// Reset so the row labels repeat exactly the y positions the checkbox loop produced,
			// keeping each checkbox on its own row.
			curY = 43;
	 
			jLabel_Promotor_Frame1 = new JLabel();
			jLabel_Promotor_Frame1.setBorder(border1);
			jLabel_Promotor_Frame1.setText("");
			// This tall frame covers the number column (x 11, width 30, the same as each TextoA
			// label) across all ten rows, drawing its vertical lines once instead of per row.
			jLabel_Promotor_Frame1.setBounds(new Rectangle(11, curY, 30, alturaColunas));

			jLabel_Promotor_Frame2 = new JLabel();
			jLabel_Promotor_Frame2.setBorder(border1);
			jLabel_Promotor_Frame2.setText("");
			// The right column spans x 579 to 626. Each 43-wide checkbox at x 581 fits inside it
			// with 2 pixels to spare on each side.
			jLabel_Promotor_Frame2.setBounds(new Rectangle(579, curY, 47, alturaColunas));
			
			jLabel_Frame1 = new JLabel();
			// The full-width row border; its y and height feed getNextY for the next row, so each
			// row depends on the one above it.
			jLabel_Frame1.setBounds(new Rectangle(11, curY, 615, 35));
			jLabel_Frame1.setBorder(border1);
			jLabel_TextoA1 = new JLabel("1");
			// The number label shares the left column frame's x and width, so with centre
			// alignment the digit sits in the middle of that column.
			jLabel_TextoA1.setBounds(new Rectangle(11, curY, 30, 35));
			jLabel_TextoA1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_TextoA1.setFont(fmeFrame.letra);
			jLabel_Texto1 = new JLabel("<html>Autorização de Consulta / Comprovativo de situação regularizada face à Segurança Social.</html>");
			// The text runs from 45 to 580, ending one pixel into the right column. The HTML
			// wrapper lets long entries wrap onto a second line within the 35-pixel height instead
			// of being cut off on one line.
			jLabel_Texto1.setBounds(new Rectangle(45, curY, 535, 35));
			jLabel_Texto1.setFont(fmeFrame.letra);
			
			// The step is taken from the frame label, not the text label, because the frame
			// defines the row's height and border.
			curY = this.getNextY(jLabel_Frame1);
			jLabel_Frame2 = new JLabel();
			jLabel_Frame2.setBounds(new Rectangle(11, curY, 615, 35));
			jLabel_Frame2.setBorder(border1);
			jLabel_TextoA2 = new JLabel("2");
			jLabel_TextoA2.setBounds(new Rectangle(11, curY, 30, 35));
			jLabel_TextoA2.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_TextoA2.setFont(fmeFrame.letra);
			jLabel_Texto2 = new JLabel("<html>Autorização de Consulta / Comprovativo de situação regularizada face à Administração Fiscal.</html>");
			jLabel_Texto2.setBounds(new Rectangle(45, curY, 535, 35));
			jLabel_Texto2.setFont(fmeFrame.letra);
			
			curY = this.getNextY(jLabel_Frame2);
			jLabel_Frame3 = new JLabel();
			jLabel_Frame3.setBounds(new Rectangle(11, curY, 615, 35));
			jLabel_Frame3.setBorder(border1);
			jLabel_TextoA3 = new JLabel("3");
			jLabel_TextoA3.setBounds(new Rectangle(11, curY, 30, 35));
			jLabel_TextoA3.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_TextoA3.setFont(fmeFrame.letra);
			jLabel_Texto3 = new JLabel("<html>Declaração original emitida por TOC/ROC registado na respetiva Ordem, confirmando contabilidade organizada e os valores do balanço do ano imediatamente anterior.</html>");
			jLabel_Texto3.setBounds(new Rectangle(45, curY, 535, 35));
			jLabel_Texto3.setFont(fmeFrame.letra);
			
			curY = this.getNextY(jLabel_Frame3);
			jLabel_Frame4 = new JLabel();
			jLabel_Frame4.setBounds(new Rectangle(11, curY, 615, 35));
			jLabel_Frame4.setBorder(border1);
			jLabel_TextoA4 = new JLabel("4");
			jLabel_TextoA4.setBounds(new Rectangle(11, curY, 30, 35));
			jLabel_TextoA4.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_TextoA4.setFont(fmeFrame.letra);
			jLabel_Texto4 = new JLabel("<html>Declarações Originais conforme Minuta, a preencher pelas entidades cujos vinhos estão incluídos no projeto.</html>");
			jLabel_Texto4.setBounds(new Rectangle(45, curY, 535, 35));
			jLabel_Texto4.setFont(fmeFrame.letra);
			
			curY = this.getNextY(jLabel_Frame4);
			jLabel_Frame5 = new JLabel();
			jLabel_Frame5.setBounds(new Rectangle(11, curY, 615, 35));
			jLabel_Frame5.setBorder(border1);
			jLabel_TextoA5 = new JLabel("5");
			jLabel_TextoA5.setBounds(new Rectangle(11, curY, 30, 35));
			jLabel_TextoA5.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_TextoA5.setFont(fmeFrame.letra);
			jLabel_Texto5 = new JLabel("<html>Acordo escrito entre as entidades de uma candidatura conjunta.</html>");
			jLabel_Texto5.setBounds(new Rectangle(45, curY, 535, 35));
			jLabel_Texto5.setFont(fmeFrame.letra);
			
			curY = this.getNextY(jLabel_Frame5);
			jLabel_Frame6 = new JLabel();
			jLabel_Frame6.setBounds(new Rectangle(11, curY, 615, 35));
			jLabel_Frame6.setBorder(border1);
			jLabel_TextoA6 = new JLabel("6");
			jLabel_TextoA6.setBounds(new Rectangle(11, curY, 30, 35));
			jLabel_TextoA6.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_TextoA6.setFont(fmeFrame.letra);
			jLabel_Texto6 = new JLabel("<html>Relação das entidades associadas às ações.</html>");
			jLabel_Texto6.setBounds(new Rectangle(45, curY, 535, 35));
			jLabel_Texto6.setFont(fmeFrame.letra);
			
			curY = this.getNextY(jLabel_Frame6);
			jLabel_Frame7 = new JLabel();
			jLabel_Frame7.setBounds(new Rectangle(11, curY, 615, 35));
			jLabel_Frame7.setBorder(border1);
			jLabel_TextoA7 = new JLabel("7");
			jLabel_TextoA7.setBounds(new Rectangle(11, curY, 30, 35));
			jLabel_TextoA7.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_TextoA7.setFont(fmeFrame.letra);
			jLabel_Texto7 = new JLabel("<html>Comprovativo relativo aos representantes legais do beneficiário indicados na candidatura (certidão permanente - código para consulta / comprovativo, outro documento de valor semelhante).</html>");
			jLabel_Texto7.setBounds(new Rectangle(45, curY, 535, 35));
			jLabel_Texto7.setFont(fmeFrame.letra);
			
			curY = this.getNextY(jLabel_Frame7);
			jLabel_Frame8 = new JLabel();
			jLabel_Frame8.setBounds(new Rectangle(11, curY, 615, 35));
			jLabel_Frame8.setBorder(border1);
			jLabel_TextoA8 = new JLabel("8");
			jLabel_TextoA8.setBounds(new Rectangle(11, curY, 30, 35));
			jLabel_TextoA8.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_TextoA8.setFont(fmeFrame.letra);
			jLabel_Texto8 = new JLabel("<html>Cópia da certificação de micro, pequena ou média empresa.</html>");
			jLabel_Texto8.setBounds(new Rectangle(45, curY, 535, 35));
			jLabel_Texto8.setFont(fmeFrame.letra);
	
			curY = this.getNextY(jLabel_Frame8);
			jLabel_Frame9 = new JLabel();
			jLabel_Frame9.setBounds(new Rectangle(11, curY, 615, 35));
			jLabel_Frame9.setBorder(border1);
			jLabel_TextoA9 = new JLabel("9");
			jLabel_TextoA9.setBounds(new Rectangle(11, curY, 30, 35));
			jLabel_TextoA9.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_TextoA9.setFont(fmeFrame.letra);
			jLabel_Texto9 = new JLabel("<html>Declaração de início de atividade (caso de entidades com atividade no sector vitivinícola com mais de 1 ano e menos de 2).</html>");
			jLabel_Texto9.setBounds(new Rectangle(45, curY, 535, 35));
			jLabel_Texto9.setFont(fmeFrame.letra);

			curY = this.getNextY(jLabel_Frame9);
			jLabel_Frame10 = new JLabel();
			jLabel_Frame10.setBounds(new Rectangle(11, curY, 615, 35));
			jLabel_Frame10.setBorder(border1);
			jLabel_TextoA10 = new JLabel("10");
			jLabel_TextoA10.setBounds(new Rectangle(11, curY, 30, 35));
			jLabel_TextoA10.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_TextoA10.setFont(fmeFrame.letra);
			jLabel_Texto10 = new JLabel("<html>Declaração que não há comparticipação pecuniária dos produtores pela participação das ações de promoção incluídas no projeto.</html>");
			jLabel_Texto10.setBounds(new Rectangle(45, curY, 535, 35));
			jLabel_Texto10.setFont(fmeFrame.letra);

			
			// After the tenth row at 349, curY is 349 + 35 - 1 = 383, the bottom edge of the grid.
			curY = this.getNextY(jLabel_Frame10);
			jPanel_Projecto = new JPanel();
			jPanel_Projecto.setLayout(null);
			// Height 383 + 11 = 394 leaves an 11-pixel margin below the grid, matching the
			// 11-pixel left and top insets. The panel at y 50 therefore ends at 444.
			jPanel_Projecto.setBounds(new Rectangle(15, 50, 640, curY + 11));
			jPanel_Projecto.setBorder(BorderFactory.createEtchedBorder());
			// In Swing, components added earlier are painted above later ones, so the frames and
			// labels are drawn over the checkboxes. JLabels are non-opaque by default, so the
			// checkboxes still show through them.
			jPanel_Projecto.add(jLabel_Frame, null);
			jPanel_Projecto.add(jLabel_Projecto);
			jPanel_Projecto.add(jLabel_Promotor_Frame1);
			jPanel_Projecto.add(jLabel_Promotor_Frame2);
			jPanel_Projecto.add(jLabel_Frame1, null);
			jPanel_Projecto.add(jLabel_Texto1);
			jPanel_Projecto.add(jLabel_TextoA1, null);
			jPanel_Projecto.add(jLabel_Frame2, null);
			jPanel_Projecto.add(jLabel_Texto2);
			jPanel_Projecto.add(jLabel_TextoA2, null);
			jPanel_Projecto.add(jLabel_Frame3, null);
			jPanel_Projecto.add(jLabel_TextoA3, null);
			jPanel_Projecto.add(jLabel_Texto3, null);
			jPanel_Projecto.add(jLabel_Frame4, null);
			jPanel_Projecto.add(jLabel_TextoA4, null);
			jPanel_Projecto.add(jLabel_Texto4, null);
			jPanel_Projecto.add(jLabel_Frame5, null);
			jPanel_Projecto.add(jLabel_TextoA5, null);
			jPanel_Projecto.add(jLabel_Texto5, null);
			jPanel_Projecto.add(jLabel_Frame6, null);
			jPanel_Projecto.add(jLabel_TextoA6, null);
			jPanel_Projecto.add(jLabel_Texto6, null);
			jPanel_Projecto.add(jLabel_Frame7, null);
			jPanel_Projecto.add(jLabel_TextoA7, null);
			jPanel_Projecto.add(jLabel_Texto7, null);
			jPanel_Projecto.add(jLabel_Frame8, null);
			jPanel_Projecto.add(jLabel_TextoA8, null);
			jPanel_Projecto.add(jLabel_Texto8, null);
			jPanel_Projecto.add(jLabel_Frame9, null);
			jPanel_Projecto.add(jLabel_TextoA9, null);
			jPanel_Projecto.add(jLabel_Texto9, null);
			jPanel_Projecto.add(jLabel_Frame10, null);
			jPanel_Projecto.add(jLabel_TextoA10, null);
			jPanel_Projecto.add(jLabel_Texto10, null);
			
			// The checkboxes are added last, after all the labels, so any overlap with the row
			// frames is painted beneath those borders.
			jPanel_Projecto.add(jCheckBox_1, null);
			jPanel_Projecto.add(jCheckBox_2, null);
			jPanel_Projecto.add(jCheckBox_3, null);
			jPanel_Projecto.add(jCheckBox_4, null);
			jPanel_Projecto.add(jCheckBox_5, null);
			jPanel_Projecto.add(jCheckBox_6, null);
			jPanel_Projecto.add(jCheckBox_7, null);
			jPanel_Projecto.add(jCheckBox_8, null);
			jPanel_Projecto.add(jCheckBox_9, null);
			jPanel_Projecto.add(jCheckBox_10, null);
		}
		return jPanel_Projecto;
	}
	// next row starts one pixel higher so neighbouring borders overlap
	private int getNextY(Component c)
	{
		return c.getY()+c.getHeight()-1;
	}

	public void print_page(CHPrinter hp)
	{
		// The same caption lookup feeds both the header and the footer page field below, so an
		// empty or unknown tag affects both.
		String caption = fmeFrame.Paginas.getCaption(tag);
		
		// A new handler is made on every call, replacing the one left by the previous print.
		print_handler = new CHPrint(this);
		print_handler.start(hp);
		
		// Scales the output to 5% wider than the 640-pixel panel: (int)(1.05 * 640) = 672.
		print_handler.scaleToWidth((int)(1.05*getJPanel_Projecto().getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer takes the value stored under the key "nome" in CBData.Promotor as it is at
		// print time.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		// All the handler fields must be set before this call, because it is the call that uses
		// them.
		print_handler.print_page();
	}
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		// This delegates to the handler built in print_page, using the same Graphics, PageFormat
		// and page index arguments.
		return print_handler.print(g, pf, pageIndex);
	}
	/**
	 * Every control on this page is a label or a disabled checkbox, so there is no field here for
	 * the user to clear.
	 */
	public void clear_page()
	{
		
	}
	public CHValid_Grp validar_pg()
	{
		// No checks are added to the group, so the validation result carries only the caption of
		// this page.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		return grp;
	}

}
