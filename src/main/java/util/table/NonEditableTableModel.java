package util.table;

import javax.swing.table.DefaultTableModel;

/*
 *
 *  Table model whose cells cannot be edited
 *
 */
public class NonEditableTableModel extends DefaultTableModel {
	// Variables
	private static final long serialVersionUID = 1L;

	public boolean isCellEditable(int row, int column) {
		return false;
	} // end isCellEditable()

	public Class<?> getColumnClass(int column) {
		// Renderers and the row sorter are chosen by class, so once there are rows the column
		// gives the class of its values (String, String, Integer).
		if (getRowCount() > 0)
			return getValueAt(0, column).getClass();
		return super.getColumnClass(column);
	} // end getColumnClass()
} // end NonEditableTableModel class
