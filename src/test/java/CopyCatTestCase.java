import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.assertj.swing.finder.WindowFinder.findFrame;
import static org.assertj.swing.timing.Pause.pause;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.assertj.swing.core.BasicRobot;
import org.assertj.swing.core.GenericTypeMatcher;
import org.assertj.swing.core.Robot;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JButtonFixture;
import org.assertj.swing.fixture.JFileChooserFixture;
import org.assertj.swing.fixture.JListFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.assertj.swing.timing.Condition;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import doc.Paper;

/**
 * Starts CopyCat through its main method for each test and drives the real window, its choosers
 * and its dialogs.
 */
public abstract class CopyCatTestCase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected Robot robot;
	protected FrameFixture window;
	protected CopyCat copyCat;

	@Before
	public void startCopyCat() {
		robot = BasicRobot.robotWithNewAwtHierarchy();
		CopyCat.main(new String[0]);
		window = frame("CopyCat - Version 0.1 Beta");
		copyCat = (CopyCat) window.target();
	}

	@After
	public void closeWindows() {
		robot.cleanUp();
	}

	protected FrameFixture frame(final String title) {
		return findFrame(new GenericTypeMatcher<Frame>(Frame.class) {
			protected boolean isMatching(Frame frame) {
				return title.equals(frame.getTitle()) && frame.isShowing();
			}
		}).withTimeout(10000).using(robot);
	}

	/**
	 * Presses a button of a modal dialog as its own doClick does. Under Xvfb with no window
	 * manager the robot's mouse click on a newly shown dialog is now and then lost.
	 */
	protected void press(JButtonFixture button) {
		final JButton target = button.target();
		SwingUtilities.invokeLater(() -> target.doClick());
		robot.waitForIdle();
	}

	/** Writes a text file of the given sentences in the test's folder. */
	protected File text(String name, String content) throws Exception {
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/** Picks the files in the open chooser that the Add button of the Source List shows. */
	protected void addSources(File... files) {
		window.button("addSourceButton").click();
		choose(files);
	}

	/** Picks the files in the open chooser that the Add button of the Comparator List shows. */
	protected void addComparators(File... files) {
		window.button("addCompareButton").click();
		choose(files);
	}

	private void choose(File... files) {
		JFileChooserFixture chooser = window.fileChooser();
		chooser.setCurrentDirectory(files[0].getParentFile());
		chooser.selectFiles(files);
		press(chooser.approveButton());
	}

	/** The list under the label "Source List" or "Comparator List". */
	protected JListFixture list(final String label) {
		return window.list(new GenericTypeMatcher<JList>(JList.class) {
			protected boolean isMatching(JList list) {
				Container panel = SwingUtilities.getAncestorOfClass(JScrollPane.class, list).getParent();
				return label.equals(((JLabel) panel.getComponent(0)).getText());
			}
		});
	}

	protected static List<String> names(Vector<Paper> papers) {
		List<String> names = new ArrayList<String>();
		for (Paper paper : papers)
			names.add(paper.getFileName());
		return names;
	}

	/** Waits until each paper's thread has read it into the given number of sentences. */
	protected void awaitPapers(final int sentences) {
		pause(new Condition("papers read") {
			public boolean test() {
				for (Paper paper : copyCat.getSourcePapers())
					if (paper.getNumberOfLines() != sentences)
						return false;
				for (Paper paper : copyCat.getComparePapers())
					if (paper.getNumberOfLines() != sentences)
						return false;
				return true;
			}
		}, 20000);
	}

	/** Presses Start and waits until the last pair is in the table and the cursor is back. */
	protected void compare() {
		final int rows = copyCat.getSourcePapers().size() * copyCat.getComparePapers().size();
		window.button(withText("Start")).click();
		pause(new Condition("comparison done") {
			public boolean test() {
				return copyCat.getTableModel().getRowCount() == rows
						&& copyCat.getJContentPane().getCursor().getType() == Cursor.DEFAULT_CURSOR;
			}
		}, 20000);
	}

	/** Source s1 and s2 against comparators c1 and c2, with some sentences shared. */
	protected void compareFourPairs() throws Exception {
		File s1 = text("s1.txt", "Alpha one. Beta two.\nGamma three. Delta four.\n");
		File s2 = text("s2.txt", "Alpha one. Zeta x. Eta y. Theta z.\n");
		File c1 = text("c1.txt", "Omega end. Beta two. Sigma end. Alpha one.\n");
		File c2 = text("c2.txt", "Alpha one. Beta two. Gamma three. Delta four.\n");
		addSources(s1, s2);
		addComparators(c1, c2);
		awaitPapers(4);
		compare();
	}

	/** Checks the error dialog that the button gives, and closes it. */
	protected void requireError(String button, String message) {
		window.button(withText(button)).click();
		JOptionPaneFixture error = window.optionPane();
		error.requireErrorMessage().requireMessage(message);
		press(error.okButton());
	}
}
