/*
 * Exercises ScannerLibrary against ScanManager, whose putLabel queues one decoded label and whose
 * putFrame supplies the camera frame. The part number in the Information.PART_NUMBER system
 * property picks the model family, and so which calls succeed. Reads, captures and internal
 * parameters need openScanner first, and region streams need initializeStream before startStream.
 * Buffers are sized from getImageDataSize or getStreamDataSize. Settings outlive each
 * ScannerLibrary instance, so tearDown puts the defaults back and closes the scanner after every
 * test.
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

import android.graphics.Rect;

import device.sdk.Information;
import device.sdk.ScanManager;
import jp.dradania.ht.devicelibrary.ScannerLibrary.CONSTANT;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ScannerLibrary jobs and the device rules they rest on, on the stand-in terminal. Shared by
 * 001_devicelibrary and 002_devicelibrary, which render the same API.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerLibraryTest {

	/**
	 * Engine type that putLabel reports a Codabar label under; getScanResult must turn it into
	 * CONSTANT.SYMBOLOGY.CODABAR.
	 */
	private static final int CODABAR_TYPE = 10;

	/**
	 * The part number is cleared before the cleanup library is built: under a part number such as
	 * IT-G600-WC01, every call below would return ERROR_UNSUPPORTED and nothing would be restored.
	 * The frame is dropped last so no test sees another's pixels.
	 */
	@After
	public void tearDown() {
		System.clearProperty(Information.PART_NUMBER);
		ScannerLibrary library = new ScannerLibrary();
		library.setDefaultAll();
		library.deinitializeStream();
		library.closeScanner();
		ScanManager.putFrame(null);
	}

	private static ScannerLibrary on(String partNumber) {
		// The property is process-wide and stays set until tearDown clears it; tests that need
		// several models call this once per model.
		System.setProperty(Information.PART_NUMBER, partNumber);
		return new ScannerLibrary();
	}

	/**
	 * Asserting the open here makes a failed open stop the test at its cause rather than at a
	 * later read or capture.
	 */
	private static ScannerLibrary opened() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.openScanner());
		return library;
	}

	/** a grey frame whose pixel (x, y) is x + 3y */
	private static byte[] frame(int cols, int rows) {
		byte[] frame = new byte[cols * rows];
		for (int y = 0; y < rows; y++)
			for (int x = 0; x < cols; x++)
				frame[y * cols + x] = (byte) (x + 3 * y);
		return frame;
	}

	@Test
	public void openCloseAndState() {
		ScannerLibrary library = new ScannerLibrary();
		assertFalse(library.isScannerOpen());
		assertEquals(SUCCESS, library.openScanner());
		assertTrue(library.isScannerOpen());
		// A second openScanner on an already open scanner is not an error.
		assertEquals(SUCCESS, library.openScanner());
		assertEquals(SUCCESS, library.closeScanner());
		assertFalse(library.isScannerOpen());
	}

	/**
	 * setDefaultAll returns symbology ranges, suffix and enables to their defaults in one call.
	 * The Codabar maximum is checked against getSymbologyMaxDefault rather than a fixed number,
	 * and the default suffix is LF.
	 */
	@Test
	public void setDefaultAllRestoresTheSettings() {
		ScannerLibrary library = new ScannerLibrary();
		library.setSymbologyMax(CONSTANT.SYMBOLOGY.CODABAR, 20);
		library.setSuffix(CONSTANT.SUFFIX.TAB);
		library.setSymbologyEnable(CONSTANT.SYMBOLOGY.QR, CONSTANT.SYMBOLOGY_PARAMETER.DISABLE);
		assertEquals(SUCCESS, library.setDefaultAll());
		assertEquals(library.getSymbologyMaxDefault(CONSTANT.SYMBOLOGY.CODABAR), library.getSymbologyMax(CONSTANT.SYMBOLOGY.CODABAR));
		assertEquals(CONSTANT.SUFFIX.LF, library.getSuffix());
		assertEquals(CONSTANT.SYMBOLOGY_PARAMETER.ENABLE, library.getSymbologyEnable(CONSTANT.SYMBOLOGY.QR));
	}

	@Test
	public void versions() {
		assertEquals("1.0/1", new ScannerLibrary().getAPIVersion());
		assertEquals("STAND-IN", new ScannerLibrary().getModuleVersion());
		// DT-X400-10 reports an API version of just 1. IT-G600-WC01, which is unsupported, gives
		// empty strings because these methods return a String and cannot carry an error code.
		assertEquals("1", on("DT-X400-10").getAPIVersion());
		assertEquals("", on("IT-G600-WC01").getAPIVersion());
		assertEquals("", on("IT-G600-WC01").getModuleVersion());
	}

	/**
	 * getScanResult copies the queued label's bytes, their length (7 for A12345B) and the name,
	 * and maps the engine type to a SYMBOLOGY id: 10 to CODABAR, 49 to QR and 58 to UPCE.
	 */
	@Test
	public void goodReadMapsTheEngineTypeToTheSymbologyID() {
		ScannerLibrary library = opened();
		ScanManager.putLabel(CODABAR_TYPE, "Codabar", "A12345B");
		ScannerLibrary.ScanResult result = new ScannerLibrary.ScanResult();
		assertEquals(SUCCESS, library.getScanResult(result));
		assertEquals(CONSTANT.SYMBOLOGY.CODABAR, result.symbologyID);
		assertEquals(7, result.length);
		assertArrayEquals("A12345B".getBytes(), result.value);
		assertEquals("Codabar", result.symbologyName);

		ScanManager.putLabel(49, "QR", "hello");
		library.getScanResult(result);
		assertEquals(CONSTANT.SYMBOLOGY.QR, result.symbologyID);
		// UPCE's second engine type
		ScanManager.putLabel(58, "UPCE1", "0123456");
		library.getScanResult(result);
		assertEquals(CONSTANT.SYMBOLOGY.UPCE, result.symbologyID);
	}

	@Test
	public void failedReadClearsTheResult() {
		ScannerLibrary library = opened();
		ScannerLibrary.ScanResult result = new ScannerLibrary.ScanResult();
		ScanManager.putLabel(CODABAR_TYPE, "Codabar", "A12345B");
		library.getScanResult(result);

		// A1B has 3 characters, below Codabar's default minimum of 4, so it is rejected; the call
		// still returns SUCCESS and clears every field of the result instead of leaving the
		// earlier A12345B in place.
		ScanManager.putLabel(CODABAR_TYPE, "Codabar", "A1B");
		assertEquals(SUCCESS, library.getScanResult(result));
		assertEquals(0, result.length);
		assertNull(result.value);
		assertNull(result.symbologyName);
		assertEquals(0, result.symbologyID);

		// A null result is ERROR_PARAMETER on a supported model; on an unsupported one the model
		// check comes first and returns ERROR_UNSUPPORTED.
		assertEquals(ERROR_PARAMETER, library.getScanResult(null));
	}

	/**
	 * Each setting accepts only its own constant range and echoes it back: LED off or on, and
	 * vibrator and sound from ALL_OFF to ALL_ON. One step outside, 2, 4 or -1, is ERROR_PARAMETER.
	 */
	@Test
	public void notification() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.setNotificationLED(CONSTANT.NOTIFICATION.LED_OFF));
		assertEquals(CONSTANT.NOTIFICATION.LED_OFF, library.getNotificationLED());
		assertEquals(SUCCESS, library.setNotificationLED(CONSTANT.NOTIFICATION.LED_ON));
		assertEquals(CONSTANT.NOTIFICATION.LED_ON, library.getNotificationLED());
		assertEquals(ERROR_PARAMETER, library.setNotificationLED(2));

		for (int vibrator = CONSTANT.NOTIFICATION.VIBRATOR_ALL_OFF; vibrator <= CONSTANT.NOTIFICATION.VIBRATOR_ALL_ON; vibrator++) {
			assertEquals(SUCCESS, library.setNotificationVibrator(vibrator));
			assertEquals(vibrator, library.getNotificationVibrator());
		}
		assertEquals(ERROR_PARAMETER, library.setNotificationVibrator(4));

		for (int sound = CONSTANT.NOTIFICATION.SOUND_ALL_OFF; sound <= CONSTANT.NOTIFICATION.SOUND_ALL_ON; sound++) {
			assertEquals(SUCCESS, library.setNotificationSound(sound));
			assertEquals(sound, library.getNotificationSound());
		}
		assertEquals(ERROR_PARAMETER, library.setNotificationSound(-1));
	}

	/**
	 * Light mode takes ALL_OFF to ALL_ON and rejects 4; the aimer and illumination switches take
	 * only their own OFF and ON constants and reject 2.
	 */
	@Test
	public void lights() {
		ScannerLibrary library = new ScannerLibrary();
		for (int mode = CONSTANT.LIGHT_MODE.ALL_OFF; mode <= CONSTANT.LIGHT_MODE.ALL_ON; mode++) {
			assertEquals(SUCCESS, library.setLightMode(mode));
			assertEquals(mode, library.getLightMode());
		}
		assertEquals(ERROR_PARAMETER, library.setLightMode(4));
		assertEquals(SUCCESS, library.turnAimerOn(CONSTANT.CONTROL.AIMER_ON));
		assertEquals(SUCCESS, library.turnAimerOn(CONSTANT.CONTROL.AIMER_OFF));
		assertEquals(ERROR_PARAMETER, library.turnAimerOn(2));
		assertEquals(SUCCESS, library.turnIlluminationOn(CONSTANT.CONTROL.ILLUMINATION_ON));
		assertEquals(SUCCESS, library.turnIlluminationOn(CONSTANT.CONTROL.ILLUMINATION_OFF));
		assertEquals(ERROR_PARAMETER, library.turnIlluminationOn(2));
	}

	/**
	 * A 1280 by 800 frame at one byte per pixel is 1,024,000 bytes; captureImage fills a buffer of
	 * exactly that size with the frame unchanged and returns the byte count.
	 */
	@Test
	public void captureFillsTheBufferWithTheFrame() {
		byte[] frame = frame(1280, 800);
		ScanManager.putFrame(frame);
		ScannerLibrary library = opened();
		library.setNotificationSound(CONSTANT.NOTIFICATION.SOUND_ALL_ON);
		assertEquals(1024000, library.getImageDataSize());

		byte[] buffer = new byte[library.getImageDataSize()];
		assertEquals(buffer.length, library.captureImage(buffer));
		assertArrayEquals(frame, buffer);
		// the beep muted for the capture is back on
		assertEquals(CONSTANT.NOTIFICATION.SOUND_ALL_ON, library.getNotificationSound());
	}

	/**
	 * The open check comes before any buffer check, so an unopened scanner returns ERROR_NOTOPENED
	 * even for a 100-byte buffer. Once open, null and a 1,039,361-byte buffer are ERROR_PARAMETER,
	 * so size the buffer from getImageDataSize. The size itself needs no open scanner, and
	 * IT-G400-21 reports 532,480.
	 */
	@Test
	public void captureRules() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(1024000, library.getImageDataSize());
		assertEquals(ERROR_NOTOPENED, library.captureImage(new byte[100]));
		library.openScanner();
		assertEquals(ERROR_PARAMETER, library.captureImage(null));
		assertEquals(ERROR_PARAMETER, library.captureImage(new byte[1039361]));
		assertEquals(532480, on("IT-G400-21").getImageDataSize());
	}

	/**
	 * Rect corners are inclusive pixel coordinates: (0, 0, 1279, 799) is the whole 1280 by 800
	 * frame. That is 1,024,000 bytes at FULL, 640 by 400 = 256,000 at QUARTER and 320 by 200 =
	 * 64,000 at ONE_SIXTEENTH. A right edge of 1280 leaves the frame, and a rectangle whose left
	 * equals its right and resolution 3 are both refused.
	 */
	@Test
	public void streamSizes() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(256000, library.getStreamDataSize());
		assertEquals(1024000, library.getStreamDataSize(new Rect(0, 0, 1279, 799), CONSTANT.RESOLUTION.FULL));
		assertEquals(256000, library.getStreamDataSize(new Rect(0, 0, 1279, 799), CONSTANT.RESOLUTION.QUARTER));
		assertEquals(64000, library.getStreamDataSize(new Rect(0, 0, 1279, 799), CONSTANT.RESOLUTION.ONE_SIXTEENTH));
		assertEquals(ERROR_PARAMETER, library.getStreamDataSize(new Rect(0, 0, 1280, 799), CONSTANT.RESOLUTION.FULL));
		assertEquals(ERROR_PARAMETER, library.getStreamDataSize(new Rect(10, 0, 10, 799), CONSTANT.RESOLUTION.FULL));
		assertEquals(ERROR_PARAMETER, library.getStreamDataSize(new Rect(0, 0, 1279, 799), 3));
		library.openScanner();
		// The size without a region is the QUARTER size of the full frame whether or not the
		// scanner is open. For IT-G400-21 it is 133,120, a quarter of its 532,480-byte image, and
		// regions are ERROR_UNSUPPORTED there.
		assertEquals(256000, library.getStreamDataSize());
		assertEquals(133120, on("IT-G400-21").getStreamDataSize());
		assertEquals(ERROR_UNSUPPORTED, on("IT-G400-21").getStreamDataSize(new Rect(0, 0, 9, 9), CONSTANT.RESOLUTION.FULL));
	}

	/**
	 * QUARTER keeps every second pixel of every second row, giving 640 by 400. Output index 640 +
	 * 1 is row 1, column 1, which is frame pixel (2, 2), and the last index 255,999 is frame pixel
	 * (1278, 798). readStream returns the byte count and refuses a buffer one byte short.
	 */
	@Test
	public void plainStreamIsTheFrameAtAQuarter() {
		byte[] frame = frame(1280, 800);
		ScanManager.putFrame(frame);
		ScannerLibrary library = opened();
		byte[] buffer = new byte[library.getStreamDataSize()];
		assertEquals(SUCCESS, library.startStream());
		assertEquals(256000, library.readStream(buffer));
		assertEquals(frame[2 * 1280 + 2], buffer[640 + 1]);
		assertEquals(frame[798 * 1280 + 1278], buffer[255999]);
		assertEquals(ERROR_PARAMETER, library.readStream(new byte[255999]));
		assertEquals(SUCCESS, library.stopStream());
	}

	/**
	 * Region (320, 200, 959, 599) is 640 by 400 inclusive, so FULL gives 256,000 bytes, starting
	 * at frame pixel (320, 200) and ending at (959, 599).
	 */
	@Test
	public void regionStream() {
		byte[] frame = frame(1280, 800);
		ScanManager.putFrame(frame);
		ScannerLibrary library = opened();
		Rect region = new Rect(320, 200, 959, 599);
		assertEquals(SUCCESS, library.initializeStream(region, CONSTANT.RESOLUTION.FULL));
		byte[] buffer = new byte[library.getStreamDataSize(region, CONSTANT.RESOLUTION.FULL)];
		assertEquals(SUCCESS, library.startStream());
		assertEquals(256000, library.readStream(buffer));
		assertEquals(frame[200 * 1280 + 320], buffer[0]);
		assertEquals(frame[599 * 1280 + 959], buffer[255999]);
		assertEquals(SUCCESS, library.stopStream());

		// restarted after a stop, the region still holds; a sixteenth takes every fourth pixel
		assertEquals(SUCCESS, library.initializeStream(region, CONSTANT.RESOLUTION.ONE_SIXTEENTH));
		library.startStream();
		assertEquals(16000, library.readStream(buffer));
		assertEquals(frame[204 * 1280 + 324], buffer[160 + 1]);
		library.stopStream();

		// A bottom edge of 800 is one row past the frame and resolution 5 is unknown; IT-G400-21
		// refuses regions altogether.
		assertEquals(ERROR_PARAMETER, library.initializeStream(new Rect(0, 0, 1279, 800), CONSTANT.RESOLUTION.FULL));
		assertEquals(ERROR_PARAMETER, library.initializeStream(region, 5));
		assertEquals(SUCCESS, library.deinitializeStream());
		assertEquals(ERROR_UNSUPPORTED, on("IT-G400-21").initializeStream(region, CONSTANT.RESOLUTION.FULL));
	}

	/**
	 * A disabled symbology turns a read of its label into an empty result, while getScanResult
	 * still returns SUCCESS.
	 */
	@Test
	public void symbologyEnable() {
		ScannerLibrary library = opened();
		ScannerLibrary.ScanResult result = new ScannerLibrary.ScanResult();
		assertEquals(SUCCESS, library.setSymbologyEnable(CONSTANT.SYMBOLOGY.CODABAR, CONSTANT.SYMBOLOGY_PARAMETER.DISABLE));
		assertEquals(CONSTANT.SYMBOLOGY_PARAMETER.DISABLE, library.getSymbologyEnable(CONSTANT.SYMBOLOGY.CODABAR));
		ScanManager.putLabel(CODABAR_TYPE, "Codabar", "A12345B");
		library.getScanResult(result);
		assertEquals(0, result.length);

		// UPCE switches both of its engine types
		library.setSymbologyEnable(CONSTANT.SYMBOLOGY.UPCE, CONSTANT.SYMBOLOGY_PARAMETER.DISABLE);
		ScanManager.putLabel(58, "UPCE1", "0123456");
		library.getScanResult(result);
		assertEquals(0, result.length);
		library.setSymbologyEnable(CONSTANT.SYMBOLOGY.UPCE, CONSTANT.SYMBOLOGY_PARAMETER.ENABLE);
		ScanManager.putLabel(58, "UPCE1", "0123456");
		library.getScanResult(result);
		assertEquals(7, result.length);

		// Symbology id 0 and enable value 2 are outside their ranges, and ALL is accepted only by
		// setSymbologyEnable, not by the getter.
		assertEquals(ERROR_PARAMETER, library.setSymbologyEnable(0, CONSTANT.SYMBOLOGY_PARAMETER.ENABLE));
		assertEquals(ERROR_PARAMETER, library.setSymbologyEnable(CONSTANT.SYMBOLOGY.QR, 2));
		assertEquals(ERROR_PARAMETER, library.getSymbologyEnable(CONSTANT.SYMBOLOGY.ALL));
	}

	/**
	 * ALL sets every id from AZTEC to UPCE, which this loop walks as one contiguous range; the
	 * setting made before openScanner still governs the read after it.
	 */
	@Test
	public void symbologyEnableAll() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.setSymbologyEnable(CONSTANT.SYMBOLOGY.ALL, CONSTANT.SYMBOLOGY_PARAMETER.DISABLE));
		for (int id = CONSTANT.SYMBOLOGY.AZTEC; id <= CONSTANT.SYMBOLOGY.UPCE; id++)
			assertEquals(CONSTANT.SYMBOLOGY_PARAMETER.DISABLE, library.getSymbologyEnable(id));
		library.openScanner();
		ScanManager.putLabel(58, "UPCE1", "0123456");
		ScannerLibrary.ScanResult result = new ScannerLibrary.ScanResult();
		library.getScanResult(result);
		assertEquals(0, result.length);
	}

	/**
	 * Codabar defaults to a length range of 4 to 60. After narrowing it to 8 to 9, the 7-character
	 * A12345B is rejected, and lowering the minimum to 7 lets the same label through.
	 */
	@Test
	public void symbologyMinMaxAndDefaults() {
		ScannerLibrary library = opened();
		assertEquals(4, library.getSymbologyMinDefault(CONSTANT.SYMBOLOGY.CODABAR));
		assertEquals(60, library.getSymbologyMaxDefault(CONSTANT.SYMBOLOGY.CODABAR));
		assertEquals(SUCCESS, library.setSymbologyMin(CONSTANT.SYMBOLOGY.CODABAR, 8));
		assertEquals(SUCCESS, library.setSymbologyMax(CONSTANT.SYMBOLOGY.CODABAR, 9));
		assertEquals(8, library.getSymbologyMin(CONSTANT.SYMBOLOGY.CODABAR));
		assertEquals(9, library.getSymbologyMax(CONSTANT.SYMBOLOGY.CODABAR));

		// the soft trigger reads the label in view again, now against the new range
		ScanManager.putLabel(CODABAR_TYPE, "Codabar", "A12345B");
		assertEquals(SUCCESS, library.setTriggerKeyOn(CONSTANT.CONTROL.TRIGGER_ON));
		ScannerLibrary.ScanResult result = new ScannerLibrary.ScanResult();
		library.getScanResult(result);
		assertEquals(0, result.length);
		library.setSymbologyMin(CONSTANT.SYMBOLOGY.CODABAR, 7);
		library.setTriggerKeyOn(CONSTANT.CONTROL.TRIGGER_ON);
		library.getScanResult(result);
		assertEquals(7, result.length);
		assertEquals(SUCCESS, library.setTriggerKeyOn(CONSTANT.CONTROL.TRIGGER_OFF));
		assertEquals(ERROR_PARAMETER, library.setTriggerKeyOn(2));

		// Length ranges are set per symbology, so ALL is refused, as is id 24.
		assertEquals(ERROR_PARAMETER, library.setSymbologyMin(CONSTANT.SYMBOLOGY.ALL, 1));
		assertEquals(ERROR_PARAMETER, library.getSymbologyMax(24));
	}

	/**
	 * The check count takes 0 to 10. Properties are indexed per symbology, 0 to 3 for CODE39; an
	 * index never set reads 0, and setDefaultAll puts a set one back to 0.
	 */
	@Test
	public void symbologyCheckCountAndProperties() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.setSymbologyCheckCount(CONSTANT.SYMBOLOGY.EAN13, 10));
		assertEquals(10, library.getSymbologyCheckCount(CONSTANT.SYMBOLOGY.EAN13));
		assertEquals(SUCCESS, library.setSymbologyCheckCount(CONSTANT.SYMBOLOGY.EAN13, 0));
		assertEquals(ERROR_PARAMETER, library.setSymbologyCheckCount(CONSTANT.SYMBOLOGY.EAN13, 11));
		assertEquals(ERROR_PARAMETER, library.setSymbologyCheckCount(CONSTANT.SYMBOLOGY.EAN13, -1));

		assertEquals(SUCCESS, library.setSymbologyProperty(CONSTANT.SYMBOLOGY.CODE39, 3, 1));
		assertEquals(1, library.getSymbologyProperty(CONSTANT.SYMBOLOGY.CODE39, 3));
		assertEquals(0, library.getSymbologyProperty(CONSTANT.SYMBOLOGY.CODE39, 2));
		assertEquals(ERROR_PARAMETER, library.setSymbologyProperty(CONSTANT.SYMBOLOGY.CODE39, 4, 1));
		assertEquals(ERROR_PARAMETER, library.getSymbologyProperty(CONSTANT.SYMBOLOGY.CODE39, 4));
		library.setDefaultAll();
		assertEquals(0, library.getSymbologyProperty(CONSTANT.SYMBOLOGY.CODE39, 3));
	}

	/**
	 * Output type, suffix and inverse mode each accept the span of their constants (CLIP to
	 * BROADCAST, NONE to TAB_LF, DISABLE to AUTO) and refuse the next value up.
	 */
	@Test
	public void outputSuffixAndInverse() {
		ScannerLibrary library = new ScannerLibrary();
		for (int output = CONSTANT.OUTPUT.CLIP; output <= CONSTANT.OUTPUT.BROADCAST; output++) {
			assertEquals(SUCCESS, library.setOutputType(output));
			assertEquals(output, library.getOutputType());
		}
		assertEquals(ERROR_PARAMETER, library.setOutputType(4));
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

	/**
	 * Which trigger modes exist depends on the model: IT-G400-21 refuses MULTI_STEP and PACKAGE,
	 * and DT-X400-10 takes MULTI_STEP but not PACKAGE. These refusals come back as
	 * ERROR_PARAMETER, not ERROR_UNSUPPORTED. The timeout accepts 1000 to 10000 inclusive.
	 */
	@Test
	public void trigger() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.setTriggerKeyEnable(CONSTANT.TRIGGERKEY.DISABLE));
		assertEquals(CONSTANT.TRIGGERKEY.DISABLE, library.getTriggerKeyEnable());
		assertEquals(SUCCESS, library.setTriggerKeyEnable(CONSTANT.TRIGGERKEY.ENABLE));
		assertEquals(CONSTANT.TRIGGERKEY.ENABLE, library.getTriggerKeyEnable());
		assertEquals(ERROR_PARAMETER, library.setTriggerKeyEnable(2));

		for (int mode = CONSTANT.TRIGGER_MODE.NORMAL; mode <= CONSTANT.TRIGGER_MODE.PACKAGE; mode++) {
			assertEquals(SUCCESS, library.setTriggerKeyMode(mode));
			assertEquals(mode, library.getTriggerKeyMode());
		}
		assertEquals(ERROR_PARAMETER, library.setTriggerKeyMode(4));
		assertEquals(ERROR_PARAMETER, on("IT-G400-21").setTriggerKeyMode(CONSTANT.TRIGGER_MODE.MULTI_STEP));
		assertEquals(ERROR_PARAMETER, on("IT-G400-21").setTriggerKeyMode(CONSTANT.TRIGGER_MODE.PACKAGE));
		assertEquals(SUCCESS, on("DT-X400-10").setTriggerKeyMode(CONSTANT.TRIGGER_MODE.MULTI_STEP));
		assertEquals(ERROR_PARAMETER, on("DT-X400-10").setTriggerKeyMode(CONSTANT.TRIGGER_MODE.PACKAGE));

		assertEquals(SUCCESS, library.setTriggerKeyTimeout(1000));
		assertEquals(SUCCESS, library.setTriggerKeyTimeout(10000));
		assertEquals(10000, library.getTriggerKeyTimeout());
		assertEquals(ERROR_PARAMETER, library.setTriggerKeyTimeout(999));
		assertEquals(ERROR_PARAMETER, library.setTriggerKeyTimeout(10001));
	}

	/**
	 * The barcode count accepts 10 and rejects 1 and 11, and the delimiter takes 0 to 127.
	 * IT-G400-21 has no barcode count and DT-X400-10 no delimiter, both ERROR_UNSUPPORTED.
	 */
	@Test
	public void multipleBarcodes() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.setNumberOfBarcodes(10));
		assertEquals(10, library.getNumberOfBarcodes());
		assertEquals(ERROR_PARAMETER, library.setNumberOfBarcodes(1));
		assertEquals(ERROR_PARAMETER, library.setNumberOfBarcodes(11));
		assertEquals(SUCCESS, library.setDelimiter(127));
		assertEquals(127, library.getDelimiter());
		assertEquals(SUCCESS, library.setDelimiter(0));
		assertEquals(0, library.getDelimiter());
		assertEquals(ERROR_PARAMETER, library.setDelimiter(128));
		assertEquals(ERROR_UNSUPPORTED, on("IT-G400-21").setNumberOfBarcodes(2));
		assertEquals(ERROR_UNSUPPORTED, on("DT-X400-10").setDelimiter(9));
	}

	/**
	 * setScannerAPO takes 0 to 65535, so the value must fit in 16 unsigned bits; 65536 and -1 are
	 * refused.
	 */
	@Test
	public void scannerAutoPowerOff() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.setScannerAPO(120));
		assertEquals(120, library.getScannerAPO());
		assertEquals(SUCCESS, library.setScannerAPO(0));
		assertEquals(0, library.getScannerAPO());
		assertEquals(ERROR_PARAMETER, library.setScannerAPO(65536));
		assertEquals(ERROR_PARAMETER, library.setScannerAPO(-1));
	}

	/**
	 * The centering window is an ENABLE/DISABLE switch, and the detection area accepts 7 but
	 * rejects 11; DT-X400-10 has no centering window.
	 */
	@Test
	public void centeringWindowAndDetectionArea() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(SUCCESS, library.setCenteringWindow(CONSTANT.CENTERING_WINDOW_MODE.ENABLE));
		assertEquals(CONSTANT.CENTERING_WINDOW_MODE.ENABLE, library.getCenteringWindow());
		assertEquals(SUCCESS, library.setCenteringWindow(CONSTANT.CENTERING_WINDOW_MODE.DISABLE));
		assertEquals(CONSTANT.CENTERING_WINDOW_MODE.DISABLE, library.getCenteringWindow());
		assertEquals(ERROR_PARAMETER, library.setCenteringWindow(2));
		assertEquals(SUCCESS, library.setDetectionAreaSize(7));
		assertEquals(7, library.getDetectionAreaSize());
		assertEquals(ERROR_PARAMETER, library.setDetectionAreaSize(11));
		assertEquals(ERROR_UNSUPPORTED, on("DT-X400-10").setCenteringWindow(CONSTANT.CENTERING_WINDOW_MODE.ENABLE));
	}

	/**
	 * Laser swing width and highlight mode work only on DT-X400-10; on DT-X400-20 even the getters
	 * return ERROR_UNSUPPORTED in place of a value.
	 */
	@Test
	public void laserOnDTX40010Only() {
		ScannerLibrary laser = on("DT-X400-10");
		for (int width = CONSTANT.SWING_WIDTH.MAX; width <= CONSTANT.SWING_WIDTH.NARROW; width++) {
			assertEquals(SUCCESS, laser.setLaserSwingWidth(width));
			assertEquals(width, laser.getLaserSwingWidth());
		}
		assertEquals(ERROR_PARAMETER, laser.setLaserSwingWidth(4));
		assertEquals(SUCCESS, laser.setLaserHighlightMode(CONSTANT.LASER_HIGHLIGHT_MODE.ENABLE));
		assertEquals(CONSTANT.LASER_HIGHLIGHT_MODE.ENABLE, laser.getLaserHighlightMode());
		assertEquals(ERROR_PARAMETER, laser.setLaserHighlightMode(2));

		ScannerLibrary imager = on("DT-X400-20");
		assertEquals(ERROR_UNSUPPORTED, imager.setLaserSwingWidth(CONSTANT.SWING_WIDTH.MAX));
		assertEquals(ERROR_UNSUPPORTED, imager.getLaserSwingWidth());
		assertEquals(ERROR_UNSUPPORTED, imager.setLaserHighlightMode(CONSTANT.LASER_HIGHLIGHT_MODE.ENABLE));
		assertEquals(ERROR_UNSUPPORTED, imager.getLaserHighlightMode());
	}

	/**
	 * The int forms need an open scanner and store values by parameter number. The batch setter
	 * takes a count and two parallel arrays, and the batch getter fills values in the order the
	 * keys are asked for, so {0x102, 0x101} yields {7, 5}. The byte-array form is the reverse:
	 * refused on the default model, but accepted on DT-X400-10 even without openScanner, where the
	 * int forms are refused.
	 */
	@Test
	public void internalParameters() {
		ScannerLibrary library = new ScannerLibrary();
		assertEquals(ERROR_NOTOPENED, library.setInternalParameter(0x101, 5));
		assertEquals(ERROR_NOTOPENED, library.getInternalParameter(0x101));
		library.openScanner();
		assertEquals(SUCCESS, library.setInternalParameter(0x101, 5));
		assertEquals(5, library.getInternalParameter(0x101));
		assertEquals(SUCCESS, library.setInternalParameter(2, new int[] {0x102, 0x103}, new int[] {7, 8}));
		int[] values = new int[2];
		assertEquals(SUCCESS, library.getInternalParameter(new int[] {0x102, 0x101}, values));
		assertArrayEquals(new int[] {7, 5}, values);
		assertEquals(ERROR_UNSUPPORTED, library.setInternalParameter(new byte[] {1, 2}));

		assertEquals(SUCCESS, on("DT-X400-10").setInternalParameter(new byte[] {1, 2}));
		assertEquals(ERROR_UNSUPPORTED, on("DT-X400-10").setInternalParameter(0x101, 5));
		assertEquals(ERROR_UNSUPPORTED, on("IT-G600-WC01").setInternalParameter(0x101, 5));
		assertEquals(ERROR_UNSUPPORTED, on("IT-G600-WC01").getInternalParameter(0x101));
	}

	/**
	 * On an unsupported part number the model check precedes every other: even getScanResult(null)
	 * returns ERROR_UNSUPPORTED rather than ERROR_PARAMETER.
	 */
	@Test
	public void unsupportedModels() {
		for (String partNumber : new String[] {"XX-1000-01", "IT-G600-WC01"}) {
			ScannerLibrary library = on(partNumber);
			assertEquals(ERROR_UNSUPPORTED, library.openScanner());
			assertEquals(ERROR_UNSUPPORTED, library.closeScanner());
			assertEquals(ERROR_UNSUPPORTED, library.setDefaultAll());
			assertEquals(ERROR_UNSUPPORTED, library.getScanResult(null));
			assertEquals(ERROR_UNSUPPORTED, library.setNotificationLED(CONSTANT.NOTIFICATION.LED_ON));
			assertEquals(ERROR_UNSUPPORTED, library.setSymbologyEnable(CONSTANT.SYMBOLOGY.QR, 1));
			assertEquals(ERROR_UNSUPPORTED, library.setOutputType(CONSTANT.OUTPUT.USER));
			assertEquals(ERROR_UNSUPPORTED, library.getImageDataSize());
		}
		// the other families are supported
		for (String partNumber : new String[] {"IT-G400-21", "IT-G600-01", "IT-G650-01"}) {
			ScannerLibrary library = on(partNumber);
			assertEquals(SUCCESS, library.openScanner());
			assertEquals(SUCCESS, library.closeScanner());
		}
	}

	/**
	 * An open DT-X400-10 refuses imager calls such as light, aimer, capture, stream, check count
	 * and APO, yet symbology settings still succeed.
	 */
	@Test
	public void laserModelLosesTheImagerCalls() {
		ScannerLibrary laser = on("DT-X400-10");
		assertEquals(SUCCESS, laser.openScanner());
		assertEquals(ERROR_UNSUPPORTED, laser.setLightMode(CONSTANT.LIGHT_MODE.ALL_ON));
		assertEquals(ERROR_UNSUPPORTED, laser.turnAimerOn(CONSTANT.CONTROL.AIMER_ON));
		assertEquals(ERROR_UNSUPPORTED, laser.getImageDataSize());
		assertEquals(ERROR_UNSUPPORTED, laser.captureImage(new byte[100]));
		assertEquals(ERROR_UNSUPPORTED, laser.startStream());
		assertEquals(ERROR_UNSUPPORTED, laser.setSymbologyCheckCount(CONSTANT.SYMBOLOGY.QR, 1));
		assertEquals(ERROR_UNSUPPORTED, laser.setScannerAPO(10));
		assertEquals(SUCCESS, laser.setSymbologyEnable(CONSTANT.SYMBOLOGY.QR, 1));
	}
}
