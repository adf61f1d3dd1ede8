/*
 * Shows one grid of market data as two tables side by side: a narrow left table in its own scroll
 * pane and a wider table that scrolls beside it. The right pane's vertical scrollbar drives the
 * left pane's scrollbar, and checkSelection copies the selected row from whichever table changed
 * to the other. Fonts, shading and group borders are set per cell in prepareRenderer overrides.
 * The page prints itself through a CHPrint it creates in print_page, clears and validates
 * CBData.Mercados, and sizes its panel and panes by hand in on_resize, since every container uses
 * a null layout.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableCellRenderer;

public class Frame_IdProm_6 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	CHPrint print_handler;
	
	private JPanel jContentPane = null;

	private JPanel jPanel_Mercados = null;

	private JLabel jLabel_Mercados = null;

	public JScrollPane jScrollPane_Mercados = null;

	private JTable_Tip jTable_Mercados = null;

	private JScrollPane jScrollPane_Mercados_Fixed = null;

	private JTable_Tip jTable_Mercados_Fixed = null;

	public String tag = "";

	public String n_tab = "";

	private JLabel jLabel_P01 = null;

	private JLabel jLabel_QREN = null;
	/**
	 * Last size passed to on_resize; it starts at -1 so the first real call is never taken as a
	 * repeat.
	 */
	private int lastWidth = -1;
	private int lastHeight = -1;

	/**
	 * This is the default constructor
	 */
	public Frame_IdProm_6() {
		super();
		initialize();
	}

	/**
	 * Moves a component up by n pixels and keeps its x, width and height; a negative n moves it
	 * down.
	 */
	void up_component(Component c, int n) {
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}

	/**
	 * Hides the title and logo, then moves the panel up 40 pixels, from y 50 to y 10 on a freshly
	 * built page.
	 */
	public void tirar_titulo() {		
		jLabel_P01.setVisible(false);
		jLabel_QREN.setVisible(false);
		up_component(jPanel_Mercados, 40);
	}

	/**
	 * Always reports 8 by 8, whatever the real bounds are; initialize and
	 * Frame_IdProm_6_N.nova_pagina use this value.
	 */
	public Dimension getSize() {
		return new Dimension(8, 8);
	}

	@Override
	public void set_params(String _tag, HashMap<String, String> params) {
		tag = _tag;
	}

	private void initialize() {
		
		setSize(8, 8);
		setContentPane(getJContentPane());
		setResizable(false);
		setBorder(null);
		// With a null layout, children keep the bounds they are given, so on_resize has to set
		// every size itself.
		getContentPane().setLayout(null);
		setDebugGraphicsOptions(0);
		setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The labels are created here, on the first call, which lets tirar_titulo use them once
		// the constructor has finished.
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
			jContentPane.add(getJPanel_Mercados(), null);
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Mercados
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Mercados() {
		if (jPanel_Mercados == null) {
			jLabel_Mercados = new JLabel();
			jLabel_Mercados.setBounds(new Rectangle(12, 10, 560, 18));
			jLabel_Mercados.setText("Dados Globais da Comercialização");
			jLabel_Mercados.setFont(fmeFrame.letra_bold);
			jPanel_Mercados = new JPanel();
			jPanel_Mercados.setLayout(null);
			// The panel starts at y 50, just below the title label, which spans y 10 to 40.
			jPanel_Mercados.setBounds(new Rectangle(15, 50, 980, 760));
			jPanel_Mercados.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Mercados.add(jLabel_Mercados, null);
			jPanel_Mercados.add(getJScrollPane_Mercados_Fixed(), null);
			jPanel_Mercados.add(getJScrollPane_Mercados(), null);
		}
		return jPanel_Mercados;
	}

	/**
	 * This method initializes jScrollPane_Mercados_Fixed
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Mercados_Fixed() {
		if (jScrollPane_Mercados_Fixed == null) {
			jScrollPane_Mercados_Fixed = new JScrollPane();
			jScrollPane_Mercados_Fixed.setBounds(new Rectangle(17, 34, 228, 692));
			jScrollPane_Mercados_Fixed.setViewportView(getJTable_Mercados_Fixed());
			jScrollPane_Mercados_Fixed.setName("MercadosF_ScrollPane");
			// Both panes always show a horizontal bar, so both viewports lose the same height to
			// it; the fixed pane never shows a vertical bar and is scrolled only by the listener
			// below.
			jScrollPane_Mercados_Fixed.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Mercados_Fixed.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_Mercados_Fixed.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Mercados_Fixed;
	}

	/**
	 * This method initializes jScrollPane_Mercados
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Mercados() {
		if (jScrollPane_Mercados == null) {
			jScrollPane_Mercados = new JScrollPane();
			jScrollPane_Mercados.setBounds(new Rectangle(243, 34, 720, 710));
			jScrollPane_Mercados.setViewportView(getJTable_Mercados());
			jScrollPane_Mercados.setName("Mercados_ScrollPane");
			jScrollPane_Mercados.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Mercados.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Mercados.setBorder(BorderFactory.createEtchedBorder());
			// Copying works one way only, from the main pane to the fixed pane. A value of 120
			// here sets the fixed pane to 120, which keeps the rows level only while both tables
			// have the same row heights.
			jScrollPane_Mercados.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
				// Sincroniza as barras de scroll
				public void adjustmentValueChanged(final AdjustmentEvent e) {
					int v = jScrollPane_Mercados.getVerticalScrollBar().getValue();
					jScrollPane_Mercados_Fixed.getVerticalScrollBar().setValue(v);
				}
			});
		}
		return jScrollPane_Mercados;
	}

	/**
	 * Adds per-row fonts and shading. JTable_Mercados extends it, so the main table inherits the
	 * same row rules.
	 */
	class JTable_Fixed extends JTable_Tip {

		private static final long serialVersionUID = 1L;

		public JTable_Fixed(int altura) {
			super(altura);
		}

		// ****** colorir a tabela

		public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
			Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
			if (c instanceof JComponent) {
				JComponent jc = (JComponent) c;

				// Rows 6, 13, 20, 27 and 35 get italic bold and row 28 gets bold. This replaces
				// whatever font super.prepareRenderer set.
				if ((rowIndex == 6) || (rowIndex == 13) || (rowIndex == 20) || (rowIndex == 27) || (rowIndex == 35))
					jc.setFont(fmeFrame.letra_italico_bold);

				if (rowIndex == 28)
					jc.setFont(fmeFrame.letra_bold);
			}
			return c;
		}

		/**
		 * Returns cinza2 for rows 6, 13, 20, 27 to 31 and 35, and cinza1 for every other row; both
		 * colours are inherited.
		 */
		protected Color cinza(int rowIndex) {
			if ((rowIndex == 6) || (rowIndex == 13) || (rowIndex == 20) || (rowIndex == 27) || (rowIndex == 28) || (rowIndex == 29) || (rowIndex == 30) || (rowIndex == 31)
					|| (rowIndex == 35))
				return cinza2;
			else
				return cinza1;
		}

	}

	class JTable_Mercados extends JTable_Fixed {

		private static final long serialVersionUID = 1L;

		public JTable_Mercados(int altura) {
			super(altura);
		}

		// ****** colorir a tabela

		public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
			Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
			if (c instanceof JComponent) {
				JComponent jc = (JComponent) c;

				// Columns are treated in groups of five. Positions 1 and 3 of each group are
				// italic, or italic bold on the marked rows; column 8 gives 8 % 5 = 3. This runs
				// after JTable_Fixed, so on row 28, column 1, italic bold replaces bold.
				if (vColIndex % 5 == 1 || vColIndex % 5 == 3)
					if ((rowIndex == 6) || (rowIndex == 13) || (rowIndex == 20) || (rowIndex == 27) || (rowIndex == 28) || (rowIndex == 35))
						jc.setFont(fmeFrame.letra_italico_bold);
					else
						jc.setFont(fmeFrame.letra_italico);

				// Columns 0, 5, 10 and so on get the inherited leftBorder wrapped around their
				// existing border.
				if (vColIndex % 5 == 0)
					jc.setBorder(BorderFactory.createCompoundBorder(leftBorder, jc.getBorder()));

			}
			return c;
		}

	}

	public JTable_Tip getJTable_Mercados_Fixed() {
		if (jTable_Mercados_Fixed == null) {
			// After the default handling, valueChanged pushes this table's selected row to the
			// main table.
			jTable_Mercados_Fixed = new JTable_Fixed(40) {

				private static final long serialVersionUID = 1L;

				public void valueChanged(ListSelectionEvent e) {
					super.valueChanged(e);
					checkSelection(true);
				}
			};
			// Pressing the fixed table ends editing on the main table's CBTabela and sets
			// on_fixed_buddy to true; the main table's own listener sets it back to false. The
			// null check covers the time before the main table exists, because this table is built
			// first.
			jTable_Mercados_Fixed.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					if ((jTable_Mercados != null) && (jTable_Mercados.getCBTabela() != null)) {
						jTable_Mercados.getCBTabela().handler.garbage_stop_editing();
						jTable_Mercados.getCBTabela().on_fixed_buddy = true;
					}
				}
			});
			jTable_Mercados_Fixed.setName("MercadosF_Tabela");
			// Both tables allow a single row, so checkSelection only ever has one index to copy.
			jTable_Mercados_Fixed.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_Mercados_Fixed;
	}

	public JTable_Tip getJTable_Mercados() {
		if (jTable_Mercados == null) {
			jTable_Mercados = new JTable_Mercados(40) {

				private static final long serialVersionUID = 1L;

				public void valueChanged(ListSelectionEvent e) {
					super.valueChanged(e);
					checkSelection(false);
				}

			};
			jTable_Mercados.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					if ((jTable_Mercados != null) && (jTable_Mercados.getCBTabela() != null))
						jTable_Mercados.getCBTabela().on_fixed_buddy = false;
				}
			});
			jTable_Mercados.setName("Mercados_Tabela");
			jTable_Mercados.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// The button is added to jPanel_Mercados. That field is already set, because
			// getJPanel_Mercados assigns it before it builds this scroll pane.
			jTable_Mercados.addExcelButton(jPanel_Mercados, 596, 13);
		}
		return jTable_Mercados;
	}

	/**
	 * Copies the row selection from the table that changed to the other one, or clears the other
	 * one when the changed table has no row selected. Changing the other table fires its
	 * valueChanged again, which finds both rows equal and stops.
	 */
	private void checkSelection(boolean isFixedTable) {
		// getSelectedRow returns -1 when no row is selected; that case clears the other table's
		// selection.
		int fixedSelectedIndex = jTable_Mercados_Fixed.getSelectedRow();
		int selectedIndex = jTable_Mercados.getSelectedRow();
		if (fixedSelectedIndex != selectedIndex) {
			if (isFixedTable) {
				if (fixedSelectedIndex == -1) jTable_Mercados.clearSelection();
				else jTable_Mercados.setRowSelectionInterval(fixedSelectedIndex, fixedSelectedIndex);
			} else {
				if (selectedIndex == -1) jTable_Mercados_Fixed.clearSelection();
				else jTable_Mercados_Fixed.setRowSelectionInterval(selectedIndex, selectedIndex);
			}
		}
	}

	public void print_page(CHPrinter hp) {
		// print must run after this method, because it uses the handler created here.
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start(hp);

		print_handler.setOrientation(PageFormat.LANDSCAPE);
		// dx_expand is how much wider the table is than its scroll pane. With a 1500-wide table
		// and a 720-wide pane it is 780, and a 980-wide panel then gives w = 1760.
		print_handler.dx_expand = jTable_Mercados.getWidth() - jScrollPane_Mercados.getWidth();
		int w = jPanel_Mercados.getWidth() + print_handler.dx_expand;
		// Scales to 5% more than w, so (int)(1.05 * 1760) = 1848.
		print_handler.scaleToWidth((int) (1.05 * w));

		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		// When n_tab is set, the header ends in " - Entidade " and that number.
		print_handler.header = _lib.get_titulo(caption) + (n_tab.length() > 0 ? " - Entidade " + n_tab : "");
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();

	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.Mercados.Clear();
	}

	public CHValid_Grp validar_pg() {

		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.Mercados.validar(null, ""));
		return grp;
	}

	/**
	 * Redimensiona a página junto com a internal frame
	 * 
	 * @param width
	 * @param height
	 */
	public void on_resize(int width, int height) {
		// A call with the same size as last time does nothing.
		if (width == lastWidth && height == lastHeight)
			return;
		// Returns before the size is recorded, so a later call with the same size still takes
		// effect.
		if (jScrollPane_Mercados_Fixed == null || jPanel_Mercados == null || jScrollPane_Mercados == null)
			return;

		// The floors are 500 by 250. For 1000 by 700 the panel becomes 970 by 620, the main pane
		// 710 by 572, and the fixed pane keeps its width and becomes 572 high.
		int newWidth = Math.max(500, width - 30);
		int newHeight = Math.max(250, height - 80);
		jPanel_Mercados.setSize(newWidth, newHeight);
		jScrollPane_Mercados.setSize(newWidth - 260, newHeight - 48);
		jScrollPane_Mercados_Fixed.setSize(jScrollPane_Mercados_Fixed.getWidth(), newHeight - 48);
		lastHeight = height;
		lastWidth = width;
		revalidate();
		repaint();

	}
}
