// Stand-in for the terminal's device SDK: a plain in-memory replacement, not the SDK itself.
package device.common;

/**
 * One decode result, filled in by ScanManager.aDecodeGetResult().
 */
public class DecodeResult {
	public int decodeLength;
	public int decodeTimeMillisecond;
	public int symType;
	public byte[] decodeValue;
	public byte letter;
	public byte modifier;
	public String symName = "";

	/**
	 * Resets every field and returns this same object, ready to be filled again.
	 */
	public DecodeResult recycle() {
		decodeLength = 0;
		decodeTimeMillisecond = 0;
		symType = 0;
		decodeValue = null;
		letter = 0;
		modifier = 0;
		symName = "";
		return this;
	}
}
