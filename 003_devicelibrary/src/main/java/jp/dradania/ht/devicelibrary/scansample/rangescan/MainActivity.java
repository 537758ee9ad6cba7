/*
 * Drives a barcode scanner that reads CODABAR codes and lets the user choose the allowed code
 * length range with two seek bars. onCreate opens the scanner and binds the views. onStart enables
 * the symbology, loads the current minimum and maximum into the pending values g_min/g_max, and
 * wires the controls. The button writes the pending range to the scanner. Between onResume and
 * onPause, a receiver shows each scan result. The static scanner, result buffer and views are
 * shared with the static receiver, so they must be set before any broadcast arrives.
 */
package jp.dradania.ht.devicelibrary.scansample.rangescan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import jp.dradania.ht.devicelibrary.ScannerLibrary;

public class MainActivity extends AppCompatActivity {

	/**
	 * ScannerLibraryクラス
	 */
	private static ScannerLibrary mScanLib;

	/**
	 * ScannerLibraryクラスを取得する
	 * @return ScannerLibraryクラス
	 */
	private static ScannerLibrary getmScanLib() {

		// Creates the instance on first use; onDestroy clears the field, so a later call builds a
		// new one.
		if (mScanLib == null) {
			mScanLib = new ScannerLibrary();
		}
		return mScanLib;
	}

	/**
	 * ScanResultクラス
	 */
	private static ScannerLibrary.ScanResult mScanResult;

	/**
	 * スキャン結果を受信するBroadcastReceiver
	 */
	private static ScanResultReceiver mScanResultReceiver;

	/**
	 * スキャンデータを表示
	 */
	private static TextView mTextView1;

	/**
	 * コードタイプ表示
	 */
	private static TextView mTextView2;

	/**
	 * スキャンサイズを表示
	 */
	private static TextView mTextView3;

	private static TextView mTextView4;

	/**
	 * 最小値を表示
	 */
	private static TextView mTextView5;

	/**
	 * 最大値を表示
	 */
	private static TextView mTextView6;

	/**
	 * 最小値を選択
	 */
	private static SeekBar mSeekBar1;

	/**
	 * 最大値を選択
	 */
	private static SeekBar mSeekBar2;

	/**
	 * 読み取り範囲設定ボタン
	 */
	private static Button mButton1;

	/**
	 * Pending range edited by the seek bars; it reaches the scanner only when the button is
	 * pressed, and it is reloaded from the scanner in onStart, onResume and after each button
	 * press.
	 */
	private int g_min;
	private int g_max;

	@Override protected void onCreate (final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		mScanResult = new ScannerLibrary.ScanResult();

		mScanResultReceiver = new ScanResultReceiver();
		// Opened here, before onStart and onResume send any settings to the scanner.
		getmScanLib().openScanner();

		mTextView1 = (TextView)findViewById(R.id.textView1);
		mTextView2 = (TextView)findViewById(R.id.textView2);
		mTextView3 = (TextView)findViewById(R.id.textView3);
		mTextView4 = (TextView)findViewById(R.id.textView4);
		mTextView5 = (TextView)findViewById(R.id.textView5);
		mTextView6 = (TextView)findViewById(R.id.textView6);
		mSeekBar1 = (SeekBar)findViewById(R.id.seekBar1);
		mSeekBar2 = (SeekBar)findViewById(R.id.seekBar2);
		mButton1 = (Button)findViewById(R.id.button1);

	}

	@Override protected void onStart () {
		super.onStart();

		getmScanLib().setSymbologyEnable(ScannerLibrary.CONSTANT.SYMBOLOGY.CODABAR, ScannerLibrary.CONSTANT.SYMBOLOGY_PARAMETER.ENABLE);

		// タイムアウトの設定
		getmScanLib().setTriggerKeyTimeout(3000);

		getmScanLib().setOutputType(ScannerLibrary.CONSTANT.OUTPUT.USER);

		//　最小・最大値の取得
		g_min = getmScanLib().getSymbologyMin(ScannerLibrary.CONSTANT.SYMBOLOGY.CODABAR);
		g_max = getmScanLib().getSymbologyMax(ScannerLibrary.CONSTANT.SYMBOLOGY.CODABAR);

		mTextView5.setText(getString(R.string.min) + ":" + String.valueOf(g_min));
		mTextView6.setText(getString(R.string.max) + ":" + String.valueOf(g_max));

		// Seek bar position is length minus 2, so a minimum of 4 sits at progress 2.
		mSeekBar1.setProgress(g_min - 2);
		mSeekBar2.setProgress(g_max - 2);

		// シークバーのプロパティ設定
		mSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				// シークバーの値を読取り
				mTextView5.setText(getString(R.string.min) + ":" + String.valueOf(progress + 2));
				// Position 8 gives a length of 10.
				g_min = progress + 2;

				// 最小値>最大値の場合、最小値を最大値と同じにする
				if(g_min > g_max){

					// Example: g_max is 10 and the user drags to progress 9, giving 11; g_min is
					// clamped to 10 and the bar moved back to 8, which fires this listener again
					// with 10 and passes the check.
					g_min = g_max;
					mTextView5.setText(getString(R.string.min) + ":" + String.valueOf(g_min));

					mSeekBar1.setProgress(g_min - 2);

				}

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}

		});

		mSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				// シークバーの値を読取り
				mTextView6.setText(getString(R.string.max) + ":" + String.valueOf(progress + 2));
				// Mirrors the minimum bar: a maximum below g_min is raised to g_min and the bar is
				// moved to match.
				g_max = progress + 2;

				// 最大値<最小値の場合、最大値を最小値と同じにする
				if(g_max < g_min){
					g_max = g_min;
					mTextView6.setText(getString(R.string.max) + ":" + String.valueOf(g_max));

					mSeekBar2.setProgress(g_max - 2);

				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}

		});

		//　読取範囲設定
		mButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Both limits are written first, then read back, so the labels' bars show what the
				// scanner actually kept.
				getmScanLib().setSymbologyMin(ScannerLibrary.CONSTANT.SYMBOLOGY.CODABAR, g_min);
				getmScanLib().setSymbologyMax(ScannerLibrary.CONSTANT.SYMBOLOGY.CODABAR, g_max);

				//　最小・最大値の取得
				g_min = getmScanLib().getSymbologyMin(ScannerLibrary.CONSTANT.SYMBOLOGY.CODABAR);
				g_max = getmScanLib().getSymbologyMax(ScannerLibrary.CONSTANT.SYMBOLOGY.CODABAR);

				//　シークバーの値設定
				mSeekBar1.setProgress(g_min - 2);
				mSeekBar2.setProgress(g_max - 2);

			}
		});
	}


	@Override protected void onResume () {

		super.onResume();

		final IntentFilter filter = new IntentFilter();

		// The receiver reacts to both actions the same way, by fetching the latest result.
		filter.addAction("device.scanner.EVENT");

		filter.addAction("device.common.USERMSG");

		// Registered on every resume and paired with the unregister in onPause, so scan results
		// are shown only while the activity is in the foreground.
		registerReceiver(mScanResultReceiver, filter);

		getmScanLib().setSymbologyEnable(ScannerLibrary.CONSTANT.SYMBOLOGY.CODABAR, ScannerLibrary.CONSTANT.SYMBOLOGY_PARAMETER.ENABLE);

		//　最小・最大値の取得
		g_min = getmScanLib().getSymbologyMin(ScannerLibrary.CONSTANT.SYMBOLOGY.CODABAR);
		g_max = getmScanLib().getSymbologyMax(ScannerLibrary.CONSTANT.SYMBOLOGY.CODABAR);

		mTextView5.setText(getString(R.string.min) + ":" + String.valueOf(g_min));
		mTextView6.setText(getString(R.string.max) + ":" + String.valueOf(g_max));

	}


	@Override protected void onPause () {

		// Registered again in onResume.
		unregisterReceiver(mScanResultReceiver);

		super.onPause();

	}


	@Override protected void onStop () {

		super.onStop();

	}


	@Override protected void onDestroy () {

		// The scanner is closed before the field is cleared, because the receiver tests mScanLib
		// for null.
		getmScanLib().closeScanner();
		mScanLib = null;
		mScanResult = null;

		super.onDestroy();

	}

	public static class ScanResultReceiver extends BroadcastReceiver {

		@Override public void onReceive (final Context context, final Intent intent) {

			// Skips broadcasts that arrive after onDestroy has released the library.
			if (mScanLib != null) {

				getmScanLib().getScanResult(mScanResult);

				// A zero length means no usable code, so all three result views are cleared.
				if (mScanResult.length > 0) {

					mTextView1.setText(new String(mScanResult.value));
					mTextView2.setText(mScanResult.symbologyName);
					mTextView3.setText(String.valueOf(mScanResult.length));

				} else {

					mTextView1.setText("");
					mTextView2.setText("");
					mTextView3.setText("");

				}

			}

		}

	}
}
