package util.filters;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/*
 *
 *  Shows folders and the files whose extension is one of the given ones, ignoring case
 *
 */
public class DocumentFileFilter extends FileFilter {
	// Variables
	private String description = null;
	private String[] extensions = null;

	public DocumentFileFilter(String description, String[] extensions) {
		this.extensions = extensions;
		// With no description the filter describes itself from its extensions
		this.description = description != null ? description
				: "Documents (" + String.join(", ", extensions) + ")";
	} // end constructor

	public boolean accept(File file) {
		// Folders stay browsable
		if (file.isDirectory())
			return true;
		String name = file.getName().toLowerCase();
		for (int i = 0; i < extensions.length; i++) {
			if (name.endsWith("." + extensions[i].toLowerCase()))
				return true;
		}
		return false;
	} // end accept()

	public String getDescription() {
		return description;
	} // end getDescription()
} // end DocumentFileFilter class
