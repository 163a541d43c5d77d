package com.ti.et.fileConverter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;

/**
 *
 * Implements conversion of some file formats to our default TNS format.
 */
public class FileConverter {

	/**
	 * Enum class that defines the supported file extensions in our application. 
	 */
	protected enum SupportedExtensions {
		
		/**
		 * TNSP files are converted; TNS, the target format, is not, so getSupportedExtensions
		 * returns only TNSP.
		 */
		TNS("Standard TI-Nspire Navigator documents", false), 
		TNSP("Publish View TI-Nspire Navigator documents", true);
		
		private String description;
		private boolean isConvertible;
		
		SupportedExtensions(String description, boolean isConvertible) {
			this.description = description;
			this.isConvertible = isConvertible;
		}
		
		public String getDescription() {
			return description;
		}
		
		public boolean isConvertible() {
			return isConvertible;
		}
		
	};
	
	private static Logger log = Logger.getLogger(FileConverter.class.getName());

	private static boolean isConverterReady = false;

	private static String fileConverterPath = null;

	private static String fileSeparator = null;

	static {
		
		fileSeparator = System.getProperty("file.separator");
		
		//Path where converted files are stored
		fileConverterPath =
				new StringBuffer(new JFileChooser().getFileSystemView().getDefaultDirectory()
						.getName()).append(fileSeparator)
						.append("TI-Nspire").append(fileSeparator).append("File_Converter").
						toString();

		log.info("Path to store converted files: " + fileConverterPath);

		// Set once during class initialization and never cleared afterwards.
		isConverterReady = true;
	}
	/**
	 * Returns the extensions supported.
	 * @return The supported file extensions
	 */
	public static List<String> getSupportedExtensions() {
		List<String> list = new ArrayList<String>();
		for (SupportedExtensions se : SupportedExtensions.values()) {
			if (se.isConvertible()) {
				list.add(se.name());
			}
		}
		
		return list;
	}
	
	/**
	 * Returns a description of the given extension. Only those extensions that 
	 * can appear in the list retrieved by {@link #getSupportedExtensions()}
	 * can be queried. A null extension or an unknown one yields an empty
	 * string.
	 * 
	 * @param extension The extension description to be retrieved.
	 * @return The extension description. 
	 */
	public static String getExtensionDescription(String extension) {
		String desc = "";
		try {
			// valueOf needs the exact constant name, so "TNS" gets a description but "tns" gets
			// the empty string; null throws NullPointerException, which is caught here.
			// Non-convertible constants are described too.
			desc = SupportedExtensions.valueOf(extension).getDescription();
		} catch (Exception e) {
			log.warning("No description available for specified extension, it is no supported for conversion");
		}
		return desc;
	}
	
	/**
	 * Returns the default extension used when a new document is created.
	 * 
	 * @return The default extension.
	 */
	public static String getDefaultExtension() {
		return SupportedExtensions.TNS.name();
	}
	
	/**
	 * Verifies if a file, indicated by its path, is a supported format.
	 * 
	 * @param filePath The path to the file to be tested.
	 * @return <code>True</code> if the file is supported, <code>false</code>
	 * otherwise.
	 */
	public static boolean isConversionSupported(String filePath) {

		boolean isConversionAllowed = false;
		
		if (null != filePath) {
			File file = new File(filePath);
			isConversionAllowed = isConversionSupported(file);
		}
		
		return isConversionAllowed;
	}

	/**
	 * Verifies if a file is a supported format.
	 * @param file The file to be tested.
	 * @return <code>True</code> if the file is supported, <code>false</code>
	 * otherwise.
	 */
	public static boolean isConversionSupported(File file) {

		if (null != file) {
			String fileExtension = getFileExtension(file);
			
			if (null != fileExtension && fileExtension.length() > 0) {
				
				for (SupportedExtensions se : SupportedExtensions.values()) {
					// The extension is already lower case while constant names are upper case, so
					// the comparison ignores case.
					if (se.isConvertible() && se.name().equalsIgnoreCase(fileExtension)) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Converts the given file and returns the converted file.
	 * 
	 * @param file File to be converted.
	 * @return The converted file.
	 */
	public static File convertFile(final File file) {

		// The file must be non-null; it is dereferenced before any check.
		log.info("Attempting to convert " + file.getAbsolutePath());

		File convertedFile = null;

		if (isConverterReady()) {
			
			if (isConversionSupported(file)) {
				// The copy sits next to the original with the default extension appended, e.g.
				// "dir/a.tnsp" becomes "dir/a.tnsp.TNS". A file without a parent directory makes
				// the StringBuffer constructor throw NullPointerException.
				convertedFile =
						new File(new StringBuffer(file.getParent()).append(fileSeparator)
								.append(file.getName()).append(".").append(getDefaultExtension())
								.toString());
				
				try {
					Path originalFilePath = file.toPath();
					// Without copy options an existing target is refused with
					// FileAlreadyExistsException, an IOException handled below.
					Files.copy(originalFilePath, convertedFile.toPath());
										
					log.info("File " + file.getAbsolutePath() + "converted successfully.");
				} catch (IOException e) {
					log.severe("Error while converting file! " + file.getAbsolutePath());
					log.log(Level.WARNING, e.getMessage(), e);
				}
			}
			else{
				log.warning("Unable to convert " + file.getAbsolutePath() + "file. " + "Conversion not supported");
			}

		} else {
			log.warning("Unable to convert " + file.getAbsolutePath() + "file. " + "Converter functionality not ready.");
		}

		return convertedFile;
	}

	/**
	 * Returns if the File Converter functionality is available.
	 * 
	 * @return If converter is ready.
	 */
	public static boolean isConverterReady() {
		return isConverterReady;
	}

	private static String getFileExtension(File file) {

		String ext = null;

		String s = file.getName();

		int i = s.lastIndexOf('.');

		// i > 0 skips a leading dot and the upper bound excludes a trailing dot: "doc.TNSP" gives
		// "tnsp", while ".tns" and "doc." give null.
		if (i > 0 && i < s.length() - 1) {
			ext = s.substring(i + 1).toLowerCase();
		}
		return ext;
	}
}
