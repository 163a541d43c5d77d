/*
 * Checked exception for conversion failures, holding a message and, from the three-argument
 * constructor, an extra error object.
 */
package com.ti.et.fileConversion.implementation;

import java.io.File;

/**
 * Exception that is thrown by the
 * {@link com.ti.et.fileConversion.exports.IFileConversionAPI} implementations.
 * 
 */
public class FileConversionAPIException extends Exception {

	private static final long serialVersionUID = 1L;
	private Object error;

	/**
	 * Both files must be non-null, because getName is called on each.
	 */
	public FileConversionAPIException(File source, File target, Object e) {
		super("Exception converting from [" + source.getName() //$NON-NLS-1$
				+ "] to [" + target.getName()); //$NON-NLS-1$
		this.error = e;
	}

	public FileConversionAPIException(String message) {
		super(message);
	}

	public FileConversionAPIException() {

	}
	
	/**
	 * Returns the message, which is null when the no-argument constructor was used.
	 */
	public String getErrorKey() {
		return getMessage();
	}
	
	public Object getError() {
		return error;
	}
}
