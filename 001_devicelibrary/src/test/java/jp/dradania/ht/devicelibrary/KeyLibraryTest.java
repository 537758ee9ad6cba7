/*
 * Checks KeyLibrary against the key table that KeyManager exposes as HiJackData rows. Each test
 * writes a plain or Fn key code, or a launch target, for a KEYID, then reads it back through the
 * library or straight from KeyManager. The table outlives every KeyLibrary instance, so tearDown
 * puts each touched key back after every test and the next test starts from the factory codes. The
 * helpers app and symbol only build inputs and read raw rows, and hold no state.
 */
package jp.dradania.ht.devicelibrary;

import static jp.dradania.ht.devicelibrary.KeyLibrary.CONSTANT.RETURN.ERROR_NOTSUPPORTED;
import static jp.dradania.ht.devicelibrary.KeyLibrary.CONSTANT.RETURN.SUCCESS;
import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import device.common.HiJackData;
import device.sdk.KeyManager;

import jp.dradania.ht.devicelibrary.KeyLibrary.CONSTANT.KEYCODE;
import jp.dradania.ht.devicelibrary.KeyLibrary.CONSTANT.KEYID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/**
 * The KeyLibrary jobs on the stand-in terminal's key table. Shared by 001_devicelibrary and
 * 002_devicelibrary, which render the same API.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyLibraryTest {

	/**
	 * JUnit builds a new test object, and with it a new KeyLibrary, for each test, but that gives
	 * no fresh key table; only tearDown resets it.
	 */
	private final KeyLibrary library = new KeyLibrary();

	/**
	 * Restores both the plain and the Fn code and clears both launch entries for each key,
	 * ignoring the results. Without it, a remap such as KEY1 to KEYCODE_A would carry into
	 * whichever test ran next and break its first default read.
	 */
	@After
	public void tearDown() throws Exception {
		// the key table is the terminal's: put back every key the tests touch
		for (int id : new int[] {KEYID.KEY1, KEYID.KEY2, KEYID.LEFTTRIGGER, KEYID.SPACE, KEYID.F5}) {
			library.setDefaultKeyCode(id);
			library.setFnDefaultKeyCode(id);
			library.clearLaunchApplication(id);
			library.clearFnLaunchApplication(id);
		}
	}

	private static KeyLibrary.ApplicationInfo app(String packageName, String activityName) {
		KeyLibrary.ApplicationInfo info = new KeyLibrary.ApplicationInfo();
		info.packageName = packageName;
		info.activityName = activityName;
		return info;
	}

	@Test
	public void remapAndRestore() throws Exception {
		assertEquals(KeyEvent.KEYCODE_1, library.getUserKeyCode(KEYID.KEY1));
		assertEquals(SUCCESS, library.setUserKeyCode(KEYID.KEY1, KeyEvent.KEYCODE_A));
		assertEquals(KeyEvent.KEYCODE_A, library.getUserKeyCode(KEYID.KEY1));
		// A new instance reads the same code, so the remap is held by the key table, not by the
		// KeyLibrary object.
		assertEquals(KeyEvent.KEYCODE_A, new KeyLibrary().getUserKeyCode(KEYID.KEY1));
		assertEquals(SUCCESS, library.setDefaultKeyCode(KEYID.KEY1));
		assertEquals(KeyEvent.KEYCODE_1, library.getUserKeyCode(KEYID.KEY1));
	}

	/**
	 * The Fn layer is a separate entry for the same key: writing it leaves KEY1's plain code at
	 * KEYCODE_1, and setFnDefaultKeyCode brings the Fn code back to the table's Fn default for
	 * KEY1, 2009, not to the plain default.
	 */
	@Test
	public void remapFnLeavesThePlainKey() throws Exception {
		assertEquals(SUCCESS, library.setFnUserKeyCode(KEYID.KEY1, KeyEvent.KEYCODE_B));
		assertEquals(KeyEvent.KEYCODE_B, library.getFnUserKeyCode(KEYID.KEY1));
		assertEquals(KeyEvent.KEYCODE_1, library.getUserKeyCode(KEYID.KEY1));
		assertEquals(SUCCESS, library.setFnDefaultKeyCode(KEYID.KEY1));
		assertEquals(2009, library.getFnUserKeyCode(KEYID.KEY1));
	}

	@Test
	public void remapToBlankAndToATrigger() throws Exception {
		assertEquals(SUCCESS, library.setUserKeyCode(KEYID.KEY2, KEYCODE.KEYCODE_BLANK));
		assertEquals(KEYCODE.KEYCODE_BLANK, library.getUserKeyCode(KEYID.KEY2));
		assertEquals(KEYCODE.KEYCODE_TRIGGER_LEFT, library.getUserKeyCode(KEYID.LEFTTRIGGER));
		assertEquals(SUCCESS, library.setUserKeyCode(KEYID.LEFTTRIGGER, KEYCODE.KEYCODE_TRIGGER_RIGHT));
		assertEquals(KEYCODE.KEYCODE_TRIGGER_RIGHT, library.getUserKeyCode(KEYID.LEFTTRIGGER));
		// the scan front and rear codes are stored under their trigger names
		assertEquals(SUCCESS, library.setUserKeyCode(KEYID.KEY1, KEYCODE.KEYCODE_TRIGGER_CENTER));
		assertEquals(SUCCESS, library.setFnUserKeyCode(KEYID.KEY1, KEYCODE.KEYCODE_TRIGGER_BACK));
		// symbol finds a row by the key's default code, so KEY1's plain row is the one whose
		// default is KEYCODE_1 and its Fn row the one whose default is 2009; the read that follows
		// turns the stored symbol back into KEYCODE_TRIGGER_CENTER.
		assertEquals("KEYCODE_SCAN_FRONT", symbol(KeyEvent.KEYCODE_1));
		assertEquals("KEYCODE_SCAN_REAR", symbol(2009));
		assertEquals(KEYCODE.KEYCODE_TRIGGER_CENTER, library.getUserKeyCode(KEYID.KEY1));
	}

	/**
	 * Scans every HiJackData row and returns the convert symbol of the first whose default key
	 * code matches; with no match it returns null, which makes the caller's assertEquals fail
	 * rather than throw.
	 */
	static String symbol(int defaultKeyCode) throws Exception {
		for (HiJackData data : new KeyManager().getAllHiJackData())
			if (data.getDefaultKeyCode() == defaultKeyCode)
				return data.getConvertSymbol();
		return null;
	}

	@Test
	public void launchApplication() throws Exception {
		// One ApplicationInfo is reused for every read; each get overwrites both names, with empty
		// strings when no target is set, as the KEY1 read below shows after the field had held
		// com.example.b.
		KeyLibrary.ApplicationInfo info = new KeyLibrary.ApplicationInfo();
		assertEquals(SUCCESS, library.getLaunchApplication(KEYID.LEFTTRIGGER, info));
		assertEquals("", info.packageName);

		assertEquals(SUCCESS, library.setLaunchApplication(KEYID.LEFTTRIGGER, app("com.example.a", "com.example.a.Main")));
		assertEquals(SUCCESS, library.getLaunchApplication(KEYID.LEFTTRIGGER, info));
		assertEquals("com.example.a", info.packageName);
		assertEquals("com.example.a.Main", info.activityName);
		// the triggers' Fn entry is the plain one
		assertEquals(SUCCESS, library.setFnLaunchApplication(KEYID.LEFTTRIGGER, app("com.example.b", "com.example.b.Main")));
		assertEquals(SUCCESS, library.getLaunchApplication(KEYID.LEFTTRIGGER, info));
		assertEquals("com.example.b", info.packageName);

		// For KEY1 the Fn entry is its own: writing it leaves the plain entry empty, and only
		// getFnLaunchApplication returns the target.
		assertEquals(SUCCESS, library.setFnLaunchApplication(KEYID.KEY1, app("com.example.c", "com.example.c.Main")));
		assertEquals(SUCCESS, library.getLaunchApplication(KEYID.KEY1, info));
		assertEquals("", info.packageName);
		assertEquals(SUCCESS, library.getFnLaunchApplication(KEYID.KEY1, info));
		assertEquals("com.example.c.Main", info.activityName);

		assertEquals(SUCCESS, library.clearFnLaunchApplication(KEYID.KEY1));
		assertEquals(SUCCESS, library.getFnLaunchApplication(KEYID.KEY1, info));
		assertEquals("", info.packageName);
		assertEquals(SUCCESS, library.clearLaunchApplication(KEYID.LEFTTRIGGER));
		assertEquals(SUCCESS, library.getLaunchApplication(KEYID.LEFTTRIGGER, info));
		assertEquals("", info.activityName);
	}

	/**
	 * APPSWITCH, BACK and FUNCTION, as well as the out-of-range ids 0 and 99, are refused by every
	 * kind of call. getUserKeyCode hands back ERROR_NOTSUPPORTED in the same int it uses for a key
	 * code, so a caller must compare against it before using the result.
	 */
	@Test
	public void unsupportedKeys() throws Exception {
		for (int id : new int[] {KEYID.APPSWITCH, KEYID.BACK, KEYID.FUNCTION, 0, 99}) {
			assertEquals(ERROR_NOTSUPPORTED, library.setUserKeyCode(id, KeyEvent.KEYCODE_A));
			assertEquals(ERROR_NOTSUPPORTED, library.getUserKeyCode(id));
			assertEquals(ERROR_NOTSUPPORTED, library.setDefaultKeyCode(id));
			assertEquals(ERROR_NOTSUPPORTED, library.setLaunchApplication(id, app("a", "a.B")));
			assertEquals(ERROR_NOTSUPPORTED, library.getFnLaunchApplication(id, new KeyLibrary.ApplicationInfo()));
			assertEquals(ERROR_NOTSUPPORTED, library.clearLaunchApplication(id));
		}
	}

	@Test
	public void x400MapsF5ToTheSpaceKey() throws Exception {
		assertEquals(SUCCESS, library.setUserKeyCode(KEYID.F5, KeyEvent.KEYCODE_A));
		assertEquals(KeyEvent.KEYCODE_SPACE, library.getUserKeyCode(KEYID.SPACE));
		// Resets F5 so the write made without a model does not carry into the DT-X400 half.
		library.setDefaultKeyCode(KEYID.F5);

		// With the model set to DT-X400, the same F5 write shows up in SPACE's reading; F6, F7 and
		// F8 read as the volume keys and 1016, while F5's Fn code reads 2004.
		ShadowBuild.setModel("DT-X400");
		assertEquals(SUCCESS, library.setUserKeyCode(KEYID.F5, KeyEvent.KEYCODE_A));
		assertEquals(KeyEvent.KEYCODE_A, library.getUserKeyCode(KEYID.SPACE));
		assertEquals(KeyEvent.KEYCODE_VOLUME_DOWN, library.getUserKeyCode(KEYID.F6));
		assertEquals(KeyEvent.KEYCODE_VOLUME_UP, library.getUserKeyCode(KEYID.F7));
		assertEquals(1016, library.getUserKeyCode(KEYID.F8));
		assertEquals(2004, library.getFnUserKeyCode(KEYID.F5));
	}
}
