/*
 * Resolves the launcher activity from the merged manifest as the launcher would, checks that it is
 * MainActivity, and starts it with that same intent. It then checks that the total field reads 0.
 * Native graphics mode makes the decor view draw real pixels into the bitmap that is saved.
 */
package com.seltavio.situpspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does: the manifest's launcher activity, then writes its screen to
 * target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

	@Test
	public void launcherShowsHomeScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Gives the activity declared with MAIN and LAUNCHER; a manifest without one yields null
		// and the next line fails.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		assertEquals(MainActivity.class, launcher);

		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Runs the tasks still queued on the main looper, so the total is read after any posted
		// updates.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0", ((TextView) activity.findViewById(R.id.total)).getText().toString());

		View screen = activity.getWindow().getDecorView();
		// Sized from the laid-out decor view; createBitmap throws if either side is 0.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/screens/main.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// A non-empty file shows that compress wrote image data.
		assertTrue(png.length() > 0);
		System.out.println("Home screen written to " + png.getAbsolutePath());
	}
}
