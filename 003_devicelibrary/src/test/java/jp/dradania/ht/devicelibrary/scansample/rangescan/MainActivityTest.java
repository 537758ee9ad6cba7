/*
 * Robolectric tests for the range-scan activity. On start it opens the scanner, enables symbology
 * 2 with USER output, and shows that symbology's minimum and maximum length on two seek bars whose
 * progress is the length minus 2. The bars push each other so that the minimum never passes the
 * maximum, and button1 writes both lengths to the scanner. Scans arrive when ScanManager.putLabel
 * is followed by a "device.scanner.EVENT" broadcast. Scanner settings outlive the activity, so
 * each test resets them afterwards.
 */
package jp.dradania.ht.devicelibrary.scansample.rangescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import device.sdk.ScanManager;
import jp.dradania.ht.devicelibrary.ScannerLibrary;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final int CODABAR_TYPE = 10;

	private ActivityController<MainActivity> controller;

	@After
	public void tearDown() {
		// destroyClosesTheScanner destroys the activity itself, so it is torn down only when it is
		// still alive; setDefaultAll then undoes the lengths written through button1.
		if (controller != null && !controller.get().isDestroyed())
			controller.pause().stop().destroy();
		new ScannerLibrary().setDefaultAll();
	}

	private MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	private String text(int id) {
		return ((TextView) controller.get().findViewById(id)).getText().toString();
	}

	private SeekBar bar(int id) {
		return controller.get().findViewById(id);
	}

	private void scan(String data) {
		ScanManager.putLabel(CODABAR_TYPE, "Codabar", data);
		controller.get().sendBroadcast(new Intent("device.scanner.EVENT"));
		// Idling the main looper lets the broadcast receiver run before the test reads the text
		// views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startOpensTheScannerForCodabarAndShowsItsRange() {
		start();
		ScannerLibrary library = new ScannerLibrary();
		assertTrue(library.isScannerOpen());
		assertEquals(ScannerLibrary.CONSTANT.SYMBOLOGY_PARAMETER.ENABLE, library.getSymbologyEnable(2));
		assertEquals(ScannerLibrary.CONSTANT.OUTPUT.USER, library.getOutputType());
		assertEquals("min:4", text(R.id.textView5));
		assertEquals("max:60", text(R.id.textView6));
		// The progress is the length minus 2: minimum 4 becomes 2 and maximum 60 becomes 58.
		assertEquals(2, bar(R.id.seekBar1).getProgress());
		assertEquals(58, bar(R.id.seekBar2).getProgress());
	}

	@Test
	public void barsNeverCross() {
		start();
		// Asking for a minimum beyond the maximum stops it at the maximum, 60, which is progress
		// 58.
		bar(R.id.seekBar1).setProgress(70);
		assertEquals("min:60", text(R.id.textView5));
		assertEquals(58, bar(R.id.seekBar1).getProgress());

		bar(R.id.seekBar1).setProgress(8);
		// The minimum is 8 + 2 = 10, so a maximum of 3 + 2 = 5 is lifted to 10, which is progress
		// 8.
		bar(R.id.seekBar2).setProgress(3);
		assertEquals("max:10", text(R.id.textView6));
		assertEquals(8, bar(R.id.seekBar2).getProgress());
	}

	@Test
	public void buttonWritesTheRangeToTheTerminal() {
		start();
		bar(R.id.seekBar1).setProgress(4);
		bar(R.id.seekBar2).setProgress(8);
		// Progress 4 and 8 are written as lengths 6 and 10, and the labels are redrawn from the
		// values read back.
		controller.get().findViewById(R.id.button1).performClick();

		ScannerLibrary library = new ScannerLibrary();
		assertEquals(6, library.getSymbologyMin(2));
		assertEquals(10, library.getSymbologyMax(2));
		assertEquals("min:6", text(R.id.textView5));
		assertEquals("max:10", text(R.id.textView6));
	}

	@Test
	public void scanInsideTheRangeIsShownAndOutsideClearsIt() {
		start();
		scan("A12345B");
		assertEquals("A12345B", text(R.id.textView1));
		assertEquals("Codabar", text(R.id.textView2));
		assertEquals("7", text(R.id.textView3));

		// Progress 3 sets a maximum of 5, so the 7-character label is refused and all three fields
		// are emptied.
		bar(R.id.seekBar2).setProgress(3);
		controller.get().findViewById(R.id.button1).performClick();
		scan("A12345B");
		assertEquals("", text(R.id.textView1));
		assertEquals("", text(R.id.textView2));
		assertEquals("", text(R.id.textView3));
	}

	@Test
	public void destroyClosesTheScanner() {
		start();
		controller.pause().resume().pause().resume();
		// After two pause/resume cycles there is still exactly one receiver, so the cycles do not
		// add registrations.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
		controller.pause().stop().destroy();
		// Destroying the activity closes the scanner and leaves no receiver registered.
		assertFalse(new ScannerLibrary().isScannerOpen());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
	}
}
