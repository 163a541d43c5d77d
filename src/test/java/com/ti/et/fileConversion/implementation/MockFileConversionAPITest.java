/*
 * Checks the mock that getInstance returns once the isUnitTesting property is "true". The mock
 * reports conversion as available yet refuses every name and every conversion. Its extension
 * answers differ from the real API: it reports a lower-case "tns", looks up descriptions without
 * regard to case, and uses fallback text for unknown names.
 */
package com.ti.et.fileConversion.implementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ti.et.fileConversion.exports.IFileConversionAPI;

import java.io.File;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The mock as callers get it for their own tests, with isUnitTesting set before the first call.
 */
public class MockFileConversionAPITest {

	private static IFileConversionAPI api;

	@BeforeClass
	public static void useMock() {
		System.setProperty("isUnitTesting", "true");
		api = FileConversionAPI.getInstance();
	}

	@Test
	public void getInstanceGivesTheMock() {
		assertTrue(api instanceof MockFileConversionAPI);
	}

	@Test
	public void availableButAllowsNothing() throws Exception {
		assertTrue(api.isFileConversionAvailable());
		assertFalse(api.isConversionAllowed("a.tnsp"));
		try {
			api.convertFile(new File("a.tnsp"));
			fail("the mock converted a file");
		} catch (FileConversionAPIException expected) {
		}
	}

	@Test
	public void answersForTns() {
		assertEquals(Collections.singletonList("tns"), api.getSupportedExtensions());
		// Unlike the real API, this lookup ignores case.
		assertEquals(api.getExtensionDescription("TNS"), api.getExtensionDescription("tns"));
		assertTrue(api.getExtensionDescription("tns").startsWith("Standard"));
		// An unknown extension gets this text instead of the real API's empty string.
		assertEquals("No description available", api.getExtensionDescription("tnsp"));
		assertEquals("TNS", api.getDefaultExtension());
	}
}
