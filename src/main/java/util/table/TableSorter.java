package util.table;

import java.util.Comparator;
import java.util.Vector;

/*
 *
 *  Compares the row vectors of a table model by one column
 *
 */
public class TableSorter implements Comparator<Vector> {
	// Variables
	private int column = 0;
	private boolean ascending = true;

	public TableSorter(int column, boolean ascending) {
		this.column = column;
		this.ascending = ascending;
	} // end constructor

	@SuppressWarnings("unchecked")
	public int compare(Vector one, Vector two) {
		int result = ((Comparable<Object>) one.get(column)).compareTo(two.get(column));
		// Descending order reverses the natural order, so (2, false) puts the highest first
		return ascending ? result : -result;
	} // end compare()
} // end TableSorter class
