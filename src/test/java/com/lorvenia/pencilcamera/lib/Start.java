/*
 * Launches either the package's launch activity or the one named by the activity system property,
 * runs 500 ms of main-looper time, then starts whatever screen the splash asked for. It feeds that
 * screen one frame at its preview size: the picture property's image scaled to fit, or a generated
 * gradient. The filtered result is written to target/output.png, and one line reports the screen,
 * caption, size and whether main's last child is an ad banner.
 */
package com.lorvenia.pencilcamera.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.hardware.Camera;
import android.view.ViewGroup;

import com.google.ads.AdView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

// The host's part, for the README's start command.
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String name = System.getProperty("activity", "");
		Activity splash = launch(name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
				: new Intent().setClassName(app, name));
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		Activity screen = launch(shadowOf(splash).getNextStartedActivity());
		Camera.Size size = PencilCameraActivityTest.camera(screen).getParameters().getPreviewSize();
		int w = size.width, h = size.height;
		String path = System.getProperty("picture", "");
		Bitmap picture = path.isEmpty() ? null : Bitmap.createScaledBitmap(BitmapFactory.decodeFile(path), w, h, true);
		// Gradient: red cycles four times across the width (x*1024/w & 255), green rises from top
		// to bottom, and blue stays at 128.
		PencilCameraActivityTest.frame(screen, w, h, (x, y) -> picture == null ? Color.rgb(x * 1024 / w & 255, y * 255 / h, 128)
				: picture.getPixel(x, y)).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/output.png"));
		ViewGroup main = (ViewGroup) screen.findViewById(R.id.main);
		System.out.println(screen.getLocalClassName() + ": \"" + PencilCameraActivityTest.caption(screen) + "\", " + w + "x" + h
				+ ", ad banner " + (main.getChildAt(main.getChildCount() - 1) instanceof AdView));
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException {
		// The intent must name its component; it is passed on, so the activity's getIntent returns
		// it.
		Class<?> activity = Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
	}
}
