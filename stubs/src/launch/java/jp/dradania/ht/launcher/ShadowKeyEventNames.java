// Part of the Robolectric host: Android names key codes natively, which Robolectric leaves out.
package jp.dradania.ht.launcher;

import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowKeyEvent;

/**
 * Gives KeyEvent.keyCodeToString() the names Android gives (KEYCODE_VOLUME_UP for 24) from
 * KeyEvent's own KEYCODE_ constants. Registered in robolectric.properties (shadows=...).
 */
@Implements(KeyEvent.class)
public class ShadowKeyEventNames extends ShadowKeyEvent {

	@Implementation
	protected static String nativeKeyCodeToString(int keyCode) {
		for (Field field : KeyEvent.class.getFields()) {
			try {
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class
						&& field.getName().startsWith("KEYCODE_") && field.getInt(null) == keyCode)
					return field.getName().substring("KEYCODE_".length());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return null;
	}
}
