package util.table;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/*
 *
 *  Renders String cells aligned to the left
 *
 */
public class StringCellRenderer extends DefaultTableCellRenderer {
	// Variables
	private static final long serialVersionUID = 1L;

	public StringCellRenderer() {
		setHorizontalAlignment(SwingConstants.LEFT);
	} // end constructor
} // end StringCellRenderer class
