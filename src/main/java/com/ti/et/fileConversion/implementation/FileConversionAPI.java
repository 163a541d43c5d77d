/*
 * Adapts the static FileConverter to IFileConversionAPI through one lazily created shared
 * instance. The String overloads turn a non-null path into a File and pass it to the File
 * overloads, while a null path gives false or null. convertFile checks the file's extension, runs
 * FileConverter.convertFile, and turns a null result or a missing output file into
 * FileConversionAPIException. The extension queries pass straight through to FileConverter.
 */
package com.ti.et.fileConversion.implementation;

import com.ti.et.fileConversion.exports.IFileConversionAPI;
import com.ti.et.fileConverter.FileConverter;

import java.io.File;
import java.util.List;
import java.util.logging.Logger;

/**
 * File conversion API to work with File Converter functionality.
 * 
 */
public class FileConversionAPI implements IFileConversionAPI {

	private static IFileConversionAPI instance = null;

	private static Logger log = Logger.getLogger(FileConversionAPI.class.getName());

	public static IFileConversionAPI getInstance() {

		// The first call fixes the choice of implementation, and later calls return the cached
		// instance even if the system property changes.
		if (null == instance) {
			// Only the presence of the property matters, not its value.
			if (System.getProperty("isUnitTesting") != null) { //$NON-NLS-1$
				instance = MockFileConversionAPI.getInstance();
			} else {
				instance = new FileConversionAPI();
			}

		}
		return instance;
	}

	private FileConversionAPI() {
		super();
	}

	@Override
	public boolean isFileConversionAvailable() {

		return FileConverter.isConverterReady();
	}

	@Override
	public boolean isConversionAllowed(String filePath) {

		boolean isConversionAllowed = false;

		// A null path gives false without building a File.
		if (null != filePath) {
			File file = new File(filePath);
			isConversionAllowed = isConversionAllowed(file);
		}

		return isConversionAllowed;
	}

	@Override
	public boolean isConversionAllowed(File file) {

		boolean isConversionAllowed = false;

		if (null != file) {
			isConversionAllowed = FileConverter.isConversionSupported(file);
		}

		return isConversionAllowed;
	}

	@Override
	public File convertFile(String filePath) throws FileConversionAPIException {

		File convertedFile = null;

		// A null path returns null, whereas the File overload throws IllegalArgumentException for
		// null.
		if (filePath != null) {

			File file = new File(filePath);
			convertedFile = convertFile(file);
		}

		return convertedFile;
	}

	@Override
	public File convertFile(final File file) throws FileConversionAPIException {

		log.info("Converting " + (null != file ? file.getName() : null));

		// A null file, or one whose extension is not convertible (only TNSP qualifies), goes to
		// the else branch and throws the unchecked IllegalArgumentException instead of the
		// declared checked exception.
		if (null != file && isConversionAllowed(file)) {

			File convertedFile = FileConverter.convertFile(file);

			// FileConverter.convertFile returns null when the converter is not ready or when
			// copying fails with IOException.
			if (convertedFile == null) {
				log.severe("Conversion failed!");
				throw new FileConversionAPIException("Conversion of " + file
						+ "failed!");
			} else {

				// Check the converted file existence
				if (!convertedFile.exists()) {
					log.severe("Conversion was successful, but converted file does not exist :| ");
					throw new FileConversionAPIException("Converted file but inexistent!");
				}
			}

			log.info("Conversion successful!");
			return convertedFile;

		} else {
			throw new IllegalArgumentException("File not supported!");
		}
	}

	@Override
	public List<String> getSupportedExtensions() {

		return FileConverter.getSupportedExtensions();
	}

	@Override
	public String getExtensionDescription(String extension) {

		return FileConverter.getExtensionDescription(extension);
	}

	@Override
	public String getDefaultExtension() {

		return FileConverter.getDefaultExtension();
	}

}
