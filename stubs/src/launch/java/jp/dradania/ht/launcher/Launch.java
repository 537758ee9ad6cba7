// The terminal's home screen, played under Robolectric: it starts an app the way a launcher does.
package jp.dradania.ht.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opens the module's MAIN/LAUNCHER activity from its own manifest, prints the text of every
 * TextView and Button on its screen and saves a PNG of the screen as target/screen.png.
 * Started with: mvn -B -pl MODULE -am test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Launch {

	@Test
	public void launch() throws Exception {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
		assertNotNull("no MAIN/LAUNCHER activity in " + packageName, intent);
		Class<? extends Activity> activityClass =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent)) {
			Activity activity = controller.setup().visible().get();
			System.out.println("started " + intent.getComponent().flattenToShortString());
			View root = activity.getWindow().getDecorView();
			print(root);

			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File out = new File("target", "screen.png");
			out.getParentFile().mkdirs();
			try (OutputStream os = new FileOutputStream(out)) {
				assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
			}
			System.out.println("screen: " + out.getAbsolutePath() + " " + root.getWidth() + "x" + root.getHeight());
		}
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView)
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
