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
 * This Scanner Library is an auxiliary library used to control the scanner device of the handheld terminal.
 * The device families handled by this library are:
 * <ul>
 *     <li>IT-G400</li>
 *     <li>DT-X400</li>
 *     <li>IT-G600</li>
 *     <li>IT-G650</li>
 * </ul>
 * On other devices and on the IT-G600-WC01 model, which has no scanner, the functions return ERROR_UNSUPPORTED.
 */


public class ScannerLibrary {
    /**
     * Constant definition class for identifying return values.
     */
    public static class CONSTANT {
        /**
         * Return value constant definition
         */
        public static class RETURN {
            /**
             * Normal termination is successful
             */
            public static final int SUCCESS = 0;
            /**
             * Modes not supported on the device.
             */
            public static final int ERROR_UNSUPPORTED = -1;
            /**
             * Invalid parameter.
             */
            public static final int ERROR_PARAMETER = -2;
            /**
             * Not running.
             */
            public static final int ERROR_NOTOPENED = -3;
        }

        /**
         * Symbology(Barcode Type) ID Constant definition
         */
        public static class SYMBOLOGY {
            /**
             * All symbologies ID
             */
            public static final int ALL = 999;
            /**
             * Aztec Symbology ID
             */
            public static final int AZTEC = 1;
            /**
             * Codabar Symbology ID
             */
            public static final int CODABAR = 2;
            /**
             * CODABLOCK F Symbology ID
             */
            public static final int CODABLOCKF = 3;
            /**
             * CODE128 Symbology ID
             */
            public static final int CODE128 = 4;
            /**
             * CODE32 Symbology ID
             */
            public static final int CODE32 = 5;
            /**
             * CODE39 Symbology ID
             */
            public static final int CODE39 = 6;
            /**
             * CODE93 Symbology ID
             */
            public static final int CODE93 = 7;
            /**
             * Composite symbology(Composite Codes) ID
             */
            public static final int COMPOSITE = 8;
            /**
             * Datamatrix Symbology ID
             */
            public static final int DATAMATRIX = 9;
            /**
             * EAN13/JAN13 Symbology ID
             */
            public static final int EAN13 = 10;
            /**
             * EAN8/JAN8 Symbology ID
             */
            public static final int EAN8 = 11;
            /**
             * GS1-128(UCC/EAN-128) Symbology ID
             */
            public static final int GS1_128 = 12;
            /**
             * GS1Databar(RSS) Symbology ID
             */
            public static final int GS1_DATABAR = 13;
            /**
             * Han Xin Symbology ID
             */
            public static final int HANXIN = 14;
            /**
             * Interleaved 2 of 5(ITF) Symbology ID
             */
            public static final int ITF = 15;
            /**
             * ISBT Symbology ID
             */
            public static final int ISBT = 16;
            /**
             * Maxicode Symbology ID
             */
            public static final int MAXICODE = 17;
            /**
             * Micro PDF Symbology ID
             */
            public static final int MICRO_PDF = 18;
            /**
             * MSI Symbology ID
             */
            public static final int MSI = 19;
            /**
             * PDF417 Symbology ID
             */
            public static final int PDF417 = 20;
            /**
             * QRCode Symbology ID
             */
            public static final int QR = 21;
            /**
             * UPCA Symbology ID
             */
            public static final int UPCA = 22;
            /**
             * UPCE Symbology ID
             * UPCE0,UPCE1 will be controlled by this symbology ID.
             */
            public static final int UPCE = 23;

        }


        /**
         * Constant definition for aimer, illumination and trigger control.
         */
        public static class CONTROL {
            /**
             * Turn off the illumination
             */
            public static final int ILLUMINATION_OFF = 0;
            /**
             * Illumination lights up
             */
            public static final int ILLUMINATION_ON = 1;
            /**
             * Turn off the trigger
             */
            public static final int TRIGGER_OFF = 0;
            /**
             * Turn on the trigger
             */
            public static final int TRIGGER_ON = 1;
            /**
             * Turn the aimer off
             */
            public static final int AIMER_OFF = 0;
            /**
             * Turn on the aimer
             */
            public static final int AIMER_ON = 1;
        }


        /**
         * Image streaming function resolution setting constant definition.
         */
        public static class RESOLUTION {
            /**
             * Full resolution (1280*800)
             */
            public static final int FULL = 0;
            /**
             * 1/4 resolution (640*400)
             */
            public static final int QUARTER = 1;
            /**
             * 1/16 resolution (320*200)
             */
            public static final int ONE_SIXTEENTH = 2;
        }

        /**
         * Lighting pattern of the image illumination constant definition.
         */
        public static class LIGHT_MODE {
            /**
             * All the lights out
             */
            public static final int ALL_OFF = 0;
            /**
             * Turn on aimer
             */
            public static final int AIMER_ON = 1;
            /**
             * Illumination lamp lights on
             */
            public static final int ILLUMINATION_ON = 2;
            /**
             * Turn on all lights
             */
            public static final int ALL_ON = 3;
        }


        /**
         * Constant definition of the notifications when decoding.
         */
        public static class NOTIFICATION {
            /**
             * LED notification off
             */
            public static final int LED_OFF = 0;
            /**
             * LED notification on
             */
            public static final int LED_ON = 1;
            /**
             * No vibration on the success/failure of decoding
             */
            public static final int VIBRATOR_ALL_OFF = 0;
            /**
             * Vibrate when decoding success
             */
            public static final int VIBRATOR_SUCCESS_ON = 2;
            /**
             * Vibrate when decoding failure
             */
            public static final int VIBRATOR_FAIL_ON = 1;
            /**
             * Vibrate in the success/failure of decoding
             */
            public static final int VIBRATOR_ALL_ON = 3;
            /**
             * No sound on decode success/failure
             */
            public static final int SOUND_ALL_OFF = 0;
            /**
             * Sound to decode success
             */
            public static final int SOUND_SUCCESS_ON = 2;
            /**
             * Sound to decode failure
             */
            public static final int SOUND_FAIL_ON = 1;
            /**
             * Sounds on decode success/failure
             */
            public static final int SOUND_ALL_ON = 3;
        }

        /**
         * Laser swing width constant definition.
         * DT-X400-10 only.
         */
        public static class SWING_WIDTH {
            /**
             * Laser swing width setting: Maximum
             */
            public static final int MAX = 0;
            /**
             * Laser swing width setting: Wide
             */
            public static final int WIDE = 1;
            /**
             * Laser swing width setting: medium
             */
            public static final int MIDDLE = 2;
            /**
             * Laser swing width setting: Narrow
             */
            public static final int NARROW = 3;
        }

        /**
         * Constant-specific settings related to the center window mode.
         */
        public static class CENTERING_WINDOW_MODE {
            /**
             * Center window is disabled.
             */
            public static final int DISABLE = 0;
            /**
             * Center window is enabled.
             */
            public static final int ENABLE = 1;
        }

        /**
         * Constant definition of setting information symbol reading whether to validate focus lights.
         * DT-X400-10 only.
         */
        public static class LASER_HIGHLIGHT_MODE {
            /**
             * Off focus lights.
             */
            public static final int DISABLE = 0;
            /**
             * Spot on focus lights.
             */
            public static final int ENABLE = 1;
        }

        /**
         * Constant-specific settings related to the trigger key operation.
         */
        public static class TRIGGER_MODE {
            /**
             * Normal Mode
             */
            public static final int NORMAL = 0;
            /**
             * Continuous decoding mode
             */
            public static final int CONTINUOUS = 1;
            /**
             * multi-step sequential mode
             */
            public static final int MULTI_STEP = 2;
            /**
             * package Mode
             */
            public static final int PACKAGE = 3;
        }

        /**
         * Constant-specific settings related to the trigger key valid/invalid information.
         */
        public static class TRIGGERKEY {
            /**
             * The disabling of the trigger key information.
             */
            public static final int DISABLE = 0;
            /**
             * Trigger key information validation.
             */
            public static final int ENABLE = 1;
        }

        /**
         * Inverse reading mode constant definition for 1D barcodes.
         */
        public static class INVERSE {
            /**
             * Disable reversing processing.
             */
            public static final int DISABLE = 0;
            /**
             * Enable reversing processing.
             */
            public static final int ENABLE = 1;
            /**
             * Automatically determine the reversal attribute.
             */
            public static final int AUTO = 2;
        }

        /**
         * Suffix appended to the decoded data constant definition.
         */
        public static class SUFFIX {
            /**
             * No suffix.
             */
            public static final int NONE = 0;
            /**
             * Line feed.
             */
            public static final int LF = 1;
            /**
             * Tab character.
             */
            public static final int TAB = 2;
            /**
             * Tab and line feed.
             */
            public static final int TAB_LF = 3;
        }


        /**
         * Information for output class the definition.
         */
        public static class OUTPUT {
            /**
             * Clip each.
             * <br>Buffer Type:Clipboard
             */
            public static final int CLIP = 0;
            /**
             * Output key code.
             */
            public static final int KEY = 1;
            /**
             * Execute user defined processing.
             */
            public static final int USER = 2;
            /**
             * Broadcasting
             */
            public static final int BROADCAST = 3;
        }

        /**
         * Information related to the constants of each symbol.
         */
        public static class SYMBOLOGY_PARAMETER {
            /**
             * Symbology or property enabled.
             */
            public static final int ENABLE = 1;
            /**
             * Symbology or property disabled.
             */
            public static final int DISABLE = 0;
        }
    }


    /**
     * This function starts the scanner.
     * @return 0:success
     * 		   -1:error unsupported
     */
    public int openScanner(){
        // Both checks are needed. IT-G600-WC01 still belongs to the IT-G600 family, so checkDevice
        // alone would accept it; only the part number from checkDeviceModel singles it out.
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            int timeout = 5000;//Timed out after 5 seconds
            long time = System.currentTimeMillis();
            int ret = getmScanManager().aDecodeGetDecodeEnable();
            // A -2 result only adds a 300 ms pause. ret keeps the value -2, so the enable
            // sequence below still runs.
            if (ret == -2) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Only exactly 1 means already enabled. In that case no callback is registered and no
            // waiting is done.
            if (ret != 1) {
                mScanManager.aDecodeSetDecodeEnable(1);
                // The callback copies every reported state into g_state, which the loop below
                // polls. The same callback object is reused on every call.
                mScanManager.aRegisterDecodeStateCallback(getmStateCallback());
                // wait until the decoder reports state 2; states 10 and 11 are polled more slowly
                while(g_state != 2 && (System.currentTimeMillis() - time < timeout )) {
                    try {
                        if(	g_state == 10||
                                g_state == 11) {
                            Thread.sleep(200);
                        }else{
                            Thread.sleep(50);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // A timeout is only logged. SUCCESS is returned either way, so isScannerOpen is
                // the way to read the resulting state.
                if((System.currentTimeMillis()-time) > timeout){
                    Log.e(TAG, "opening timeout!" + String.valueOf(System.currentTimeMillis()-time) );
                }
                // mStateCallback is non-null here because getmStateCallback ran above. This
                // removes the very object that was registered.
                mScanManager.aUnregisterDecodeStateCallback(mStateCallback);
            }

            // Opening clears only the initialised flag. The stored rectangle and resolution are
            // kept. After a reopen, startStream uses the engine's default stream set-up until
            // initializeStream runs again, while readStream still sizes its check from the kept
            // area.
            StreamEx.mInitialized = 0;
            return CONSTANT.RETURN.SUCCESS;
        }
    }

    /**
     * This function stops the scanner.
     * @return 0:success
     * 		   -1:error unsupported
     */
    public int closeScanner() {
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            int timeout = 2000;//Timed out after 2 seconds
            long time = System.currentTimeMillis();
            // Decode is disabled whatever the earlier value was. The earlier value only decides
            // whether to wait for state 4.
            int ret = getmScanManager().aDecodeGetDecodeEnable();
            mScanManager.aDecodeSetDecodeEnable(0);
            mScanManager.aRegisterDecodeStateCallback(getmStateCallback());

            // Waiting is done only when the engine reported a positive value. A value of 0 returns
            // at once, and -2 is logged and skips the wait.
            if (ret > 0) {
                // wait until the decoder reports state 4
                while ((g_state != 4) && (System.currentTimeMillis() - time) < timeout) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // As in openScanner, a timeout is only logged and SUCCESS is still returned.
                if((System.currentTimeMillis()-time) > timeout){
                    Log.e(TAG, "closing timeout! " + String.valueOf(System.currentTimeMillis()-time) );
                }
            } else if (ret == -2) {
                Log.e(TAG, "skip closing!");
            }
            // The callback is unregistered on every path, including when no wait took place.
            mScanManager.aUnregisterDecodeStateCallback(mStateCallback);
            return CONSTANT.RETURN.SUCCESS;
        }
    }


    /**
     * This function checks whether the scanner is running.
     * @return true :opened
     *         false :closed
     */
    public boolean isScannerOpen() {
        boolean bRet = false;
        // No device check is made here. Only an engine value of exactly 1 counts as open; -2 and
        // any other code read as closed. setInternalParameter and getInternalParameter instead
        // treat every non-zero value as open.
        int ret_val = getmScanManager().aDecodeGetDecodeEnable();
        if (ret_val == 1) {
            bRet = true;
        }
        return bRet;
    }


    /**
     * Resets all scanner setting parameters to their initial values(Default Value).
     * @return	0:success
     * 			-1:error unsupported
     */
    public int setDefaultAll(){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // Only engine settings are reset. The stream area and resolution kept in StreamEx stay
            // as they are.
            getmScanManager().aDecodeSetDefaultAll();
            return CONSTANT.RETURN.SUCCESS;
        }
    }


    /** This function returns version information of the scanner API.
     * @return	"[API version]/[decode API version]",
     * <br>only the decode API version on DT-X400-10 and an empty string on IT-G600-WC01
     */
    public String getAPIVersion(){
        // No check is made for unknown families here; the engine is queried for them as well.
        String ret = null;

        // DT-X400-10 gets only the decode API version, as a number turned into a string.
        if (checkDeviceModel().startsWith(deviceModel_DTX400Laser)) {
            ret = String.valueOf(getmScanManager().aDecodeAPIGetVersion());
        } else if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)) {
            ret = "";
        } else {
            // String concatenation is evaluated left to right, so getmScanManager() creates
            // mScanManager before the direct field use on the right side runs.
            ret = getmScanManager().aDecodeGetAPIVersion() + "/" + String.valueOf(mScanManager.aDecodeAPIGetVersion());
        }
        return ret;
    }


    /** This function returns version information of the scan engine module.
     * @return	version of the scan engine module, or an empty string("") on a device without a scanner
     */
    public String getModuleVersion(){
        String ret = null;
        // Only IT-G600-WC01 is screened. Unknown families still query the engine.
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            ret = "";
        } else {
            ret = getmScanManager().aDecodeGetModuleVersion();
        }
        return ret;
    }


    /**
     * This function gets the last decoding result into the given ScanResult object.
     * <br>When reading failed, the result is cleared.
     * @param	_result: ScannerLibrary.ScanResult object to be filled
     * @return  0:success
     * 	 		-1:error unsupported
     *			-2:error invalid parameter
     */
    public int getScanResult(ScanResult _result){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // The null check runs after the device checks, so an unsupported device returns -1
            // even when _result is null.
            if(_result == null){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            // The one cached DecodeResult is recycled and refilled on every call. All calls on
            // this instance share it.
            getmScanManager().aDecodeGetResult(getmDecodeResult().recycle());

            _result.clear();

            _result.length 			= getmDecodeResult().decodeLength;
            _result.time			= getmDecodeResult().decodeTimeMillisecond;
            _result.value			= getmDecodeResult().decodeValue;
            _result.aimID 			= getmDecodeResult().letter;
            _result.aimModifier	 	= getmDecodeResult().modifier;
            _result.symbologyName 	= getmDecodeResult().symName;
            // Engine symbol types are mapped back to CONSTANT.SYMBOLOGY IDs. Type 0 and unknown
            // types give 0.
            _result.symbologyID 	= change_symType_to_symbologyID(getmDecodeResult().symType);


            // The engine reports a failed read through these names or a zero length, and such a
            // result is blanked. time keeps the engine's value, and symbologyName becomes null
            // rather than the "" that clear() sets.
            if(_result.symbologyName.equals("READ_FAIL") || _result.symbologyName.equals("READ FAIL")
                    || _result.symbologyName.equals("SCAN AGAIN")
                    || _result.length == 0)
            {
                _result.length 			= 0;
                _result.value 			= null;
                _result.aimID 			= 0;
                _result.aimModifier	 	= 0;
                _result.symbologyName 	= null;
                _result.symbologyID 	= 0;
            }
        }
        // SUCCESS is returned for failed reads too. Callers tell them apart by length 0 or value
        // null.
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function turns the LED notification on decoding on or off.
     * @param	value 	LED_OFF("0")
     * 					LED_ON("1")
     * @return	0:success
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int setNotificationLED(int value) {
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            switch (value) {
                case CONSTANT.NOTIFICATION.LED_OFF:
                    getmScanManager().aDecodeSetLedEnable(0);
                    break;
                case CONSTANT.NOTIFICATION.LED_ON:
                    getmScanManager().aDecodeSetLedEnable(1);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets the current LED notification setting status.
     * @return	-1:error unsupported or unknown setting
     * 			LED_OFF("0")
     * 			LED_ON("1")
     */
    public int getNotificationLED() {
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            int ret = 0;
            // An unknown engine value comes back as -1, the same as an unsupported device.
            int setting = getmScanManager().aDecodeGetLedEnable();
            switch (setting) {
                case 0:
                    ret = CONSTANT.NOTIFICATION.LED_OFF;
                    break;
                case 1:
                    ret = CONSTANT.NOTIFICATION.LED_ON;
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_UNSUPPORTED;
            }
            return ret;
        }
    }


    /**
     * This function controls the vibrator of the notification function when there is information to be reported.
     * @param	vibrator 	VIBRATOR_ALL_OFF :		vibrator will not vibrate
     * 						VIBRATOR_SUCCESS_ON :	vibrate with decoding success notification
     * 						VIBRATOR_FAIL_ON :		vibrate with decoding failure notification
     * 						VIBRATOR_ALL_ON :		vibrate with decoding success and failure notification
     *
     * @return   0:success
     * 		    -1:error unsupported
     * 		    -2:error unexpected parameter
     */
    public int setNotificationVibrator(int vibrator){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // The enable flag and both intervals are always written together. A zero interval
            // marks that outcome as silent, and 300 ms marks the one that vibrates.
            // getNotificationVibrator decodes the setting from these intervals.
            switch (vibrator) {
                case CONSTANT.NOTIFICATION.VIBRATOR_ALL_OFF:
                    getmScanManager().aDecodeSetVibratorEnable(0);
                    mScanManager.aDecodeSetVibratorFailInterval(0);
                    mScanManager.aDecodeSetVibratorSuccessInterval(0);
                    break;
                case CONSTANT.NOTIFICATION.VIBRATOR_FAIL_ON:
                    getmScanManager().aDecodeSetVibratorEnable(1);
                    mScanManager.aDecodeSetVibratorFailInterval(300);
                    mScanManager.aDecodeSetVibratorSuccessInterval(0);
                    break;
                case CONSTANT.NOTIFICATION.VIBRATOR_SUCCESS_ON:
                    getmScanManager().aDecodeSetVibratorEnable(1);
                    mScanManager.aDecodeSetVibratorFailInterval(0);
                    mScanManager.aDecodeSetVibratorSuccessInterval(300);
                    break;
                case CONSTANT.NOTIFICATION.VIBRATOR_ALL_ON:
                    getmScanManager().aDecodeSetVibratorEnable(1);
                    mScanManager.aDecodeSetVibratorFailInterval(300);
                    mScanManager.aDecodeSetVibratorSuccessInterval(300);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**	This function gets the current vibrator setting status.
     * @return
     * 			-1:error unsupported or unknown setting
     * 			VIBRATOR_ALL_OFF
     * 			VIBRATOR_SUCCESS_ON
     * 			VIBRATOR_FAIL_ON
     * 			VIBRATOR_ALL_ON
     */
    public int getNotificationVibrator(){
        int ret = -1;
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            int enable = getmScanManager().aDecodeGetVibratorEnable();
            switch (enable) {
                case 0:	//All off
                    ret = CONSTANT.NOTIFICATION.VIBRATOR_ALL_OFF;
                    break;
                case 1:
                    // The success interval is tested first: 0 means FAIL_ON. Otherwise a fail
                    // interval of 0 means SUCCESS_ON, and anything else means ALL_ON. Enabled with
                    // both intervals 0 reads as FAIL_ON, and any non-zero interval counts as on,
                    // not only 300.
                    if(mScanManager.aDecodeGetVibratorSuccessInterval()==0){
                        ret = CONSTANT.NOTIFICATION.VIBRATOR_FAIL_ON;
                    }else if(mScanManager.aDecodeGetVibratorFailInterval()==0){
                        ret = CONSTANT.NOTIFICATION.VIBRATOR_SUCCESS_ON;
                    }else{
                        ret = CONSTANT.NOTIFICATION.VIBRATOR_ALL_ON;
                    }
                    break;
                default:
                    ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
                    break;
            }
        }
        return ret;
    }


    /**
     * This function controls the sound of the notification function when there is information to report.
     * @param	sound : SOUND_ALL_OFF :		sound will not sound
     * 				SOUND_SUCCESS_ON:	sound to decode success
     * 				SOUND_FAIL_ON	:	sound to decoding failure
     * 				SOUND_ALL_ON	:	sound in the success/failure of decoding
     * @return	0:success
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int setNotificationSound(int sound) {
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // An empty file path silences that outcome. getNotificationSound decodes the setting
            // from which paths are empty.
            switch (sound) {
                case CONSTANT.NOTIFICATION.SOUND_ALL_OFF:
                    getmScanManager().aDecodeSetBeepEnable(0);
                    mScanManager.aDecodeSetBeepFailFile("");
                    mScanManager.aDecodeSetBeepSuccessFile("");
                    break;
                case CONSTANT.NOTIFICATION.SOUND_SUCCESS_ON:
                    getmScanManager().aDecodeSetBeepEnable(1);
                    mScanManager.aDecodeSetBeepFailFile("");
                    mScanManager.aDecodeSetBeepSuccessFile("/system/media/audio/scanner/ScanSuccess.wav");
                    break;
                case CONSTANT.NOTIFICATION.SOUND_FAIL_ON:
                    getmScanManager().aDecodeSetBeepEnable(1);
                    mScanManager.aDecodeSetBeepFailFile("/system/media/audio/scanner/ScanFail.wav");
                    mScanManager.aDecodeSetBeepSuccessFile("");
                    break;
                case CONSTANT.NOTIFICATION.SOUND_ALL_ON:
                    getmScanManager().aDecodeSetBeepEnable(1);
                    mScanManager.aDecodeSetBeepFailFile("/system/media/audio/scanner/ScanFail.wav");
                    mScanManager.aDecodeSetBeepSuccessFile("/system/media/audio/scanner/ScanSuccess.wav");
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets the current sound notification setting status.
     * @return	-1:error unsupported or unknown setting
     * 			SOUND_ALL_OFF
     * 			SOUND_SUCCESS_ON
     * 			SOUND_FAIL_ON
     * 			SOUND_ALL_ON
     */
    public int getNotificationSound(){
        int ret = -1;
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            int enable = getmScanManager().aDecodeGetBeepEnable();
            switch (enable) {
                case 0:	//All off
                    ret = CONSTANT.NOTIFICATION.SOUND_ALL_OFF;
                    break;
                case 1:
                    // The success file is tested first: empty means FAIL_ON. Otherwise an empty
                    // fail file means SUCCESS_ON, and anything else means ALL_ON. Enabled with
                    // both paths empty reads as FAIL_ON.
                    if(mScanManager.aDecodeGetBeepSuccessFile().equals("")){
                        ret = CONSTANT.NOTIFICATION.SOUND_FAIL_ON;
                    }else if(mScanManager.aDecodeGetBeepFailFile().equals("")){
                        ret = CONSTANT.NOTIFICATION.SOUND_SUCCESS_ON;
                    }else{
                        ret = CONSTANT.NOTIFICATION.SOUND_ALL_ON;
                    }
                    break;
                default:
                    ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
                    break;
            }
        }
        return ret;
    }


    /**
     * This function sets the lighting mode of the image illumination.
     * This function does not support DT-X400-10.
     * @param	mode : ALL_OFF         : all lights are off.
     * 				   AIMER_ON        : only indication light(AIMER) lights
     *                 ILLUMINATION_ON : the illumination lights on
     *                 ALL_ON          : both illumination and aimer light on
     * @return    	0:success
     *        		-1:error unsupported
     *        		-2:error unexpected parameter
     */
    public int setLightMode(int mode){
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)
                || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // Library values equal engine values 0 to 3. ALL_ON (3) is AIMER_ON (1) combined with
            // ILLUMINATION_ON (2).
            switch (mode) {
                case CONSTANT.LIGHT_MODE.ALL_OFF:
                    getmScanManager().aDecodeImageSetLightMode(0);
                    break;
                case CONSTANT.LIGHT_MODE.AIMER_ON:
                    getmScanManager().aDecodeImageSetLightMode(1);
                    break;
                case CONSTANT.LIGHT_MODE.ILLUMINATION_ON:
                    getmScanManager().aDecodeImageSetLightMode(2);
                    break;
                case CONSTANT.LIGHT_MODE.ALL_ON:
                    getmScanManager().aDecodeImageSetLightMode(3);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets the current image light mode setting status.
     *@return	ALL_OFF
     * 			AIMER_ON
     *          ILLUMINATION_ON
     *          ALL_ON
     *          -1:error unsupported or unknown setting
     *
     * This function does not support DT-X400-10.
     */
    public int getLightMode(){
        int ret = -1;
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)
                || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // An engine value outside 0 to 3 comes back as -1.
            int lightMode = getmScanManager().aDecodeImageGetLightMode();
            switch (lightMode) {
                case 0:
                    ret = CONSTANT.LIGHT_MODE.ALL_OFF;
                    break;
                case 1:
                    ret = CONSTANT.LIGHT_MODE.AIMER_ON;
                    break;
                case 2:
                    ret = CONSTANT.LIGHT_MODE.ILLUMINATION_ON;
                    break;
                case 3:
                    ret = CONSTANT.LIGHT_MODE.ALL_ON;
                    break;
                default:
                    ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
                    break;
            }
        }
        return ret;
    }


    /**
     * This function is used to control the aimer.
     * This function does not support DT-X400-10.
     * @param	aimerOn : AIMER_ON :turn on Aimer, AIMER_OFF :turn off Aimer
     * @return	0:success
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int turnAimerOn(int aimerOn){
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)
                || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            switch (aimerOn) {
                case CONSTANT.CONTROL.AIMER_OFF:
                    getmScanManager().aDecodeSetAimOn(0);
                    break;
                case CONSTANT.CONTROL.AIMER_ON:
                    getmScanManager().aDecodeSetAimOn(1);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function turns the image illumination on or off.
     * This function does not support DT-X400-10.
     * @param	illuminationOn : ILLUMINATION_ON :turn on illumination, ILLUMINATION_OFF :turn off illumination
     * @return	0:success
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int turnIlluminationOn(int illuminationOn) {
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)
                || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            switch (illuminationOn) {
                case CONSTANT.CONTROL.ILLUMINATION_OFF:
                    getmScanManager().aDecodeSetIllumOn(0);
                    break;
                case CONSTANT.CONTROL.ILLUMINATION_ON:
                    getmScanManager().aDecodeSetIllumOn(1);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets the required buffer size that is necessary to store image capture data.
     * When the scanner is running the size is taken from the engine configuration.
     * This function does not support DT-X400-10.
     * @return	required buffer size
     *		    -1:error unsupported
     */
    public int getImageDataSize() {
        int size = 0;

        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            size = -1;
        } else if(checkDevice().startsWith(undefined)){
            size = -1;
        } else {

            // Scanner closed: fixed sizes per family. IT-G400 gives 832*640 = 532,480. DT-X400,
            // IT-G600 and IT-G650 give 1280*800 = 1,024,000.
            if (!isScannerOpen()) {
                if(checkDevice().startsWith(device_ITG400)){
                    size = 	832*640;
                } else if(checkDevice().startsWith(device_DTX400) || checkDevice().startsWith(device_ITG600) ||
                        checkDevice().startsWith(device_ITG650)){
                    size  = 1280*800;
                }
            } else {
                EngineConfig mEngineConfig = new EngineConfig();
                getmScanManager().aDecodeGetEngineConfig(mEngineConfig);
                // Scanner open: columns times rows as reported by the engine. For example, 1280 x
                // 800 gives 1,024,000.
                size = mEngineConfig.imagerCols * mEngineConfig.imagerRows;
            }
        }
        return size;
    }


    /**
     * This function captures an image into the given buffer. The scanner must be running prior to conducting this function.
     * This function does not support DT-X400-10.
     * @param	ppbuf : Variables to store the captured image data
     * @return	length of the buffer
     *			-1:error unsupported or capture failed
     *			-2:error unexpected parameter
     *			-3:error scanner not opened
     */
    public int captureImage(byte[] ppbuf) {
        // Fixed chunk buffer. The image is read in pieces of at most 100,000 bytes and appended
        // into ppbuf.
        byte[] buffer = new byte[100000];
        int j = 0;
        int size = 0;
        int withBeep = 0;
        int withNormal = 0;

        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // The open check comes before the buffer check, so a closed scanner with a null buffer
            // returns -3, not -2.
            if (!isScannerOpen()) {// check start scanner.
                return CONSTANT.RETURN.ERROR_NOTOPENED;
            }

            if (ppbuf == null) {// check buffer memory
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }

            // Buffers longer than 1,039,360 bytes are refused before any engine setting is
            // touched.
            if (ppbuf.length > 1039360) {
                Log.e ("[SCN]", "Error. Buffer size is too large." + String.valueOf(ppbuf.length));
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }

            // The beep is muted for the capture and switched back on afterwards only if it was on
            // at entry. The direct mScanManager use is possible because isScannerOpen above has
            // already created it.
            if (mScanManager.aDecodeGetBeepEnable() == 1) {
                mScanManager.aDecodeSetBeepEnable(0);
                withBeep = 1;
            }

            // Capture needs image mode 1. The mode is set back to 0 afterwards only if it was 0 at
            // entry, so a mode already set by initializeStream or startStream is left alone.
            if (getmScanManager().aDecodeGetScanImageMode() == 0) {
                getmScanManager().aDecodeSetScanImageMode(1);
                withNormal = 1;
            }

            do {
                Arrays.fill(buffer, (byte)0);

                size = 0;
                // When less room than one 100,000-byte chunk is left in ppbuf, the engine is given
                // an array of exactly the remaining size. It is never offered more room than ppbuf
                // can still take.
                if (buffer.length > ppbuf.length - j) {
                    byte[] buf2 = new byte[ppbuf.length - j];
                    size = mScanManager.aDecodeImageCapture(buf2);
                    if (size == -1)	{
                        break;	// error, returned once beep and image mode are restored
                    }
                    System.arraycopy(buf2, 0, ppbuf, j, size);
                    j += size;
                } else {
                    size = mScanManager.aDecodeImageCapture(buffer);
                    if (size == -1)	{
                        break;	// error, returned once beep and image mode are restored
                    }
                    System.arraycopy(buffer, 0, ppbuf, j, size);
                    j += size;
                }

                // A chunk shorter than the 100,000-byte buffer ends the loop. A full chunk means
                // more data may follow. The remaining-room branch always returns less than
                // 100,000, so it also ends the loop.
                if (buffer.length > size)	break;
            } while(true);

            if (withNormal == 1) {
                mScanManager.aDecodeSetScanImageMode(0);
            }

            if (withBeep == 1) {
                mScanManager.aDecodeSetBeepEnable(1);
            }
        }
        // The return value is the length of ppbuf, not the number of bytes the engine delivered.
        return size == -1 ? size : ppbuf.length;
    }


    /**
     * This function gets the required buffer size that is necessary to store stream data.
     * This function does not support DT-X400-10.
     * @return	required buffer size
     *			-1:error unsupported API
     */
    public int getStreamDataSize() {
        int size = 0;
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            size = -1;
        } else if(checkDevice().startsWith(undefined)){
            size = -1;
        } else {
            // Scanner closed: fixed sizes per family. IT-G400 gives 416*640/2 = 133,120. DT-X400,
            // IT-G600 and IT-G650 give 1280*800/4 = 256,000, the quarter-resolution size of the
            // full frame.
            if (!isScannerOpen()) {
                if(checkDevice().startsWith(device_ITG400)){
                    size = 416*640/2;
                } else if(checkDevice().startsWith(device_DTX400) || checkDevice().startsWith(device_ITG600) ||
                        checkDevice().startsWith(device_ITG650)){
                    size = 1280*800/4;
                }
            } else {
                EngineConfig mEngineConfig = new EngineConfig();
                getmScanManager().aDecodeGetEngineConfig(mEngineConfig);
                // Scanner open: half the columns times half the rows, each halved before
                // multiplying. 1280 x 800 gives 640*400 = 256,000. An odd dimension such as 833
                // becomes 416.
                size = (mEngineConfig.imagerCols/2) * (mEngineConfig.imagerRows/2);
            }
        }
        return size;
    }


    /**
     * This function gets the required buffer size that is necessary to store stream data.
     * <br>It depends on the rectangle and the resolution.
     * This function does not support IT-G400 and DT-X400-10.
     * @param	rcImg : Rect that specifies the rectangle.
     *			resolution : stream resolution
     *				        0: FULL RESO
     *				        1: QUARTER RESO
     *				        2: SIXTEENTH RESO
     * @return	>0: stream data size
     *			-1: error unsupported API
     *			-2: error unexpected parameter
     */
    public int getStreamDataSize(Rect rcImg, int resolution) {
        int size = 0;

        // IT-G400 is refused here, though the no-argument overload gives it a size.
        if (checkDevice().startsWith(device_ITG400) ||
                checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // check coordinates
            if(rcImg.top < 0 ||
                    rcImg.left < 0 ||
                    rcImg.bottom < 0 ||
                    rcImg.right < 0 ||
                    ((rcImg.left >1280 - 1 || rcImg.right >1280 - 1) || (rcImg.top > 800 - 1 || rcImg.bottom > 800 - 1)) ||
                    rcImg.left >= rcImg.right ||
                    rcImg.top >= rcImg.bottom){
                // Coordinates are inclusive pixel indices: 0 to 1279 across and 0 to 799 down.
                // Left must be below right and top below bottom, so the smallest area accepted is
                // 2 x 2.
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }

            switch (resolution) {
                case CONSTANT.RESOLUTION.FULL:
                    // Both ends are inclusive, hence the +1. For (0,0,1279,799), FULL gives
                    // 1280*800 = 1,024,000, QUARTER gives 256,000 and ONE_SIXTEENTH gives 64,000.
                    // Integer division truncates: a 3 x 3 area gives 9/4 = 2 and 9/16 = 0.
                    size = (rcImg.right - rcImg.left +1) * (rcImg.bottom - rcImg.top +1);
                    break;
                case CONSTANT.RESOLUTION.QUARTER:
                    size = (rcImg.right - rcImg.left +1) * (rcImg.bottom - rcImg.top +1) / 4;
                    break;
                case CONSTANT.RESOLUTION.ONE_SIXTEENTH:
                    size = (rcImg.right - rcImg.left +1) * (rcImg.bottom - rcImg.top +1) / 16;
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return size;
    }


    /**
     * This function initializes streaming for the given image area and resolution.
     * This function does not support IT-G400 and DT-X400-10.
     * @param	rcImg : 	Image area to be streamed (0 to 1279 horizontally, 0 to 799 vertically).
     * 			nResolution :	An integer value specifying the resolution. FULL=0, QUARTER=1, SIXTEENTH=2.
     * @return	0:success
     *			-1:error unsupported
     *			-2:error unexpected parameter
     */
    public int initializeStream(Rect rcImg, int nResolution) {
        int reso = 0;
        Rect rcImgl = new Rect();
        boolean ret = false;

        if (checkDevice().startsWith(device_ITG400) ||
                checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {

            // check coordinates
            if (rcImg.top < 0 ||
                    rcImg.left < 0 ||
                    rcImg.bottom < 0 ||
                    rcImg.right < 0 ||
                    ((rcImg.left >1280 - 1 || rcImg.right >1280 - 1) || (rcImg.top > 800 - 1 || rcImg.bottom > 800 - 1)) ||
                    rcImg.left >= rcImg.right ||
                    rcImg.top >= rcImg.bottom){
                // Same rule as in getStreamDataSize: inclusive pixel indices 0 to 1279 across and
                // 0 to 799 down, with left < right and top < bottom.
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }

            // check resolution
            switch (nResolution) {
                case CONSTANT.RESOLUTION.FULL:
                    // Resolution codes are translated to engine values 1, 2 and 4. Their squares,
                    // 1, 4 and 16, equal the divisors in getStreamDataSize. Keep this switch, the
                    // one in startStream and getStreamDataSize in step.
                    reso = 1;
                    break;
                case CONSTANT.RESOLUTION.QUARTER:
                    reso = 2;
                    break;
                case CONSTANT.RESOLUTION.ONE_SIXTEENTH:
                    reso = 4;
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }

            // Streaming needs image mode 1. The mode stays on after this call; stopStream keeps it
            // while an area is initialised, and deinitializeStream switches it off.
            if(getmScanManager().aDecodeGetScanImageMode() == 0){
                getmScanManager().aDecodeSetScanImageMode(1);
            }

            // The engine expects right and bottom one past the last pixel. For example,
            // (0,0,1279,799) is sent as (0,0,1280,800).
            rcImgl.top = rcImg.top;
            rcImgl.left = rcImg.left;
            rcImgl.bottom = rcImg.bottom + 1;
            rcImgl.right = rcImg.right + 1;
            ret = mScanManager.aDecodeImageStreamInitEx(rcImgl, reso);
            if(ret){
                // Stream state is recorded only when the engine accepts the area, and startStream
                // replays it later.
                StreamEx.mInitialized = 1;
                // A copy is stored, so later changes to the caller's Rect leave the area that
                // startStream and readStream use alone.
                StreamEx.mRectangle = new Rect(rcImg);
                StreamEx.mResolution = nResolution;
            } else {
                // When the engine refuses the area, the previous stream state in StreamEx is kept
                // and ERROR_UNSUPPORTED is returned.
                Log.e ("[SCN]", "Not supported EX");
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function prepares and starts streaming, using the area set by initializeStream when there is one.
     * This function does not support DT-X400-10.
     * @return	0:success
     *			-1:error unsupported api
     *			-2:error unexpected parameter
     */
    public int startStream() {

        // IT-G400 is not excluded here. initializeStream never succeeds on IT-G400, so there
        // mInitialized stays 0 and the default init path below is always taken.
        if (checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {

            if(getmScanManager().aDecodeGetScanImageMode() == 0){
                getmScanManager().aDecodeSetScanImageMode(1);
            }

            // An area set by initializeStream is sent to the engine again before every start.
            // Otherwise the engine's default stream set-up is used.
            if (StreamEx.mInitialized == 1) {
                int reso = 0;
                Rect rcImg = new Rect();

                switch (StreamEx.mResolution) {
                    case CONSTANT.RESOLUTION.FULL:
                        reso = 1;
                        break;
                    case CONSTANT.RESOLUTION.QUARTER:
                        reso = 2;
                        break;
                    case CONSTANT.RESOLUTION.ONE_SIXTEENTH:
                        reso = 4;
                        break;
                    default:
                        return CONSTANT.RETURN.ERROR_PARAMETER;
                }
                rcImg.top = StreamEx.mRectangle.top;
                rcImg.left = StreamEx.mRectangle.left;
                // Same conversion as in initializeStream: the engine takes right and bottom one
                // past the last pixel.
                rcImg.bottom = StreamEx.mRectangle.bottom + 1;
                rcImg.right = StreamEx.mRectangle.right + 1;
                mScanManager.aDecodeImageStreamInitEx(rcImg, reso);
            } else {
                mScanManager.aDecodeImageStreamInit();
            }
            // The stream is started on both paths, and SUCCESS is returned.
            mScanManager.aDecodeImageStreamStart();
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function reads stream data into the given buffer.
     * <br>As a result, it returns the actual size of the data.
     * This function does not support DT-X400-10.
     * @param	ppbuffer : 	Buffer to store stream image data
     * @return	size of the data read
     *			-1:error unsupported api
     *			-2:error unexpected parameter
     */
    public int readStream(byte[] ppbuffer) {
        if (checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {

            if (ppbuffer == null) {// check buffer memory
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }

            // The minimum size comes from the stored area and resolution. With the defaults
            // (0,0,1279,799) at QUARTER, it is 1280*800/4 = 256,000 bytes. On IT-G400 the Rect
            // overload returns -1, so any non-null buffer passes this check.
            if (ppbuffer.length < getStreamDataSize(StreamEx.mRectangle, StreamEx.mResolution)) {
                Log.e ("[SCN]", "Error. Buffer size is too small.");
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            // The engine's return value is passed through unchanged.
            int ret = getmScanManager().aDecodeImageStreamRead(ppbuffer);

            return ret;
        }
    }


    /**
     * This function stops an ongoing streaming operation.
     * <br>The image mode is reset unless a stream area was set by initializeStream.
     * This function does not support DT-X400-10.
     * @return	0:success
     *			-1:error unsupported api
     */
    public int stopStream() {

        if (checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {

            getmScanManager().aDecodeImageStreamStop();
            // The image mode is reset only when no area was set by initializeStream. An
            // initialised stream keeps mode 1 until deinitializeStream.
            if(StreamEx.mInitialized != 1){
                mScanManager.aDecodeSetScanImageMode(0);
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function releases the stream area set by initializeStream and restores the default area and resolution.
     * This function does not support IT-G400 and DT-X400-10.
     * @return	0:success
     *			-1:error unsupported api
     */
    public int deinitializeStream() {
        if (checkDevice().startsWith(device_ITG400) ||
                checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {

            // Image mode is switched off only if it is currently 1.
            if(getmScanManager().aDecodeGetScanImageMode()==1){
                getmScanManager().aDecodeSetScanImageMode(0);
            }

            StreamEx.mInitialized = 0;
            // The stored copy is reset in place; the caller's Rect is not touched.
            StreamEx.mRectangle.left = 0;
            StreamEx.mRectangle.top = 0;
            StreamEx.mRectangle.right = 1280 - 1;
            StreamEx.mRectangle.bottom = 800 - 1;
            // These values match the initial values in StreamEx, so after this call readStream
            // expects 256,000 bytes again.
            StreamEx.mResolution = CONSTANT.RESOLUTION.QUARTER;
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * This function enables or disables the reading of specific barcodes.
     * <br>Symbologys id list, please refer to inner class CONSTANT
     * @param	symbologyID : CONSTANT.SYMBOLOGY ID, ALL sets every symbology
     * @param	enable:	DISABLE	disables reading of the specific symbology
     * 				ENABLE	enables reading of the specific symbology
     * @return	0:success
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int setSymbologyEnable(int symbologyID, int enable){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // Valid IDs are 1 to 23 plus ALL (999), as decided by checkSymbology.
            if(!checkSymbology(symbologyID)){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            // Only 0 and 1 are accepted. They match the engine's disable and enable values and are
            // passed straight through.
            if(enable != CONSTANT.SYMBOLOGY_PARAMETER.DISABLE && enable != CONSTANT.SYMBOLOGY_PARAMETER.ENABLE){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }

            if(symbologyID != CONSTANT.SYMBOLOGY.ALL){
                // Row 1 of symbologyTable is indexed by ID - 1. For example, EAN13 (10) is index
                // 9, which gives internal number 25.
                getmScanManager().aDecodeSymSetEnable(symbologyTable[1][symbologyID - 1], enable);
                // UPCE is written under two internal numbers: 57 from the table and 58 here. Both
                // follow the same flag.
                if(symbologyID==CONSTANT.SYMBOLOGY.UPCE){
                    mScanManager.aDecodeSymSetEnable(58,enable);
                }
            }else{
                // num runs from 0 to 998, and checkSymbology accepts only 1 to 23 of these. That
                // makes 23 writes with a 100 ms pause after each, about 2.3 s before returning.
                // ALL itself is kept out by the bound num < 999.
                for(int num = 0; num < CONSTANT.SYMBOLOGY.ALL; num++){
                    if(checkSymbology(num)){
                        getmScanManager().aDecodeSymSetEnable(symbologyTable[1][num - 1], enable);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // UPCE's second internal number is written once, after the loop.
                mScanManager.aDecodeSymSetEnable(58,enable);
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets the barcode reading status.
     * @param	symbologyID : CONSTANT.SYMBOLOGY ID (ALL is not supported)
     * @return	ENABLE	reading this barcode
     * 			DISABLE cant reading this barcode
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int getSymbologyEnable(int symbologyID) {
        int ret = 0;

        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }

            // For UPCE only internal number 57 is read. The 58 written alongside it by
            // setSymbologyEnable is not consulted.
            int enable = getmScanManager().aDecodeSymGetEnable(symbologyTable[1][symbologyID - 1]);

            switch (enable) {
                case 0:
                    ret = CONSTANT.SYMBOLOGY_PARAMETER.DISABLE;
                    break;
                case 1:
                    ret = CONSTANT.SYMBOLOGY_PARAMETER.ENABLE;
                    break;
                default:
                    // An unknown engine value is returned as ERROR_PARAMETER (-2), unlike the
                    // other getters, which return -1.
                    ret = CONSTANT.RETURN.ERROR_PARAMETER;
                    break;
            }
        }
        return ret;
    }


    /** This function gets the default Max setting value of the barcode to be read.
     * @param	symbologyID : CONSTANT.SYMBOLOGY ID (ALL is not supported)
     * @return	The default maximum value.
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int getSymbologyMaxDefault(int symbologyID){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            // The engine value is returned unchanged. For UPCE only internal number 57 is queried,
            // which also holds for the min, max and check-count calls below.
            return getmScanManager().aDecodeSymGetDefaultMax(symbologyTable[1][symbologyID - 1]);
        }
    }


    /**
     * This function gets the default Min setting value of the barcode to be read.
     * @param	symbologyID : CONSTANT.SYMBOLOGY ID (ALL is not supported)
     * @return	The default minimum value.
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int getSymbologyMinDefault(int symbologyID){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            return getmScanManager().aDecodeSymGetDefaultMin(symbologyTable[1][symbologyID - 1]);
        }
    }


    /**
     * This function sets the maximum length of the barcode to be read.
     * <br>If the value read back from the scanner differs from max, an error is returned.
     * This function does not support when symbologyID = CONSTANT.SYMBOLOGY.ALL.
     * @param	symbologyID : CONSTANT.SYMBOLOGY ID
     * 			max	The maximum number of characters set by user.
     * @return	0:success
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int setSymbologyMax(int symbologyID, int max){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            // No range is checked here. A value the engine does not store as given shows up as a
            // mismatch on the read-back below.
            getmScanManager().aDecodeSymSetMax(symbologyTable[1][symbologyID - 1], max);

            int value = mScanManager.aDecodeSymGetMax(symbologyTable[1][symbologyID - 1]);
            // The read-back is the only validation. A mismatch is reported as ERROR_PARAMETER even
            // though the write has already been sent.
            if(max != value){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets the maximum setting value of the barcode to be read.
     * @param	symbologyID : CONSTANT.SYMBOLOGY ID (ALL is not supported)
     * @return	The maximum number of characters set by user.
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int getSymbologyMax(int symbologyID) {
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            return getmScanManager().aDecodeSymGetMax(symbologyTable[1][symbologyID - 1]);
        }
    }


    /**
     * This function sets the minimum length of the barcode to be read.
     * <br>If the value read back from the scanner differs from min, an error is returned.
     * This function does not support when symbologyID = CONSTANT.SYMBOLOGY.ALL.
     * @param	symbologyID : CONSTANT.SYMBOLOGY ID
     * 			min The minimum number of character set by user.
     * @return	0:success
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int setSymbologyMin(int symbologyID, int min){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            // As with setSymbologyMax, the engine read-back decides whether min is accepted.
            getmScanManager().aDecodeSymSetMin(symbologyTable[1][symbologyID - 1], min);
            int value = mScanManager.aDecodeSymGetMin(symbologyTable[1][symbologyID - 1]);
            if(min != value){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets the minimum setting value of the barcode to be read.
     * @param	symbologyID : CONSTANT.SYMBOLOGY ID (ALL is not supported)
     * @return	The minimum number of characters
     *			-1:error unsupported
     *			-2:error unexpected parameter
     */
    public int getSymbologyMin(int symbologyID) {
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            return getmScanManager().aDecodeSymGetMin(symbologyTable[1][symbologyID - 1]);
        }
    }


    /**
     * This function sets the check count value of specified barcode to be read.
     * Check count: indicates the number of times the barcode was read continuously
     * If the code is read according to the reading count set value, it is determined that the code is correctly read.
     * This function does not support when symbologyID = CONSTANT.SYMBOLOGY.ALL, nor DT-X400-10.
     * @param	symbologyID : CONSTANT.SYMBOLOGY ID
     * 			checkCount The reading count value(0 to 10) that is used to determine whether the barcode was read correctly.
     * @return	0:success
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int setSymbologyCheckCount(int symbologyID, int checkCount){
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }

            // checkCount must be 0 to 10. The engine read-back below must then match as well.
            if(checkCount < 0 || checkCount > 10){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }

            getmScanManager().aDecodeSymSetRedundancy(symbologyTable[1][symbologyID - 1], checkCount);

            int value = mScanManager.aDecodeSymGetRedundancy(symbologyTable[1][symbologyID - 1]);
            if(checkCount != value){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets the reading count value that is used to determine whether the barcode was read correctly.
     * @param	symbologyID : CONSTANT.SYMBOLOGY ID (ALL is not supported)
     * @return	The reading count value
     * 			-1:error unsupported
     * 		    -2:error unexpected parameter
     * This function does not support DT-X400-10.
     */
    public int getSymbologyCheckCount(int symbologyID) {

        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }

            return getmScanManager().aDecodeSymGetRedundancy(symbologyTable[1][symbologyID - 1]);
        }
    }


    /**
     * This function sets symbology-specific additional settings.
     * @param	symbologyID : CONSTANT.SYMBOLOGY ID (ALL is not supported)
     * 			propertyNo The symbology-specific additional setting number, below the property count of the symbology
     * 			propertySetting Setting value of the property
     *	@return	0:success
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int setSymbologyProperty(int symbologyID, int propertyNo, int propertySetting){

        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }

            // propertyNo must be below the property count the engine reports for that symbology.
            // propertySetting is passed on without a check.
            if(propertyNo >= getmScanManager().aDecodeSymGetLocalPropCount(symbologyTable[1][symbologyID - 1])){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }

            mScanManager.aDecodeSymSetLocalPropEnable(symbologyTable[1][symbologyID - 1], propertyNo, propertySetting);
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets the symbology-specific additional settings.
     * @param	symbologyID : CONSTANT.SYMBOLOGY ID (ALL is not supported)
     * 			propertyNo :The symbology-specific additional setting number, below the property count of the symbology
     * @return	setting value of the property
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int getSymbologyProperty(int symbologyID, int propertyNo) {
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            // Same bound as setSymbologyProperty: below the engine's property count for the
            // symbology.
            if(propertyNo >= getmScanManager().aDecodeSymGetLocalPropCount(symbologyTable[1][symbologyID - 1])){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            return getmScanManager().aDecodeSymGetLocalPropEnable(symbologyTable[1][symbologyID - 1], propertyNo);
        }
    }


    /**This function specifies how a code read as a result of scanner operation is output.
     * @param	outputType : CLIP      output to the clipboard,
     * 			 			 KEY       output as key input,
     *						 USER      user defined processing,
     *						 BROADCAST output as broadcast
     * @return	0: success
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int setOutputType(int outputType){

        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            int argumentOutputType = -1;
            // Library and engine numbering differ: CLIP 0→2, KEY 1→1, USER 2→0, BROADCAST 3→3.
            // getOutputType inverts this table, so change both together.
            switch (outputType) {
                case CONSTANT.OUTPUT.CLIP:
                    argumentOutputType = 2;
                    break;
                case CONSTANT.OUTPUT.KEY:
                    argumentOutputType = 1;
                    break;
                case CONSTANT.OUTPUT.USER:
                    argumentOutputType = 0;
                    break;
                case CONSTANT.OUTPUT.BROADCAST:
                    argumentOutputType = 3;
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            getmScanManager().aDecodeSetResultType(argumentOutputType);
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets the current output setting of the read result.
     * @return	CLIP
     * 			KEY
     *			USER
     *			BROADCAST
     * 			-1: error unsupported or unknown setting
     */
    public int getOutputType(){
        int ret = -1;
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            int mode = getmScanManager().aDecodeGetResultType();
            switch (mode) {
                case 2:
                    ret = CONSTANT.OUTPUT.CLIP;
                    break;
                case 1:
                    ret = CONSTANT.OUTPUT.KEY;
                    break;
                case 0:
                    ret = CONSTANT.OUTPUT.USER;
                    break;
                case 3:
                    ret = CONSTANT.OUTPUT.BROADCAST;
                    break;
                default:
                    ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
                    break;
            }
        }
        return ret;
    }


    /**
     * This function sets the character keys to be appended to the decoded data.
     * @param	suffix : NONE/LF/TAB/TAB_LF
     * @return	0:success
     *			-1:error unsupported
     *			-2:error unexpected parameter
     */
    public int setSuffix(int suffix){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // Engine codes are NONE→0, TAB→3, LF→5, TAB_LF→6. Library LF is 1 and TAB is 2, so the
            // order is swapped. getSuffix inverts this and reports any other engine code as -1.
            switch (suffix) {
                case CONSTANT.SUFFIX.NONE:
                    getmScanManager().aDecodeSetTerminator(0);
                    break;
                case CONSTANT.SUFFIX.TAB:
                    getmScanManager().aDecodeSetTerminator(3);
                    break;
                case CONSTANT.SUFFIX.LF:
                    getmScanManager().aDecodeSetTerminator(5);
                    break;
                case CONSTANT.SUFFIX.TAB_LF:
                    getmScanManager().aDecodeSetTerminator(6);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**This function gets the current setting related to the last string (suffix) of the decoded data.
     * @return	NONE/
     *          TAB/
     *		    LF/
     *		    TAB_LF
     *			-1:error unsupported or unknown setting
     */
    public int getSuffix(){

        int ret = -1;
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            int terminator = getmScanManager().aDecodeGetTerminator();
            switch (terminator) {
                case 0:
                    ret =  CONSTANT.SUFFIX.NONE;
                    break;
                case 3:
                    ret = CONSTANT.SUFFIX.TAB;
                    break;
                case 5:
                    ret = CONSTANT.SUFFIX.LF;
                    break;
                case 6:
                    ret = CONSTANT.SUFFIX.TAB_LF;
                    break;
                default:
                    ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
                    break;
            }
        }
        return ret;
    }


    /**
     * This function sets the inverse reading mode for 1D barcodes.
     * @param	nInverseMode : DISABLE/ENABLE/AUTO
     * @return	0:success
     * 			-1:error unsupported
     * 			-2:error unexpected parameter
     */
    public int setInverseMode(int nInverseMode){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            switch (nInverseMode) {
                case CONSTANT.INVERSE.DISABLE:
                    getmScanManager().aDecodeSetInverse1DMode(0);
                    break;
                case CONSTANT.INVERSE.ENABLE:
                    getmScanManager().aDecodeSetInverse1DMode(1);
                    break;
                case CONSTANT.INVERSE.AUTO:
                    getmScanManager().aDecodeSetInverse1DMode(2);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets the current inverse reading mode for 1D barcodes.
     * @return	DISABLE/ENABLE/AUTO
     * 			-1:error unsupported or unknown setting
     */
    public int getInverseMode(){
        int ret = -1;
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // Engine values match the library constants: 0 disable, 1 enable, 2 auto.
            int inverseMode = getmScanManager().aDecodeGetInverse1DMode();
            switch (inverseMode) {
                case 0:
                    ret = CONSTANT.INVERSE.DISABLE;
                    break;
                case 1:
                    ret = CONSTANT.INVERSE.ENABLE;
                    break;
                case 2:
                    ret = CONSTANT.INVERSE.AUTO;
                    break;
                default:
                    ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
                    break;
            }
        }
        return ret;
    }


    /**
     * This function enables or disables the trigger key.
     * @param	nEnable: ENABLE		: enables the trigger key,
     * 				 DISABLE	: disables the trigger key
     * @return	0: success,
     * 			-1: error unsupported
     * 			-2: error unexpected argument
     */
    public int setTriggerKeyEnable(int nEnable){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            switch (nEnable) {
                case CONSTANT.TRIGGERKEY.DISABLE:
                    getmScanManager().aDecodeSetTriggerEnable(0);
                    break;
                case CONSTANT.TRIGGERKEY.ENABLE:
                    getmScanManager().aDecodeSetTriggerEnable(1);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets the current information about the enable/disable status of the trigger key.
     * @return	ENABLE	: enables the trigger key,
     * 			DISABLE	: disables the trigger key,
     *			-1      : error unsupported or unknown setting
     */
    public int getTriggerKeyEnable(){
        int ret = -1;
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // An engine value other than 0 or 1 comes back as -1.
            int enable = getmScanManager().aDecodeGetTriggerEnable();
            switch (enable) {
                case 0:
                    ret = CONSTANT.TRIGGERKEY.DISABLE;
                    break;
                case 1:
                    ret = CONSTANT.TRIGGERKEY.ENABLE;
                    break;
                default:
                    ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
                    break;
            }
        }
        return ret;
    }


    /**
     * This function sets the operation mode related to the trigger key.
     * <br>MULTI_STEP is not supported on IT-G400, PACKAGE is not supported on IT-G400 and DT-X400-10.
     * @param	mode :	NORMAL		: normal mode
     *			CONTINUOUS	: continuous decoding mode
     *			MULTI_STEP	: multi-step sequential mode
     *			PACKAGE		: package mode
     * @return	0:success
     *			-1:error unsupported
     *			-2:error unexpected argument
     */
    public int setTriggerKeyMode(int mode){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // Engine codes are NORMAL→0, CONTINUOUS→2, MULTI_STEP→3, PACKAGE→4. Engine value 1 is
            // never written, and getTriggerKeyMode reports it as -1.
            switch (mode) {
                case CONSTANT.TRIGGER_MODE.NORMAL:
                    getmScanManager().aDecodeSetTriggerMode(0);
                    break;
                case CONSTANT.TRIGGER_MODE.CONTINUOUS:
                    getmScanManager().aDecodeSetTriggerMode(2);
                    break;
                case CONSTANT.TRIGGER_MODE.MULTI_STEP:
                    // A family-level restriction inside the switch returns ERROR_PARAMETER, not
                    // ERROR_UNSUPPORTED.
                    if(checkDevice().startsWith(device_ITG400)){
                        return CONSTANT.RETURN.ERROR_PARAMETER;
                    }
                    getmScanManager().aDecodeSetTriggerMode(3);
                    break;
                case CONSTANT.TRIGGER_MODE.PACKAGE:
                    // PACKAGE is refused on the IT-G400 family and on the DT-X400-10 part number,
                    // both with ERROR_PARAMETER.
                    if(checkDevice().startsWith(device_ITG400) || checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
                        return CONSTANT.RETURN.ERROR_PARAMETER;
                    }else{
                        getmScanManager().aDecodeSetTriggerMode(4);
                    }
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**This function gets the current setting information about the mode related to the trigger key.
     * @return	NORMAL
     * 			CONTINUOUS
     * 			MULTI_STEP
     * 			PACKAGE
     * 			-1:error unsupported or unknown setting
     */
    public int getTriggerKeyMode(){
        int ret = -1;
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            int mode = getmScanManager().aDecodeGetTriggerMode();
            switch (mode) {
                case 0:
                    ret = CONSTANT.TRIGGER_MODE.NORMAL;
                    break;
                case 2:
                    ret = CONSTANT.TRIGGER_MODE.CONTINUOUS;
                    break;
                case 3:
                    ret = CONSTANT.TRIGGER_MODE.MULTI_STEP;
                    break;
                case 4:
                    ret = CONSTANT.TRIGGER_MODE.PACKAGE;
                    break;
                default:
                    ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
                    break;
            }
        }
        return ret;
    }


    /**
     * This function sets the number barcodes to be read during multi scanning counts.
     * <br>IT-G400 does not support this function.
     * @param	Number	2 to 10
     * @return	0: success
     *			-1: error unsupported
     *			-2: error unexpected argument
     */
    public int setNumberOfBarcodes(int Number){
        if(checkDevice().startsWith(device_ITG400) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // Accepted range is 2 to 10 barcodes.
            if(Number < 2 || Number > 10){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            getmScanManager().aDecodeSetMultiScanNumber(Number);
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets the currently set number of barcodes to be read during multi scanning counts.
     * <br>IT-G400 does not support this function
     * @return	Number
     *			-1: error unsupported
     */
    public int getNumberOfBarcodes(){
        int ret = -1;
        if(checkDevice().startsWith(device_ITG400) || checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // The engine value is returned unchecked.
            ret = getmScanManager().aDecodeGetMultiScanNumber();
        }
        return ret;
    }


    /**
     * This function sets the delimiter used when two or more barcodes are read.
     * This function does not support DT-X400-10 and IT-G400
     * @param	delimiter	0 to 0x7F
     * @return	0: success
     * 			-1: error unsupported
     * 			-2: error unexpected argument
     */
    public int setDelimiter(int delimiter){
        if(checkDevice().startsWith(device_ITG400) || checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // The range 0 to 127 keeps the value unchanged through the char cast. getDelimiter
            // widens the char back to the same int.
            if(delimiter < 0 || delimiter > 127){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            getmScanManager().aDecodeSetMultiScanSeparator((char)delimiter);
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**This function gets the currently set delimiter used when two or more barcodes are read.
     * <br>IT-G400/DT-X400-10 does not support this function.
     * @return	delimiter	0 to 0x7F
     *			-1: error unsupported
     */
    public int getDelimiter(){
        int ret = -1;
        if(checkDevice().startsWith(device_ITG400) || checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // The stored separator is returned as its character code.
            char delimiter = getmScanManager().aDecodeGetMultiScanSeparator();
            ret = delimiter;
        }
        return ret;
    }

    /**
     * This function specifies the time for the trigger key operation to stop.
     * If a barcode is not detected within the specified time period after the trigger key is pressed,
     * the trigger key is automatically invalidated.
     * @param	timeout	time[msec] to specify 1000 to 10000
     * @return	0: success
     * 			-1: error unsupported
     * 			-2: error unexpected argument
     */
    public int setTriggerKeyTimeout(int timeout){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // Accepted range is 1,000 to 10,000 ms.
            if(timeout < 1000 || timeout > 10000){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            getmScanManager().aDecodeSetTriggerTimeout(timeout);
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**This function acquires the currently set value of the timeout time for the trigger key operation.
     * @return	time[msec]
     *			-1: error unsupported
     */
    public int getTriggerKeyTimeout(){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // The engine value in milliseconds is returned unchecked.
            int timeout = getmScanManager().aDecodeGetTriggerTimeout();
            return timeout;
        }
    }


    /**
     * This function turns trigger on/off.
     * @param	onn: TRIGGER_ON		: turn trigger on
     * 				 TRIGGER_OFF	: turn trigger off
     * @return	0: success,
     * 			-1: error unsupported
     * 			-2: error unexpected argument
     */
    public int setTriggerKeyOn(int onn){
        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            switch (onn) {
                case CONSTANT.CONTROL.TRIGGER_OFF:
                    getmScanManager().aDecodeSetTriggerOn(0);
                    break;
                case CONSTANT.CONTROL.TRIGGER_ON:
                    getmScanManager().aDecodeSetTriggerOn(1);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function sets the APO(Automatic Power Off) time of the scanner.
     * <br>This function does not support DT-X400-10.
     * @param secs	Time to specify (1 to 65535; 0 disables the power save mode)
     * @return	0: success
     * 			-1: error unsupported
     * 			-2: error unexpected argument
     */
    public int setScannerAPO(int secs){
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            if(secs < 0 || secs > 65535){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            // 0 switches power save off and sets the timeout to 60 s. getScannerAPO reports 0
            // while power save is off, so that 60 never reaches the caller.
            if(secs == 0){
                getmScanManager().aDecodeSetPowerSaveMode(0);
                mScanManager.aDecodeSetPowerSaveTimeOut(60);
            }else{
                getmScanManager().aDecodeSetPowerSaveMode(1);
                mScanManager.aDecodeSetPowerSaveTimeOut(secs);
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**This function gets the APO(Automatic Power Off) time of the scanner.
     * This function does not support DT-X400-10.
     * @return	time[sec]	1 to 65535 , 0:disabled
     *			-1: error unsupported
     */
    public int getScannerAPO(){
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // With power save off, 0 is returned without reading the stored timeout.
            if(getmScanManager().aDecodeGetPowerSaveMode()==0){
                return 0;
            }
            if (checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
                return 60;
            }
            // Reached only when power save is on, so the engine's stored timeout is the APO time.
            int timeout = getmScanManager().aDecodeGetPowerSaveTimeOut();
            return timeout;
        }
    }

    /**
     * This function enables or disables the centering window.
     * This function does not support DT-X400-10.
     * @param	nCenteringWindow : DISABLE :Centering Window Function is invalid
     * 					           ENABLE  :Centering Window Function is valid
     * @return	0:     success
     *			-1:error unsupported
     *			-2:error unexpected argument
     */
    public int setCenteringWindow(int nCenteringWindow){
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            switch (nCenteringWindow) {
                case CONSTANT.CENTERING_WINDOW_MODE.DISABLE:
                    getmScanManager().aDecodeSetCenterWindowEnable(0);
                    break;
                case CONSTANT.CENTERING_WINDOW_MODE.ENABLE:
                    getmScanManager().aDecodeSetCenterWindowEnable(1);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**This function gets whether the centering window is enabled.
     * This function does not support DT-X400-10.
     * @return	DISABLE	    :Centering Window Function is invalid.
     * 			ENABLE	    :Centering Window Function is valid.
     *			-1:error unsupported or unknown setting
     */
    public int getCenteringWindow(){
        int ret = -1;
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            // An engine value other than 0 or 1 comes back as -1.
            int centeringWindowEnable = getmScanManager().aDecodeGetCenterWindowEnable();
            switch (centeringWindowEnable) {
                case 0:
                    ret = CONSTANT.CENTERING_WINDOW_MODE.DISABLE;
                    break;
                case 1:
                    ret = CONSTANT.CENTERING_WINDOW_MODE.ENABLE;
                    break;
                default:
                    ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
                    break;
            }
        }
        return ret;
    }


    /**
     * This function sets the centering window tolerance (value * 10).
     * This function does not support DT-X400-10.
     * @param	nValue(0 - 10)
     * @return	0     :success
     *			-1:error unsupported
     *			-2:error unexpected argument
     */
    public int setDetectionAreaSize(int nValue){
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            if(nValue < 0 || nValue > 10){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            // The value is stored times ten, so 7 is sent as 70 and the engine range is 0 to 100.
            getmScanManager().aDecodeSetCenterWindowTolerance(nValue * 10);
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**This function gets the current setting value of Centering Window Tolerance.
     * This function does not support DT-X400-10.
     * @return	0 - 10
     * 			-1:error unsupported
     */
    public int getDetectionAreaSize(){
        int value  = -1;

        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser) ||
                checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            value = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            value = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            value = getmScanManager().aDecodeGetCenterWindowTolerance();
            // Integer division. Values written by setDetectionAreaSize round-trip exactly; an
            // engine value of 45 set by other means reads back as 4.
            value = value / 10;
        }
        return value;
    }


    /**
     * This function sets laser Swing Width
     * This function supports DT-X400-10 only.
     * @param	nType	MAX
     * 					WIDE
     * 					MIDDLE
     * 					NARROW
     * @return	0:success
     * 			-1:error unsupported
     * 			-2: error unexpected argument
     */
    public  int setLaserSwingWidth(int nType){
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
            // Only WIDE and NARROW are exchanged: WIDE (1) is sent as 3 and NARROW (3) as 1. MAX
            // and MIDDLE keep their numbers. getLaserSwingWidth inverts this.
            switch (nType) {
                case CONSTANT.SWING_WIDTH.MAX:
                    getmScanManager().aDecodeSetScanAngle(0);
                    break;
                case CONSTANT.SWING_WIDTH.WIDE:
                    getmScanManager().aDecodeSetScanAngle(3);
                    break;
                case CONSTANT.SWING_WIDTH.MIDDLE:
                    getmScanManager().aDecodeSetScanAngle(2);
                    break;
                case CONSTANT.SWING_WIDTH.NARROW:
                    getmScanManager().aDecodeSetScanAngle(1);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }else{
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets laser Swing Width
     * This function supports DT-X400-10 only.
     * @return	MAX
     * 			WIDE
     * 			MIDDLE
     * 			NARROW
     *			-1: error unsupported
     *			-2: unknown setting
     */
    public  int getLaserSwingWidth(){
        int ret = -1;

        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
            // Engine angles are 0 MAX, 1 NARROW, 2 MIDDLE, 3 WIDE, the inverse of
            // setLaserSwingWidth.
            int scanAngle = getmScanManager().aDecodeGetScanAngle();
            switch (scanAngle) {
                case 0:
                    ret = CONSTANT.SWING_WIDTH.MAX;
                    break;
                case 1:
                    ret = CONSTANT.SWING_WIDTH.NARROW;
                    break;
                case 2:
                    ret = CONSTANT.SWING_WIDTH.MIDDLE;
                    break;
                case 3:
                    ret = CONSTANT.SWING_WIDTH.WIDE;
                    break;
                default:
                    // An unknown engine angle is reported as -2, while the other getters use -1.
                    ret = CONSTANT.RETURN.ERROR_PARAMETER;
                    break;
            }
        }else{
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        return ret;
    }


    /**
     * This function enables or disables focus lights to highlight symbol reading.
     * This function supports DT-X400-10 only.
     * @param	nEnable	DISABLE:	Focus lights turn off,
     * 					ENABLE :	Focus lights turn on
     * @return	0:success
     * 			-1: error unsupported
     * 			-2: error unexpected argument
     */
    public  int setLaserHighlightMode(int nEnable){
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
            switch (nEnable) {
                case CONSTANT.LASER_HIGHLIGHT_MODE.DISABLE:
                    getmScanManager().aDecodeSetLaserFocusEnable(0);
                    break;
                case CONSTANT.LASER_HIGHLIGHT_MODE.ENABLE:
                    getmScanManager().aDecodeSetLaserFocusEnable(1);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }else{
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * This function gets setting information about whether focus lights to highlight symbol reading.
     * This function supports DT-X400-10 only.
     * @return	ENABLE:	Focus lights turn on,
     * 			DISABLE :Focus lights turn off
     *			-1: error unsupported or unknown setting
     */
    public  int getLaserHighlightMode(){
        int ret = -1;
        if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
            int enable = getmScanManager().aDecodeGetLaserFocusEnable();
            switch (enable) {
                case 0:
                    ret = CONSTANT.LASER_HIGHLIGHT_MODE.DISABLE;
                    break;
                case 1:
                    ret = CONSTANT.LASER_HIGHLIGHT_MODE.ENABLE;
                    break;
                default:
                    ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
                    break;
            }
        }else{
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        return ret;
    }


    /**
     * This function sends an arbitrary command to the scan engine.
     * This function supports DT-X400-10 only. The scanner must be running.
     * @param	buffer	command bytes
     * @return	0:success
     * 			-1: error unsupported
     * 			-3: error the engine is not opened
     */
    public  int setInternalParameter(byte[] buffer){
        // Only the DT-X400-10 part number gets through. Every other device, including unknown
        // ones, returns ERROR_UNSUPPORTED.
        if(!checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        else{
            int ret = -1;
            int stopReadFlag = getmScanManager().aDecodeGetDecodeEnable();
            // Only 0 counts as not opened. -2 and any other non-zero value let the command
            // through, unlike isScannerOpen.
            if(stopReadFlag == 0){
                ret = CONSTANT.RETURN.ERROR_NOTOPENED;
            }else{
                mScanManager.aDecodeSendArbitraryCommand(buffer);
                ret = CONSTANT.RETURN.SUCCESS;
            }
            return ret;
        }
    }


    /**
     * Sets a single internal parameter of the scan engine.
     * This function does not support DT-X400-10. The scanner must be running.
     * @param	tagID	tag ID to specify the parameter
     * @param	value	value of parameters to be specified
     * @return	0:success
     * 			-1: error unsupported
     * 			-3: error the engine is not opened
     */
    public  int setInternalParameter(int tagID, int value){
        int ret = -1;
        // Any java.lang.Error thrown inside is reported as ERROR_UNSUPPORTED. Exceptions are not
        // caught.
        try {
            // Only the two part numbers are screened here. Unknown families go on to the open
            // check.
            if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
            }else if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
            }
            else{
                int stopReadFlag = getmScanManager().aDecodeGetDecodeEnable();
                if(stopReadFlag == 0){
                    ret = CONSTANT.RETURN.ERROR_NOTOPENED;
                }else{
                    mScanManager.aDecodeSetParameter(tagID, value);
                    ret = CONSTANT.RETURN.SUCCESS;
                }
            }
        }
        catch (Error e) {
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        return ret;
    }


    /**
     * Sets several internal parameters of the scan engine.
     * This function does not support DT-X400-10. The scanner must be running.
     * @param	number	Size of the array to be set
     * @param	tagIDs	Specified array of parameter tags
     * @param	tagValues	Array of parameter values to be specified
     * @return	0:success
     * 			-1: error unsupported
     * 			-3: error the engine is not opened
     */
    public  int setInternalParameter(int number, int[] tagIDs, int[] tagValues){
        int ret = -1;
        try {
            // Only DT-X400-10 is screened. IT-G600-WC01 and unknown families go straight to the
            // open check. number and both arrays are passed to the engine unchecked.
            if(checkDeviceModel().startsWith(deviceModel_DTX400Laser)){
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
            }
            else{
                int stopReadFlag = getmScanManager().aDecodeGetDecodeEnable();
                if(stopReadFlag == 0) {
                    ret = CONSTANT.RETURN.ERROR_NOTOPENED;
                }else{
                    mScanManager.aDecodeSetParameterEx(number,tagIDs,tagValues);
                    ret = CONSTANT.RETURN.SUCCESS;
                }
            }
        }
        catch (Error e) {
            ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        return ret;
    }


    /**
     * Gets a single internal parameter of the scan engine. The scanner must be running.
     * @param	tagID	tag ID to specify the parameter
     * @return	tagID parameter value
     * 			-1:  error unsupported
     *			-3:  error the engine is not opened
     */
    public  int getInternalParameter(int tagID){
        int ret = -1;

        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else if(checkDevice().startsWith(undefined)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else{
            int stopReadFlag = getmScanManager().aDecodeGetDecodeEnable();
            // Same rule as the setters: only 0 counts as not opened.
            if(stopReadFlag == 0){
                ret = CONSTANT.RETURN.ERROR_NOTOPENED;
            }else{
                // Only the engine read is guarded. A java.lang.Error from it becomes
                // ERROR_UNSUPPORTED.
                try {
                    ret = mScanManager.aDecodeGetParameter(tagID);
                }
                catch (Error e) {
                    ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
                }
            }
        }
        return ret;
    }


    /**
     * Gets several internal parameters of the scan engine. The scanner must be running.
     * @param	tagIDs	Specified array of parameter tags
     * @param	tagValues	Value of tagID parameter
     * @return	result of the scan engine
     * 			-1:    error unsupported
     *			-3:    error the engine is not opened
     */
    public  int getInternalParameter(int[] tagIDs,int[] tagValues){
        int ret = -1;

        if(checkDeviceModel().startsWith(deviceModel_ITG600NoScanner)){
            ret  = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else if(checkDevice().startsWith(undefined)){
            ret  = CONSTANT.RETURN.ERROR_UNSUPPORTED;
        } else {
            int stopReadFlag = getmScanManager().aDecodeGetDecodeEnable();
            if(stopReadFlag == 0){
                ret = CONSTANT.RETURN.ERROR_NOTOPENED;
            }else{
                try {
                    // The engine's result is returned as is. Any java.lang.Error from the call
                    // becomes ERROR_UNSUPPORTED.
                    ret = mScanManager.aDecodeGetParameterEx(tagIDs, tagValues);
                }
                catch (Error e) {
                    ret = CONSTANT.RETURN.ERROR_UNSUPPORTED;
                }
            }
        }
        return ret;
    }


    /**
     * Structure that holds barcode reading information. This information is acquired with the getScanResult function.
     */
    public static class ScanResult {
        /**
         * 0 after a failed read or for an engine symbol type with no matching ID.
         */
        public int symbologyID;		// ID  of code (see :CONSTANT.SYMBOLOGY)
        /**
         * 0 after a failed read.
         */
        public int length;			// data length
        public int time;			// decode time in milliseconds
        /**
         * null after a failed read.
         */
        public byte[] value;			// data
        public byte aimID;
        public byte aimModifier;

        /**
         * null after a failed read, and "" only straight after clear().
         */
        public String symbologyName;	// name of symbology

        /**
         * Run by getScanResult before every fill, so no field keeps a value from an earlier
         * result.
         */
        private void clear() {
            symbologyID = 0;
            length = 0;
            time = 0;
            value = null;
            aimID = 0;
            aimModifier = 0;

            symbologyName = "";
        }
    }


    private final String TAG = "ScannerLibrary";// for debugging.
    /**
     * Created lazily by getmScanManager. Methods that call mScanManager directly depend on an
     * earlier getmScanManager() call in the same method (or in a helper such as isScannerOpen)
     * having run first.
     */
    private ScanManager mScanManager;
    private Information mInformation;
    private DecodeResult mDecodeResult;
    private DecodeStateCallback mStateCallback;
    /**
     * The last state delivered by the decode callback. openScanner waits for 2 and closeScanner
     * for 4.
     */
    private volatile int g_state;// for scan enable/disable.

    //Device Name
    private String deviceName = "";
    /**
     * Empty until the first checkDeviceModel call. Afterwards it holds "DT-X400-10",
     * "IT-G600-WC01" or "undefined".
     */
    private String deviceModelName = "";
    /**
     * The shared marker for an unmatched lookup. From checkDevice it means an unsupported device;
     * from checkDeviceModel it only means neither special part number.
     */
    private String undefined = "undefined";
    //ITG-400 model name
    private String device_ITG400 = "IT-G400";
    //DT-X400 model name
    private String device_DTX400 = "DT-X400";
    //ITG-600 model name
    private String device_ITG600 = "IT-G600";
    //ITG-650 model name
    private String device_ITG650 = "IT-G650";

    //DTX-400 Laser model name
    private String deviceModel_DTX400Laser = "DT-X400-10";
    //ITG-600 NoScanner model name
    private String deviceModel_ITG600NoScanner = "IT-G600-WC01";


    private ScanManager getmScanManager() {
        // Created on first use. Nothing touches the engine before a method runs.
        if (mScanManager == null) mScanManager = new ScanManager();
        return mScanManager;
    }

    private Information getmInformation() {
        if (mInformation == null) mInformation = new Information();
        return mInformation;
    }

    private DecodeResult getmDecodeResult() {
        if (mDecodeResult == null) mDecodeResult = new DecodeResult();
        return mDecodeResult;
    }

    /**
     * One callback object per instance, so each register and unregister pair refers to the same
     * object.
     */
    private DecodeStateCallback getmStateCallback() {
        if (mStateCallback == null) {
            mStateCallback = new DecodeStateCallback(){
                @Override
                public void onChangedState(int state) {
                    super.onChangedState(state);
                    // Every state change is recorded, and the polling loops read only the most
                    // recent one.
                    g_state = state;
                }
            };
        }
        return mStateCallback;
    }

    /**
     * Looked up once per instance and cached. The model name is matched by prefix and cut down to
     * the family name, so callers can compare with startsWith. An unmatched name becomes
     * "undefined", which the guarded methods treat as unsupported.
     */
    private String checkDevice(){
        try {
            // If getModelName throws, deviceName keeps its unset value, and the lookup is tried
            // again on the next call.
            if(deviceName.equals("")){
                deviceName = getmInformation().getModelName();
                if (deviceName.startsWith(device_ITG400)) {//ITG-400
                    deviceName = device_ITG400;
                } else if (deviceName.startsWith(device_DTX400)) {//DT-X400
                    deviceName = device_DTX400;
                } else if (deviceName.startsWith(device_ITG600)) {//ITG-600
                    deviceName = device_ITG600;
                } else if (deviceName.startsWith(device_ITG650)) {//ITG-650
                    deviceName = device_ITG650;
                } else {
                    deviceName = undefined;
                }
            }
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return deviceName;
    }

    /**
     * Looked up once per instance and cached. Only the two special part numbers are kept. Every
     * other part number becomes "undefined", which here marks an ordinary variant, not an error;
     * only checkDevice results are tested against "undefined".
     */
    private String checkDeviceModel(){
        try {
            // As in checkDevice, a RemoteException leaves the cache unset, and the lookup is
            // retried next time.
            if(deviceModelName.equals("")) {
                deviceModelName = getmInformation().getPartNumber();
                if (deviceModelName.startsWith(deviceModel_DTX400Laser)) {//DT-X400 Laser Model Name
                    deviceModelName = deviceModel_DTX400Laser;
                } else if (deviceModelName.startsWith(deviceModel_ITG600NoScanner)) {//ITG-600 NoScanner Model Name
                    deviceModelName = deviceModel_ITG600NoScanner;
                } else {
                    deviceModelName = undefined;
                }
            }
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return deviceModelName;
    }


    /**
     * Accepts the value of any public int field of CONSTANT.SYMBOLOGY, ALL included. The valid set
     * is therefore 1 to 23 and 999. A constant added there is accepted at once, and it then needs
     * an entry at index ID - 1 in row 1 of symbologyTable.
     */
    private boolean checkSymbology(int symbology){
        for (Field classEntry : CONSTANT.SYMBOLOGY.class.getFields()) {
            try {
                if(classEntry.getType().toString().equals("int")) {
                    // The field value is compared by value after unboxing.
                    if(symbology == new Integer(classEntry.get(null).toString())) {
                        return true;
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

	/*Symbology ID|internal number(e.g:aDecodeSymGetEnable(a,b))
		 *------------------------------------------------
		 * 	1:	Aztec			: 3
		 *  2:  Codabar			: 10
		 *  3:  Codablock F		: 11
		 *  4:  Code128			: 13
		 *  5:  Code 32			: 15
		 *  6:  Code39			: 16
		 *  7:  Code93			: 18
		 *  8:  Composite(Comp)	: 19
		 *  9:  Datamatrix(DM)	: 21
		 *  10: EAN13			: 25
		 *  11: EAN8			: 26
		 *  12: GS1_128			: 24
		 *  13: GS1_Databar		: 62
		 *  14: Hanxin			: 64
		 *  15: ITF(2/5)		: 33
		 *  16: ISBT			: 34
		 *  17: Maxicode		: 38
		 *  18: Micro PDF		: 40
		 *  19: MSI				: 42
		 *  20: PDF417			: 45
		 *  21: QRCode			: 49
		 *  22: UPCA			: 56
		 *  23: UPCE			: 57
		 *  999:ALL
		 *  */
    private int[][] symbologyTable =new int[][]
            {
                    {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,23},
                    {3,10,11,13,15,16,18,19,21,25,26,24,62,64,33,34,38,40,42,45,49,56,57,58,}
            };


    /**
     * Reverse lookup from an engine symbol type to a CONSTANT.SYMBOLOGY ID. Type 0 and any type
     * missing from the table give 0.
     */
    private int change_symType_to_symbologyID(int symType){
        int argumentSymbologyID = 0;
        if (symType == 0){
            return argumentSymbologyID;
        }
        // getFields returns fields in no fixed order. Every internal number appears only once in
        // row 1 of symbologyTable, so the result does not depend on that order.
        for (Field classEntry : CONSTANT.SYMBOLOGY.class.getFields()) {
            try {
                if(classEntry.getType().toString().equals("int")) {
                    argumentSymbologyID = Integer.parseInt(classEntry.get(null).toString());
                    // ALL has no table entry. 999 - 1 would index past the end of row 1.
                    if(argumentSymbologyID == CONSTANT.SYMBOLOGY.ALL)continue;
                    int tableSymType = symbologyTable[1][argumentSymbologyID-1];
                    if (symType == tableSymType) return argumentSymbologyID;
                    // 58 is the second internal number that setSymbologyEnable writes for UPCE,
                    // and it is reported as UPCE (23).
                    if (symType == 58) return CONSTANT.SYMBOLOGY.UPCE;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }


    /**
     * Nothing is done here. Engine objects and device lookups are created on first use.
     */
    public ScannerLibrary() {
    }


    /**
     * Static, so one stream state is shared by every ScannerLibrary instance in the process. It is
     * not tied to the instance that called initializeStream.
     */
    private static class StreamEx {
        private static int mInitialized = 0;
        /**
         * The default area is the full 1280 x 800 frame as inclusive indices, at QUARTER
         * resolution.
         */
        private static Rect mRectangle = new Rect(0, 0 , 1280 - 1, 800 - 1);
        private static int mResolution = CONSTANT.RESOLUTION.QUARTER;
    }

}
