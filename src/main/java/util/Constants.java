/*
 * Gathers the application's shared text, fonts and resource names as static constants, so labels,
 * dialog text and error messages come from one place. Paper passes ERROR_* messages with their
 * ERROR_TITLE_* partners to JOptionPane.showMessageDialog when a file cannot be opened or read.
 * The String fields are compile-time constants, so Java copies their values into each class that
 * uses them, and changing one means recompiling those classes. The Font and array fields are
 * instead created once, when the class loads.
 */
package util;

import java.awt.Font;

public class Constants
{

	/**
	 * Feeds TITLE_COPYCAT and TITLE_ANALYZE; PRINT_HEADER and the dialog texts below spell the
	 * name out themselves, so renaming it here does not reach them.
	 */
	public static final String APPLICATION_NAME                  = "CopyCat";
	public static final String VERSION                           = "Version 0.1 Beta";
	/**
	 * Neither DATE nor EMAIL is read by another constant here; DIALOG_TEXT_ABOUT carries its own
	 * literal copies, so editing these two leaves the about dialog unchanged.
	 */
	public static final String DATE                              = "August 27, 2008";
	public static final String EMAIL                             = "support@mail.example";
	/**
	 * With the values above this yields "CopyCat - Version 0.1 Beta"; being a constant expression,
	 * it is fixed at compile time.
	 */
	public static final String TITLE_COPYCAT                     = APPLICATION_NAME + " - " + VERSION;
	public static final String TITLE_ANALYZE                     = APPLICATION_NAME + " - Analyzer";
	/**
	 * Headers for the results table's three columns: source, comparator and similarity percentage.
	 */
	public static final String COLUMN_ONE                        = "Source(s)";
	public static final String COLUMN_TWO                        = "Comparator(s)";
	public static final String COLUMN_THREE                      = "Similarity (%)";
	/**
	 * Paper.run matches doc, docx, rtf and pdf case-insensitively and reads every other extension
	 * as plain text, so this upper-case list does not limit what Paper will open.
	 */
	public static final String[] ACCEPTABLES_FILES               = {"TXT", "RTF", "DOC", "DOCX", "PDF"};
	/**
	 * Bare image file names with no folder part; the folder name is kept separately in
	 * FOLDER_IMAGES.
	 */
	public static final String IMAGE_ICON                        = "icon.png";
	public static final String IMAGE_LOGO                        = "logo.png";
	public static final String IMAGE_INFO                        = "info.png";
	public static final String IMAGE_ADD                         = "add.png";
	public static final String IMAGE_START                       = "icon_small.png";
	public static final String IMAGE_DELETE                      = "delete.png";
	public static final String IMAGE_LIST                        = "list.png";
	public static final String IMAGE_REMOVE                      = "remove.png";
	public static final String IMAGE_EXIT                        = "exit.png";
	public static final String IMAGE_EXPORT                      = "export.png";
	public static final String IMAGE_FOLDER                      = "folder.png";
	public static final String IMAGE_PRINT                       = "print.png";
	public static final String IMAGE_BUG                         = "bug.png";
	public static final String IMAGE_HELP                        = "help.png";
	public static final String IMAGE_SEARCH                      = "search.png";
	public static final String FOLDER_IMAGES                     = "img";
	public static final String BUTTON_ADD                        = "Add";
	public static final String BUTTON_REMOVE                     = "Remove";
	public static final String BUTTON_CLEAR                      = "Clear";
	public static final String BUTTON_START                      = "Start";
	public static final String BUTTON_ANALYZE                    = "Analyze";
	public static final String BUTTON_PRINT                      = "Print";
	public static final String BUTTON_EXPORT                     = "Export";
	public static final String BUTTON_CLEAR_ALL                  = "Clear All";
	public static final String LABEL_SOURCE_LIST                 = "Source List";
	public static final String LABEL_COMPARATOR_LIST             = "Comparator List";
	public static final String LABEL_PROGRESS                    = "Progress:";
	/**
	 * Each ERROR_TITLE_* pairs with the ERROR_* message of the same suffix, the title going to the
	 * dialog's title bar and the message to its body; the CONFIRM_CLEAR_ALL and PRINTING_CANCELLED
	 * pairs carry a question and a notice rather than an error.
	 */
	public static final String ERROR_TITLE_CHOOSE_FILE           = "Error - Please Select File(s)";
	public static final String ERROR_TITLE_EXPORT                = "Error - Nothing to Export";
	public static final String ERROR_TITLE_CONFIRM_CLEAR_ALL     = "Confirm - Clear All Data?";
	public static final String ERROR_TITLE_PRINTING              = "Error Printing";
	public static final String ERROR_TITLE_NOTHING_TO_PRINT      = "Error - Nothing to Print";
	public static final String ERROR_TITLE_NOTHING_TO_CLEAR      = "Error - Nothing to Clear";
	public static final String ERROR_TITLE_PRINTING_CANCELLED    = "Print Job Cancelled";
	public static final String ERROR_TITLE_NOTHING_TO_ANALYZE    = "Error - Nothing to Analyze";
	public static final String ERROR_TITLE_READING_FILE          = "Error Reading File";
	public static final String ERROR_TITLE_FILE_NOT_FOUND        = "File Not Found";
	/**
	 * Embedded \n characters split the text onto separate lines when a String message is shown
	 * through JOptionPane.
	 */
	public static final String ERROR_CHOOSE_FILE                 = "Please choose at least one source file and\n" + "at least one file to compare to.";
	/**
	 * ERROR_LOOK_AND_FEEL and ERROR_DELETE_FILE have no ERROR_TITLE_* partner in this class.
	 */
	public static final String ERROR_LOOK_AND_FEEL               = "Error selecting the look and feel for this operating system.";
	public static final String ERROR_DELETE_FILE                 = "Please select at least one file to remove.";
	public static final String ERROR_EXPORT                      = "Please start a comparison before attempting\n" + "to export.";
	public static final String ERROR_CONFIRM_CLEAR_ALL           = "Are you sure you want to clear all data? This includes the source list,\ncomparator list, and table.";
	public static final String ERROR_PRINTING                    = "There was an error while printing your results. Please try again.";
	public static final String ERROR_NOTHING_TO_PRINT            = "Please start a comparison before attempting\n" + "to print.";
	public static final String ERROR_NOTHING_TO_CLEAR            = "Nothing to clear.";
	public static final String ERROR_PRINTING_CANCELLED          = "You have successfully cancelled this print job.";
	public static final String ERROR_NOTHING_TO_ANALYZE          = "Please start a comparison before attempting\n" + "to analyze.";
	/**
	 * Paper shows this with ERROR_TITLE_READING_FILE when the DOC, RTF or text reader catches an
	 * IOException, when the DOCX reader catches one that is not a ZipException, and when the PDF
	 * reader fails after its stream opened; if that stream cannot be opened, the FILE_NOT_FOUND
	 * pair below is shown instead.
	 */
	public static final String ERROR_READING_FILE                = "Error - Unable to read file. Please try again.";
	public static final String ERROR_FILE_NOT_FOUND              = "Error - File not found!";
	/**
	 * Built once at class load and shared by every user, which works because a Font has no
	 * setters; if no family named Arial is installed, java.awt.Font falls back to the Dialog
	 * family, so sizes hold but the face may differ.
	 */
	public static final Font   FONT_BUTTON                       = new Font("Arial", Font.PLAIN, 10);
	public static final Font   FONT_LIST                         = new Font("Arial", Font.PLAIN, 11);
	public static final Font   FONT_ANALYZER                     = new Font("Arial", Font.PLAIN, 12);
	public static final Font   FONT_LABEL                        = new Font("Arial", Font.PLAIN, 12);
	/**
	 * MENU_SOURCE_LIST and MENU_COMPARATOR_LIST repeat the texts of LABEL_SOURCE_LIST and
	 * LABEL_COMPARATOR_LIST as separate literals, so they must be edited together.
	 */
	public static final String MENU_FILE                         = "File";
	public static final String MENU_HELP                         = "Help";
	public static final String MENU_EDIT                         = "Edit";
	public static final String MENU_SOURCE_LIST                  = "Source List";
	public static final String MENU_COMPARATOR_LIST              = "Comparator List";
	public static final String MENU_ITEM_PRINT                   = "Print";
	public static final String MENU_ITEM_REMOVE                  = "Remove";
	public static final String MENU_ITEM_ADD                     = "Add";
	public static final String MENU_ITEM_CLEAR                   = "Clear";
	public static final String MENU_ITEM_ABOUT                   = "About";
	public static final String MENU_ITEM_SUPPORTED_FILES         = "Supported Files";
	public static final String MENU_ITEM_KNOWN_ISSUES            = "Known Issues";
	public static final String MENU_ITEM_USAGE_INSTRUCTIONS      = "Usage Instructions";
	public static final String TOOLTIP_ADD_SOURCE                = "Add a new source document";
	public static final String TOOLTIP_REMOVE_SOURCE             = "Remove one or more selected sources from the list";
	public static final String TOOLTIP_CLEAR_SOURCES             = "Clear all source files from the list";
	public static final String TOOLTIP_ADD_COMPARATOR            = "Add a new comparator document";
	public static final String TOOLTIP_REMOVE_COMPARATOR         = "Remove one or more selected comparators from the list";
	public static final String TOOLTIP_CLEAR_COMPARATORS         = "Clear all comparator files from the list";
	public static final String TOOLTIP_START                     = "Start the comparison";
	public static final String TOOLTIP_ANALYZE                   = "Select one row from the table to analyze side-by-side";
	public static final String TOOLTIP_PRINT                     = "Print the results table";
	public static final String TOOLTIP_EXPORT                    = "Export the results table to an Excel spreadsheet";
	public static final String TOOLTIP_CLEAR_ALL                 = "Clear all data (lists, comparisons, table)";
	public static final String TOOLTIP_PRINT_DOCUMENT            = "Print document with highlighted similarities";
	/**
	 * Writes the application name as a literal rather than using APPLICATION_NAME.
	 */
	public static final String PRINT_HEADER                      = "CopyCat Results";
	/**
	 * In java.text.MessageFormat syntax {0} is the first argument, so formatting this pattern with
	 * 3 gives "- 3 -".
	 */
	public static final String PRINT_FOOTER                      = "- {0} -";
	/**
	 * The last three titles hold the same text as the matching MENU_ITEM_* captions, kept as
	 * separate literals.
	 */
	public static final String DIALOG_TITLE_ABOUT                = "About CopyCat";
	public static final String DIALOG_TITLE_SUPPORTED_FILES      = "Supported Files";
	public static final String DIALOG_TITLE_KNOWN_ISSUES         = "Known Issues";
	public static final String DIALOG_TITLE_USAGE_INSTRUCTIONS   = "Usage Instructions";
	/**
	 * Text starting with <html> is rendered as HTML by Swing, so line breaks come only from the
	 * <br> tags; the version, date and contact address here are literal copies, not VERSION, DATE
	 * or EMAIL.
	 */
	public static final String DIALOG_TEXT_ABOUT                 = "<html><body><strong>Version 0.1 Beta</strong><br>" + "<strong>Author:</strong> Alex Morgan<br>" + "<strong>Date:</strong> August 27, 2008 <br><br>" + "Special thanks to <strong>Sam</strong> for the ideas, letting me use<br>"
			+ "her computer, and for overall inspiration ;)<br><br>" + "Please report all bugs, questions, comments, and<br>" + "suggestions to: <a href=\"mailto:support@mail.example\">support@mail.example</a>.<body></html>";
	/**
	 * The five types listed match ACCEPTABLES_FILES and the extensions Paper.run dispatches on,
	 * with TXT as its fallback; adding a format means editing all three by hand.
	 */
	public static final String DIALOG_TEXT_SUPPORTED_FILES       = "<html><body>CopyCat supports comparisons for the following<br>" + "document types:<br><br>" + "TXT, RTF, DOC, DOCX (Word 2007), and PDF.<br><br>" + "Please note that, generally, other plain-text formats<br>"
			+ "may also be used with discretion.</body></html>";
	/**
	 * Quotes inside the HTML are escaped as \" so each Java literal stays one string; every issue
	 * is an <li> item whose line breaks are placed by hand with <br>.
	 */
	public static final String DIALOG_TEXT_KNOWN_ISSUES          = "<html><body><h3>Known Issues</h3><ol><li>Certain formats (e.g., PDF) add additional text to the document such as page number or title.<br>Because this is unpredictable, it may throw off the percentage of similarity.<br><br></li>"
			+ "<li>RTF documents sometimes end in a \"}\" symbol due to their tag structure. We are working to<br>correct this parsing issue.<br><br></li>"
			+ "<li>Some document types (e.g., TXT vs. PDF) may have a sentence that is 100% identical, but<br>will not report 100% similarity due to the way certain symbols are formatted (e.g., quotations,<br>hyphens, etc.).</li></ol></body></html>";
	/**
	 * Steps three and four name the start, print, export and analyze buttons as typed words, not
	 * BUTTON_START, BUTTON_PRINT, BUTTON_EXPORT or BUTTON_ANALYZE, so renaming a button does not
	 * update these instructions.
	 */
	public static final String DIALOG_TEXT_USAGE_INSTRUCTIONS    = "<html><body><h3>How to use CopyCat</h3><ol>"
			+ "<li>First choose your source file(s). This should consist of one or more documents<br>that you'd like to compare against one or more <em>other</em> documents.<br><br></li>"
			+ "<li>Next, choose your comparator file(s). This should consist of files that you want<br>to compare the source(s) to. They may contain some or all of the same documents<br>from the source list, or completely different documents.<br><br></li>"
			+ "<li>Finally, hit the <strong>start</strong> button to begin the comparison.<br><br></li>" + "<li>When you are done, you may <strong>print</strong> or <strong>export</strong> the results. It is also recommended<br>that you <strong>analyze</strong> your findings.</ol></body></html>";

}
