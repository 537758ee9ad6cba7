/*
 * Sample screen that drives KeyLibrary for the left trigger key. It can remap the key to volume
 * up, read the mapping back, restore the default, and register, read or clear an application to
 * launch. onCreate creates the library, attaches all six buttons to one shared click listener, and
 * fills both result areas from the library's current state. The listener picks an action from the
 * clicked view's id, calls the library, and reports the returned status code, reusing
 * setUserKeyCodeResultToTextView and setLaunchApplicationResultToTextView to refresh the on-screen
 * values. Each library call can throw RemoteException, Android's exception for a failed
 * cross-process call, and each is caught where it is made.
 */
package jp.dradania.ht.keylibrarysample;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import jp.dradania.ht.devicelibrary.KeyLibrary;

public class MainActivity extends AppCompatActivity {
	/**
	 * Assigned in onCreate before any listener is attached, so onClick always finds it set.
	 */
	public KeyLibrary keyLib;

	TextView textView_getUserKeyCode_result_value;
	TextView textView_getLaunchApplication_result_package_value;
	TextView textView_getLaunchApplication_result_activity_value;

	Button button_setUserKeyCode;
	Button button_getUserKeyCode;
	Button button_setDefaultKeyCode;
	Button button_setLaunchApplication;
	Button button_getLaunchApplication;
	Button button_clearLaunchApplication;

	/**
	 * One listener serves every button, and each click builds its own locals, so no result or
	 * application name carries over from an earlier click.
	 */
	private final View.OnClickListener mButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int returnCode = 0;
			String strToast = "";
			KeyLibrary.ApplicationInfo applicationInfo = new KeyLibrary.ApplicationInfo();
			// Names start as empty strings, not null, because setLaunchApplicationResultToTextView
			// calls equals("") on them; an empty name is shown as the no_package text.
			applicationInfo.packageName = "";
			applicationInfo.activityName = "";

			switch (v.getId()) {
				case R.id.button_setUserKeyCode:

					try {
						// Call KeyLibrary.setUserKeyCode().
						// Set map destination key code and return code.
						returnCode = keyLib.setUserKeyCode(KeyLibrary.CONSTANT.KEYID.LEFTTRIGGER, KeyEvent.KEYCODE_VOLUME_UP);
						// Only on SUCCESS is the mapping read back. The view then shows what the
						// library actually holds, for example KEYCODE_VOLUME_UP once the remap
						// took, rather than what was requested.
						switch (returnCode) {
							case KeyLibrary.CONSTANT.RETURN.SUCCESS:	// Success
								strToast = "success";
								// Call KeyLibrary.getUserKeyCode().
								// get map destination keycode and return code.
								returnCode = keyLib.getUserKeyCode(KeyLibrary.CONSTANT.KEYID.LEFTTRIGGER);
								// returnCode now holds the mapped key code, not a status, so it
								// goes to the key-code formatter; the toast stays "success".
								setUserKeyCodeResultToTextView(returnCode);
								break;
							case KeyLibrary.CONSTANT.RETURN.ERROR_NOTSUPPORTED:// KeyError
								strToast = "not supported key";
								break;
							case KeyLibrary.CONSTANT.RETURN.ERROR_FUNCTION:// FunctionError
								strToast = "function error";
								break;
							default:
								strToast = "unknown error";
								break;
						}
					} catch (RemoteException e) {
						strToast = "exception";
						e.printStackTrace();
					}
					// Placed after the try so a toast appears on every path, the exception path
					// included.
					Toast.makeText(v.getContext(), strToast, Toast.LENGTH_SHORT).show();
					break;
				case R.id.button_getUserKeyCode:
					try {
						// Call KeyLibrary.getUserKeyCode().
						// get Map destination key code and return code.
						returnCode = keyLib.getUserKeyCode(KeyLibrary.CONSTANT.KEYID.LEFTTRIGGER);
						// Decoding matches setUserKeyCodeResultToTextView but goes to the toast.
						// Codes from KEYCODE_UNKNOWN up to 274 are named by
						// KeyEvent.keyCodeToString, so 24 gives "success : KEYCODE_VOLUME_UP".
						// Because the range test runs first, library constants are matched only
						// for values outside that range.
						strToast = "success : ";

						// judgment of keywords
						if (returnCode >= KeyEvent.KEYCODE_UNKNOWN && returnCode < 275) {
							strToast += KeyEvent.keyCodeToString(returnCode);
						} else if (returnCode == KeyLibrary.CONSTANT.KEYCODE.KEYCODE_BLANK) {
							// Key disabled
							strToast += "KEYCODE_BLANK";
						} else {
							// The error cases assign with = instead of appending, so the "success
							// : " prefix is dropped and the toast shows the error text alone.
							switch (returnCode) {
								case KeyLibrary.CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT: // TRIGGER RIGHT
									strToast += "KEYCODE_TRIGGER_RIGHT";
									break;
								case KeyLibrary.CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT: // TRIGGER LEFT
									strToast += "KEYCODE_TRIGGER_LEFT";
									break;
								case KeyLibrary.CONSTANT.RETURN.ERROR_NOTSUPPORTED: // KeyError
									strToast = "not supported key";
									break;
								case KeyLibrary.CONSTANT.RETURN.ERROR_FUNCTION: // Function Error
									strToast = "function error";
									break;
								default:
									strToast = "unknown";
									break;
							}
						}
					} catch (RemoteException e) {
						strToast = "exception";
						e.printStackTrace();
					}
					Toast.makeText(v.getContext(), strToast, Toast.LENGTH_SHORT).show();
					break;
				case R.id.button_setDefaultKeyCode:
					try {
						// Call KeyLibrary.setDefaultKeyCode().
						returnCode = keyLib.setDefaultKeyCode(KeyLibrary.CONSTANT.KEYID.LEFTTRIGGER);
						// On success the mapping is read again, so the view shows whatever default
						// the library restored.
						switch (returnCode) {
							case KeyLibrary.CONSTANT.RETURN.SUCCESS: // Success
								strToast = "success";
								// Call KeyLibrary.getUserKeyCode().
								// get Map destination key code and return code.
								returnCode = keyLib.getUserKeyCode(KeyLibrary.CONSTANT.KEYID.LEFTTRIGGER);
								setUserKeyCodeResultToTextView(returnCode);
								break;
							case KeyLibrary.CONSTANT.RETURN.ERROR_NOTSUPPORTED: // Key Error
								strToast = "not supported key";
								break;
							case KeyLibrary.CONSTANT.RETURN.ERROR_FUNCTION: // Function Error
								strToast = "function error";
								break;
							default: // Unknown Error
								strToast = "unknown error";
								break;
						}
					} catch (RemoteException e) {
						strToast = "exception";
						e.printStackTrace();
					}
					Toast.makeText(v.getContext(), strToast, Toast.LENGTH_SHORT).show();
					break;
				case R.id.button_setLaunchApplication:
					try {
						// Specifying the application to activate
						applicationInfo.packageName = "com.android.settings";
						applicationInfo.activityName = "com.android.settings.Settings";

						// Call KeyLibrary.setLaunchApplication().
						// Register application that the application is active and its individual key code, return code.
						returnCode = keyLib.setLaunchApplication(KeyLibrary.CONSTANT.KEYID.LEFTTRIGGER, applicationInfo);
						// The same object that was sent to the library goes to the formatter, so
						// on success the screen shows the requested Settings names, not values
						// read back.
						setLaunchApplicationResultToTextView(returnCode, applicationInfo);
					} catch (RemoteException e) {
						// Only the exception path makes a toast here, because
						// setLaunchApplicationResultToTextView already makes one for every return
						// code.
						Toast.makeText(v.getContext(), "exception", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
					break;
				case R.id.button_clearLaunchApplication:
					try {
						// Call KeyLibrary.clearLaunchApplication().
						// Clear the registration information and its individual key code, return code.
						returnCode = keyLib.clearLaunchApplication(KeyLibrary.CONSTANT.KEYID.LEFTTRIGGER);
						// applicationInfo still has its empty names, so a successful clear shows
						// the no_package text in both views.
						setLaunchApplicationResultToTextView(returnCode, applicationInfo);
					} catch (RemoteException e) {
						Toast.makeText(v.getContext(), "exception", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}

					break;
				case R.id.button_getLaunchApplication:
					try {
						// Call KeyLibrary.getLaunchApplication().
						// Get registered application and its individual key code and return code.
						returnCode = keyLib.getLaunchApplication(KeyLibrary.CONSTANT.KEYID.LEFTTRIGGER, applicationInfo);
						// getLaunchApplication fills applicationInfo as an output, and the names
						// are read only on SUCCESS. Unlike set and clear, this branch reports
						// through the toast only and leaves the text views as they were.
						switch (returnCode) {
							case KeyLibrary.CONSTANT.RETURN.SUCCESS:	// Key executed
								strToast = "success : \n package=" + applicationInfo.packageName +
										"\n activity="+applicationInfo.activityName;
								break;
							case KeyLibrary.CONSTANT.RETURN.ERROR_NOTSUPPORTED: // Not supported key
								strToast = "not supported key";
								break;
							case KeyLibrary.CONSTANT.RETURN.ERROR_FUNCTION: // Function Error
								strToast = "function error";
								break;
							default: // unknown error
								strToast = "unknown error";
								break;
						}
					} catch (RemoteException e) {
						strToast = "exception";
						e.printStackTrace();
					}
					Toast.makeText(v.getContext(), strToast, Toast.LENGTH_SHORT).show();
					break;
				// Any other id is ignored, with no library call and no toast.
				default:
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		keyLib = new KeyLibrary();
		int returnCode = 0;
		// Filled by getLaunchApplication below and then passed to the launch formatter.
		KeyLibrary.ApplicationInfo applicationInfo = new KeyLibrary.ApplicationInfo();

		// TextViews initialization
		textView_getUserKeyCode_result_value = (TextView) findViewById(R.id.getUserKeyCode_result_value);
		textView_getLaunchApplication_result_package_value = (TextView) findViewById(R.id.getLaunchApplication_result_package_value);
		textView_getLaunchApplication_result_activity_value = (TextView) findViewById(R.id.getLaunchApplication_result_activity_value);

		// ButtonS initialization
		button_setUserKeyCode = (Button) findViewById(R.id.button_setUserKeyCode);
		// Keeps each label in its written case instead of letting the button force upper case; the
		// same is done for every button.
		button_setUserKeyCode.setAllCaps(false);
		button_setUserKeyCode.setOnClickListener(mButtonClickListener);
		button_getUserKeyCode = (Button) findViewById(R.id.button_getUserKeyCode);
		button_getUserKeyCode.setAllCaps(false);
		button_getUserKeyCode.setOnClickListener(mButtonClickListener);
		button_setDefaultKeyCode = (Button) findViewById(R.id.button_setDefaultKeyCode);
		button_setDefaultKeyCode.setAllCaps(false);
		button_setDefaultKeyCode.setOnClickListener(mButtonClickListener);
		button_setLaunchApplication = (Button) findViewById(R.id.button_setLaunchApplication);
		button_setLaunchApplication.setAllCaps(false);
		button_setLaunchApplication.setOnClickListener(mButtonClickListener);
		button_getLaunchApplication = (Button) findViewById(R.id.button_getLaunchApplication);
		button_getLaunchApplication.setAllCaps(false);
		button_getLaunchApplication.setOnClickListener(mButtonClickListener);
		button_clearLaunchApplication = (Button) findViewById(R.id.button_clearLaunchApplication);
		button_clearLaunchApplication.setAllCaps(false);
		button_clearLaunchApplication.setOnClickListener(mButtonClickListener);


		//Set the mapping result
		try {
			// The two reads sit in separate try blocks, so a failure reading the key mapping still
			// lets the launch application be read and shown.
			returnCode = keyLib.getUserKeyCode(KeyLibrary.CONSTANT.KEYID.LEFTTRIGGER);
			setUserKeyCodeResultToTextView(returnCode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		//Set the startup application
		try {
			returnCode = keyLib.getLaunchApplication(KeyLibrary.CONSTANT.KEYID.LEFTTRIGGER, applicationInfo);
			setLaunchApplicationResultToTextView(returnCode, applicationInfo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set the map destination to TextView
	 * @param returnCode Map destination keycode
	 */
	public void setUserKeyCodeResultToTextView(int returnCode) {
		// The int may hold a key code or a library status, since both come back through the same
		// return value. It is tested in order: the KEYCODE_UNKNOWN..274 range via keyCodeToString,
		// then KEYCODE_BLANK, then the trigger and error constants, with "unknown" for anything
		// left. For example, 24 shows KEYCODE_VOLUME_UP.
		if (returnCode >= KeyEvent.KEYCODE_UNKNOWN && returnCode < 275) {
			// If it is a normal key
			textView_getUserKeyCode_result_value.setText(KeyEvent.keyCodeToString(returnCode));
		} else if (returnCode == KeyLibrary.CONSTANT.KEYCODE.KEYCODE_BLANK) {
			// |Disabled| the key
			textView_getUserKeyCode_result_value.setText("KEYCODE_BLANK");
		} else {
			// Error statuses share this int with key codes, so they are decoded here as well and
			// written into the same view.
			switch (returnCode) {
				case KeyLibrary.CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT: // TRIGGER RIGHT
					textView_getUserKeyCode_result_value.setText("KEYCODE_TRIGGER_RIGHT");
					break;
				case KeyLibrary.CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT: // TRIGGER LEFT
					textView_getUserKeyCode_result_value.setText("KEYCODE_TRIGGER_LEFT");
					break;
				case KeyLibrary.CONSTANT.RETURN.ERROR_NOTSUPPORTED: // KeyError
					// Depending on the hardware can not get the key
					textView_getUserKeyCode_result_value.setText("not supported key");
					break;
				case KeyLibrary.CONSTANT.RETURN.ERROR_FUNCTION: // Function Error
					textView_getUserKeyCode_result_value.setText("function error");
					break;
				default:
					textView_getUserKeyCode_result_value.setText("unknown");
					break;
			}
		}
	}

	/**
	 * Set LanchApplication to TextView
	 * @param returnCode Return Code
	 * @param applicationInfo Designation of the application
	 */
	public void setLaunchApplicationResultToTextView(int returnCode, KeyLibrary.ApplicationInfo applicationInfo){
		// Every branch both shows a toast and sets both views, so callers add a toast only on the
		// exception path.
		Resources res = this.getResources();

		switch (returnCode) {
			case KeyLibrary.CONSTANT.RETURN.SUCCESS:	// Key executed
				Toast.makeText(this, "success", Toast.LENGTH_SHORT).show();
				String strPack = "";
				String strAct = "";

				// An empty name, as after a clear or when nothing is registered, is replaced by
				// the no_package resource string; the activity field below uses that same string.
				if (applicationInfo.packageName.equals("")){
					strPack = res.getString(R.string.no_package);
				}else{
					strPack = applicationInfo.packageName;
				}
				if (applicationInfo.activityName.equals("")){
					strAct = res.getString(R.string.no_package);
				}else{
					strAct = applicationInfo.activityName;
				}

				textView_getLaunchApplication_result_package_value.setText(strPack);
				textView_getLaunchApplication_result_activity_value.setText(strAct);
				break;
			case KeyLibrary.CONSTANT.RETURN.ERROR_NOTSUPPORTED: // Not supported key
				Toast.makeText(this, "not supported key", Toast.LENGTH_SHORT).show();
				textView_getLaunchApplication_result_package_value.setText("not supported key");
				textView_getLaunchApplication_result_activity_value.setText("not supported key");
				break;
			case KeyLibrary.CONSTANT.RETURN.ERROR_FUNCTION: // Function Error
				Toast.makeText(this, "function error", Toast.LENGTH_SHORT).show();
				textView_getLaunchApplication_result_package_value.setText("function error");
				textView_getLaunchApplication_result_activity_value.setText("function error");
				break;
			// Any code other than the three known statuses lands here, and both views show
			// "unknown".
			default: // Unknown Error
				Toast.makeText(this, "unknown error", Toast.LENGTH_SHORT).show();
				textView_getLaunchApplication_result_package_value.setText("unknown");
				textView_getLaunchApplication_result_activity_value.setText("unknown");
				break;
		}
	}
}
