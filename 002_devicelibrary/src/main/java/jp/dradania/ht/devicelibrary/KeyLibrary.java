/*
 * Lets an app remap the device's hardware keys, or bind a key to launch an activity, by editing
 * the key manager's list of HiJackData records. Each public method picks a mode, default or Fn,
 * and passes it to a private worker. The worker maps the caller's key ID to the key code the
 * device reports, confirms that a record with that default key code exists, fetches the list
 * again, edits the first matching record and writes the whole list back through changeProperty.
 * The read methods only copy values out. One KeyManager is created on first use and shared by
 * every call.
 */
package jp.dradania.ht.devicelibrary;

import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;

import device.common.HiJackData;
import device.sdk.KeyManager;

/**
 * <b>機能概要：</b><br>
 *  キー設定に関するライブラリ。<br>
 *  <br>
 *  ユーザーが独自にキー値を設定すること可能。テンキーは入力値、<br>
 *  特殊キーは対応するボタンを押した時の挙動を設定することができる。<br>
 *  それぞれは、設定用IDを指定して、設定を行う。定数として<br>
 *  デバイス固有のKeyCodeを定義している。<br>
 */
public class KeyLibrary {

    // ログ関係
    private static final String TAG = "KeyLibrary";

    // キー名称
    private static String KEYCODE_TRIGGER_FRONT_NAME = "KEYCODE_SCAN_FRONT";
    /**
     * These names are stored as the convert symbol when a trigger code is assigned to a key;
     * _setUserKeyCode pairs the front name with KEYCODE_TRIGGER_CENTER and the rear name with
     * KEYCODE_TRIGGER_BACK.
     */
    private static String KEYCODE_TRIGGER_RIGHT_NAME = "KEYCODE_SCAN_RIGHT";
    private static String KEYCODE_TRIGGER_LEFT_NAME = "KEYCODE_SCAN_LEFT";
    private static String KEYCODE_TRIGGER_REAR_NAME = "KEYCODE_SCAN_REAR";
    /**
     * Written as the convert symbol when KEYCODE_BLANK is assigned, and matched case-insensitively
     * on read so that a stored code of 0 can be reported back as KEYCODE_BLANK.
     */
    private static String KEYCODE_BLANK_NAME = "KEYCODE_BLANK";

    // キーコードモード
    private static final int MODE_DEFAULT = 0x0;
    /**
     * getKeyCodeFromKeyID only compares the mode with MODE_FN, so any other value, including
     * MODE_DEFAULT, selects the plain key code for a key ID.
     */
    private static final int MODE_NUMERIC = 0x0;
    private static final int MODE_UPPER_ALPHA = 0x1;
    private static final int MODE_LOWER_ALPHA = 0x2;
    private static final int MODE_FN = 0x3;

    // KeyCode
    private static final int KEYCODE_CLR = 0x3fa; // キーID CLEAR 押下時の機能

    /**
     * Returned for key ID F8 outside Fn mode, but only on devices whose model name matches the
     * model check in getKeyCodeFromKeyID.
     */
    private static final int KEYCODE_KEYPAD_MODE = 0x3f8;

    /**
     * In Fn mode getKeyCodeFromKeyID returns these codes, and every lookup compares them with each
     * record's default key code, so a key is only usable in Fn mode if the device lists a record
     * under that code. SPACE and MINUS sit out of order with the rest of the run.
     */
    private static final int KEYCODE_FN_F1 = 0x7d0; // キーID F1 押下時の機能
    private static final int KEYCODE_FN_F2 = 0x7d1; // キーID F2 押下時の機能
    private static final int KEYCODE_FN_F3 = 0x7d2; // キーID F3 押下時の機能
    private static final int KEYCODE_FN_F4 = 0x7d3; // キーID F4 押下時の機能
    private static final int KEYCODE_FN_F5 = 0x7d4; // キーID F5 押下時の機能
    private static final int KEYCODE_FN_F6 = 0x7d5; // キーID F6 押下時の機能
    private static final int KEYCODE_FN_F7 = 0x7d6; // キーID F7 押下時の機能
    private static final int KEYCODE_FN_F8 = 0x7d7; // キーID F8 押下時の機能
    private static final int KEYCODE_FN_0 = 0x7d8; // キーID KEY0 押下時の機能
    private static final int KEYCODE_FN_1 = 0x7d9; // キーID KEY1 押下時の機能
    private static final int KEYCODE_FN_2 = 0x7da; // キーID KEY2 押下時の機能
    private static final int KEYCODE_FN_3 = 0x7db; // キーID KEY3 押下時の機能
    private static final int KEYCODE_FN_4 = 0x7dc; // キーID KEY4 押下時の機能
    private static final int KEYCODE_FN_5 = 0x7dd; // キーID KEY5 押下時の機能
    private static final int KEYCODE_FN_6 = 0x7de; // キーID KEY6 押下時の機能
    private static final int KEYCODE_FN_7 = 0x7df; // キーID KEY7 押下時の機能
    private static final int KEYCODE_FN_8 = 0x7e0; // キーID KEY8 押下時の機能
    private static final int KEYCODE_FN_9 = 0x7e1; // キーID KEY9 押下時の機能
    private static final int KEYCODE_FN_CLR = 0x7e2; // キーID CLEAR 押下時の機能
    private static final int KEYCODE_FN_ENT = 0x7e3; // キーID ENTER 押下時の機能
    private static final int KEYCODE_FN_PERIOD = 0x7e4; // キーID PERIOD 押下時の機能
    private static final int KEYCODE_FN_UP = 0x7e5; // キーID UP 押下時の機能
    private static final int KEYCODE_FN_DOWN = 0x7e6; // キーID DOWN 押下時の機能
    private static final int KEYCODE_FN_LEFT = 0x7e7; // キーID LEFT 押下時の機能
    private static final int KEYCODE_FN_RIGHT = 0x7e8; // キーID RIGHT 押下時の機能
    private static final int KEYCODE_FN_SPACE = 0x7ee; // キーID SPACE 押下時の機能
    private static final int KEYCODE_FN_MINUS = 0x7e9; // キーID MINUS 押下時の機能

    /**
     * Fn-mode code for key ID VOLUMEUP; the non-Fn mode uses the platform's
     * KeyEvent.KEYCODE_VOLUME_UP instead.
     */
    private static final int KEYCODE_FN_VOLUMEUP = 0x7ef; // キーID
                                                          // VOLUMEUP 押下時の機能

    private static final int KEYCODE_FN_VOLUMEDOWN = 0x7f0; // キーID
                                                            // VOLUMEDOWN 押下時の機能

    /**
     * キーマネージャー オブジェクト<br>
     * 
     */
    private KeyManager mKeyManager;

    /**
     * Nothing is set up here; the KeyManager is created lazily by getKeyManager on the first call
     * that needs it.
     */
    public KeyLibrary() {

    }

    /**
     * キーマネージャー 取得<br>
     * 
     * @return KeyManager
     */
    private KeyManager getKeyManager() {

        // Created once and kept in the field, so every later call on this instance talks to the
        // same KeyManager.
        if (mKeyManager == null) {
            mKeyManager = new KeyManager();
        }

        return mKeyManager;
    }

    /**
     * デバイス状態変更<br>
     * 
     * @return int
     */
    private int changeProperty(HiJackData[] mHiJackDataList) {

        // Starts at 0 so that, if the remote call throws, the count check below reports failure.
        int nCount = 0;
        try {
            // The whole record array is written back, including records this call did not touch;
            // any count above 0 is taken as success.
            nCount = getKeyManager().setAllHiJackData(mHiJackDataList);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            // Because the return sits in finally, it decides the result on every path and replaces
            // any exception thrown in the try block, so a RemoteException never reaches the
            // caller; it becomes ERROR_NOTSUPPORTED instead.
            if (nCount > 0) {
                return CONSTANT.RETURN.SUCCESS;
            } else {
                return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
            }
        }
    }

    /**
     * デバイス状態のログ出力<br>
     */
    @SuppressWarnings("unused")
    private void dumpHiJackData(HiJackData[] mHiJackDataList) {

        // Writes one debug log line per record, with its ID, label, default, define and convert
        // symbol/code pairs, flag, and launch target.
        for (HiJackData mHiJackData : mHiJackDataList) {
            Log.d(TAG,
                    "dumpHiJackData"
                            + ":ID(" + mHiJackData.getID() + "), Label("
                            + mHiJackData.getLabel() + ")" + ", DefaultKey("
                            + mHiJackData.getDefaultSymbol() + "-"
                            + mHiJackData.getDefaultKeyCode() + ")"
                            + ", DefineKey(" + mHiJackData.getDefineSymbol()
                            + "-" + mHiJackData.getDefineKeyCode() + ")"
                            + ", ConvertKey(" + mHiJackData.getConvertSymbol()
                            + "-" + mHiJackData.getConvertKeyCode() + "), Flag("
                            + mHiJackData.getFlag() + ")"
                            + ", Act("
                            + mHiJackData.getActivityNameOfExecuteApp()
                            + "), Pac("
                            + mHiJackData.getPackageNameOfExecuteApp() + ")");
        }
    }

    /**
     * サポートキーチェック<br>
     * 
     * @return boolean
     * @exception RemoteException
     */
    private boolean checkSupportedKey(int nID) throws RemoteException {

        // Same check in MODE_DEFAULT, so the plain (non-Fn) key code is the one searched for.
        return checkSupportedKey(nID, MODE_DEFAULT);
    }

    /**
     * サポートキーチェック<br>
     * 
     * @return boolean
     * @exception RemoteException
     */
    private boolean checkSupportedKey(int nID, int mode)
            throws RemoteException {

        HiJackData[] mHiJackDataList;
        // Fetches a fresh copy of every record from the key manager; callers fetch again
        // afterwards, so the check and the later edit work on separate copies.
        mHiJackDataList = getKeyManager().getAllHiJackData();
        int nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

        // A result of 0 means the ID is unknown or marked unsupported (FUNCTION, APPSWITCH, BACK),
        // so no search is made.
        if (nTargetKeyCode == 0) {
            return false;
        }

        // A key counts as supported only if some record's default key code equals the mapped code;
        // for example, KEY1 in Fn mode maps to KEYCODE_FN_1 (0x7d9), and the key is supported only
        // if a record lists 0x7d9 as its default.
        for (HiJackData mData : mHiJackDataList) {
            if (mData.getDefaultKeyCode() == nTargetKeyCode) {
                return true;
            }
        }

        return false;
    }

    /**
     * キーIDからKeyCodeに変換<br>
     * 
     * @return int
     */
    private int getKeyCodeFromKeyID(int nID, int mode) {
        // 0 is the "no key" result that checkSupportedKey treats as unsupported; it is also what
        // the default branch returns for an unknown ID.
        int nTargetKeyCode = 0;

        // Each case picks the Fn-mode code when mode is MODE_FN and the plain code otherwise; for
        // example, KEY5 gives KEYCODE_FN_5 (0x7dd) in Fn mode and KeyEvent.KEYCODE_5 in any other
        // mode.
        switch (nID) {
            case CONSTANT.KEYID.KEY1:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_1;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_1;
                }
                break;
            case CONSTANT.KEYID.KEY2:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_2;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_2;
                }
                break;
            case CONSTANT.KEYID.KEY3:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_3;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_3;
                }
                break;
            case CONSTANT.KEYID.KEY4:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_4;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_4;
                }
                break;
            case CONSTANT.KEYID.KEY5:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_5;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_5;
                }
                break;
            case CONSTANT.KEYID.KEY6:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_6;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_6;
                }
                break;
            case CONSTANT.KEYID.KEY7:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_7;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_7;
                }
                break;
            case CONSTANT.KEYID.KEY8:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_8;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_8;
                }
                break;
            case CONSTANT.KEYID.KEY9:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_9;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_9;
                }
                break;
            case CONSTANT.KEYID.KEY0:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_0;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_0;
                }
                break;
            case CONSTANT.KEYID.F1:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_F1;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_F1;
                }
                break;
            case CONSTANT.KEYID.F2:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_F2;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_F2;
                }
                break;
            case CONSTANT.KEYID.F3:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_F3;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_F3;
                }
                break;
            case CONSTANT.KEYID.F4:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_F4;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_F4;
                }
                break;
            case CONSTANT.KEYID.F5:
                // The model name is lowercased before the substring test, so letter case does not
                // matter. Only the non-Fn code changes on the matched model; the Fn code is the
                // same on every device.
                if (Build.MODEL.toLowerCase().contains("x400")) {
                    if (mode == MODE_FN) {
                        nTargetKeyCode = KEYCODE_FN_F5;
                    } else {
                        // X400ではF5をSPACEキーとして扱う
                        nTargetKeyCode = KeyEvent.KEYCODE_SPACE;
                    }
                } else {
                    if (mode == MODE_FN) {
                        nTargetKeyCode = KEYCODE_FN_F5;
                    } else {
                        nTargetKeyCode = KeyEvent.KEYCODE_F5;
                    }
                }
                break;
            case CONSTANT.KEYID.F6:
                // On the matched model F6 maps to the same code as key ID VOLUMEDOWN, and the
                // lookups take the first record with that default code, so an edit through F6
                // changes the same record as one through VOLUMEDOWN.
                if (Build.MODEL.toLowerCase().contains("x400")) {
                    if (mode == MODE_FN) {
                        nTargetKeyCode = KEYCODE_FN_F6;
                    } else {
                        // X400ではF6を音量(下)キーとして扱う
                        nTargetKeyCode = KeyEvent.KEYCODE_VOLUME_DOWN;
                    }
                } else {
                    if (mode == MODE_FN) {
                        nTargetKeyCode = KEYCODE_FN_F6;
                    } else {
                        nTargetKeyCode = KeyEvent.KEYCODE_F6;
                    }
                }
                break;
            case CONSTANT.KEYID.F7:
                // Same overlap as F6: on the matched model, F7 and key ID VOLUMEUP both resolve to
                // KeyEvent.KEYCODE_VOLUME_UP and so address one record.
                if (Build.MODEL.toLowerCase().contains("x400")) {
                    if (mode == MODE_FN) {
                        nTargetKeyCode = KEYCODE_FN_F7;
                    } else {
                        // X400ではF7を音量(上)キーとして扱う
                        nTargetKeyCode = KeyEvent.KEYCODE_VOLUME_UP;
                    }
                } else {
                    if (mode == MODE_FN) {
                        nTargetKeyCode = KEYCODE_FN_F7;
                    } else {
                        nTargetKeyCode = KeyEvent.KEYCODE_F7;
                    }
                }
                break;
            case CONSTANT.KEYID.F8:
                // On the matched model F8 outside Fn mode resolves to the device code
                // KEYCODE_KEYPAD_MODE rather than a platform code.
                if (Build.MODEL.toLowerCase().contains("x400")) {
                    if (mode == MODE_FN) {
                        nTargetKeyCode = KEYCODE_FN_F8;
                    } else {
                        nTargetKeyCode = KEYCODE_KEYPAD_MODE;
                    }
                } else {
                    if (mode == MODE_FN) {
                        nTargetKeyCode = KEYCODE_FN_F8;
                    } else {
                        nTargetKeyCode = KeyEvent.KEYCODE_F8;
                    }
                }
                break;
            // The trigger keys return the same code in both modes, so the Fn and default methods
            // edit the same record for a trigger.
            case CONSTANT.KEYID.CENTERTRIGGER:
                if (mode == MODE_FN) {
                    nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_CENTER;
                } else {
                    nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_CENTER;
                }
                break;
            case CONSTANT.KEYID.BACKTRIGGER:
                if (mode == MODE_FN) {
                    nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_BACK;
                } else {
                    nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_BACK;
                }
                break;
            case CONSTANT.KEYID.RIGHTTRIGGER:
                if (mode == MODE_FN) {
                    nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT;
                } else {
                    nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT;
                }
                break;
            case CONSTANT.KEYID.LEFTTRIGGER:
                if (mode == MODE_FN) {
                    nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT;
                } else {
                    nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT;
                }
                break;
            // CLEAR uses the device code KEYCODE_CLR outside Fn mode, since no platform KeyEvent
            // constant is used for it here.
            case CONSTANT.KEYID.CLEAR:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_CLR;
                } else {
                    nTargetKeyCode = KEYCODE_CLR;
                }
                break;
            case CONSTANT.KEYID.ENTER:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_ENT;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_ENTER;
                }
                break;
            case CONSTANT.KEYID.PERIOD:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_PERIOD;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_PERIOD;
                }
                break;
            // Both branches give 0, so FUNCTION fails the support check and every public method
            // returns ERROR_NOTSUPPORTED for it; APPSWITCH and BACK behave the same way.
            case CONSTANT.KEYID.FUNCTION:
                // 未サポート
                if (mode == MODE_FN) {
                    nTargetKeyCode = 0;
                } else {
                    nTargetKeyCode = 0;
                }
                break;
            case CONSTANT.KEYID.APPSWITCH:
                // 未サポート
                if (mode == MODE_FN) {
                    nTargetKeyCode = 0;
                } else {
                    nTargetKeyCode = 0;
                }
                break;
            case CONSTANT.KEYID.VOLUMEUP:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_VOLUMEUP;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_VOLUME_UP;
                }
                break;
            case CONSTANT.KEYID.VOLUMEDOWN:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_VOLUMEDOWN;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_VOLUME_DOWN;
                }
                break;
            case CONSTANT.KEYID.UP:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_UP;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_DPAD_UP;
                }
                break;
            case CONSTANT.KEYID.DOWN:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_DOWN;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_DPAD_DOWN;
                }
                break;
            case CONSTANT.KEYID.LEFT:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_LEFT;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
                }
                break;
            case CONSTANT.KEYID.RIGHT:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_RIGHT;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
                }
                break;
            case CONSTANT.KEYID.BACK:
                // 未サポート
                if (mode == MODE_FN) {
                    nTargetKeyCode = 0;
                } else {
                    nTargetKeyCode = 0;
                }
                break;
            case CONSTANT.KEYID.SPACE:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_SPACE;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_SPACE;
                }
                break;
            case CONSTANT.KEYID.MINUS:
                if (mode == MODE_FN) {
                    nTargetKeyCode = KEYCODE_FN_MINUS;
                } else {
                    nTargetKeyCode = KeyEvent.KEYCODE_MINUS;
                }
                break;
            // Any ID not listed above also yields 0 and is reported as not supported.
            default:
                nTargetKeyCode = 0;
                break;
        }

        return nTargetKeyCode;
    }

    /**
     * アプリケーション情報
     */
    public static class ApplicationInfo {

        /**
         * Both fields start as empty strings. The launch setters copy them into the matching
         * record, and the getters overwrite them in the caller's object.
         */
        public String packageName = "";
        public String activityName = "";

        public ApplicationInfo() {
            this.packageName = "";
            this.activityName = "";
        }
    }

    /**
     * 定数 <br>
     * 
     */
    public static class CONSTANT {

        /**
         * キーID：各設定関数で指定するキーの識別子<br>
         */
        public static class KEYID {
            // 右サイドトリガー
            public static final int RIGHTTRIGGER = 0x01;
            // 左サイドトリガー
            public static final int LEFTTRIGGER = 0x02;
            // アプリ切り替えボタン
            public static final int APPSWITCH = 0x03;
            // 戻るボタン
            public static final int BACK = 0x04;
            // 機能ボタン
            public static final int FUNCTION = 0x05;
            // 音量ボタン(上)
            public static final int VOLUMEUP = 0x06;
            // 音量ボタン(下)
            public static final int VOLUMEDOWN = 0x07;

            // テンキー1
            public static final int KEY1 = 0x08;
            // テンキー2
            public static final int KEY2 = 0x09;
            // テンキー3
            public static final int KEY3 = 0x0A;
            // テンキー4
            public static final int KEY4 = 0x0B;
            // テンキー5
            public static final int KEY5 = 0x0C;
            // テンキー6
            public static final int KEY6 = 0x0D;
            // テンキー7
            public static final int KEY7 = 0x0E;
            // テンキー8
            public static final int KEY8 = 0x0F;
            // テンキー9
            public static final int KEY9 = 0x10;
            // テンキー0
            public static final int KEY0 = 0x11;
            // テンキーF1
            public static final int F1 = 0x12;
            // テンキーF2
            public static final int F2 = 0x13;
            // テンキーF3
            public static final int F3 = 0x14;
            // テンキーF4
            public static final int F4 = 0x15;
            // テンキーF5
            public static final int F5 = 0x16;
            // テンキーF6
            public static final int F6 = 0x17;
            // テンキーF7
            public static final int F7 = 0x18;
            // テンキーF8
            public static final int F8 = 0x19;

            // 中央トリガー
            public static final int CENTERTRIGGER = 0x1A;
            // 後部トリガー
            public static final int BACKTRIGGER = 0x1B;

            // テンキーCLEAR
            public static final int CLEAR = 0x1C;
            // テンキーENTER
            public static final int ENTER = 0x1D;
            // テンキーPERIOD
            public static final int PERIOD = 0x1E;
            // テンキーUP
            public static final int UP = 0x1F;
            // テンキーDOWN
            public static final int DOWN = 0x20;
            // テンキーLEFT
            public static final int LEFT = 0x21;
            // テンキーRIGHT
            public static final int RIGHT = 0x22;
            // テンキーSPACE
            public static final int SPACE = 0x23;
            // テンキーMINUS
            public static final int MINUS = 0x24;
        }

        /**
         * キーコード：スキャントリガー用<br>
         * {@link KeyLibrary#setUserKeyCode}, <br>
         * {@link KeyLibrary#getUserKeyCode}　<br>
         * ＜定数番号＞<br>
         * TRIGGER_RIGHT ：0x3f3<br>
         */
        public static class KEYCODE {
            // 右スキャントリガー押下時
            public static final int KEYCODE_TRIGGER_RIGHT = 0x3f3;

            // 左スキャントリガー押下時
            public static final int KEYCODE_TRIGGER_LEFT = 0x3f4;

            // 背面スキャントリガー押下時
            public static final int KEYCODE_TRIGGER_BACK = 0x3f5;

            // 中央スキャントリガー押下時
            public static final int KEYCODE_TRIGGER_CENTER = 0x3f2;

            // KEYCODE_BLANK
            public static final int KEYCODE_BLANK = 0x70000001;

        }

        /**
         * 返り値の定数：すべての返り値に適用<br>
         * <p>
         * 返り値<br>
         * RETURN.SUCCESS 　　　　：成功　　：0x000000<br>
         * RETURN.ERROR_NOTSUPPORTED ：エラー（未サポート） : 0xFFFFFFFF<br>
         * RETURN.ERROR_FUNCTION ：エラー（関数エラー） : 0xFFFFFFFE<br>
         * <br>
         * </P>
         */
        public static class RETURN {
            /**
             * SUCCESS is 0 and the errors are negative. The key code getters return a key code
             * instead of SUCCESS, so callers tell the outcomes apart by value.
             */
            public static final int SUCCESS = 0;
            public static final int ERROR_NOTSUPPORTED = -1;
            public static final int ERROR_FUNCTION = -2;

        }
    }

    /**
     * ユーザー独自のキーコードを設定しなおす
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */

    public int setUserKeyCode(int nID, int KeyCode) throws RemoteException {

        // Remaps the key's plain (non-Fn) code; KeyCode may be a platform KeyEvent code, a
        // CONSTANT.KEYCODE trigger code or KEYCODE_BLANK.
        return _setUserKeyCode(nID, KeyCode, MODE_DEFAULT);
    }

    /**
     * キーに設定されているユーザー独自のキーコードを取得
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */
    public int getUserKeyCode(int nID) throws RemoteException {

        // Returns the key's current convert key code rather than SUCCESS, or a negative
        // CONSTANT.RETURN error.
        return _getUserKeyCode(nID, MODE_DEFAULT);
    }

    /**
     * キーのキーコードをロム上のキーコードに戻す<br>
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */
    public int setDefaultKeyCode(int nID) throws RemoteException {

        // Copies the record's define symbol and code into its convert fields, undoing any remap
        // for the plain code.
        return _setDefaultKeyCode(nID, MODE_DEFAULT);
    }

    /**
     * ユーザー独自のキーコードを設定しなおす<br>
     * 
     * @param nID
     *            キーID
     * @param KeyCode
     *            キーコード
     * @return int
     * @exception RemoteException
     */

    public int setFnUserKeyCode(int nID, int KeyCode) throws RemoteException {

        // Same as setUserKeyCode, but targets the record found under the key's Fn-mode code.
        return _setUserKeyCode(nID, KeyCode, MODE_FN);
    }

    /**
     * キーに設定されているユーザー独自のキーコードを取得<br>
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */
    public int getFnUserKeyCode(int nID) throws RemoteException {

        // Reads the convert key code from the Fn-mode record; errors come back as negative
        // CONSTANT.RETURN values.
        return _getUserKeyCode(nID, MODE_FN);
    }

    /**
     * キーのキーコードをロム上のキーコードに戻す<br>
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */
    public int setFnDefaultKeyCode(int nID) throws RemoteException {

        // Restores the Fn-mode record's convert fields from its define fields.
        return _setDefaultKeyCode(nID, MODE_FN);
    }

    /**
     * アプリケーションを起動するキーを設定する(キーコードは置き換えない)
     * 
     * @param nID
     *            キーID
     * @param appInfo
     *            起動するアプリケーションの情報
     * @return int
     * @exception RemoteException
     */
    public int setLaunchApplication(int nID, ApplicationInfo appInfo)
            throws RemoteException {

        // Only the package and activity names of the record are written; its convert key code is
        // left as it is.
        return _setLaunchApplication(nID, appInfo, MODE_DEFAULT);
    }

    /**
     * 設定されたアプリケーションの情報を取得
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */
    public int getLaunchApplication(int nID, ApplicationInfo appInfo)
            throws RemoteException {

        // appInfo is an out parameter filled from the matching record; the return value only
        // reports success or which error occurred.
        return _getLaunchApplication(nID, appInfo, MODE_DEFAULT);
    }

    /**
     * 設定されたアプリケーションの情報をクリア
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */
    public int clearLaunchApplication(int nID) throws RemoteException {

        // Sets the record's package and activity names to empty strings and writes the list back.
        return _clearLaunchApplication(nID, MODE_DEFAULT);
    }

    /**
     * アプリケーションを起動するキーを設定する<br>
     * 
     * @param nID
     *            キーID
     * @param appInfo
     *            起動するアプリケーションの情報
     * @return int
     * @exception RemoteException
     */
    public int setFnLaunchApplication(int nID, ApplicationInfo appInfo)
            throws RemoteException {

        // Same as setLaunchApplication, but for the record under the key's Fn-mode code.
        return _setLaunchApplication(nID, appInfo, MODE_FN);
    }

    /**
     * 設定されたアプリケーションの情報を取得<br>
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */
    public int getFnLaunchApplication(int nID, ApplicationInfo appInfo)
            throws RemoteException {

        // Fills appInfo from the Fn-mode record; nothing is written back to the device.
        return _getLaunchApplication(nID, appInfo, MODE_FN);
    }

    /**
     * 設定されたアプリケーションの情報をクリア<br>
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */
    public int clearFnLaunchApplication(int nID) throws RemoteException {

        // Empties the launch target of the Fn-mode record.
        return _clearLaunchApplication(nID, MODE_FN);
    }

    /**
     * ユーザー独自のキーコードを設定しなおす (Private)<br>
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */
    private int _setUserKeyCode(int nID, int KeyCode, int mode)
            throws RemoteException {

        // 未サポートチェック
        if (!checkSupportedKey(nID, mode)) {
            // The support check runs before anything is fetched for editing, so an unsupported key
            // leaves the device untouched.
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        }

        // キーマネージャの情報を取得する
        HiJackData[] mHiJackDataList = getKeyManager().getAllHiJackData();

        // Defaults used only if no record matches, in which case they are never written.
        int nSetKeyCode = 0;
        String strSetKeyCodeName = "";
        boolean bSetData = false;

        // Recomputed with the same ID and mode as in the support check, so it resolves to the same
        // code that check already found.
        int nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

        // Only the first record with this default code is edited; the break below stops the search
        // there.
        for (HiJackData mData : mHiJackDataList) {
            if (mData.getDefaultKeyCode() == nTargetKeyCode) {
                switch (KeyCode) {
                    // The trigger codes get fixed symbol names; the platform knows none of them.
                    case CONSTANT.KEYCODE.KEYCODE_TRIGGER_CENTER:
                        strSetKeyCodeName = KEYCODE_TRIGGER_FRONT_NAME;
                        nSetKeyCode = KeyCode;
                        break;
                    case CONSTANT.KEYCODE.KEYCODE_TRIGGER_BACK:
                        strSetKeyCodeName = KEYCODE_TRIGGER_REAR_NAME;
                        nSetKeyCode = KeyCode;
                        break;
                    case CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT:
                        strSetKeyCodeName = KEYCODE_TRIGGER_RIGHT_NAME;
                        nSetKeyCode = KeyCode;
                        break;
                    case CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT:
                        strSetKeyCodeName = KEYCODE_TRIGGER_LEFT_NAME;
                        nSetKeyCode = KeyCode;
                        break;
                    // The stored code is 0 and the symbol is the blank name; _getUserKeyCode needs
                    // both to return KEYCODE_BLANK (0x70000001) again.
                    case CONSTANT.KEYCODE.KEYCODE_BLANK:
                        // KEYCODE_BLANKはキーコード0として設定する
                        strSetKeyCodeName = KEYCODE_BLANK_NAME;
                        nSetKeyCode = 0;
                        break;
                    default:
                        // For codes the platform has a name for, this is the KeyEvent symbol name;
                        // for other codes Android returns the number as text.
                        strSetKeyCodeName = KeyEvent.keyCodeToString(KeyCode);
                        nSetKeyCode = KeyCode;
                        break;
                }
                // Every write path in this class sets flag 2 on the edited record before the list
                // is saved.
                bSetData = true;
                mData.setFlag(2);
                mData.setConvertSymbol(strSetKeyCodeName);
                mData.setConvertKeyCode(nSetKeyCode);
                break;
            }
        }

        // The support check already found a matching record in its own fetch, so this branch is
        // taken only if the second fetch no longer holds one.
        if (!bSetData) {

            // 指定したキーが存在しない場合
            return CONSTANT.RETURN.ERROR_FUNCTION;
        } else {

            // デバイス状態変更
            if (changeProperty(mHiJackDataList) == CONSTANT.RETURN.SUCCESS) {
                // SUCCESS only when changeProperty reports a stored count above 0; a failed or
                // thrown write becomes ERROR_FUNCTION here.
                return CONSTANT.RETURN.SUCCESS;
            } else {
                return CONSTANT.RETURN.ERROR_FUNCTION;
            }
        }
    }

    /**
     * キーに設定されているユーザー独自のキーコードを取得 (Private)<br>
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */
    private int _getUserKeyCode(int nID, int mode) throws RemoteException {

        // 未サポートチェック
        if (!checkSupportedKey(nID, mode)) {
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        }

        // キーマネージャの情報を取得する
        HiJackData[] mHiJackDataList = getKeyManager().getAllHiJackData();

        // The defaults only matter if no record matches, and in that case ERROR_FUNCTION is
        // returned instead.
        int nGetKeyCode = 0;
        String strGetKeyCodeName = "";
        boolean bGetData = false;
        // Same mapping as in the support check, so in Fn mode the Fn-mode record is read.
        int nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

        // Takes the convert values of the first matching record; any later record with the same
        // default code is ignored.
        for (HiJackData mData : mHiJackDataList) {
            if (mData.getDefaultKeyCode() == nTargetKeyCode) {
                strGetKeyCodeName = mData.getConvertSymbol();
                nGetKeyCode = mData.getConvertKeyCode();
                bGetData = true;
                break;
            }
        }

        if (!bGetData) {

            // 指定したキーが存在しない場合
            return CONSTANT.RETURN.ERROR_FUNCTION;
        } else {
            // 「KEYCODE_BLANK」が設定されている場合はキーコード0で取得されるため、
            // KEYCODE_BLANK(0x70000001)に置き換えて返す。
            if ((nGetKeyCode == 0)
                    && (strGetKeyCodeName.equalsIgnoreCase(KEYCODE_BLANK_NAME))) {
                // Example: after setUserKeyCode(nID, KEYCODE_BLANK) the record holds code 0 and
                // symbol "KEYCODE_BLANK", so this returns 0x70000001; a code of 0 with any other
                // symbol is returned as 0.
                nGetKeyCode = CONSTANT.KEYCODE.KEYCODE_BLANK;
            }
        }

        // On success this is the raw convert key code, not CONSTANT.RETURN.SUCCESS.
        return nGetKeyCode;
    }

    /**
     * キーのキーコードをロム上のキーコードに戻す (Private)<br>
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */
    private int _setDefaultKeyCode(int nID, int mode) throws RemoteException {

        // 未サポートチェック
        if (!checkSupportedKey(nID, mode)) {
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        }

        // キーマネージャの情報を取得する
        HiJackData[] mHiJackDataList = getKeyManager().getAllHiJackData();

        int nSetKeyCode = 0;
        String strSetKeyCodeName = "";
        boolean bSetData = false;
        int nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

        for (HiJackData mData : mHiJackDataList) {
            if (mData.getDefaultKeyCode() == nTargetKeyCode) {

                // The define symbol and code are copied into the convert fields, so the key again
                // sends its define code after the list is saved.
                strSetKeyCodeName = mData.getDefineSymbol();
                nSetKeyCode = mData.getDefineKeyCode();
                bSetData = true;
                mData.setFlag(2);
                mData.setConvertSymbol(strSetKeyCodeName);
                mData.setConvertKeyCode(nSetKeyCode);
                break;
            }
        }

        if (!bSetData) {

            // 指定したキーが存在しない場合
            return CONSTANT.RETURN.ERROR_FUNCTION;
        } else {

            // デバイス状態変更
            if (changeProperty(mHiJackDataList) == CONSTANT.RETURN.SUCCESS) {
                return CONSTANT.RETURN.SUCCESS;
            } else {
                return CONSTANT.RETURN.ERROR_FUNCTION;
            }
        }

    }

    /**
     * アプリケーションを起動するキーを設定する(キーコードは置き換えない) (Private)<br>
     * 
     * @param nID
     *            キーID
     * @param appInfo
     *            起動するアプリケーションの情報
     * @return int
     * @exception RemoteException
     */

    private int _setLaunchApplication(int nID, ApplicationInfo appInfo,
            int mode)
            throws RemoteException {

        // 未サポートチェック
        if (!checkSupportedKey(nID, mode)) {
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        }

        // キーマネージャの情報を取得する
        HiJackData[] mHiJackDataList = getKeyManager().getAllHiJackData();
        // Set once a matching record is edited; it decides whether the list is written back.
        boolean bSetData = false;
        int nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

        for (HiJackData mData : mHiJackDataList) {
            if (mData.getDefaultKeyCode() == nTargetKeyCode) {

                bSetData = true;
                mData.setFlag(2);
                // The names are copied as given, with no check that the package or activity
                // exists; a null appInfo throws NullPointerException only after a matching record
                // is found.
                mData.setPackageNameOfExecuteApp(appInfo.packageName);
                mData.setActivityNameOfExecuteApp(appInfo.activityName);
                break;
            }
        }

        if (!bSetData) {

            // 指定したキーが存在しない場合
            return CONSTANT.RETURN.ERROR_FUNCTION;
        } else {

            // デバイス状態変更
            if (changeProperty(mHiJackDataList) == CONSTANT.RETURN.SUCCESS) {
                return CONSTANT.RETURN.SUCCESS;
            } else {
                return CONSTANT.RETURN.ERROR_FUNCTION;
            }
        }
    }

    /**
     * 設定されたアプリケーションの情報を取得(Private)
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */
    private int _getLaunchApplication(int nID, ApplicationInfo applicationInfo,
            int mode) throws RemoteException {

        // 未サポートチェック
        if (!checkSupportedKey(nID, mode)) {
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        }

        // キーマネージャの情報を取得する
        HiJackData[] mHiJackDataList = getKeyManager().getAllHiJackData();
        boolean bGetData = false;
        int nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

        for (HiJackData mData : mHiJackDataList) {
            if (mData.getDefaultKeyCode() == nTargetKeyCode) {
                bGetData = true;
                // The caller's object is overwritten in place, and only when a record matches; on
                // an error return it keeps whatever it held before.
                applicationInfo.packageName = mData
                        .getPackageNameOfExecuteApp();
                applicationInfo.activityName = mData
                        .getActivityNameOfExecuteApp();
                break;
            }
        }

        // No changeProperty call here, since reading does not change the records.
        if (!bGetData) {

            // 指定したキーが存在しない場合
            return CONSTANT.RETURN.ERROR_FUNCTION;
        }

        // SUCCESS means appInfo now holds the record's package and activity names, which may be
        // empty.
        return CONSTANT.RETURN.SUCCESS;
    }

    /**
     * 設定されたアプリケーションの情報をクリア(Private)<br>
     * 
     * @param nID
     *            キーID
     * @return int
     * @exception RemoteException
     */
    private int _clearLaunchApplication(int nID, int mode)
            throws RemoteException {
        // 未サポートチェック
        if (!checkSupportedKey(nID, mode)) {
            return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        }

        // キーマネージャの情報を取得する
        HiJackData[] mHiJackDataList = getKeyManager().getAllHiJackData();
        boolean bSetData = false;
        int nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

        for (HiJackData mData : mHiJackDataList) {
            if (mData.getDefaultKeyCode() == nTargetKeyCode) {

                bSetData = true;
                // Uses the same flag value as the other write paths, then clears both names so
                // that the key launches nothing.
                mData.setFlag(2);
                // Empty strings, not null, match the values ApplicationInfo starts with.
                mData.setPackageNameOfExecuteApp("");
                mData.setActivityNameOfExecuteApp("");
                break;
            }
        }

        if (!bSetData) {

            // 指定したキーが存在しない場合
            return CONSTANT.RETURN.ERROR_FUNCTION;
        } else {

            // デバイス状態変更
            if (changeProperty(mHiJackDataList) == CONSTANT.RETURN.SUCCESS) {
                return CONSTANT.RETURN.SUCCESS;
            } else {
                return CONSTANT.RETURN.ERROR_FUNCTION;
            }
        }
    }
}
