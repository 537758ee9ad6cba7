package jp.dradania.ht.devicelibrary;

import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Log;

import device.common.DecodeResult;
import device.common.DecodeStateCallback;
import device.common.EngineConfig;
import device.sdk.Information;
import device.sdk.ScanManager;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * This is a class provided for handling the barcode reader.
 */
public class ScannerLibrary {
	
	/**
	 * This class represents the scanner library constants.
	 * The constants are divided into some classes by category.
	 */
	public static class CONSTANT {
		/**
		 * The return values category for the scanner library.
		 */
		public static class RETURN {
			/**
			 * This return value indicates success in a scanner library process.
			 */
			public static final int SUCCESS = 0;
			/**
			 * This return value indicates that the scanner library process is not supported.
			 */
			public static final int ERROR_UNSUPPORTED = -1;
			/**
			 * This return value indicates that the scanner library process is failed because the parameter is wrong.
			 */
			public static final int ERROR_PARAMETER = -2;
			/**
			 * This return value indicates that the scanner library process is failed because the scanner is not opened.
			 */
			public static final int ERROR_NOTOPENED = -3;
		}
		/**
		 * The notification category for the LED, the vibration and the beep sound.
		 */
		public static class NOTIFICATION {
			/**
			 *  No LED indication.
			 * 	 - Does not inform a barcode decode result by the LED.
			 */
			public static final int LED_OFF = 0;
			/**
			 * LED indication.
			 * 	 - Inform a barcode decode result by the LED.
			 */
			public static final int LED_ON = 1;
			/**
			 * No vibration.
			 * 	 - Inform a barcode decode result by no vibration.
			 */
			public static final int VIBRATOR_ALL_OFF = 0;
			/**
			 * Vibration on decode failure.
			 * 	 - Inform a barcode decode failure result by the vibration.
			 * 	 - Does not inform a barcode decode success result by the vibration.
			 */
			public static final int VIBRATOR_FAIL_ON = 1;
			/**
			 * Vibration on decode success.
			 * 	 - Inform a barcode decode success result by the vibration.
			 * 	 - Does not inform a barcode decode failure result by the vibration.
			 */
			public static final int VIBRATOR_SUCCESS_ON = 2;
			/**
			 * Vibration on decode success, or decode failure.
			 * 	 - Inform a barcode decode failure result by the vibration.
			 * 	 - Inform a barcode decode success result by the vibration.
			 */
			public static final int VIBRATOR_ALL_ON = 3;
			/**
			 * No beep indication.
			 * 	 - Inform a barcode decode result by no beep.
			 */
			public static final int SOUND_ALL_OFF = 0;
			/**
			 * Beep indication on decode failure.
			 * 	 - Inform a barcode decode failure result by the beep.
			 * 	 - Does not inform a barcode decode success result by the beep.
			 */
			public static final int SOUND_FAIL_ON = 1;
			/**
			 * Beep indication on decode success.
			 * 	 - Inform a barcode decode success result by the beep.
			 * 	 - Does not inform a barcode decode failure result by the beep.
			 */
			public static final int SOUND_SUCCESS_ON = 2;
			/**
			 * Beep indications on decode success, or decode failure.
			 * 	 - Inform a barcode decode failure result by the beep.
			 * 	 - Inform a barcode decode success result by the beep.
			 */
			public static final int SOUND_ALL_ON = 3;
		}
		/**
		 * The barcode reading light indication category for an aimer and an illumination lighting.
		 */
		public static class LIGHT_MODE {
			/**
			 * All lights off.
			 */
			public static final int ALL_OFF = 0;
			/**
			 * Aimer on only.
			 * 	 - Turn the illumination light OFF and turn the aimer light ON.
			 */
			public static final int AIMER_ON = 1;
			/**
			 * Illumination on only.
			 * 	 - Turn the aimer light OFF and turn the illumination light ON.
			 */
			public static final int ILLUMINATION_ON = 2;
			/**
			 * Aimer on and illumination on.
			 * 	 - Turn the illumination light ON and turn the aimer light ON.
			 */
			public static final int ALL_ON = 3;
		}
		/**
		 * The resolution category for capturing stream image.
		 */
		public static class RESOLUTION {
			/**
			 * Full resolution.
			 */
			public static final int FULL = 0;
			/**
			 * A quarter of the full resolution.
			 */
			public static final int QUARTER = 1;
			/**
			 * One sixteenth of the full resolution.
			 */
			public static final int ONE_SIXTEENTH = 2;
		}
		/**
		 * The setting value category for the aimer light, the illumination light and the trigger.
		 */
		public static class CONTROL {
			/**
			 *  Aimer lighting OFF.
			 * 	 - Turn the aimer light OFF.
			 */
			public static final int AIMER_OFF = 0;
			/**
			 * Aimer lighting ON.
			 * 	 - Turn the aimer light ON.
			 */
			public static final int AIMER_ON = 1;
			/**
			 *  Illumination lighting OFF.
			 * 	 - Turn the illumination light OFF.
			 */
			public static final int ILLUMINATION_OFF = 0;
			/**
			 * Illumination lighting ON.
			 * 	 - Turn the illumination light ON.
			 */
			public static final int ILLUMINATION_ON = 1;
			/**
			 * Trigger OFF.
			 */
			public static final int TRIGGER_OFF = 0;
			/**
			 * Trigger ON.
			 */
			public static final int TRIGGER_ON = 1;
		}
		/**
		 * The enabling setting value category for adding or cancelling a barcode symbology.
		 */
		public static class SYMBOLOGY_PARAMETER {
			/**
			 * Valid value. Disable a barcode symbology.
			 * 	 - This barcode symbology will not be read.
			 */
			public static final int DISABLE = 0;
			/**
			 * Valid value. Enable a barcode symbology.
			 * 	 - This barcode symbology will be read.
			 */
			public static final int ENABLE = 1;
		}
		/**
		 * The output destination setting category for the barcode reading data.
		 */
		public static class OUTPUT {
			/**
			 * Clipboard output.
			 * 	 - Send the barcode reader reading data into the clipboard buffer.
			 */
			public static final int CLIP = 0;
			/**
			 * Keyboard output.
			 * 	 - Simulate that the barcode reader reading data is input by a keyboard.
			 */
			public static final int KEY = 1;
			/**
			 * User application output.
			 * 	 - Send the barcode reader reading data just to the user application.
			 */
			public static final int USER = 2;
			/**
			 * Broadcast (broadcast intent) output.
			 */
			public static final int BROADCAST = 3;
		}
		/**
		 * The suffix (terminator) setting category for the barcode reading data.
		 */
		public static class SUFFIX {
			/**
			 * No suffix (terminator) .
			 */
			public static final int NONE = 0;
			/**
			 * A line feed code.
			 */
			public static final int LF = 1;// line feed(lF) code
			/**
			 * A tab code.
			 */
			public static final int TAB = 2;// tab code
			/**
			 * A tab code and a line feed code.
			 */
			public static final int TAB_LF = 3;// tab code and line feed code
		}
		/**
		 * The inverse barcode decode setting category.
		 */
		public static class INVERSE {
			/**
			 * No decoding inverse barcode.
			 * 	 - Standard barcode decode.
			 */
			public static final int DISABLE = 0;
			/**
			 * Decoding only inverse barcode.
			 * 	 - Inverse barcode decode.
			 */
			public static final int ENABLE = 1;
			/**
			 * Decoding both usual and inverse barcode.
			 * 	 - Both Standard barcode decode and inverse barcode decode.
			 */
			public static final int AUTO = 2;
		}
		/**
		 * The setting category for enabling or disabling the trigger key itself.
		 */
		public static class TRIGGERKEY {
			/**
			 * Disables the trigger keys.
			 */
			public static final int DISABLE = 0;
			/**
			 * Enables the trigger keys.
			 */
			public static final int ENABLE = 1;
		}
		/**
		 * The settings for the key press scanning category for scanning the barcodes by the trigger keys.
		 */
		public static class TRIGGER_MODE {
			/**
			 * Normal mode.
			 */
			public static final int NORMAL = 0;
			/**
			 * Continuous mode.
			 */
			public static final int CONTINUOUS = 1;
			/**
			 * MultiStep mode. Not for IT-G400.
			 */
			public static final int MULTI_STEP = 2;
			/**
			 * Package mode. Not for IT-G400 and DT-X400-10.
			 */
			public static final int PACKAGE = 3;
		}
		/**
		 * The centering window category.
		 */
		public static class CENTERING_WINDOW_MODE {
			/** 
			 * Disable the centering window.
			 */
			public static final int DISABLE = 0;
			/** 
			 * Enable the centering window.
			 */
			public static final int ENABLE = 1;
		}
		/**
		 * The laser swing width category for scanning a barcode.
		 */
		public static class SWING_WIDTH {
			/**
			 * Maximum width
			 */
			public static final int MAX = 0;
			/**
			 * Wide width
			 */
			public static final int WIDE = 1;
			/**
			 * Middle width
			 */
			public static final int MIDDLE = 2;
			/**
			 * Narrow width
			 */
			public static final int NARROW = 3;
		}
		/**
		 * The laser highlight mode category for DT-X400-10.
		 */
		public static class LASER_HIGHLIGHT_MODE {
			/**
			 * Disable laser highlighting.
			 * 	 - Turn laser highlighting OFF.
			 */
			public static final int DISABLE = 0;
			/**
			 * Enable laser highlighting.
			 * 	 - Turn laser highlighting ON.
			 */
			public static final int ENABLE = 1;
		}
		/**
		 * The barcode symbology IDs.
		 * The ID value will convert to the symType value of the native library.
		 */
		public static class SYMBOLOGY {
			/**
			 * Aztec Code.
			 */
			public static final int AZTEC = 1;
			/**
			 * Codabar.
			 */
			public static final int CODABAR = 2;
			/**
			 * CodablockF.
			 */
			public static final int CODABLOCKF = 3;
			/**
			 * Code 128.
			 */
			public static final int CODE128 = 4;
			/**
			 * Code 32.
			 */
			public static final int CODE32 = 5;
			/**
			 * Code 39.
			 */
			public static final int CODE39 = 6;
			/**
			 * Code 93.
			 */
			public static final int CODE93 = 7;
			/**
			 * Composite.
			 */
			public static final int COMPOSITE = 8;
			/**
			 * Datamatrix.
			 */
			public static final int DATAMATRIX = 9;
			/**
			 * EAN-13/JAN.
			 */
			public static final int EAN13 = 10;
			/**
			 * EAN-8.
			 */
			public static final int EAN8 = 11;
			/**
			 * GS1-128.
			 */
			public static final int GS1_128 = 12;
			/**
			 * GS1-Databar.
			 */
			public static final int GS1_DATABAR = 13;
			/**
			 * Hanxin.
			 */
			public static final int HANXIN = 14;
			/**
			 * Interleaved 2 of 5.
			 */
			public static final int ITF = 15;
			/**
			 * ISBT128.
			 */
			public static final int ISBT = 16;
			/**
			 * Maxi Code.
			 */
			public static final int MAXICODE = 17;
			/**
			 * MicroPDF 
			 */
			public static final int MICRO_PDF = 18;
			/**
			 * MSI-Plessey.
			 */
			public static final int MSI = 19;
			/**
			 * PDF417.
			 */
			public static final int PDF417 = 20;
			/**
			 * QRCode.
			 */
			public static final int QR = 21;
			/**
			 * UPCA.
			 */
			public static final int UPCA = 22;
			/**
			 * UPCE.
			 */
			public static final int UPCE = 23;
			/**
			 * All of the symbologies.
			 * 	 - All of the above symbologies.
			 */
			public static final int ALL = 999;
		}
	}
	
	/**
	 * A class for saving the barcode decode result.
	 */
	public static class ScanResult {
		/**
		 * A symbology number of the barcode decode result (CONSTANT.SYMBOLOGY).
		 */
		public int symbologyID;
		/**
		 * A byte length of the barcode decode result.
		 */
		public int length;
		/**
		 * The barcode decoding time (milliseconds).
		 */
		public int time;
		/**
		 * The barcode reading data.
		 */
		public byte[] value;
		/**
		 * The AIM ID of the barcode reading data.
		 */
		public byte aimID;
		/**
		 * The AIM modifier of the barcode reading data.
		 */
		public byte aimModifier;
		/**
		 * The name of the barcode decoding symbology.
		 */
		public String symbologyName;

		/**
		 * Resets every field before a new result is copied in. symbologyName becomes "" here, but
		 * the failure path in getScanResult() later sets it to null, so callers may see either.
		 */
		private void clear(){
			symbologyID = 0;
			length = 0;
			time = 0;
			value = null;
			aimID = 0;
			aimModifier = 0;
			symbologyName = "";
		}
	}
	
	/**
	 * A class for the stream image settings.
	 */
	private static class StreamEx {
		/**
		 * Static, so one stream setup is shared by every ScannerLibrary instance. 0 means
		 * startStream() uses the plain stream init; 1 means it resends the region and resolution
		 * stored below.
		 */
		private static int mInitialized = 0;
	    /**
	     * Inclusive pixel coordinates: columns 0..1279 and rows 0..799, the full 1280 x 800 frame
	     * accepted by the stream checks. deinitializeStream() restores these same values.
	     */
	    private static Rect mRectangle = new Rect(0, 0, 1279, 799);
	    /**
	     * A CONSTANT.RESOLUTION value, not a native resolution code. QUARTER, so an uninitialized
	     * stream is sized as a quarter of the full frame.
	     */
	    private static int mResolution = CONSTANT.RESOLUTION.QUARTER;
	}
	
	// the scanner APIs
	private ScanManager mScanManager;
	private Information mInformation;
	private DecodeResult mDecodeResult;
	private DecodeStateCallback mStateCallback;
	
	/**
	 * Last decode state pushed by the state callback. openScanner() and closeScanner() poll it
	 * only while the callback is registered.
	 */
	private volatile int g_state;
	
	/**
	 * Lazily creates the ScanManager. Much of the code below reads mScanManager directly, and that
	 * is only non-null because a getmScanManager() call (or isScannerOpen(), which makes one) runs
	 * earlier in the same method. Keep that order when moving calls.
	 */
	private ScanManager getmScanManager() {
		if(mScanManager == null) 
			mScanManager = new ScanManager();
		
		return mScanManager;
	}
	private Information getmInformation() {
		if(mInformation == null) 
			mInformation = new Information();
		
		return mInformation;
	}
	private DecodeResult getmDecodeResult() {
		if(mDecodeResult == null) 
			mDecodeResult = new DecodeResult();
		
		return mDecodeResult;
	}
	/**
	 * One callback instance is created and reused, so register and unregister always receive the
	 * same object.
	 */
	private DecodeStateCallback getmStateCallback() {
		if(mStateCallback==null) {
			mStateCallback = new DecodeStateCallback() {
				@Override
				public void onChangedState(int state) {
					super.onChangedState(state);
					// Records the state so the polling loops in openScanner() and closeScanner()
					// can see the transition.
					g_state = state;
				}
			};
		}
		return mStateCallback;
	}

	// device names and model names
    private String deviceName = "";
    private String deviceModelName = "";
    private String undefined = "undefined";
    private String device_ITG400 = "IT-G400";
    private String device_DTX400 = "DT-X400";
    private String device_ITG600 = "IT-G600";
    private String device_ITG650 = "IT-G650";
    
    private String deviceModel_DTX400Laser = "DT-X400-10";
    private String deviceModel_ITG600NoScanner = "IT-G600-WC01";
    
    /**
     * This method gets target name of this device.
	 * 
     * @return target name of this device
	 */
    private String checkDevice() {
    	
		try {
	    	// "" means "not looked up yet". If the lookup throws, the value stays "" and the next
	    	// call tries again. An empty name does not match the undefined prefix checks.
	    	if(deviceName.equals("")) {
	    		deviceName = getmInformation().getModelName();
	    		// The model name is reduced to a known family prefix. Anything unrecognised
	    		// becomes "undefined", and nearly every public method then returns
	    		// ERROR_UNSUPPORTED.
	    		if(deviceName.startsWith(device_ITG400)) 
	    			deviceName = device_ITG400;
	    		else if(deviceName.startsWith(device_DTX400)) 
	    			deviceName = device_DTX400;
	    		else if(deviceName.startsWith(device_ITG600)) 
	    			deviceName = device_ITG600;
	    		else if(deviceName.startsWith(device_ITG650)) 
	    			deviceName = device_ITG650;
	    		else 
	    			deviceName = undefined;
	    	}
		} catch (RemoteException e) {
			// The exception is only printed. The method returns whatever deviceName holds, which
			// is "" if this was the first lookup.
			e.printStackTrace();
		}
	
		return deviceName;
	}
    
    /**
     * This method gets target name of this device model.
	 * 
     * @return target name of this device model
	 */
    private String checkDeviceModel() {
	    try {
	    	// Cached the same way as deviceName. The part number is kept only when it starts with
	    	// one of the two special models; every other part number is stored as "undefined".
	    	if(deviceModelName.equals("")) {
	    		deviceModelName = getmInformation().getPartNumber();
		    	// Prefix match, so any part number that starts with the DT-X400-10 string counts
		    	// as the laser model.
		    	if(deviceModelName.startsWith(deviceModel_DTX400Laser)) 
		    		deviceModelName = deviceModel_DTX400Laser;
		    	else if(deviceModelName.startsWith(deviceModel_ITG600NoScanner)) 
		    		deviceModelName = deviceModel_ITG600NoScanner;
		    	else 
		    		deviceModelName = undefined;
	    	}
	    } catch (RemoteException e) {
	    	e.printStackTrace();
	    }
		
		return deviceModelName;
    }
    
    /**
     * This method checks that the parameter symbology ID is one of ScannerLibrary.CONSTANT.SYMBOLOGY.
	 * 
     * @param symbologyID parameter to check
     * 
     * @return the parameter symbologyID is valid or not.
	 */
    private boolean checkSymbology(int symbologyID) {
    	// Valid IDs are taken by reflection from the public int fields of CONSTANT.SYMBOLOGY. A
    	// new constant there is accepted automatically, including ALL (999). Each call scans every
    	// field.
    	for(Field symbologyIDField : CONSTANT.SYMBOLOGY.class.getFields()) {
			try {
				// Only primitive int fields count. Any other field type added to
				// CONSTANT.SYMBOLOGY is ignored.
				if(symbologyIDField.getType().toString().equals("int")) {
					if(symbologyID==(new Integer(symbologyIDField.get(null).toString())).intValue() ) {
						return true;
					}
				}
			} catch(IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return false;
    }
    
    /**
     * This method changes symType to symbologyID.
	 * 
     * @param symType symbology type value of the native library
     * 
     * @return symbologyID id value of CONSTANT.SYMBOLOGY
	 */
    private int change_symType_to_symbologyID(int symType) {
    	// A native type of 0 maps to symbologyID 0, the same value used when no result is present.
    	if(symType==0) return 0;
    	for(Field symbologyIDField : CONSTANT.SYMBOLOGY.class.getFields()) {
			try {
				if(symbologyIDField.getType().toString().equals("int")) {
					int argumentSymbologyID = Integer.parseInt(symbologyIDField.get(null).toString());
					// ALL has no native type and no table column, so it is skipped.
					if(argumentSymbologyID==CONSTANT.SYMBOLOGY.ALL) continue;
					// Column index is ID - 1. This only works while CONSTANT.SYMBOLOGY IDs run
					// 1..23 in the same order as the table columns. A new symbology needs a column
					// added at the matching position in both rows.
					int tableSymType = symbologyTable[1][argumentSymbologyID-1];
					// Native type 58 has no ID of its own. It is the second UPCE column (index
					// 23), which this loop never reaches, so it is mapped to UPCE here. Unknown
					// types fall through to 0.
					if(symType==tableSymType) 
						return argumentSymbologyID;
					else 
						if(symType==58) return CONSTANT.SYMBOLOGY.UPCE;
				}
			} catch(IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return 0;
    }
    
    // row 0: CONSTANT.SYMBOLOGY ids, row 1: symbology types of the native library
    private int[][] symbologyTable = {
    		{
    			CONSTANT.SYMBOLOGY.AZTEC,
    			CONSTANT.SYMBOLOGY.CODABAR,
    			CONSTANT.SYMBOLOGY.CODABLOCKF,
    			CONSTANT.SYMBOLOGY.CODE128,
    			CONSTANT.SYMBOLOGY.CODE32,
    			CONSTANT.SYMBOLOGY.CODE39,
    			CONSTANT.SYMBOLOGY.CODE93,
    			CONSTANT.SYMBOLOGY.COMPOSITE,
    			CONSTANT.SYMBOLOGY.DATAMATRIX,
    			CONSTANT.SYMBOLOGY.EAN13,
    			CONSTANT.SYMBOLOGY.EAN8,
    			CONSTANT.SYMBOLOGY.GS1_128,
    			CONSTANT.SYMBOLOGY.GS1_DATABAR,
    			CONSTANT.SYMBOLOGY.HANXIN,
    			CONSTANT.SYMBOLOGY.ITF,
    			CONSTANT.SYMBOLOGY.ISBT,
    			CONSTANT.SYMBOLOGY.MAXICODE,
    			CONSTANT.SYMBOLOGY.MICRO_PDF,
    			CONSTANT.SYMBOLOGY.MSI,
    			CONSTANT.SYMBOLOGY.PDF417,
    			CONSTANT.SYMBOLOGY.QR,
    			CONSTANT.SYMBOLOGY.UPCA,
    			CONSTANT.SYMBOLOGY.UPCE,
    			CONSTANT.SYMBOLOGY.UPCE
    		},
    		{
    			3,      //  1 Aztec Code
    			10,     //  2 Codabar
    			11,     //  3 CodablockF
    			13,     //  4 Code 128
    			15,     //  5 Code 32
    			16,     //  6 Code 39
    			18,     //  7 Code 93
    			19,     //  8 Composite
    			21,     //  9 Datamatrix
    			25,     // 10 EAN-13/JAN
    			26,     // 11 EAN-8
    			24,     // 12 GS1-128
    			62,     // 13 GS1-Databar
    			64,     // 14 Hanxin
    			33,     // 15 Interleaved 2 of 5
    			34,     // 16 ISBT128
    			38,     // 17 Maxi Code
    			40,     // 18 MicroPDF 
    			42,     // 19 MSI-Plessey
    			45,     // 20 PDF417
    			49,     // 21 QRCode
    			56,     // 22 UPCA
    			57,     // 23 UPCE
    			58      // 23 UPCE (second type)
    		}
    };
    
	/**
	 * This method opens the scanning device.
	 * 
	 * @return
	 * 	 ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *   ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED :
	 *    When the device is unsupported, i.e. The device is IT-G600-WC01. <br>
	 * @see isScannerOpen
	 */
    public int openScanner(){
    	//check deviceModel whether have barcode scaner
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined)) {
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        
		int ret;
		// Timeout for the wait below. When it elapses, only a log line is written and the method
		// still returns SUCCESS.
		long startT = System.currentTimeMillis();
		int timeout = 5000;   // 5 seconds

		// 1 means decoding is already enabled, and the whole enable-and-wait step is then skipped.
		ret = getmScanManager().aDecodeGetDecodeEnable();
		// After a -2 result the method pauses 300 ms. ret is not read again, so the enable step
		// below still runs.
		if(ret == -2) {
			try{Thread.sleep(300);}catch(InterruptedException e){e.printStackTrace();}
		}
			
		if( ret != 1 ) {

			// The enable is issued before the callback is registered. The wait loop then watches
			// g_state for state 2.
			getmScanManager().aDecodeSetDecodeEnable(1);
			mScanManager.aRegisterDecodeStateCallback(getmStateCallback());

			// wait for decode state 2, polling slower while the state is 10 or 11
			while( (g_state != 2) && ((System.currentTimeMillis()-startT) < timeout)) {
				try	{
					// States 10 and 11 are polled every 200 ms and all others every 50 ms. Both
					// branches stop at the 5000 ms limit measured from method entry.
					if( (g_state == 10) || (g_state == 11) )
							Thread.sleep(200);
					else
						Thread.sleep(50);
				}
				catch(InterruptedException e) {
					e.printStackTrace();
				}
			}
			// The loop also ends when the state reaches 2, so the log appears only when the time
			// ran out.
			if(((System.currentTimeMillis()-startT) > timeout))
				Log.e("ScannerLibrary", "opening timeout!" + String.valueOf(System.currentTimeMillis() - startT));

			// Unregistered on both the success and timeout paths, so g_state stops changing after
			// this method returns.
			mScanManager.aUnregisterDecodeStateCallback(mStateCallback);
		}
		// Reopening drops any stream set up by initializeStream(). mRectangle and mResolution are
		// kept, but startStream() ignores them until initializeStream() is called again.
		StreamEx.mInitialized = 0;
		return CONSTANT.RETURN.SUCCESS;
    }

	/**
	 * This method closes the scanning device.
	 * 
	 * @return <br>
	 * 	ScannerLibrary.CONSTANT.RETURN.SUCCESS : when the operation is successful. <br>
	 *  ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : when the device is unsupported, i.e. The device is IT-G600-WC01. <br>
	 */
	public int closeScanner() {
	
	    int ret;
	    long startT = System.currentTimeMillis();
	    int timeout = 2000;   // 2 seconds

	    if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined)) {
	        return CONSTANT.RETURN.ERROR_UNSUPPORTED;
	    }
	
		// Read before disabling, so the wait below happens only if decoding was enabled (ret > 0)
		// on entry.
		ret = getmScanManager().aDecodeGetDecodeEnable();
		
		//disable
		getmScanManager().aDecodeSetDecodeEnable(0);
		// The callback is registered after the disable call. The wait depends on state 4 being
		// reported after that point.
		mScanManager.aRegisterDecodeStateCallback(getmStateCallback());
		
		// The 2000 ms timeout only produces a log entry. The method returns SUCCESS either way.
		if(ret > 0){
			// wait for decode state 4
			while(g_state != 4 && (System.currentTimeMillis()-startT)< timeout){
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if(((System.currentTimeMillis()-startT) > timeout))
				Log.e("ScannerLibrary", "closing timeout! " + (System.currentTimeMillis() - startT));
		}
		else if(ret == -2) 
			Log.e("ScannerLibrary", "skip closing!");

		mScanManager.aUnregisterDecodeStateCallback(mStateCallback);
		
        return CONSTANT.RETURN.SUCCESS;
	}

    /**
     * This method gets the open or closed status of the scanning device.
	 * 
     * @return Boolean <br>
     * 	true : If scanning device is opened. <br>
     * 	false : If the scanning device is not opened.
     * @see openScanner
     * @see closeScanner 
     */
    public boolean isScannerOpen() {
		boolean bRet;
		// Only 1 counts as open. -2 and any other value count as closed. This method does no
		// device check of its own.
		if(getmScanManager().aDecodeGetDecodeEnable() == 1) {
			bRet = true;
		} else {
			bRet = false;
		}
		return bRet;
    }
    
    /**
     * This method initializes all settings of the scanning device to the defaults.
     * The return value will be CONSTANT.RETURN.ERROR_UNSUPPORTED,
     * if the device is i.e. IT-G600-WC01.
	 * 
     * @return result code 
     */
    public int setDefaultAll() {
    	//check deviceModel whether have barcode scaner
    	if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
    		return CONSTANT.RETURN.ERROR_UNSUPPORTED;
    	
    	getmScanManager().aDecodeSetDefaultAll();
    	return CONSTANT.RETURN.SUCCESS;
    }
    
    /**
     * This method gets the API version.
	 * 
     * @return API version
     */
    public String getAPIVersion() {
		String version;
    	// DT-X400-10 reports a single version number. IT-G600-WC01 reports "". All others report
    	// "<aDecodeGetAPIVersion>/<aDecodeAPIGetVersion>", and this includes devices reported as
    	// undefined.
    	if(checkDeviceModel().startsWith(deviceModel_DTX400Laser))
			version = String.valueOf(getmScanManager().aDecodeAPIGetVersion());
		else if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner))
			version = "";
		else
			version = getmScanManager().aDecodeGetAPIVersion() + "/" + String.valueOf(mScanManager.aDecodeAPIGetVersion());
    	return version;
    }
    
    /**
     * This method gets the module version number.
     * 
     * @return module version
     */
    public String getModuleVersion() {
    	if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner))
    		return "";
    	else
    		return getmScanManager().aDecodeGetModuleVersion();
    }
    
    /**
     * This method gets the barcode decode result by a reference.
     * If the length of ScanResult object is 0, the decoding has not occurred.<br>
     * And the return value will be CONSTANT.RETURN.ERROR_UNSUPPORTED,
     * if the device is i.e. IT-G600-WC01.
     *
     * @param scanResult container for the decode result
     *
     * @return result code 
     */
    public int getScanResult(ScanResult scanResult) {
    	
    	//check deviceModel whether have barcode scaner
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
        	return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        
        // Null is rejected only after the device check, so an unsupported device reports
        // ERROR_UNSUPPORTED even for a null argument.
        if(scanResult == null) return CONSTANT.RETURN.ERROR_PARAMETER;

		// One DecodeResult object is recycled and refilled on every call, and every field below is
		// read from it.
		getmScanManager().aDecodeGetResult(getmDecodeResult().recycle());

    	// Cleared first so no field from the previous result survives when the native result is
    	// partial.
    	scanResult.clear();

    	scanResult.length = getmDecodeResult().decodeLength;
    	scanResult.time = getmDecodeResult().decodeTimeMillisecond;
    	scanResult.value = getmDecodeResult().decodeValue;
    	scanResult.aimID = getmDecodeResult().letter;
    	scanResult.aimModifier = getmDecodeResult().modifier;
    	scanResult.symbologyName = getmDecodeResult().symName;
    	scanResult.symbologyID = change_symType_to_symbologyID(getmDecodeResult().symType);

    	// Any of these failure names, or a zero length, counts as "no barcode". The method still
    	// returns SUCCESS, so callers must test length == 0.
    	if(scanResult.symbologyName.equals("READ_FAIL") || scanResult.symbologyName.equals("READ FAIL") || scanResult.symbologyName.equals("SCAN AGAIN") || scanResult.length == 0) {

    		// time is left as reported even for a failed read. symbologyName becomes null here,
    		// not "".
    		scanResult.length = 0;
        	scanResult.value = null;
        	scanResult.aimID = 0;
        	scanResult.aimModifier = 0;
        	scanResult.symbologyName = null;
        	scanResult.symbologyID = 0;
    	}
    	return CONSTANT.RETURN.SUCCESS;
    }
    
    /**
     * This method sets the barcode decode result notification LED indication setting.
     * 
     * @param led LED indication setting (CONSTANT.NOTIFICATION)
     * @return result code 
     * @see getNotificationLED 
     * 
     */
    public int setNotificationLED(int led) {
    	//check deviceModel whether have barcode scaner
    	if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
    		return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		// Only LED_OFF and LED_ON are accepted. Any other value returns ERROR_PARAMETER before
		// anything is written.
		switch(led) {
			case CONSTANT.NOTIFICATION.LED_OFF: {
				getmScanManager().aDecodeSetLedEnable(0);
				break;
			}
			case CONSTANT.NOTIFICATION.LED_ON: {
				getmScanManager().aDecodeSetLedEnable(1);
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER;
			}
		}
		return CONSTANT.RETURN.SUCCESS;
    }
    
    /**
     * This method gets the barcode decode result notification LED indication setting.
     *  
     * The return value will be CONSTANT.RETURN.ERROR_UNSUPPORTED, <br>
     * if the device is i.e. IT-G600-WC01.
     *          
     * @return LED indication settings value <br>
     * 	CONSTANT.NOTIFICATION.LED_OFF : If LED notification is not made. <br>
     *  CONSTANT.NOTIFICATION.LED_ON : If LED notification is made. <br>
	 * @see setNotificationLED
     */
    public int getNotificationLED() {
    	
    	//check deviceModel whether have barcode scaner
    	if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
    		return CONSTANT.RETURN.ERROR_UNSUPPORTED;
    	// An unknown native value is reported as ERROR_UNSUPPORTED, the same code used for an
    	// unsupported device.
    	switch(getmScanManager().aDecodeGetLedEnable()) {
    		case 0: {
    			return CONSTANT.NOTIFICATION.LED_OFF;
    		}
    		case 1: {
    			return CONSTANT.NOTIFICATION.LED_ON;
    		}
    		default: {
        		return CONSTANT.RETURN.ERROR_UNSUPPORTED;
    		}
    	}
    }
    
    /**
     * This method sets the barcode decode result notification vibration setting.
     *  
     * @param vibrator  the vibrator setting (CONSTANT.NOTIFICATION)
     * @return result code 
     * @see getNotificationVibrator 
     * 
     */
    public int setNotificationVibrator(int vibrator) {
    	//check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		// The fail and success cases are stored as vibration intervals: 300 means "on" and 0 means
		// "off". getNotificationVibrator() rebuilds the setting from those intervals.
		switch(vibrator) {
			case CONSTANT.NOTIFICATION.VIBRATOR_ALL_OFF: {
				getmScanManager().aDecodeSetVibratorEnable(0);
				mScanManager.aDecodeSetVibratorFailInterval(0);
				mScanManager.aDecodeSetVibratorSuccessInterval(0);
				break;
			}
			case CONSTANT.NOTIFICATION.VIBRATOR_FAIL_ON: {
				getmScanManager().aDecodeSetVibratorEnable(1);
				mScanManager.aDecodeSetVibratorFailInterval(300);
				mScanManager.aDecodeSetVibratorSuccessInterval(0);
				break;
			}
			case CONSTANT.NOTIFICATION.VIBRATOR_SUCCESS_ON: {
				getmScanManager().aDecodeSetVibratorEnable(1);
				mScanManager.aDecodeSetVibratorFailInterval(0);
				mScanManager.aDecodeSetVibratorSuccessInterval(300);
				break;
			}
			case CONSTANT.NOTIFICATION.VIBRATOR_ALL_ON: {
				getmScanManager().aDecodeSetVibratorEnable(1);
				mScanManager.aDecodeSetVibratorFailInterval(300);
				mScanManager.aDecodeSetVibratorSuccessInterval(300);
				break;
			}
			default: {
    			return CONSTANT.RETURN.ERROR_PARAMETER;
			}
		}
		return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * This method gets the barcode decode result notification vibration setting.
     *  
     * The return value will be CONSTANT.RETURN.ERROR_UNSUPPORTED,
     * if the device is i.e. IT-G600-WC01.
     * 
     * @return vibrator settings value<br>
     * 	CONSTANT.NOTIFICATION.VIBRATOR_ALL_OFF:  If neither FAIL nor SUCCESS vibration notification is made. <br>
     * 	CONSTANT.NOTIFICATION.VIBRATOR_FAIL_ON:  If FAIL vibration notification is made but SUCCESS vibration notification is not. <br>
     * 	CONSTANT.NOTIFICATION.VIBRATOR_SUCCESS_ON:  If SUCCESS vibration notification is made but FAIL vibration notification is not. <br>
     *  CONSTANT.NOTIFICATION.VIBRATOR_ALL_ON : If both FAIL and SUCCESS vibration notifications are made. <br>
     * 	CONSTANT.RETURN.ERROR_UNSUPPORTED  : If the setting is unknown. <br> 
     * @see setNotificationVibrator
     */
    public int getNotificationVibrator() {
    	
    	//check deviceModel whether have barcode scaner
    	if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		switch(getmScanManager().aDecodeGetVibratorEnable()) {
			case 0: {
				return CONSTANT.NOTIFICATION.VIBRATOR_ALL_OFF;
			}
			case 1: {
				// The success interval is tested first. With vibration enabled and both intervals
				// 0, the result is VIBRATOR_FAIL_ON, not VIBRATOR_ALL_OFF.
				if( mScanManager.aDecodeGetVibratorSuccessInterval() == 0 )
					return CONSTANT.NOTIFICATION.VIBRATOR_FAIL_ON;
				else if(mScanManager.aDecodeGetVibratorFailInterval() == 0)
					return CONSTANT.NOTIFICATION.VIBRATOR_SUCCESS_ON;
				else
					return CONSTANT.NOTIFICATION.VIBRATOR_ALL_ON;
			}
			default :
				return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		}
    }

    /**
     * This method sets the barcode decode result notification beep setting. <br>
     * 
     * @see #getNotificationSound() 
     * 
     * @param sound The beep setting (CONSTANT.NOTIFICATION)
     * 
     * @return result code<br>
     * 	ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
     *  ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01. <br>
     *  ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
     */
    public int setNotificationSound(int sound) {
    	
    	//check deviceModel whether have barcode scaner
    	if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
    	
		// The fail and success cases are stored as beep file paths. An empty path means "off", and
		// getNotificationSound() rebuilds the setting from which paths are empty.
		switch(sound) {
			case CONSTANT.NOTIFICATION.SOUND_ALL_OFF: {
				getmScanManager().aDecodeSetBeepEnable(0);
				mScanManager.aDecodeSetBeepFailFile("");
				mScanManager.aDecodeSetBeepSuccessFile("");
				break;
			}
			case CONSTANT.NOTIFICATION.SOUND_FAIL_ON: {
				getmScanManager().aDecodeSetBeepEnable(1);
				mScanManager.aDecodeSetBeepFailFile("/system/media/audio/scanner/ScanFail.wav");
				mScanManager.aDecodeSetBeepSuccessFile("");
				break;
			}
			case CONSTANT.NOTIFICATION.SOUND_SUCCESS_ON: {
				getmScanManager().aDecodeSetBeepEnable(1);
				mScanManager.aDecodeSetBeepFailFile("");
				mScanManager.aDecodeSetBeepSuccessFile("/system/media/audio/scanner/ScanSuccess.wav");
				break;
			}
			case CONSTANT.NOTIFICATION.SOUND_ALL_ON: {
				getmScanManager().aDecodeSetBeepEnable(1);
				mScanManager.aDecodeSetBeepFailFile("/system/media/audio/scanner/ScanFail.wav");
				mScanManager.aDecodeSetBeepSuccessFile("/system/media/audio/scanner/ScanSuccess.wav");
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER;
			}
		}
		return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * This method gets the barcode decode result notification beep setting.
     *  
     * The return value will be CONSTANT.RETURN.ERROR_UNSUPPORTED,
     * if the device is i.e. IT-G600-WC01.
     * 
     * @return the beep setting<br>
     * 	CONSTANT.NOTIFICATION.SOUND_ALL_OFF:  If neither FAIL nor SUCCESS beep notification is sounded. <br>
     * 	CONSTANT.NOTIFICATION.SOUND_FAIL_ON:  If FAIL beep notification is sounded but SUCCESS beep notification is not. <br>
     * 	CONSTANT.NOTIFICATION.SOUND_SUCCESS_ON:  If SUCCESS beep notification is sounded but FAIL beep notification is not. <br>
     *  CONSTANT.NOTIFICATION.SOUND_ALL_ON : If both FAIL and SUCCESS beep notifications are sounded. <br>
     * 	CONSTANT.RETURN.ERROR_UNSUPPORTED  : If the setting is unknown. <br> 
     * @see setNotificationSound 
     */
    public int getNotificationSound() {
    	
    	//check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		switch(getmScanManager().aDecodeGetBeepEnable()) {
			case 0: {
				return CONSTANT.NOTIFICATION.SOUND_ALL_OFF;
			}
			case 1: {
				// The success file is tested first. With beep enabled and both paths empty, the
				// result is SOUND_FAIL_ON.
				if(mScanManager.aDecodeGetBeepSuccessFile().equals(""))
					return CONSTANT.NOTIFICATION.SOUND_FAIL_ON;
				else if(mScanManager.aDecodeGetBeepFailFile().equals(""))
					return CONSTANT.NOTIFICATION.SOUND_SUCCESS_ON;
				else
					return CONSTANT.NOTIFICATION.SOUND_ALL_ON;
			}
			default: {
				return CONSTANT.RETURN.ERROR_UNSUPPORTED;
			}
		}
    }

    /**
     * This method sets the aimer light and the illumination light ON or OFF setting. 
     * 
     * @see #getLightMode()
     * @see #turnAimerOn(int)
     * @see #turnIlluminationOn(int)
     * @param lightMode the aimer light and the illumination light ON or OFF setting. (ScannerLibrary.CONSTANT.LIGHT_MODE)
     * 
     * @return result code<br>
     * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
     *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01. <br>
     */
    public int setLightMode(int lightMode) {
		//check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)|| checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		// Light control is refused on DT-X400-10 as well as on models without a scanner.
		// CONSTANT.LIGHT_MODE values pass straight through as 0..3.
		switch(lightMode){
			case CONSTANT.LIGHT_MODE.ALL_OFF:{
				getmScanManager().aDecodeImageSetLightMode(0); // ALL OFF
				break;
			}
			case CONSTANT.LIGHT_MODE.AIMER_ON:{
				getmScanManager().aDecodeImageSetLightMode(1); // Aimer ON only
				break;
			}
			case CONSTANT.LIGHT_MODE.ILLUMINATION_ON:{
				getmScanManager().aDecodeImageSetLightMode(2); // Illumination ON only
				break;
			}
			case CONSTANT.LIGHT_MODE.ALL_ON:{
				getmScanManager().aDecodeImageSetLightMode(3); // Both light ON
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER; // ERROR_PARAMETER
		   }
		}
		return CONSTANT.RETURN.SUCCESS; // SUCCESS
    }

    /**
     * This method gets the aimer light and the illumination light ON or OFF setting.
     * 
     * @see #setLightMode(int)
     * @see #turnAimerOn(int)
     * @see #turnIlluminationOn(int)
     * 
     * @return ON or OFF settings for the aimer light and the illumination light. (ScannerLibrary.CONSTANT.LIGHT_MODE)
     *          Note: ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED,
     *          if the device is i.e. IT-G600-WC01.
     */
    public int getLightMode(){
	  //check deviceModel whether have barcode scaner
	  if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
		  return CONSTANT.RETURN.ERROR_UNSUPPORTED;
	  switch(getmScanManager().aDecodeImageGetLightMode()){
		  case 0: {
			  return CONSTANT.LIGHT_MODE.ALL_OFF;
		  }
		  case 1: {
			  return CONSTANT.LIGHT_MODE.AIMER_ON;
		  }
		  case 2: {
			  return CONSTANT.LIGHT_MODE.ILLUMINATION_ON;
		  }
		  case 3: {
			  return CONSTANT.LIGHT_MODE.ALL_ON;
		  }
		  default: {
			  return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		   }
	  }
    }

    /**
     * This method turns the aimer light ON or OFF. 
     * 
     * @see #setLightMode(int)
     * @see #turnIlluminationOn(int)
     *   
     * @param aimerOn The aimer light ON or OFF setting. (ScannerLibrary.CONSTANT.CONTROL)
     * 
     * @return result code<br>
     * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
     *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01. <br>
     */
    public int turnAimerOn(int aimerOn) {
		//check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		switch(aimerOn) {
			case CONSTANT.CONTROL.AIMER_OFF: {
				getmScanManager().aDecodeSetAimOn(0); // aimer OFF
				break;
			}
			case CONSTANT.CONTROL.AIMER_ON: {
				getmScanManager().aDecodeSetAimOn(1); // aimer ON
				break;
			} 
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER; // ERROR_PARAMETER
		   }
		}
		return CONSTANT.RETURN.SUCCESS; // SUCCESS
    }

    /**
     * This method turns the illumination light ON or OFF. 
     * 
     * @see #setLightMode(int)
     * @see #turnAimerOn(int)
     *
     * @param illuminationOn the illumination light ON or OFF setting. (ScannerLibrary.CONSTANT.CONTROL)
     * 
     * @return result code<br>
     * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
     *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01. <br>
     */
    public int turnIlluminationOn(int illuminationOn) {
		//check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		switch(illuminationOn) {
			case CONSTANT.CONTROL.ILLUMINATION_OFF: {
				getmScanManager().aDecodeSetIllumOn(0); // illumination OFF
				break;
			}
			case CONSTANT.CONTROL.ILLUMINATION_ON: {
				getmScanManager().aDecodeSetIllumOn(1); // illumination ON
				break;
			} 
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER; // ERROR_PARAMETER
		   }
		}
		return CONSTANT.RETURN.SUCCESS; // SUCCESS
    }

    /**
     * This method gets the size of a captured image.
     * 
     * @return the image size in bytes, or ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED
     */
    public int getImageDataSize() {
    	int mSize = 0;
		//check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		// When the scanner is closed, the engine config cannot be read, so a fixed size per device
		// family is returned instead.
		if( isScannerOpen() != true){
			// 1024000 is 1280 x 800, the frame used by the stream region checks. A device name not
			// in the list (for example "") leaves the size at 0.
			if(checkDevice().startsWith(device_ITG400)) 
				mSize = 532480;
			else if(checkDevice().startsWith(device_DTX400) || checkDevice().startsWith(device_ITG600) || checkDevice().startsWith(device_ITG650))
				mSize = 1024000;
		}else{
			EngineConfig mEngineConfig = new EngineConfig();
			getmScanManager().aDecodeGetEngineConfig(mEngineConfig);
			// One byte per imager cell, as columns x rows. For example, 1280 x 800 gives 1024000.
			mSize = mEngineConfig.imagerCols*mEngineConfig.imagerRows;
		}
    	
    	return mSize;
	}

    /**
     * This method captures a single image into the buffer. 
     * 
     * @param buffer the buffer for the image data
     * 
     * @return the buffer length, or the result code.
     * 	ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : when buffer is null or too large. <br>
     *  ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : when the device is unsupported, i.e. The device is IT-G600-WC01. <br>
     *  ScannerLibrary.CONSTANT.RETURN.ERROR_NOTOPENED : when the scanner is not opened. <br>
     */
    public int captureImage(byte[] buffer) {
    	int size;
    	int sizeTotal;
    	int withBeep = 0;
    	int withNormal = 0;
    	sizeTotal = 0;
    	// Capture is read through this 100000-byte scratch buffer in chunks and copied into the
    	// caller's buffer.
    	byte[] part = new byte[100000];

		//check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		if(!isScannerOpen()) return CONSTANT.RETURN.ERROR_NOTOPENED;

		if(buffer == null) return CONSTANT.RETURN.ERROR_PARAMETER;

		// A buffer larger than 1039360 bytes is rejected, while a smaller buffer is filled as far
		// as it reaches.
		if(buffer.length > 1039360){
			Log.e("[SCN]", "Error. Buffer size is too large." + String.valueOf(buffer.length));
			return CONSTANT.RETURN.ERROR_PARAMETER;
		}

		// Beeps are muted for the capture and re-enabled only if they were on before (withBeep).
		if(mScanManager.aDecodeGetBeepEnable()==1){
			mScanManager.aDecodeSetBeepEnable(0);
			withBeep=1;
		}
		// Scan image mode is switched to 1 for the capture and set back to 0 only if this method
		// changed it (withNormal).
		if(getmScanManager().aDecodeGetScanImageMode()==0){
			getmScanManager().aDecodeSetScanImageMode(1);
			withNormal=1;
		}
		
		// read the image in chunks until a chunk is not filled completely
		do{
			// Zeroed so that bytes from the previous chunk cannot be copied again.
			Arrays.fill(part,(byte) 0);
			
			// When less than one full chunk of space remains, a smaller array is used so no more
			// than the remaining space is requested. Its result is then smaller than part.length,
			// which ends the loop.
			if(part.length>buffer.length-sizeTotal){
				byte[] subpart = new byte[buffer.length-sizeTotal];
				size = mScanManager.aDecodeImageCapture(subpart);
				// -1 from the native capture ends the loop and is returned to the caller as is,
				// after beep and scan image mode are restored.
				if(size == -1) break;
				
				System.arraycopy(subpart, 0, buffer, sizeTotal, size);
				sizeTotal = sizeTotal+size;
			}else{
				size = mScanManager.aDecodeImageCapture(part);
				if(size == -1) break;
				
				System.arraycopy(part, 0, buffer, sizeTotal, size);
				sizeTotal = sizeTotal+size;
			}
			
		}while(part.length <= size);
		
		if(withNormal == 1) 
			mScanManager.aDecodeSetScanImageMode(0);
		if(withBeep == 1) 
			mScanManager.aDecodeSetBeepEnable(1);
		
		// The return value is the buffer length, not the sum of the chunk sizes.
		return size == -1 ? size : buffer.length;
    }

    /**
     * This method gets the size of the stream data at one point. 
     * 
     * @return the size of the stream data at one point
     */
    public int getStreamDataSize() {
	  //check deviceModel whether have barcode scaner
		int mSize = 0;

		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
					
		
		// When closed, fixed quarter-frame sizes are used: 133120 is 532480 / 4 and 256000 is
		// 1024000 / 4.
		if( isScannerOpen() != true){
			
			if(checkDevice().startsWith(device_ITG400)) 
				mSize = 133120;
			else if(checkDevice().startsWith(device_DTX400) || checkDevice().startsWith(device_ITG600) || checkDevice().startsWith(device_ITG650))
				mSize = 256000;
		}else{
			EngineConfig mEngineConfig = new EngineConfig();
			getmScanManager().aDecodeGetEngineConfig(mEngineConfig);
			// Each dimension is halved before multiplying, so odd sizes round down. For example,
			// 1280 x 800 gives 640 * 400 = 256000.
			mSize = (mEngineConfig.imagerCols/2)*(mEngineConfig.imagerRows/2);
		}
    	
    	return mSize;
    }

    /**
     * This method gets the size of the stream data at one point
     * for a region and a resolution.
     *
     * @param rectangle the rectangle region in stream image
     * @param resolution the resolution of stream image

     * @return the size of the stream data at one point
     */
    public int getStreamDataSize(Rect rectangle, int resolution) {
    	
    	int mSize;

    	//check deviceModel whether have barcode scaner
		if(checkDevice().startsWith(device_ITG400) || checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		// The rectangle uses inclusive coordinates inside 0..1279 x 0..799, with left < right and
		// top < bottom. Zero-width and zero-height regions are rejected.
		if( rectangle.top < 0 || rectangle.left < 0 || rectangle.bottom < 0 || rectangle.right < 0 || rectangle.left >= 1280 || rectangle.right >= 1280 || rectangle.top >= 800 || rectangle.bottom >= 800 || rectangle.left >= rectangle.right || rectangle.top >= rectangle.bottom )
			return CONSTANT.RETURN.ERROR_PARAMETER;

		switch(resolution) {
			case CONSTANT.RESOLUTION.FULL: {
				// +1 because both edges are inclusive. The full frame (0,0,1279,799) gives 1280 *
				// 800 = 1024000.
				mSize = (rectangle.right - rectangle.left +1) * (rectangle.bottom - rectangle.top +1);
				break;
			}
			case CONSTANT.RESOLUTION.QUARTER: {
				// Integer division truncates. The full frame gives 256000, and a 3 x 3 region
				// gives 9 / 4 = 2.
				mSize = (rectangle.right - rectangle.left +1) * (rectangle.bottom - rectangle.top +1) / 4;
				break;
			}
			case CONSTANT.RESOLUTION.ONE_SIXTEENTH: {
				mSize = (rectangle.right - rectangle.left +1) * (rectangle.bottom - rectangle.top +1) / 16;
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER;
			}
		}
		
		return mSize;
    }

    /**
     * This method initializes the stream mode with a region and a resolution.
     * 
     * @see #startStream()
     * @see #readStream(byte[])
     * @see #stopStream()
     * @see #deinitializeStream()
     * 
     * @param rectangle the rectangle region in stream image
     * @param resolution the resolution of stream image
     * 
     * @return the result of the initializing process 
     * i.e. ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful.

     */
    public int initializeStream(Rect rectangle, int resolution)
    {	
    	int reso;
		//check deviceModel whether have barcode scaner
		if(checkDevice().startsWith(device_ITG400) || checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		if( rectangle.top < 0 || rectangle.left < 0 || rectangle.bottom < 0 || rectangle.right < 0 || rectangle.left >= 1280 || rectangle.right >= 1280 || rectangle.top >= 800 || rectangle.bottom >= 800 || rectangle.left >= rectangle.right || rectangle.top >= rectangle.bottom )
			return CONSTANT.RETURN.ERROR_PARAMETER;

		// The native call expects 1, 2 or 4, not the CONSTANT.RESOLUTION values 0, 1 or 2, so the
		// two must not be passed interchangeably. startStream() repeats this same mapping.
		switch(resolution) {
			case CONSTANT.RESOLUTION.FULL: {
				reso = 1;
				break;
			}
			case CONSTANT.RESOLUTION.QUARTER: {
				reso = 2;
				break;
			}
			case CONSTANT.RESOLUTION.ONE_SIXTEENTH: {
				reso = 4;
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER;
			}
		}
		// Switched to image mode before the stream init. stopStream() leaves it on while the Ex
		// stream is initialized, and deinitializeStream() turns it off.
		if(getmScanManager().aDecodeGetScanImageMode()==0){
			getmScanManager().aDecodeSetScanImageMode(1);
		}

		Rect tempRect = new Rect();
		tempRect.top = rectangle.top;
		tempRect.left = rectangle.left;
		// The caller's inclusive edges are turned into exclusive edges for the native call. The
		// full frame becomes (0,0,1280,800).
		tempRect.bottom = rectangle.bottom + 1;
		tempRect.right = rectangle.right + 1;

		// StreamEx is updated only if the native init accepts the region, so a failed call keeps
		// the previous setup.
		boolean ret = mScanManager.aDecodeImageStreamInitEx(tempRect, reso);
		if(ret == true) {
			// Setting StreamEx
			StreamEx.mInitialized = 1;
			// A copy of the caller's inclusive Rect is stored, so later changes to the caller's
			// object do not affect startStream() or readStream().
			StreamEx.mRectangle = new Rect(rectangle);
			StreamEx.mResolution = resolution;
		}
		else {
			Log.e("[SCN]", "Not supported EX");
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		}

		return CONSTANT.RETURN.SUCCESS;
    }
    
    /**
     * This method starts the stream mode.
     * If the stream was initialized with initializeStream(), its region and
     * resolution are used.
     * 
     * @see #initializeStream(Rect, int)
     * @see #readStream(byte[])
     * @see #stopStream()
     * @see #deinitializeStream() 
     * 
     * @return result code i.e. ScannerLibrary.CONSTANT.RETURN.SUCCESS: when the operation is successful.

     */
    public int startStream() {
    	
		//check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		// Plain streaming also requires image mode, so it is set here when initializeStream() was
		// not called.
		if(getmScanManager().aDecodeGetScanImageMode()==0){
			getmScanManager().aDecodeSetScanImageMode(1);
		}

		//start stream
		if(StreamEx.mInitialized==1){

			// For Streaming Ex API
			int reso;
			// The stored resolution is mapped again because StreamEx keeps the CONSTANT value. The
			// default case can be reached only if StreamEx was changed outside initializeStream()
			// and deinitializeStream().
			switch(StreamEx.mResolution) {
			case CONSTANT.RESOLUTION.FULL: {
				reso = 1;
				break;
			}
			case CONSTANT.RESOLUTION.QUARTER: {
				reso = 2;
				break;
			}
			case CONSTANT.RESOLUTION.ONE_SIXTEENTH: {
				reso = 4;
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER;
			}
			}		
			
			// Same inclusive-to-exclusive conversion as in initializeStream(). The Ex init is
			// resent on every start, using the stored region.
			Rect tempRect = new Rect();
			tempRect.top = StreamEx.mRectangle.top;
			tempRect.left = StreamEx.mRectangle.left;
			tempRect.bottom = StreamEx.mRectangle.bottom + 1;
			tempRect.right = StreamEx.mRectangle.right + 1;

			mScanManager.aDecodeImageStreamInitEx(tempRect, reso);
		} else {

			// For normal streaming
			mScanManager.aDecodeImageStreamInit();
		}
		// Start runs after whichever init was chosen above.
		mScanManager.aDecodeImageStreamStart();
			
		return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * This method reads the stream image into the buffer. 
     * 
     * @see #initializeStream(Rect, int)
     * @see #startStream()
     * @see #stopStream()
     * @see #deinitializeStream() 
     * 
     * @param buffer the buffer for the stream image
     * @return the result of the native read, or the result code
     */
    public int readStream(byte[] buffer) {

	  //check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		// The stored stream region sets the minimum buffer size. Without initializeStream() this
		// is the full frame at QUARTER, which is 256000 bytes.
		if(buffer == null) return CONSTANT.RETURN.ERROR_PARAMETER;

    	// On IT-G400 the sized overload returns ERROR_UNSUPPORTED (-1), so this comparison does
    	// not reject any buffer on that device.
    	if(buffer.length < getStreamDataSize(StreamEx.mRectangle, StreamEx.mResolution)) {
    		Log.e("[SCN]", "Error. Buffer size is too small.");
    		return CONSTANT.RETURN.ERROR_PARAMETER;
    	}

    	// The native read result is returned unchanged, so callers must interpret it themselves.
    	return getmScanManager().aDecodeImageStreamRead(buffer);
    }

    /**
     * This method stops the stream mode.
     * 
     * @see #initializeStream(Rect, int)
     * @see #startStream()
     * @see #readStream(byte[])
     * @see #deinitializeStream()
     * 
     * @return Stream stop result
     */
    public int stopStream()
    {	
	  //check deviceModel whether have barcode scaner
    	
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		getmScanManager().aDecodeImageStreamStop();

		// With an Ex stream initialized, image mode stays on so startStream() can run again. Only
		// deinitializeStream() turns it off in that case.
		if(StreamEx.mInitialized!=1){
			mScanManager.aDecodeSetScanImageMode(0);
		}

		return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * This method de-initializes the stream mode and resets the stream region and resolution.
     * 
     * @see #initializeStream(Rect, int)
     * @see #startStream()
     * @see #readStream(byte[])
     * @see #stopStream()
     * 
     * @return the result of the de-initializing process
     */
    public int deinitializeStream()
    {	
    	//check deviceModel whether have barcode scaner
		if(checkDevice().startsWith(device_ITG400) || checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		// Image mode is turned off whether startStream() or initializeStream() turned it on.
		if(getmScanManager().aDecodeGetScanImageMode()==1)
			getmScanManager().aDecodeSetScanImageMode(0);
		StreamEx.mInitialized = 0;
		// The stored Rect is reset in place. It is a private copy, so the caller's Rect is
		// unaffected. These values match the StreamEx defaults.
		StreamEx.mRectangle.left = 0;
		StreamEx.mRectangle.top = 0;
		StreamEx.mRectangle.right = 1279;
		StreamEx.mRectangle.bottom = 799;
		StreamEx.mResolution = CONSTANT.RESOLUTION.QUARTER;

		return CONSTANT.RETURN.SUCCESS;
    }

	/**
	 * This method sets the barcode symbology reading ON or OFF by a symbology ID.
	 * 
	 * @param symbologyID the barcode symbology setting. <br>
	 *    ScannerLibrary.CONSTANT.SYMBOLOGY <br>
	 * @param enable the barcode reading ON or OFF setting. <br>
	 *    ScannerLibrary.CONSTANT.SYMBOLOGY_PARAMETER.ENABLE/DISABLE <br>
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setSymbologyEnable(int symbologyID, int enable) {
		
		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		// checkSymbology() accepts ALL (999), so ALL passes this check and is handled by the else
		// branch.
		if(!checkSymbology(symbologyID))
			return CONSTANT.RETURN.ERROR_PARAMETER;
		if( enable != CONSTANT.SYMBOLOGY_PARAMETER.DISABLE && enable !=  CONSTANT.SYMBOLOGY_PARAMETER.ENABLE)
			return CONSTANT.RETURN.ERROR_PARAMETER;
		if(symbologyID != CONSTANT.SYMBOLOGY.ALL) {
			// The native type comes from column ID - 1 of the table. For UPCE (23) this is native
			// type 57.
			getmScanManager().aDecodeSymSetEnable(symbologyTable[1][symbologyID-1], enable);
			// UPCE has a second native type, 58, which must be switched together with 57. The
			// getters read only 57.
			if(symbologyID==CONSTANT.SYMBOLOGY.UPCE) 
				mScanManager.aDecodeSymSetEnable(58, enable);
		} else {
			// The loop visits IDs 0..998, and checkSymbology() accepts only 1..23 among them, so
			// each table column from 0 to 22 is written once. ALL (999) is never used as an index.
			for(int num=0; num<CONSTANT.SYMBOLOGY.ALL; num++) {
				if(checkSymbology(num)) {
			    	getmScanManager().aDecodeSymSetEnable(symbologyTable[1][num - 1], enable);
					try{
						// A 100 ms pause after each symbology makes an ALL call take at least 23 *
						// 100 ms, about 2.3 s, on the calling thread.
						Thread.sleep(100);
					}catch(InterruptedException e){
						e.printStackTrace();
					}
				}
			}
			// Column 23 (native type 58) is not reached by the loop, so it is set separately.
			mScanManager.aDecodeSymSetEnable(58, enable);
		}

		return CONSTANT.RETURN.SUCCESS;
	}
	
	/**
	 * This method gets the reading ON or OFF setting for the barcode symbology ID.
	 * The return value will be CONSTANT.RETURN.ERROR_UNSUPPORTED, if the device is i.e. IT-G600-WC01.
	 * 
	 * @param symbologyID the barcode symbology.
	 * 	ScannerLibrary.CONSTANT.SYMBOLOGY
	 * 
	 * @return Barcode reading ON or OFF setting <br>
	 * 	  ScannerLibrary.CONSTANT.SYMBOLOGY_PARAMETER.ENABLE: When the barcode symbology is on. <br>
	 *    ScannerLibrary.CONSTANT.SYMBOLOGY_PARAMETER.DISABLE: When the barcode symbology is off. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br> 
	 */
	public int getSymbologyEnable(int symbologyID) {
		
		//check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)|| checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		// ALL is accepted by checkSymbology() but has no table column. Every per-symbology getter
		// and setter below rejects it first.
		if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID))
			return CONSTANT.RETURN.ERROR_PARAMETER;
		// For UPCE only native type 57 is read. Type 58 is assumed to follow it, because
		// setSymbologyEnable() always writes both.
		switch(getmScanManager().aDecodeSymGetEnable(symbologyTable[1][symbologyID-1])){
			case 0: {
				return CONSTANT.SYMBOLOGY_PARAMETER.DISABLE;
			}
			case 1:{
				return CONSTANT.SYMBOLOGY_PARAMETER.ENABLE;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER;
			}
		}
	}

	/**
	 * This method gets the default maximum length for the barcode symbology ID.
	 * The return value will be CONSTANT.RETURN.ERROR_UNSUPPORTED, if the device is i.e. IT-G600-WC01.
	 * 
	 * @param symbologyID the barcode symbology.
	 * 	ScannerLibrary.CONSTANT.SYMBOLOGY
	 * 
	 * @return the default maximum length <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br> 
	 */
	public int getSymbologyMaxDefault(int symbologyID) {
		
		//check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)|| checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID))
			return CONSTANT.RETURN.ERROR_PARAMETER;
		// The raw native value is returned. A negative value cannot be told apart from the result
		// codes.
		return getmScanManager().aDecodeSymGetDefaultMax(symbologyTable[1][symbologyID-1]);
	}

	/**
	 * This method gets the default minimum length for the barcode symbology ID.
	 * The return value will be CONSTANT.RETURN.ERROR_UNSUPPORTED, if the device is i.e. IT-G600-WC01.
	 * 
	 * @param symbologyID the barcode symbology.
	 * 	ScannerLibrary.CONSTANT.SYMBOLOGY
	 * 
	 * @return the default minimum length <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br> 
	 */
	public int getSymbologyMinDefault(int symbologyID) {
		
		//check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)|| checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID))
			return CONSTANT.RETURN.ERROR_PARAMETER;
		return getmScanManager().aDecodeSymGetDefaultMin(symbologyTable[1][symbologyID-1]);
	}

	/**
	 * This method sets the maximum length of barcode characters to be read for the barcode symbology ID. 
	 * 
	 * @param symbologyID the barcode symbology.
	 * 	ScannerLibrary.CONSTANT.SYMBOLOGY
	 * 
	 * @param max the maximum length of barcode characters.
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong or was not applied. <br>
	 */
	public int setSymbologyMax( int symbologyID, int max ) {
		
		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID))
			return CONSTANT.RETURN.ERROR_PARAMETER;

		// The value is written first and then read back. A value the engine does not keep is
		// reported as ERROR_PARAMETER, even though the write was sent. setSymbologyMin() and
		// setSymbologyCheckCount() follow the same pattern.
		getmScanManager().aDecodeSymSetMax(symbologyTable[1][symbologyID-1], max);
		if(max != mScanManager.aDecodeSymGetMax(symbologyTable[1][symbologyID-1])){
			return CONSTANT.RETURN.ERROR_PARAMETER;
		}
		return CONSTANT.RETURN.SUCCESS;
	}
	
	/**
	 * This method gets the maximum length of barcode characters to be read for the barcode symbology ID. 
	 * 
	 * @param symbologyID the barcode symbology.
	 * 	ScannerLibrary.CONSTANT.SYMBOLOGY
	 * 
	 * @return The maximum length of barcode characters to be read.
	 */
	public int getSymbologyMax( int symbologyID ) {
		
		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID))
			return CONSTANT.RETURN.ERROR_PARAMETER;

		return getmScanManager().aDecodeSymGetMax(symbologyTable[1][symbologyID-1]);
	}

	/**
	 * This method sets the minimum length of barcode characters to be read for the barcode symbology ID. 
	 * 
	 * @param symbologyID the barcode symbology.
	 * 	ScannerLibrary.CONSTANT.SYMBOLOGY
	 * @param min the minimum length of barcode characters.
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong or was not applied. <br>
	 */
	public int setSymbologyMin( int symbologyID, int min ) {
		
		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID))
			return CONSTANT.RETURN.ERROR_PARAMETER;

		getmScanManager().aDecodeSymSetMin(symbologyTable[1][symbologyID-1], min);
		if(min != mScanManager.aDecodeSymGetMin(symbologyTable[1][symbologyID-1])){
			return CONSTANT.RETURN.ERROR_PARAMETER;
		}
		return CONSTANT.RETURN.SUCCESS;
	}
	
	/**
	 * This method gets the minimum length of barcode characters to be read for the barcode symbology ID. 
	 * 
	 * @param symbologyID the barcode symbology.
	 * 	ScannerLibrary.CONSTANT.SYMBOLOGY
	 * 
	 * @return The minimum length of barcode characters to be read. 
	 */
	public int getSymbologyMin( int symbologyID ) {
		
		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID))
			return CONSTANT.RETURN.ERROR_PARAMETER;

		return getmScanManager().aDecodeSymGetMin(symbologyTable[1][symbologyID-1]);
	}

	/**
	 * This method sets the check count (0 through 10) for the barcode symbology ID.
	 * This specifies how many times the same barcode should be read to determine
	 * that the reading has been successful.
	 * 
	 * @param symbologyID the barcode symbology.
	 * 	ScannerLibrary.CONSTANT.SYMBOLOGY
	 * 
	 * @param checkCount the check count.
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong or was not applied. <br>
	 */
	public int setSymbologyCheckCount( int symbologyID, int checkCount ) {
		//check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID))
			return CONSTANT.RETURN.ERROR_PARAMETER;
		// Range is checked here (0..10 inclusive) before anything is written. The read-back below
		// still catches values the engine adjusts.
		if(checkCount < 0 || checkCount > 10)
			return CONSTANT.RETURN.ERROR_PARAMETER;

		getmScanManager().aDecodeSymSetRedundancy(symbologyTable[1][symbologyID-1], checkCount);
		if(checkCount != mScanManager.aDecodeSymGetRedundancy(symbologyTable[1][symbologyID-1])){
			return CONSTANT.RETURN.ERROR_PARAMETER;
		}
		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets the check count for the barcode symbology ID.
	 * 
	 * @param symbologyID the barcode symbology.
	 * 	ScannerLibrary.CONSTANT.SYMBOLOGY
	 * 
	 * @return The check count.
	 */
	public int getSymbologyCheckCount( int symbologyID ) {
		
		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID))
			return CONSTANT.RETURN.ERROR_PARAMETER;

		return getmScanManager().aDecodeSymGetRedundancy(symbologyTable[1][symbologyID-1]);
	}

	/**
	 * This method sets a local property of the barcode symbology ID.
	 * 
	 * @param symbologyID the barcode symbology.
	 * 	ScannerLibrary.CONSTANT.SYMBOLOGY
	 * 
	 * @param propertyNo the property number.
	 * 
	 * @param propertySetting the value of the property.
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setSymbologyProperty( int symbologyID, int propertyNo, int propertySetting ) {
		
		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID))
			return CONSTANT.RETURN.ERROR_PARAMETER;
		// The upper bound comes from the engine's property count for this symbology, so property
		// numbers run from 0 to count - 1.
		if(propertyNo >= getmScanManager().aDecodeSymGetLocalPropCount(symbologyTable[1][symbologyID-1]))
			return CONSTANT.RETURN.ERROR_PARAMETER;

		mScanManager.aDecodeSymSetLocalPropEnable(symbologyTable[1][symbologyID-1], propertyNo, propertySetting);
		
		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets a local property of the barcode symbology ID.
	 * 
	 * @param symbologyID the barcode symbology.
	 * 	ScannerLibrary.CONSTANT.SYMBOLOGY
	 * 
	 * @param propertyNo the property number.
	 * 
	 * @return The value of the property.
	 */
	public int getSymbologyProperty( int symbologyID, int propertyNo ) {
		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID))
			return CONSTANT.RETURN.ERROR_PARAMETER;
		if(propertyNo >= getmScanManager().aDecodeSymGetLocalPropCount(symbologyTable[1][symbologyID-1]))
			return CONSTANT.RETURN.ERROR_PARAMETER;

		return getmScanManager().aDecodeSymGetLocalPropEnable(symbologyTable[1][symbologyID-1], propertyNo);
	}
	
	/**
	 * This method sets the output type of the scanner.
	 * 
	 * @param outputType The output type of the scanner. (ScannerLibrary.CONSTANT.OUTPUT)
	 * 
 	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setOutputType( int outputType ) {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		int argumentOutputType;

		// The library's OUTPUT numbering differs from the native one: CLIP 0 -> 2, KEY 1 -> 1,
		// USER 2 -> 0, BROADCAST 3 -> 3. getOutputType() reverses this mapping.
		switch(outputType){
			case CONSTANT.OUTPUT.CLIP: {
				argumentOutputType = 2;
				break;
			}
			case CONSTANT.OUTPUT.KEY: {
				argumentOutputType = 1;
				break;
			}
			case CONSTANT.OUTPUT.USER: {
				argumentOutputType = 0;
				break;
			}
			case CONSTANT.OUTPUT.BROADCAST: {
				argumentOutputType = 3;
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER;
			}
		}

		getmScanManager().aDecodeSetResultType(argumentOutputType);

		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets the output type of the scanner.
	 * 
	 * @return output type of the scanner. (ScannerLibrary.CONSTANT.OUTPUT)
	 *          Note: ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED,
	 *          if the device is i.e. IT-G600-WC01.
	 */
	public int getOutputType() {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		// Any native value outside 0..3 is reported as ERROR_UNSUPPORTED.
		switch(getmScanManager().aDecodeGetResultType()){
			case 0: {
				return CONSTANT.OUTPUT.USER;
			}
			case 1: {
				return CONSTANT.OUTPUT.KEY;
			}
			case 2: {
				return CONSTANT.OUTPUT.CLIP;
			}
			case 3: {
				return CONSTANT.OUTPUT.BROADCAST;
			}
			default: {
				return CONSTANT.RETURN.ERROR_UNSUPPORTED;
			}
		}
	}

	/**
	 * This method sets the suffix (terminator) of the scanned barcode.
	 * 
	 * @param suffix The suffix (terminator) of the scanned barcode. (ScannerLibrary.CONSTANT.SUFFIX)
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setSuffix( int suffix ) {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		// Native terminator codes are not in SUFFIX order: NONE -> 0, LF -> 5, TAB -> 3, TAB_LF ->
		// 6. getSuffix() reverses this, and any other native code reads back as ERROR_UNSUPPORTED.
		switch(suffix){
			case CONSTANT.SUFFIX.NONE: {
				getmScanManager().aDecodeSetTerminator(0);
				break;
			}
			case CONSTANT.SUFFIX.LF: {
				getmScanManager().aDecodeSetTerminator(5);
				break;
			}
			case CONSTANT.SUFFIX.TAB: {
				getmScanManager().aDecodeSetTerminator(3);
				break;
			}
			case CONSTANT.SUFFIX.TAB_LF: {
				getmScanManager().aDecodeSetTerminator(6);
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER;
		   }
		}

		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets the suffix (terminator) of the scanned barcode.
	 * 
	 * @return Suffix (terminator) settings of the scanned barcode. (ScannerLibrary.CONSTANT.SUFFIX)
	 *          Note: ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED,
	 *          if the device is i.e. IT-G600-WC01.
	 */
	public int getSuffix() {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		switch(getmScanManager().aDecodeGetTerminator()){
			case 0: {
				return CONSTANT.SUFFIX.NONE;
			}
			case 5: {
				return CONSTANT.SUFFIX.LF;
			}
			case 3: {
				return CONSTANT.SUFFIX.TAB;
			}
			case 6: {
				return CONSTANT.SUFFIX.TAB_LF;
			}
			default: {
				return CONSTANT.RETURN.ERROR_UNSUPPORTED;
			}
		}
	}

	/**
	 * This method sets the inverse (white/black reversed) barcode decoding mode.
	 * 
	 * @param inverseMode The inverse barcode decoding mode. (ScannerLibrary.CONSTANT.INVERSE) <br>
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setInverseMode( int inverseMode ) {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		// The INVERSE values match the native mode numbers 0..2 one to one.
		switch(inverseMode){
			case CONSTANT.INVERSE.DISABLE: {
				getmScanManager().aDecodeSetInverse1DMode(0);
				break;
			}
			case CONSTANT.INVERSE.ENABLE: {
				getmScanManager().aDecodeSetInverse1DMode(1);
				break;
			}
			case CONSTANT.INVERSE.AUTO: {
				getmScanManager().aDecodeSetInverse1DMode(2);
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER;
		   }
		}

		return CONSTANT.RETURN.SUCCESS;
	}
	
	/**
	 * This method gets the inverse barcode decoding mode.
	 * 
	 * @return the inverse mode setting. (ScannerLibrary.CONSTANT.INVERSE) <br>
	 *          Note: ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED,
	 *          if the device is i.e. IT-G600-WC01.
	 */
	public int getInverseMode() {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		switch(getmScanManager().aDecodeGetInverse1DMode()){
			case 0: {
				return CONSTANT.INVERSE.DISABLE;
			}
			case 1: {
				return CONSTANT.INVERSE.ENABLE;
			}
			case 2: {
				return CONSTANT.INVERSE.AUTO;
			}
			default: {
				return CONSTANT.RETURN.ERROR_UNSUPPORTED;
			}
		}
	}
	
	/**
	 * This method enables or disables the trigger keys.
	 * 
	 * @param triggerKeyEnable The trigger key enable or disable setting. (ScannerLibrary.CONSTANT.TRIGGERKEY) <br>
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setTriggerKeyEnable( int triggerKeyEnable ) {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		switch(triggerKeyEnable){
			case CONSTANT.TRIGGERKEY.DISABLE: {
				getmScanManager().aDecodeSetTriggerEnable(0);
				break;
			}
			case CONSTANT.TRIGGERKEY.ENABLE: {
				getmScanManager().aDecodeSetTriggerEnable(1);
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER;
		   }
		}

		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets whether the trigger keys are enabled or disabled.
	 * 
	 * @return The trigger key setting. (ScannerLibrary.CONSTANT.TRIGGERKEY) <br>
	 *          Note: ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED,
	 *          if the device is i.e. IT-G600-WC01.
	 */
	public int getTriggerKeyEnable( ) {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		switch(getmScanManager().aDecodeGetTriggerEnable()){
			case 0: {
				return CONSTANT.TRIGGERKEY.DISABLE;
			}
			case 1: {
				return CONSTANT.TRIGGERKEY.ENABLE;
			}
			default: {
				return CONSTANT.RETURN.ERROR_UNSUPPORTED;
			}
		}
	}
	
	/**
	 * This method sets the key press scanning mode of the barcode reader.
	 * 
	 * @param triggerKeyMode The key press scanning mode of the barcode reader. (ScannerLibrary.CONSTANT.TRIGGER_MODE)
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong or the mode is not supported by the device. <br>
	 */
	public int setTriggerKeyMode( int triggerKeyMode ) {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		// Native trigger modes skip 1: NORMAL -> 0, CONTINUOUS -> 2, MULTI_STEP -> 3, PACKAGE ->
		// 4. A native value of 1 reads back as ERROR_UNSUPPORTED.
		switch(triggerKeyMode){
			case CONSTANT.TRIGGER_MODE.NORMAL: {
				getmScanManager().aDecodeSetTriggerMode(0);
				break;
			}
			case CONSTANT.TRIGGER_MODE.CONTINUOUS: {
				getmScanManager().aDecodeSetTriggerMode(2);
				break;
			}
			case CONSTANT.TRIGGER_MODE.MULTI_STEP: {
				//not supported on ITG400
				if(checkDevice().startsWith(device_ITG400))
					return CONSTANT.RETURN.ERROR_PARAMETER;
				getmScanManager().aDecodeSetTriggerMode(3);
				break;
			}
			case CONSTANT.TRIGGER_MODE.PACKAGE: {
				//not supported on ITG400, DTX400 laser
				if(checkDevice().startsWith(device_ITG400) || checkDeviceModel().startsWith(deviceModel_DTX400Laser))
					return CONSTANT.RETURN.ERROR_PARAMETER;
				getmScanManager().aDecodeSetTriggerMode(4);
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER; // ERROR_PARAMETER
		   }
		}

		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets the key press scanning mode of the barcode reader.
	 * 
	 * @return the key press scanning mode. (ScannerLibrary.CONSTANT.TRIGGER_MODE)<br>
	 *          Note: ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED,
	 *          if the device is i.e. IT-G600-WC01.
	 */
	public int getTriggerKeyMode( ) {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		switch(getmScanManager().aDecodeGetTriggerMode()){
			case 0: {
				return CONSTANT.TRIGGER_MODE.NORMAL;
			}
			case 2: {
				return CONSTANT.TRIGGER_MODE.CONTINUOUS;
			}
			case 3: {
				return CONSTANT.TRIGGER_MODE.MULTI_STEP;
			}
			case 4: {
				return CONSTANT.TRIGGER_MODE.PACKAGE;
			}
			default: {
				return CONSTANT.RETURN.ERROR_UNSUPPORTED;
			}
		}
	}
	
	/**
	 * This method sets the number of barcodes to be read at once (2 through 10).
	 * 
	 * @param numberOfBarcodes the number of barcodes that can be read.
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G400 or IT-G600-WC01. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setNumberOfBarcodes( int numberOfBarcodes ) {
		
		//not supported on ITG400 and models without scanner
		if(checkDevice().startsWith(device_ITG400) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		// Accepted range is 2..10 inclusive. 0 and 1 are rejected.
		if(numberOfBarcodes < 2 || numberOfBarcodes > 10)
			return CONSTANT.RETURN.ERROR_PARAMETER;
		
		getmScanManager().aDecodeSetMultiScanNumber(numberOfBarcodes);

		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets the number of barcodes to be read at once.
	 * 
	 * @return the number of barcodes.
	 * 	    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G400 or IT-G600-WC01
	 */
	public int getNumberOfBarcodes( ) {

		//not supported on ITG400 and models without scanner
		if(checkDevice().startsWith(device_ITG400) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		// The raw native count is returned, with no mapping.
		return getmScanManager().aDecodeGetMultiScanNumber();
	}
	
	/**
	 * This method sets the delimiter of multiple barcode data (0 through 127).
	 * 
	 * @param delimiter Barcode data delimiter.
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G400, DT-X400-10 or IT-G600-WC01.<br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setDelimiter( int delimiter ) {

		//not supported on ITG400, DTX400 laser and models without scanner
		if(checkDevice().startsWith(device_ITG400) || checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		// Restricted to 0..127 so the narrowing cast to char below keeps the value unchanged.
		if(delimiter < 0 || delimiter > 127)
			return CONSTANT.RETURN.ERROR_PARAMETER;
		
		getmScanManager().aDecodeSetMultiScanSeparator((char)delimiter);

		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets the delimiter of multiple barcode data.
	 * 
	 * @return the delimiter for barcode data.
	 * 	    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G400, DT-X400-10 or IT-G600-WC01
	 */
	public int getDelimiter( ) {

		//not supported on ITG400, DTX400 laser and models without scanner
		if(checkDevice().startsWith(device_ITG400) || checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		return getmScanManager().aDecodeGetMultiScanSeparator();
	}

	/**
	 * This method sets the trigger timeout in milliseconds.
	 * 
	 * @param triggerKeyTimeout the trigger timeout in milliseconds. 1000 - 10000ms
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setTriggerKeyTimeout( int triggerKeyTimeout ) {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		// Timeout is in milliseconds, 1000..10000 inclusive.
		if(triggerKeyTimeout < 1000 || triggerKeyTimeout > 10000)
			return CONSTANT.RETURN.ERROR_PARAMETER;
		
		getmScanManager().aDecodeSetTriggerTimeout(triggerKeyTimeout);

		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets the trigger timeout in milliseconds.
	 * 
	 * @return the trigger timeout in milliseconds. <br>
	 *          Note: ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED,
	 *          if the device is i.e. IT-G600-WC01.
	 */
	public int getTriggerKeyTimeout( ) {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		return getmScanManager().aDecodeGetTriggerTimeout();
	}

	/**
	 * This method turns the trigger ON or OFF.
	 * 
	 * @param triggerKeyOn the trigger ON or OFF setting. (ScannerLibrary.CONSTANT.CONTROL)
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong.
	 */
	public int setTriggerKeyOn( int triggerKeyOn ) {
		
		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		switch(triggerKeyOn){
			case CONSTANT.CONTROL.TRIGGER_OFF: {
				getmScanManager().aDecodeSetTriggerOn(0);
				break;
			}
			case CONSTANT.CONTROL.TRIGGER_ON: {
				getmScanManager().aDecodeSetTriggerOn(1);
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER;
		   }
		}

		return CONSTANT.RETURN.SUCCESS;
	}
	
	/**
	 * This method sets the scanner auto power off time (0 through 65535).
	 * 0 disables the power saving.
	 * 
	 * @param scannerAPOTime the scanner auto power off time.
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01 or DT-X400-10. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setScannerAPO( int scannerAPOTime ) {
		
		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		if(scannerAPOTime < 0 || scannerAPOTime > 65535 )
			return CONSTANT.RETURN.ERROR_PARAMETER;
		
		// 0 means power saving off. The timeout is set to 60 so the engine still holds a non-zero
		// time, and getScannerAPO() reports 0 from the mode, not the timeout.
		if(scannerAPOTime == 0){
			getmScanManager().aDecodeSetPowerSaveMode(0); // disable PS
			mScanManager.aDecodeSetPowerSaveTimeOut(60); // PS time = 60;
		}else{
			getmScanManager().aDecodeSetPowerSaveMode(1); // enable PS
			mScanManager.aDecodeSetPowerSaveTimeOut(scannerAPOTime);
		}
		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets the scanner auto power off time. 0 means the power saving is disabled.
	 * 
	 * @return the scanner auto power off time. <br>
	 *          Note: ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED,
	 *          if the device is i.e. IT-G600-WC01 or DT-X400-10.<br>
	 */
	public int getScannerAPO( ) {
		
		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		
		// Mode 0 is reported as 0, matching the setter's meaning of 0, whatever timeout is stored.
		if( getmScanManager().aDecodeGetPowerSaveMode() == 0){
			return 0;
		}else if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
			return 60;
		}else{
			return getmScanManager().aDecodeGetPowerSaveTimeOut();
		}
	}
	
	/**
	 * This method enables or disables the centering window.
	 * 
	 * @param centeringWindow The centering window setting. (ScannerLibrary.CONSTANT.CENTERING_WINDOW_MODE) <br>
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setCenteringWindow( int centeringWindow ) {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		switch(centeringWindow){
			case CONSTANT.CENTERING_WINDOW_MODE.DISABLE: {
				getmScanManager().aDecodeSetCenterWindowEnable(0);
				break;
			}
			case CONSTANT.CENTERING_WINDOW_MODE.ENABLE: {
				getmScanManager().aDecodeSetCenterWindowEnable(1);
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER;
			}
		}

		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets whether the centering window is enabled or disabled.
	 * 
	 * @return the centering window setting. (ScannerLibrary.CONSTANT.CENTERING_WINDOW_MODE) <br>
	 *          Note: ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED,
	 *          if the device is i.e. IT-G600-WC01.
	 */
	public int getCenteringWindow( ) {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		switch(getmScanManager().aDecodeGetCenterWindowEnable()){
			case 0: {
				return CONSTANT.CENTERING_WINDOW_MODE.DISABLE;
			}
			case 1: {
				return CONSTANT.CENTERING_WINDOW_MODE.ENABLE;
			}
			default: {
				return CONSTANT.RETURN.ERROR_UNSUPPORTED;
			}
		}
	}

	/**
	 * This method sets the detection area size of the centering window (0 through 10).
	 * 
	 * @param detectionAreaSize The detection area size.
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setDetectionAreaSize( int detectionAreaSize ) {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		if(detectionAreaSize < 0 || detectionAreaSize > 10)
			return CONSTANT.RETURN.ERROR_PARAMETER;

		// The engine tolerance is ten times the library size. For example, 7 is stored as 70.
		getmScanManager().aDecodeSetCenterWindowTolerance(detectionAreaSize*10);

		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets the detection area size of the centering window.
	 * 
	 * @return the detection area size. <br>
	 *          Note: ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED,
	 *          if the device is i.e. IT-G600-WC01.
	 */
	public int getDetectionAreaSize( ) {

		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		// Integer division back to library units. A native tolerance of 75 reads as 7.
		return getmScanManager().aDecodeGetCenterWindowTolerance()/10;
	}
	
	/**
	 * This method sets the laser swing width. (DT-X400-10 only)
	 * 
	 * @param laserSwingWidth The laser swing width setting. (ScannerLibrary.CONSTANT.SWING_WIDTH)
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is not DT-X400-10. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setLaserSwingWidth( int laserSwingWidth ) {
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
			// The SWING_WIDTH order is reversed for the native angle codes except MAX: MAX -> 0,
			// WIDE -> 3, MIDDLE -> 2, NARROW -> 1. getLaserSwingWidth() reverses this.
			switch(laserSwingWidth){
			case CONSTANT.SWING_WIDTH.MAX: {
				getmScanManager().aDecodeSetScanAngle(0);//Max
				break;
			}
			case CONSTANT.SWING_WIDTH.WIDE: {
				getmScanManager().aDecodeSetScanAngle(3);//Wide
				break;
			}
			case CONSTANT.SWING_WIDTH.MIDDLE: {
				getmScanManager().aDecodeSetScanAngle(2);//Middle 
				break;
			}
			case CONSTANT.SWING_WIDTH.NARROW: {
				getmScanManager().aDecodeSetScanAngle(1);//Narrow 
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER; 
		   }
		}
	}else{
		return CONSTANT.RETURN.ERROR_UNSUPPORTED; 
	}

		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets the laser swing width. (DT-X400-10 only)
	 * 
	 * @return the laser swing width setting. (ScannerLibrary.CONSTANT.SWING_WIDTH).<br>
	 *          Note: ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED, if the device is not DT-X400-10.
	 */
	public int getLaserSwingWidth( ) {
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
			switch(getmScanManager().aDecodeGetScanAngle()){
			case 0: {
				return CONSTANT.SWING_WIDTH.MAX;//Max
			}
			case 1: {
				return CONSTANT.SWING_WIDTH.NARROW;//Narrow
			}
			case 2: {
				return CONSTANT.SWING_WIDTH.MIDDLE;//Middle 
			}
			case 3: {
				return CONSTANT.SWING_WIDTH.WIDE;//Wide 
			}
			default: {
				// Unlike the other getters, an unknown native angle is reported as
				// ERROR_PARAMETER.
				return CONSTANT.RETURN.ERROR_PARAMETER; 
		   }
		}
	}else{
		return CONSTANT.RETURN.ERROR_UNSUPPORTED; 
	}
	}
	
	/**
	 * This method sets the laser highlight mode. (DT-X400-10 only)
	 * 
	 * @param enable The laser highlight mode setting. (ScannerLibrary.CONSTANT.LASER_HIGHLIGHT_MODE)
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is not DT-X400-10. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_PARAMETER : When the parameter is wrong. <br>
	 */
	public int setLaserHighlightMode( int enable ) {
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
			switch(enable){
			case CONSTANT.LASER_HIGHLIGHT_MODE.DISABLE: {
				getmScanManager().aDecodeSetLaserFocusEnable(0);
				break;
			}
			case CONSTANT.LASER_HIGHLIGHT_MODE.ENABLE: {
				getmScanManager().aDecodeSetLaserFocusEnable(1);
				break;
			}
			default: {
				return CONSTANT.RETURN.ERROR_PARAMETER; 
		   }
		}
	}else{
		return CONSTANT.RETURN.ERROR_UNSUPPORTED; 
	}

		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets the laser highlight mode. (DT-X400-10 only)
	 * 
	 * @return the laser highlight mode setting. (ScannerLibrary.CONSTANT.LASER_HIGHLIGHT_MODE).<br>
	 *          Note: ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED, if the device is not DT-X400-10.
	 */
	public int getLaserHighlightMode( ) {
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
			switch(getmScanManager().aDecodeGetLaserFocusEnable()){
			case 0: {
				return CONSTANT.LASER_HIGHLIGHT_MODE.DISABLE;
			}
			case 1: {
				return CONSTANT.LASER_HIGHLIGHT_MODE.ENABLE;
			}
			default: {
				return CONSTANT.RETURN.ERROR_UNSUPPORTED;
		   }
		}
	}else{
		return CONSTANT.RETURN.ERROR_UNSUPPORTED; 
	}
	}

	/**
	 * This method sends an arbitrary command to the scanner. (DT-X400-10 only)
	 * 
	 * @param command the command bytes
	 * 
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is not DT-X400-10. <br>
	 * When barcode scanner is not open, ScannerLibrary.CONSTANT.RETURN.ERROR_NOTOPENED.
	 */
	public int setInternalParameter(byte[] command ) {
		if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
			
				// Only a decode-enable value of 0 counts as closed here, so -2 lets the command
				// through, unlike isScannerOpen().
				if(getmScanManager().aDecodeGetDecodeEnable()==0) return CONSTANT.RETURN.ERROR_NOTOPENED;
				
				mScanManager.aDecodeSendArbitraryCommand(command);
				
				return CONSTANT.RETURN.SUCCESS;
		}else{
			return CONSTANT.RETURN.ERROR_UNSUPPORTED; 
		}
	}

	/**
	 * This method sets an internal parameter.
	 * 
	 * @param tag internal parameter tag number
	 * @param value value of internal parameter
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01 or DT-X400-10. <br>
	 * When barcode scanner is not open, ScannerLibrary.CONSTANT.RETURN.ERROR_NOTOPENED.
	 */
	public int setInternalParameter(int tag, int value ) {
		
		// The device checks are inside the try, so a java.lang.Error raised by any native-backed
		// call, including these checks, is returned as ERROR_UNSUPPORTED. There is no
		// undefined-device check in this overload.
		try {
			if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner))
				return CONSTANT.RETURN.ERROR_UNSUPPORTED;

			if(getmScanManager().aDecodeGetDecodeEnable()==0) return CONSTANT.RETURN.ERROR_NOTOPENED;
			mScanManager.aDecodeSetParameter(tag, value);

		} catch (java.lang.Error e) {
			return CONSTANT.RETURN.ERROR_UNSUPPORTED; 
		}

		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method sets multiple internal parameters.
	 * 
	 * @param number number of tags and values
	 * @param tags internal parameter tag number array
	 * @param values values of internal parameter array
	 * @return result code <br>
	 * 	  ScannerLibrary.CONSTANT.RETURN.SUCCESS : When the operation is successful. <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is DT-X400-10. <br>
	 * When barcode scanner is not open, ScannerLibrary.CONSTANT.RETURN.ERROR_NOTOPENED.
	 */
	public int setInternalParameter(int number, int[] tags, int[] values) {
		try {
			// Only DT-X400-10 is refused here. IT-G600-WC01 and undefined devices go on to the
			// open check.
			if(checkDeviceModel().startsWith(deviceModel_DTX400Laser))
				return CONSTANT.RETURN.ERROR_UNSUPPORTED;

			// The native call receives number, tags and values as given. The array lengths are not
			// compared with number here.
			if(getmScanManager().aDecodeGetDecodeEnable()==0) return CONSTANT.RETURN.ERROR_NOTOPENED;
			mScanManager.aDecodeSetParameterEx(number, tags, values);

		} catch (java.lang.Error e) {
			return CONSTANT.RETURN.ERROR_UNSUPPORTED; 
		}
		
		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * This method gets an internal parameter.
	 * 
	 * @param tag internal parameter tag number
	 * 
	 * @return the value of the internal parameter, or the result code <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01. <br>
	 * When barcode scanner is not open, ScannerLibrary.CONSTANT.RETURN.ERROR_NOTOPENED.
	 */
	public int getInternalParameter(int tag ) {
		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		// The open check is outside the try, so an Error from it propagates. Only the read itself
		// is mapped to ERROR_UNSUPPORTED.
		if(getmScanManager().aDecodeGetDecodeEnable()==0) return CONSTANT.RETURN.ERROR_NOTOPENED;
		
		try {
			// A parameter value of -1 or -3 cannot be told apart from ERROR_UNSUPPORTED or
			// ERROR_NOTOPENED.
			return mScanManager.aDecodeGetParameter(tag);
		} catch (java.lang.Error e) {
			return CONSTANT.RETURN.ERROR_UNSUPPORTED; 
		}
	}

	/**
	 * This method gets multiple internal parameters.
	 * 
	 * @param tags internal parameter tag number array
	 * @param values array receiving the values of the internal parameters
	 * @return the result of the native call, or the result code <br>
	 *    ScannerLibrary.CONSTANT.RETURN.ERROR_UNSUPPORTED : When the device is unsupported, i.e. The device is IT-G600-WC01. <br>
	 * When barcode scanner is not open, ScannerLibrary.CONSTANT.RETURN.ERROR_NOTOPENED.
	 */
	public int getInternalParameter(int[] tags, int[] values) {
		// check deviceModel whether have barcode scaner
		if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner) || checkDevice().startsWith(undefined))
			return CONSTANT.RETURN.ERROR_UNSUPPORTED;

		if(getmScanManager().aDecodeGetDecodeEnable()==0) return CONSTANT.RETURN.ERROR_NOTOPENED;
		
		try {
			// values is filled by the native call, and its return value is passed back unchanged.
			return mScanManager.aDecodeGetParameterEx(tags, values);
		} catch (java.lang.Error e) {
			return CONSTANT.RETURN.ERROR_UNSUPPORTED; 
		}
	}
}
