/*
 * Renders each validation tree node as an HTML label. A CHValid_Msg node gets the error icon when
 * its tipo is 'E' and the warning icon otherwise, in the tree's font made plain. Every other node
 * gets no icon and a bold font. When the label is wider than the room left at the node's depth,
 * the HTML view is wrapped to that width and the preferred size grows in height, so a long message
 * takes several lines instead of being cut.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

// desenha a arvore de erros: icone de erro/aviso nas mensagens,
// grupos a negrito, texto partido em linhas pela largura dada
class MyTreeRenderer extends DefaultTreeCellRenderer {
	private static final long serialVersionUID = 1L;
	private static final Icon erroIcon = icon("erro.gif");
	private static final Icon avisoIcon = icon("aviso.gif");
	int width;

	MyTreeRenderer(int width) {
		this.width = width;
		// A fully transparent colour, so unselected rows show the tree's own background.
		setBackgroundNonSelectionColor(new Color(0, 0, 0, 0));
	}
	private static Icon icon(String name) {
		URL u = fmeFrame.class.getResource(name);
		// A missing resource gives a null icon, and message rows then draw without one.
		return u == null ? null : new ImageIcon(u);
	}
	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		String s = value == null ? "" : value.toString();
		int level = 0;
		if (value instanceof DefaultMutableTreeNode)
			level = ((DefaultMutableTreeNode)value).getLevel();
		// Subtracts 20 pixels of indent per tree level plus 24 for the row's own margin, with a
		// floor of 100. For example, width 500 at level 2 gives 500 - 40 - 24 = 436.
		int w = width - 20 * level - 24;
		if (w < 100) w = 100;
		Font f = tree.getFont();
		if (value instanceof CHValid_Msg) {
			setIcon(((CHValid_Msg)value).tipo == 'E' ? erroIcon : avisoIcon);
			setFont(f.deriveFont(Font.PLAIN));
		} else {
			setIcon(null);
			setFont(f.deriveFont(Font.BOLD));
		}
		// The renderer instance is reused for every row, so the size forced for an earlier long
		// row is cleared before this row is measured.
		setPreferredSize(null);
		setText("<html>" + html(s) + "</html>");
		// BasicHTML keeps the parsed view of text that starts with "<html>" under this client
		// property, and it is null otherwise.
		View v = (View)getClientProperty(BasicHTML.propertyKey);
		if (v != null && v.getPreferredSpan(View.X_AXIS) > w) {
			// parte o texto em linhas dentro da largura
			v.setSize(w, 0);
			int h = (int)Math.ceil(v.getPreferredSpan(View.Y_AXIS));
			int iw = getIcon() == null ? 0 : getIcon().getIconWidth() + getIconTextGap();
			Insets i = getInsets();
			// The width adds the icon, the gap and the insets to the text width. The height is the
			// larger of the text and icon heights, plus the top and bottom insets.
			setPreferredSize(new Dimension(w + iw + i.left + i.right, Math.max(h, getIcon() == null ? 0 : getIcon().getIconHeight()) + i.top + i.bottom));
		}
		return this;
	}
	private static String html(String s) {
		// '&' is replaced first; otherwise the '&' of the "&lt;" and "&gt;" just inserted would be
		// escaped a second time.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
	}
}
