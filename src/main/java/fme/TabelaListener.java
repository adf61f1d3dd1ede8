/*
 * Refills a combo box from a given CTabela after stopping any table edit in progress. It puts back
 * the previously selected item if there was one, and every exception is silently ignored.
 */
package fme;

import javax.swing.JComboBox;

class TabelaListener
{
	public CBTabela _tab;
	public JComboBox _toPopulate;

	public TabelaListener(CBTabela tab, JComboBox toPopulate)
	{
		_tab=tab;
		_toPopulate=toPopulate;
	}

	public void updateTab(CTabela toUse)
	{
		try
		{
			if(_tab!=null)
				_tab.handler.garbage_stop_editing();
			if(_toPopulate!=null)
			{
				Object selItem = _toPopulate.getSelectedItem();
				toUse._populateComboBox(_toPopulate);
				if(selItem!=null)
					_toPopulate.setSelectedItem(selItem);
			}
		}
		catch (Exception e)
		{

		}
	}
}
