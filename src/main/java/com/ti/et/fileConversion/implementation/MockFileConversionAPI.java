/*
 * Singleton IFileConversionAPI that FileConversionAPI.getInstance hands out when the isUnitTesting
 * property is set. It reports conversion as available but allows no file, so convertFile always
 * throws FileConversionAPIException. The extension queries answer from a fixed list that holds
 * only "tns".
 */
package com.ti.et.fileConversion.implementation;

import com.ti.et.fileConversion.exports.IFileConversionAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Mock up of the File Conversion API. Reports conversion as available but
 * allows no file to be converted. Used when testing other componentes
 * dependent on the File Conversion API.
 * 
 */
public final class MockFileConversionAPI implements IFileConversionAPI {

	private static IFileConversionAPI instance = null;

	public static IFileConversionAPI getInstance() {
		if (null == instance) {
			instance = new MockFileConversionAPI();
		}
		return instance;
	}

	private MockFileConversionAPI() {
		super();
	}

	@Override
	public boolean isFileConversionAvailable() {
		return true;
	}

	@Override
	public boolean isConversionAllowed(File file) {
		return false;
	}

	@Override
	public boolean isConversionAllowed(String filePath) {

		// A null path reaches the File constructor, which throws NullPointerException.
		File file = new File(filePath);
		return isConversionAllowed(file);
	}

	@Override
	public File convertFile(final File file) throws FileConversionAPIException {

		// isConversionAllowed always returns false, so this branch always throws, including for a
		// null file.
		if (!isConversionAllowed(file)) {
			throw new FileConversionAPIException("Not supported file!");
		}
		return file;
	}

	@Override
	public File convertFile(final String filePath) throws FileConversionAPIException {

		File file = new File(filePath);
		return convertFile(file);
	}

	@Override
	public List<String> getSupportedExtensions() {
		List<String> list = new ArrayList<String>();
		list.add("tns");
		return list;
	}

	@Override
	public String getExtensionDescription(String extension) {

		// The match ignores case, so "TNS" and "tns" both give the TNS description, and a null
		// extension throws NullPointerException.
		if (extension.equalsIgnoreCase("tns")) {
			return "Standard TI-Nspire Navigator documents";
		} else {
			return "No description available";
		}
	}

	@Override
	public String getDefaultExtension() {
		return "TNS";
	}

}
