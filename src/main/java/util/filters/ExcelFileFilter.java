package util.filters;

/*
 *
 *  Shows folders and Excel spreadsheets
 *
 */
public class ExcelFileFilter extends DocumentFileFilter {

	public ExcelFileFilter() {
		super("Excel Spreadsheet (*.xls)", new String[] { "XLS" });
	} // end constructor
} // end ExcelFileFilter class
