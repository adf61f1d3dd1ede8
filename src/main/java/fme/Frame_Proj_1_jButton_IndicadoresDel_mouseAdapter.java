/*
 * Forwards mouse clicks on the objectives delete-row button to the page's handler, which removes a
 * row through CBData.Indicadores.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Proj_1_jButton_IndicadoresDel_mouseAdapter extends MouseAdapter
	{
	Frame_Proj_1 adaptee;

	Frame_Proj_1_jButton_IndicadoresDel_mouseAdapter(Frame_Proj_1 adaptee)
		{
		this.adaptee = adaptee;
		}

	public void mouseClicked(MouseEvent e)
		{
		adaptee.jButton_IndicadoresDel_mouseClicked(e);
		}
	}
