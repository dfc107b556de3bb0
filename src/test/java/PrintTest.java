/*
 * Prints the results table and an analyzer document to a PDF printer queue and checks the text
 * that lands in the printed file. The print helper notes the files already in the output folder,
 * runs the click, confirms the Print dialog and waits for a new non-empty PDF. It then extracts
 * that file's text with PDFBox, collapsing all whitespace to single spaces so the checks need not
 * know the line breaks.
 */
import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.assertj.swing.finder.WindowFinder.findDialog;
import static org.assertj.swing.timing.Pause.pause;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.io.File;
import java.io.FileInputStream;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;

import org.assertj.swing.core.GenericTypeMatcher;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.timing.Condition;
import org.junit.Test;
import org.pdfbox.pdmodel.PDDocument;
import org.pdfbox.util.PDFTextStripper;

/**
 * Prints to the PDF printer that stubs/printer.sh sets up as the default queue.
 */
public class PrintTest extends CopyCatTestCase {

	/** Where stubs/printer.sh has the PDF printer write each job. */
	private static final File PRINTED = new File("/var/spool/cups-pdf/out");

	@Test
	public void printPrintsTheResultsTableWithItsHeader() throws Exception {
		compareFourPairs();
		String[][] rows = window.table().contents();
		// Clicking Print on the main window opens the print dialog, which print then answers.
		String text = print(() -> window.button(withText("Print")).click());
		assertTrue(text, text.contains("CopyCat Results"));
		// Page number 1 sits between dashes, which may come out as a hyphen or a minus sign.
		assertTrue(text, text.matches(".*[-−] 1 [-−].*"));
		for (String[] row : rows)
			assertTrue(text, text.contains(row[0] + " " + row[1] + " " + row[2]));
	}

	@Test
	public void analyzerPrintsADocumentUnderItsExactName() throws Exception {
		// The name holds an apostrophe and a space, and both must reach the printout unchanged.
		addSources(text("O'Brien essay.txt", "Shared words here. Own words."));
		addComparators(text("other.txt", "Shared words here. Other words."));
		awaitPapers(2);
		compare();
		window.button(withText("Analyze")).click();
		final FrameFixture analyzer = frame("CopyCat - Analyzer");
		// The left pane's Print button prints the source
		String text = print(() -> analyzer.button(new GenericTypeMatcher<JButton>(JButton.class) {
			protected boolean isMatching(JButton button) {
				// Of the two Print buttons, this picks the one lying left of the analyzer's
				// horizontal middle.
				return "Print".equals(button.getText()) && button.getLocationOnScreen().x < analyzer.target().getLocationOnScreen().x + analyzer.target().getWidth() / 2;
			}
		}).click());
		// The printer's font draws the apostrophe as a right single quote
		assertTrue(text, text.matches("O['’]Brien essay.txt [-−] 1 [-−] Shared words here. Own words. "));
	}

	/** Runs the click, answers the print dialog and returns the text of the PDF it printed. */
	private String print(Runnable click) throws Exception {
		// Names taken before the click tell the new job's file apart from earlier ones.
		final Set<String> before = new HashSet<String>(Arrays.asList(PRINTED.list()));
		click.run();
		press(findDialog(new GenericTypeMatcher<Dialog>(Dialog.class) {
			protected boolean isMatching(Dialog dialog) {
				return "Print".equals(dialog.getTitle()) && dialog.isShowing();
			}
		}).withTimeout(10000).using(robot).button(withText("Print")));
		final File[] printed = new File[1];
		pause(new Condition("PDF printed") {
			public boolean test() {
				// Only a new, non-empty PDF counts, so earlier jobs and files still empty are
				// skipped.
				for (File file : PRINTED.listFiles())
					if (!before.contains(file.getName()) && file.getName().endsWith(".pdf") && file.length() > 0)
						printed[0] = file;
				return printed[0] != null;
			}
		}, 60000);
		// A non-empty file can still be growing, so a further second passes before it is loaded.
		Thread.sleep(1000);
		try (FileInputStream in = new FileInputStream(printed[0])) {
			PDDocument pdf = PDDocument.load(in);
			StringWriter text = new StringWriter();
			new PDFTextStripper().writeText(pdf, text);
			pdf.close();
			return text.toString().replaceAll("\\s+", " ");
		}
	}
}
