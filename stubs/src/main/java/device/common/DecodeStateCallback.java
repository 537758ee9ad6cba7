// Stand-in for the terminal's device SDK: a plain in-memory replacement, not the SDK itself.
package device.common;

/**
 * Hears the scanner's decode state: 2 when decoding is enabled, 4 when it is disabled.
 */
public class DecodeStateCallback {
	public void onChangedState(int state) {
	}
}
