package util.table;

import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/*
 * 
 * Saves NonEditableTableModel as Excel Spreadsheet
 * 
 */
public class ExcelSaver {
	// Variables
	private String filename = null;
	private FileOutputStream out = null;
	private NonEditableTableModel tableModel = null;
	
	// Constructor
	public ExcelSaver(NonEditableTableModel tableModel, String filename) {
		this.tableModel = tableModel;
		this.filename = filename;
		// Saving happens in the constructor, so creating an ExcelSaver writes the file and shows
		// its dialogs at once.
		this.save();
	} // end constructor
	
	public String getFilename() {
		return filename;
	} // end getFilename()
	
	public NonEditableTableModel getTableModel() {
		return tableModel;
	} // end getTableModel()
	
	// Setup and save workbook
	public void save() {
			try {
				// The file is opened before the workbook is built; if it cannot be opened, the
				// user is told and nothing is written.
				out = new FileOutputStream(filename);
			}
			catch (FileNotFoundException e) {
				JOptionPane.showMessageDialog(null, "Could not save file. Please try again.", "Error Saving File", JOptionPane.ERROR_MESSAGE);
				return;
			}


			// Setup workbook and create worksheets
			HSSFWorkbook workbook = new HSSFWorkbook();
			HSSFSheet worksheet = workbook.createSheet();
			HSSFRow row = null;
			HSSFCell cell = null;
			
			// Create appropriate cell styles (strings, integers)
			/*
			 * Header
			 */
			HSSFCellStyle headerCellStyle = workbook.createCellStyle(); // Create new style
			HSSFFont headerFont = workbook.createFont(); // Create new font for style
			headerFont.setFontHeightInPoints((short)10); // Select font points for style
			headerFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD); // Sets style font to bold
			headerCellStyle.setFont(headerFont); // Sets style font to font
			headerCellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER); // Sets alignment to center
			
		    /*
		     *  String
		     */
		    HSSFCellStyle stringCellStyle = workbook.createCellStyle(); // Create new style
		    HSSFFont stringFont = workbook.createFont(); // Create new font for style
		    stringFont.setFontHeightInPoints((short)10); // Select font points for style
		    stringCellStyle.setFont(stringFont); // Sets style font to font

		    /*
		     *  Integer
		     */
		    HSSFCellStyle integerCellStyle = workbook.createCellStyle(); // Create new style
		    HSSFDataFormat format = workbook.createDataFormat(); // Used for integer format
		    HSSFFont integerFont = workbook.createFont(); // Create new font for style
		    integerFont.setFontHeightInPoints((short)10); // Select font points for style
		    integerCellStyle.setFont(integerFont); // Sets style font to font
		    integerCellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT); // Set alignment of integers to right
		    integerCellStyle.setDataFormat(format.getFormat("0")); // Remove commas from integers
			
			// Set default column widths
			worksheet.setColumnWidth(0, 10000);
			worksheet.setColumnWidth(1, 10000);
			worksheet.setColumnWidth(2, 3500);

			// Setup header row
			// Create header row
			row = worksheet.createRow(0);
			// Column indexes are shorts, so the column count must stay within short range.
			for (short colNumber = 0; colNumber < getTableModel().getColumnCount(); colNumber++) {
				// Generate header row information
				cell = row.createCell(colNumber);
				cell.setCellStyle(headerCellStyle);
				cell.setCellValue(getTableModel().getColumnName(colNumber));
			} // end header row

			// Write data to rows
			for (int rowNumber = 0; rowNumber < getTableModel().getRowCount(); rowNumber++) {
				// Row 0 holds the header, so model row 0 goes to sheet row 1.
				row = worksheet.createRow(rowNumber + 1);
				for (short colNumber = 0; colNumber < getTableModel().getColumnCount(); colNumber++) {
					// Create cells
					cell = row.createCell(colNumber);

					// Check to make sure we can properly cast values to String and Integer 
					Class<?> dataClass = getTableModel().getValueAt(rowNumber, colNumber).getClass();
					if (dataClass.equals(String.class)) {
						// Get String values
						cell.setCellStyle(stringCellStyle);
						cell.setCellValue(getTableModel().getValueAt(rowNumber, colNumber).toString());
					}
					else if (dataClass.equals(Integer.class)) {
						// Get Integer values and convert to Double
						cell.setCellStyle(integerCellStyle);
						// Integers go through toString and parseDouble because cells hold doubles;
						// 42 is stored as 42.0 and shown as 42 by the "0" format.
						cell.setCellValue(Double.parseDouble(getTableModel().getValueAt(rowNumber, colNumber).toString()));
					}
					else { 
						// Otherwise just write value to cell
						cell.setCellValue(getTableModel().getValueAt(rowNumber, colNumber).toString());
					}
				} // end column loop
			} // end row loop

			// Write workbook to OutputStream
			try {
				workbook.write(out);
				out.close();
			}
			catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Could not save file. Please try again.", "Error Saving File", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// Reached only after the workbook was written and the stream closed.
			Toolkit.getDefaultToolkit().beep();

			int n = JOptionPane.showConfirmDialog(null, "<html><body>Successfully saved results to:<br>"
					+ "<strong>" + getFilename() + "</strong><br>Would you like to open this spreadsheet now?</body></html>",
					"Successfully Saved Results", JOptionPane.YES_NO_OPTION);
			if (n == JOptionPane.YES_OPTION) {
				try {
					// Pass the file name as its own argument so spaces or other characters stay part of it
					Runtime.getRuntime().exec(new String[] { "rundll32", "SHELL32.DLL,ShellExec_RunDLL", getFilename() });
				}
				catch (IOException e) {
					// A failed launch is only printed; the saved file stays.
					e.printStackTrace();
				}
			}
	} // end save()
} // end ExcelSaver class
