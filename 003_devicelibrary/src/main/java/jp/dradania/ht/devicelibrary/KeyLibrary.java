/*
 * Reads and rewrites the device's key remapping table, a list of HiJackData records held by the
 * KeyManager service, so that a hardware key can emit another key code or launch an application.
 * Each public setter and getter picks normal or Fn mode and hands off to a private worker. The
 * worker first checks that the key ID turns into a key code that some record has as its default
 * code. It then fetches the whole list again and edits or reads the first matching record. Writers
 * send the full list back through changeProperty, and results are the CONSTANT.RETURN codes.
 */
package jp.dradania.ht.devicelibrary;

import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;

import device.common.HiJackData;
import device.sdk.KeyManager;

/**
 * KeyLibraryクラス
 *
 */
public class KeyLibrary
{
	// ----------------------------------------------------------
	// Constants
	// ----------------------------------------------------------
	// デバッグログ用TAG
	private static final String TAG = "KeyLibrary";
	
	/**
	 * Vendor key codes that getKeyCodeFromKeyID returns. The 0x7D0 to 0x7E8 block is the Fn-mode
	 * code of each keypad key, and the two CLR codes serve the C/CE key in normal and Fn mode.
	 */
	private static final int KEYCODE_KEYPAD_MODE		= 0x3f8;
	private static final int KEYCODE_CLR				= 0x3fa;			// C/CE
	private static final int KEYCODE_FN_F1				= 0x7D0;
	private static final int KEYCODE_FN_F2				= 0x7D1;
	private static final int KEYCODE_FN_F3				= 0x7D2;
	private static final int KEYCODE_FN_F4				= 0x7D3;
	private static final int KEYCODE_FN_F5				= 0x7D4;
	private static final int KEYCODE_FN_F6				= 0x7D5;
	private static final int KEYCODE_FN_F7				= 0x7D6;
	private static final int KEYCODE_FN_F8				= 0x7D7;
	private static final int KEYCODE_FN_0				= 0x7D8;
	private static final int KEYCODE_FN_1				= 0x7D9;
	private static final int KEYCODE_FN_2				= 0x7DA;
	private static final int KEYCODE_FN_3				= 0x7DB;
	private static final int KEYCODE_FN_4				= 0x7DC;
	private static final int KEYCODE_FN_5				= 0x7DD;
	private static final int KEYCODE_FN_6				= 0x7DE;
	private static final int KEYCODE_FN_7				= 0x7DF;
	private static final int KEYCODE_FN_8				= 0x7E0;
	private static final int KEYCODE_FN_9				= 0x7E1;
	private static final int KEYCODE_FN_CLR				= 0x7E2;			// C/CE
	private static final int KEYCODE_FN_ENT				= 0x7E3;	
	private static final int KEYCODE_FN_PERIOD			= 0x7E4;	
	private static final int KEYCODE_FN_UP				= 0x7E5;			
	private static final int KEYCODE_FN_DOWN			= 0x7E6;	
	private static final int KEYCODE_FN_LEFT			= 0x7E7;	
	private static final int KEYCODE_FN_RIGHT			= 0x7E8;
	
	// KEY入力モード
	private static final int MODE_NUMERIC 				= 0;				// "数字入力(NUMERIC)"モード
	private static final int MODE_UPPER_ALPHA 			= 1;				// "大文字入力(UPPER ALPHA)"モード
	private static final int MODE_LOWER_ALPHA 			= 2;				// "小文字入力(LOWER ALPHA)"モード
	private static final int MODE_FN		 			= 3;				// "ファンクション(F/N)"モード
	/**
	 * Every non-Fn public method passes MODE_DEFAULT. getKeyCodeFromKeyID only tests for MODE_FN,
	 * so any other mode value, the alpha modes included, gets the normal-mode mapping.
	 */
	private static final int MODE_DEFAULT 				= MODE_NUMERIC;		// デフォルト値
	
	// ----------------------------------------------------------
	// Member
	// ----------------------------------------------------------
	// サービス呼び出し用インターフェース
	private KeyManager mKeyManager;

	// KeyNameの定義
	private static String KEYCODE_TRIGGER_FRONT_NAME  	= "KEYCODE_SCAN_FRONT";
	/**
	 * These symbol names are stored as the convert symbol when a vendor trigger code or the blank
	 * sentinel is assigned; all other codes are named with KeyEvent.keyCodeToString instead.
	 */
	private static String KEYCODE_TRIGGER_RIGHT_NAME  	= "KEYCODE_SCAN_RIGHT";
	private static String KEYCODE_TRIGGER_LEFT_NAME  	= "KEYCODE_SCAN_LEFT";
	private static String KEYCODE_TRIGGER_REAR_NAME  	= "KEYCODE_SCAN_REAR";
	/**
	 * Stored together with convert key code 0 to mean "key produces nothing". _getUserKeyCode uses
	 * this name to tell a blanked key apart from a plain zero code.
	 */
	private static String KEYCODE_BLANK_NAME 			= "KEYCODE_BLANK";
	
	// ----------------------------------------------------------
	// Methods
	// ----------------------------------------------------------
	private KeyManager getKeyManager() {
		// Lazy creation: the first caller builds the manager and every later call reuses it.
		if(mKeyManager==null)mKeyManager = new KeyManager();
		return mKeyManager;
	}
	
	// KeyManagerに設定を送るためのメソッド
	private int changeProperty(HiJackData[] mHiJackDataList)
	{
		// Returns 0 only when setAllHiJackData reports a positive count. A zero or negative
		// result, or a RemoteException (printed and swallowed here), gives -1, which callers turn
		// into ERROR_FUNCTION.
		int result = -1;
		
		try
		{
			result = getKeyManager().setAllHiJackData(mHiJackDataList);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// This check sits in finally, so it also runs after a caught exception; result is then
			// still -1 and the method falls through to return -1.
			if (result > 0)
			{
				return 0;
			}
		}
		
		return -1;
	}
	
	// デバッグ用のログ出力関数
	private void dumpHiJackData(HiJackData[] mHiJackDataList)
	{
		// Logs one debug line per record: ID, label, the default, define and convert symbol-code
		// pairs, flag and launch target. Useful for seeing what a write changed.
		for (HiJackData data : mHiJackDataList)
		{
			Log.d(TAG, "dumpHiJackData:ID(" + data.getID()
					+ "), Label(" + data.getLabel()
					+ "), DefaultKey(" + data.getDefaultSymbol() + "-" + data.getDefaultKeyCode()
					+ "), DefineKey(" + data.getDefineSymbol() + "-" + data.getDefineKeyCode()
					+ "), ConvertKey(" + data.getConvertSymbol() + "-" + data.getConvertKeyCode()
					+ "), Flag(" + data.getFlag()
					+ "), Act(" + data.getActivityNameOfExecuteApp()
					+ "), Pac(" + data.getPackageNameOfExecuteApp()
					+ ")");
			
		}
	}
	
	// 対応キーの確認
	private boolean checkSupportedKey(int nID) throws RemoteException
	{
		// Shortcut that checks the normal-mode mapping of the ID.
		return checkSupportedKey(nID, MODE_DEFAULT);
	}

	/**
	 * A key is supported only if its ID resolves to a non-zero code and some record in the
	 * service's current list has that code as its default. For example, APPSWITCH resolves to
	 * KeyEvent.KEYCODE_UNKNOWN, which is 0, so it is always rejected. The list fetched here is
	 * discarded; callers fetch it again.
	 */
	private boolean checkSupportedKey(int nID, int mode) throws RemoteException
	{
		HiJackData[] mHiJackDataList = getKeyManager().getAllHiJackData();
		
		int nKeyCode = getKeyCodeFromKeyID(nID, mode);
		
		// Zero marks an unknown ID or a key with no mapping in this mode, so the list is not
		// scanned.
		if (nKeyCode == 0)
		{
			return false;
		}
		
		for (HiJackData data : mHiJackDataList)
		{
			if (data.getDefaultKeyCode() == nKeyCode)
			{
				return true;
			}
		}
		
		return false;
	}
	
	// ID値からKEYCODEへの変換
	private int getKeyCodeFromKeyID(int nID, int mode)
	{
		// Zero is the "no mapping" result, and KeyEvent.KEYCODE_UNKNOWN is also 0, so both make
		// checkSupportedKey fail.
		int nTargetKeyCode = 0;

		switch (nID)
		{
		// Both branches give the same code for the triggers. The Fn and normal calls for a trigger
		// therefore find and edit the same HiJackData record.
		case CONSTANT.KEYID.RIGHTTRIGGER:							// 0x0001	// RightTrigger
			if(mode == MODE_FN)
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT;
			else
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT;
			break;
		case CONSTANT.KEYID.LEFTTRIGGER:							// 0x0002	// LeftTrigger
			if(mode == MODE_FN)
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT;
			else
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT;
			break;
		case CONSTANT.KEYID.APPSWITCH:								// 0x0003	// APP_SWITCH
			// APPSWITCH, BACK and FUNCTION give KEYCODE_UNKNOWN in both modes, so every call on
			// them returns ERROR_NOTSUPPORTED.
			if(mode == MODE_FN)
				nTargetKeyCode = KeyEvent.KEYCODE_UNKNOWN;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_UNKNOWN;
			break;
		case CONSTANT.KEYID.BACK:									// 0x0004	// Back
			if(mode == MODE_FN)
				nTargetKeyCode = KeyEvent.KEYCODE_UNKNOWN;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_UNKNOWN;
			break;
		case CONSTANT.KEYID.FUNCTION:								// 0x0005	// Function 
			if(mode == MODE_FN)
				nTargetKeyCode = KeyEvent.KEYCODE_UNKNOWN;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_UNKNOWN;
			break;
		case CONSTANT.KEYID.VOLUMEUP:								// 0x0006	// VolumeUp 
			// The volume keys map only in normal mode; in Fn mode they give 0 and are reported as
			// unsupported.
			if(mode == MODE_FN)
				nTargetKeyCode = KeyEvent.KEYCODE_UNKNOWN;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_VOLUME_UP;
			break;
		case CONSTANT.KEYID.VOLUMEDOWN:								// 0x0007	// VolumeDown
			if(mode == MODE_FN)
				nTargetKeyCode = KeyEvent.KEYCODE_UNKNOWN;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_VOLUME_DOWN;
			break;
		// Digit keys use KeyEvent digit codes in normal mode and the vendor Fn block in Fn mode.
		// For example, KEY1 gives KeyEvent.KEYCODE_1 normally and KEYCODE_FN_1 (0x7D9) in Fn mode.
		case CONSTANT.KEYID.KEY1:									// 0x0008	// D1:		1/a./A./abc/OFF
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_1;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_1;
			break;
		case CONSTANT.KEYID.KEY2:									// 0x0009	// D2:		2/b./B./abc/OFF
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_2;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_2;
			break;
		case CONSTANT.KEYID.KEY3:									// 0x000A	// D3:		3/c./C./abc/OFF
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_3;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_3;
			break;
		case CONSTANT.KEYID.KEY4:									// 0x000B	// D4:		4/d./D./abc/OFF
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_4;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_4;
			break;
		case CONSTANT.KEYID.KEY5:									// 0x000C	// D5:		5/e./E./abc/OFF
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_5;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_5;
			break;
		case CONSTANT.KEYID.KEY6:									// 0x000D	// D6:		6/f./F./abc/OFF 
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_6;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_6;
			break;
		case CONSTANT.KEYID.KEY7:									// 0x000E	// D7:		7/g./G./abc/OFF
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_7;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_7;
			break;
		case CONSTANT.KEYID.KEY8:									// 0x000F	// D8:		8/h./H./abc/OFF 
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_8;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_8;
			break;
		case CONSTANT.KEYID.KEY9:									// 0x0010	// D9:		9/i./I./abc/OFF 
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_9;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_9;
			break;
		case CONSTANT.KEYID.KEY0:									// 0x0011	// D0:		0/j./J./abc/OFF
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_0;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_0;
			break;
		case CONSTANT.KEYID.F1:										// 0x0012	// F1/k./K./abc/OFF
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_F1;
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_F1;
			}
			break;
		case CONSTANT.KEYID.F2:										// 0x0013	// F2/l./L./abc/OFF
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_F2;
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_F2;
			}
			break;
		case CONSTANT.KEYID.F3:										// 0x0014	// F3/m./M./abc/OFF
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_F3;
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_F3;
			}
			break;
		case CONSTANT.KEYID.F4:										// 0x0015	// F4/n./N./abc/OFF
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_F4;
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_F4;
			}
			break;
		case CONSTANT.KEYID.F5:										// 0x0016	// F5:		shift												
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_F5;
			else
			{
				// On a device whose Build.MODEL matches "DT-X400" (ignoring case), F5 to F8 in
				// normal mode resolve to other codes. F6 gives KEYCODE_VOLUME_DOWN, the same code
				// as VOLUMEDOWN, so on that model both IDs edit one record.
				if(Build.MODEL.equalsIgnoreCase("DT-X400"))
				{
					nTargetKeyCode = KeyEvent.KEYCODE_SPACE;	
				}
				else
				{
					nTargetKeyCode = KeyEvent.KEYCODE_F5;	
				}
				
			}
			break;
		case CONSTANT.KEYID.F6:										// 0x0017	// F6:		clear/BS
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_F6;
			else
			{
				if(Build.MODEL.equalsIgnoreCase("DT-X400"))
				{
					nTargetKeyCode = KeyEvent.KEYCODE_VOLUME_DOWN;	
				}
				else
				{
					nTargetKeyCode = KeyEvent.KEYCODE_F6;	
				}
				
			}
			break;
		case CONSTANT.KEYID.F7:										// 0x0018	// F7:		afk/rem												
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_F7;
			else
			{
				if(Build.MODEL.equalsIgnoreCase("DT-X400"))
				{
					nTargetKeyCode = KeyEvent.KEYCODE_VOLUME_UP;	
				}
				else
				{
					nTargetKeyCode = KeyEvent.KEYCODE_F7;	
				}
				
			}
			break;
		case CONSTANT.KEYID.F8:										// 0x0019	// F8:		on												
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_F8;
			else
			{
				if(Build.MODEL.equalsIgnoreCase("DT-X400"))
				{
					// On that model, normal-mode F8 resolves to the vendor KEYCODE_KEYPAD_MODE
					// code instead of KEYCODE_F8.
					nTargetKeyCode = KEYCODE_KEYPAD_MODE;					
				}
				else
				{
					nTargetKeyCode = KeyEvent.KEYCODE_F8;		
				}
			}
			break;
		case CONSTANT.KEYID.CENTERTRIGGER:							// 0x001A	// CenterTrigger
			// The center and back triggers use the public CONSTANT.KEYCODE values in both modes,
			// like the left and right triggers.
			if(mode == MODE_FN)
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_CENTER;
			else
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_CENTER;
			break;
		case CONSTANT.KEYID.BACKTRIGGER:							// 0x001B	// BackTrigger
			if(mode == MODE_FN)
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_BACK;
			else
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_BACK;
			break;
		case CONSTANT.KEYID.CLEAR:									// 0x001C	// C/CE:	C/CE
			// C/CE is the one keypad key whose normal-mode code is also a vendor code,
			// KEYCODE_CLR, rather than a KeyEvent constant.
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_CLR;
			else
				nTargetKeyCode = KEYCODE_CLR;
			break;
		case CONSTANT.KEYID.ENTER:									// 0x001D	// ENT:		ENT
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_ENT;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_ENTER;
			break;
		case CONSTANT.KEYID.PERIOD:									// 0x001E	// ./<|>:	.
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_PERIOD;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_PERIOD;
			break;
		case CONSTANT.KEYID.UP:										// 0x001F	// UP:		↑
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_UP;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_DPAD_UP;	// (+.,:;!?) or KEYCODE_DPAD_UP
			break;
		case CONSTANT.KEYID.DOWN:									// 0x0020	// DOWN:	↓
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_DOWN;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_DPAD_DOWN;	// (_/@#$%) or KEYCODE_DPAD_DOWN
			break;
		case CONSTANT.KEYID.LEFT:									// 0x0021	// LEFT:	←
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_LEFT;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;	// KEYCODE_DPAD_LEFT
			break;
		case CONSTANT.KEYID.RIGHT:									// 0x0022	// RIGHT:	→
			if(mode == MODE_FN)
				nTargetKeyCode = KEYCODE_FN_RIGHT;
			else
				nTargetKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;	// KEYCODE_DPAD_RIGHT
			break;
			
		// Any ID outside 0x0001 to 0x0022 gives 0, which callers report as ERROR_NOTSUPPORTED.
		default:
			nTargetKeyCode = 0;
			break;	
		}
		
		return nTargetKeyCode;
	}
	
	/**
	 * アプリケーション部品起動設定クラス
	 * 
	 *
	 */
	public static class ApplicationInfo
	{
		/**	アプリケーションのパッケージ名 **/
		public String packageName;
		
		/**	呼び出されるアクティビティ名 **/
		public String activityName;

		/**
		 * コンストラクタ
		 */
		public ApplicationInfo()
		{
			// Starts with empty strings, so an instance passed to setLaunchApplication without
			// being filled in stores the same empty target that clearLaunchApplication writes.
			packageName = "";
			activityName = "";
		}
	}
	
	/**
	 * KeyCode設定
	 * 
	 * @param nID			- Key ID
	 * @param KeyCode		- 設定するKeyCode
	 * @return 				- 実行結果
	 * @throws RemoteException			
	 */
	public int setUserKeyCode(int nID, int KeyCode) throws RemoteException
	{
		// Returns SUCCESS, ERROR_NOTSUPPORTED when the ID has no matching record, or
		// ERROR_FUNCTION when the record can't be found again or the write fails.
		return _setUserKeyCode(nID, KeyCode, MODE_DEFAULT);	
	}
	
	/**
	 * KeyCode取得
	 * 
	 * @param nID			- Key ID
	 * @return 				- KeyCode または実行結果
	 * @throws RemoteException			
	 */
	public int getUserKeyCode(int nID) throws RemoteException
	{
		// The result is either the stored key code (KEYCODE_BLANK for a blanked key) or a negative
		// CONSTANT.RETURN error. Callers must test for -1 and -2 before treating the value as a
		// key code.
		return _getUserKeyCode(nID, MODE_DEFAULT);
	}
	
	/**
	 * KeyCodeデフォルト設定
	 * 
	 * @param nID			- Key ID
	 * @return 				- 実行結果
	 * @throws RemoteException	
	 */	
	public int setDefaultKeyCode(int nID) throws RemoteException
	{
		// Restores the key's defined mapping by copying the record's define fields over its
		// convert fields.
		return _setDefaultKeyCode(nID, MODE_DEFAULT);
	}
	
	/**
	 * 拡張機能KeyCode設定
	 * 
	 * @param nID			- Key ID
	 * @param KeyCode		- 設定するKeyCode
	 * @return 				- 実行結果
	 * @throws RemoteException
	 */
	public int setFnUserKeyCode(int nID, int KeyCode) throws RemoteException
	{
		// Uses the Fn column of getKeyCodeFromKeyID. For the triggers, whose Fn and normal codes
		// are the same, this changes the same record as setUserKeyCode.
		return _setUserKeyCode(nID, KeyCode, MODE_FN);
	}
	
	/**
	 * 拡張機能KeyCode取得
	 * 
	 * @param nID			- Key ID
	 * @return 				- KeyCode または実行結果
	 * @throws RemoteException
	 */
	public int getFnUserKeyCode(int nID) throws RemoteException
	{
		return _getUserKeyCode(nID, MODE_FN);
	}
	
	/**
	 * 拡張機能KeyCodeデフォルト設定
	 * 
	 * @param nID			- Key ID
	 * @return 				- 実行結果
	 * @throws RemoteException
	 */
	public int setFnDefaultKeyCode(int nID) throws RemoteException
	{
		return _setDefaultKeyCode(nID, MODE_FN);
	}

	/**
	 * 起動アプリケーション設定
	 * 
	 * @param nID			- Key ID
	 * @param appInfo		- 設定するパッケージアプリケーションへのパッケージ名およびアクティビティ
	 * @return 				- 実行結果
	 * @throws RemoteException
	 */
	public int setLaunchApplication(int nID, ApplicationInfo appInfo) throws RemoteException
	{
		// Stores the package and activity names on the key's record. The strings are passed
		// through as given, without any checks.
		return _setLaunchApplication(nID, appInfo, MODE_DEFAULT);
	}
	
	/**
	 * 起動アプリケーション取得
	 * 
	 * @param nID					- Key ID
	 * @param applicationInfo		- 設定されているパッケージアプリケーションへのパッケージ名およびアクティビティ
	 * @return 						- 実行結果
	 * @throws RemoteException
	 */
	public int getLaunchApplication(int nID, ApplicationInfo applicationInfo) throws RemoteException
	{
		// On success the caller's applicationInfo is overwritten; on any error it is left
		// unchanged.
		return _getLaunchApplication(nID, applicationInfo, MODE_DEFAULT);
	}
	
	/**
	 * 起動アプリケーションデフォルト設定
	 * 
	 * @param nID					- Key ID
	 * @return 						- 実行結果
	 * @throws RemoteException
	 */
	public int clearLaunchApplication(int nID) throws RemoteException
	{
		return _clearLaunchApplication(nID, MODE_DEFAULT);
	}
	
	/**
	 * 拡張機能起動アプリケーション設定
	 * 
	 * @param nID					- Key ID
	 * @param appInfo				- パッケージアプリケーションへのパッケージ名およびアクティビティ
	 * @return 						- 実行結果
	 * @throws RemoteException
	 */
	public int setFnLaunchApplication(int nID, ApplicationInfo appInfo) throws RemoteException
	{
		return _setLaunchApplication(nID, appInfo, MODE_FN);
	}
	
	/**
	 * 拡張機能起動アプリケーション取得
	 * 
	 * @param nID					- Key ID
	 * @param applicationInfo		- 設定されているパッケージアプリケーションへのパッケージ名およびアクティビティ
	 * @return 						- 実行結果
	 * @throws RemoteException
	 */
	public int getFnLaunchApplication(int nID, ApplicationInfo applicationInfo) throws RemoteException
	{
		return _getLaunchApplication(nID, applicationInfo, MODE_FN);
	}

	/**
	 * 拡張機能起動アプリケーションデフォルト設定
	 * 
	 * @param nID					- Key ID
	 * @return 						- 実行結果
	 * @throws RemoteException
	 */
	public int clearFnLaunchApplication(int nID) throws RemoteException
	{
		return _clearLaunchApplication(nID, MODE_FN);
	}

	/**
	 * KeyCode設定
	 * 
	 * @param nID			- Key ID
	 * @param KeyCode		- 設定するKeyCode
	 * @return 				- 実行結果
	 * @throws RemoteException			
	 */
	private int _setUserKeyCode(int nID, int KeyCode, int mode) throws RemoteException
	{
		// The list is read twice, once inside checkSupportedKey and once below. The edit is
		// applied to the second copy, and that copy is written back whole.
		boolean bSetData = false;
		
		if (!checkSupportedKey(nID, mode))
		{
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
		}
		
		HiJackData[] mHiJackDataList = getKeyManager().getAllHiJackData();
		
		// Gives the same non-zero code that checkSupportedKey just tested, because the ID and mode
		// are unchanged.
		int nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);
		
		for (HiJackData data : mHiJackDataList)
		{
			
			// Only the first record whose default code matches is edited; any later duplicates
			// stay as they are.
			if (data.getDefaultKeyCode() == nTargetKeyCode)
			{
				String strSetKeyCodeName = null;
				int nSetKeyCode = 0;

				switch(KeyCode)
				{
				// The center trigger is stored under the FRONT symbol name and the back trigger
				// under the REAR name. Left and right use their matching names.
				case CONSTANT.KEYCODE.KEYCODE_TRIGGER_CENTER:
					strSetKeyCodeName = KEYCODE_TRIGGER_FRONT_NAME;
					nSetKeyCode = KeyCode;
					break;
				case CONSTANT.KEYCODE.KEYCODE_TRIGGER_BACK:
					strSetKeyCodeName = KEYCODE_TRIGGER_REAR_NAME;
					nSetKeyCode = KeyCode;
					break;
				case CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT:
					strSetKeyCodeName = KEYCODE_TRIGGER_LEFT_NAME;
					nSetKeyCode = KeyCode;
					break;
				case CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT:
					strSetKeyCodeName = KEYCODE_TRIGGER_RIGHT_NAME;
					nSetKeyCode = KeyCode;
					break;
				// The blank sentinel itself is never stored. It becomes code 0 plus
				// KEYCODE_BLANK_NAME, and _getUserKeyCode turns that pair back into KEYCODE_BLANK.
				case CONSTANT.KEYCODE.KEYCODE_BLANK:
					strSetKeyCodeName = KEYCODE_BLANK_NAME;
					nSetKeyCode = 0;
					break;
				default:
					// Ordinary codes are named by the platform. For example,
					// KeyEvent.KEYCODE_ENTER is stored with the symbol "KEYCODE_ENTER" and its
					// numeric code.
					strSetKeyCodeName = KeyEvent.keyCodeToString(KeyCode);
					nSetKeyCode = KeyCode;
					break;
				}
				
				bSetData = true;
				
				// Every writer in this class sets flag 2 before changing a record's convert or
				// launch fields.
				data.setFlag(2);
				data.setConvertSymbol(strSetKeyCodeName);
				data.setConvertKeyCode(nSetKeyCode);
				break;
			}
		}
		
		// The key was supported when checked but has no match in the re-fetched list, for instance
		// because the service's list changed between the two reads.
		if (bSetData == false)
		{
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		// The whole list is sent back, not just the edited record, so records this call did not
		// touch are also rewritten with the values just read.
		if (changeProperty(mHiJackDataList) != 0)
		{
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}
		
		return CONSTANT.RETURN.SUCCESS;	
	}
	
	/**
	 * KeyCode取得
	 * 
	 * @param nID			- Key ID
	 * @return 				- KeyCode または実行結果
	 * @throws RemoteException			
	 */
	private int _getUserKeyCode(int nID, int mode) throws RemoteException
	{
		boolean bGetData = false;
		int nGetKeyCode = 0;
		String strGetKeyCodeName = "";
		
		if (!checkSupportedKey(nID, mode))
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
		
		// Reads are never written back; this path only fetches and inspects the list.
		HiJackData[] mHiJackDataList = getKeyManager().getAllHiJackData();
		
		int nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);
		
		for (HiJackData data : mHiJackDataList)
		{
			if (data.getDefaultKeyCode() == nTargetKeyCode)
			{
				bGetData = true;
				strGetKeyCodeName = data.getConvertSymbol();
				nGetKeyCode = data.getConvertKeyCode();
				break;
			}
		}
			
		if (!bGetData)
		{
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}
		
		// A zero convert code together with the blank name means the key was blanked with
		// KEYCODE_BLANK. A zero code with any other name is returned as 0.
		if (nGetKeyCode == 0)
		{
			if(strGetKeyCodeName.equalsIgnoreCase(KEYCODE_BLANK_NAME))
			{
				return CONSTANT.KEYCODE.KEYCODE_BLANK;
			}
		}
		
		// For a key remapped to KeyEvent.KEYCODE_ENTER this returns that code; for a vendor
		// trigger it returns the CONSTANT.KEYCODE value that was stored.
		return nGetKeyCode;
	}
	
	/**
	 * KeyCodeデフォルト設定
	 * 
	 * @param nID			- Key ID
	 * @return 				- 実行結果
	 * @throws RemoteException	
	 */
	private int _setDefaultKeyCode(int nID, int mode) throws RemoteException
	{
		boolean bSetData = false;
		
		if (!checkSupportedKey(nID, mode))
		{
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
		}
		
		HiJackData[] mHiJackDataList = getKeyManager().getAllHiJackData();
		
		int nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

		for (HiJackData data : mHiJackDataList)
		{
			if (data.getDefaultKeyCode() == nTargetKeyCode)
			{
				// The define fields hold the key's defined mapping; copying them into the convert
				// fields undoes any earlier setUserKeyCode on this record.
				String strSetKeyCodeName = data.getDefineSymbol();
				int nSetKeyCode = data.getDefineKeyCode();
				
				bSetData = true;
				
				// Same flag value as the other writers, so a restored key is marked the same way
				// as a remapped one.
				data.setFlag(2);
				data.setConvertSymbol(strSetKeyCodeName);
				data.setConvertKeyCode(nSetKeyCode);
				break;
			}
		}
		
		if (bSetData == false)
		{
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		if (changeProperty(mHiJackDataList) != 0)
		{
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}
		
		return CONSTANT.RETURN.SUCCESS;
	}
	
	/**
	 * 起動アプリケーション設定
	 * 
	 * @param nID			- Key ID
	 * @param appInfo		- 設定するパッケージアプリケーションへのパッケージ名およびアクティビティ
	 * @return 				- 実行結果
	 * @throws RemoteException
	 */
	private int _setLaunchApplication(int nID, ApplicationInfo appInfo, int mode) throws RemoteException
	{
		boolean bSetData = false;
		
		if (!checkSupportedKey(nID, mode))
		{
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
		}
		
		HiJackData[] mHiJackDataList = getKeyManager().getAllHiJackData();
		
		int nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

		for (HiJackData data : mHiJackDataList)
		{
			if (data.getDefaultKeyCode() == nTargetKeyCode)
			{
				// Only the launch target is changed; the record's convert key code is left as it
				// was.
				bSetData = true;
				data.setFlag(2);
				// Both names are copied as given, so empty strings give the same state as
				// _clearLaunchApplication.
				data.setPackageNameOfExecuteApp(appInfo.packageName);
				data.setActivityNameOfExecuteApp(appInfo.activityName);
				break;
			}
		}
		
		if (bSetData == false)
		{
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}
		
		if (changeProperty(mHiJackDataList) != 0)
		{
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}
		
		return CONSTANT.RETURN.SUCCESS;
	}
	
	/**
	 * 起動アプリケーション取得
	 * 
	 * @param nID					- Key ID
	 * @param applicationInfo		- 設定されているパッケージアプリケーションへのパッケージ名およびアクティビティ
	 * @return 						- 実行結果
	 * @throws RemoteException
	 */
	private int _getLaunchApplication(int nID, ApplicationInfo applicationInfo, int mode) throws RemoteException
	{
		boolean bGetData = false;
		
		if (!checkSupportedKey(nID, mode))
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
		
		HiJackData[] mHiJackDataList = getKeyManager().getAllHiJackData();
		
		// As in the other workers, the ID is resolved again after the support check, and the
		// result is non-zero here.
		int nTargetKeyCode2 = getKeyCodeFromKeyID(nID, mode);
		
		for (HiJackData data : mHiJackDataList)
		{
			if(data.getDefaultKeyCode() == nTargetKeyCode2)
			{
				bGetData = true;
				// The caller's object receives the record's stored strings directly.
				applicationInfo.packageName = data.getPackageNameOfExecuteApp();
				applicationInfo.activityName = data.getActivityNameOfExecuteApp();
				break;	
			}

		}
		
		if (!bGetData)
		{
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}
		
		// There is no changeProperty call here, because nothing was modified.
		return CONSTANT.RETURN.SUCCESS;

	}
	
	/**
	 * 起動アプリケーションデフォルト設定
	 * 
	 * @param nID					- Key ID
	 * @return 						- 実行結果
	 * @throws RemoteException	
	 */
	private int _clearLaunchApplication(int nID, int mode) throws RemoteException
	{
		boolean bSetData = false;
		
		if (!checkSupportedKey(nID, mode))
		{
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
		}
		
		HiJackData[] mHiJackDataList = getKeyManager().getAllHiJackData();
		
		// Resolved the same way as in _setLaunchApplication, so clear and set always act on the
		// same record for a given ID and mode.
		int nTargetKeyCode2 = getKeyCodeFromKeyID(nID, mode);

		for (HiJackData data : mHiJackDataList)
		{
			if(data.getDefaultKeyCode() == nTargetKeyCode2)
			{
				bSetData = true;
				data.setFlag(2);
				// Empty strings are the cleared state, the same values a new ApplicationInfo
				// holds.
				data.setPackageNameOfExecuteApp("");
				data.setActivityNameOfExecuteApp("");
				break;	
			}

		}
		
		if (bSetData == false)
		{
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		// As with every writer, the full list is written back, and a failed write gives
		// ERROR_FUNCTION.
		if (changeProperty(mHiJackDataList) != 0)
		{
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}
		
		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * 定数の設定。
	 *
	 */
	public static class CONSTANT 
	{
		/**
		 * 戻り値を設定。
		 *
		 */
		public static class RETURN {
			/**	成功	**/
			public static final int SUCCESS = 0;
			
			/**	サポートされていないキー	**/
			public static final int ERROR_NOTSUPPORTED = -1;			
			
			/**	イベント設定・取得において処理を実行できない状態	**/
			public static final int ERROR_FUNCTION = -2;	 				
		}
		
		/**
		 * 定数のKEYIDを設定。
		 *
		 */
		public static class KEYID 
		{
			/**	右トリガー	**/
			public static final int RIGHTTRIGGER	= 0x0001;
			/**	左トリガー	**/
			public static final int LEFTTRIGGER		= 0x0002;
			/**	APP_SWITCH	**/
			public static final int APPSWITCH 		= 0x0003;
			/**	Back	**/
			public static final int BACK			= 0x0004; 
			/**	Function	**/
			public static final int FUNCTION		= 0x0005;
			/**	VolumeUp	**/
			public static final int VOLUMEUP		= 0x0006;
			/**	VolumeDown	**/
			public static final int VOLUMEDOWN		= 0x0007;
			/**	D1（1/a./A./abc/OFF）	**/
			public static final int KEY1			= 0x0008;
			/**	D2（2/b./B./abc/OFF）	**/
			public static final int KEY2			= 0x0009;
			/**	D3（3/c./C./abc/OFF）	**/
			public static final int KEY3			= 0x000A;
			/**	D4（4/d./D./abc/OFF）	**/
			public static final int KEY4			= 0x000B;
			/**	D5（5/e./E./abc/OFF）	**/
			public static final int KEY5			= 0x000C;
			/**	D6（6/f./F./abc/OFF）	**/
			public static final int KEY6			= 0x000D;
			/**	D7（7/g./G./abc/OFF）	**/
			public static final int KEY7			= 0x000E;
			/**	D8（8/h./H./abc/OFF）	**/
			public static final int KEY8			= 0x000F;
			/**	D9（9/i./I./abc/OFF）	**/
			public static final int KEY9			= 0x0010;
			/**	D0（0/j./J./abc/OFF）	**/
			public static final int KEY0			= 0x0011;
			/**	F1（/k./K./abc/OFF）	**/
			public static final int F1				= 0x0012;
			/**	F2（/l./L./abc/OFF）	**/
			public static final int F2				= 0x0013;
			/**	F3（/m./M./abc/OFF）	**/
			public static final int F3				= 0x0014;
			/**	F4（/n./N./abc/OFF）	**/
			public static final int F4				= 0x0015;
			/**	F5（shift）	**/
			public static final int F5				= 0x0016;
			/**	F6（clear/BS）	**/
			public static final int F6				= 0x0017;
			/**	F7（afk/rem）	**/
			public static final int F7				= 0x0018;
			/**	F8（on）	**/
			public static final int F8				= 0x0019;
			/**	CenterTrigger	**/
			public static final int CENTERTRIGGER	= 0x001A;
			/**	BackTrigger	**/
			public static final int BACKTRIGGER		= 0x001B;
			/**	C/CE（C/CE）	**/
			public static final int CLEAR			= 0x001C;
			/**	ENT（ENT）	**/
			public static final int ENTER			= 0x001D;
			/**	.（./<|>）	**/
			public static final int PERIOD			= 0x001E;
			/**	↑（UP）	**/
			public static final int UP				= 0x001F;
			/**	↓（DOWN）	**/
			public static final int DOWN			= 0x0020;
			/**	←（LEFT）	**/
			public static final int LEFT			= 0x0021;
			/**	→（RIGHT）	**/
			public static final int RIGHT			= 0x0022;
		}
		
		/**
		 * 定数のKEYCODEを設定。
		 *
		 */
		public static class KEYCODE 
		{
			/**
			 * Vendor trigger codes. getKeyCodeFromKeyID returns them for the trigger IDs, and
			 * setUserKeyCode maps each one to its trigger symbol name.
			 */
			public static final int KEYCODE_TRIGGER_RIGHT	= 0x3F3;
			public static final int KEYCODE_TRIGGER_LEFT	= 0x3F4;
			public static final int KEYCODE_TRIGGER_CENTER	= 0x3F2;
			public static final int KEYCODE_TRIGGER_BACK	= 0x3F5;
			/**
			 * A sentinel value that is never stored: setUserKeyCode writes code 0 with
			 * KEYCODE_BLANK_NAME in its place, and _getUserKeyCode gives this value back for such
			 * a record.
			 */
			public static final int KEYCODE_BLANK			= 0x70000001;
		}
	}
}
