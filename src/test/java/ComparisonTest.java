/*
 * Drives full comparison runs through the window and checks the results table, the analyzer
 * highlighting, the spreadsheet export, clearing, and the errors from buttons pressed too early,
 * plus the edit distance on its own. Most tests start from compareFourPairs, which lists two
 * sources against two comparators and waits until the table holds all four pairs. The checks then
 * read the table's text, the model behind it or the saved file.
 */
import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.assertj.swing.timing.Pause.pause;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JFileChooserFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.assertj.swing.timing.Condition;
import org.junit.Test;

import doc.Distance;

public class ComparisonTest extends CopyCatTestCase {

	/**
	 * Expected rows, highest first. The percentages follow from the shared sentences: s1 finds all
	 * four of its sentences in c2 and two of four (Alpha one, Beta two) in c1, while s2 shares
	 * only Alpha one with each comparator, one sentence of four.
	 */
	private static final String[][] RESULTS = { { "s1.txt", "c2.txt", "100" }, { "s1.txt", "c1.txt", "50" },
			{ "s2.txt", "c1.txt", "25" }, { "s2.txt", "c2.txt", "25" } };

	@Test
	public void startFillsOneRowPerPairSortedHighestFirst() throws Exception {
		compareFourPairs();
		String[][] rows = window.table().contents();
		assertEquals(4, rows.length);
		// The whole order is checked on the similarity column alone, because the two 25 rows tie
		// and may come in either order.
		List<String> similarities = new ArrayList<String>();
		for (String[] row : rows)
			similarities.add(row[2]);
		assertEquals(Arrays.asList("100", "50", "25", "25"), similarities);
		assertArrayEquals(RESULTS[0], rows[0]);
		assertArrayEquals(RESULTS[1], rows[1]);
		// For the tied rows only the set of comparators is fixed.
		assertEquals(new HashSet<String>(Arrays.asList("c1.txt", "c2.txt")),
				new HashSet<String>(Arrays.asList(rows[2][1], rows[3][1])));
		window.progressBar().requireValue(100);
		// The model takes a column's class from its first row, so Integer here means the
		// similarity cells hold numbers rather than text.
		assertEquals(Integer.class, copyCat.getTableModel().getColumnClass(2));
	}

	@Test
	public void startAgainAfterRemovingASourceFinishesSorted() throws Exception {
		compareFourPairs();
		// Removing the second source and starting again must leave just the two s1 rows, still in
		// descending order.
		list("Source List").selectItem(1);
		window.button("sourceRemoveButton").click();
		compare();
		assertArrayEquals(new String[][] { RESULTS[0], RESULTS[1] }, window.table().contents());
	}

	@Test
	public void startAgainDuringAComparisonKeepsOnlyTheNewRun() throws Exception {
		// About a second of comparing, so the second Start comes while the first run still goes.
		StringBuilder paper = new StringBuilder();
		for (int i = 0; i < 800; i++)
			paper.append("Sentence ").append(i).append(" of a long paper. ");
		addSources(text("long.txt", paper.toString()));
		addComparators(text("copy.txt", paper.toString()));
		awaitPapers(800);
		// This first Start is not waited for; compare then presses Start again and waits for one
		// row and the default cursor.
		window.button(withText("Start")).click();
		compare();
		// The wait ends only when no thread is running code of ComparisonThread, so a leftover
		// first run has had every chance to add its row before the table is read.
		pause(new Condition("all comparisons ended") {
			public boolean test() {
				for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
					for (StackTraceElement frame : stack)
						if (frame.getClassName().equals("ComparisonThread"))
							return false;
				return true;
			}
		}, 60000);
		// A single row shows that the first run's result did not reach the new table.
		assertArrayEquals(new String[][] { { "long.txt", "copy.txt", "100" } }, window.table().contents());
	}

	@Test
	public void editDistanceCountsSingleCharacterEdits() {
		Distance distance = new Distance();
		// Turning kitten into sitting takes three edits: k to s, e to i, and an added g.
		distance.compare("kitten", "sitting");
		assertEquals(3, distance.getDistance());
		// With an empty first line the row loop never runs, so the result is the last entry of the
		// starting row 0, 1, 2, 3.
		distance.compare("", "abc");
		assertEquals(3, distance.getDistance());
		distance.compare("Same line.", "Same line.");
		assertEquals(0, distance.getDistance());
	}

	@Test
	public void analyzeHighlightsTheSharedSentencesOfTheSelectedRow() throws Exception {
		compareFourPairs();
		// Row 1 pairs s1 with c1, which share Alpha one and Beta two.
		window.table().selectRows(1);
		window.button(withText("Analyze")).click();
		FrameFixture analyzer = frame("CopyCat - Analyzer");
		List<String> left = null;
		List<String> right = null;
		// The panes are told apart by their text, since s1 begins with Alpha one and c1 with Omega
		// end.
		for (JTextPane pane : robot.finder().findAll(analyzer.target(), c -> c instanceof JTextPane).toArray(new JTextPane[0])) {
			if (pane.getText().startsWith("Alpha one. Beta two. Gamma"))
				left = highlighted(pane);
			else if (pane.getText().startsWith("Omega end."))
				right = highlighted(pane);
		}
		// Adjacent shared sentences come back as one stretch on the left. In c1, Sigma end
		// separates them, so there they are two stretches, in c1's order.
		assertEquals(Arrays.asList("Alpha one. Beta two."), left);
		assertEquals(Arrays.asList("Beta two.", "Alpha one."), right);
	}

	/** The highlighted stretches of a pane, in order. */
	private static List<String> highlighted(JTextPane pane) throws Exception {
		// Each character in the highlight colour is kept and every other character becomes a bar,
		// so splitting on runs of bars leaves the highlighted stretches. The pieces are trimmed
		// and blank ones dropped.
		StyledDocument doc = pane.getStyledDocument();
		StringBuilder marked = new StringBuilder();
		for (int i = 0; i < doc.getLength(); i++) {
			Color background = StyleConstants.getBackground(doc.getCharacterElement(i).getAttributes());
			marked.append(new Color(255, 253, 103).equals(background) ? doc.getText(i, 1) : "|");
		}
		List<String> stretches = new ArrayList<String>();
		for (String stretch : marked.toString().split("\\|+"))
			if (!stretch.trim().isEmpty())
				stretches.add(stretch.trim());
		return stretches;
	}

	@Test
	public void exportSavesTheTableAsAnXlsSpreadsheet() throws Exception {
		compareFourPairs();
		String[][] rows = window.table().contents();
		window.button(withText("Export")).click();
		JFileChooserFixture chooser = window.fileChooser();
		chooser.setCurrentDirectory(folder.getRoot());
		// The name is typed without an extension, yet the file is expected as results.xls.
		chooser.fileNameTextBox().setText("results");
		press(chooser.approveButton());
		JOptionPaneFixture saved = window.optionPane();
		saved.requireTitle("Successfully Saved Results");
		press(saved.noButton());

		File xls = new File(folder.getRoot(), "results.xls");
		try (FileInputStream in = new FileInputStream(xls)) {
			HSSFWorkbook workbook = new HSSFWorkbook(in);
			HSSFSheet sheet = workbook.getSheetAt(0);
			HSSFRow header = sheet.getRow(0);
			assertEquals("Source(s)", header.getCell(0).getStringCellValue());
			assertEquals("Comparator(s)", header.getCell(1).getStringCellValue());
			assertEquals("Similarity (%)", header.getCell(2).getStringCellValue());
			assertEquals(HSSFFont.BOLDWEIGHT_BOLD, header.getCell(0).getCellStyle().getFont(workbook).getBoldweight());
			// getLastRowNum is zero-based and row 0 is the header, so four data rows give 4.
			assertEquals(rows.length, sheet.getLastRowNum());
			for (int i = 0; i < rows.length; i++) {
				HSSFRow row = sheet.getRow(i + 1);
				assertEquals(rows[i][0], row.getCell(0).getStringCellValue());
				assertEquals(rows[i][1], row.getCell(1).getStringCellValue());
				// The cell holds a number, compared exactly with the table's text parsed as a
				// double.
				assertEquals(Double.parseDouble(rows[i][2]), row.getCell(2).getNumericCellValue(), 0);
			}
		}
	}

	@Test
	public void clearAllAsksAndOnYesEmptiesListsPapersTableAndProgress() throws Exception {
		compareFourPairs();
		window.button(withText("Clear All")).click();
		// Answering No must leave the table, the lists and the papers as they were.
		press(window.optionPane().requireTitle("Confirm - Clear All Data?").noButton());
		window.table().requireRowCount(4);
		list("Source List").requireItemCount(2);
		assertEquals(2, copyCat.getComparePapers().size());

		window.button(withText("Clear All")).click();
		// Yes empties both lists, both paper vectors and the table, and puts the progress bar back
		// to 0.
		press(window.optionPane().yesButton());
		window.table().requireRowCount(0);
		list("Source List").requireItemCount(0);
		list("Comparator List").requireItemCount(0);
		assertTrue(copyCat.getSourcePapers().isEmpty());
		assertTrue(copyCat.getComparePapers().isEmpty());
		window.progressBar().requireValue(0);
	}

	@Test
	public void buttonsThatNeedResultsRefuseAnEmptyTable() throws Exception {
		// With no files at all, and then with a source but no comparator, Start refuses to run.
		requireError("Start", "Please choose at least one source file and\nat least one file to compare to.");
		addSources(text("only.txt", "Only a source."));
		requireError("Start", "Please choose at least one source file and\nat least one file to compare to.");
		// Before any comparison each result button gives its own message. Clear All reports
		// nothing to clear even though a source is listed, and that source stays.
		requireError("Analyze", "Please start a comparison before attempting\nto analyze.");
		requireError("Print", "Please start a comparison before attempting\nto print.");
		requireError("Export", "Please start a comparison before attempting\nto export.");
		requireError("Clear All", "Nothing to clear.");
		list("Source List").requireItemCount(1);
	}
}
