package doc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.pdfbox.pdmodel.PDDocument;
import org.pdfbox.util.PDFTextStripper;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import util.Constants;

/**
 * Reads one file on its own thread: run() fills paragraphs first, then lines. Both lists are plain
 * ArrayLists, so read them only after the thread has finished.
 */
public class Paper
	extends Thread
{

	private String extension = null;
	private File   file      = null;
	private String filename  = null;
	/**
	 * Holds the sentences that split() builds from paragraphs.
	 */
	private ArrayList<String> lines      = new ArrayList<String>();
	/**
	 * Holds the cleaned, non-empty text blocks that the reader for this file's type adds.
	 */
	private ArrayList<String> paragraphs = new ArrayList<String>();
	
	/**
	 * Standard constructor.
	 * @param file
	 */
	public Paper(File file)
	{
		this.file       = file;
		this.filename   = file.getName();
		// Takes the text after the last dot, so "notes.v2.PDF" gives "PDF". A name with no dot
		// yields the whole name, and a name ending in a dot yields "".
		this.extension  = file.getName().substring(file.getName().lastIndexOf('.') + 1, file.getName().length());
	}
	
	/**
	 * Adds a line to the list
	 * @param line
	 */
	public void addLine(String line)
	{
		getLines().add(line);
	}
	
	/**
	 * Adds a paragraph (or big-line) to the list
	 * @param paragraph
	 */
	public void addParagraph(String paragraph)
	{
		getParagraphs().add(paragraph);
	}
	
	/**
	 * Gets this file's extension
	 * @return The extension
	 */
	public String getExtension()
	{
		return extension;
	}
	
	/**
	 * Gets this Paper's file
	 * @return The file
	 */
	public File getFile()
	{
		return file;
	}
	
	/**
	 * Gets this file's filename
	 * @return The filename
	 */
	public String getFileName()
	{
		return filename;
	}
	
	/**
	 * Grabs the line at a specific index
	 * @param index The index of the line
	 * @return The line
	 */
	public String getLine(int index)
	{
		return lines.get(index);
	}
	
	/**
	 * Gets all lines from the list
	 * @return List of lines
	 */
	public ArrayList<String> getLines()
	{
		// Returns the live list, not a copy.
		return lines;
	}
	
	/**
	 * Gets the number of lines in this file
	 * @return Number of lines
	 */
	public int getNumberOfLines()
	{
		return getLines().size();
	}
	
	/**
	 * Gets the number of paragraphs in this file
	 * @return Number of paragraphs
	 */
	public int getNumberOfParagraphs()
	{
		return getParagraphs().size();
	}
	
	/**
	 * Gets the paragraph at a certain position in the list
	 * @param index The index of the paragraph
	 * @return The paragraph
	 */
	public String getParagraphAt(int index)
	{
		return getParagraphs().get(index);
	}
	
	/**
	 * Gets all paragraphs from this file
	 * @return The list of paragraphs
	 */
	public ArrayList<String> getParagraphs()
	{
		return paragraphs;
	}
	
	/**
	 * Retrieves a paragraph from the list
	 * @param index The index of the paragraph
	 * @return The paragraph
	 */
	public String getParagraphsAt(int index)
	{
		// Gives the same result as getParagraphAt.
		return paragraphs.get(index);
	}
	
	public void print()
	{
		for(int i = 0; i < getNumberOfParagraphs(); i++)
		{
			System.out.println(getParagraphAt(i));
		}
	}

	/**
	 * Handles reading legacy Microsoft Word (.doc) documents
	 * 
	 */
	private void readDOC()
	{
		try
		{
			// A legacy .doc is an OLE2 container, which POIFS opens for HWPF.
			POIFSFileSystem fs = new POIFSFileSystem(new FileInputStream(file));
			HWPFDocument doc1 = new HWPFDocument(fs);
			WordExtractor we = new WordExtractor(doc1);
			// Returns one string per Word paragraph; each one that is non-empty after cleaning
			// becomes a paragraph.
			String paragraphTexts[] = we.getParagraphText();
			for(int i = 0; i < paragraphTexts.length; i++)
			{
				String line = paragraphTexts[i];
				
				// BEGIN TEXT CLEANING PROCESS
				line = line.replaceAll("\r", "");
				line = line.replaceAll("\n", "");
				line = line.replaceAll("\t", "");
				line = line.replaceAll("\\cM?", "");
				line = line.replaceAll("\\bPAGE\\b[\\p{Blank}+\\d]", "");
				// Curly quotes become ASCII so the same sentence matches across formats.
				line = line.replaceAll("’", "'");
				line = line.replaceAll("[“”]", "\"");
				// Maps em and en dashes to a hyphen before the next line collapses a doubled
				// hyphen, so "a——b" ends as "a-b".
				line = line.replaceAll("[—–-]", "-");
				line = line.replaceAll("--", "-");
				line = line.trim();
				// END TEXT CLEANING

				if(line != null && !line.isEmpty() && line != " ") // make sure line does not contain anything undesired
				{
					addParagraph(line);
				}
			}
		}
		catch(IOException e)
		{
			JOptionPane.showMessageDialog(null, Constants.ERROR_READING_FILE, Constants.ERROR_TITLE_READING_FILE, JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Handles reading docx (newer Word 2007) documents
	 * 
	 */
	private void readDOCX()
	{
		try
		{
			ZipFile docxFile = new ZipFile(file);
			// The body text of a .docx is the word/document.xml entry inside its zip archive.
			ZipEntry documentXML = docxFile.getEntry("word/document.xml");
			InputStream documentXMLIS = docxFile.getInputStream(documentXML);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// document.xml never needs a DOCTYPE; refusing it blocks external entities
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc1 = dbf.newDocumentBuilder().parse(documentXMLIS);
			Element root = doc1.getDocumentElement();
			// The tag is matched by its literal name on a parser that is not namespace-aware, so
			// only paragraphs written with the w prefix are found. getTextContent joins all text
			// runs of one paragraph.
			NodeList paragraphNodes = root.getElementsByTagName("w:p");
			for(int j = 0; j < paragraphNodes.getLength(); j++)
			{
				Node child = paragraphNodes.item(j);
				String line = child.getTextContent();
				
				// BEGIN TEXT CLEANING PROCESS
				line = line.replaceAll("\n", "");
				line = line.replaceAll("\r", "");
				line = line.replaceAll("\t", "");
				line = line.replaceAll("\\cM?", "");
				line = line.replaceAll("\\bPAGE\\b[\\p{Blank}+\\d]", "");
				line = line.replaceAll("’", "'");
				line = line.replaceAll("[“”]", "\"");
				line = line.replaceAll("[—–-]", "-");
				line = line.replaceAll("--", "-");
				line = line.trim();
				// END TEXT CLEANING
				
				if(line != null && !line.isEmpty() && line != " ")
				{
					addParagraph(line);
				}
			}
			docxFile.close();
		}
		catch (ZipException e)
		{
			// ZipException extends IOException, so this catch must stay ahead of the IOException
			// one. A file that is not a zip archive is only logged here, with no dialog.
			e.printStackTrace();
		}
		catch (DOMException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			JOptionPane.showMessageDialog(null, Constants.ERROR_READING_FILE, Constants.ERROR_TITLE_READING_FILE, JOptionPane.ERROR_MESSAGE);
		}
		catch (SAXException e)
		{
			e.printStackTrace();
		}
		catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses PDFBox to handle PDF files
	 * 
	 */
	private void readPDF()
	{
		PDDocument pdfDoc = null;
		FileInputStream fs = null;
		try
		{
			// Opened separately so that a missing file gets its own message. If it fails, nothing
			// is read.
			fs = new FileInputStream(file);
		}
		catch(FileNotFoundException e)
		{
			JOptionPane.showMessageDialog(null, Constants.ERROR_FILE_NOT_FOUND, Constants.ERROR_TITLE_FILE_NOT_FOUND, JOptionPane.ERROR_MESSAGE);
		}
		if(fs != null)
		{
			try
			{
				pdfDoc = PDDocument.load(fs);
				StringWriter writer = new StringWriter();
				PDFTextStripper stripper = new PDFTextStripper();
				stripper.writeText(pdfDoc, writer);
				StringBuffer buffer = writer.getBuffer();
				String line = buffer.toString();
				
				// BEGIN TEXT CLEANING PROCESS
				line = line.replaceAll(stripper.getLineSeparator(), "\n");
				line = line.trim();
				// A line ending in punctuation gets a space and an extra newline so its break
				// survives the joining step below; "two.\nNext" becomes "two. \n\nNext".
				line = line.replaceAll("(\\p{Punct})\n", "$1 \n"+"\n");
				// Turns each whitespace after a non-space into a space, which joins wrapped lines.
				// For example "one\ntwo. \n\nNext" becomes "one two. \n\nNext", because the space
				// before the first newline is not itself matched.
				line = line.replaceAll("(\\S)\\s", "$1 ");
				line = line.replaceAll("(\\S)\\p{Blank}+\\s\\p{Blank}+(\\S)", "$1 $2");
				line = line.replaceAll("(\\S)\\p{Blank}+\\s(\\S)", "$1 $2");
				line = line.replaceAll("(\\S)\\s\\p{Blank}+(\\S)", "$1 $2");
				line = line.replaceAll("’", "'");
				line = line.replaceAll("[“”]", "\"");
				line = line.replaceAll("[—–-]", "-");
				line = line.replaceAll("--", "-");
				Pattern p = Pattern.compile("\\bPage\\b\\s\\d", Pattern.CASE_INSENSITIVE);
				line = p.matcher(line).replaceAll("");
				// A lone digit between blanks, such as a page number inside running text, becomes
				// one space: "end 7 next" gives "end next".
				p = Pattern.compile("\\p{Blank}+\\d\\p{Blank}+", Pattern.CASE_INSENSITIVE);
				line = line.replaceAll(p.toString(), " ");
				p = Pattern.compile("\\d\\\n", Pattern.CASE_INSENSITIVE);
				line = line.replaceAll(p.toString(), " ");
				// END TEXT CLEANING
				
				BufferedReader br = new BufferedReader(new StringReader(line));
				String currentLine = null;
				while((currentLine = br.readLine()) != null)
				{
					currentLine = currentLine.trim();
					if(currentLine != null && !currentLine.isEmpty() && currentLine != " ")
					{
						addParagraph(currentLine);
					}
				}
				pdfDoc.close();
			}
			catch(IOException e)
			{
				JOptionPane.showMessageDialog(null, Constants.ERROR_READING_FILE, Constants.ERROR_TITLE_READING_FILE, JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	/**
	 * Handles RTF documents by stripping out RTF tags
	 * 
	 */
	private void readRTF()
	{
		try
		{
			BufferedReader br = new BufferedReader(new FileReader(file));
			String line;
			// Each line of the RTF source becomes one paragraph, so paragraph breaks follow the
			// file's line breaks.
			while ((line = br.readLine()) != null)
			{
				// BEGIN TEXT CLEANING PROCESS
				line = line.replaceAll("\r", "");
				line = line.replaceAll("\n", "");
				line = line.replaceAll("\t", "");
				line = line.replaceAll("\\\\tab", "");
				line = line.replaceAll("\\\\par", "");
				line = line.replaceAll("\\\\rquote ", "\'");
				line = line.replaceAll("\\\\ldblquote", "\"");
				line = line.replaceAll("\\\\rdblquote", "\"");
				line = line.replaceAll("\\\\endash[\\p{Blank}+]", "-");
				// Deletes brace groups and any remaining backslash control words. It runs after
				// the mappings above, which would otherwise be erased along with the other control
				// words.
				line = line.replaceAll("(\\{)(.+?)(\\}+)|(\\\\)(.+?)(\\b)", "");
				// Drops the blank a replaced control word leaves after a quote mark, so
				// "\ldblquote Hi" ends as "\"Hi".
				line = line.replaceAll("\\\"\\p{Blank}", "\"");
				line = line.replaceAll("-\\p{Blank}", "- ");
				line = line.replaceAll("’", "'");
				line = line.replaceAll("[“”]", "\"");
				line = line.replaceAll("[—–-]", "-");
				line = line.replaceAll("--", "-");
				line = line.trim();
				// END TEXT CLEANING
				
				if(line != null && !line.isEmpty() && line != " ")
				{
					addParagraph(line);
				}
			}
			br.close();
		}
		catch (IOException e)
		{
			JOptionPane.showMessageDialog(null, Constants.ERROR_READING_FILE, Constants.ERROR_TITLE_READING_FILE, JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Reads all text from a plain text file
	 * 
	 */
	private void readTXT()
	{
		try
		{
			// Each line of the file becomes one paragraph. FileReader decodes with the platform
			// default charset.
			BufferedReader br = new BufferedReader(new FileReader(file));
			String line;
			while((line = br.readLine()) != null)
			{
				line = line.replaceAll("[\\cM\r\n\t]", "");
				line = line.replaceAll("’", "'");
				line = line.replaceAll("[“”]", "\"");
				line = line.replaceAll("[—–-]", "-");
				line = line.replaceAll("--", "-");
				line = line.trim();
				
				if(line != null && !line.isEmpty() && line != " ")
				{
					addParagraph(line);
				}
			}
			br.close();
		}
		catch(IOException e)
		{
			JOptionPane.showMessageDialog(null, Constants.ERROR_READING_FILE, Constants.ERROR_TITLE_READING_FILE, JOptionPane.ERROR_MESSAGE);
		}
	}
	
	public void run()
	{
		// The extension match ignores case. Any other or missing extension is read as plain text.
		if(extension.equalsIgnoreCase("doc"))
		{
			readDOC();
		}
		else if(extension.equalsIgnoreCase("docx"))
		{
			readDOCX();
		}
		else if(extension.equalsIgnoreCase("rtf"))
		{
			readRTF();
		}
		else if(extension.equalsIgnoreCase("pdf"))
		{
			readPDF();
		}
		else
		{
			readTXT();
		}
		// The readers report errors themselves and never throw, so this still runs after a failed
		// read, on whatever paragraphs were added before it.
		split();
	}
	
	/**
	 * Splits the content into individual sentences
	 * 
	 */
	private void split()
	{
		// Builds lines from paragraphs in order; each paragraph end also ends a sentence.
		for(int i = 0; i < getParagraphs().size(); i++)
		{
			String st = getParagraphAt(i) + " " + "CopyCatNewLine";
			// Runs first so that a closing quote after the punctuation stays with the sentence it
			// ends.
			st = st.replaceAll("([.!?])([\"”“])\\p{Blank}+", "$1$2 " + "CopyCatNewLine" + " ");
			// Marks a sentence end where . ! or ? is followed by blanks and a word character. For
			// example "He left. She \"stayed!\" Then" yields "He left.", "She \"stayed!\"" and
			// "Then".
			st = st.replaceAll("([.!?])\\p{Blank}+([\\w])", "$1" + " " + "CopyCatNewLine" + " $2");
			// The marker is matched as a whole word, so text that already contains that word is
			// also cut there.
			String[] s = st.split("\\bCopyCatNewLine\\b");
			for(int j = 0; j < s.length; j++)
			{
				String sentence = s[j].trim();
				if(!sentence.isEmpty() && sentence != "\n" && sentence != " " && sentence != "") // make sure line does not contain anything undesired
				{
					addLine(sentence);
				}
			}
		}
	}
	
}
