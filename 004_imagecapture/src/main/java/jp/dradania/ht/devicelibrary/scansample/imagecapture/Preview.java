/*
 * A view that turns a grey frame with one byte per pixel into an opaque ARGB bitmap and stretches
 * it over its whole area, ignoring the aspect ratio. setPreview builds the bitmap and requests a
 * redraw. While paused, incoming frames are dropped and the last bitmap stays on screen.
 */
package jp.dradania.ht.devicelibrary.scansample.imagecapture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the latest stream frame, scaled to the view.
 */
public class Preview extends View {

    /**
     * Reused across frames while the size stays the same.
     */
    private Bitmap mBitmap;     // 最新のフレーム
    private boolean mPaused;    // trueの間はフレームを描画しない

    public Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * グレースケールのフレームを表示する
     * @param grey 1画素1バイトの画像データ
     * @param width 画像の幅
     * @param height 画像の高さ
     */
    public void setPreview(byte[] grey, int width, int height) {
        // Dropped frames leave the previous image visible; nothing is queued for resume.
        if (mPaused)
            return;
        // grey must hold at least width * height bytes, or the loop reads past its end.
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int g = grey[i] & 0xff;
            // The grey byte goes into red, green and blue with full alpha: 0x1E becomes
            // 0xFF1E1E1E.
            pixels[i] = 0xff000000 | (g << 16) | (g << 8) | g;
        }
        // A new bitmap is allocated only when the frame size changes.
        if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height)
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        invalidate();
    }

    public void pausePreview() {
        mPaused = true;
    }

    public void resumePreview() {
        mPaused = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null)
            canvas.drawBitmap(mBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
