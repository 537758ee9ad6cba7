// Stand-in for the terminal's device SDK: a plain in-memory replacement, not the SDK itself.
package device.sdk;

import android.os.RemoteException;

/**
 * The terminal's identity, taken from settings (system properties) at every call:
 * <ul>
 * <li>terminal.partNumber: the part number, by default DT-X400-20 (a DT-X400 with an imager);
 * for example IT-G400-21, IT-G600-WC01 (no scanner) or DT-X400-10 (laser scanner).</li>
 * <li>terminal.model: the model name, by default the part number up to its second '-'.</li>
 * <li>terminal.serial: the serial number.</li>
 * </ul>
 */
public class Information {
	public static final String PART_NUMBER = "terminal.partNumber";
	public static final String MODEL = "terminal.model";
	public static final String SERIAL = "terminal.serial";

	public String getPartNumber() throws RemoteException {
		return System.getProperty(PART_NUMBER, "DT-X400-20");
	}

	public String getModelName() throws RemoteException {
		String partNumber = getPartNumber();
		int second = partNumber.indexOf('-', partNumber.indexOf('-') + 1);
		return System.getProperty(MODEL, second < 0 ? partNumber : partNumber.substring(0, second));
	}

	public String getSerialNumber() throws RemoteException {
		return System.getProperty(SERIAL, "0000000001");
	}
}
