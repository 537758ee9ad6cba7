/*
 * Checks this module's KeyLibrary against the KeyManager key table: plain and Fn remaps, blank and
 * trigger targets, launch entries, refused keys, and the DT-X400 model's F-key readings. The table
 * outlives each instance, so tearDown restores the codes and clears the launch entries of the keys
 * the tests write.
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
 * The jobs of 003's own KeyLibrary on the stand-in terminal's key table.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyLibraryTest {

	private final KeyLibrary library = new KeyLibrary();

	@After
	public void tearDown() throws Exception {
		// Only KEY1, RIGHTTRIGGER and F5 are written; F6 to F8 and VOLUMEUP are only read, so they
		// need no reset.
		for (int id : new int[] {KEYID.KEY1, KEYID.RIGHTTRIGGER, KEYID.F5}) {
			library.setDefaultKeyCode(id);
			library.setFnDefaultKeyCode(id);
			library.clearLaunchApplication(id);
			library.clearFnLaunchApplication(id);
		}
	}

	@Test
	public void remapPlainFnAndBlankThenRestore() throws Exception {
		assertEquals(SUCCESS, library.setUserKeyCode(KEYID.KEY1, KeyEvent.KEYCODE_A));
		// A blank Fn code on KEY1 leaves its plain KEYCODE_A in place, and RIGHTTRIGGER can take
		// the other trigger's code.
		assertEquals(SUCCESS, library.setFnUserKeyCode(KEYID.KEY1, KEYCODE.KEYCODE_BLANK));
		assertEquals(KeyEvent.KEYCODE_A, library.getUserKeyCode(KEYID.KEY1));
		assertEquals(KEYCODE.KEYCODE_BLANK, library.getFnUserKeyCode(KEYID.KEY1));
		assertEquals(SUCCESS, library.setUserKeyCode(KEYID.RIGHTTRIGGER, KEYCODE.KEYCODE_TRIGGER_LEFT));
		assertEquals(KEYCODE.KEYCODE_TRIGGER_LEFT, library.getUserKeyCode(KEYID.RIGHTTRIGGER));
		// the scan front and rear codes are stored under their trigger names
		assertEquals(SUCCESS, library.setUserKeyCode(KEYID.F5, KEYCODE.KEYCODE_TRIGGER_CENTER));
		assertEquals(SUCCESS, library.setFnUserKeyCode(KEYID.F5, KEYCODE.KEYCODE_TRIGGER_BACK));
		assertEquals(KEYCODE.KEYCODE_TRIGGER_CENTER, library.getUserKeyCode(KEYID.F5));
		// Rows are found by default code, KEYCODE_F5 for F5's plain row and 2004 for its Fn row;
		// the asserts run only for rows that exist, so a table without them passes this loop
		// unchecked.
		for (HiJackData data : new KeyManager().getAllHiJackData()) {
			if (data.getDefaultKeyCode() == KeyEvent.KEYCODE_F5)
				assertEquals("KEYCODE_SCAN_FRONT", data.getConvertSymbol());
			if (data.getDefaultKeyCode() == 2004)
				assertEquals("KEYCODE_SCAN_REAR", data.getConvertSymbol());
		}

		// Both layers restore separately: KEY1 goes back to KEYCODE_1 and its Fn code to 2009.
		assertEquals(SUCCESS, library.setDefaultKeyCode(KEYID.KEY1));
		assertEquals(SUCCESS, library.setFnDefaultKeyCode(KEYID.KEY1));
		assertEquals(KeyEvent.KEYCODE_1, library.getUserKeyCode(KEYID.KEY1));
		assertEquals(2009, library.getFnUserKeyCode(KEYID.KEY1));
	}

	@Test
	public void launchApplication() throws Exception {
		KeyLibrary.ApplicationInfo info = new KeyLibrary.ApplicationInfo();
		info.packageName = "com.example.a";
		info.activityName = "com.example.a.Main";
		// Only the Fn entry of KEY1 is written, so the plain read stays empty; the same
		// ApplicationInfo later sets RIGHTTRIGGER's plain entry.
		assertEquals(SUCCESS, library.setFnLaunchApplication(KEYID.KEY1, info));
		KeyLibrary.ApplicationInfo read = new KeyLibrary.ApplicationInfo();
		assertEquals(SUCCESS, library.getLaunchApplication(KEYID.KEY1, read));
		assertEquals("", read.packageName);
		assertEquals(SUCCESS, library.getFnLaunchApplication(KEYID.KEY1, read));
		assertEquals("com.example.a", read.packageName);
		assertEquals("com.example.a.Main", read.activityName);
		// Clearing leaves empty strings, not nulls.
		assertEquals(SUCCESS, library.clearFnLaunchApplication(KEYID.KEY1));
		assertEquals(SUCCESS, library.getFnLaunchApplication(KEYID.KEY1, read));
		assertEquals("", read.activityName);

		assertEquals(SUCCESS, library.setLaunchApplication(KEYID.RIGHTTRIGGER, info));
		assertEquals(SUCCESS, library.getLaunchApplication(KEYID.RIGHTTRIGGER, read));
		assertEquals("com.example.a", read.packageName);
		assertEquals(SUCCESS, library.clearLaunchApplication(KEYID.RIGHTTRIGGER));
	}

	@Test
	public void unsupportedKeys() throws Exception {
		// KEYID ends at RIGHT, and the volume keys have no Fn code here
		for (int id : new int[] {KEYID.APPSWITCH, KEYID.BACK, KEYID.FUNCTION, KEYID.RIGHT + 1}) {
			// Each refused id answers every call with ERROR_NOTSUPPORTED, getUserKeyCode included,
			// in the same int it uses for key codes.
			assertEquals(ERROR_NOTSUPPORTED, library.setUserKeyCode(id, KeyEvent.KEYCODE_A));
			assertEquals(ERROR_NOTSUPPORTED, library.getUserKeyCode(id));
			assertEquals(ERROR_NOTSUPPORTED, library.clearLaunchApplication(id));
		}
		// VOLUMEUP is supported in the plain layer, reading KEYCODE_VOLUME_UP, but not in the Fn
		// layer.
		assertEquals(ERROR_NOTSUPPORTED, library.getFnUserKeyCode(KEYID.VOLUMEUP));
		assertEquals(KeyEvent.KEYCODE_VOLUME_UP, library.getUserKeyCode(KEYID.VOLUMEUP));
	}

	@Test
	public void dtX400MapsF5ToTheSpaceKey() throws Exception {
		// Without a model, F5 reads as KEYCODE_F5; once the model is DT-X400 the same id reads
		// KEYCODE_SPACE with no write in between, and F6, F7 and F8 read the volume keys and 1016.
		assertEquals(KeyEvent.KEYCODE_F5, library.getUserKeyCode(KEYID.F5));
		ShadowBuild.setModel("DT-X400");
		assertEquals(KeyEvent.KEYCODE_SPACE, library.getUserKeyCode(KEYID.F5));
		assertEquals(KeyEvent.KEYCODE_VOLUME_DOWN, library.getUserKeyCode(KEYID.F6));
		assertEquals(KeyEvent.KEYCODE_VOLUME_UP, library.getUserKeyCode(KEYID.F7));
		assertEquals(1016, library.getUserKeyCode(KEYID.F8));
	}
}
