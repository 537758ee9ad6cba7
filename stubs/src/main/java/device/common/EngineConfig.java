// Stand-in for the terminal's device SDK: a plain in-memory replacement, not the SDK itself.
package device.common;

/**
 * The imager's size, filled in by ScanManager.aDecodeGetEngineConfig().
 */
public class EngineConfig {
	public int imagerCols;
	public int imagerRows;
}
