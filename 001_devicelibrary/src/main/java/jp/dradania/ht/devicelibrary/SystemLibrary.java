/*
 * Reads device identity and toggles navigation-bar visibility through the device SDK, creating a
 * new Information or Control object on each call with no shared state. The navigation-bar methods
 * invert the SDK's hide flag, so true always means visible.
 */
package jp.dradania.ht.devicelibrary;

import android.os.RemoteException;

import device.sdk.Control;
import device.sdk.Information;

public class SystemLibrary
{
	private static final String TAG = "SystemLibrary";

	public String getCASIOSerial() throws RemoteException
	{
		Information info = new Information();
		return info.getSerialNumber();
	}

	public String getModelName() throws RemoteException
	{
		Information info = new Information();
		return info.getPartNumber();
	}

	//----------Public method template----------------------------------
	/**
	 * ナビゲーションバーの表示状態を取得する
	 * @return trueの場合は表示,
	 * 			falseの場合は非表示
	 */
	public boolean getNavigationBarState() throws RemoteException
	{
		Control control = new Control();
		// The SDK reports whether the bar is hidden, so the value is negated to mean shown.
		return !control.getNavigationBarHide();
	}

	/**
	 * ナビゲーションバーの表示状態を設定可能にする
	 * @param state trueの場合は表示可能,
	 * 				falseの場合は非表示可能
	 */
	public void setNavigationBarState(boolean state) throws RemoteException
	{
		Control control = new Control();
		control.setNavigationBarHide(!state);
	}

}
