/*
 * Robolectric tests that drive both editions of the camera screen, their splash screens and the
 * filter itself. start puts the preview sizes into the camera's parameters before setting up the
 * activity, so that onResume chooses among them. frame then encodes a picture as NV21, pushes it
 * through the preview callback and returns what outputView shows. Dialogs are driven through their
 * latest shadow, and the trial banner through the AdView stub's ready flag.
 */
package com.lorvenia.pencilcamera.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.*;
import android.widget.*;

import com.google.ads.AdView;
import com.lorvenia.pencilcamera.trial.*;

import java.util.concurrent.TimeUnit;
import java.util.function.IntBinaryOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PencilCameraActivityTest {

	private static <T extends Activity> ActivityController<T> start(Class<T> activity, String sizes) {
		Camera camera = Camera.open();
		// preview-size-values is the comma-separated WxH list that the supported preview sizes are
		// read from.
		camera.getParameters().set("preview-size-values", sizes);
		camera.release();
		return Robolectric.buildActivity(activity).setup();
	}

	static Camera camera(Activity screen) {
		// Reads the private field by reflection; it holds the camera that onResume opened.
		return ReflectionHelpers.getField(screen, "camera");
	}

	static String caption(Activity screen) {
		return ((TextView) screen.findViewById(R.id.captionText)).getText().toString();
	}

	static Bitmap picture(View view) {
		return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
	}

	// Gives the camera a w x h frame of colour(x, y); returns outputView's picture.
	static Bitmap frame(Activity screen, int w, int h, IntBinaryOperator colour) {
		// NV21 size: a w*h luma plane, then one interleaved V,U pair per 2x2 block, which is w*h/2
		// more bytes; w and h are assumed even.
		byte[] nv21 = new byte[w * h * 3 / 2];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int c = colour.applyAsInt(x, y), r = Color.red(c), g = Color.green(c), b = Color.blue(c);
				// The same chroma index as ImageFilter.Apply; all four pixels of a block overwrite
				// it, so the last one, at odd x and odd y, sets the block's chroma.
				int i = w * h + y / 2 * w + (x & ~1);
				// The weights sum to 256, so black gives luma 0 and white gives 255*256 >> 8 =
				// 255.
				nv21[y * w + x] = (byte) (77 * r + 150 * g + 29 * b >> 8);
				// V comes before U, with 128 as zero; the byte cast wraps values above 127, which
				// the filter undoes with & 0xff.
				nv21[i] = (byte) ((128 * r - 107 * g - 21 * b >> 8) + 128);
				nv21[i + 1] = (byte) ((-43 * r - 85 * g + 128 * b >> 8) + 128);
			}
		// onPreviewFrame joins its threads before setting the bitmap, so outputView holds this
		// frame's picture once the call returns.
		shadowOf(camera(screen)).invokePreviewCallback(nv21);
		return picture(screen.findViewById(R.id.outputView));
	}

	private static void assertSplash(Class<? extends Activity> splash, int colour, Class<?> screen) {
		Activity activity = Robolectric.buildActivity(splash).setup().get();
		assertEquals(colour, picture(shadowOf(activity).getContentView()).getPixel(0, 0));
		// Lets the main looper run all work due within 500 ms before the splash is checked.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertTrue(activity.isFinishing());
		assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eachSplashShowsItsPictureThenStartsItsScreen() {
		assertSplash(TrialSplashActivity.class, 0xffc8781e, TrialPencilCameraActivity.class);
		assertSplash(SplashActivity.class, 0xff2850a0, PencilCameraActivity.class);
	}

	/**
	 * Clicks one button of the newest dialog, then runs the looper so the click's handling
	 * completes. The title is returned so that callers can tell which dialog back raised.
	 */
	private static CharSequence back(Activity screen, int button) {
		screen.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		return shadowOf(dialog).getTitle();
	}

	@Test
	public void trialScreenTakesItsCapDrawsThroughItsFiltersShowsABannerAndOffersToBuy() {
		ActivityController<TrialPencilCameraActivity> controller =
				start(TrialPencilCameraActivity.class, "640x480,1024x768,1280x960");
		TrialPencilCameraActivity activity = controller.get();
		// Both views being gone means ShowMultiCoreSwitch saw a switch flag other than 1.
		assertEquals(View.GONE, activity.findViewById(R.id.multiCore).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.multiCoreOff).getVisibility());
		// Must match the preview size that onResume chose from the three offered. Pixel (511, 0)
		// sits at the black-to-white edge, so it must come out as a stroke, not white paper.
		assertTrue(frame(activity, 1024, 768, (x, y) -> x < 512 ? Color.BLACK : Color.WHITE).getPixel(511, 0) < 0xff808080);
		activity.findViewById(R.id.effectRight).performClick();
		assertEquals(" is there life on mars?", caption(activity));
		activity.findViewById(R.id.effectLeft).performClick();
		// Right, then left twice, moves from filter 0 to 1, back to 0, then wraps to the last one.
		activity.findViewById(R.id.effectLeft).performClick();
		assertEquals(" concrete wall sprayer", caption(activity));

		ViewGroup main = (ViewGroup) activity.findViewById(R.id.main);
		AdView banner = (AdView) main.getChildAt(main.getChildCount() - 1);
		// In the stub, isReady is true only between loadAd and destroy, so these two checks show
		// the screen loaded the banner and destroyed it along with itself.
		assertTrue(banner.isReady());
		assertEquals(main.getHeight(), banner.getBottom());

		// The trial screen's back shows a buy dialog in place of the rating one, and its positive
		// button opens the same store link.
		assertEquals(activity.getString(R.string.buydialog_title), back(activity, AlertDialog.BUTTON_POSITIVE));
		assertEquals("market://details?id=com.lorvenia.pencilcamera", shadowOf(activity).getNextStartedActivity().getDataString());
		back(activity, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
		controller.destroy();
		assertFalse(banner.isReady());
	}

	@Test
	public void fullScreenReadsItsFiltersDrawsTheSameOnOneCoreAndAsksForARatingUntilNever() {
		PencilCameraActivity activity = start(PencilCameraActivity.class, "2048x1536,1600x1200,1920x1080").get();
		// The name keeps its leading space, since only ';' and newline split the fields.
		assertEquals(" charcoal sketch", activity.filters[1].name);
		IntBinaryOperator halves = (x, y) -> x < 800 ? Color.BLACK : Color.WHITE;
		Bitmap multiCore = frame(activity, 1600, 1200, halves);
		// One core must give a pixel-identical picture, which shows that the bands cover every row
		// exactly once.
		activity.findViewById(R.id.multiCore).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.multiCoreOff).getVisibility());
		assertTrue(multiCore.sameAs(frame(activity, 1600, 1200, halves)));

		// Never stores neverRate in this class's preferences, so a new screen of the same class
		// leaves at once on back.
		assertEquals(activity.getString(R.string.ratedialog_title), back(activity, AlertDialog.BUTTON_NEGATIVE));
		activity = start(PencilCameraActivity.class, "640x480").get();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	// A 2 x 2 frame, black left of dark red.
	private static int[] draw(int type, int textureRes, int colour) {
		int[] argb = new int[4];
		new ImageFilter(RuntimeEnvironment.getApplication().getResources(), "", type, 512, 512, textureRes, colour)
				.Apply(new byte[]{0, 76, 0, 76, (byte) 255, 85}, 2, 2, 0, 2, argb);
		return argb;
	}

	@Test
	public void filterStrokesFollowEdgesTextureAndColour() {
		// A full stroke, so its gray is 255 * texel / 512; with no texture it drops to 0, hence
		// the darker check.
		int gray = draw(0, R.raw.tex1_512, 0)[0];
		assertEquals(Color.red(gray), Color.blue(gray));
		assertTrue(Color.red(draw(0, 0, 0)[0]) < Color.red(gray));
		int crayon = draw(0, R.raw.tex1_512, 1)[0];
		// Colour 1 adds that chroma scaled by darkness, so red rises and blue falls.
		assertTrue(Color.red(crayon) > Color.blue(crayon) + 32);
		// Pixel 1 has luma 76, so type 2 gives rgb(76, 42, 19).
		int mars = draw(2, 0, 0)[1];
		assertTrue(Color.red(mars) > Color.blue(mars));
	}
}
