/*
 * An Android activity that drives a barcode scanner library in two ways: one button captures a
 * single still image and another starts or stops a live preview stream. The preview runs in a
 * background AsyncTask that keeps reading stream frames into its own buffer and passes them to a
 * Preview view on the UI thread. A capture stops any running stream first, then grabs a full
 * image. Each one-byte sample becomes an opaque ARGB pixel shown in an ImageView, and the stream
 * is then restarted. The libraries, views and task are held in static fields, and onDestroy closes
 * the scanner and clears them.
 */
package jp.dradania.ht.devicelibrary.scansample.imagecapture;

import android.graphics.Bitmap;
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
 * <p>
 * イメージキャプチャ機能を使用するサンプルアプリ
 * </p>
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Created on first use by getmScanLib. onDestroy sets it back to null, so the next call builds
     * a new instance.
     */
    private static ScannerLibrary mScanLib;                   // バーコードスキャナデバイスライブラリ群

    private static SystemLibrary mSystemLib;                   // システムデバイスライブラリ群

    private static Preview mPreview;     // プレビュー用View
    private static ImageView mImage;    // イメージ表示用ImageView（画像キャプチャ用）

    /**
     * Non-null means the preview is running. Both buttons use this null check to decide whether to
     * stop or restart the stream.
     */
    private static StreamReadTask mReadTask;   // 画像取り込みのタスク
    private static Button mButton1;
    private static Button mButton2;

    /**
     * {@link ScannerLibrary}を呼び出すためのNULLチェック付きメソッド
     */
    private static ScannerLibrary getmScanLib() {
        if (mScanLib == null) {
            mScanLib = new ScannerLibrary();
        }
        return mScanLib;
    }

    /**
     * {@link SystemLibrary}を呼び出すためのNULLチェック付きメソッド
     */
    private static SystemLibrary getmSystemLib() {
        if (mSystemLib == null) {
            mSystemLib = new SystemLibrary();
        }
        return mSystemLib;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // デバイスライブラリのオープン
        getmScanLib().openScanner();

        // The views are looked up only after setContentView has inflated the layout. onStart and
        // onResume rely on these fields being set here.
        mPreview = (Preview) findViewById(R.id.preview);
        mImage = (ImageView) findViewById(R.id.imageView);
        mButton1 = (Button) findViewById(R.id.button1);
        mButton2 = (Button) findViewById(R.id.button2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPreview != null)
            mPreview.resumePreview();
    }

    @Override
    protected void onStart() {
        super.onStart();

        //----------------------------------------------------------------------------------------

        // 画像キャプチャボタンのイベント
        if (mButton1 != null)
            mButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // 本体の機種名を取得
                        if (getmSystemLib().getModelName().startsWith("DT-X400-10")) {
                            // DT-X400-10の場合、注意を表示
                            Toast.makeText(getApplicationContext(), getString(R.string.caution), Toast.LENGTH_LONG).show();
                            // On this model the caution toast replaces the whole action, so no
                            // scanner call is made.
                            return;
                        }

                        // バッファ格納領域を作成
                        byte[] buffer = new byte[getmScanLib().getImageDataSize()];

                        // プレビュー実行中であれば停止
                        if (mReadTask != null) {
                            // Stopping only sets the task's flag, and its loop ends at its next
                            // check. mReadTask stays non-null so that the check further down knows
                            // to restart the preview after the capture.
                            mReadTask.stop();
                            getmScanLib().stopStream();
                        }
                        Arrays.fill(buffer, (byte) 0);

                        // ライトモードを設定
                        getmScanLib().setLightMode(ScannerLibrary.CONSTANT.LIGHT_MODE.ILLUMINATION_ON);

                        // 画像データを取得
                        getmScanLib().captureImage(buffer);

                        // The bitmap size must match the captured data. copyPixelsFromBuffer needs
                        // width × height × 4 bytes, and makeBuffer makes four bytes per captured
                        // byte. For example, 1280 × 800 = 1,024,000 samples become 4,096,000
                        // bytes, and too small a buffer makes the copy throw.
                        Bitmap bmp;
                        if (getmSystemLib().getModelName().startsWith("IT-G400")) {
                            // 画像データからBitmapオブジェクトの生成（IT-G400の場合）
                            bmp = Bitmap.createBitmap(832, 640, Bitmap.Config.ARGB_8888);
                        } else {
                            // 画像データからBitmapオブジェクトの生成
                            bmp = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
                        }
                        bmp.copyPixelsFromBuffer(makeBuffer(buffer));

                        // 画像の表示
                        mImage.setImageBitmap(bmp);

                        // プレビューを再開
                        if (mReadTask != null) {
                            // A new task is created because an AsyncTask instance can be executed
                            // only once.
                            getmScanLib().startStream();
                            mReadTask = new StreamReadTask();
                            mReadTask.execute();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });

        // プレビュー開始/停止ボタンのイベント
        if (mButton2 != null)
            mButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // 本体の機種名を取得
                        if (getmSystemLib().getModelName().startsWith("DT-X400-10")) {
                            // DT-X400-10の場合、注意を表示
                            Toast.makeText(getApplicationContext(), getString(R.string.caution), Toast.LENGTH_LONG).show();
                            return;
                        }

                        // Here the null check is the toggle: null starts the stream and task,
                        // non-null stops them.
                        if (mReadTask == null) {

                            // プレビューを開始
                            getmScanLib().startStream();
                            mReadTask = new StreamReadTask();
                            mReadTask.execute();

                            mButton2.setText(R.string.stop);
                        } else {
                            // プレビューを停止
                            mReadTask.stop();
                            // Cleared so that the next click starts again, and so that a capture
                            // does not restart a preview the user stopped.
                            mReadTask = null;
                            getmScanLib().stopStream();

                            mButton2.setText(R.string.start);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
        //----------------------------------------------------------------------------------------
    }

    @Override
    protected void onPause() {
        if (mPreview != null)
            mPreview.pausePreview();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // ライトを停止
        getmScanLib().setLightMode(ScannerLibrary.CONSTANT.LIGHT_MODE.ALL_ON);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // デバイスライブラリのクローズ
        getmScanLib().closeScanner();
        // Nulled after closing, so any later getmScanLib call opens a fresh library object instead
        // of reusing the closed one.
        mScanLib = null;

        // 各種オブジェクトの開放
        // The preview task is stopped first, so its loop does not go on after mPreview is cleared.
        if (mReadTask != null)
            mReadTask.stop();
        mReadTask = null;
        mPreview = null;
        mImage = null;

        super.onDestroy();
    }


    /**
     * リアルタイムにイメージを取り込んで表示させ続けるタスク
     */
    private static class StreamReadTask extends AsyncTask<Void, Void, Void> {

        // 読み込み用のバッファ
        byte[] buffer = new byte[getmScanLib().getStreamDataSize()];

        // バックグラウンド処理停止用のフラグ
        volatile boolean mStop = false;

        /**
         * The flag is volatile so the background thread sees the change. The loop still finishes
         * its current read and sleep before it exits.
         */
        public void stop() {
            mStop = true;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Each pass reads one frame and then sleeps 100 ms, so the preview updates at most
            // about ten times a second.
            while (!mStop) {
                // onProgressUpdate runs on the UI thread and reads the same buffer that readStream
                // fills, so both hold its lock.
                synchronized (buffer) {
                    getmScanLib().readStream(buffer);
                    // The buffer length is fixed by getStreamDataSize when the task is created.
                    // This check therefore only suppresses updates when that size is zero.
                    if (buffer.length > 0) {
                        publishProgress();
                    }
                }

                try {
                    // An interrupt is only logged and the loop goes on; only mStop ends it.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

            // プレビュー表示を更新
            // An update already posted may still arrive after onDestroy has cleared mPreview.
            if (mPreview == null)
                return;
            try {
                synchronized (buffer) {
                    // The preview sizes are half the capture sizes in each dimension (416 × 320
                    // against 832 × 640, and 640 × 400 against 1280 × 800). The same model-name
                    // test chooses between them.
                    if (getmSystemLib().getModelName().startsWith("IT-G400")) {
                        mPreview.setPreview(buffer, 416, 320);
                    } else {
                        mPreview.setPreview(buffer, 640, 400);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Bitmap用のバッファを生成する
     */
    private ByteBuffer makeBuffer(byte[] data) {
        // 配列を4倍に拡張
        // また、読み取ったデータが1byteなのでRGB全て同じ値を入れる
        // もともと格納されていたのは白黒画像の単色なので1データに対して0、1、2の位置にそれぞれ同じ値を代入し、
        // 3の位置には透明度なので255でデータを入れる
        byte[] newdata = new byte[data.length * 4];
        // Each source byte fills the R, G and B slots of one four-byte pixel, and alpha is set to
        // 255 so the pixel is opaque. For example, data[i] = 0x80 gives 0x80, 0x80, 0x80, 0xFF at
        // offsets 4i to 4i+3, which is the in-memory byte order ARGB_8888 uses.
        for (int i = 0; i < data.length; i++) {
            newdata[i * 4] = data[i];
            newdata[i * 4 + 1] = data[i];
            newdata[i * 4 + 2] = data[i];
            newdata[i * 4 + 3] = (byte) 255;
        }
        // wrap starts at position 0 over the whole array, so copyPixelsFromBuffer reads from the
        // first pixel.
        return ByteBuffer.wrap(newdata);
    }
}
