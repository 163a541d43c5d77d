package com.ti.et.fileConversion.exports;

import com.ti.et.fileConversion.implementation.FileConversionAPIException;

import java.io.File;
import java.util.List;

/**
 * Interface declaring the requested methods for File Conversion API. 
 *
 */
public interface IFileConversionAPI {

	/**
	 * Returns <code>true</code> if the conversion operation is available. 
	 * @return 
	 * 		Operation availability.
	 */
	public boolean isFileConversionAvailable();
	
	/**
	 * Returns <code>true</code> if the given file can be converted.
	 * 
	 * @param file 
	 * 		Desired file to be converted.
	 * @return 
	 * 		Whether the conversion is allowed or not.
	 */
	public boolean isConversionAllowed(File file);
	
	/**
	 * Returns <code>true</code> if the given file path can be converted.
	 * 
	 * @param path 
	 * 		String with the path of the desired file to be converted.
	 * @return 
	 * 		Whether the conversion is allowed or not.
	 */
	public boolean isConversionAllowed(String path);
	
	/**
	 * Converts the given file and returns the converted file.
	 * 
	 * @param file 
	 * 		File to be converted.
	 * @return 
	 * 		The converted file.
	 * @throws FileConversionAPIException
	 * 		File conversion error.
	 */
	public File convertFile(final File file) throws FileConversionAPIException;
	
	/**
	 * Converts the given file path and returns the converted file.
	 * 
	 * @param filePath 
	 * 		String with the path of the file to be converted.
	 * @return 
	 * 		The converted file.
	 * @throws FileConversionAPIException
	 * 		File conversion error.
	 */
	public File convertFile(final String filePath) throws FileConversionAPIException;
	
	/**
	 * Returns a list with the supported file extension in our conversion operation.
	 * @return 
	 * 		A list with the names of each file extension.
	 */
	public List<String> getSupportedExtensions();
	
	/**
	 * Returns a description of the given extension. Only those extensions that
	 * can appear in the list retrieved by {@link #getSupportedExtensions()}
	 * can be queried.
	 * 
	 * @param extension The extension description to be retrieved.
	 * @return The extension description.
	 */
	public String getExtensionDescription(String extension);
	
	/**
	 * Returns the default extension used when a new document is created.
	 * 
	 * @return The default extension.
	 */
	public String getDefaultExtension();

}
