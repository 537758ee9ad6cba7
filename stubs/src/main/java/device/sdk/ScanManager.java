// Stand-in for the terminal's device SDK: a plain in-memory replacement, not the SDK itself.
package device.sdk;

import android.graphics.Rect;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import device.common.DecodeResult;
import device.common.DecodeStateCallback;
import device.common.EngineConfig;

/**
 * The terminal's scan engine, in memory. Its state is the terminal's, so it is static: every
 * setting written is read back as written until aDecodeSetDefaultAll() restores the defaults.
 * <p>
 * Two methods play the person holding the terminal: putLabel() shows a label to the scanner and
 * putFrame() puts a picture in front of the imager. Nothing is broadcast: whoever shows a label
 * sends device.scanner.EVENT, as the terminal's scan service would.
 */
public class ScanManager {
	private static final int STATE_ENABLED = 2;
	private static final int STATE_DISABLED = 4;

	private static final int CODABAR = 10;
	private static final int LOCAL_PROP_COUNT = 4;

	private static final Map<String, Object> DEFAULTS = new HashMap<>();
	static {
		DEFAULTS.put("led", 1);
		DEFAULTS.put("vibrator", 0);
		DEFAULTS.put("vibratorFail", 0);
		DEFAULTS.put("vibratorSuccess", 0);
		DEFAULTS.put("beep", 1);
		DEFAULTS.put("beepFail", "/system/media/audio/scanner/ScanFail.wav");
		DEFAULTS.put("beepSuccess", "/system/media/audio/scanner/ScanSuccess.wav");
		DEFAULTS.put("lightMode", 3);
		DEFAULTS.put("aim", 1);
		DEFAULTS.put("illum", 1);
		DEFAULTS.put("resultType", 1);
		DEFAULTS.put("terminator", 5);
		DEFAULTS.put("inverse", 0);
		DEFAULTS.put("triggerEnable", 1);
		DEFAULTS.put("triggerMode", 0);
		DEFAULTS.put("triggerTimeout", 5000);
		DEFAULTS.put("multiScanNumber", 2);
		DEFAULTS.put("multiScanSeparator", (int) ',');
		DEFAULTS.put("powerSaveMode", 1);
		DEFAULTS.put("powerSaveTimeOut", 60);
		DEFAULTS.put("centerWindow", 0);
		DEFAULTS.put("centerWindowTolerance", 50);
		DEFAULTS.put("scanAngle", 0);
		DEFAULTS.put("laserFocus", 0);
	}

	/** one symbology's settings */
	private static class Sym {
		int enable = 1;
		int defaultMin;
		int defaultMax;
		int min;
		int max;
		int redundancy;
		int[] localProps = new int[LOCAL_PROP_COUNT];

		Sym(int type) {
			defaultMin = type == CODABAR ? 4 : 1;
			defaultMax = type == CODABAR ? 60 : 100;
			min = defaultMin;
			max = defaultMax;
		}
	}

	private static final Map<String, Object> sSettings = new HashMap<>(DEFAULTS);
	private static final Map<Integer, Sym> sSyms = new HashMap<>();
	private static final Map<Integer, Integer> sParameters = new HashMap<>();
	private static final List<DecodeStateCallback> sCallbacks = new ArrayList<>();
	private static int sDecodeEnable = 0;
	private static int sScanImageMode = 0;

	// the label in front of the scanner and the last result
	private static int sLabelType;
	private static String sLabelName;
	private static byte[] sLabelData;
	private static final DecodeResult sResult = new DecodeResult();

	// the picture in front of the imager, the capture position and the stream's region
	// (volatile: a preview reads the stream on a thread of its own)
	private static volatile byte[] sFrame;
	private static int sCapturePosition;
	private static volatile Rect sStreamRect;
	private static volatile int sStreamStep;
	private static volatile boolean sStreaming;

	/** a symbology's settings, at their defaults until first written */
	private static Sym sym(int type) {
		Sym sym = sSyms.get(type);
		if (sym == null) {
			sym = new Sym(type);
			sSyms.put(type, sym);
		}
		return sym;
	}

	private static int getInt(String key) {
		return (Integer) sSettings.get(key);
	}

	private static boolean isITG400() {
		try {
			return new Information().getModelName().startsWith("IT-G400");
		} catch (android.os.RemoteException e) {
			return false;
		}
	}

	private static int imagerCols() {
		return isITG400() ? 832 : 1280;
	}

	private static int imagerRows() {
		return isITG400() ? 640 : 800;
	}

	//---------- the person holding the terminal ----------

	/**
	 * Shows a label to the scanner and reads it, as a trigger pull would.
	 * @param symType the engine's symbology type (for example 10 for Codabar)
	 * @param symName the symbology's name
	 * @param data the label's data
	 */
	public static void putLabel(int symType, String symName, String data) {
		sLabelType = symType;
		sLabelName = symName;
		sLabelData = data.getBytes(StandardCharsets.UTF_8);
		read();
	}

	/**
	 * Puts a grey picture (imager columns x rows bytes, one per pixel) in front of the imager;
	 * null is a blank one.
	 */
	public static void putFrame(byte[] grey) {
		sFrame = grey;
		sCapturePosition = 0;
	}

	private static byte[] frame() {
		int size = imagerCols() * imagerRows();
		if (sFrame == null || sFrame.length != size)
			sFrame = new byte[size];
		return sFrame;
	}

	/** decodes the label in view: only while decoding is on, its symbology enabled, its length in range */
	private static void read() {
		sResult.recycle();
		if (sLabelData == null)
			return;
		Sym sym = sym(sLabelType);
		int length = sLabelData.length;
		if (sDecodeEnable == 1 && sym.enable == 1 && length >= sym.min && length <= sym.max) {
			sResult.symType = sLabelType;
			sResult.symName = sLabelName;
			sResult.decodeValue = sLabelData.clone();
			sResult.decodeLength = length;
		} else {
			sResult.symName = "READ_FAIL";
		}
	}

	//---------- decoding ----------

	public void aDecodeSetDecodeEnable(int enable) {
		sDecodeEnable = enable;
		for (DecodeStateCallback callback : new ArrayList<>(sCallbacks))
			callback.onChangedState(state());
	}

	private static int state() {
		return sDecodeEnable == 1 ? STATE_ENABLED : STATE_DISABLED;
	}

	public int aDecodeGetDecodeEnable() {
		return sDecodeEnable;
	}

	/** the callback hears the current state at once */
	public void aRegisterDecodeStateCallback(DecodeStateCallback callback) {
		sCallbacks.add(callback);
		callback.onChangedState(state());
	}

	public void aUnregisterDecodeStateCallback(DecodeStateCallback callback) {
		sCallbacks.remove(callback);
	}

	public void aDecodeSetTriggerOn(int on) {
		if (on == 1)
			read();
	}

	public void aDecodeGetResult(DecodeResult result) {
		result.decodeLength = sResult.decodeLength;
		result.decodeTimeMillisecond = sResult.decodeTimeMillisecond;
		result.symType = sResult.symType;
		result.decodeValue = sResult.decodeValue == null ? null : sResult.decodeValue.clone();
		result.letter = sResult.letter;
		result.modifier = sResult.modifier;
		result.symName = sResult.symName;
	}

	public void aDecodeSetDefaultAll() {
		sSettings.clear();
		sSettings.putAll(DEFAULTS);
		sSyms.clear();
		sParameters.clear();
	}

	public String aDecodeGetAPIVersion() {
		return "1.0";
	}

	public int aDecodeAPIGetVersion() {
		return 1;
	}

	public String aDecodeGetModuleVersion() {
		return "STAND-IN";
	}

	//---------- symbologies ----------

	public void aDecodeSymSetEnable(int type, int enable) { sym(type).enable = enable; }
	public int aDecodeSymGetEnable(int type) { return sym(type).enable; }
	public int aDecodeSymGetDefaultMin(int type) { return sym(type).defaultMin; }
	public int aDecodeSymGetDefaultMax(int type) { return sym(type).defaultMax; }
	public void aDecodeSymSetMin(int type, int min) { sym(type).min = min; }
	public int aDecodeSymGetMin(int type) { return sym(type).min; }
	public void aDecodeSymSetMax(int type, int max) { sym(type).max = max; }
	public int aDecodeSymGetMax(int type) { return sym(type).max; }
	public void aDecodeSymSetRedundancy(int type, int count) { sym(type).redundancy = count; }
	public int aDecodeSymGetRedundancy(int type) { return sym(type).redundancy; }
	public int aDecodeSymGetLocalPropCount(int type) { return sym(type).localProps.length; }

	public void aDecodeSymSetLocalPropEnable(int type, int propertyNo, int value) {
		sym(type).localProps[propertyNo] = value;
	}

	public int aDecodeSymGetLocalPropEnable(int type, int propertyNo) {
		return sym(type).localProps[propertyNo];
	}

	//---------- notification, lights, output, trigger and the rest ----------

	public void aDecodeSetLedEnable(int v) { sSettings.put("led", v); }
	public int aDecodeGetLedEnable() { return getInt("led"); }
	public void aDecodeSetVibratorEnable(int v) { sSettings.put("vibrator", v); }
	public int aDecodeGetVibratorEnable() { return getInt("vibrator"); }
	public void aDecodeSetVibratorFailInterval(int v) { sSettings.put("vibratorFail", v); }
	public int aDecodeGetVibratorFailInterval() { return getInt("vibratorFail"); }
	public void aDecodeSetVibratorSuccessInterval(int v) { sSettings.put("vibratorSuccess", v); }
	public int aDecodeGetVibratorSuccessInterval() { return getInt("vibratorSuccess"); }
	public void aDecodeSetBeepEnable(int v) { sSettings.put("beep", v); }
	public int aDecodeGetBeepEnable() { return getInt("beep"); }
	public void aDecodeSetBeepFailFile(String v) { sSettings.put("beepFail", v == null ? "" : v); }
	public String aDecodeGetBeepFailFile() { return (String) sSettings.get("beepFail"); }
	public void aDecodeSetBeepSuccessFile(String v) { sSettings.put("beepSuccess", v == null ? "" : v); }
	public String aDecodeGetBeepSuccessFile() { return (String) sSettings.get("beepSuccess"); }
	public void aDecodeImageSetLightMode(int v) { sSettings.put("lightMode", v); }
	public int aDecodeImageGetLightMode() { return getInt("lightMode"); }
	public void aDecodeSetAimOn(int v) { sSettings.put("aim", v); }
	public void aDecodeSetIllumOn(int v) { sSettings.put("illum", v); }
	public void aDecodeSetResultType(int v) { sSettings.put("resultType", v); }
	public int aDecodeGetResultType() { return getInt("resultType"); }
	public void aDecodeSetTerminator(int v) { sSettings.put("terminator", v); }
	public int aDecodeGetTerminator() { return getInt("terminator"); }
	public void aDecodeSetInverse1DMode(int v) { sSettings.put("inverse", v); }
	public int aDecodeGetInverse1DMode() { return getInt("inverse"); }
	public void aDecodeSetTriggerEnable(int v) { sSettings.put("triggerEnable", v); }
	public int aDecodeGetTriggerEnable() { return getInt("triggerEnable"); }
	public void aDecodeSetTriggerMode(int v) { sSettings.put("triggerMode", v); }
	public int aDecodeGetTriggerMode() { return getInt("triggerMode"); }
	public void aDecodeSetTriggerTimeout(int v) { sSettings.put("triggerTimeout", v); }
	public int aDecodeGetTriggerTimeout() { return getInt("triggerTimeout"); }
	public void aDecodeSetMultiScanNumber(int v) { sSettings.put("multiScanNumber", v); }
	public int aDecodeGetMultiScanNumber() { return getInt("multiScanNumber"); }
	public void aDecodeSetMultiScanSeparator(char v) { sSettings.put("multiScanSeparator", (int) v); }
	public char aDecodeGetMultiScanSeparator() { return (char) getInt("multiScanSeparator"); }
	public void aDecodeSetPowerSaveMode(int v) { sSettings.put("powerSaveMode", v); }
	public int aDecodeGetPowerSaveMode() { return getInt("powerSaveMode"); }
	public void aDecodeSetPowerSaveTimeOut(int v) { sSettings.put("powerSaveTimeOut", v); }
	public int aDecodeGetPowerSaveTimeOut() { return getInt("powerSaveTimeOut"); }
	public void aDecodeSetCenterWindowEnable(int v) { sSettings.put("centerWindow", v); }
	public int aDecodeGetCenterWindowEnable() { return getInt("centerWindow"); }
	public void aDecodeSetCenterWindowTolerance(int v) { sSettings.put("centerWindowTolerance", v); }
	public int aDecodeGetCenterWindowTolerance() { return getInt("centerWindowTolerance"); }
	public void aDecodeSetScanAngle(int v) { sSettings.put("scanAngle", v); }
	public int aDecodeGetScanAngle() { return getInt("scanAngle"); }
	public void aDecodeSetLaserFocusEnable(int v) { sSettings.put("laserFocus", v); }
	public int aDecodeGetLaserFocusEnable() { return getInt("laserFocus"); }

	//---------- internal parameters ----------

	public void aDecodeSetParameter(int tag, int value) {
		sParameters.put(tag, value);
	}

	public int aDecodeGetParameter(int tag) {
		Integer value = sParameters.get(tag);
		return value == null ? 0 : value;
	}

	public void aDecodeSetParameterEx(int number, int[] tags, int[] values) {
		for (int i = 0; i < number; i++)
			sParameters.put(tags[i], values[i]);
	}

	/** @return 0 when every value was read */
	public int aDecodeGetParameterEx(int[] tags, int[] values) {
		for (int i = 0; i < tags.length; i++)
			values[i] = aDecodeGetParameter(tags[i]);
		return 0;
	}

	/** the laser engine takes the command; nothing reads it back */
	public void aDecodeSendArbitraryCommand(byte[] command) {
	}

	//---------- the imager ----------

	public void aDecodeSetScanImageMode(int mode) {
		sScanImageMode = mode;
	}

	public int aDecodeGetScanImageMode() {
		return sScanImageMode;
	}

	public void aDecodeGetEngineConfig(EngineConfig config) {
		config.imagerCols = imagerCols();
		config.imagerRows = imagerRows();
	}

	/**
	 * Hands out the picture in successive chunks, each as large as the buffer or what is left;
	 * a chunk shorter than its buffer is the last.
	 * @return the chunk's size, or -1 when decoding or image mode is off
	 */
	public int aDecodeImageCapture(byte[] buffer) {
		if (sDecodeEnable != 1 || sScanImageMode != 1)
			return -1;
		byte[] frame = frame();
		int size = Math.min(buffer.length, frame.length - sCapturePosition);
		System.arraycopy(frame, sCapturePosition, buffer, 0, size);
		if (sCapturePosition + size >= frame.length)
			sCapturePosition = 0;
		else
			sCapturePosition += size;
		return size;
	}

	/** the whole picture at a quarter of its resolution */
	public void aDecodeImageStreamInit() {
		sStreamRect = new Rect(0, 0, imagerCols(), imagerRows());
		sStreamStep = 2;
	}

	/**
	 * The region [left,right) x [top,bottom), every pixel (1), a quarter (2) or a sixteenth (4).
	 * @return true when the region fits the imager
	 */
	public boolean aDecodeImageStreamInitEx(Rect rect, int resolution) {
		if (resolution != 1 && resolution != 2 && resolution != 4)
			return false;
		if (rect.left < 0 || rect.top < 0 || rect.right > imagerCols() || rect.bottom > imagerRows()
				|| rect.left >= rect.right || rect.top >= rect.bottom)
			return false;
		sStreamRect = new Rect(rect);
		sStreamStep = resolution;
		return true;
	}

	public void aDecodeImageStreamStart() {
		sStreaming = sStreamRect != null;
	}

	public void aDecodeImageStreamStop() {
		sStreaming = false;
	}

	/**
	 * Fills the buffer with the current stream image, row by row.
	 * @return its size, or -1 when no stream runs
	 */
	public int aDecodeImageStreamRead(byte[] buffer) {
		if (!sStreaming)
			return -1;
		byte[] frame = frame();
		Rect rect = sStreamRect;
		int step = sStreamStep;
		int cols = imagerCols();
		int n = 0;
		for (int y = rect.top; y < rect.bottom; y += step)
			for (int x = rect.left; x < rect.right && n < buffer.length; x += step)
				buffer[n++] = frame[y * cols + x];
		return n;
	}
}
