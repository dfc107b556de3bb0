/*
 * Tests adding, removing and clearing files in the source and comparator lists, and the chooser
 * filters. Files are picked through the real chooser. The Paper vectors behind each list are
 * checked to stay in step with it, and the sample file of each supported type must read into the
 * same four sentences.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.filechooser.FileFilter;

import org.assertj.swing.fixture.JFileChooserFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.junit.Test;

import doc.Paper;
import util.filters.DocumentFileFilter;
import util.filters.ExcelFileFilter;

public class FileListTest extends CopyCatTestCase {

	/**
	 * Each sample file must be read into exactly these sentences, in this order, whatever its
	 * format.
	 */
	private static final List<String> SENTENCES = Arrays.asList("The quick brown fox jumps over the lazy dog.",
			"It was not amused!", "Was the fox sorry?", "Nobody knows.");

	/**
	 * Samples come from the test classpath and must exist as plain files for the URI to become a
	 * File.
	 */
	private static File sample(String type) throws Exception {
		return new File(FileListTest.class.getResource("/samples/sample." + type).toURI());
	}

	@Test
	public void addedFilesAreListedAndReadIntoSentencesByEachReader() throws Exception {
		addSources(sample("txt"), sample("rtf"), sample("doc"));
		addComparators(sample("docx"), sample("pdf"));
		// The chooser hands the picked files over in its own order, and the list keeps it
		assertEquals(Arrays.asList("sample.doc", "sample.rtf", "sample.txt"), Arrays.asList(list("Source List").contents()));
		assertEquals(Arrays.asList("sample.docx", "sample.pdf"), Arrays.asList(list("Comparator List").contents()));
		// The papers keep the order of the list.
		assertEquals(Arrays.asList(list("Source List").contents()), names(copyCat.getSourcePapers()));
		// Each paper is read in its own thread, so the sentence counts are awaited before the
		// lines are compared.
		awaitPapers(SENTENCES.size());
		for (Paper paper : copyCat.getSourcePapers())
			assertEquals(paper.getFileName(), SENTENCES, paper.getLines());
		for (Paper paper : copyCat.getComparePapers())
			assertEquals(paper.getFileName(), SENTENCES, paper.getLines());
	}

	@Test
	public void removeTakesTheSelectedFilesOutOfListAndPapers() throws Exception {
		addSources(text("a.txt", "A."), text("b.txt", "B."), text("c.txt", "C."), text("d.txt", "D."));
		// Items 0 and 2 are a.txt and c.txt, which leaves b and d in both the list and the papers.
		list("Source List").selectItems(0, 2);
		window.button("sourceRemoveButton").click();
		assertEquals(Arrays.asList("b.txt", "d.txt"), Arrays.asList(list("Source List").contents()));
		assertEquals(Arrays.asList("b.txt", "d.txt"), names(copyCat.getSourcePapers()));

		addComparators(text("x.txt", "X."), text("y.txt", "Y."));
		list("Comparator List").selectItem(0);
		// The Edit menu's Remove works like the button, here on the comparator list.
		window.menuItemWithPath("Edit", "Comparator List", "Remove").click();
		assertEquals(Arrays.asList("y.txt"), Arrays.asList(list("Comparator List").contents()));
		assertEquals(Arrays.asList("y.txt"), names(copyCat.getComparePapers()));

		// With nothing selected, Remove gives an error and takes no paper away.
		list("Comparator List").clearSelection();
		window.menuItemWithPath("Edit", "Comparator List", "Remove").click();
		JOptionPaneFixture error = window.optionPane();
		error.requireErrorMessage().requireMessage("Please select at least one file to remove.");
		press(error.okButton());
		assertEquals(Arrays.asList("y.txt"), names(copyCat.getComparePapers()));
	}

	@Test
	public void clearEmptiesAListAndItsPapers() throws Exception {
		addSources(text("a.txt", "A."), text("b.txt", "B."));
		addComparators(text("x.txt", "X."));
		// Clearing the sources leaves the comparator list untouched.
		window.menuItemWithPath("Edit", "Source List", "Clear").click();
		list("Source List").requireItemCount(0);
		assertTrue(copyCat.getSourcePapers().isEmpty());
		list("Comparator List").requireItemCount(1);

		// A second Clear on the now empty list gives an error.
		window.menuItemWithPath("Edit", "Source List", "Clear").click();
		JOptionPaneFixture error = window.optionPane();
		error.requireErrorMessage().requireMessage("Nothing to clear.");
		press(error.okButton());
	}

	@Test
	public void choosersFilterDocumentsAndSpreadsheets() {
		window.button("addSourceButton").click();
		JFileChooserFixture chooser = window.fileChooser();
		FileFilter documents = null;
		// The document filter is taken from the open chooser, and the chooser is then cancelled,
		// so no file is added.
		for (FileFilter filter : chooser.target().getChoosableFileFilters())
			if (filter instanceof DocumentFileFilter)
				documents = filter;
		press(chooser.cancelButton());
		assertEquals("Documents (TXT, RTF, DOC, DOCX, PDF)", documents.getDescription());
		FileFilter excel = new ExcelFileFilter();
		// These names are not existing files, so they are not folders and only the extension
		// decides. Matching ignores case, so a.PDF passes.
		for (String name : new String[] { "a.PDF", "b.docx" }) {
			assertTrue(name, documents.accept(new File(name)));
			assertFalse(name, excel.accept(new File(name)));
		}
		assertFalse(documents.accept(new File("c.xls")));
		assertTrue(excel.accept(new File("c.xls")));
		// Folders pass both filters, so the chooser can still browse.
		assertTrue(documents.accept(folder.getRoot()));
		assertTrue(excel.accept(folder.getRoot()));
		list("Source List").requireItemCount(0);
	}
}
