/*
 * Fills a given container, a JDialog or any other Container, with a scrollable tree of validation
 * messages, a bar with the error and warning counts, and two buttons. Selecting a CHValid_Msg node
 * enables the go-to button and asks its handler to locate the message without focus. A
 * double-click, Enter or the button locates it with focus, and next() steps through message rows
 * in a loop. The field cmd records how the view ended: "X" after Fechar, "G" after a go-to that
 * hid the container.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

// obtem a lista hierarquica de erros e acumula-os
// mostrando-os numa janela com botao goto
class Show_Valid implements TreeSelectionListener {
	private static final long serialVersionUID = 1L;

	/**
	 * The host passed in; isDialog decides the content pane, the border, the root handles, the
	 * renderer width and whether double-click or Enter also hides the host.
	 */
	private Container container;
	private boolean isDialog;

	int erros,avisos;
	private JLabel lblErro;
	private JLabel lblAviso;
	private JButton cmdSeguir;
	private JButton cmdSair;
	private DefaultMutableTreeNode root;
	private JScrollPane scrollPane;
	private JPanel pnl;
	
	JTree tree = null;
	/**
	 * Stays empty until the container is hidden, either by Fechar or by a go-to that closes it.
	 */
	String cmd = "";
	private static final ImageIcon erroIcon  = new ImageIcon(fmeFrame.class.getResource("erro.gif"));
	private static final ImageIcon avisoIcon = new ImageIcon(fmeFrame.class.getResource("aviso.gif"));

	public Show_Valid(DefaultMutableTreeNode _root, 	// arvore de erros
			  int _erros, int _avisos, 	// totais de cada um deles
			  Container _c)
	{
		try {
			root = _root;
			erros = _erros;
			avisos = _avisos;
			// Any exception while building is printed and swallowed, so the object can exist with
			// some of its widgets still unset.
			jbInit(_c);
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit(Container suporte) throws Exception {
		container = suporte;
		isDialog = container instanceof JDialog;
		Container contentPane;
		if(isDialog)
			contentPane = ((JDialog)container).getContentPane();
		else
			contentPane = container;

		contentPane.setLayout(new BorderLayout());
	    // Clearing first means a reused container shows only the contents built here.
	    contentPane.removeAll();

		lblErro = new JLabel(erroIcon);
		// The plural is used whenever the count is not one: 1 gives "1 Erro", while 0 and 3 give
		// "0 Erros" and "3 Erros".
		lblErro.setText(erros+" Erro"+(erros!=1?"s":""));
		lblAviso = new JLabel(avisoIcon);
		lblAviso.setText(avisos+" Aviso"+(avisos!=1?"s":""));
		
		Dimension b = new Dimension(110,30);
		cmdSeguir = new JButton("Ir at\u00e9 ao erro");
		cmdSeguir.setPreferredSize(b);
		cmdSeguir.setMaximumSize(b);
		// The button always hides the container after locating, even when it is not a dialog,
		// unlike double-click and Enter.
		cmdSeguir.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {vaiAteForm(true,true);}});

		cmdSair = new JButton("Fechar");
		cmdSair.setPreferredSize(b);
		cmdSair.setMaximumSize(b);
		cmdSair.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {container.setVisible(false); cmd="X";}});

		pnl = new JPanel();
		pnl.setLayout(new BoxLayout(pnl, BoxLayout.LINE_AXIS));
		pnl.setBorder(new EmptyBorder(0, 6, 0, 6));
		// A width of 0 does no harm because BorderLayout stretches the SOUTH panel across; only
		// the height of 42 counts.
		pnl.setPreferredSize(new Dimension(0, 42));
		pnl.add(lblErro);
		pnl.add(Box.createRigidArea(new Dimension(22, 0)));
		pnl.add(lblAviso);
		pnl.add(Box.createHorizontalGlue());
		pnl.add(cmdSeguir); 
		pnl.add(Box.createRigidArea(new Dimension(10, 0)));
		pnl.add(cmdSair);

		scrollPane = new JScrollPane();
		if(isDialog)
			scrollPane.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(6,6,0,6),BorderFactory.createEtchedBorder()));
		else
			scrollPane.setBorder(BorderFactory.createEtchedBorder());

		tree = new JTree(root);
		// The listener is added before setSelectionRow(0), so the initial selection already runs
		// valueChanged and sets the button state for row 0.
		tree.addTreeSelectionListener(this);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setBackground(new Color(212,208,200));
		tree.setOpaque(false);
		tree.setShowsRootHandles(isDialog);
		tree.setRowHeight(0); // calcula de acordo com a fonte
		tree.setSelectionRow(0);
		tree.setScrollsOnExpand(true);
		tree.setRootVisible(true);
		tree.setLargeModel(true);
		tree.putClientProperty("JTree.lineStyle","Horizontal");
		// Cells are wider inside a dialog: 410 pixels, against 325 elsewhere.
		tree.setCellRenderer(new MyTreeRenderer(isDialog?410:325));
		tree.addMouseListener(
			new MouseAdapter () {
				public void mouseClicked(MouseEvent e) {
				  if(e.getClickCount() == 2)
					vaiAteForm(true,isDialog);
				}
			} );
		tree.addKeyListener(
			new KeyAdapter () {
				public void keyPressed(KeyEvent e) {
				  if(e.getKeyCode() == KeyEvent.VK_ENTER)
					vaiAteForm(true,isDialog);
				}
			} );
		// Runs after the initial selection; every node is expanded so each message has its own
		// row, and next() walks those rows.
		expandAll(root);
		scrollPane.getViewport().setView(tree);
		contentPane.add(scrollPane,BorderLayout.CENTER);
		contentPane.add(pnl,BorderLayout.SOUTH);
		contentPane.validate();
	}

	void requestFocus() {
		tree.requestFocusInWindow();
	}
	
	// seleccionar proximo erro [CHValid_Msg]
	void next() {
	    int row = tree.getLeadSelectionRow();
	    // A value of -1 means nothing is selected, so there is no row to start from.
	    if(row == -1) return;
		int current = row;
		Object node;
		do {
    	    // The modulo wraps from the last row back to 0; with 5 rows and current 3, the loop
    	    // visits 4, 0, 1 and 2, and stops at 3 if no message was found.
    	    row = (row + 1) % tree.getRowCount();
    	    TreePath tpath = tree.getPathForRow(row);
            node = tpath.getLastPathComponent();
		} while( !(node instanceof CHValid_Msg) && row != current );

		tree.setSelectionRow(row);
	    tree.scrollRowToVisible(row);
		// Locates with focus but leaves the window open.
		vaiAteForm(true,false);
	}

	private void expandAll (TreeNode tNode) {
        // Every node must be a DefaultMutableTreeNode for this cast and getPath to work.
        TreePath tp = new TreePath ((((DefaultMutableTreeNode) tNode).getPath()));
        tree.expandPath(tp);
        for (int i=0; i < tNode.getChildCount(); i++) {
            expandAll (tNode.getChildAt(i));
        }
    }

	private void vaiAteForm(boolean focus, boolean close) {
		DefaultMutableTreeNode s = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
		if (s == null) return;
		if(s instanceof CHValid_Msg)
		{
			try{
				// A message's parent must be a CHValid_Grp; the message's own handler wins, and
				// the group's handler is the fallback.
				CHValid_Grp h = (CHValid_Grp)s.getParent();
				CHValid_Msg m = (CHValid_Msg)s;
				if(m.handler == null)
					h.handler.locate(m,focus);
				else
					m.handler.locate(m,focus);
			}finally{
				// The finally block runs even if locate throws; when close is false, its return
				// also ends the method without passing that exception on.
				if(! close) return;
				cmd = "G";
				container.setVisible(false);
			}
		}
	}

	public void valueChanged(TreeSelectionEvent tse) {
		// A null lead path means the selection was cleared; the button then keeps its previous
		// state.
		if(tse.getNewLeadSelectionPath() != null){
			boolean podeSeguir = tse.getNewLeadSelectionPath().getLastPathComponent() instanceof CHValid_Msg;
			cmdSeguir.setEnabled(podeSeguir);
			// A plain selection shows the location without taking focus or closing, so the focus
			// stays on the tree.
			if(podeSeguir)
				vaiAteForm(false,false);
		}
	}
 }
