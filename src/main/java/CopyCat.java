import doc.Paper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.io.File;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import util.Constants;
import util.filters.DocumentFileFilter;
import util.filters.ExcelFileFilter;
import util.table.ExcelSaver;
import util.table.IntegerCellRenderer;
import util.table.NonEditableTableModel;
import util.table.StringCellRenderer;
import util.table.TableSelectionHandler;

public class CopyCat extends JFrame {

	/**
	 * This is the default version ID
	 * 
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 
	 * Static reference to the JFrame. Used by external classes to access main
	 * class properties.
	 */
	public static CopyCat thisClass = null;

	private JMenuItem aboutMenuItem = null;

	private JButton addComparatorButton = null;

	private JMenuItem addComparatorMenuItem = null;

	private JButton addSourceButton = null;

	private JMenuItem addSourceMenuItem = null;

	private JButton analyzeButton = null;

	private JMenuItem analyzeMenuItem = null;

	private JMenuItem beginMenuItem = null;

	private JFrame cat = this;
	private JButton clearButton = null;

	private JMenuItem clearComparatorMenuItem = null;

	private JMenuItem clearAllMenuItem = null;

	private JMenuItem clearSourceMenuItem = null;

	private JMenu comparatorListMenu = null;

	private JButton compareClearButton = null;
	private JList compareList = null;

	private JLabel compareListLabel = null;

	private DefaultListModel compareListModel = null;

	private JScrollPane compareListScrollPane = null;

	private Vector<Paper> comparePapers = new Vector<Paper>();

	/**
	 * 
	 * This is the number of comparisons that have finished. Used to
	 * calculate percentage of completion.
	 */
	private float comparesComplete = 0.0F;
	private JMenu editMenu = null;

	private JMenuItem exitMenuItem = null;

	private JButton exportButton = null;

	private JMenuItem exportMenuItem = null;

	private JMenu fileMenu = null;

	/**
	 * 
	 * Event handler for all user actions.
	 */
	private Handler handler = new Handler();
	private JMenu helpMenu = null;
	private JPanel jContentPane = null;
	private JMenuBar jMenuBar = null;

	private JProgressBar jProgressBar = null;

	private JSplitPane jSplitPane = null;
	private JTable jTable = null;

	private JMenuItem knownIssuesMenuItem = null;

	private JPanel leftBottomPanel = null;

	private JPanel leftBottomSouthPanel = null;

	private JPanel leftPanel = null;
	private JPanel leftTopPanel = null;
	private JPanel leftTopSouthjPanel = null;
	private ListSelectionModel listSelectionModel = null;

	private JLabel logoLabel = null;
	private JPanel northPanel = null;

	private JFileChooser openFileChooser = null;

	/**
	 * 
	 * This is the current percentage of completion for comparisons.
	 */
	private float percentComplete = 0.0F;

	private JButton printButton = null;

	private JMenuItem printMenuItem = null;

	private JLabel progressLabel = null;

	private JButton removeComparatorButton = null;

	private JMenuItem removeComparatorMenuItem = null;

	private JMenuItem removeSourceMenuItem = null;

	private JPanel rightPanel = null;

	/**
	 * 
	 * This is the number of the current comparison run. Start and Clear All
	 * begin a new one, so threads of an earlier run report nothing.
	 */
	private int run = 0;

	private JFileChooser saveFileChooser = null;

	private JButton sourceClearButton = null;
	private JList sourceList = null;
	private JLabel sourceListLabel = null;
	private JMenu sourceListMenu = null;
	private DefaultListModel sourceListModel = null;
	private JScrollPane sourceListScrollPane = null;
	private Vector<Paper> sourcePapers = new Vector<Paper>();
	private JButton sourceRemoveButton = null;

	/**
	 * 
	 * This is the number of sources that are done. Used to calculate
	 * percentage of completion.
	 */
	private float sourcesComplete = 0.0F;
	private JPanel southCenterPanel = null;
	private JPanel southEastPanel = null;
	private JPanel southPanel = null;
	private JPanel southWestPanel = null;
	private JButton startButton = null;

	private JMenuItem supportedFilesMenuItem = null;

	private NonEditableTableModel tableModel = null;

	private JScrollPane tableScrollPane = null;

	private JMenuItem usageInstructionsMenuItem = null;

	/**
	 * 
	 * This is where the application is constructed and initialized.
	 * 
	 * @param args
	 *            array of arguments.
	 */
	public static void main(String[] args) {

		// The frame is built on the Swing event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// thisClass is assigned here, before any comparison can start, because compare
				// passes it to every ComparisonThread.
				thisClass = new CopyCat();
				thisClass.initialize();
			}
		});

	}

	/**
	 * This is the default constructor.
	 * 
	 */
	public CopyCat() {
		super();

		initialize();
	}

	/**
	 * 
	 * Adds a compare paper to the compare list box and the vector. The user
	 * chooses one or more files which represent the comparators.
	 */
	private void addComparator() {

		int returnValue = getOpenFileChooser().showOpenDialog(getJFrame());

		if (returnValue == JFileChooser.APPROVE_OPTION) {
			// Uses the field directly because getOpenFileChooser above has just created it.
			// Multi-selection is enabled, so this may hold several files.
			File[] selectedFiles = openFileChooser.getSelectedFiles();

			for (int i = 0; i < selectedFiles.length; i++) {
				// The name is added to the list model before its paper is appended to
				// comparePapers, so both grow in step and share indices.
				compareListModel.addElement(selectedFiles[i].getName());

				loadComparePaper(selectedFiles[i]);
			}

			// Scrolls to and selects the last entry, which is the last file just added. When the
			// dialog adds files, the size is at least 1 here.
			getCompareList().ensureIndexIsVisible(
					getCompareListModel().getSize() - 1);
			getCompareList().setSelectedIndex(getCompareListModel().getSize() - 1);
		}

	}

	/**
	 * 
	 * Simple helper method for adding a new row
	 * 
	 * @param row
	 *            An array of objects which represents the row of information.
	 */
	public void addRowToTable(Object[] row) {
		// A row that the model rejects is dropped silently, so the table never holds a partly
		// added row. Rows must follow the column order set in getTableModel: source name,
		// comparator name, similarity.
		try {
			tableModel.addRow(row);
		} catch (IndexOutOfBoundsException ioob) {
			// do nothing - preserve row integrity if cannot add.
		} catch (NullPointerException npe) {
			// do nothing - preserve row integrity if cannot add.
		}
	}

	/**
	 * 
	 * Adds a source paper to the source list box with its contents. The user
	 * chooses the files which will be considered as the sources.
	 */
	private void addSource() {

		int returnValue = getOpenFileChooser().showOpenDialog(getJFrame());

		if (returnValue == JFileChooser.APPROVE_OPTION) {
			// Uses the field directly because getOpenFileChooser above has just created it.
			File[] selectedFiles = openFileChooser.getSelectedFiles();

			for (int i = 0; i < selectedFiles.length; i++) {
				// The name is added to the list model before its paper is appended to
				// sourcePapers, so both grow in step and share indices.
				sourceListModel.addElement(selectedFiles[i].getName());

				loadSourcePaper(selectedFiles[i]);
			}

			getSourceList().ensureIndexIsVisible(
					getSourceListModel().getSize() - 1);
			getSourceList().setSelectedIndex(getSourceListModel().getSize() - 1);

		}
	}

	/**
	 * 
	 * Centers the window on the screen.
	 */
	private void centerWindow() {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Uses the current frame size, so setSize must run first. A 783 x 536 frame on a 1920 x
		// 1080 screen is placed at (569, 272).
		this.setLocation(dim.width / 2 - this.getWidth() / 2, dim.height / 2
				- this.getHeight() / 2);
	}

	/**
	 * 
	 * Clears all values from the table, comparison list, source list, and
	 * progress bar.
	 */
	private void clearAll() {
		// only clear if the table has data and the user confirms,
		// otherwise tell the user there is nothing to clear
		int n;

		// Clear All only acts when the table has rows. Files in the lists with an empty table
		// produce "Nothing to clear".
		if (tableHasData()) {
			n = JOptionPane
					.showConfirmDialog(
							null,
							"Are you sure you want to clear all data? This includes the source list,\ncomparator list, and table.",
							"Confirm - Clear All Data?",
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE, null);
			// All the resets run only on an explicit Yes. Closing the dialog or answering No
			// leaves everything unchanged.
			if (n == JOptionPane.YES_OPTION) {
				nextRun();
				clearValues();
				clearListModels();
				clearVectors();
				clearTable();
				clearProgressBar();
			}

		} else {
			JOptionPane.showMessageDialog(null, "Nothing to clear.",
					"Error - Nothing to Clear", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * 
	 * Clears all from the list that represents the comparators.
	 */
	private void clearComparatorList() {
		getCompareListModel().clear();
	}

	/**
	 * 
	 * Clears all comparators from the list and vector.
	 */
	private void clearComparators() {
		// only clear if the list has files in it
		if (!getCompareListModel().isEmpty()) {
			clearComparatorList();
			clearComparatorVector();
		} else {
			JOptionPane.showMessageDialog(null, "Nothing to clear.",
					"Error - Nothing to Clear", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * 
	 * Clears all from the vector that represents the comparators.
	 */
	private void clearComparatorVector() {
		getComparePapers().clear();
	}

	/**
	 * 
	 * Clears the list model for comparators and sources.
	 */
	private void clearListModels() {
		getCompareListModel().clear();
		getSourceListModel().clear();
	}

	/**
	 * 
	 * Clears progress bar and percentage values.
	 */
	private void clearProgressBar() {
		setProgressBar(0.0F);
		setPercentComplete(0.0F);
	}

	/**
	 * 
	 * Clears all from the JList that represents the sources.
	 */
	private void clearSourceList() {
		getSourceListModel().clear();
	}

	/**
	 * 
	 * Clears all sources from the list and vector. Similar to clear comparator.
	 * 
	 */
	private void clearSources() {
		// only clear if there is data to clear
		if (!getSourceListModel().isEmpty()) {
			clearSourceList();
			clearSourceVector();
		} else {
			JOptionPane.showMessageDialog(null, "Nothing to clear.",
					"Error - Nothing to Clear", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * 
	 * Clears all from the vector that represents the sources.
	 */
	private void clearSourceVector() {
		getSourcePapers().clear();
	}

	/**
	 * 
	 * Removes all rows from the table.
	 */
	private void clearTable() {
		// Rows are removed from the last to the first, so each index is still valid when it is
		// removed. With 3 rows, indices 2, 1 and 0 are removed in turn.
		for (int i = getTableModel().getRowCount() - 1; i >= 0; i--) {
			getTableModel().removeRow(i);
		}
	}

	/**
	 * 
	 * Resets all tracking values to 0.
	 */
	private void clearValues() {
		setSourcesComplete(0.0F);
		setComparesComplete(0.0F);
	}

	/**
	 * 
	 * Clears all vectors.
	 */
	private void clearVectors() {
		clearComparatorVector();
		clearSourceVector();
	}

	/**
	 * 
	 * Compares all source files to all comparator files, starting one
	 * comparison thread for each pair.
	 */
	private void compare() {
		// set cursor to busy
		jContentPane.setCursor(Cursor
				.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

		// Starts one thread per source/comparator pair. For example, 3 sources and 4 comparators
		// start 12 threads at once. Each thread receives the static frame reference, which main
		// sets.
		for (int i = 0; i < sourcePapers.size(); i++) {
			for (int j = 0; j < comparePapers.size(); j++) {
				// Papers are read by index from the vectors, so they must not be removed while
				// this loop runs.
				new Thread(new ComparisonThread(thisClass, sourcePapers
						.elementAt(i), comparePapers.elementAt(j))).start();
			}
		} // compares

	}// compare

	/**
	 * 
	 * Export the table to a selected Excel spreadsheet.
	 */
	private void export() {
		if (tableHasData()) {

			int returnValue = getSaveFileChooser().showSaveDialog(getJFrame());

			if (returnValue == JFileChooser.APPROVE_OPTION) {
				File selectedFile = saveFileChooser.getSelectedFile();

				String filename = selectedFile.getName();

				// check for an extension
				String ext = filename.lastIndexOf(".") == -1 ? ""
						: filename.substring(filename.lastIndexOf(".") + 1,
								filename.length());

				// Only a name with no extension gets ".xls" appended. "results" becomes
				// "results.xls", and "results.csv" is saved under that name unchanged. A name
				// ending in a dot also has an empty extension, so "results." becomes
				// "results..xls".
				if (ext.isEmpty()) {

					selectedFile = new File(selectedFile.toString() + ".xls");

				}

				// The full path, not just the name, is passed on, so the file is written in the
				// folder chosen in the dialog.
				new ExcelSaver(getTableModel(), selectedFile.toString());

			}
		} else {
			// nothing to export
			JOptionPane.showMessageDialog(null,
					"Please start a comparison before attempting\nto export.",
					"Error - Nothing to Export", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * This method initializes aboutMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getAboutMenuItem() {
		if (aboutMenuItem == null) {
			cat.setVisible(false);
			aboutMenuItem = new JMenuItem();
			aboutMenuItem.setText("About");
			aboutMenuItem.setIcon(new ImageIcon(getClass().getResource(
					"/img/info.png")));
			aboutMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_A);
			aboutMenuItem.addActionListener(handler);
		}
		return aboutMenuItem;
	}

	/**
	 * This method initializes addComparatorMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getAddComparatorMenuItem() {
		if (addComparatorMenuItem == null) {
			addComparatorMenuItem = new JMenuItem();
			addComparatorMenuItem.setText("Add...");
			addComparatorMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_A);
			addComparatorMenuItem.setIcon(new ImageIcon(getClass().getResource(
					"/img/add.png")));
			addComparatorMenuItem.addActionListener(handler);
		}
		return addComparatorMenuItem;
	}

	/**
	 * This method initializes addSourceMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getAddSourceMenuItem() {
		if (addSourceMenuItem == null) {
			addSourceMenuItem = new JMenuItem();
			addSourceMenuItem.setText("Add...");
			addSourceMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_A);
			addSourceMenuItem.setIcon(new ImageIcon(getClass().getResource(
					"/img/add.png")));
			addSourceMenuItem.addActionListener(handler);
		}
		return addSourceMenuItem;
	}

	/**
	 * This method initializes analyzeButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getAnalyzeButton() {
		if (analyzeButton == null) {
			analyzeButton = new JButton();
			analyzeButton.setText("Analyze");
			analyzeButton.setFont(Constants.FONT_BUTTON);
			analyzeButton
					.setToolTipText("Select one row from the table to analyze side-by-side");
			analyzeButton.setIcon(new ImageIcon(getClass().getResource(
					"/img/search.png")));
			analyzeButton.addActionListener(handler);
		}
		return analyzeButton;
	}

	/**
	 * This method initializes analyzeMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getAnalyzeMenuItem() {
		if (analyzeMenuItem == null) {
			analyzeMenuItem = new JMenuItem();
			analyzeMenuItem.setIcon(new ImageIcon(getClass().getResource(
					"/img/search.png")));
			analyzeMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_A);
			analyzeMenuItem.setText("Analyze");
			analyzeMenuItem.addActionListener(handler);
		}
		return analyzeMenuItem;
	}

	/**
	 * This method initializes beginMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getBeginMenuItem() {
		if (beginMenuItem == null) {
			beginMenuItem = new JMenuItem();
			beginMenuItem.setText("Start");
			beginMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_S);
			beginMenuItem.setIcon(new ImageIcon(getClass().getResource(
					"/img/icon_small.png")));
			beginMenuItem.addActionListener(handler);
		}
		return beginMenuItem;
	}

	/**
	 * This method initializes clearButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getClearButton() {
		if (clearButton == null) {
			clearButton = new JButton();
			clearButton.setText("Clear All");
			clearButton
					.setToolTipText("Clear all data (lists, comparisons, table)");
			clearButton.setIcon(new ImageIcon(getClass().getResource(
					"/img/delete.png")));
			clearButton.setFont(Constants.FONT_BUTTON);
			clearButton.addActionListener(handler);
		}
		return clearButton;
	}

	/**
	 * This method initializes clearComparatorMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getClearComparatorMenuItem() {
		if (clearComparatorMenuItem == null) {
			clearComparatorMenuItem = new JMenuItem();
			clearComparatorMenuItem.setText("Clear");
			clearComparatorMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_C);
			clearComparatorMenuItem.setIcon(new ImageIcon(getClass()
					.getResource("/img/delete.png")));
			clearComparatorMenuItem.addActionListener(handler);
		}
		return clearComparatorMenuItem;
	}

	/**
	 * This method initializes clearAllMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getClearAllMenuItem() {
		if (clearAllMenuItem == null) {
			clearAllMenuItem = new JMenuItem();
			clearAllMenuItem.setText("Clear All");
			clearAllMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_C);
			clearAllMenuItem.setIcon(new ImageIcon(getClass()
					.getResource("/img/delete.png")));
			clearAllMenuItem.addActionListener(handler);
		}
		return clearAllMenuItem;
	}

	/**
	 * This method initializes clearSourceMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getClearSourceMenuItem() {
		if (clearSourceMenuItem == null) {
			clearSourceMenuItem = new JMenuItem();
			clearSourceMenuItem.setText("Clear");
			clearSourceMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_C);
			clearSourceMenuItem.setIcon(new ImageIcon(getClass().getResource(
					"/img/delete.png")));
			clearSourceMenuItem.addActionListener(handler);
		}
		return clearSourceMenuItem;
	}

	/**
	 * This method initializes comparatorListMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getComparatorListMenu() {
		if (comparatorListMenu == null) {
			comparatorListMenu = new JMenu();
			comparatorListMenu.setText("Comparator List");
			comparatorListMenu.setIcon(new ImageIcon(getClass().getResource(
					"/img/list.png")));
			comparatorListMenu.add(getAddComparatorMenuItem());
			comparatorListMenu.add(getRemoveComparatorMenuItem());
			comparatorListMenu.addSeparator();
			comparatorListMenu.add(getClearComparatorMenuItem());

		}
		return comparatorListMenu;
	}

	/**
	 * This method initializes addComparatorButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getAddComparatorButton() {
		if (addComparatorButton == null) {
			addComparatorButton = new JButton();
			addComparatorButton.setText("Add");
			addComparatorButton.setFont(Constants.FONT_BUTTON);
			addComparatorButton
					.setToolTipText("Add a new comparator document");
			addComparatorButton.setIcon(new ImageIcon(getClass().getResource(
					"/img/add.png")));
			addComparatorButton.setName("addCompareButton");
			addComparatorButton.addActionListener(handler);
		}
		return addComparatorButton;
	}

	/**
	 * This method initializes compareClearButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCompareClearButton() {
		if (compareClearButton == null) {
			compareClearButton = new JButton();
			compareClearButton.setText("Clear");
			compareClearButton
					.setToolTipText("Clear all comparator files from the list");
			compareClearButton.setIcon(new ImageIcon(getClass().getResource(
					"/img/delete.png")));
			compareClearButton.setFont(Constants.FONT_BUTTON);
			compareClearButton.addActionListener(handler);
		}
		return compareClearButton;
	}

	/**
	 * This method initializes compareList
	 * 
	 * @return javax.swing.JList
	 */
	private JList getCompareList() {
		if (compareList == null) {
			compareList = new JList(getCompareListModel());
			compareList.setFont(Constants.FONT_LIST);
			compareList.setAutoscrolls(true);

		}
		return compareList;
	}

	/**
	 * This method initializes compareListModel
	 * 
	 * @return javax.swing.DefaultListModel
	 */
	private DefaultListModel getCompareListModel() {
		if (compareListModel == null) {
			compareListModel = new DefaultListModel();
		}
		return compareListModel;
	}

	/**
	 * This method initializes compareListScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getCompareListScrollPane() {
		if (compareListScrollPane == null) {
			compareListScrollPane = new JScrollPane();
			compareListScrollPane.setAutoscrolls(true);
			compareListScrollPane.setViewportView(getCompareList());

		}
		return compareListScrollPane;
	}

	public Vector<Paper> getComparePapers() {
		return comparePapers;
	}

	/**
	 * This method initializes removeComparatorButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getRemoveComparatorButton() {
		if (removeComparatorButton == null) {
			removeComparatorButton = new JButton();
			removeComparatorButton.setText("Remove");
			removeComparatorButton
					.setToolTipText("Remove one or more selected comparators from the list");
			removeComparatorButton
					.setIcon(new ImageIcon(getClass().getResource(
							"/img/remove.png")));
			removeComparatorButton.setFont(Constants.FONT_BUTTON);
			removeComparatorButton.addActionListener(handler);
		}
		return removeComparatorButton;
	}

	/**
	 * Synchronized so a thread reading the count sees updates made by other threads under the same
	 * lock.
	 */
	public synchronized float getComparesComplete() {
		return comparesComplete;
	}

	/**
	 * This method initializes editMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getEditMenu() {
		if (editMenu == null) {
			editMenu = new JMenu();
			editMenu.setText("Edit");
			editMenu.setMnemonic(java.awt.event.KeyEvent.VK_E);
			editMenu.add(getSourceListMenu());
			editMenu.add(getComparatorListMenu());
		}
		return editMenu;
	}

	/**
	 * This method initializes exitMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getExitMenuItem() {
		if (exitMenuItem == null) {
			exitMenuItem = new JMenuItem();
			exitMenuItem.setText("Exit");
			exitMenuItem.setIcon(new ImageIcon(getClass().getResource(
					"/img/exit.png")));
			exitMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_X);
			exitMenuItem.addActionListener(handler);
		}
		return exitMenuItem;
	}

	/**
	 * This method initializes exportButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getExportButton() {
		if (exportButton == null) {
			exportButton = new JButton();
			exportButton.setText("Export");
			exportButton
					.setToolTipText("Export the results table to an Excel spreadsheet");
			exportButton.setIcon(new ImageIcon(getClass().getResource(
					"/img/export.png")));
			exportButton.setFont(Constants.FONT_BUTTON);
			exportButton.addActionListener(handler);
		}
		return exportButton;
	}

	/**
	 * This method initializes exportMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getExportMenuItem() {
		if (exportMenuItem == null) {
			exportMenuItem = new JMenuItem();
			exportMenuItem.setIcon(new ImageIcon(getClass().getResource(
					"/img/export.png")));
			exportMenuItem.setText("Export");
			exportMenuItem.addActionListener(handler);
		}
		return exportMenuItem;
	}

	/**
	 * This method initializes fileMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getFileMenu() {
		if (fileMenu == null) {
			fileMenu = new JMenu();
			fileMenu.setText("File");
			fileMenu.setMnemonic(java.awt.event.KeyEvent.VK_F);
			fileMenu.add(getBeginMenuItem());
			fileMenu.add(getAnalyzeMenuItem());
			fileMenu.add(getPrintMenuItem());
			fileMenu.add(getExportMenuItem());
			fileMenu.add(getClearAllMenuItem());
			fileMenu.addSeparator();
			fileMenu.add(getExitMenuItem());

		}
		return fileMenu;
	}

	/**
	 * This method initializes helpMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getHelpMenu() {
		if (helpMenu == null) {
			helpMenu = new JMenu();
			helpMenu.setText("Help");
			helpMenu.setMnemonic(java.awt.event.KeyEvent.VK_H);
			helpMenu.add(getAboutMenuItem());
			helpMenu.add(getUsageInstructionsMenuItem());
			helpMenu.add(getSupportedFilesMenuItem());
			helpMenu.add(getKnownIssuesMenuItem());
		}
		return helpMenu;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJSplitPane(), java.awt.BorderLayout.CENTER);
			jContentPane.add(getSouthPanel(), java.awt.BorderLayout.SOUTH);
			jContentPane.add(getNorthPanel(), java.awt.BorderLayout.NORTH);
		}
		return jContentPane;
	}

	public JFrame getJFrame() {
		return cat;
	}

	/**
	 * This method initializes jJMenuBar
	 * 
	 * @return javax.swing.JMenuBar
	 */
	private JMenuBar getJJMenuBar() {
		if (jMenuBar == null) {
			jMenuBar = new JMenuBar();
			jMenuBar.add(getFileMenu());
			jMenuBar.add(getEditMenu());
			jMenuBar.add(getHelpMenu());
		}
		return jMenuBar;
	}

	/**
	 * This method initializes jProgressBar
	 * 
	 * @return javax.swing.JProgressBar
	 */
	private JProgressBar getJProgressBar() {
		if (jProgressBar == null) {
			jProgressBar = new JProgressBar();
			jProgressBar.setPreferredSize(new Dimension(148, 25));
			jProgressBar.setBackground(Color.white);
			jProgressBar.setStringPainted(true);
			jProgressBar.setIndeterminate(false);
		}
		return jProgressBar;
	}

	/**
	 * This method initializes jSplitPane
	 * 
	 * @return javax.swing.JSplitPane
	 */
	private JSplitPane getJSplitPane() {
		if (jSplitPane == null) {
			jSplitPane = new JSplitPane();
			jSplitPane.setDividerLocation(290);
			// Disabling the split pane keeps the divider fixed at 290 pixels, so the lists' width
			// does not change.
			jSplitPane.setEnabled(false);
			jSplitPane.setDividerSize(5);
			jSplitPane.setPreferredSize(new Dimension(958, 185));
			jSplitPane.setLeftComponent(getLeftPanel());
			jSplitPane.setRightComponent(getRightPanel());
		}
		return jSplitPane;
	}

	/**
	 * This method initializes jTable
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJTable() {
		if (jTable == null) {
			jTable = new JTable(getTableModel());
			// Renderers are chosen by each column's class, so similarity values need Integer and
			// names need String to get these renderers.
			jTable.setDefaultRenderer(String.class, new StringCellRenderer());
			jTable.setDefaultRenderer(Integer.class, new IntegerCellRenderer());
			// The columns are taken from the model once, when the table is constructed. Columns
			// added to the model later will not appear.
			jTable.setAutoCreateColumnsFromModel(false);
			// The row sorter lets the user reorder rows by clicking a column header.
			jTable.setAutoCreateRowSorter(true);
			jTable.setPreferredScrollableViewportSize(new Dimension(375, 80));
			jTable.setSize(new Dimension(503, 50));
			// Single selection means analyze always works on exactly one table row.
			jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTable.setRowSelectionAllowed(true);
			jTable.setShowGrid(true);

			jTable.setSelectionBackground(SystemColor.activeCaption);
			jTable.setSelectionForeground(Color.white);
			jTable.setFillsViewportHeight(true);
			// Must run after jTable is assigned, because getListSelectionModel reads the field
			// directly.
			jTable.setSelectionModel(getListSelectionModel());

		}
		return jTable;
	}

	/**
	 * This method initializes knownIssuesMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getKnownIssuesMenuItem() {
		if (knownIssuesMenuItem == null) {
			knownIssuesMenuItem = new JMenuItem();
			knownIssuesMenuItem.setText("Known Issues");
			knownIssuesMenuItem.setIcon(new ImageIcon(getClass().getResource(
					"/img/bug.png")));
			knownIssuesMenuItem.addActionListener(handler);
		}
		return knownIssuesMenuItem;
	}

	/**
	 * This method initializes leftBottomPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getLeftBottomPanel() {
		if (leftBottomPanel == null) {
			leftBottomPanel = new JPanel();
			leftBottomPanel.setLayout(new BorderLayout());
			// compareListLabel is created in getLeftPanel, so this panel must only be built from
			// there.
			leftBottomPanel.add(compareListLabel, java.awt.BorderLayout.NORTH);
			leftBottomPanel.add(getCompareListScrollPane(),
					java.awt.BorderLayout.CENTER);
			leftBottomPanel.add(getLeftBottomSouthPanel(),
					java.awt.BorderLayout.SOUTH);
		}
		return leftBottomPanel;
	}

	/**
	 * This method initializes LeftBottomSouthPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getLeftBottomSouthPanel() {
		if (leftBottomSouthPanel == null) {
			GridLayout gridLayout1 = new GridLayout();
			gridLayout1.setRows(1);
			leftBottomSouthPanel = new JPanel();
			leftBottomSouthPanel.setLayout(gridLayout1);
			leftBottomSouthPanel.add(getAddComparatorButton(), null);
			leftBottomSouthPanel.add(getRemoveComparatorButton(), null);
			leftBottomSouthPanel.add(getCompareClearButton(), null);
		}
		return leftBottomSouthPanel;
	}

	/**
	 * This method initializes leftPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getLeftPanel() {
		if (leftPanel == null) {
			// The two labels are created here rather than through getters. getLeftTopPanel and
			// getLeftBottomPanel add them by field, so they must exist before those panels are
			// built below.
			compareListLabel = new JLabel();
			compareListLabel.setText("Comparator List");
			compareListLabel
					.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			sourceListLabel = new JLabel();
			sourceListLabel.setText("Source List");
			sourceListLabel
					.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			leftPanel = new JPanel();
			leftPanel.setLayout(new FlowLayout());
			leftPanel.add(getLeftTopPanel(), null);
			leftPanel.add(getLeftBottomPanel(), null);
		}
		return leftPanel;
	}

	/**
	 * This method initializes leftTopPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getLeftTopPanel() {
		if (leftTopPanel == null) {
			leftTopPanel = new JPanel();
			leftTopPanel.setLayout(new BorderLayout());
			// sourceListLabel is created in getLeftPanel, so this panel must only be built from
			// there.
			leftTopPanel.add(sourceListLabel, java.awt.BorderLayout.NORTH);
			leftTopPanel.add(getSourceListScrollPane(),
					java.awt.BorderLayout.CENTER);
			leftTopPanel.add(getLeftTopSouthjPanel(),
					java.awt.BorderLayout.SOUTH);
		}
		return leftTopPanel;
	}

	/**
	 * This method initializes leftTopSouthjPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getLeftTopSouthjPanel() {
		if (leftTopSouthjPanel == null) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			leftTopSouthjPanel = new JPanel();
			leftTopSouthjPanel.setLayout(gridLayout);
			leftTopSouthjPanel.add(getAddSourceButton(), null);
			leftTopSouthjPanel.add(getSourceRemoveButton(), null);
			leftTopSouthjPanel.add(getSourceClearButton(), null);

		}
		return leftTopSouthjPanel;
	}

	private ListSelectionModel getListSelectionModel() {
		if (listSelectionModel == null) {
			// Reads the jTable field directly, so jTable must already be assigned. This is only
			// reached from getJTable after the table is constructed. The table's own selection
			// model is taken here and handed back to it by setSelectionModel.
			listSelectionModel = jTable.getSelectionModel();
			listSelectionModel.addListSelectionListener(getTableSelectionHandler());
			// Repeats single selection on the model itself, so the selection handler never sees
			// more than one row selected.
			listSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return listSelectionModel;
	}

	private TableSelectionHandler tableSelectionHandler = null;

	private TableSelectionHandler getTableSelectionHandler() {
		if (tableSelectionHandler == null) {
			// Called while getJTable is still running, after jTable is assigned, so getJTable
			// returns the existing table here.
			tableSelectionHandler = new TableSelectionHandler(getJTable());
		}
		return tableSelectionHandler;
	}

	/**
	 * This method initializes northPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getNorthPanel() {
		if (northPanel == null) {
			logoLabel = new JLabel();
			logoLabel.setText("");
			logoLabel.setIcon(new ImageIcon(getClass().getResource(
					"/img/logo.png")));
			northPanel = new JPanel();
			northPanel.setLayout(new BorderLayout());
			northPanel.setBackground(Color.darkGray);
			northPanel.add(logoLabel, java.awt.BorderLayout.NORTH);
		}
		return northPanel;
	}

	/**
	 * This method initializes openFileChooser
	 * 
	 * @return javax.swing.JFileChooser
	 */
	private JFileChooser getOpenFileChooser() {
		if (openFileChooser == null) {
			openFileChooser = new JFileChooser();

			// The filter offers only the extensions in Constants.ACCEPTABLES_FILES. The chooser's
			// "All Files" option is still available.
			openFileChooser.addChoosableFileFilter(new DocumentFileFilter(null,
					Constants.ACCEPTABLES_FILES));

			// Multi-selection lets addSource and addComparator take several files in one dialog.
			openFileChooser.setMultiSelectionEnabled(true);
		}
		return openFileChooser;
	}

	/**
	 * Synchronized to pair with setPercentComplete, which may be called from comparison threads.
	 */
	public synchronized float getPercentComplete() {
		return percentComplete;
	}

	/**
	 * This method initializes printButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getPrintButton() {
		if (printButton == null) {
			printButton = new JButton();
			printButton.setText("Print");
			printButton.setFont(Constants.FONT_BUTTON);
			printButton.setToolTipText("Print the results table");
			printButton.setIcon(new ImageIcon(getClass().getResource(
					"/img/print.png")));
			printButton.addActionListener(handler);
		}
		return printButton;
	}

	/**
	 * This method initializes printMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getPrintMenuItem() {
		if (printMenuItem == null) {
			printMenuItem = new JMenuItem();
			printMenuItem.setText("Print");
			printMenuItem.setIcon(new ImageIcon(getClass().getResource(
					"/img/print.png")));
			printMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_P);
			printMenuItem.addActionListener(handler);
		}
		return printMenuItem;
	}

	/**
	 * This method initializes removeComparatorMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getRemoveComparatorMenuItem() {
		if (removeComparatorMenuItem == null) {
			removeComparatorMenuItem = new JMenuItem();
			removeComparatorMenuItem.setText("Remove");
			removeComparatorMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_R);
			removeComparatorMenuItem.setIcon(new ImageIcon(getClass()
					.getResource("/img/remove.png")));
			removeComparatorMenuItem.addActionListener(handler);
		}
		return removeComparatorMenuItem;
	}

	/**
	 * This method initializes removeSourceMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getRemoveSourceMenuItem() {
		if (removeSourceMenuItem == null) {
			removeSourceMenuItem = new JMenuItem();
			removeSourceMenuItem.setText("Remove");
			removeSourceMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_R);
			removeSourceMenuItem.setIcon(new ImageIcon(getClass().getResource(
					"/img/remove.png")));
			removeSourceMenuItem.addActionListener(handler);
		}
		return removeSourceMenuItem;
	}

	/**
	 * This method initializes rightPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getRightPanel() {
		if (rightPanel == null) {
			rightPanel = new JPanel();
			// rightPanel is assigned before this call, so the nested getRightPanel returns the
			// same panel instead of recursing. BoxLayout needs the panel it lays out.
			rightPanel.setLayout(new BoxLayout(getRightPanel(),
					javax.swing.BoxLayout.X_AXIS));
			rightPanel.add(getTableScrollPane(), null);
		}
		return rightPanel;
	}

	/**
	 * Synchronized so a comparison thread checks its run under the lock that nextRun takes.
	 */
	public synchronized int getRun() {
		return run;
	}

	/**
	 * 
	 * Begins a new comparison run. Threads of the runs before it add no rows
	 * or progress after this.
	 */
	private synchronized void nextRun() {
		run++;
	}

	/**
	 * This method initializes saveFileChooser
	 * 
	 * @return javax.swing.JFileChooser
	 */
	private JFileChooser getSaveFileChooser() {
		if (saveFileChooser == null) {
			saveFileChooser = new JFileChooser();

			// The Excel filter only affects which files are listed. export adds ".xls" itself when
			// the chosen name has no extension.
			saveFileChooser.addChoosableFileFilter(new ExcelFileFilter());

			saveFileChooser.setMultiSelectionEnabled(true);
		}
		return saveFileChooser;
	}

	/**
	 * This method initializes addSourceButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getAddSourceButton() {
		if (addSourceButton == null) {
			addSourceButton = new JButton();
			addSourceButton.setText("Add");
			addSourceButton.setIcon(new ImageIcon(getClass().getResource(
					"/img/add.png")));
			addSourceButton.setFont(Constants.FONT_BUTTON);
			addSourceButton.setToolTipText("Add a new source document");
			addSourceButton.setName("addSourceButton");
			addSourceButton.addActionListener(handler);
		}
		return addSourceButton;
	}

	/**
	 * This method initializes sourceClearButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getSourceClearButton() {
		if (sourceClearButton == null) {
			sourceClearButton = new JButton();
			sourceClearButton.setText("Clear");
			sourceClearButton.setFont(Constants.FONT_BUTTON);
			sourceClearButton
					.setToolTipText("Clear all source files from the list");
			sourceClearButton.setIcon(new ImageIcon(getClass().getResource(
					"/img/delete.png")));
			sourceClearButton.addActionListener(handler);
		}
		return sourceClearButton;
	}

	/**
	 * This method initializes sourceList
	 * 
	 * @return javax.swing.JList
	 */
	private JList getSourceList() {
		if (sourceList == null) {
			sourceList = new JList(getSourceListModel());
			sourceList.setFont(Constants.FONT_LIST);
			sourceList.setAutoscrolls(true);
		}
		return sourceList;
	}

	/**
	 * This method initializes sourceListMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getSourceListMenu() {
		if (sourceListMenu == null) {
			sourceListMenu = new JMenu();
			sourceListMenu.setText("Source List");
			sourceListMenu.setIcon(new ImageIcon(getClass().getResource(
					"/img/list.png")));
			sourceListMenu.add(getAddSourceMenuItem());
			sourceListMenu.add(getRemoveSourceMenuItem());
			sourceListMenu.addSeparator();
			sourceListMenu.add(getClearSourceMenuItem());
		}
		return sourceListMenu;
	}

	/**
	 * This method initializes sourceListModel
	 * 
	 * @return javax.swing.DefaultListModel
	 */
	private DefaultListModel getSourceListModel() {
		if (sourceListModel == null) {
			sourceListModel = new DefaultListModel();
		}
		return sourceListModel;
	}

	/**
	 * This method initializes sourceListScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getSourceListScrollPane() {
		if (sourceListScrollPane == null) {
			sourceListScrollPane = new JScrollPane();
			sourceListScrollPane.setViewportView(getSourceList());
			sourceListScrollPane.setAutoscrolls(true);
		}
		return sourceListScrollPane;
	}

	public Vector<Paper> getSourcePapers() {
		return sourcePapers;
	}

	/**
	 * This method initializes sourceRemoveButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getSourceRemoveButton() {
		if (sourceRemoveButton == null) {
			sourceRemoveButton = new JButton();
			sourceRemoveButton.setText("Remove");
			sourceRemoveButton.setIcon(new ImageIcon(getClass().getResource(
					"/img/remove.png")));
			sourceRemoveButton.setFont(Constants.FONT_BUTTON);
			sourceRemoveButton.setName("sourceRemoveButton");
			sourceRemoveButton
					.setToolTipText("Remove one or more selected sources from the list");
			sourceRemoveButton.addActionListener(handler);
		}
		return sourceRemoveButton;
	}

	/**
	 * Synchronized to pair with setSourcesComplete, which may be called from comparison threads.
	 */
	public synchronized float getSourcesComplete() {
		return sourcesComplete;
	}

	/**
	 * This method initializes southCenterPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getSouthCenterPanel() {
		if (southCenterPanel == null) {
			southCenterPanel = new JPanel();
			// southCenterPanel is already assigned, so this getter call returns the panel being
			// built rather than recursing.
			southCenterPanel.setLayout(new BoxLayout(getSouthCenterPanel(),
					javax.swing.BoxLayout.X_AXIS));
			southCenterPanel.add(getJProgressBar(), null);
		}
		return southCenterPanel;
	}

	/**
	 * This method initializes southEastPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getSouthEastPanel() {
		if (southEastPanel == null) {
			southEastPanel = new JPanel();
			// southEastPanel is already assigned, so this getter call returns the panel being
			// built rather than recursing.
			southEastPanel.setLayout(new BoxLayout(getSouthEastPanel(),
					javax.swing.BoxLayout.X_AXIS));
			southEastPanel.add(getStartButton(), null);
			southEastPanel.add(getAnalyzeButton(), null);
			southEastPanel.add(getPrintButton(), null);
			southEastPanel.add(getExportButton(), null);
			southEastPanel.add(getClearButton(), null);
		}
		return southEastPanel;
	}

	/**
	 * This method initializes southPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getSouthPanel() {
		if (southPanel == null) {
			southPanel = new JPanel();
			southPanel.setLayout(new BorderLayout());
			southPanel.add(getSouthWestPanel(), java.awt.BorderLayout.WEST);
			southPanel.add(getSouthCenterPanel(), java.awt.BorderLayout.CENTER);
			southPanel.add(getSouthEastPanel(), java.awt.BorderLayout.EAST);
		}
		return southPanel;
	}

	/**
	 * This method initializes southWestPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getSouthWestPanel() {
		if (southWestPanel == null) {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			// Insets are 5 pixels on the top, left and bottom and none on the right, so the label
			// sits next to the progress bar.
			gridBagConstraints.insets = new Insets(5, 5, 5, 0);
			gridBagConstraints.gridy = 0;
			gridBagConstraints.ipadx = 10;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.gridx = 0;
			progressLabel = new JLabel();
			progressLabel.setText("Progress:");
			southWestPanel = new JPanel();
			southWestPanel.setLayout(new GridBagLayout());
			southWestPanel.add(progressLabel, gridBagConstraints);
		}
		return southWestPanel;
	}

	/**
	 * This method initializes startButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getStartButton() {
		if (startButton == null) {
			startButton = new JButton();
			startButton.setText("Start");
			startButton.setToolTipText("Start the comparison");
			startButton.setIcon(new ImageIcon(getClass().getResource(
					"/img/icon_small.png")));
			// VK_UNDEFINED gives the Start button no keyboard mnemonic; the File menu's Start item
			// has S.
			startButton.setMnemonic(java.awt.event.KeyEvent.VK_UNDEFINED);
			startButton.setFont(Constants.FONT_BUTTON);
			startButton.addActionListener(handler);
		}
		return startButton;
	}

	/**
	 * This method initializes supportedFilesMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getSupportedFilesMenuItem() {
		if (supportedFilesMenuItem == null) {
			supportedFilesMenuItem = new JMenuItem();
			supportedFilesMenuItem.setText("Supported Files");
			supportedFilesMenuItem.setIcon(new ImageIcon(getClass()
					.getResource("/img/folder.png")));
			supportedFilesMenuItem.setMnemonic(java.awt.event.KeyEvent.VK_S);
			supportedFilesMenuItem.addActionListener(handler);
		}
		return supportedFilesMenuItem;
	}

	public NonEditableTableModel getTableModel() {
		if (tableModel == null) {
			tableModel = new NonEditableTableModel();
			// Column order matters. analyze reads column 0 as the source file name and column 1 as
			// the comparator file name, both as Strings.
			tableModel.addColumn("Source(s)");
			tableModel.addColumn("Comparator(s)");
			tableModel.addColumn("Similarity (%)");
		}
		return tableModel;
	}

	/**
	 * This method initializes tableScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getTableScrollPane() {
		if (tableScrollPane == null) {
			tableScrollPane = new JScrollPane(getJTable());
			tableScrollPane.setViewportView(getJTable());
		}
		return tableScrollPane;
	}

	/**
	 * This method initializes usageInstructionsMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getUsageInstructionsMenuItem() {
		if (usageInstructionsMenuItem == null) {
			usageInstructionsMenuItem = new JMenuItem();
			usageInstructionsMenuItem.setText("Usage Instructions");
			usageInstructionsMenuItem.setIcon(new ImageIcon(getClass()
					.getResource("/img/help.png")));
			usageInstructionsMenuItem.addActionListener(handler);
		}
		return usageInstructionsMenuItem;
	}

	/**
	 * 
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// The fixed size matches the split pane divider at 290 and the non-resizable frame below.
		this.setSize(783, 536);
		this.setJMenuBar(getJJMenuBar());
		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		this.setResizable(false);
		// Centering must follow setSize, because centerWindow reads getWidth and getHeight.
		this.centerWindow();

		// Set before the frame is shown. updateComponentTreeUI restyles components already
		// created, such as the menu bar.
		setLookAndFeel();

		this.setVisible(true);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(
				this.getClass().getResource("/img/icon.png")));

		// The content pane and its panels are built here, after the menu bar. The menu items and
		// panel buttons all share one Handler instance.
		this.setContentPane(getJContentPane());
		this.setTitle("CopyCat - Version 0.1 Beta");

	}

	/**
	 * 
	 * Loads a comparator paper into the vector.
	 * 
	 * @param file
	 *            File representing the comparator.
	 */
	private void loadComparePaper(File file) {
		// create a new Paper
		Paper paper = new Paper(file);

		// Create a new Thread and start it
		Thread paperThread = new Thread(paper);
		// The paper is processed on its own thread and added to the vector straight away, so it
		// may still be loading when a comparison starts.
		paperThread.start();

		// add to vector; its index matches the list model entry
		comparePapers.addElement(paper);
	}

	/**
	 * 
	 * Loads a source paper into the vector.
	 * 
	 * @param file
	 *            File representing the source.
	 */
	private void loadSourcePaper(File file) {
		// create a new Paper
		Paper paper = new Paper(file);

		// Create a new Thread and start it
		Thread paperThread = new Thread(paper);
		// The paper is processed on its own thread and added to the vector straight away, so it
		// may still be loading when a comparison starts.
		paperThread.start();

		// add to vector; its index matches the list model entry
		sourcePapers.addElement(paper);
	}

	/**
	 * 
	 * Prints the contents of the table, with a header and footer.
	 */
	private void print() {
		// if there is data to print
		if (tableHasData()) {
			try {
				MessageFormat headerFormat = new MessageFormat(
						"CopyCat Results");
				// JTable.print substitutes the page number for {0}, so page 3 gets the footer "- 3
				// -".
				MessageFormat footerFormat = new MessageFormat("- {0} -");

				// FIT_WIDTH shrinks the table to the page width when it is wider, so all three
				// columns appear on each page.
				this.getJTable().print(JTable.PrintMode.FIT_WIDTH, headerFormat,
						footerFormat);
			} catch (PrinterException pe) {
				JOptionPane
						.showMessageDialog(
								null,
								"There was an error while printing your results. Please try again.",
								"Error Printing", JOptionPane.ERROR_MESSAGE);
			}

		} else {
			// nothing to print
			JOptionPane
					.showMessageDialog(
							null,
							"Please start a comparison before attempting\nto print.",
							"Error - Nothing to Print",
							JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * 
	 * Alters the list model and the Vector for the comparators list.
	 */
	private void removeComparator() {
		// update the list box and the Vector
		updateCompareList(getCompareList().getSelectedIndices());
	}

	/**
	 * 
	 * Alters the list model and the Vector for the source list.
	 */
	private void removeSource() {
		// update the source list and the Vector
		updateSourceList(getSourceList().getSelectedIndices());

	}

	/*
	 * synchronized methods to set the values used for comparing and percentage
	 * of completion.
	 */

	/**
	 * This method sets the number of compares complete. A value of 0 resets
	 * the count; any other value is added to the total.
	 * 
	 * @param value
	 *            The number of comparisons to add to the total
	 */
	public synchronized void setComparesComplete(float value) {
		// Zero is the reset signal. Any other value is added to the running total, so passing 1
		// after each finished comparison counts them.
		if (value == 0) {
			comparesComplete = 0;
		} else {
			// Synchronized on the frame because several comparison threads can add at the same
			// time, and an unsynchronized read-modify-write would lose counts.
			comparesComplete = comparesComplete + value;
		}

	}

	/**
	 * 
	 * This method sets the Look and Feel for the interface to the default
	 * system look and feel. This is called right before the interface is made
	 * visible.
	 * 
	 */
	private void setLookAndFeel() {
		// set our default L&F
		try {
			// Any failure to load the system look and feel is only reported on standard error, and
			// the default look and feel stays in use.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			SwingUtilities.updateComponentTreeUI(this);
		} catch (Exception e) {
			System.err
					.println("Error selecting the look and feel for this operating system. "
							+ e);
		}
	}

	/**
	 * This method sets the overall percentage of completed comparisons,
	 * expected to be between 0 and 100.
	 * 
	 * @param percent
	 *            The percentage of file comparisons that have finished to
	 *            completion.
	 */
	public synchronized void setPercentComplete(float percent) {
		// Stores the value as given; the 0 to 100 range is not enforced here.
		this.percentComplete = percent;
	}

	/**
	 * The value to set for the percentage of completion. Takes a float value as
	 * the parameter.
	 * 
	 * @param value
	 *            The float value representing the percentage of completion.
	 */
	public synchronized void setProgressBar(float value) {
		// update progress bar
		this.getJProgressBar().setValue((int) value);
		// set percent complete
		setPercentComplete(value);
	}

	/**
	 * Adds value to the running total under the frame's lock. A value of 0
	 * resets the count, as for setComparesComplete.
	 */
	public synchronized void setSourcesComplete(float value) {
		if (value == 0) {
			sourcesComplete = 0;
		} else {
			sourcesComplete = sourcesComplete + value;
		}
	}

	/**
	 * 
	 * Performs an analysis between a source and comparator file with simple
	 * text highlighting.
	 * 
	 */
	private void analyze() {
		// if there is data to analyze
		if (tableHasData()) {
			// set cursor to busy
			jContentPane.setCursor(Cursor
					.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

			// get the selected row on table
			int selectedRow = getTableSelectionHandler().getSelectedRow();

			// get file names from the table
			String one = (String) getTableModel().getValueAt(selectedRow, 0);
			// Table cells hold file names only. The matching Paper is found by comparing these
			// names with the list model entries.
			String two = (String) getTableModel().getValueAt(selectedRow, 1);

			String source = null;
			String comparator = null;

			// vector elements for source and comparator
			Paper sourcePaper = null;
			Paper comparatorPaper = null;

			// loop through the source list
			for (int i = 0; i < getSourceListModel().getSize(); i++) {
				source = (String) getSourceListModel().getElementAt(i);

				// elements match?
				if (source.equals(one)) {

					// The loop does not stop at a match, so if two sources share a file name, the
					// last one wins. With no match, sourcePaper stays null.
					sourcePaper = getSourcePapers().elementAt(i);
				}
			}

			// loop through the comparator list
			for (int i = 0; i < getCompareListModel().getSize(); i++) {
				comparator = (String) getCompareListModel().getElementAt(i);

				// elements match?
				if (comparator.equals(two)) {

					// As with sources, the last comparator with a matching name wins, and no match
					// leaves comparatorPaper null.
					comparatorPaper = getComparePapers().elementAt(i);
				}
			}

			// invoke the Analyze constructor
			new Analyze(sourcePaper, comparatorPaper);

			// re-set cursor to default
			jContentPane.setCursor(Cursor
					.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));

		} else {
			// nothing to analyze
			JOptionPane.showMessageDialog(null,
					"Please start a comparison before attempting\nto analyze.",
					"Error - Nothing to Analyze", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * 
	 * Begins the comparisons if there are valid sources and comparators
	 * selected.
	 * 
	 */
	private void start() {
		// check for valid sources and comparators
		if (!getComparePapers().isEmpty() && !getSourcePapers().isEmpty()) {
			// A new run begins first, so threads of a previous run still going add nothing; then
			// progress, table rows and counters are reset before any comparison thread starts.
			nextRun();
			clearProgressBar();
			clearTable();
			clearValues();
			// Only reached when both vectors hold at least one paper, so at least one comparison
			// thread starts.
			compare();

		} else {
			// alert user to correct error
			JOptionPane
					.showMessageDialog(
							null,
							"Please choose at least one source file and\nat least one file to compare to.",
							"Error - Please Select File(s)",
							JOptionPane.ERROR_MESSAGE);

		}

	}

	/**
	 * 
	 * Returns true if there is data in the table.
	 * 
	 * @return {@code true} if there is data in the table, {@code false}
	 *         otherwise.
	 */
	private boolean tableHasData() {
		// Only table rows count. Files waiting in the lists do not, so print, export, analyze and
		// Clear All all refuse while the table is empty.
		if (getTableModel().getRowCount() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 
	 * Updates the list model and the Vector for the Comparators.
	 * 
	 * @param indices
	 *            An int[] holding the indices of the items to remove.
	 */
	private void updateCompareList(int[] indices) {
		// if there are things to remove
		if (!getComparePapers().isEmpty() && indices.length > 0) {
			// loop through the array in reverse order
			for (int i = indices.length - 1; i >= 0; i--) {
				// getSelectedIndices returns indices in ascending order, so removing from the
				// highest down keeps the lower ones valid. For selection [1, 3] in five papers,
				// index 3 goes first, then 1. Going forward, the paper at index 3 would shift to 2
				// and the wrong one would be removed.
				getComparePapers().removeElementAt(indices[i]);
			}

			// clear the list model
			getCompareListModel().clear();

			// The list model is rebuilt from the vector's file names, so entry i in the list
			// always names paper i again after a removal.
			for (int i = 0; i < getComparePapers().size(); i++) {
				// re-populate list model from the vector
				getCompareListModel().addElement(
						getComparePapers().elementAt(i).getFile()
								.getName());
			}
		} else {
			// alert user to correct error
			JOptionPane.showMessageDialog(null,
					"Please select at least one file to remove.",
					"Error - Please Select File(s)", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * This method updates the list model and the Vector for the Sources.
	 * 
	 * @param indices
	 *            An int[] holding the indices of the items to remove.
	 */
	private void updateSourceList(int[] indices) {
		// if there are things to remove
		if (!getSourcePapers().isEmpty() && indices.length > 0) {
			// loop through the array in reverse order
			for (int i = indices.length - 1; i >= 0; i--) {
				// Removes from the highest selected index down so the remaining ascending indices
				// still point at the selected papers.
				getSourcePapers().removeElementAt(indices[i]);
			}

			// clear the list model before re-populating
			getSourceListModel().clear();

			// re-populate list model from the vector
			for (int i = 0; i < getSourcePapers().size(); i++) {
				// Rebuilding from the vector keeps the list model and sourcePapers index-aligned,
				// which analyze relies on.
				getSourceListModel().addElement(
						getSourcePapers().elementAt(i).getFile()
								.getName());
			}
		} else {
			// alert user to correct error
			JOptionPane.showMessageDialog(null,
					"Please select at least one file to remove.",
					"Error - Please Select File(s)", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * 
	 * Handles all user actions for the drop-down and button menu items.
	 * 
	 */
	private class Handler implements ActionListener {

		/**
		 * Dispatches by comparing the event source by identity against the component fields. A
		 * field that has not yet been built through its getter is null and can never match. File >
		 * Clear All (clearAllMenuItem) runs clearAll. The comparator list's Clear item
		 * (clearComparatorMenuItem) runs clearComparators.
		 */
		public void actionPerformed(ActionEvent e) {

			// we need to determine which button was pressed

			// about message
			if (e.getSource() == aboutMenuItem) {
				JOptionPane
						.showMessageDialog(
								null,
								"<html><body><strong>Version 0.1 Beta</strong>"
										+ "<br><strong>Author:</strong> Alex Sample"
										+ "<br><strong>Date:</strong> August 27, 2008 <br>"
										+ "<br>Special thanks to <strong>Robin</strong> for the ideas, letting me use<br>her computer, and for overall inspiration ;)<br>"
										+ "<br>Please report all bugs, questions, comments, and<br>suggestions to: <a href=\"mailto:alex.sample@mail.example\">alex.sample@mail.example</a>.<body></html>",
								"About CopyCat",
								JOptionPane.INFORMATION_MESSAGE);
			}
			// supported files message
			else if (e.getSource() == supportedFilesMenuItem) {
				JOptionPane
						.showMessageDialog(
								null,
								"<html><body>"
										+ "CopyCat supports comparisons for the following<br>"
										+ "document types:<br><br>"
										+ "TXT, RTF, DOC, DOCX (Word 2007), and PDF.<br><br>"
										+ "Please note that, generally, other plain-text formats<br>may also be used with discretion."
										+ "</body></html>",
								"Supported Files", JOptionPane.INFORMATION_MESSAGE);
			}

			// known issues message
			else if (e.getSource() == knownIssuesMenuItem) {
				JOptionPane
						.showMessageDialog(
								null,
								"<html><body><h3>Known Issues</h3>"
										+ "<ol><li>Certain formats (e.g., PDF) add additional text to the document such as page number or title.<br>"
										+ "Because this is unpredictable, it may throw off the percentage of similarity.<br><br>"
										+ "</li><li>RTF documents sometimes end in a \"}\" symbol due to their tag structure. We are working to<br>correct this parsing issue.<br><br>"
										+ "</li><li>Some document types (e.g., TXT vs. PDF) may have a sentence that is 100% identical, but<br>will not report 100% similarity due to the way certain symbols are formatted (e.g., quotations,<br>hyphens, etc.).</li></ol></body></html>",
								"Known Issues", JOptionPane.INFORMATION_MESSAGE);
			}

			// usage instructions
			else if (e.getSource() == usageInstructionsMenuItem) {
				JOptionPane
						.showMessageDialog(
								null,
								"<html><body><h3>How to use CopyCat"
										+ "</h3>"
										+ "<ol><li>First choose your source file(s). This should consist of one or more documents<br>"
										+ "that you'd like to compare against one or more <em>other</em> documents.<br><br>"
										+ "</li><li>Next, choose your comparator file(s). This should consist of files that you want<br>"
										+ "to compare the source(s) to. They may contain some or all of the same documents<br>from the source list, or completely different documents.<br><br>"
										+ "</li><li>Finally, hit the <strong>start</strong> button to begin the comparison.<br><br>"
										+ "</li><li>When you are done, you may <strong>print</strong> or <strong>export</strong> the results. It is also recommended<br>"
										+ "that you <strong>analyze</strong> your findings."
										+ "</ol></body></html>",
								"Usage Instructions",
								JOptionPane.INFORMATION_MESSAGE);
			} // end usage instructions

			// add a comparator
			else if (e.getSource() == addComparatorButton
					|| e.getSource() == addComparatorMenuItem) {
				addComparator();
			}

			// add a source
			else if (e.getSource() == addSourceButton
					|| e.getSource() == addSourceMenuItem) {
				addSource();
			}

			// start
			else if (e.getSource() == beginMenuItem
					|| e.getSource() == startButton) {
				start();
			}

			// clear all
			else if (e.getSource() == clearButton
					|| e.getSource() == clearAllMenuItem) {
				clearAll();
			}

			// clear comparators
			else if (e.getSource() == clearComparatorMenuItem
					|| e.getSource() == compareClearButton) {
				clearComparators();

			}

			// clear source
			else if (e.getSource() == clearSourceMenuItem
					|| e.getSource() == sourceClearButton) {
				clearSources();
			}

			// remove comparator

			else if (e.getSource() == removeComparatorButton
					|| e.getSource() == removeComparatorMenuItem) {
				removeComparator();
			}

			// remove source
			else if (e.getSource() == removeSourceMenuItem
					|| e.getSource() == sourceRemoveButton) {
				removeSource();
			}

			// exit
			else if (e.getSource() == exitMenuItem) {
				System.exit(0);
			}

			// export
			else if (e.getSource() == exportButton
					|| e.getSource() == exportMenuItem) {
				export();
			}

			// print
			else if (e.getSource() == printButton
					|| e.getSource() == printMenuItem) {
				print();
			}

			// analyze
			else if (e.getSource() == analyzeButton
					|| e.getSource() == analyzeMenuItem) {
				analyze();
			}

		}
	}
}
