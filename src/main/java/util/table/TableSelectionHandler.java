package util.table;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*
 *
 *  Handles table selection listener events
 *
 */
public class TableSelectionHandler implements ListSelectionListener {
	// Variables
	private JTable table = null;
	/**
	 * Reports 0 until a row is selected.
	 */
	private int selectedRow = 0;

	public TableSelectionHandler() {

	} // end default constructor

	public TableSelectionHandler(JTable table) {
		this.table = table;
	} // end constructor

	public JTable getTable() {
		if (table == null)
			table = new JTable();
		return table;
	} // end getTable()

	public void valueChanged(ListSelectionEvent e) {
		int viewRow = getTable().getSelectedRow();
		// -1 means no selection; the previous row is then kept.
		if (viewRow >= 0) {
			// Model index, so sorting or filtering the view does not shift the result.
			int modelRow = table.convertRowIndexToModel(viewRow);
			setSelectedRow(modelRow);
		} // end selection check
	} // end valueChanged()

	public int getSelectedRow() {
		return selectedRow;
	} // end getSelectedRow()

	private void setSelectedRow(int index) {
		selectedRow = index;
	} // end setSelectedRow()
} // end TableSelectionHandler class
