/*
 * Reads the serial and model through SystemLibrary from the Information system properties, and
 * toggles the navigation bar. The bar state outlives the instance, so tearDown clears both
 * properties and shows the bar again.
 */
package jp.dradania.ht.devicelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import device.sdk.Information;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemLibraryTest {

	private final SystemLibrary library = new SystemLibrary();

	@After
	public void tearDown() throws Exception {
		System.clearProperty(Information.PART_NUMBER);
		System.clearProperty(Information.SERIAL);
		library.setNavigationBarState(true);
	}

	@Test
	public void serialAndModel() throws Exception {
		System.setProperty(Information.SERIAL, "A1234567");
		System.setProperty(Information.PART_NUMBER, "IT-G600-01");
		assertEquals("A1234567", library.getCASIOSerial());
		assertEquals("IT-G600-01", library.getModelName());
	}

	@Test
	public void navigationBarState() throws Exception {
		assertTrue(library.getNavigationBarState());
		library.setNavigationBarState(false);
		assertFalse(library.getNavigationBarState());
		// A new instance reads false too, so the state is held outside the SystemLibrary object.
		assertFalse(new SystemLibrary().getNavigationBarState());
		library.setNavigationBarState(true);
		assertTrue(library.getNavigationBarState());
	}
}
