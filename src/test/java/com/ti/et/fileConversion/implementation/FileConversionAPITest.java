/*
 * Tests the real conversion API singleton through its interface, covering which names it accepts,
 * what convertFile produces, which errors it raises and what extension data it reports. The
 * TemporaryFolder rule gives each test a fresh directory, and newFile fills it with UTF-8 files.
 * The tests call convertFile on files there, so outputs land in that directory and are removed
 * with it.
 */
package com.ti.et.fileConversion.implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ti.et.fileConversion.exports.IFileConversionAPI;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The real API as a caller gets it, without the isUnitTesting property.
 */
public class FileConversionAPITest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final IFileConversionAPI api = FileConversionAPI.getInstance();

	private File newFile(String name, String content) throws IOException {
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), content.getBytes("UTF-8"));
		return file;
	}

	@Test
	public void getInstanceGivesTheRealImplementationOnce() {
		assertTrue(api instanceof FileConversionAPI);
		assertTrue(api == FileConversionAPI.getInstance());
	}

	@Test
	public void conversionIsAvailable() {
		assertTrue(api.isFileConversionAvailable());
	}

	@Test
	public void allowsTnspInAnyCase() {
		assertTrue(api.isConversionAllowed(new File("a.tnsp")));
		assertTrue(api.isConversionAllowed("dir/b.TNSP"));
	}

	@Test
	public void refusesOtherNames() {
		// These are refused: a wrong extension, the bare word without a dot, a dot with no base
		// name, and a trailing dot.
		for (String name : new String[] { "a.tns", "a.txt", "tnsp", ".tnsp", "a.tnsp." }) {
			assertFalse(name, api.isConversionAllowed(name));
			assertFalse(name, api.isConversionAllowed(new File(name)));
		}
		// The casts choose between the String and File overloads, and both overloads answer false
		// for null instead of throwing.
		assertFalse(api.isConversionAllowed((String) null));
		assertFalse(api.isConversionAllowed((File) null));
	}

	@Test
	public void convertCopiesNextToTheFileAndKeepsAnExistingTarget() throws Exception {
		File source = newFile("a.tnsp", "first");
		File converted = api.convertFile(source);
		// The target is the source name with ".TNS" appended, so a.tnsp becomes a.tnsp.TNS in the
		// same directory, with identical bytes.
		assertEquals(new File(folder.getRoot(), "a.tnsp.TNS"), converted);
		assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(converted.toPath()));

		File other = newFile("b.TNSP", "second");
		assertEquals(new File(folder.getRoot(), "b.TNSP.TNS"), api.convertFile(other.getPath()));

		// The source now says "changed", but the second conversion returns the same target, which
		// still holds "first", so an existing target is kept.
		newFile("a.tnsp", "changed");
		assertEquals(converted, api.convertFile(source));
		assertEquals("first", new String(Files.readAllBytes(converted.toPath()), "UTF-8"));
	}

	@Test
	public void convertErrors() throws Exception {
		// The String overload returns null for null, while the File overload throws
		// IllegalArgumentException for null and for a refused name.
		assertNull(api.convertFile((String) null));
		for (File file : new File[] { null, newFile("a.tns", "x") }) {
			try {
				api.convertFile(file);
				fail("accepted " + file);
			} catch (IllegalArgumentException expected) {
			}
		}
		try {
			// The name is allowed but the file is absent, which raises the API's own exception.
			api.convertFile(new File(folder.getRoot(), "missing.tnsp"));
			fail("converted a missing file");
		} catch (FileConversionAPIException expected) {
		}
		assertFalse(new File(folder.getRoot(), "a.tns.TNS").exists());
	}

	@Test
	public void supportsOnlyTnsp() {
		assertEquals(Collections.singletonList("TNSP"), api.getSupportedExtensions());
	}

	@Test
	public void describesExactConstantNamesOnly() {
		assertTrue(api.getExtensionDescription("TNSP").startsWith("Publish View"));
		assertTrue(api.getExtensionDescription("TNS").startsWith("Standard"));
		// The lookup matches exact upper-case names only, and lower case, unknown names and null
		// all give an empty string.
		assertEquals("", api.getExtensionDescription("tnsp"));
		assertEquals("", api.getExtensionDescription("DOC"));
		assertEquals("", api.getExtensionDescription(null));
	}

	@Test
	public void defaultExtensionIsTns() {
		assertEquals("TNS", api.getDefaultExtension());
	}
}
