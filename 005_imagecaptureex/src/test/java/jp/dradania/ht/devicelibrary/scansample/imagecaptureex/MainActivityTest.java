/*
 * Robolectric tests for the extended image-capture activity. button1 captures the whole frame into
 * imageView as before, but button2 streams a 640x400 region of the frame at full resolution into
 * Preview. Pausing the activity stops that stream, clears the preview and resets the button.
 * Expected greys follow base + 20 per block column + 10 per block row of Frames.blocks, and the
 * fixed screen qualifier gives the preview the 320x200 size the pixel checks assume.
 */
package jp.dradania.ht.devicelibrary.scansample.imagecaptureex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import device.sdk.Information;
import device.sdk.ScanManager;
import jp.dradania.ht.launcher.Frames;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            // A running preview is stopped through its own button before the activity is
            // destroyed, so the stream is shut down the way the app does it.
            if (((Button) controller.get().findViewById(R.id.button2)).getText().toString().equals("Stop"))
                click(R.id.button2);
            controller.pause().stop().destroy();
        }
        System.clearProperty(Information.PART_NUMBER);
        ScanManager.putFrame(null);
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        return controller.get();
    }

    private void click(int id) {
        controller.get().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void awaitPreview(int x, int y, int grey) throws InterruptedException {
        Frames.awaitGrey(controller.get().findViewById(R.id.preview), x, y, grey);
    }

    private Bitmap captured() {
        ImageView image = controller.get().findViewById(R.id.imageView);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void captureShowsTheWholeFrame() {
        byte[] frame = Frames.blocks(1280, 800, 30);
        frame[1279 + 799 * 1280] = (byte) 250;
        ScanManager.putFrame(frame);
        start();

        click(R.id.button1);

        Bitmap bitmap = captured();
        assertEquals(1280, bitmap.getWidth());
        assertEquals(800, bitmap.getHeight());
        for (int y = 0; y < 800; y += 37)
            for (int x = 0; x < 1280; x += 53)
                assertEquals(frame[y * 1280 + x] & 0xff, bitmap.getPixel(x, y) & 0xff);
        // The frame's last byte, index 1,023,999, proves the capture is the full frame and not the
        // preview region.
        assertEquals(250, bitmap.getPixel(1279, 799) & 0xff);
    }

    @Test
    public void previewShowsTheRegionAtFullResolution() throws Exception {
        ScanManager.putFrame(Frames.blocks(1280, 800, 30));
        start();
        Button button2 = controller.get().findViewById(R.id.button2);

        click(R.id.button2);
        assertEquals("Stop", button2.getText().toString());
        // (320,200)-(959,599): 640x400 drawn on 320x200, its corners in blocks (2,2) and (5,5)
        awaitPreview(5, 5, 30 + 40 + 20);
        awaitPreview(315, 195, 30 + 100 + 50);

        click(R.id.button2);
        assertEquals("Start", button2.getText().toString());
    }

    @Test
    public void captureStopsAndRestartsARunningPreview() throws Exception {
        ScanManager.putFrame(Frames.blocks(1280, 800, 30));
        start();
        click(R.id.button2);
        awaitPreview(5, 5, 90);

        click(R.id.button1);
        // The capture is the whole frame, so pixel (0,0) has the plain base 30 and not the
        // region's 90.
        assertEquals(30, captured().getPixel(0, 0) & 0xff);

        ScanManager.putFrame(Frames.blocks(1280, 800, 60));
        // Base 60 in block (2,2) gives 60 + 40 + 20 = 120, so the stream restarted after the
        // capture.
        awaitPreview(5, 5, 120);
        assertEquals("Stop", ((Button) controller.get().findViewById(R.id.button2)).getText().toString());
    }

    @Test
    public void laserModelOnlyShowsTheCaution() {
        System.setProperty(Information.PART_NUMBER, "DT-X400-10");
        MainActivity activity = start();

        click(R.id.button1);
        assertEquals(activity.getString(R.string.caution), ShadowToast.getTextOfLatestToast());
        // On DT-X400 both buttons only show the caution toast: no image is set and the button
        // stays "Start".
        assertNull(((ImageView) activity.findViewById(R.id.imageView)).getDrawable());

        ShadowToast.reset();
        click(R.id.button2);
        assertEquals(activity.getString(R.string.caution), ShadowToast.getTextOfLatestToast());
        assertEquals("Start", ((Button) activity.findViewById(R.id.button2)).getText().toString());
    }

    @Test
    public void pauseStopsTheStreamAndResetsTheButton() throws Exception {
        ScanManager.putFrame(Frames.blocks(1280, 800, 30));
        start();
        click(R.id.button2);
        awaitPreview(5, 5, 90);

        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();

        // A pause alone stops the stream and sets the button back to "Start".
        assertEquals("Start", ((Button) controller.get().findViewById(R.id.button2)).getText().toString());
        // the preview is cleared to its background
        assertEquals(0x40, Frames.grey(controller.get().findViewById(R.id.preview), 5, 5));
        // A new frame with base 60 still leaves the background after 300 ms, so no frames arrive
        // after the pause.
        ScanManager.putFrame(Frames.blocks(1280, 800, 60));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0x40, Frames.grey(controller.get().findViewById(R.id.preview), 5, 5));

        // back without a stop: the region is streamed again
        controller.resume();
        // Resuming does not restart the stream: button2 has to be pressed again, and then the
        // region shows 60 + 40 + 20 = 120.
        click(R.id.button2);
        awaitPreview(5, 5, 60 + 40 + 20);
    }
}
