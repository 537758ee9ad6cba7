/*
 * Shows a live image stream from the scanner for a fixed 640×400 region, and on request captures a
 * full frame and shows it as a grayscale bitmap. The scanner is opened in onCreate and closed in
 * onDestroy. The stream is set up in onResume and stopped and torn down in onPause, so each resume
 * must start it again. One button starts or stops a StreamReadTask, which reads frames on a
 * background thread and passes them to the Preview view on the UI thread. The other button
 * captures a full image, pausing that task around the capture and then restarting it. All fields
 * are static and are shared with the task through mReadTask, rectangle and mScanLib.
 */
package jp.dradania.ht.devicelibrary.scansample.imagecaptureex;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.nio.ByteBuffer;
import java.util.Arrays;

import jp.dradania.ht.devicelibrary.ScannerLibrary;
import jp.dradania.ht.devicelibrary.SystemLibrary;

/**
 * イメージキャプチャ アクティビティ
 */
public class MainActivity extends AppCompatActivity {

    /**
     * プレビュー表示サイズ
     */
    static int mPreview_width;
    static int mPreview_height;

    //スキャナーライブラリのインスタンス
    private static ScannerLibrary mScanLib;
    //システムライブラリのインスタンス
    private static SystemLibrary mSystemLib;

    /**
     * ScannerLibraryを取得する。
     * @return ScannerLibraryのインスタンス
     */
    private static ScannerLibrary getmScanLib() {
        // Lazy creation means the instance persists across activity instances until onDestroy
        // clears it, and the next call then builds a new one.
        if (mScanLib == null) {
            mScanLib = new ScannerLibrary();
        }
        return mScanLib;
    }

    /**
     * SystemLibraryを取得する。
     * @return SystemLibraryのインスタンス
     */
    private static SystemLibrary getmSystemLib() {
        if (mSystemLib == null) {
            mSystemLib = new SystemLibrary();
        }
        return mSystemLib;
    }

    //ストリーミング表示を行う外部クラス
    private static Preview mPreview;

    //画像キャプチャボタン、ストリーミングの再生と停止を行うボタン
    private static Button mButton1;
    private static Button mButton2;

    //画像キャプチャ表示用
    private static ImageView mImage;

    /**
     * 画像領域指定用
     */
    static Rect rectangle = new Rect(320, 200, 959, 599);

    static {
        // The rectangle bounds are treated as inclusive, so 959 - 320 + 1 = 640 wide and 599 - 200
        // + 1 = 400 high. These are computed once, so reassigning rectangle later does not change
        // them.
        mPreview_width = rectangle.right - rectangle.left + 1;//プレビュー表示幅
        mPreview_height = rectangle.bottom - rectangle.top + 1;//プレビュー表示高さ
    }

    /**
     * プレビュー表示のためのタスク
     */
    private static StreamReadTask mReadTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //スキャナーを開く
        getmScanLib().openScanner();

        //プレビューを取得
        mPreview = (Preview) findViewById(R.id.preview);
        //画像領域を取得
        mImage = (ImageView) findViewById(R.id.imageView);
        //画像キャプチャボタンとストリーミング再生・停止ボタンを取得
        mButton1 = (Button) findViewById(R.id.button1);
        mButton2 = (Button) findViewById(R.id.button2);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new StreamReadTask sizes its buffer from this rectangle, so it must be set before any
        // task is created.
        rectangle = new Rect(320, 200, 959, 599);

        //ストリーミング機能を初期化する
        // Done on every resume, because onPause ends it.
        getmScanLib().initializeStream(rectangle, ScannerLibrary.CONSTANT.RESOLUTION.FULL);

        if (mPreview != null) {
            mPreview.resumePreview();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        //画像キャプチャボタンタップ
        if (mButton1 != null) {
            mButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // On models whose name starts with this prefix, only a caution toast is
                        // shown and the scanner is never touched.
                        if (getmSystemLib().getModelName().startsWith("DT-X400-10")) {
                            Toast.makeText(getApplicationContext(), getString(R.string.caution), Toast.LENGTH_LONG).show();
                        } else {
                            //イメージデータサイズ分のバッファを用意
                            byte[] buffer = new byte[getmScanLib().getImageDataSize()];

                            // A non-null task means streaming is live, so it is halted before the
                            // capture. The same check below decides whether to restart it, which
                            // keeps the streaming state as it was before the tap.
                            if (mReadTask != null) {
                                //ストリーミングを中断
                                mReadTask.stop();
                                getmScanLib().stopStream();
                            }
                            //キャプチャ開始
                            Arrays.fill(buffer, (byte) 0);
                            // The illumination is set before each capture.
                            getmScanLib().setLightMode(ScannerLibrary.CONSTANT.LIGHT_MODE.ILLUMINATION_ON);
                            getmScanLib().captureImage(buffer);
                            //ARGBの順番でBitmapにセット
                            Bitmap bmp = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
                            // makeBuffer expands each captured byte into one 4-byte pixel, so the
                            // capture buffer must hold one byte per pixel of the 1280×800 bitmap.
                            bmp.copyPixelsFromBuffer(makeBuffer(buffer));
                            mImage.setImageBitmap(bmp);
                            //ストリーミング再開
                            if (mReadTask != null) {
                                // The stopped task cannot be reused, so a new one replaces it. The
                                // second button keeps its stop label because mReadTask stays
                                // non-null.
                                getmScanLib().startStream();
                                mReadTask = new StreamReadTask();
                                mReadTask.execute();
                            }
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        //ストリーミング再生または停止ボタンタップ
        if (mButton2 != null) {
            mButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (getmSystemLib().getModelName().startsWith("DT-X400-10")) {
                            Toast.makeText(getApplicationContext(), getString(R.string.caution), Toast.LENGTH_LONG).show();
                        } else {
                            // mReadTask being null is the only record of whether streaming is
                            // running, so this one button toggles between start and stop.
                            if (mReadTask == null) {
                                //ストリーミング開始

                                //ストリーミング開始前にライトモードを設定する。
                                getmScanLib().setLightMode(ScannerLibrary.CONSTANT.LIGHT_MODE.ILLUMINATION_ON);
                                getmScanLib().startStream();

                                //プレビュー用タスクを作成・開始
                                mReadTask = new StreamReadTask();
                                mReadTask.execute();

                                //ボタンの表示を変更
                                mButton2.setText(R.string.stop);
                            } else {
                                //ストリーミングを中断
                                getmScanLib().stopStream();
                                mReadTask.stop();
                                // Clearing the task here lets the next tap start a new stream.
                                mReadTask = null;
                                mButton2.setText(R.string.start);
                            }
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Stops everything onResume started, in reverse order, and restores the ALL_ON light mode.
     */
    @Override
    protected void onPause() {
        //ストリーミングを停止する
        getmScanLib().stopStream();
        //ストリーミング機能を終了する
        getmScanLib().deinitializeStream();
        getmScanLib().setLightMode(ScannerLibrary.CONSTANT.LIGHT_MODE.ALL_ON);
        // The task is cleared below, so the label must go back to start to match the next tap's
        // action.
        mButton2.setText(R.string.start);
        //プレビュー停止
        if (mReadTask != null) {
            mReadTask.stop();
            mReadTask = null;
        }
        if (mPreview != null) {
            mPreview.pausePreview();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        //スキャナーを閉じる
        getmScanLib().closeScanner();
        // closeScanner runs on the old instance first. Clearing the static fields drops the views
        // and task of this activity, and the next onCreate gets a new ScannerLibrary.
        mScanLib = null;
        mReadTask = null;
        mPreview = null;
        mImage = null;
        super.onDestroy();
    }

    /**
     * Bitmap描画用にバッファを変換
     *
     * @param src 変換前のバッファ
     * @return 変換した後のバッファ
     */
    private ByteBuffer makeBuffer(byte[] src) {
        // Each source byte is one grayscale pixel. For example, 0x40 becomes 0x40, 0x40, 0x40,
        // 0xFF, an opaque grey, so n bytes become 4n bytes.
        byte[] bits = new byte[src.length * 4];
        for (int i = 0; i < src.length; i++) {
            bits[i * 4] = src[i];
            bits[i * 4 + 1] = src[i];
            bits[i * 4 + 2] = src[i];
            // The fourth byte of each pixel is alpha, set to 255 so every pixel is fully opaque.
            bits[i * 4 + 3] = (byte) 255;
        }
        return ByteBuffer.wrap(bits);
    }

    /**
     * プレビュー表示用タスク
     */
    private static class StreamReadTask extends AsyncTask<Void, Void, Void> {
        //ストリーミングイメージ用バッファ
        byte[] buffer = new byte[getmScanLib().getStreamDataSize(rectangle, ScannerLibrary.CONSTANT.RESOLUTION.FULL)];
        /**
         * Declared volatile because stop() writes it on the UI thread while doInBackground reads
         * it in its loop on the worker thread.
         */
        volatile boolean mStop = false;

        /**
         * Called on the UI thread. The loop only notices the flag after its current read and
         * sleep, so one more frame may still be published.
         */
        private void stop() {
            //プレビュー停止
            mPreview.stopPreview();
            mStop = true;
        }

        @Override
        protected Void doInBackground(Void... params) {
            while (!mStop) {
                //ストリーミングのイメージの取得
                // The buffer is locked so that a frame being drawn is not overwritten.
                synchronized (buffer) {
                    // A frame is published only when readStream returns a positive count;
                    // otherwise the loop just sleeps and tries again.
                    if (getmScanLib().readStream(buffer) > 0) {
                        publishProgress();
                    }
                }
                //スリープ
                try {
                    // The 10 ms pause keeps the loop from spinning when no frame is ready.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            //プレビュー表示設定
            synchronized (buffer) {
                // Runs on the UI thread with the lock held, so the background loop waits to read
                // the next frame until drawing is done.
                mPreview.setPreview(buffer, MainActivity.mPreview_width, MainActivity.mPreview_height);
            }
        }
    }
}
