package jp.dradania.ht.keylibrarysample;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import jp.dradania.ht.devicelibrary.KeyLibrary;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;

	@After
	public void tearDown() throws Exception {
		if (controller != null)
			controller.pause().stop().destroy();
		// the key table is the terminal's: put the left trigger back
		new KeyLibrary().setDefaultKeyCode(2);
		new KeyLibrary().clearLaunchApplication(2);
	}

	private MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	private void click(int id) {
		controller.get().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) controller.get().findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsTheLeftTriggerAndNoApp() {
		MainActivity activity = start();
		assertEquals("KEYCODE_TRIGGER_LEFT", text(R.id.getUserKeyCode_result_value));
		assertEquals(activity.getString(R.string.no_package), text(R.id.getLaunchApplication_result_package_value));
		assertEquals(activity.getString(R.string.no_package), text(R.id.getLaunchApplication_result_activity_value));
	}

	@Test
	public void setRemapsToVolumeUpAndGetToastsIt() {
		start();
		click(R.id.button_setUserKeyCode);
		assertEquals("success", ShadowToast.getTextOfLatestToast());
		assertEquals("KEYCODE_VOLUME_UP", text(R.id.getUserKeyCode_result_value));

		click(R.id.button_getUserKeyCode);
		assertEquals("success : KEYCODE_VOLUME_UP", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void defaultRestoresTheTrigger() {
		start();
		click(R.id.button_setUserKeyCode);
		click(R.id.button_setDefaultKeyCode);
		assertEquals("success", ShadowToast.getTextOfLatestToast());
		assertEquals("KEYCODE_TRIGGER_LEFT", text(R.id.getUserKeyCode_result_value));
	}

	@Test
	public void launchApplicationIsSetReadAndCleared() {
		MainActivity activity = start();
		click(R.id.button_setLaunchApplication);
		assertEquals("com.android.settings", text(R.id.getLaunchApplication_result_package_value));
		assertEquals("com.android.settings.Settings", text(R.id.getLaunchApplication_result_activity_value));

		click(R.id.button_getLaunchApplication);
		assertEquals("success : \n package=com.android.settings\n activity=com.android.settings.Settings",
				ShadowToast.getTextOfLatestToast());

		click(R.id.button_clearLaunchApplication);
		assertEquals(activity.getString(R.string.no_package), text(R.id.getLaunchApplication_result_package_value));
		assertEquals(activity.getString(R.string.no_package), text(R.id.getLaunchApplication_result_activity_value));
	}

	@Test
	public void aNewActivitySeesTheLastChange() {
		start();
		click(R.id.button_setUserKeyCode);
		click(R.id.button_setLaunchApplication);
		controller.pause().stop().destroy();

		start();
		assertEquals("KEYCODE_VOLUME_UP", text(R.id.getUserKeyCode_result_value));
		assertEquals("com.android.settings", text(R.id.getLaunchApplication_result_package_value));
	}
}
