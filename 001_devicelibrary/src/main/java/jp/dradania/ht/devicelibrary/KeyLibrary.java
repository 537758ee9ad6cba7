/*
 * Remaps the device's hardware keys by editing the device SDK's hijack data, a list of entries
 * that each pair a key's default key code with a convert key code, a define key code and an
 * optional app to launch. Every public method picks a mode, MODE_DEFAULT for the plain key or
 * MODE_FN for the Fn combination, and hands off to a private worker. Each worker first confirms
 * support through checkSupportedKey, then fetches the hijack list again and turns the key ID into
 * a target key code with getKeyCodeFromKeyID. It then edits the first entry whose default key code
 * matches, and the setters write the whole array back through changeProperty. All calls share one
 * lazily created KeyManager.
 */
package jp.dradania.ht.devicelibrary;

import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;

import device.common.HiJackData;
import device.sdk.KeyManager;

public class KeyLibrary
{
	private static final String TAG = "KeyLibrary";

	// KeyManagerクラスのインスタンス
	private KeyManager mKeyManager = null;

	/**
	 * 定数値クラス
	 */
	public static class CONSTANT
	{
		/**
		 * 戻り値
		 */
		public static class RETURN
		{
			/**
			 * Results of the setters; SUCCESS is 0 and every error is negative, and getUserKeyCode
			 * uses the same negative values on its key-code return path.
			 */
			public static final int SUCCESS 			= 0;	// 成功
			public static final int ERROR_NOTSUPPORTED	= -1;	// 本機ではサポートされていない機能
			public static final int ERROR_FUNCTION		= -2;	// 各機能のエラーにより、処理が失敗
		}

		/**
		 * キーID
		 */
		public static class KEYID
		{
			/**
			 * Library-level key IDs accepted by the public methods; they are not key codes and
			 * only become one through getKeyCodeFromKeyID.
			 */
			public static final int RIGHTTRIGGER	= 	1; // トリガーキー右
			public static final int LEFTTRIGGER		= 	2; // トリガーキー左
			public static final int APPSWITCH		= 	3; // 履歴
			public static final int BACK			= 	4; // バック
			public static final int FUNCTION		= 	5; // [Fn]
			public static final int VOLUMEUP		= 	6; // 音量アップ
			public static final int VOLUMEDOWN		= 	7; // 音量ダウン
			public static final int KEY1			= 	8; // [1]
			public static final int KEY2			= 	9; // [2]
			public static final int KEY3			= 	10; // [3]
			public static final int KEY4			= 	11; // [4]
			public static final int KEY5			= 	12; // [5]
			public static final int KEY6			= 	13; // [6]
			public static final int KEY7			= 	14; // [7]
			public static final int KEY8			= 	15; // [8]
			public static final int KEY9			= 	16; // [9]
			public static final int KEY0			= 	17; // [0]
			public static final int F1				= 	18; // F1
			public static final int F2				= 	19; // F2
			public static final int F3				= 	20; // F3
			public static final int F4				= 	21; // F4
			public static final int F5				= 	22; // F5
			public static final int F6				= 	23; // F6
			public static final int F7				= 	24; // F7
			public static final int F8				= 	25; // F8
			public static final int CENTERTRIGGER	= 	26; // トリガーキー中央
			public static final int BACKTRIGGER		= 	27; // トリガーキー背面
			public static final int CLEAR			= 	28; // [←/CLR]
			public static final int ENTER			= 	29; // [↓/ENT]
			public static final int PERIOD			= 	30; // [．/+]
			public static final int UP				= 	31; // 上
			public static final int DOWN			= 	32; // 下
			public static final int LEFT			= 	33; // 左
			public static final int RIGHT			= 	34; // 右
			public static final int SPACE			= 	35; // [-/Space]
			public static final int MINUS			= 	36; // [Shift/-]
		}

		/**
		 * キーコード
		 */
		public static class KEYCODE
		{
			/**
			 * Trigger codes act both as default key codes to look up and as values setUserKeyCode
			 * may assign, for example KEYCODE_TRIGGER_LEFT (1012).
			 */
			public static final int KEYCODE_TRIGGER_RIGHT	= 1011; //triger
			public static final int KEYCODE_TRIGGER_LEFT	= 1012; //triger
			public static final int KEYCODE_TRIGGER_CENTER	= 1010; //triger
			public static final int KEYCODE_TRIGGER_BACK	= 1013; //triger
			/**
			 * Passed to setUserKeyCode to blank a key; it is stored as key code 0 with the name
			 * KEYCODE_BLANK, and getUserKeyCode maps that pair back to this value.
			 */
			public static final int KEYCODE_BLANK			= 1879048193; // Blank key
		}
	}

	/**
	 * アプリケーション情報クラス
	 */
	public static class ApplicationInfo
	{
	    /**
	     * Fields start as empty strings so an unfilled object never carries null names; the same
	     * class is the input of the launch setters and the output of the launch getters.
	     */
	    public ApplicationInfo()
	    {
	        packageName = "";
	        activityName = "";
	    }
	    public String packageName;
	    public String activityName;
	}

	// Specify key code name to be assigned
	private static String KEYCODE_TRIGGER_FRONT_NAME       = "KEYCODE_SCAN_FRONT";
	/**
	 * Convert-symbol names written when a key is set to a trigger code: the front name goes with
	 * KEYCODE_TRIGGER_CENTER, the rear name with KEYCODE_TRIGGER_BACK, and right and left with
	 * their own trigger codes.
	 */
	private static String KEYCODE_TRIGGER_RIGHT_NAME 	   = "KEYCODE_SCAN_RIGHT";
	private static String KEYCODE_TRIGGER_LEFT_NAME 	   = "KEYCODE_SCAN_LEFT";
	private static String KEYCODE_TRIGGER_REAR_NAME 	   = "KEYCODE_SCAN_REAR";
	/**
	 * Written as the convert symbol for the blank sentinel and compared case-insensitively in
	 * _getUserKeyCode to recognise a blanked key.
	 */
	private static String KEYCODE_BLANK_NAME               = "KEYCODE_BLANK";

	// キーパッドモード
	private static final int MODE_NUMERIC		= 0;
	/**
	 * Of the mode values, the shown code passes only MODE_DEFAULT (0, equal to MODE_NUMERIC) and
	 * MODE_FN (3).
	 */
	private static final int MODE_UPPER_ALPHA	= 1;
	private static final int MODE_LOWER_ALPHA	= 2;
	private static final int MODE_FN			= 3;
	private static final int MODE_DEFAULT		= 0;

	// 本機固有のキーコード
	private static final int KEYCODE_CLR			= 1018;
	/**
	 * KEYCODE_KEYPAD_MODE is the plain-key target for F8 when Build.MODEL contains "x400".
	 */
	private static final int KEYCODE_KEYPAD_MODE	= 1016;
	/**
	 * Device key codes that getKeyCodeFromKeyID returns in MODE_FN; for example, KEY1 in Fn mode
	 * gives KEYCODE_FN_1 (2009) in place of KeyEvent.KEYCODE_1.
	 */
	private static final int KEYCODE_FN_0			= 2008;
	private static final int KEYCODE_FN_1			= 2009;
	private static final int KEYCODE_FN_2			= 2010;
	private static final int KEYCODE_FN_3			= 2011;
	private static final int KEYCODE_FN_4			= 2012;
	private static final int KEYCODE_FN_5			= 2013;
	private static final int KEYCODE_FN_6			= 2014;
	private static final int KEYCODE_FN_7			= 2015;
	private static final int KEYCODE_FN_8			= 2016;
	private static final int KEYCODE_FN_9			= 2017;
	private static final int KEYCODE_FN_CLR			= 2018;
	private static final int KEYCODE_FN_ENT			= 2019;
	private static final int KEYCODE_FN_PERIOD		= 2020;
	private static final int KEYCODE_FN_F1			= 2000;
	private static final int KEYCODE_FN_F2			= 2001;
	private static final int KEYCODE_FN_F3			= 2002;
	private static final int KEYCODE_FN_F4			= 2003;
	private static final int KEYCODE_FN_F5			= 2004;
	private static final int KEYCODE_FN_F6			= 2005;
	private static final int KEYCODE_FN_F7			= 2006;
	private static final int KEYCODE_FN_F8			= 2007;
	private static final int KEYCODE_FN_UP			= 2021;
	private static final int KEYCODE_FN_DOWN		= 2022;
	private static final int KEYCODE_FN_LEFT		= 2023;
	private static final int KEYCODE_FN_RIGHT		= 2024;
	private static final int KEYCODE_FN_MINUS		= 2025;
	private static final int KEYCODE_FN_SPACE		= 2030;
	private static final int KEYCODE_FN_VOLUMEUP	= 2031;
	private static final int KEYCODE_FN_VOLUMEDOWN	= 2032;

	//----------private method template----------------------------------

	/**
	 * KeyManagerインスタンスを取得する.
	 *
	 * @return  KeyManagerクラスのインスタンス.
	 */
	private KeyManager getKeyManager()
	{
		// The KeyManager is created on first use and reused for the life of this KeyLibrary
		// object.
		if (mKeyManager == null)
		{
			// Get an instance of KeyManager
			mKeyManager = new KeyManager();
		}
		return mKeyManager;
	}

    /**
     * ハイジャックデータを更新する.
     *
     * @param mHiJackDataList 更新するハイジャックデータ.
     * @return 正常に更新された場合0(SUCCESS), 更新に失敗した場合-1.
     */
    private int changeProperty(final HiJackData[] mHiJackDataList)
    {
        // Starts at -1 so that a RemoteException leaves the failure value in place.
        int nParam = -1;
        // Set the key removal data
        try
        {
	        nParam = getKeyManager().setAllHiJackData(mHiJackDataList);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            nParam = -1;
        }
        finally
        {
        	// Only a positive result from setAllHiJackData counts as success; 0 or any negative
        	// result maps to -1. The callers compare against SUCCESS and turn -1 into
        	// ERROR_FUNCTION.
        	if (nParam > 0)
        	{
        		nParam = CONSTANT.RETURN.SUCCESS;
        	}
        	else
        	{
        		nParam = -1;
        	}
        	return nParam;
        }
    }

    /**
     * ハイジャックデータを出力する.
     *
     * @param mHiJackDataList 出力するハイジャックデータ.
     */
    private void dumpHiJackData(final HiJackData[] mHiJackDataList)
    {
		// Writes one debug log line per entry, showing its default, define and convert symbol/code
		// pairs, its flag and its launch target.
		for (HiJackData data : mHiJackDataList)
		{
			Log.d(TAG,"dumpHiJackData:"
			+ "ID(" + data.getID() + "), "
			+ "Label(" + data.getLabel() + "), "
			+ "DefaultKey(" + data.getDefaultSymbol() + "-" + data.getDefaultKeyCode() + "), "
			+ "DefineKey(" + data.getDefineSymbol() + "-" + data.getDefineKeyCode() + "), "
			+ "ConvertKey(" + data.getConvertSymbol() + "-" + data.getConvertKeyCode() + "), "
			+ "Flag(" + data.getFlag() + "), "
			+ "Act(" + data.getActivityNameOfExecuteApp() + "), "
			+ "Pac(" + data.getPackageNameOfExecuteApp() + ")");
		}
    }
	/**
	 * ハイジャック対象のキーが本機でサポートされているかチェックする.
	 *
	 * @param nID キーID
	 * @return
	 * 	<tr>
	 * 		<td>{@code true}:キーがサポートされている</td>
	 * 	</tr>
	 * 	<tr>
	 * 		<td>{@code false}:キーがサポートされていない</td>
	 * 	</tr>
	 * @throws RemoteException
	 */
	private boolean checkSupportedKey(int nID) throws RemoteException
	{
		// MODE_DEFAULT checks the plain key, not the Fn combination.
		return checkSupportedKey(nID, MODE_DEFAULT);
	}
	/**
	 * ハイジャック対象のキーが本機でサポートされているかチェックする.
	 *
	 * @param nID キーID
	 * @param mode Select key(0=Key, 3=Fn+key)
	 * @return
	 * 	<tr>
	 * 		<td>{@code true}:キーがサポートされている</td>
	 * 	</tr>
	 * 	<tr>
	 * 		<td>{@code false}:キーがサポートされていない</td>
	 * 	</tr>
	 * @throws RemoteException
	 */
	private boolean checkSupportedKey(int nID, int mode) throws RemoteException
	{
		HiJackData[] mHiJackDataList;
        // Fetches the full hijack list only to check membership; each worker fetches it again
        // before editing.
        mHiJackDataList = getKeyManager().getAllHiJackData();

        //ターゲットにするキーコードを定義
        int nKeyCode = 0;
        // A key ID with no mapping in this mode yields 0, so the key counts as unsupported. For
        // example, BACK resolves to 0 in both modes and every operation on it returns
        // ERROR_NOTSUPPORTED.
        nKeyCode = getKeyCodeFromKeyID(nID, mode);
        if(nKeyCode == 0)
        {
        	return false;
		}

        //ターゲットキーを見つける
	    for (HiJackData data : mHiJackDataList)
		{
			// The key is supported if any entry has this default key code; the define and convert
			// codes are not checked.
			if(data.getDefaultKeyCode() == nKeyCode)
			{
	        	return true;
			}
		}

		return false;
	}
	/**
	 * キーIDからキーコードを取得する
	 *
	 * @param nID キーID
	 * @param mode Select the key(0=Key, 3=Fn+key)
	 * @return キーコード
	 */
	private int getKeyCodeFromKeyID(int nID, int mode)
	{
		// Only MODE_FN selects the Fn code. Every other mode value is treated as the plain key.
		// Returns 0 when the ID has no mapping.
		int nTargetKeyCode = 0;
        // The returned code is the default key code that the workers match against the hijack
        // entries, not the code the key will produce afterwards.
        switch(nID)
		{
		// Trigger keys resolve to the same code in both modes, so the Fn and plain variants of a
		// call edit the same hijack entry.
		case CONSTANT.KEYID.RIGHTTRIGGER:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT;
			}
			else
			{
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT;
			}

			break;
		case CONSTANT.KEYID.LEFTTRIGGER:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT;
			}
			else
			{
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT;
			}
			break;
		// APPSWITCH, BACK and FUNCTION resolve to 0 in either mode, so every public method reports
		// them as not supported.
		case CONSTANT.KEYID.APPSWITCH:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = 0;
			}
			else
			{
				nTargetKeyCode = 0;
			}
			break;
		case CONSTANT.KEYID.BACK:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = 0;
			}
			else
			{
				nTargetKeyCode = 0;
			}
			break;
		case CONSTANT.KEYID.FUNCTION:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = 0;
			}
			else
			{
				nTargetKeyCode = 0;
			}
			break;
		// Volume keys use the platform KeyEvent codes in plain mode and device Fn codes in Fn
		// mode.
		case CONSTANT.KEYID.VOLUMEUP:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_VOLUMEUP;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_VOLUME_UP;
			}
			break;
		case CONSTANT.KEYID.VOLUMEDOWN:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_VOLUMEDOWN;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_VOLUME_DOWN;
			}
			break;
		// Digit keys follow one pattern: KeyEvent.KEYCODE_n for the plain key and KEYCODE_FN_n for
		// Fn plus the key.
		case CONSTANT.KEYID.KEY1:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_1;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_1;
			}
			break;

		case CONSTANT.KEYID.KEY2:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_2;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_2;
			}
			break;

		case CONSTANT.KEYID.KEY3:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_3;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_3;
			}
			break;

		case CONSTANT.KEYID.KEY4:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_4;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_4;
			}
			break;

		case CONSTANT.KEYID.KEY5:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_5;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_5;
			}
			break;

		case CONSTANT.KEYID.KEY6:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_6;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_6;
			}
			break;

		case CONSTANT.KEYID.KEY7:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_7;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_7;
			}
			break;

		case CONSTANT.KEYID.KEY8:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_8;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_8;
			}
			break;

		case CONSTANT.KEYID.KEY9:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_9;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_9;
			}
			break;
		case CONSTANT.KEYID.KEY0:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_0;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_0;
			}
			break;
		case CONSTANT.KEYID.F1:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_F1;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_F1;
			}
			break;
		case CONSTANT.KEYID.F2:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_F2;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_F2;
			}
			break;
		case CONSTANT.KEYID.F3:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_F3;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_F3;
			}
			break;
		case CONSTANT.KEYID.F4:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_F4;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_F4;
			}
			break;
		// On models whose lowercased Build.MODEL contains "x400", the plain F5 key resolves to
		// KeyEvent.KEYCODE_SPACE. The inner break skips the generic F5 mapping below, and the Fn
		// code stays the same on all models.
		case CONSTANT.KEYID.F5:
			//// TODO for x400
			if(Build.MODEL.toLowerCase().contains("x400"))
			{
				if(mode == MODE_FN)
				{
					nTargetKeyCode = KEYCODE_FN_F5;
				}
				else
				{
					nTargetKeyCode = KeyEvent.KEYCODE_SPACE;
				}
				break;
			}
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_F5;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_F5;
			}

			break;
		// On "x400" models the plain F6 resolves to KEYCODE_VOLUME_DOWN, the same code as
		// VOLUMEDOWN, so both IDs select the same first matching hijack entry there.
		case CONSTANT.KEYID.F6:
			//// TODO for x400
			if(Build.MODEL.toLowerCase().contains("x400"))
			{
				if(mode == MODE_FN)
				{
					nTargetKeyCode = KEYCODE_FN_F6;
				}
				else
				{
					nTargetKeyCode = KeyEvent.KEYCODE_VOLUME_DOWN;
				}
				break;
			}
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_F6;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_F6;
			}

			break;
		// On "x400" models the plain F7 resolves to KEYCODE_VOLUME_UP, sharing its entry with the
		// VOLUMEUP ID.
		case CONSTANT.KEYID.F7:
			//// TODO for x400
			if(Build.MODEL.toLowerCase().contains("x400"))
			{
				if(mode == MODE_FN)
				{
					nTargetKeyCode = KEYCODE_FN_F7;
				}
				else
				{
					nTargetKeyCode = KeyEvent.KEYCODE_VOLUME_UP;
				}

				break;
			}
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_F7;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_F7;
			}

			break;
		// On "x400" models the plain F8 resolves to the device keypad-mode code 1016.
		case CONSTANT.KEYID.F8:
			//// TODO for x400
			if(Build.MODEL.toLowerCase().contains("x400"))
			{
				if(mode == MODE_FN)
				{
					nTargetKeyCode = KEYCODE_FN_F8;
				}
				else
				{
					nTargetKeyCode = KEYCODE_KEYPAD_MODE;
				}

				break;
			}
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_F8;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_F8;
			}

			break;
		// Both the center and back triggers return the same code in either mode.
		case CONSTANT.KEYID.CENTERTRIGGER:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_CENTER;	// TODO: R2と同じボタンだけど・・・
			}
			else
			{
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_CENTER;
			}
			break;
		case CONSTANT.KEYID.BACKTRIGGER:	// TODO: 本機には存在しないが
			if(mode == MODE_FN)
			{
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_BACK;			// トリガーキー互換性あり
			}
			else
			{
				nTargetKeyCode = CONSTANT.KEYCODE.KEYCODE_TRIGGER_BACK;			// トリガーキー互換性あり
			}
			break;

		// CLEAR has no KeyEvent equivalent, so both modes use device codes: KEYCODE_CLR (1018) for
		// the plain key and KEYCODE_FN_CLR (2018) for Fn.
		case CONSTANT.KEYID.CLEAR:

			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_CLR;
			}
			else
			{
				nTargetKeyCode = KEYCODE_CLR;
			}
			break;

		case CONSTANT.KEYID.ENTER:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_ENT;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_ENTER;
			}
			break;

		case CONSTANT.KEYID.PERIOD:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_PERIOD;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_PERIOD;
			}
			break;

		case CONSTANT.KEYID.UP:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_UP;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_DPAD_UP;
			}
			break;
		case CONSTANT.KEYID.DOWN:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_DOWN;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_DPAD_DOWN;
			}
			break;
		case CONSTANT.KEYID.LEFT:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_LEFT;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
			}
			break;
		case CONSTANT.KEYID.RIGHT:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_RIGHT;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
			}
			break;
		case CONSTANT.KEYID.SPACE:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_SPACE;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_SPACE;
			}
			break;
		case CONSTANT.KEYID.MINUS:
			if(mode == MODE_FN)
			{
				nTargetKeyCode = KEYCODE_FN_MINUS;
			}
			else
			{
				nTargetKeyCode = KeyEvent.KEYCODE_MINUS;
			}
			break;
		// An unknown ID yields 0, and checkSupportedKey turns that into a not-supported result.
		default:
			nTargetKeyCode = 0;
			break;
		}
        return nTargetKeyCode;
	}

	//----------Public method template----------------------------------

	/**
	 * キーの機能変更を行う.<br>
	 * @param nID キーID
	 * @param KeyCode キーコード
	 * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
	 */
	public int setUserKeyCode(int nID, int KeyCode) throws RemoteException
	{
		// The public methods are thin wrappers. The plain versions pass MODE_DEFAULT, the Fn
		// versions pass MODE_FN, and all logic lives in the underscore-prefixed workers.
		return _setUserKeyCode(nID, KeyCode, MODE_DEFAULT);
	}

	/**
	 * キー機能変更のキーコードを取得する.<br>
	 * @param nID キーID
	 * @return 取得したキーコード
	 */
	public int getUserKeyCode(int nID) throws RemoteException
	{
		// Returns the stored convert key code on success, or a negative CONSTANT.RETURN error. A
		// key that was never remapped returns whatever convert code its entry already holds.
		return _getUserKeyCode(nID, MODE_DEFAULT);
	}
	/**
	 * キーの機能変更を無効に設定する.<br>
	 * @param nID キーID
	 * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
	 */
	public int setDefaultKeyCode(int nID) throws RemoteException
	{
		return _setDefaultKeyCode(nID, MODE_DEFAULT);
	}
	/**
	 * キーの機能変更を行う.<br>
	 * @param nID キーID
	 * @param KeyCode キーコード
	 * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
	 */
	public int setFnUserKeyCode(int nID, int KeyCode) throws RemoteException
	{
		// Remaps the Fn-plus-key combination; the target entry is found through the Fn code from
		// getKeyCodeFromKeyID.
		return _setUserKeyCode(nID, KeyCode, MODE_FN);
	}

	/**
	 * キー機能変更のキーコードを取得する.<br>
	 * @param nID キーID
	 * @return 取得したキーコード
	 */
	public int getFnUserKeyCode(int nID) throws RemoteException
	{
		return _getUserKeyCode(nID, MODE_FN);
	}
	/**
	 * キーの機能変更を無効に設定する.<br>
	 * @param nID キーID
	 * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
	 */
	public int setFnDefaultKeyCode(int nID) throws RemoteException
	{
		return _setDefaultKeyCode(nID, MODE_FN);
	}
	/**
     * キーの機能変更を行う.<br>
     * @param nID キーID
     * @param appInfo　登録するアプリケーション情報
     * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
     */
	public int setLaunchApplication(int nID, ApplicationInfo appInfo) throws RemoteException
	{
		return _setLaunchApplication(nID, appInfo, MODE_DEFAULT);
	}
	/**
     * キーの機能変更を行う.<br>
     * @param nID キーID
     * @param appInfo　取得したアプリケーション情報
     * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
     */
	public int getLaunchApplication(int nID, ApplicationInfo appInfo) throws RemoteException
	{
		// The result code is returned, and the package and activity names are written into the
		// caller's appInfo object.
		return _getLaunchApplication(nID, appInfo, MODE_DEFAULT);
	}
	/**
     * キーの機能変更のアプリケーションを登録解除する.<br>
     * @param nID キーID
     * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
     */

	public int clearLaunchApplication(int nID) throws RemoteException
	{
		return _clearLaunchApplication(nID, MODE_DEFAULT);
	}
    /**
     * キーの機能変更を行う.<br>
     * @param nID キーID
     * @param appInfo　登録するアプリケーション情報
     * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
     */
    public int setFnLaunchApplication(int nID, ApplicationInfo appInfo) throws RemoteException
    {
        return _setLaunchApplication(nID, appInfo, MODE_FN);
    }
    /**
     * キーの機能変更を行う.<br>
     * @param nID キーID
     * @param appInfo　取得したアプリケーション情報
     * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
     */
    public int getFnLaunchApplication(int nID, ApplicationInfo appInfo) throws RemoteException
    {
        return _getLaunchApplication(nID, appInfo, MODE_FN);
    }
    /**
     * キーの機能変更のアプリケーションを登録解除する.<br>
     * @param nID キーID
     * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
     */

    public int clearFnLaunchApplication(int nID) throws RemoteException
    {
        return _clearLaunchApplication(nID, MODE_FN);
    }
	//----------Private method template----------------------------------
	/**
	 * キーの機能変更を行う.<br>
	 * @param nID キーID
	 * @param KeyCode キーコード
	 * @param mode 機能選択が0のキーか機能選択が3のキーを選択できる。
	 * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
	 */
	private int _setUserKeyCode(int nID, int KeyCode, int mode) throws RemoteException
	{
		// The symbol and code placed into the entry's convert fields are chosen from KeyCode in
		// the switch below.
		boolean bSetData = false;
		int nTargetKeyCode = 0;
		String strSetKeyCodeName = "";
		int nSetKeyCode = 0;
        //本機でサポートされているキーかをチェック
        if (!checkSupportedKey(nID, mode))
        {
			// A RemoteException thrown while fetching the list in checkSupportedKey is not caught
			// here; it propagates to the caller.
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        }
        //設定するキーの設定を行う
		HiJackData[] mHiJackDataList;
        // A fresh copy of the list is edited and then written back as a whole, so every other
        // entry is sent back as it was read.
        mHiJackDataList = getKeyManager().getAllHiJackData();

        nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

	    // Only the first entry whose default key code matches the target is edited; later
	    // duplicates are left untouched.
	    for (HiJackData data : mHiJackDataList)
		{
			if(data.getDefaultKeyCode() == nTargetKeyCode)
			{
				//ストリング値を設定
			    switch (KeyCode) {
			    // The trigger codes are named explicitly, since keyCodeToString knows none of them.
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
                // The blank sentinel is stored as convert code 0 with the blank name, which
                // _getUserKeyCode later recognises.
                case CONSTANT.KEYCODE.KEYCODE_BLANK:
                    strSetKeyCodeName = KEYCODE_BLANK_NAME;
                    nSetKeyCode = 0;
                    break;
                default:
                    // Any other code gets its platform symbolic name; for example,
                    // KeyEvent.KEYCODE_ENTER is stored under the name "KEYCODE_ENTER" with code
                    // 66.
                    strSetKeyCodeName = KeyEvent.keyCodeToString(KeyCode);
                    nSetKeyCode = KeyCode;
                    break;
			    }

                // Change data flags
                bSetData = true;
                // Every writer in this class sets flag value 2 on the entry it changes before
                // sending the list back.
                data.setFlag(2);
				data.setConvertSymbol(strSetKeyCodeName);
				data.setConvertKeyCode(nSetKeyCode);
	        	break;	// キーを見つけたら終了
			}
		}
	    // The support check used an earlier fetch, so a list fetched again without a match still
	    // fails here, as ERROR_FUNCTION.
	    if(bSetData == false)
	    {
	    	return CONSTANT.RETURN.ERROR_FUNCTION;
	    }
	    // The edited array is committed only here; when the write fails, nothing reports which
	    // entry was changed.
	    if(changeProperty(mHiJackDataList) != CONSTANT.RETURN.SUCCESS)
	    {
        	return CONSTANT.RETURN.ERROR_FUNCTION;
	    }

    	return CONSTANT.RETURN.SUCCESS;
	}
	/**
	 * キーの機能変更のキーコードを取得する.<br>
	 * @param nID キーID
	 * @return 取得したキーコード
	 */
	private int _getUserKeyCode(int nID, int mode) throws RemoteException
	{
		// Only reads the hijack list and never writes it back.
		boolean bGetData = false;
		int nTargetKeyCode = 0;
		int nGetKeyCode = 0;
		String strGetKeyCodeName = "";
        //本機でサポートされているキーかをチェック
        if (!checkSupportedKey(nID, mode))
        {
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        }
        //設定するキーの取得を行う
		HiJackData[] mHiJackDataList;
        mHiJackDataList = getKeyManager().getAllHiJackData();
        // The mode selects the plain or Fn entry, and its convert fields are what this method
        // reads.
        nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

	    for (HiJackData data : mHiJackDataList)
		{
			if(data.getDefaultKeyCode() == nTargetKeyCode)
			{
				bGetData = true;
				strGetKeyCodeName = data.getConvertSymbol();
				nGetKeyCode = data.getConvertKeyCode();
	        	break;	// キーを見つけたら終了
			}
		}
	    if(bGetData == false)
	    {
	    	return CONSTANT.RETURN.ERROR_FUNCTION;
	    }
        // Reverses the blank encoding: a stored code of 0 named KEYCODE_BLANK comes back as
        // CONSTANT.KEYCODE.KEYCODE_BLANK, while 0 under any other name is returned as 0.
        if (nGetKeyCode == 0 && strGetKeyCodeName.equalsIgnoreCase(KEYCODE_BLANK_NAME))
        {
            nGetKeyCode = CONSTANT.KEYCODE.KEYCODE_BLANK;
        }
    	// A successful result is a key code, not SUCCESS, so callers must tell it apart from the
    	// negative error values.
    	return nGetKeyCode;
	}

	/**
	 * キーの機能変更を無効に設定する.<br>
	 * @param nID キーID
	 * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
	 */
	private int _setDefaultKeyCode(int nID, int mode) throws RemoteException
	{
		boolean bSetData = false;
		int nTargetKeyCode = 0;
		String strSetKeyCodeName = "";
		int nSetKeyCode = 0;
        //本機でサポートされているキーかをチェック
        if (!checkSupportedKey(nID, mode))
        {
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        }
        //設定するキーの設定を行う
		HiJackData[] mHiJackDataList;
        mHiJackDataList = getKeyManager().getAllHiJackData();

        nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

	    for (HiJackData data : mHiJackDataList)
		{
			if(data.getDefaultKeyCode() == nTargetKeyCode)
			{
				//ストリング値を設定
				strSetKeyCodeName = data.getDefineSymbol();
				// Copying the define symbol and code into the convert fields returns the key to
				// its defined behaviour. The launch-app fields are not touched.
				nSetKeyCode = data.getDefineKeyCode();
                // Change data flags
                bSetData = true;
                // Uses the same flag value and whole-list write-back as _setUserKeyCode.
                data.setFlag(2);
				data.setConvertSymbol(strSetKeyCodeName);
				data.setConvertKeyCode(nSetKeyCode);

	        	break;	// キーを見つけたら終了
			}
		}
	    if(bSetData == false)
	    {
	    	return CONSTANT.RETURN.ERROR_FUNCTION;
	    }
	    // A RemoteException from the write is absorbed by changeProperty and shows up here as
	    // ERROR_FUNCTION.
	    if(changeProperty(mHiJackDataList) != CONSTANT.RETURN.SUCCESS)
	    {
        	return CONSTANT.RETURN.ERROR_FUNCTION;
	    }
    	return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * キーの機能変更を行う.<br>
	 * @param nID キーID
	 * @param　登録するアプリケーション情報
	 * @param mode 機能選択が0のキーか機能選択が3のキーを選択できる。
	 * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
	 */
	private int _setLaunchApplication(int nID, ApplicationInfo appInfo, int mode) throws RemoteException
	{
		// Unlike the key-code setter, this method changes only the launch package and activity;
		// the convert symbol and code stay as they were.
		boolean bSetData = false;
		int nTargetKeyCode = 0;
		String strSetKeyCodeName = "";
		int nSetKeyCode = 0;
        //本機でサポートされているキーかをチェック
        if (!checkSupportedKey(nID, mode))
        {
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        }
        //設定するキーの設定を行う
		HiJackData[] mHiJackDataList;
        mHiJackDataList = getKeyManager().getAllHiJackData();

        nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

	    for (HiJackData data : mHiJackDataList)
		{
			if (data.getDefaultKeyCode() == nTargetKeyCode)
			{
				bSetData = true;
				data.setFlag(2);
				// appInfo is dereferenced only once a matching entry is found, so a null appInfo
				// throws NullPointerException only for a supported key that is present.
				data.setPackageNameOfExecuteApp(appInfo.packageName);
				data.setActivityNameOfExecuteApp(appInfo.activityName);
	        	break;	// キーを見つけたら終了
			}
		}
	    if(bSetData == false)
	    {
	    	return CONSTANT.RETURN.ERROR_FUNCTION;
	    }
	    // The launch target takes effect only through this full-list write.
	    if(changeProperty(mHiJackDataList) != CONSTANT.RETURN.SUCCESS)
	    {
        	return CONSTANT.RETURN.ERROR_FUNCTION;
	    }

    	return CONSTANT.RETURN.SUCCESS;
	}
	/**
	 * キーの機能変更を行う.<br>
	 * @param nID キーID
	 * @param　登録するアプリケーション情報
	 * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
	 */
	private int _getLaunchApplication(int nID, ApplicationInfo applicationInfo, int mode) throws RemoteException
	{
		boolean bGetData = false;
		int nTargetKeyCode = 0;
        //本機でサポートされているキーかをチェック
        if (!checkSupportedKey(nID, mode))
        {
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        }
        //設定するキーの設定を行う
		HiJackData[] mHiJackDataList;
        mHiJackDataList = getKeyManager().getAllHiJackData();

        nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

	    for (HiJackData data : mHiJackDataList)
		{
			if(data.getDefaultKeyCode() == nTargetKeyCode)
			{
				bGetData = true;
				// On success the caller's object is overwritten with the entry's package and
				// activity names. On any error return it is left as passed in.
				applicationInfo.packageName = data.getPackageNameOfExecuteApp();
				applicationInfo.activityName = data.getActivityNameOfExecuteApp();
	        	break;	// キーを見つけたら終了
			}
		}
	    if(bGetData == false)
	    {
	    	return CONSTANT.RETURN.ERROR_FUNCTION;
	    }

    	// Nothing is written back, since this method only reads the entry.
    	return CONSTANT.RETURN.SUCCESS;
	}
	/**
     * キーの機能変更のアプリケーションを登録解除する.<br>
     * @param nID キーID
     * @return 処理結果値: 下記CONSTANT.RETURN.*を参照
     */
	private int _clearLaunchApplication(int nID, int mode) throws RemoteException
	{
		boolean bSetData = false;
		int nTargetKeyCode = 0;
		String strSetKeyCodeName = "";
		int nSetKeyCode = 0;
        //本機でサポートされているキーかをチェック
        if (!checkSupportedKey(nID, mode))
        {
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
        }
        //設定するキーの設定を行う
		HiJackData[] mHiJackDataList;
        mHiJackDataList = getKeyManager().getAllHiJackData();

        nTargetKeyCode = getKeyCodeFromKeyID(nID, mode);

	    for (HiJackData data : mHiJackDataList)
		{
			//ハイジャックデータの中からキーコードが同じ物を見つける
			if (data.getDefaultKeyCode() == nTargetKeyCode)
			{
				bSetData = true;
				data.setFlag(2);
				// Empty strings clear the launch target for this key only; its convert key code is
				// unchanged.
				data.setPackageNameOfExecuteApp("");
				data.setActivityNameOfExecuteApp("");
	        	break;	// キーを見つけたら終了
			}
		}
	    if(bSetData == false)
	    {
	    	return CONSTANT.RETURN.ERROR_FUNCTION;
	    }
	    // The clear takes effect only when the whole-list write succeeds, or the result is
	    // ERROR_FUNCTION.
	    if(changeProperty(mHiJackDataList) != CONSTANT.RETURN.SUCCESS)
	    {
        	return CONSTANT.RETURN.ERROR_FUNCTION;
	    }

    	return CONSTANT.RETURN.SUCCESS;
	}
}
