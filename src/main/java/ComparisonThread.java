import doc.Distance;
import doc.Paper;
import doc.Similarity;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import util.table.TableSorter;

/**
 * The thread used for comparisons between two files
 * @argument	The first <code>Paper</code> to compare
 * @argument	The second <code>Paper</code> to compare
 */
public class ComparisonThread extends Thread {

  private Paper one = null;
  private CopyCat parent = null;
  private Paper two = null;
  /**
   * The parent's comparison run that this thread was started for.
   */
  private int run = 0;

  /**
   * Constructs a new <code>ComparisonThread</code> for two <code>Papers</code>
   * <code>one</code> and <code>two</code>.
   */
  public ComparisonThread(Paper one, Paper two) {
    this.one = one;
    this.two = two;
  }

  /**
   * Constructs a new <code>ComparisonThread</code> for CopyCat. Loads new
   * results into the table after comparisons are complete.
   * 
   * @param  parent      The parent window and controller holding the table to modify
   * @param  one         The first <code>Paper</code> to compare
   * @param  two         The second <code>Paper</code> to compare
   */
  public ComparisonThread(CopyCat parent, Paper one, Paper two) {
    this.parent = parent;
    this.one = one;
    this.two = two;
    this.run = parent.getRun();
  }

  public Paper getPaperOne() {
    return one;
  }

  public Paper getPaperTwo() {
    return two;
  }

  @Override
  public void run() {
    Distance d = new Distance();
    float plags = 0.0F;
    float lines1 = one.getNumberOfLines();
    float lines2 = two.getNumberOfLines();
    float totalLines = (lines1 + lines2);

    for (int i = 0; i < one.getNumberOfLines(); i++) {
      for (int j = 0; j < two.getNumberOfLines(); j++) {
        // compare must run before getDistance, since one Distance object is reused for every pair.
        d.compare(one.getLine(i), two.getLine(j)); // computes edit dist

        // if there are no differences between the lines, the line was copied
        if (d.getDistance() == 0)
          plags += 1;
      }
    }

    float totalPlags = 2 * plags;

    // A temporary float to store a value that will be put into the Object
    // array for the table
    float percent = Math.round(totalPlags / totalLines * 100); // Percent of plagiarism

    // Every matching pair counts, so a line repeated in one paper matches several lines of the
    // other and the result can pass 100.
    if (percent > 100)
      percent = 100;

    // Counting, the row and the final sort happen under the parent's lock, so that threads
    // finishing together count each other right, and a thread of an earlier run, which a new
    // Start or Clear All has ended, adds nothing to the current one.
    synchronized (parent) {
      if (run != parent.getRun())
        return;

      float comparePapersSize = parent.getComparePapers().size();
      float sourcePapersSize = parent.getSourcePapers().size();
      float totalSize = comparePapersSize * sourcePapersSize;

      // Incrementing current compares complete
      parent.setComparesComplete(1);

      // Checking if compares is finished
      float comparesComplete = parent.getComparesComplete();
      // sourceFinishedAt is the compare count at which the current source paper has been checked
      // against every compare paper. With 4 compare papers, the first source finishes at 4 and the
      // second at 8.
      float sourceFinishedAt = comparePapersSize
          * (parent.getSourcesComplete() + 1);
      if (comparesComplete == sourceFinishedAt)
        parent.setSourcesComplete(1);
      float sourcesComplete = parent.getSourcesComplete();

      // Compares complete out of all compares required, rounded to a whole percentage
      float percentComplete = Math.round(comparesComplete / totalSize * 100);
      if (percentComplete > 100)
        percentComplete = 100;

      // Setting the bar with information
      parent.setProgressBar(percentComplete);

      // 	Adds the row to the table in the GUI
      Object[] data = { one.getFileName(), two.getFileName(),
          Integer.valueOf((int) percent) };
      parent.addRowToTable(data);

      // If this is the last compare then sort
      if (percentComplete == 100 && sourcesComplete == sourcePapersSize) {
        // Sorts the table based on the highest similarity percentage
        Vector dat = parent.getTableModel().getDataVector();
        // Column 2 holds the percentage Integer placed in each row above.
        Collections.sort(dat, new TableSorter(2, false));

        // The data vector was sorted directly, so the model must announce a change for the table to
        // redraw in the new order.
        parent.getTableModel().fireTableStructureChanged();

        parent.getJContentPane().setCursor(
            Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // 	Makes a sound when compares are complete
        Toolkit.getDefaultToolkit().beep();
      }

    }
  }

  /**
   * Returns an <code>ArrayList</code> of <code>Similarity</code> objects found
   * between the two <code>Papers</code>.
   * 
   * @return A new <code>ArrayList</code> of <code>Similarity</code> between the
   *         two <code>Papers</code>
   */
  public ArrayList<Similarity> getSimilarities() {
    ArrayList<Similarity> v = new ArrayList<Similarity>();
    Distance d = new Distance();

    for (int i = 0; i < one.getNumberOfLines(); i++) {
      for (int j = 0; j < two.getNumberOfLines(); j++) {
        d.compare(one.getLine(i), two.getLine(j)); // computes edit dist

        if (d.getDistance() == 0) {
          // Every pair of equal lines is recorded, so one line can appear in several Similarity
          // objects. Indices are zero-based.
          v.add(new Similarity(i, j, one.getLine(i), two
              .getLine(j)));
        }
      }
    }
    return v;
  }
}
