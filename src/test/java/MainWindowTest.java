/*
 * Checks the main window as it first opens, the four Help dialogs, and that File, Exit ends the
 * program with status 0.
 */
import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.assertj.swing.timing.Pause.pause;
import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.assertj.swing.fixture.JOptionPaneFixture;
import org.assertj.swing.security.NoExitSecurityManagerInstaller;
import org.assertj.swing.timing.Condition;
import org.junit.Test;

public class MainWindowTest extends CopyCatTestCase {

	@Test
	public void startOpensTheWindowWithListsTableAndButtons() {
		window.requireVisible();
		list("Source List").requireItemCount(0);
		list("Comparator List").requireItemCount(0);
		window.table().requireColumnCount(3).requireRowCount(0);
		assertEquals("Source(s)", window.table().target().getColumnName(0));
		assertEquals("Comparator(s)", window.table().target().getColumnName(1));
		assertEquals("Similarity (%)", window.table().target().getColumnName(2));
		// Every button is enabled from the start, even with nothing to compare, and early use is
		// answered by error dialogs instead.
		for (String button : new String[] { "Start", "Analyze", "Print", "Export", "Clear All" })
			window.button(withText(button)).requireEnabled();
		window.progressBar().requireValue(0);
	}

	@Test
	public void helpMenuShowsItsFourDialogs() {
		String[][] items = { { "About", "About CopyCat" }, { "Usage Instructions", "Usage Instructions" },
				{ "Supported Files", "Supported Files" }, { "Known Issues", "Known Issues" } };
		// Each Help item must open an information dialog with its own title, which is closed
		// before the next item.
		for (String[] item : items) {
			window.menuItemWithPath("Help", item[0]).click();
			JOptionPaneFixture dialog = window.optionPane();
			dialog.requireInformationMessage().requireTitle(item[1]);
			press(dialog.okButton());
		}
	}

	@Test
	public void exitEndsTheProgram() {
		final List<Integer> exits = new CopyOnWriteArrayList<Integer>();
		// The installed security manager records the exit status instead of letting the test JVM
		// end.
		NoExitSecurityManagerInstaller installer = NoExitSecurityManagerInstaller
				.installNoExitSecurityManager(status -> exits.add(status));
		try {
			window.menuItemWithPath("File", "Exit").click();
			// The status is awaited for up to five seconds rather than checked right after the
			// click.
			pause(new Condition("exit called") {
				public boolean test() {
					return !exits.isEmpty();
				}
			}, 5000);
			assertEquals(Integer.valueOf(0), exits.get(0));
		} finally {
			// Uninstalling in finally restores normal exits for the tests that follow, even when
			// the assertion fails.
			installer.uninstall();
		}
	}
}
