/*
 * Unit tests that drive ScannerLibrary through the device.sdk ScanManager and Information classes
 * under Robolectric, checking each return code and the value read back after every setter. The
 * terminal model comes from the Information.PART_NUMBER system property, which on() sets before
 * building a library. Settings and the open state outlive an instance: a fresh ScannerLibrary sees
 * what an earlier one wrote, which is why tearDown resets everything. Labels and image frames are
 * injected through the static ScanManager.putLabel and putFrame, so each test must leave those
 * cleared as well.
 */
package jp.dradania.ht.devicelibrary;

import static jp.dradania.ht.devicelibrary.ScannerLibrary.CONSTANT.RETURN.ERROR_NOTOPENED;
import static jp.dradania.ht.devicelibrary.ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER;
import static jp.dradania.ht.devicelibrary.ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED;
import static jp.dradania.ht.devicelibrary.ScannerLibrary.CONSTANT.RETURN.SUCCESS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import device.sdk.Information;
import device.sdk.ScanManager;
import jp.dradania.ht.devicelibrary.ScannerLibrary.CONSTANT;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs of 003's own, smaller ScannerLibrary on the stand-in terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerLibraryTest {

	/**
	 * Label type passed to ScanManager.putLabel; scanResult shows getScanResult reports it as
	 * CONSTANT.SYMBOLOGY.CODABAR.
	 */
	private static final int CODABAR_TYPE = 10;

	@After
	public void tearDown() {
		// The part number is cleared first so the reset and close below run on the default model;
		// a leftover IT-G650 part would make closeScanner return ERROR_UNSUPPORTED, as
		// onlyITG400AndDTX400AreSupported shows, and leave the scanner open for the next test.
		System.clearProperty(Information.PART_NUMBER);
		ScannerLibrary library = new ScannerLibrary();
		library.setDefaultAll();
		library.closeScanner();
		// Drops the injected frame so a later test cannot capture another test's image.
		ScanManager.putFrame(null);
	}

	/**
	 * The property stays set after this returns, so every later ScannerLibrary call in the test
	 * runs as that model until it is cleared.
	 */
	private static ScannerLibrary on(String partNumber) {
		System.setProperty(Information.PART_NUMBER, partNumber);
		return new ScannerLibrary();
	}

	/**
	 * Fails the test at once if opening fails, instead of letting later asserts report
	 * ERROR_NOTOPENED.
	 */
	private static ScannerLibrary opened() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.openScanner());
		return library;
	}

	@Test
	public void openCloseStateDefaultsAndVersions() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.openScanner());
		assertTrue(library.isScannerOpen());
		assertEquals(SUCCESS, library.closeScanner());
		assertFalse(library.isScannerOpen());
		// The scanner is already closed here, so setDefaultAll must work without an open scanner;
		// it brings the Codabar minimum back from 9 to its default of 4.
		library.setSymbologyMin(CONSTANT.SYMBOLOGY.CODABAR, 9);
		assertEquals(SUCCESS, library.setDefaultAll());
		assertEquals(4, library.getSymbologyMin(CONSTANT.SYMBOLOGY.CODABAR));
		// The API version string differs by model: "1.0/1" on the default model, "1" on DT-X400.
		assertEquals("1.0/1", library.getAPIVersion());
		assertEquals("STAND-IN", library.getModuleVersion());
		assertEquals("1", on("DT-X400-10").getAPIVersion());
	}

	@Test
	public void onlyITG400AndDTX400AreSupported() {
		// Any IT-G400 part number is accepted, while the other models fail every call, even
		// closeScanner and the size query, with ERROR_UNSUPPORTED.
		assertEquals(SUCCESS, on("IT-G400-21").openScanner());
		assertEquals(SUCCESS, on("IT-G400-21").closeScanner());
		assertEquals(ERROR_UNSUPPORTED, on("IT-G600-01").openScanner());
		assertEquals(ERROR_UNSUPPORTED, on("IT-G650-01").closeScanner());
		assertEquals(ERROR_UNSUPPORTED, on("XX-1000-01").getImageDataSize());
	}

	@Test
	public void scanResult() {
		ScannerLibrary library = opened();
		ScannerLibrary.ScanResult result = new ScannerLibrary.ScanResult();
		ScanManager.putLabel(CODABAR_TYPE, "Codabar", "A12345B");
		assertEquals(SUCCESS, library.getScanResult(result));
		assertEquals(CONSTANT.SYMBOLOGY.CODABAR, result.symbologyID);
		assertEquals(7, result.length);
		// The value holds the label's bytes as sent, and length counts them: 7 for "A12345B".
		assertArrayEquals("A12345B".getBytes(), result.value);
		assertEquals("Codabar", result.symbologyName);

		// "A1B" has 3 characters, below Codabar's default minimum of 4, so the read is rejected
		// and the result is overwritten with length 0 and null fields instead of keeping the
		// previous scan.
		ScanManager.putLabel(CODABAR_TYPE, "Codabar", "A1B");
		library.getScanResult(result);
		assertEquals(0, result.length);
		assertNull(result.value);
		assertNull(result.symbologyName);
		assertEquals(ERROR_PARAMETER, library.getScanResult(null));
	}

	@Test
	public void notificationAndLights() {
		// Never opened: the notification and light settings work on a closed scanner.
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.setNotificationLED(CONSTANT.NOTIFICATION.LED_OFF));
		assertEquals(CONSTANT.NOTIFICATION.LED_OFF, library.getNotificationLED());
		assertEquals(ERROR_PARAMETER, library.setNotificationLED(2));
		// Vibrator, sound and light mode each accept 0 through 3; 4 is the first rejected value.
		for (int value = 0; value <= 3; value++) {
			assertEquals(SUCCESS, library.setNotificationVibrator(value));
			assertEquals(value, library.getNotificationVibrator());
			assertEquals(SUCCESS, library.setNotificationSound(value));
			assertEquals(value, library.getNotificationSound());
			assertEquals(SUCCESS, library.setLightMode(value));
			assertEquals(value, library.getLightMode());
		}
		assertEquals(ERROR_PARAMETER, library.setNotificationVibrator(4));
		assertEquals(ERROR_PARAMETER, library.setNotificationSound(4));
		assertEquals(ERROR_PARAMETER, library.setLightMode(4));
		// The DT-X400 model has no light control, so even a valid mode is unsupported there.
		assertEquals(ERROR_UNSUPPORTED, on("DT-X400-10").setLightMode(CONSTANT.LIGHT_MODE.ALL_ON));
	}

	@Test
	public void captureAndStream() {
		// 1280x800 gives 1,024,000 bytes; the i % 251 pattern shifts from row to row, so a
		// misplaced pixel changes the compared value.
		byte[] frame = new byte[1280 * 800];
		for (int i = 0; i < frame.length; i++)
			frame[i] = (byte) (i % 251);
		ScanManager.putFrame(frame);
		ScannerLibrary library = new ScannerLibrary();
		// The open check comes before the buffer check: a small buffer still yields
		// ERROR_NOTOPENED.
		assertEquals(ERROR_NOTOPENED, library.captureImage(new byte[10]));
		library.openScanner();
		assertEquals(ERROR_PARAMETER, library.captureImage(null));
		assertEquals(ERROR_PARAMETER, library.captureImage(new byte[1039361]));

		byte[] buffer = new byte[library.getImageDataSize()];
		// captureImage returns the number of bytes written, 1280 * 800 = 1,024,000, and copies the
		// frame unchanged.
		assertEquals(1024000, library.captureImage(buffer));
		assertArrayEquals(frame, buffer);

		byte[] stream = new byte[library.getStreamDataSize()];
		assertEquals(SUCCESS, library.startStream());
		// The stream is a quarter of the frame, 640x400 = 256,000 bytes.
		assertEquals(256000, library.readStream(stream));
		// Stream pixel (1,1) at index 640 + 1 equals frame pixel (2,2) at index 2 * 1280 + 2, so
		// the stream keeps every second pixel in each direction.
		assertEquals(frame[2 * 1280 + 2], stream[640 + 1]);
		// A buffer one byte smaller than getStreamDataSize is rejected.
		assertEquals(ERROR_PARAMETER, library.readStream(new byte[255999]));
		assertEquals(SUCCESS, library.stopStream());

		// IT-G400 sizes: 832 * 640 = 532,480 for the image and 416 * 320 = 133,120 for the stream,
		// again a quarter.
		assertEquals(532480, on("IT-G400-21").getImageDataSize());
		assertEquals(133120, on("IT-G400-21").getStreamDataSize());
		assertEquals(ERROR_UNSUPPORTED, on("DT-X400-10").captureImage(buffer));
	}

	@Test
	public void symbologies() {
		ScannerLibrary library = opened();
		// Disabling UPC-E makes the label sent with type 58 unreadable, so the result comes back
		// with length 0.
		assertEquals(SUCCESS, library.setSymbologyEnable(CONSTANT.SYMBOLOGY.UPCE, CONSTANT.SYMBOLOGY_PARAMETER.DISABLE));
		assertEquals(CONSTANT.SYMBOLOGY_PARAMETER.DISABLE, library.getSymbologyEnable(CONSTANT.SYMBOLOGY.UPCE));
		ScanManager.putLabel(58, "UPCE1", "0123456");
		ScannerLibrary.ScanResult result = new ScannerLibrary.ScanResult();
		library.getScanResult(result);
		assertEquals(0, result.length);
		// Only 0 and 1 are enable values; ALL is accepted by the setter (symbologyEnableAll) but
		// not by the getter.
		assertEquals(ERROR_PARAMETER, library.setSymbologyEnable(CONSTANT.SYMBOLOGY.QR, 2));
		assertEquals(ERROR_PARAMETER, library.getSymbologyEnable(CONSTANT.SYMBOLOGY.ALL));

		// Codabar lengths default to 4 through 60; the maximum is lowered to 6 first so that a
		// minimum of 5 still fits below it.
		assertEquals(60, library.getSymbologyMaxDefault(CONSTANT.SYMBOLOGY.CODABAR));
		assertEquals(4, library.getSymbologyMinDefault(CONSTANT.SYMBOLOGY.CODABAR));
		assertEquals(SUCCESS, library.setSymbologyMax(CONSTANT.SYMBOLOGY.CODABAR, 6));
		assertEquals(6, library.getSymbologyMax(CONSTANT.SYMBOLOGY.CODABAR));
		assertEquals(SUCCESS, library.setSymbologyMin(CONSTANT.SYMBOLOGY.CODABAR, 5));
		assertEquals(5, library.getSymbologyMin(CONSTANT.SYMBOLOGY.CODABAR));
		// The length setters take a single symbology only; ALL is refused.
		assertEquals(ERROR_PARAMETER, library.setSymbologyMax(CONSTANT.SYMBOLOGY.ALL, 6));

		// Property index 3 is accepted for Code 39 and 4 is refused.
		assertEquals(SUCCESS, library.setSymbologyProperty(CONSTANT.SYMBOLOGY.CODE39, 3, 1));
		assertEquals(1, library.getSymbologyProperty(CONSTANT.SYMBOLOGY.CODE39, 3));
		assertEquals(ERROR_PARAMETER, library.setSymbologyProperty(CONSTANT.SYMBOLOGY.CODE39, 4, 1));
	}

	@Test
	public void symbologyEnableAll() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.setSymbologyEnable(CONSTANT.SYMBOLOGY.ALL, CONSTANT.SYMBOLOGY_PARAMETER.DISABLE));
		// Checks every id from AZTEC to UPCE, which assumes the symbology ids form one unbroken
		// range.
		for (int id = CONSTANT.SYMBOLOGY.AZTEC; id <= CONSTANT.SYMBOLOGY.UPCE; id++)
			assertEquals(CONSTANT.SYMBOLOGY_PARAMETER.DISABLE, library.getSymbologyEnable(id));
	}

	@Test
	public void outputSuffixAndInverse() {
		ScannerLibrary library = new ScannerLibrary();
		// Output types run from CLIP to USER, and 3 is the first rejected value; the suffix and
		// inverse loops below check their ranges the same way.
		for (int output = CONSTANT.OUTPUT.CLIP; output <= CONSTANT.OUTPUT.USER; output++) {
			assertEquals(SUCCESS, library.setOutputType(output));
			assertEquals(output, library.getOutputType());
		}
		assertEquals(ERROR_PARAMETER, library.setOutputType(3));
		for (int suffix = CONSTANT.SUFFIX.NONE; suffix <= CONSTANT.SUFFIX.TAB_LF; suffix++) {
			assertEquals(SUCCESS, library.setSuffix(suffix));
			assertEquals(suffix, library.getSuffix());
		}
		assertEquals(ERROR_PARAMETER, library.setSuffix(4));
		for (int inverse = CONSTANT.INVERSE.DISABLE; inverse <= CONSTANT.INVERSE.AUTO; inverse++) {
			assertEquals(SUCCESS, library.setInverseMode(inverse));
			assertEquals(inverse, library.getInverseMode());
		}
		assertEquals(ERROR_PARAMETER, library.setInverseMode(3));
	}

	@Test
	public void trigger() {
		ScannerLibrary library = opened();
		assertEquals(SUCCESS, library.setTriggerKeyEnable(CONSTANT.TRIGGERKEY.DISABLE));
		assertEquals(CONSTANT.TRIGGERKEY.DISABLE, library.getTriggerKeyEnable());
		assertEquals(ERROR_PARAMETER, library.setTriggerKeyEnable(2));
		for (int mode = CONSTANT.TRIGGER_MODE.NORMAL; mode <= CONSTANT.TRIGGER_MODE.PACKAGE; mode++) {
			assertEquals(SUCCESS, library.setTriggerKeyMode(mode));
			assertEquals(mode, library.getTriggerKeyMode());
		}
		// MULTI_STEP is refused on IT-G400 and PACKAGE on DT-X400. The property is cleared
		// afterwards so the earlier instance goes on as the default model.
		assertEquals(ERROR_UNSUPPORTED, on("IT-G400-21").setTriggerKeyMode(CONSTANT.TRIGGER_MODE.MULTI_STEP));
		assertEquals(ERROR_UNSUPPORTED, on("DT-X400-10").setTriggerKeyMode(CONSTANT.TRIGGER_MODE.PACKAGE));
		System.clearProperty(Information.PART_NUMBER);

		assertEquals(SUCCESS, library.setTriggerKeyTimeout(3000));
		assertEquals(3000, library.getTriggerKeyTimeout());
		// 3000 ms is accepted and 10001 is past the allowed timeout.
		assertEquals(ERROR_PARAMETER, library.setTriggerKeyTimeout(10001));

		// the soft trigger reads the label in view again
		library.setSymbologyMax(CONSTANT.SYMBOLOGY.CODABAR, 6);
		// With a maximum of 6, the 7-character label would be refused. Raising the maximum to 7
		// before the trigger makes the read return length 7, so the settings in force at trigger
		// time are the ones that apply.
		ScanManager.putLabel(CODABAR_TYPE, "Codabar", "A12345B");
		library.setSymbologyMax(CONSTANT.SYMBOLOGY.CODABAR, 7);
		assertEquals(SUCCESS, library.setTriggerKeyOn(CONSTANT.CONTROL.TRIGGER_ON));
		ScannerLibrary.ScanResult result = new ScannerLibrary.ScanResult();
		library.getScanResult(result);
		assertEquals(7, result.length);
		assertEquals(ERROR_PARAMETER, library.setTriggerKeyOn(2));
	}

	@Test
	public void multipleBarcodesAndPowerOff() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.setNumberOfBarcodes(3));
		assertEquals(3, library.getNumberOfBarcodes());
		// Up to 10 barcodes are accepted and 11 is refused; delimiter 9 is accepted and 128 is
		// refused.
		assertEquals(ERROR_PARAMETER, library.setNumberOfBarcodes(11));
		assertEquals(SUCCESS, library.setDelimiter(9));
		assertEquals(9, library.getDelimiter());
		assertEquals(ERROR_PARAMETER, library.setDelimiter(128));
		// Multiple barcodes are missing on IT-G400 and the delimiter on DT-X400; the property is
		// then cleared so the library's remaining calls run as the default model.
		assertEquals(ERROR_UNSUPPORTED, on("IT-G400-21").setNumberOfBarcodes(3));
		assertEquals(ERROR_UNSUPPORTED, on("DT-X400-10").setDelimiter(9));
		System.clearProperty(Information.PART_NUMBER);

		assertEquals(SUCCESS, library.setScannerAPO(300));
		assertEquals(300, library.getScannerAPO());
		// An auto power-off of 0 is accepted, while 65536 is past the range.
		assertEquals(SUCCESS, library.setScannerAPO(0));
		assertEquals(0, library.getScannerAPO());
		assertEquals(ERROR_PARAMETER, library.setScannerAPO(65536));
	}

	@Test
	public void centeringWindowAndLaser() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.setCenteringWindow(CONSTANT.CENTERING_WINDOW_MODE.ENABLE));
		assertEquals(CONSTANT.CENTERING_WINDOW_MODE.ENABLE, library.getCenteringWindow());
		assertEquals(SUCCESS, library.setDetectionAreaSize(3));
		assertEquals(3, library.getDetectionAreaSize());
		assertEquals(ERROR_PARAMETER, library.setDetectionAreaSize(11));
		// The default model has the centering window and detection area, but no laser swing width.
		assertEquals(ERROR_UNSUPPORTED, library.setLaserSwingWidth(CONSTANT.SWING_WIDTH.MAX));

		// DT-X400 reverses this: swing widths MAX through NARROW and the highlight mode work, but
		// the centering window is unsupported.
		ScannerLibrary laser = on("DT-X400-10");
		for (int width = CONSTANT.SWING_WIDTH.MAX; width <= CONSTANT.SWING_WIDTH.NARROW; width++) {
			assertEquals(SUCCESS, laser.setLaserSwingWidth(width));
			assertEquals(width, laser.getLaserSwingWidth());
		}
		assertEquals(SUCCESS, laser.setLaserHighlightMode(CONSTANT.LASER_HIGHLIGHT_MODE.ENABLE));
		assertEquals(CONSTANT.LASER_HIGHLIGHT_MODE.ENABLE, laser.getLaserHighlightMode());
		assertEquals(ERROR_UNSUPPORTED, laser.setCenteringWindow(CONSTANT.CENTERING_WINDOW_MODE.ENABLE));
	}

	@Test
	public void internalParameters() {
		ScannerLibrary library = new ScannerLibrary();
		// The numeric internal parameter calls need an open scanner and fail with ERROR_NOTOPENED
		// before openScanner.
		assertEquals(ERROR_NOTOPENED, library.setInternalParameter(0x101, 5));
		assertEquals(ERROR_NOTOPENED, library.getInternalParameter(0x101));
		library.openScanner();
		assertEquals(SUCCESS, library.setInternalParameter(0x101, 5));
		assertEquals(5, library.getInternalParameter(0x101));
		// The byte-array form works only on DT-X400, where the (id, value) form is unsupported in
		// turn.
		assertEquals(ERROR_UNSUPPORTED, library.setInternalParameter(new byte[] {1}));
		assertEquals(SUCCESS, on("DT-X400-10").setInternalParameter(new byte[] {1}));
		assertEquals(ERROR_UNSUPPORTED, on("DT-X400-10").setInternalParameter(0x101, 5));
	}
}
