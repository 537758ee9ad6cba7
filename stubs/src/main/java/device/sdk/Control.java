// Stand-in for the terminal's device SDK: a plain in-memory replacement, not the SDK itself.
package device.sdk;

/**
 * System controls of the terminal: the navigation bar's hide flag, shown by default.
 */
public class Control {
	private static boolean sNavigationBarHide = false;

	public boolean getNavigationBarHide() {
		return sNavigationBarHide;
	}

	public void setNavigationBarHide(boolean hide) {
		sNavigationBarHide = hide;
	}
}
