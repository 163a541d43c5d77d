import com.ti.et.fileConversion.exports.IFileConversionAPI;
import com.ti.et.fileConversion.implementation.FileConversionAPI;
import com.ti.et.fileConversion.implementation.FileConversionAPIException;

import java.io.File;

/**
 * Example: converts each file given on the command line, where the API allows it.
 * Run after the build as: java -cp target/classes examples/ConvertFile.java FILE...
 */
public class ConvertFile {

	/**
	 * Prints the extensions the API knows, then converts each argument.
	 * 
	 * @param args The paths of the files to be converted.
	 */
	public static void main(String[] args) {
		if (args.length == 0) {
			System.out.println("Usage: java -cp target/classes examples/ConvertFile.java FILE...");
			return;
		}
		IFileConversionAPI api = FileConversionAPI.getInstance();
		System.out.println("Default extension: " + api.getDefaultExtension());
		for (String extension : api.getSupportedExtensions()) {
			System.out.println("Supported: " + extension + " (" + api.getExtensionDescription(extension) + ")");
		}
		for (String path : args) {
			if (!api.isConversionAllowed(path)) {
				System.out.println(path + ": not supported");
				continue;
			}
			try {
				File converted = api.convertFile(path);
				System.out.println(path + " -> " + converted.getPath());
			} catch (FileConversionAPIException e) {
				System.out.println(path + ": " + e.getMessage());
			}
		}
	}
}
