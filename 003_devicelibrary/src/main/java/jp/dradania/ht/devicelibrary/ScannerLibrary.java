/*
 * Wraps the device SDK's ScanManager so that callers configure and run the barcode scanner through
 * small integer codes defined in the nested CONSTANT classes. Many public methods first identify
 * the device from the model name and part number read through Information. They then translate
 * their argument into the SDK's own value, call the matching ScanManager method and translate the
 * reply back. Unsupported hardware or bad input yields a CONSTANT.RETURN code instead. Symbology
 * IDs become SDK symbology types through symbologyTable and are checked by reflection against
 * CONSTANT.SYMBOLOGY, while openScanner and closeScanner share g_state with a decode-state
 * callback to wait for the engine to change state.
 */
package jp.dradania.ht.devicelibrary;

import android.os.RemoteException;
import android.util.Log;

import device.common.DecodeResult;
import device.common.DecodeStateCallback;
import device.common.EngineConfig;
import device.sdk.Information;
import device.sdk.ScanManager;

import java.lang.reflect.Field;

public class ScannerLibrary {

    /**
     * Created on first use by getmScanManager; methods that use mScanManager directly call
     * getmScanManager earlier in the same method, which keeps the field non-null at that point.
     */
    private ScanManager mScanManager;
    /**
     * Queried by checkDevice and checkDeviceModel on every call; the answers are not cached, so
     * each device check is a fresh query.
     */
    private Information mInformation;
    /**
     * One result holder shared by every getScanResult call and recycled before each read.
     */
    private DecodeResult mDecodeResult;
    /**
     * Kept as a single instance so that the object passed to unregister is the same one that
     * openScanner or closeScanner registered.
     */
    private DecodeStateCallback mStateCallback;
    /**
     * Last state reported by the decode callback. It is written on the callback's thread and
     * polled by openScanner, which waits for 2, and closeScanner, which waits for 4. openScanner
     * clears it first, so a 2 left from an earlier open does not end its wait before enabling.
     */
    private volatile int g_state;

    private ScanManager getmScanManager(){
        if(this.mScanManager == null){
            this.mScanManager = new ScanManager();
        }
        return this.mScanManager;
    }

    private Information getmInformation(){
        if(this.mInformation == null) {
            this.mInformation = new Information();
        }
        return this.mInformation;
    }

    private DecodeResult getmDecodeResult() {
        if(this.mDecodeResult ==null){
            this.mDecodeResult = new DecodeResult();
        }
        return this.mDecodeResult;
    }

    /**
     * Builds the callback once; its only added work is to store each reported state in g_state,
     * which the open and close waits poll.
     */
    private DecodeStateCallback getmStateCallback() {
        if(this.mStateCallback == null) {
            this.mStateCallback = new DecodeStateCallback() {
                @Override
                public void onChangedState(int state) {
                    super.onChangedState(state);
                    g_state = state;
                }
            };
        }
        return this.mStateCallback;
    }

    /**
     * Prefixes matched against the model name (the first two) and the part number (the third);
     * checkDevice and checkDeviceModel return these exact strings, so callers compare with equals.
     */
    private String device_ITG400 = "IT-G400";
    private String device_DTX400 = "DT-X400";
    private String deviceModel_DTX400Laser = "DT-X400-10";

    /**
     * Reduces the model name to one of the two known prefixes, so a name starting with IT-G400
     * yields device_ITG400. Any other name yields "undefined", and a RemoteException leaves the
     * empty string; both fail every device comparison, which the methods that branch on the device
     * treat as unsupported hardware.
     */
    private String checkDevice(){
        String deviceName="";
        try {
            deviceName = getmInformation().getModelName();
            if(deviceName.startsWith(device_ITG400)){
                deviceName = device_ITG400;
            }else if(deviceName.startsWith(device_DTX400)){
                deviceName = device_DTX400;
            }else{
                deviceName = "undefined";
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return deviceName;
    }

    /**
     * Same prefix reduction for the part number: only numbers starting with DT-X400-10 match.
     * Wherever that match holds, this class takes the deviceModel_DTX400Laser branch, which
     * refuses imaging, light mode, power-save and centering calls and allows swing width,
     * highlight and the byte-array command.
     */
    private String checkDeviceModel(){
        String deviceModelName="";
        try {
            deviceModelName = getmInformation().getPartNumber();
            if(deviceModelName.startsWith(deviceModel_DTX400Laser)){
                deviceModelName = deviceModel_DTX400Laser;
            }else{
                deviceModelName = "undefined";
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return deviceModelName;
    }


    /**
     * Reports whether symbologyID equals any public int constant in CONSTANT.SYMBOLOGY, found by
     * reflection, so adding a constant there widens what every symbology method accepts. ALL (999)
     * passes too, which is why the per-symbology getters and setters reject it separately.
     * Example: 13 matches GS1_DATABAR and gives true, while 0 or 24 match nothing and give false.
     */
    private boolean checkSymbology(int symbologyID) {
        Field[] symbologyIDs = CONSTANT.SYMBOLOGY.class.getFields();
        for(Field symbologyIDField : symbologyIDs){
            try {
                // Class.toString on the primitive int type gives "int", so only int fields are
                // compared and fields of any other type are skipped.
                if(symbologyIDField.getType().toString().equals("int")){
                    // Static fields are read with a null receiver; the value goes through its
                    // string form into an Integer, which unboxes for the comparison.
                    if(symbologyID == (new Integer(symbologyIDField.get(null).toString()))){
                        return true;
                    }
                }
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Row 1 maps each CONSTANT.SYMBOLOGY ID to the SDK symbology type at index ID minus 1. For
     * example, CODE128 (4) reads index 3 and gives 13, and UPCE (23) reads index 22 and gives 57.
     * Any new SYMBOLOGY int constant other than ALL must stay within this row's length, because
     * every lookup indexes the row directly.
     */
    private int symbologyTable[][] = {{1,2,3,4 ,5 ,6 ,7 ,8 ,9 ,10,11,12,13,14,15,16,17,18,19,20,21,22,23,23},
                                      {3,10,11,13,15,16,18,19,21,25,26,24,62,64,33,34,38,40,42,45,49,56,57,58}};

    /**
     * Reverse lookup from an SDK symbology type to a CONSTANT.SYMBOLOGY ID. It walks the reflected
     * SYMBOLOGY int fields, skips ALL, and returns the first ID whose row-1 entry equals symType.
     * Example: symType 62 sits at index 12, so the result is 13. A symType of 0, or one that no ID
     * points to, returns 0.
     */
    private int change_symType_to_symbologyID(int symType){
        if(symType != 0) {
            Field[] symbologyIDs = CONSTANT.SYMBOLOGY.class.getFields();
            for(Field symbologyIDField : symbologyIDs){
                try {
                    if(symbologyIDField.getType().toString().equals("int")){
                        int argumentSymbologyID = new Integer(symbologyIDField.get(null).toString());
                        // ALL has to be skipped because 999 minus 1 lies far past the end of the
                        // table.
                        if(argumentSymbologyID != CONSTANT.SYMBOLOGY.ALL) {
                            int tableSymType = this.symbologyTable[1][argumentSymbologyID - 1];
                            if (symType == tableSymType) {
                                // Each successful conversion is written to the log under the tag
                                // "change".
                                Log.e("change", String.valueOf(symType) + "to" + String.valueOf(argumentSymbologyID));
                                return argumentSymbologyID;
                            }
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * Enables the decoder and waits until the state callback reports 2 or the per-device time
     * limit passes, re-requesting enable on every pass. An engine that already reports 1 is left
     * alone. SUCCESS is returned even when the wait times out, which is only logged, so
     * isScannerOpen is the way to confirm the result afterwards.
     */
    public int openScanner() {
        int timeout;
        // Limits are in milliseconds: 2000 for IT-G400 and 5000 for DT-X400. Other models stop
        // here with ERROR_UNSUPPORTED before the scanner is touched; on a DT-X400, checkDevice
        // runs a second time in the else-if, making two model-name queries.
        if(checkDevice().equals(device_ITG400)){
            timeout = 2000;
        }else if(checkDevice().equals(device_DTX400)){
            timeout = 5000;
        }else{
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        // The clock starts before the first query and the optional pause, so both count against
        // the time limit.
        long startTime= System.currentTimeMillis();
        int ret = this.getmScanManager().aDecodeGetDecodeEnable();
        // A reply of -2 gets a 300 ms pause; ret is not read again, so the code then still takes
        // the enable path below.
        if (ret == -2 ) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (ret != 1) {
            this.g_state = 0;
            // The callback is registered before the first enable request so that the state change
            // that request causes reaches g_state.
            mScanManager.aRegisterDecodeStateCallback(getmStateCallback());
            // Each pass sleeps and then asks for enable again. With the 50 ms step an IT-G400
            // makes at most about 40 requests in its 2000 ms, and fewer when the state is 10 or 11
            // and the step grows to 200 ms.
            while (this.g_state != 2 && System.currentTimeMillis()-startTime<timeout) {
                try {
                    if(g_state == 10 || g_state == 11 ) {
                        Thread.sleep(200);
                    }else{
                        Thread.sleep(50);
                    }
                    mScanManager.aDecodeSetDecodeEnable(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if((System.currentTimeMillis()-startTime)>timeout){
                Log.e("ScannerLibrary","opening timeout!" + String.valueOf((System.currentTimeMillis()-startTime)));
            }
            mScanManager.aUnregisterDecodeStateCallback(mStateCallback);
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * Disables the decoder when the engine reports a positive enable state and waits for the
     * callback to report 4, within 1000 ms on IT-G400 and 2000 ms on DT-X400. Registration happens
     * before the disable call so the change is not missed, and unregistration happens on every
     * path past the device check. A reply of 0, or a negative one other than -2, only registers
     * and unregisters, while -2 also logs a skip. SUCCESS is returned even on timeout.
     */
    public int closeScanner() {
        int timeout;
        if(checkDevice().equals(device_ITG400)){
            timeout = 1000;
        }else if(checkDevice().equals(device_DTX400)){
            timeout = 2000;
        }else{
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        long startTime= System.currentTimeMillis();
        int ret = getmScanManager().aDecodeGetDecodeEnable();
        mScanManager.aRegisterDecodeStateCallback(getmStateCallback());
        if (ret > 0) {
            mScanManager.aDecodeSetDecodeEnable(0);
            // Unlike openScanner, the disable request is sent once, and this loop only sleeps in
            // 50 ms steps and polls.
            while ( this.g_state != 4 && System.currentTimeMillis()-startTime<timeout ) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if((System.currentTimeMillis()-startTime)>timeout){
                Log.e("ScannerLibrary", "closing timeout! " + String.valueOf((System.currentTimeMillis() - startTime)));
            }
        } else if (ret == -2) {
            Log.e("ScannerLibrary","skip closing!");
        }
        mScanManager.aUnregisterDecodeStateCallback(mStateCallback);
        return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * Only an enable state of exactly 1 counts as open; 0 and any negative reply give false.
     */
    public boolean isScannerOpen() {
        boolean bRet;
        bRet = getmScanManager().aDecodeGetDecodeEnable()==1;
        return bRet;
    }

    /**
     * Resets the engine settings through the SDK's default-all call; that call's outcome is not
     * read, so the method returns SUCCESS every time.
     */
    public int setDefaultAll() {
        getmScanManager().aDecodeSetDefaultAll();
        return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * On the deviceModel_DTX400Laser part only the number from aDecodeAPIGetVersion is returned.
     * Every other device gets the aDecodeGetAPIVersion text and that number joined by a slash.
     */
    public String getAPIVersion(){
        String version;
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            version = String.valueOf(getmScanManager().aDecodeAPIGetVersion());
        }else{
            version = getmScanManager().aDecodeGetAPIVersion()+ "/" +String.valueOf(mScanManager.aDecodeAPIGetVersion());
        }
        return version;
    }

    public String getModuleVersion(){
        return getmScanManager().aDecodeGetModuleVersion();
    }

    /**
     * Plain holder that getScanResult fills. The caller creates it and can reuse it, since each
     * fill starts by clearing it; a failed read shows as length 0, a null value and a null
     * symbologyName rather than through the return code.
     */
    public static class ScanResult {
        public int symbologyID;
        public int length;
        public int time;
        public byte[] value;
        public byte aimID;
        public byte aimModifier;
        public String symbologyName;
        /**
         * Private, yet reachable from the enclosing class; it resets every field so that nothing
         * from an earlier read survives into the next.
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

    /**
     * Fetches the latest decode from the engine into the shared DecodeResult and copies it into
     * scanResult, converting the SDK symbology type to a CONSTANT.SYMBOLOGY ID. ERROR_PARAMETER is
     * returned only for a null scanResult; a failed or empty read still returns SUCCESS with the
     * data fields emptied.
     */
    public int getScanResult(ScanResult scanResult) {

        if(scanResult == null){
            return CONSTANT.RETURN.ERROR_PARAMETER;
        }
        // getmDecodeResult creates the holder on first use, which is why the plain mDecodeResult
        // field can be used on the following lines.
        this.getmDecodeResult().recycle();

        this.getmScanManager().aDecodeGetResult(this.mDecodeResult);

        scanResult.clear();
        scanResult.length       = this.mDecodeResult.decodeLength;
        scanResult.time         = this.mDecodeResult.decodeTimeMillisecond;
        // The array reference is assigned, not copied, so scanResult.value and the reused
        // DecodeResult refer to the same array.
        scanResult.value        = this.mDecodeResult.decodeValue;
        scanResult.aimID        = this.mDecodeResult.letter;
        scanResult.aimModifier  = this.mDecodeResult.modifier;
        scanResult.symbologyName= this.mDecodeResult.symName;
        // An unmatched or zero symType gives ID 0, the same value a failed read is given below.
        scanResult.symbologyID  = this.change_symType_to_symbologyID(this.mDecodeResult.symType);
        // These three names, or a zero length, mark a read without data, and the data fields are
        // emptied, while time keeps the engine's figure. symbologyName becomes null here, unlike
        // the empty string that clear() sets.
        if(scanResult.symbologyName.equals("READ_FAIL") || scanResult.symbologyName.equals("READ FAIL") || scanResult.symbologyName.equals("SCAN AGAIN") || scanResult.length == 0) {
            scanResult.length           = 0;
            scanResult.value            = null;
            scanResult.aimID            = 0;
            scanResult.aimModifier      = 0;
            scanResult.symbologyName    = null;
            scanResult.symbologyID      = 0;
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * LED_OFF and LED_ON pass through as the SDK values 0 and 1; any other value changes nothing
     * and returns ERROR_PARAMETER.
     */
    public int setNotificationLED(int led) {
        switch (led) {
            case CONSTANT.NOTIFICATION.LED_OFF:
                this.getmScanManager().aDecodeSetLedEnable(0);
                break;
            case CONSTANT.NOTIFICATION.LED_ON:
                this.getmScanManager().aDecodeSetLedEnable(1);
                break;
            default:
                return CONSTANT.RETURN.ERROR_PARAMETER;
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * An SDK reply other than 0 or 1 is reported as ERROR_UNSUPPORTED, as most of the mapping
     * getters in this class do.
     */
    public int getNotificationLED() {
        switch (this.getmScanManager().aDecodeGetLedEnable()) {
            case 0:
                return CONSTANT.NOTIFICATION.LED_OFF;
            case 1:
                return CONSTANT.NOTIFICATION.LED_ON;
            default:
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * Each choice sets the master enable and both intervals together, using 300 for each side that
     * is on and 0 for each side that is off. getNotificationVibrator relies on these zero
     * intervals to tell the choices apart.
     */
    public int setNotificationVibrator(int vibrator) {
        switch (vibrator) {
            case CONSTANT.NOTIFICATION.VIBRATOR_ALL_OFF:
                this.getmScanManager().aDecodeSetVibratorEnable(0);
                mScanManager.aDecodeSetVibratorFailInterval(0);
                mScanManager.aDecodeSetVibratorSuccessInterval(0);
                break;
            case CONSTANT.NOTIFICATION.VIBRATOR_FAIL_ON:
                this.getmScanManager().aDecodeSetVibratorEnable(1);
                mScanManager.aDecodeSetVibratorFailInterval(300);
                mScanManager.aDecodeSetVibratorSuccessInterval(0);
                break;
            case CONSTANT.NOTIFICATION.VIBRATOR_SUCCESS_ON:
                this.getmScanManager().aDecodeSetVibratorEnable(1);
                mScanManager.aDecodeSetVibratorFailInterval(0);
                mScanManager.aDecodeSetVibratorSuccessInterval(300);
                break;
            case CONSTANT.NOTIFICATION.VIBRATOR_ALL_ON:
                this.getmScanManager().aDecodeSetVibratorEnable(1);
                mScanManager.aDecodeSetVibratorFailInterval(300);
                mScanManager.aDecodeSetVibratorSuccessInterval(300);
                break;
            default:
                return CONSTANT.RETURN.ERROR_PARAMETER;
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * Rebuilds the choice from the intervals: a zero success interval means VIBRATOR_FAIL_ON, else
     * a zero fail interval means VIBRATOR_SUCCESS_ON, else VIBRATOR_ALL_ON. Example: fail 300 and
     * success 0 gives FAIL_ON. If both intervals are 0 while enabled, the first test wins and
     * FAIL_ON is reported.
     */
    public int getNotificationVibrator() {
        switch (this.getmScanManager().aDecodeGetVibratorEnable()) {
            case 0:
                return CONSTANT.NOTIFICATION.VIBRATOR_ALL_OFF;
            case 1:
                if(mScanManager.aDecodeGetVibratorSuccessInterval()==0){
                    return CONSTANT.NOTIFICATION.VIBRATOR_FAIL_ON;
                }else if(mScanManager.aDecodeGetVibratorFailInterval()==0){
                    return CONSTANT.NOTIFICATION.VIBRATOR_SUCCESS_ON;
                }else{
                    return CONSTANT.NOTIFICATION.VIBRATOR_ALL_ON;
                }
            default:
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * Mirrors the vibrator setter, with a sound file path in place of an interval and the empty
     * string marking a silent side.
     */
    public int setNotificationSound(int sound) {
        switch (sound) {
            case CONSTANT.NOTIFICATION.SOUND_ALL_OFF:
                this.getmScanManager().aDecodeSetBeepEnable(0);
                mScanManager.aDecodeSetBeepFailFile("");
                mScanManager.aDecodeSetBeepSuccessFile("");
                break;
            case CONSTANT.NOTIFICATION.SOUND_FAIL_ON:
                this.getmScanManager().aDecodeSetBeepEnable(1);
                mScanManager.aDecodeSetBeepFailFile("/system/media/audio/scanner/ScanFail.wav");
                mScanManager.aDecodeSetBeepSuccessFile("");
                break;
            case CONSTANT.NOTIFICATION.SOUND_SUCCESS_ON:
                this.getmScanManager().aDecodeSetBeepEnable(1);
                mScanManager.aDecodeSetBeepFailFile("");
                mScanManager.aDecodeSetBeepSuccessFile("/system/media/audio/scanner/ScanSuccess.wav");
                break;
            case CONSTANT.NOTIFICATION.SOUND_ALL_ON:
                this.getmScanManager().aDecodeSetBeepEnable(1);
                mScanManager.aDecodeSetBeepFailFile("/system/media/audio/scanner/ScanFail.wav");
                mScanManager.aDecodeSetBeepSuccessFile("/system/media/audio/scanner/ScanSuccess.wav");
                break;
            default:
                return CONSTANT.RETURN.ERROR_PARAMETER;
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * Same inference as getNotificationVibrator, testing for empty paths: an empty success path
     * gives SOUND_FAIL_ON before the fail path is even read.
     */
    public int getNotificationSound() {
        switch (this.getmScanManager().aDecodeGetBeepEnable()) {
            case 0:
                return CONSTANT.NOTIFICATION.SOUND_ALL_OFF;
            case 1:
                if(mScanManager.aDecodeGetBeepSuccessFile().equals("")){
                    return CONSTANT.NOTIFICATION.SOUND_FAIL_ON;
                }else if(mScanManager.aDecodeGetBeepFailFile().equals("")){
                    return CONSTANT.NOTIFICATION.SOUND_SUCCESS_ON;
                }else{
                    return CONSTANT.NOTIFICATION.SOUND_ALL_ON;
                }
            default:
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * Refused on the deviceModel_DTX400Laser part; otherwise the four LIGHT_MODE constants pass
     * through as the SDK values 0 to 3, and getLightMode maps them back the same way.
     */
    public int setLightMode(int lightMode) {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        switch (lightMode) {
            case CONSTANT.LIGHT_MODE.ALL_OFF:
                this.getmScanManager().aDecodeImageSetLightMode(0);
                break;
            case CONSTANT.LIGHT_MODE.AIMER_ON:
                this.getmScanManager().aDecodeImageSetLightMode(1);
                break;
            case CONSTANT.LIGHT_MODE.ILLUMINATION_ON:
                this.getmScanManager().aDecodeImageSetLightMode(2);
                break;
            case CONSTANT.LIGHT_MODE.ALL_ON:
                this.getmScanManager().aDecodeImageSetLightMode(3);
                break;
            default:
                return CONSTANT.RETURN.ERROR_PARAMETER;
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    public int getLightMode() {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        switch (this.getmScanManager().aDecodeImageGetLightMode()) {
            case 0:
                return CONSTANT.LIGHT_MODE.ALL_OFF;
            case 1:
                return CONSTANT.LIGHT_MODE.AIMER_ON;
            case 2:
                return CONSTANT.LIGHT_MODE.ILLUMINATION_ON;
            case 3:
                return CONSTANT.LIGHT_MODE.ALL_ON;
            default:
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * When the decoder state is 0 the engine is not queried, and a fixed size per device is
     * returned: 532480 for IT-G400 and 1024000 for DT-X400. Any other state, negative replies
     * included, reads the engine config and multiplies columns by rows.
     */
    public int getImageDataSize() {
        int mSize;
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else if(getmScanManager().aDecodeGetDecodeEnable()==0){
            if(checkDevice().equals(device_ITG400)){
                mSize = 532480;
            }else if(checkDevice().equals(device_DTX400)){
                mSize = 1024000;
            }else{
                mSize =CONSTANT.RETURN.ERROR_UNSUPPORTED;
            }
        }else{
            EngineConfig mEngineConfig = new EngineConfig();
            getmScanManager().aDecodeGetEngineConfig(mEngineConfig);
            mSize = mEngineConfig.imagerCols * mEngineConfig.imagerRows;
        }
        return mSize;
    }

    /**
     * Captures one still image into buffer and returns the SDK capture call's own result rather
     * than a CONSTANT.RETURN code. The laser part is refused first; then the decoder state must be
     * non-zero and the buffer non-null and at most 1039360 bytes long.
     */
    public int captureImage(byte[] buffer){
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else if(getmScanManager().aDecodeGetDecodeEnable()==0){
            return CONSTANT.RETURN.ERROR_NOTOPENED;
        }
        if(buffer == null){
            return CONSTANT.RETURN.ERROR_PARAMETER;
        }else{
            if(buffer.length > 1039360){
                Log.e("[SCN]", "Error. Buffer size is too large." + String.valueOf(buffer.length));
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }else{
                int ret;
                // Records whether the beep was on, so a beep the caller had already switched off
                // stays off after the capture.
                boolean bBeepEnable = false;
                // Beep is muted while capturing and restored afterwards
                if (mScanManager.aDecodeGetBeepEnable() == 1) {
                    mScanManager.aDecodeSetBeepEnable(0);
                    bBeepEnable = true;
                }
                // Image mode 1 is set only around the capture and set back to 0 right after,
                // before the beep setting is restored.
                mScanManager.aDecodeSetScanImageMode(1);
                ret = mScanManager.aDecodeImageCapture(buffer);
                mScanManager.aDecodeSetScanImageMode(0);
                if (bBeepEnable == true) {
                    mScanManager.aDecodeSetBeepEnable(1);
                }
                return ret;
            }
        }
    }

    /**
     * Same shape as getImageDataSize but a quarter of the area. The fixed sizes 133120 and 256000
     * are exactly one quarter of 532480 and 1024000, and the engine path halves columns and rows
     * separately with integer division, so 1001 columns by 600 rows gives 500 times 300, which is
     * 150000.
     */
    public int getStreamDataSize() {
        int mSize;
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else if(getmScanManager().aDecodeGetDecodeEnable()==0){
            if(checkDevice().equals(device_ITG400)){
                mSize = 133120;
            }else if(checkDevice().equals(device_DTX400)){
                mSize = 256000;
            }else{
                mSize =CONSTANT.RETURN.ERROR_UNSUPPORTED;
            }
        }else{
            EngineConfig mEngineConfig = new EngineConfig();
            getmScanManager().aDecodeGetEngineConfig(mEngineConfig);
            mSize = (mEngineConfig.imagerCols/2) * (mEngineConfig.imagerRows/2);
        }
        return mSize;
    }

    /**
     * Sets image mode 1 and then initializes and starts the stream, in that order. readStream
     * reads from the running stream, and stopStream ends it.
     */
    public int startStream() {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else {
            getmScanManager().aDecodeSetScanImageMode(1);
            getmScanManager().aDecodeImageStreamInit();
            mScanManager.aDecodeImageStreamStart();
            return CONSTANT.RETURN.SUCCESS;
        }
    }

    /**
     * The buffer must hold at least getStreamDataSize bytes. That figure is recomputed on each
     * call and so depends on the decoder state at that moment; the SDK read's result is returned
     * as is.
     */
    public int readStream(byte[] buffer) {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else{
            if(buffer == null){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }else if(buffer.length < this.getStreamDataSize()){
                Log.e("[SCN]", "Error. Buffer size is too small.");
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }else{
                return getmScanManager().aDecodeImageStreamRead(buffer);
            }
        }
    }

    /**
     * Stops the stream before restoring image mode 0, the reverse of the order in startStream.
     */
    public int stopStream() {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else {
            getmScanManager().aDecodeImageStreamStop();
            mScanManager.aDecodeSetScanImageMode(0);
            return CONSTANT.RETURN.SUCCESS;
        }
    }


    /**
     * Enables or disables one symbology, or with ALL every ID that checkSymbology accepts, passing
     * enable on as the SDK value. enable must be exactly DISABLE or ENABLE.
     */
    public int setSymbologyEnable(int symbologyID, int enable) {
        if(!checkSymbology(symbologyID)){
            return CONSTANT.RETURN.ERROR_PARAMETER;
        }else{
            if(enable != CONSTANT.SYMBOLOGY_PARAMETER.DISABLE && enable != CONSTANT.SYMBOLOGY_PARAMETER.ENABLE){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }else{
                if(symbologyID != CONSTANT.SYMBOLOGY.ALL) {
                    this.getmScanManager().aDecodeSymSetEnable(symbologyTable[1][symbologyID - 1], enable);
                    // UPCE also switches SDK type 58, the last row-1 entry, which no ID indexes,
                    // so it is tied to UPCE here.
                    if(symbologyID == CONSTANT.SYMBOLOGY.UPCE){
                        mScanManager.aDecodeSymSetEnable(58, enable);
                    }
                }else{
                    // num runs from 0 to 998, but only 1 to 23 pass checkSymbology. So 23 types
                    // are written, each followed by a 100 ms pause (about 2.3 s in all), before
                    // type 58 is written last.
                    for(int num=0; num < CONSTANT.SYMBOLOGY.ALL; num++){
                        if(checkSymbology(num)){
                            this.getmScanManager().aDecodeSymSetEnable(symbologyTable[1][num - 1], enable);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    mScanManager.aDecodeSymSetEnable(58, enable);
                }
                return CONSTANT.RETURN.SUCCESS;
            }
        }
    }

    /**
     * ALL has no single state to report, so it is rejected along with unknown IDs, and an SDK
     * reply other than 0 or 1 also comes back as ERROR_PARAMETER.
     */
    public int getSymbologyEnable(int symbologyID) {
        if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
            return CONSTANT.RETURN.ERROR_PARAMETER;
        }else {
            switch (this.getmScanManager().aDecodeSymGetEnable(symbologyTable[1][symbologyID-1])) {
                case 0:
                    return CONSTANT.SYMBOLOGY_PARAMETER.DISABLE;
                case 1:
                    return CONSTANT.SYMBOLOGY_PARAMETER.ENABLE;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
    }

    /**
     * Returned straight from the SDK, so the default maximum shares the int return with the
     * negative error codes; getSymbologyMinDefault works the same way for the minimum.
     */
    public int getSymbologyMaxDefault(int symbologyID) {
        if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
            return CONSTANT.RETURN.ERROR_PARAMETER;
        }else {
            return this.getmScanManager().aDecodeSymGetDefaultMax(symbologyTable[1][symbologyID-1]);
        }
    }

    public int getSymbologyMinDefault(int symbologyID)  {
        if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
            return CONSTANT.RETURN.ERROR_PARAMETER;
        }else {
            return this.getmScanManager().aDecodeSymGetDefaultMin(symbologyTable[1][symbologyID-1]);
        }
    }

    /**
     * Writes the maximum and then reads it back, returning ERROR_PARAMETER if the engine holds a
     * different value, although the write has already been sent. No range check happens here, so
     * the read-back is the only validation.
     */
    public int setSymbologyMax(int symbologyID, int max) {
        if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
            return CONSTANT.RETURN.ERROR_PARAMETER;
        }else {
            this.getmScanManager().aDecodeSymSetMax(symbologyTable[1][symbologyID - 1], max);
            if(max != this.getmScanManager().aDecodeSymGetMax(symbologyTable[1][symbologyID - 1])){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }else{
                return CONSTANT.RETURN.SUCCESS;
            }
        }
    }

    public int getSymbologyMax(int symbologyID) {
        if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
            return CONSTANT.RETURN.ERROR_PARAMETER;
        }else {
            return this.getmScanManager().aDecodeSymGetMax(symbologyTable[1][symbologyID-1]);
        }
    }

    /**
     * Same write-then-verify pattern as setSymbologyMax, applied to the minimum.
     */
    public int setSymbologyMin(int symbologyID, int min) {
        if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
            return CONSTANT.RETURN.ERROR_PARAMETER;
        }else {
            this.getmScanManager().aDecodeSymSetMin(symbologyTable[1][symbologyID - 1], min);
            if(min != this.getmScanManager().aDecodeSymGetMin(symbologyTable[1][symbologyID - 1])){
                return CONSTANT.RETURN.ERROR_PARAMETER;
            }else{
                return CONSTANT.RETURN.SUCCESS;
            }
        }
    }

    public int getSymbologyMin(int symbologyID) {
        if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
            return CONSTANT.RETURN.ERROR_PARAMETER;
        }else {
            return this.getmScanManager().aDecodeSymGetMin(symbologyTable[1][symbologyID - 1]);
        }
    }

    /**
     * propertyNo must be below the property count the SDK reports for that symbology.
     * propertySetting is passed on unchecked, and SUCCESS is returned without reading it back.
     */
    public int setSymbologyProperty(int symbologyID, int propertyNo, int propertySetting) {
        if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
            return CONSTANT.RETURN.ERROR_PARAMETER;
        }else {
            if (propertyNo >= getmScanManager().aDecodeSymGetLocalPropCount(symbologyTable[1][symbologyID-1])) {
                return CONSTANT.RETURN.ERROR_PARAMETER;
            } else {
                this.mScanManager.aDecodeSymSetLocalPropEnable(symbologyTable[1][symbologyID-1], propertyNo, propertySetting);
                return CONSTANT.RETURN.SUCCESS;
            }
        }
    }

    /**
     * Uses the same count check as the setter and returns the SDK's setting directly.
     */
    public int getSymbologyProperty(int symbologyID, int propertyNo) {
        if(symbologyID == CONSTANT.SYMBOLOGY.ALL || !checkSymbology(symbologyID)){
            return CONSTANT.RETURN.ERROR_PARAMETER;
        }else {
            if (propertyNo >= getmScanManager().aDecodeSymGetLocalPropCount(symbologyTable[1][symbologyID-1])) {
                return CONSTANT.RETURN.ERROR_PARAMETER;
            } else {
                return this.getmScanManager().aDecodeSymGetLocalPropEnable(symbologyTable[1][symbologyID-1], propertyNo);
            }
        }
    }

    /**
     * The CONSTANT.OUTPUT numbering runs opposite to the SDK's: CLIP 0 becomes 2, KEY stays 1 and
     * USER 2 becomes 0. getOutputType applies the inverse.
     */
    public int setOutputType(int outputType) {
        int argumentOutputType;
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
            default:
                return CONSTANT.RETURN.ERROR_PARAMETER;
        }
        this.getmScanManager().aDecodeSetResultType(argumentOutputType);
        return CONSTANT.RETURN.SUCCESS;
    }

    public int getOutputType(){
        switch (getmScanManager().aDecodeGetResultType()) {
            case 2:
                return CONSTANT.OUTPUT.CLIP;
            case 1:
                return CONSTANT.OUTPUT.KEY;
            case 0:
                return CONSTANT.OUTPUT.USER;
            default:
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * CONSTANT.SUFFIX values 0 to 3 map to the SDK terminator codes 0, 5, 3 and 6. getSuffix maps
     * them back and reports any other terminator as ERROR_UNSUPPORTED.
     */
    public int setSuffix(int suffix) {
        switch (suffix) {
            case CONSTANT.SUFFIX.NONE:
                this.getmScanManager().aDecodeSetTerminator(0);
                break;
            case CONSTANT.SUFFIX.LF:
                this.getmScanManager().aDecodeSetTerminator(5);
                break;
            case CONSTANT.SUFFIX.TAB:
                this.getmScanManager().aDecodeSetTerminator(3);
                break;
            case CONSTANT.SUFFIX.TAB_LF:
                this.getmScanManager().aDecodeSetTerminator(6);
                break;
            default:
                return CONSTANT.RETURN.ERROR_PARAMETER;
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    public int getSuffix() {
        switch (this.getmScanManager().aDecodeGetTerminator()) {
            case 0:
                return CONSTANT.SUFFIX.NONE;
            case 5:
                return CONSTANT.SUFFIX.LF;
            case 3:
                return CONSTANT.SUFFIX.TAB;
            case 6:
                return CONSTANT.SUFFIX.TAB_LF;
            default:
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * The three INVERSE constants equal the SDK's 1D inverse values 0 to 2, so the mapping is one
     * to one in both directions.
     */
    public int setInverseMode(int inverseMode) {
        switch (inverseMode) {
            case CONSTANT.INVERSE.DISABLE:
                this.getmScanManager().aDecodeSetInverse1DMode(0);
                break;
            case CONSTANT.INVERSE.ENABLE:
                this.getmScanManager().aDecodeSetInverse1DMode(1);
                break;
            case CONSTANT.INVERSE.AUTO:
                this.getmScanManager().aDecodeSetInverse1DMode(2);
                break;
            default:
                return CONSTANT.RETURN.ERROR_PARAMETER;
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    public int getInverseMode() {
        switch (this.getmScanManager().aDecodeGetInverse1DMode()) {
            case 0:
                return CONSTANT.INVERSE.DISABLE;
            case 1:
                return CONSTANT.INVERSE.ENABLE;
            case 2:
                return CONSTANT.INVERSE.AUTO;
            default:
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * DISABLE and ENABLE pass through as the SDK values 0 and 1, with no device check.
     */
    public int setTriggerKeyEnable(int triggerKeyEnable) {
        switch (triggerKeyEnable) {
            case CONSTANT.TRIGGERKEY.DISABLE:
                this.getmScanManager().aDecodeSetTriggerEnable(0);
                break;
            case CONSTANT.TRIGGERKEY.ENABLE:
                this.getmScanManager().aDecodeSetTriggerEnable(1);
                break;
            default:
                return CONSTANT.RETURN.ERROR_PARAMETER;
        }
       return CONSTANT.RETURN.SUCCESS;
    }

    public int getTriggerKeyEnable() {
        switch (this.getmScanManager().aDecodeGetTriggerEnable()) {
            case 0:
                return CONSTANT.TRIGGERKEY.DISABLE;
            case 1:
                return CONSTANT.TRIGGERKEY.ENABLE;
            default:
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * NORMAL and CONTINUOUS work on any device, as SDK modes 0 and 2. MULTI_STEP (SDK 3) needs a
     * DT-X400, and PACKAGE (SDK 4) needs a DT-X400 that is not the deviceModel_DTX400Laser part;
     * any other device gets ERROR_UNSUPPORTED for these two, and the mode is not changed.
     */
    public int setTriggerKeyMode(int triggerKeyMode) {

        switch (triggerKeyMode) {
            case CONSTANT.TRIGGER_MODE.NORMAL:
                this.getmScanManager().aDecodeSetTriggerMode(0);
                break;
            case CONSTANT.TRIGGER_MODE.CONTINUOUS:
                this.getmScanManager().aDecodeSetTriggerMode(2);
                break;
            case CONSTANT.TRIGGER_MODE.MULTI_STEP:
                if (checkDevice().equals(device_ITG400)) {
                    return CONSTANT.RETURN.ERROR_UNSUPPORTED;
                } else if (checkDevice().equals(device_DTX400)) {
                    this.getmScanManager().aDecodeSetTriggerMode(3);
                } else {
                    return CONSTANT.RETURN.ERROR_UNSUPPORTED;
                }
                break;
            case CONSTANT.TRIGGER_MODE.PACKAGE:
                if (checkDevice().equals(device_ITG400)) {
                    return CONSTANT.RETURN.ERROR_UNSUPPORTED;
                } else if (checkDeviceModel().equals(deviceModel_DTX400Laser)) {
                    return CONSTANT.RETURN.ERROR_UNSUPPORTED;
                } else if (checkDevice().equals(device_DTX400)) {
                    this.getmScanManager().aDecodeSetTriggerMode(4);
                } else {
                    return CONSTANT.RETURN.ERROR_UNSUPPORTED;
                }
                break;
            default:
                return CONSTANT.RETURN.ERROR_PARAMETER;
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * SDK mode 1 has no constant here and is reported as ERROR_UNSUPPORTED.
     */
    public int getTriggerKeyMode() {
        switch (this.getmScanManager().aDecodeGetTriggerMode()) {
            case 0:
                return CONSTANT.TRIGGER_MODE.NORMAL;
            case 2:
                return CONSTANT.TRIGGER_MODE.CONTINUOUS;
            case 3:
                return CONSTANT.TRIGGER_MODE.MULTI_STEP;
            case 4:
                return CONSTANT.TRIGGER_MODE.PACKAGE;
            default:
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * Only a DT-X400 accepts a count, and only from 2 to 10 inclusive; IT-G400 and unknown devices
     * get ERROR_UNSUPPORTED.
     */
    public int setNumberOfBarcodes(int numberOfBarcodes) {
        if (checkDevice().equals(device_ITG400))
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        if(checkDevice().equals(device_DTX400)){
            if (numberOfBarcodes < 2 || numberOfBarcodes > 10) {
                return CONSTANT.RETURN.ERROR_PARAMETER;
            } else {
                this.getmScanManager().aDecodeSetMultiScanNumber(numberOfBarcodes);
            }
        }else {
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    public int getNumberOfBarcodes() {
        if(checkDevice().equals(device_ITG400))
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        if(checkDevice().equals(device_DTX400)){
            return this.getmScanManager().aDecodeGetMultiScanNumber();
        }else {
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * The delimiter is a character code from 0 to 127, cast to char for the SDK, so 44 is sent as
     * ','. Only a DT-X400 that is not the deviceModel_DTX400Laser part accepts it.
     */
    public int setDelimiter(int delimiter) {
        if(checkDevice().equals(device_ITG400) || checkDeviceModel().equals(deviceModel_DTX400Laser))
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        if(checkDevice().equals(device_DTX400)){
            if ((delimiter < 0) || (delimiter > 127)) {
                return CONSTANT.RETURN.ERROR_PARAMETER;
            } else {
                this.getmScanManager().aDecodeSetMultiScanSeparator((char) delimiter);
            }
        }else {
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * The SDK separator char widens to its int code on return, so ',' comes back as 44.
     */
    public int getDelimiter() {
        if(checkDevice().equals(device_ITG400) || checkDeviceModel().equals(deviceModel_DTX400Laser))
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        if(checkDevice().equals(device_DTX400)){
            return this.getmScanManager().aDecodeGetMultiScanSeparator();
        }else {
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * Accepts 1000 to 10000 inclusive; a value outside that range is refused without touching the
     * SDK.
     */
    public int setTriggerKeyTimeout(int triggerKeyTimeout) {
        if (triggerKeyTimeout < 1000 || triggerKeyTimeout > 10000) {
            return CONSTANT.RETURN.ERROR_PARAMETER;
        } else {
            this.getmScanManager().aDecodeSetTriggerTimeout(triggerKeyTimeout);
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * Returned as the SDK reports it, with no device check.
     */
    public int getTriggerKeyTimeout() {
        return (this.getmScanManager().aDecodeGetTriggerTimeout());
    }

    /**
     * TRIGGER_OFF and TRIGGER_ON are passed to the SDK as their own values 0 and 1; no device or
     * open-state check is made.
     */
    public int setTriggerKeyOn(int triggerKeyOn){
        switch (triggerKeyOn){
            case CONSTANT.CONTROL.TRIGGER_OFF:
                this.getmScanManager().aDecodeSetTriggerOn(CONSTANT.CONTROL.TRIGGER_OFF);
                break;
            case CONSTANT.CONTROL.TRIGGER_ON:
                this.getmScanManager().aDecodeSetTriggerOn(CONSTANT.CONTROL.TRIGGER_ON);
                break;
            default:
                return CONSTANT.RETURN.ERROR_PARAMETER;
        }
        return CONSTANT.RETURN.SUCCESS;
    }


    /**
     * Refused on the deviceModel_DTX400Laser part. Zero turns power saving off and resets the SDK
     * timeout to 60, while any value from 1 to 65535 turns it on with that timeout.
     */
    public int setScannerAPO(int scannerAPOTime) {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else if (scannerAPOTime < 0 || scannerAPOTime > 65535) {
            return CONSTANT.RETURN.ERROR_PARAMETER;
        } else {
            if (scannerAPOTime == 0) {
                this.getmScanManager().aDecodeSetPowerSaveMode(0);
                mScanManager.aDecodeSetPowerSaveTimeOut(60);
            } else {
                this.getmScanManager().aDecodeSetPowerSaveMode(1);
                mScanManager.aDecodeSetPowerSaveTimeOut(scannerAPOTime);
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * Reports 0 whenever the SDK power-save mode is 0, whatever timeout is stored, and otherwise
     * reports the SDK timeout.
     */
    public int getScannerAPO() {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else{
            int ret = this.getmScanManager().aDecodeGetPowerSaveMode();
            if (ret == 0) {
                return 0;
            } else {
                if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
                    return 60;
                }else{
                    return (this.getmScanManager().aDecodeGetPowerSaveTimeOut());
                }
            }
        }
    }

    /**
     * Refused on the deviceModel_DTX400Laser part; DISABLE and ENABLE pass through as 0 and 1.
     */
    public int setCenteringWindow(int centeringWindow) {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else{
            switch (centeringWindow) {
                case CONSTANT.CENTERING_WINDOW_MODE.DISABLE:
                    this.getmScanManager().aDecodeSetCenterWindowEnable(0);
                    break;
                case CONSTANT.CENTERING_WINDOW_MODE.ENABLE:
                    this.getmScanManager().aDecodeSetCenterWindowEnable(1);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    public int getCenteringWindow() {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else{
            switch (this.getmScanManager().aDecodeGetCenterWindowEnable()) {
                case 0:
                    return CONSTANT.CENTERING_WINDOW_MODE.DISABLE;
                case 1:
                    return CONSTANT.CENTERING_WINDOW_MODE.ENABLE;
                default:
                    return CONSTANT.RETURN.ERROR_UNSUPPORTED;
            }
        }
    }

    /**
     * Steps of 0 to 10 are stored as an SDK tolerance ten times larger, from 0 to 100.
     * getDetectionAreaSize divides by 10 with integer division, so a tolerance of 45 set by other
     * means reads back as 4.
     */
    public int setDetectionAreaSize(int detectionAreaSize) {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else {
            if (detectionAreaSize < 0 || detectionAreaSize > 10) {
                return CONSTANT.RETURN.ERROR_PARAMETER;
            } else {
                this.getmScanManager().aDecodeSetCenterWindowTolerance(detectionAreaSize * 10);
            }
        }
        return CONSTANT.RETURN.SUCCESS;
    }

    public int getDetectionAreaSize() {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }else {
            return this.getmScanManager().aDecodeGetCenterWindowTolerance()/10;
        }
    }

    /**
     * Only the deviceModel_DTX400Laser part supports this. The SDK angles run MAX 0, NARROW 1,
     * MIDDLE 2 and WIDE 3, so WIDE and NARROW swap values with their constants, 1 and 3.
     */
    public int setLaserSwingWidth(int laserSwingWidth) {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)) {
            switch (laserSwingWidth) {
                case CONSTANT.SWING_WIDTH.MAX:
                    this.getmScanManager().aDecodeSetScanAngle(0);
                    break;
                case CONSTANT.SWING_WIDTH.WIDE:
                    this.getmScanManager().aDecodeSetScanAngle(3);
                    break;
                case CONSTANT.SWING_WIDTH.MIDDLE:
                    this.getmScanManager().aDecodeSetScanAngle(2);
                    break;
                case CONSTANT.SWING_WIDTH.NARROW:
                    this.getmScanManager().aDecodeSetScanAngle(1);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            return CONSTANT.RETURN.SUCCESS;
        }else{
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * Applies the inverse mapping; unlike most getters here, an unknown SDK angle is reported as
     * ERROR_PARAMETER.
     */
    public int getLaserSwingWidth() {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)) {
            switch (this.getmScanManager().aDecodeGetScanAngle()) {
                case 0:
                    return CONSTANT.SWING_WIDTH.MAX;
                case 3:
                    return CONSTANT.SWING_WIDTH.WIDE;
                case 2:
                    return  CONSTANT.SWING_WIDTH.MIDDLE;
                case 1:
                    return CONSTANT.SWING_WIDTH.NARROW;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
        }else{
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * Only the deviceModel_DTX400Laser part, with DISABLE and ENABLE passed through as 0 and 1.
     */
    public int setLaserHighlightMode(int enable) {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)) {
            switch (enable) {
                case CONSTANT.LASER_HIGHLIGHT_MODE.DISABLE:
                    this.getmScanManager().aDecodeSetLaserFocusEnable(0);
                    break;
                case CONSTANT.LASER_HIGHLIGHT_MODE.ENABLE:
                    this.getmScanManager().aDecodeSetLaserFocusEnable(1);
                    break;
                default:
                    return CONSTANT.RETURN.ERROR_PARAMETER;
            }
            return CONSTANT.RETURN.SUCCESS;
        }else{
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    public int getLaserHighlightMode() {
        if(checkDeviceModel().equals(deviceModel_DTX400Laser)) {
            switch (this.getmScanManager().aDecodeGetLaserFocusEnable()) {
                case 0:
                    return CONSTANT.LASER_HIGHLIGHT_MODE.DISABLE;
                case 1:
                    return CONSTANT.LASER_HIGHLIGHT_MODE.ENABLE;
                default:
                    return CONSTANT.RETURN.ERROR_UNSUPPORTED;
            }
        }else{
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;
        }
    }

    /**
     * Writes a raw SDK parameter tag and value. The decoder state only has to be non-zero, so
     * negative replies pass, and the laser part is then refused. Any java.lang.Error raised inside
     * the try, including one from the SDK call, becomes ERROR_UNSUPPORTED instead of propagating.
     */
    public int setInternalParameter(int tag, int value) {
        if (getmScanManager().aDecodeGetDecodeEnable() == 0) {
            return CONSTANT.RETURN.ERROR_NOTOPENED;
        }
        try {
            if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
            }else{
                this.mScanManager.aDecodeSetParameter(tag, value);
                return CONSTANT.RETURN.SUCCESS;
            }
        }catch (Error e){
            return CONSTANT.RETURN.ERROR_UNSUPPORTED;

        }
    }

    /**
     * The byte-array form is the reverse case: only the deviceModel_DTX400Laser part takes it,
     * sending the bytes as an arbitrary SDK command, and other devices get ERROR_UNSUPPORTED. A
     * decoder state of 0 is refused before the device is checked.
     */
    public int setInternalParameter(byte[] command) {
        if(getmScanManager().aDecodeGetDecodeEnable()==0){
            return CONSTANT.RETURN.ERROR_NOTOPENED;
        }else{
            if(checkDeviceModel().equals(deviceModel_DTX400Laser)){
                mScanManager.aDecodeSendArbitraryCommand(command);
                return CONSTANT.RETURN.SUCCESS;
            }else {
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
            }
        }
    }

    /**
     * Reads a raw tag on any device once the decoder state is non-zero. The SDK value is returned
     * directly, so it can coincide with a negative error code, and an Error from the call becomes
     * ERROR_UNSUPPORTED.
     */
    public int getInternalParameter(int tag) {
        if(getmScanManager().aDecodeGetDecodeEnable()==0){
            return CONSTANT.RETURN.ERROR_NOTOPENED;
        }else{

            try{
                return mScanManager.aDecodeGetParameter(tag);
            }catch (Error e){
                return CONSTANT.RETURN.ERROR_UNSUPPORTED;
            }
        }
    }

    /**
     * Integer codes for the public API. Groups reuse the same small values, so a number's meaning
     * depends on which method takes or returns it.
     */
    public static class CONSTANT{
        public static class RETURN{
            /**
             * Error codes are negative and come back through the same int as settings. SUCCESS is
             * 0, the same value as LED_OFF or NORMAL, so only the method in use tells them apart.
             */
            public static final int SUCCESS             = 0;
            public static final int ERROR_UNSUPPORTED   = -1;
            public static final int ERROR_PARAMETER     = -2;
            public static final int ERROR_NOTOPENED     = -3;
        }
        public static class NOTIFICATION{
            public static final int LED_OFF             = 0;
            public static final int LED_ON              = 1;
            public static final int VIBRATOR_ALL_OFF    = 0;
            public static final int VIBRATOR_FAIL_ON    = 1;
            public static final int VIBRATOR_SUCCESS_ON = 2;
            public static final int VIBRATOR_ALL_ON     = 3;
            public static final int SOUND_ALL_OFF       = 0;
            public static final int SOUND_FAIL_ON       = 1;
            public static final int SOUND_SUCCESS_ON    = 2;
            public static final int SOUND_ALL_ON        = 3;
        }
        public static class LIGHT_MODE{
            public static final int ALL_OFF             = 0;
            public static final int AIMER_ON            = 1;
            public static final int ILLUMINATION_ON     = 2;
            public static final int ALL_ON              = 3;
        }
        public static class CONTROL{
            public static final int TRIGGER_OFF         = 0;
            public static final int TRIGGER_ON          = 1;
        }
        public static class SYMBOLOGY_PARAMETER{
            public static final int DISABLE             = 0;
            public static final int ENABLE              = 1;
        }
        /**
         * This numbering differs from the SDK's result types; setOutputType and getOutputType
         * translate between the two.
         */
        public static class OUTPUT{
            public static final int CLIP                = 0;
            public static final int KEY                 = 1;
            public static final int USER                = 2;
        }
        public static class SUFFIX{
            public static final int NONE                = 0;
            public static final int LF                  = 1;
            public static final int TAB                 = 2;
            public static final int TAB_LF              = 3;
        }
        public static class INVERSE{
            public static final int DISABLE             = 0;
            public static final int ENABLE              = 1;
            public static final int AUTO                = 2;
        }
        public static class TRIGGERKEY {
            public static final int DISABLE             = 0;
            public static final int ENABLE              = 1;
        }
        /**
         * These values are not the SDK's trigger modes (0, 2, 3 and 4); setTriggerKeyMode and
         * getTriggerKeyMode translate between them.
         */
        public static class TRIGGER_MODE{
            public static final int NORMAL              = 0;
            public static final int CONTINUOUS          = 1;
            public static final int MULTI_STEP          = 2;
            public static final int PACKAGE             = 3;
        }
        public static class CENTERING_WINDOW_MODE{
            public static final int DISABLE             = 0;
            public static final int ENABLE              = 1;
        }
        public static class SWING_WIDTH{

            public static final int MAX                 = 0;
            public static final int WIDE                = 1;
            public static final int MIDDLE              = 2;
            public static final int NARROW              = 3;
        }

        public static class LASER_HIGHLIGHT_MODE{
            public static final int DISABLE             = 0;
            public static final int ENABLE              = 1;
        }

        /**
         * IDs 1 to 23 index symbologyTable row 1 at ID minus 1. checkSymbology and
         * change_symType_to_symbologyID read every public int field here by reflection, so a new
         * field joins validation automatically and needs a table entry. ALL (999) selects every
         * symbology in setSymbologyEnable and is skipped in the reverse lookup.
         */
        public static class SYMBOLOGY{

            public static final int AZTEC           = 1;
            public static final int CODABAR         = 2;
            public static final int CODABLOCKF      = 3;
            public static final int CODE128         = 4;
            public static final int CODE32          = 5;
            public static final int CODE39          = 6;
            public static final int CODE93          = 7;
            public static final int COMPOSITE       = 8;
            public static final int DATAMATRIX      = 9;
            public static final int EAN13           = 10;
            public static final int EAN8            = 11;
            public static final int GS1_128         = 12;
            public static final int GS1_DATABAR     = 13;
            public static final int HANXIN          = 14;
            public static final int ITF             = 15;
            public static final int ISBT            = 16;
            public static final int MAXICODE        = 17;
            public static final int MICRO_PDF       = 18;
            public static final int MSI             = 19;
            public static final int PDF417          = 20;
            public static final int QR              = 21;
            public static final int UPCA            = 22;
            public static final int UPCE            = 23;
            public static final int ALL             = 999;
        }
    }
}
