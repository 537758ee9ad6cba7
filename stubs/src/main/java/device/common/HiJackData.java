// Stand-in for the terminal's device SDK: a plain in-memory replacement, not the SDK itself.
package device.common;

/**
 * One entry of the terminal's key table: the key's default code, the code it is defined as, the
 * code it is converted to, and the application it launches. Strings are never null.
 */
public class HiJackData {
	private final int mID;
	private final String mLabel;
	private final String mDefaultSymbol;
	private final int mDefaultKeyCode;
	private final String mDefineSymbol;
	private final int mDefineKeyCode;
	private String mConvertSymbol;
	private int mConvertKeyCode;
	private int mFlag;
	private String mPackageName = "";
	private String mActivityName = "";

	/**
	 * A new entry whose default, define and convert keys are all the given key.
	 */
	public HiJackData(int id, String label, String symbol, int keyCode) {
		mID = id;
		mLabel = label;
		mDefaultSymbol = symbol;
		mDefaultKeyCode = keyCode;
		mDefineSymbol = symbol;
		mDefineKeyCode = keyCode;
		mConvertSymbol = symbol;
		mConvertKeyCode = keyCode;
	}

	/**
	 * A copy, as an entry handed across processes would be.
	 */
	public HiJackData(HiJackData other) {
		mID = other.mID;
		mLabel = other.mLabel;
		mDefaultSymbol = other.mDefaultSymbol;
		mDefaultKeyCode = other.mDefaultKeyCode;
		mDefineSymbol = other.mDefineSymbol;
		mDefineKeyCode = other.mDefineKeyCode;
		mConvertSymbol = other.mConvertSymbol;
		mConvertKeyCode = other.mConvertKeyCode;
		mFlag = other.mFlag;
		mPackageName = other.mPackageName;
		mActivityName = other.mActivityName;
	}

	public int getID() { return mID; }
	public String getLabel() { return mLabel; }
	public String getDefaultSymbol() { return mDefaultSymbol; }
	public int getDefaultKeyCode() { return mDefaultKeyCode; }
	public String getDefineSymbol() { return mDefineSymbol; }
	public int getDefineKeyCode() { return mDefineKeyCode; }
	public String getConvertSymbol() { return mConvertSymbol; }
	public int getConvertKeyCode() { return mConvertKeyCode; }
	public int getFlag() { return mFlag; }
	public String getPackageNameOfExecuteApp() { return mPackageName; }
	public String getActivityNameOfExecuteApp() { return mActivityName; }

	public void setFlag(int flag) { mFlag = flag; }
	public void setConvertSymbol(String symbol) { mConvertSymbol = symbol == null ? "" : symbol; }
	public void setConvertKeyCode(int keyCode) { mConvertKeyCode = keyCode; }
	public void setPackageNameOfExecuteApp(String name) { mPackageName = name == null ? "" : name; }
	public void setActivityNameOfExecuteApp(String name) { mActivityName = name == null ? "" : name; }
}
