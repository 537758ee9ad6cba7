// Part of the Robolectric host: pictures for the stand-in imager and a look at what a view shows.
package jp.dradania.ht.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

/**
 * Frames to put in front of the stand-in imager, and the grey a view shows, drawn as on screen
 * (needs @GraphicsMode(NATIVE)).
 */
public final class Frames {

	private Frames() {
	}

	/** a frame of 160x100 blocks, block (bx, by) grey offset + 20bx + 10by */
	public static byte[] blocks(int cols, int rows, int offset) {
		byte[] frame = new byte[cols * rows];
		for (int y = 0; y < rows; y++)
			for (int x = 0; x < cols; x++)
				frame[y * cols + x] = (byte) (offset + 20 * (x / 160) + 10 * (y / 100));
		return frame;
	}

	/** the grey (blue channel) the view shows at (x, y) */
	public static int grey(View view, int x, int y) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y) & 0xff;
	}

	/** runs the main looper while background work posts to it, until the view shows the grey at (x, y) */
	public static void awaitGrey(View view, int x, int y, int grey) throws InterruptedException {
		for (int i = 0; i < 100 && grey(view, x, y) != grey; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(grey, grey(view, x, y));
	}
}
