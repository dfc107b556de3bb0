package util.table;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/*
 *
 *  Renders Integer cells aligned to the right
 *
 */
public class IntegerCellRenderer extends DefaultTableCellRenderer {
	// Variables
	private static final long serialVersionUID = 1L;

	public IntegerCellRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	} // end constructor
} // end IntegerCellRenderer class
