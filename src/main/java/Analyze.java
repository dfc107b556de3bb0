/*
 * Opens a window that shows two papers side by side and highlights every line that also appears,
 * character for character, in the other paper. The constructor stores both papers and computes the
 * matching line pairs first, then builds and shows the frame. The lazy getters assemble the
 * component tree on first call. Each text pane is filled as it is created, with each line's style
 * chosen by whether its index appears in the similarity list. A shared handler prints either pane
 * with its file name as header.
 */
import doc.Paper;
import doc.Similarity;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

import util.Constants;

/**
 * Compares two papers graphically, and shows which lines are copies of one another
 */
public class Analyze extends JFrame {
	
	private JPanel jContentPane = null;
	private JSplitPane jSplitPane = null;
	private JPanel leftBottomPanel = null;
	private JPanel leftPanel = null;
	private JLabel leftPaperNameLabel = null;
	private JButton leftPrintButton = null;
	private JScrollPane leftScrollPane = null;
	private JTextPane leftTextPane = null;
	private JPanel leftTopPanel = null;
	private Paper one = null;
	private JPanel rightBottomPanel = null;
	private JPanel rightPanel = null;
	private JLabel rightPaperNameLabel = null;
	private JButton rightPrintButton = null;
	private JScrollPane rightScrollPane = null;
	private JTextPane rightTextPane = null;
	private JPanel rightTopPanel = null;
	private ArrayList<Similarity> similarities = null;
	private Paper two = null;
	/**
	 * Background of the highlighted style in both panes, marking lines that have an exact match in
	 * the other paper.
	 */
	private final static Color HIGHLIGHT_COLOR = new Color(255, 253, 103);
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * One listener serves both print buttons; actionPerformed tells them apart by comparing the
	 * event source with the cached button fields.
	 */
	private Handler handler = new Handler();
	
	private class Handler implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == leftPrintButton) {
				try {
					// The file name is quoted as a MessageFormat pattern, with each apostrophe
					// doubled, so apostrophes and braces print as they are.
					MessageFormat headerFormat = new MessageFormat("'" + getPaperOneLabel().getText().replace("'", "''") + "'");
					// JTextComponent.print fills {0} with the page number, so page 3 gets the
					// footer "- 3 -".
					MessageFormat footerFormat = new MessageFormat("- {0} -");
					
					// Prints the pane as styled, so highlighted lines keep their background on
					// paper; a PrinterException falls through to the error dialog below.
					getLeftTextPane().print(headerFormat, footerFormat);
				} catch (PrinterException e1) {
					JOptionPane.showMessageDialog(null, "There was an error while printing your results. Please try again.", "Error Printing", JOptionPane.ERROR_MESSAGE);
				}
			}
			else if (e.getSource() == rightPrintButton) {
				try {
					// Same quoting as the left header, using the right paper's file name.
					MessageFormat headerFormat = new MessageFormat("'" + getPaperTwoLabel().getText().replace("'", "''") + "'");
					MessageFormat footerFormat = new MessageFormat("- {0} -");
					
					getRightTextPane().print(headerFormat, footerFormat);
				} catch (PrinterException e1) {
					JOptionPane.showMessageDialog(null, "There was an error while printing your results. Please try again.", "Error Printing", JOptionPane.ERROR_MESSAGE);
				}
			}
		}
		
	}
	
	/**
	 * Consturcts a window to compare the two <code>Papers</code> that have been passed in
	 * @param one		First <code>Paper</code> to compare
	 * @param two		Second <code>Paper</code> to compare
	 */
	public Analyze(Paper one, Paper two) {
		// Both papers must be stored before computeSimilarities, which reads them through
		// getPaperOne and getPaperTwo.
		this.one = one;
		this.two = two;
		
		// Similarities must exist before initialize, because building the text panes reads them to
		// choose each line's style. In the reverse order, getSimilaritiesList would hand back an
		// empty list and nothing would be highlighted.
		computeSimilarities();
		initialize();
	}
	
	/**
	 * Each getter builds its component on first call and caches it in the matching field, so later
	 * calls, including those from the print handler, get the same object. Asking for the content
	 * pane builds the whole tree beneath it.
	 */
	private JPanel getJContentPane() {
		if(jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJSplitPane(), BorderLayout.CENTER);
		}
		return jContentPane;
	}

	private JSplitPane getJSplitPane() {
		if(jSplitPane == null) {
			jSplitPane = new JSplitPane();
			jSplitPane.setDividerSize(8);
			// One-touch arrows on the divider let either paper take the whole width with a single
			// click.
			jSplitPane.setOneTouchExpandable(true);
			jSplitPane.setPreferredSize(new Dimension(800, 600));
			jSplitPane.setResizeWeight(0.5);
			jSplitPane.setLeftComponent(getLeftPanel());
			jSplitPane.setRightComponent(getRightPanel());
			
			//	Sets the default divider location
			// With a 1920-pixel-wide window the divider starts at 960. The resize weight of 0.5
			// then shares any later size change equally between both sides.
			jSplitPane.setDividerLocation(getWidth() / 2);
		}
		return jSplitPane;
	}
	
	private JPanel getLeftBottomPanel() {
		if (leftBottomPanel == null) {
			leftBottomPanel = new JPanel();
			leftBottomPanel.setLayout(new FlowLayout());
			leftBottomPanel.add(getLeftPrintButton(), null);
		}
		return leftBottomPanel;
	}
	
	private JPanel getLeftPanel() {
		if (leftPanel == null) {
			leftPanel = new JPanel();
			leftPanel.setLayout(new BorderLayout());
			leftPanel.add(getLeftScrollPane(), BorderLayout.CENTER);
			leftPanel.add(getLeftTopPanel(), BorderLayout.NORTH);
			leftPanel.add(getLeftBottomPanel(), BorderLayout.SOUTH);
		}
		return leftPanel;
	}
	
	private JButton getLeftPrintButton() {
		if (leftPrintButton == null) {
			leftPrintButton = new JButton();
			leftPrintButton.setText("Print");
			leftPrintButton.setToolTipText("Print document with highlighted similarities");
			leftPrintButton.setIcon(new ImageIcon(getClass().getResource("/img/print.png")));
			leftPrintButton.setFont(Constants.FONT_BUTTON);
			
			leftPrintButton.addActionListener(handler);
		}
		return leftPrintButton;
	}
	
	private JScrollPane getLeftScrollPane() {
		if(leftScrollPane == null) {
			leftScrollPane = new JScrollPane();
			leftScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			// JSplitPane honours minimum sizes when the divider is dragged, so this paper cannot
			// be squeezed below 300 pixels wide.
			leftScrollPane.setMinimumSize(new Dimension(300, 600));
			leftScrollPane.setViewportView(getLeftTextPane());
			// With no horizontal bar, the text pane wraps its text to the viewport's width.
			leftScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return leftScrollPane;
	}

	private JTextPane getLeftTextPane() {
		if(leftTextPane == null) {
			leftTextPane = new JTextPane();
			
			leftTextPane.setFont(Constants.FONT_ANALYZER);
			leftTextPane.setEditable(false);
			// insertTextLeft reads the leftTextPane field directly, so it must run after the field
			// is assigned above.
			insertTextLeft();
		}
		return leftTextPane;
	}
	
	private JPanel getLeftTopPanel() {
		if(leftTopPanel == null) {
			leftTopPanel = new JPanel();
			leftTopPanel.setLayout(new BorderLayout());
			leftTopPanel.add(getPaperOneLabel(), BorderLayout.CENTER);
		}
		return leftTopPanel;
	}
	
	private Paper getPaperOne() {
		return one;
	}
	
	private JLabel getPaperOneLabel() {
		if (leftPaperNameLabel == null) {
			leftPaperNameLabel = new JLabel();
			// The same label text becomes the printed page header through the print handler.
			leftPaperNameLabel.setText(getPaperOne().getFileName());
			leftPaperNameLabel.setHorizontalAlignment(JLabel.CENTER);
			leftPaperNameLabel.setFont(Constants.FONT_LABEL);
		}
		return leftPaperNameLabel;
	}
	
	private Paper getPaperTwo() {
		return two;
	}
	
	private JLabel getPaperTwoLabel() {
		if (rightPaperNameLabel == null) {
			rightPaperNameLabel = new JLabel();
			rightPaperNameLabel.setText(getPaperTwo().getFileName());
			rightPaperNameLabel.setFont(Constants.FONT_LABEL);
			rightPaperNameLabel.setHorizontalAlignment(JLabel.CENTER);
		}
		return rightPaperNameLabel;
	}
	
	private JPanel getRightBottomPanel() {
		if (rightBottomPanel == null) {
			rightBottomPanel = new JPanel();
			rightBottomPanel.setLayout(new FlowLayout());
			rightBottomPanel.add(getRightPrintButton(), null);
		}
		return rightBottomPanel;
	}
	
	private JPanel getRightPanel() {
		if (rightPanel == null) {
			rightPanel = new JPanel();
			rightPanel.setLayout(new BorderLayout());
			rightPanel.add(getRightScrollPane(), BorderLayout.CENTER);
			rightPanel.add(getRightTopPanel(), BorderLayout.NORTH);
			rightPanel.add(getRightBottomPanel(), BorderLayout.SOUTH);
		}
		return rightPanel;
	}
	
	private JButton getRightPrintButton() {
		if (rightPrintButton == null) {
			rightPrintButton = new JButton();
			rightPrintButton.setFont(Constants.FONT_BUTTON);
			rightPrintButton.setToolTipText("Print document with highlighted similarities");
			rightPrintButton.setIcon(new ImageIcon(getClass().getResource("/img/print.png")));
			rightPrintButton.setText("Print");
			
			rightPrintButton.addActionListener(handler);
		}
		return rightPrintButton;
	}
	
	private JScrollPane getRightScrollPane() {
		if(rightScrollPane == null) {
			rightScrollPane = new JScrollPane();
			rightScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			// As on the left, the minimum size stops the divider from narrowing this paper below
			// 300 pixels.
			rightScrollPane.setMinimumSize(new Dimension(300, 600));
			rightScrollPane.setViewportView(getRightTextPane());
		}
		return rightScrollPane;
	}
	
	private JTextPane getRightTextPane() {
		if(rightTextPane == null) {
			rightTextPane = new JTextPane();
			
			rightTextPane.setFont(Constants.FONT_ANALYZER);
			rightTextPane.setEditable(false);
			insertTextRight();
		}
		return rightTextPane;
	}
	
	private JPanel getRightTopPanel() {
		if(rightTopPanel == null) {
			rightTopPanel = new JPanel();
			rightTopPanel.setLayout(new BorderLayout());
			rightTopPanel.add(getPaperTwoLabel(), BorderLayout.CENTER);
		}
		return rightTopPanel;
	}
	
	private void computeSimilarities() {
		// The thread object is never started here; getSimilarities runs in the calling thread and
		// pairs every line of one paper with every line of the other, keeping pairs whose edit
		// distance is 0.
		similarities = new ComparisonThread(getPaperOne(), getPaperTwo()).getSimilarities();
	}
	
	/**
	 * Returns the <code>List</code> of <code>Similarity</code> objects for the left and right <code>TextPane</code>s
	 * @return	The list of <code>Similaritiy</code> objects that were found between the two <code>Papers</code>
	 */
	public ArrayList<Similarity> getSimilaritiesList() {
		// Covers use before computeSimilarities has run; after it, the field holds the computed
		// list.
		if (similarities == null) {
			similarities = new ArrayList<Similarity>();
		}
		return similarities;
	}
	
	private void initialize() {
		// Gets the screen size and stores it as an int
		int maxWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		int maxHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		
		// Sets the container window
		setSize(maxWidth, maxHeight);
		// setSize must come first, because getJSplitPane places the divider at getWidth() / 2
		// while the content pane is built, and a frame with no size yet would put it at 0.
		setContentPane(getJContentPane());
		setTitle("CopyCat - Analyzer");
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/search.png")));
		
		// The OR keeps the existing state bits and adds the maximized flag.
		setExtendedState(getExtendedState() | JFrame.MAXIMIZED_BOTH);
		setVisible(true);
	}
	
	private void insertTextLeft() {
		StyledDocument doc = leftTextPane.getStyledDocument();
		
		//	Sets a default style for the TextPane
		Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
		// 'regular' resolves unset attributes through the default style, so the SansSerif family
		// set on def next applies to it too.
		Style regular = doc.addStyle("regular", def);
		StyleConstants.setFontFamily(def, "SansSerif");
		
		//	Sets the highlighted style
		Style highlighted = doc.addStyle("highlighted", regular);
		StyleConstants.setBackground(highlighted, HIGHLIGHT_COLOR);
		
		for (int i = 0; i < getPaperOne().getNumberOfLines(); i++) {
			String line = getPaperOne().getLine(i);
			Style selectedStyle = doc.getStyle("regular");
			
			for (int j = 0; j < getSimilaritiesList().size(); j++) {
				int indexOne = getSimilaritiesList().get(j).getIndexOne();
				
				if (indexOne == i) {
					//	Sets the style of the text to the HIGHLIGHT_COLOR
					selectedStyle = doc.getStyle("highlighted");
					break;
				}
			}
			
			try {
				// Appends at the end with a single trailing space rather than a line break, so
				// consecutive lines flow together and wrap as one paragraph.
				doc.insertString(doc.getLength(), line + " ", selectedStyle);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
		
		//	Sets the carot position to the beginning of the document
		leftTextPane.setCaretPosition(0);
	}
	
	private void insertTextRight() {
		StyledDocument doc = rightTextPane.getStyledDocument();
		
		//	Sets the default style
		Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
		Style regular = doc.addStyle("regular", def);
		StyleConstants.setFontFamily(def, "SansSerif");
		
		//	Sets the highlighted style
		Style highlighted = doc.addStyle("highlighted", regular);
		StyleConstants.setBackground(highlighted, HIGHLIGHT_COLOR);
		
		for (int i = 0; i < getPaperTwo().getNumberOfLines(); i++) {
			String line = getPaperTwo().getLine(i);
			Style selectedStyle = doc.getStyle("regular");
			
			for (int j = 0; j < getSimilaritiesList().size(); j++) {
				int indexTwo = getSimilaritiesList().get(j).getIndexTwo();
				
				if (indexTwo == i) {
					//  Sets the style of the text to the HIGHLIGHT_COLOR
					selectedStyle = doc.getStyle("highlighted");
					break;
				}
			}
			
			//	Inserts the line into the TextPane
			try {
				doc.insertString(doc.getLength(), line + " ", selectedStyle);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
		
		//	Sets the carot position to the beginning of the document
		rightTextPane.setCaretPosition(0);
	}
	
	/**
	 * Prints the stored <code>Similarity</code> objects to standard output
	 */
	public void printSimilarities() {
		// Each pair prints as four lines: a line such as "2 = 5", the line from paper one, the
		// line from paper two and a dashed separator.
		for (int i = 0; i < getSimilaritiesList().size(); i++) {
			int indexOne = getSimilaritiesList().get(i).getIndexOne();
			int indexTwo = getSimilaritiesList().get(i).getIndexTwo();
			String lineOne = getSimilaritiesList().get(i).getLineOne();
			String lineTwo = getSimilaritiesList().get(i).getLineTwo();
			
			System.out.println(indexOne + " = " + indexTwo);
			System.out.println(lineOne);
			System.out.println(lineTwo);
			System.out.println("------------------------------");
		}
	}
	
}
