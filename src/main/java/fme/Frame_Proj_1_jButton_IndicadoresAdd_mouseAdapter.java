/*
 * Forwards mouse clicks on the objectives add-row button to the page's handler, which adds a row
 * through CBData.Indicadores.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Proj_1_jButton_IndicadoresAdd_mouseAdapter extends MouseAdapter
	{
	Frame_Proj_1 adaptee;

	Frame_Proj_1_jButton_IndicadoresAdd_mouseAdapter(Frame_Proj_1 adaptee)
		{
		this.adaptee = adaptee;
		}

	public void mouseClicked(MouseEvent e)
		{
		adaptee.jButton_IndicadoresAdd_mouseClicked(e);
		}
	}
