/*
 * A full-screen camera screen that passes every preview frame through the selected ImageFilter and
 * shows the result. onCreate must fill filters from the filters.txt asset before SelectFilter,
 * which divides by its length. onResume opens the camera and fixes previewSize. onPreviewFrame
 * reads that size, currentFilter and useMultiCore, which the buttons change, splits the frame into
 * row bands on threads, and joins them before showing the bitmap. Back either leaves or shows a
 * rating dialog whose answer may be remembered in the activity's preferences.
 */
package com.lorvenia.pencilcamera.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public class PencilCameraActivity extends Activity implements Camera.PreviewCallback, DialogInterface.OnClickListener {

	// The full edition's values.
	protected int maxCameraWidth = 1280;
	protected int maxCameraHeight = 960;
	/**
	 * These flags act as 0 or 1: the switch and the dialog appear only when their flag is exactly
	 * 1, and onClick flips useMultiCore with 1 - x.
	 */
	protected int enableMulticoreSwitch = 1;
	protected int enableReview = 1;
	protected int useMultiCore = 1;
	/**
	 * Must hold at least one filter, since SelectFilter takes a modulo by its length.
	 */
	protected ImageFilter[] filters;

	/**
	 * Only SelectFilter sets this, so it always lies in 0 to filters.length - 1.
	 */
	private int currentFilter;
	private Camera camera;
	/**
	 * onPreviewFrame takes the frame size from here, not from the data.
	 */
	private Camera.Size previewSize;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		try {
			InitFiltersCollection(getAssets().open("filters.txt"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		SelectFilter(0);
		ShowMultiCoreSwitch();
	}

	// One filter a line: name;type;width;height;texture;colour, the texture by its raw name or 0.
	protected void InitFiltersCollection(InputStream is) {
		ArrayList<ImageFilter> list = new ArrayList<ImageFilter>();
		// Fields and line ends share one delimiter set, so parsing relies only on count: each
		// filter takes exactly six tokens in order, and a non-numeric field throws from nextInt.
		// getIdentifier gives 0 for a name with no raw resource, such as "0", and ImageFilter then
		// loads no texture.
		Scanner in = new Scanner(is).useDelimiter(";|\n");
		while (in.hasNext())
			list.add(new ImageFilter(getResources(), in.next(), in.nextInt(), in.nextInt(), in.nextInt(),
					getResources().getIdentifier(in.next(), "raw", getPackageName()), in.nextInt()));
		filters = list.toArray(new ImageFilter[0]);
	}

	private void SelectFilter(int index) {
		// Wraps both ways: with 3 filters, -1 gives (-1 + 3) % 3 = 2 and 3 gives 0; this holds for
		// any index down to -length, which the one-step buttons respect.
		currentFilter = (index + filters.length) % filters.length;
		((TextView) findViewById(R.id.captionText)).setText(filters[currentFilter].name);
	}

	private void ShowMultiCoreSwitch() {
		// -1 hides both views when the switch is disabled; otherwise exactly the view matching
		// useMultiCore is visible.
		int shown = enableMulticoreSwitch == 1 ? useMultiCore : -1;
		findViewById(R.id.multiCore).setVisibility(shown == 1 ? View.VISIBLE : View.GONE);
		findViewById(R.id.multiCoreOff).setVisibility(shown == 0 ? View.VISIBLE : View.GONE);
	}

	// The buttons of main.xml.
	public void onClick(View v) {
		// Any other view that routes its click here toggles multi-core, so multiCore and
		// multiCoreOff act as one switch.
		if (v.getId() == R.id.effectLeft)
			SelectFilter(currentFilter - 1);
		else if (v.getId() == R.id.effectRight)
			SelectFilter(currentFilter + 1);
		else {
			useMultiCore = 1 - useMultiCore;
			ShowMultiCoreSwitch();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reopened on every resume because onPause releases it.
		camera = Camera.open();
		Camera.Parameters parameters = camera.getParameters();
		previewSize = null;
		// Example: the full cap is 1280x960, and with 2048x1536, 1600x1200 and 1920x1080 on offer
		// every rank is negative, so the smallest area, 1600x1200 (-1920000), wins.
		for (Camera.Size s : parameters.getSupportedPreviewSizes())
			if (previewSize == null || Rank(s) > Rank(previewSize))
				previewSize = s;
		parameters.setPreviewSize(previewSize.width, previewSize.height);
		camera.setParameters(parameters);
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	// The largest size within the cap ranks first, else the smallest.
	private int Rank(Camera.Size s) {
		int area = s.width * s.height;
		return s.width <= maxCameraWidth && s.height <= maxCameraHeight ? area : -area;
	}

	@Override
	protected void onPause() {
		camera.stopPreview();
		camera.release();
		super.onPause();
	}

	/**
	 * The frame is finished before this returns: the joins block the calling thread until every
	 * band is done.
	 */
	public void onPreviewFrame(final byte[] data, Camera camera) {
		final int w = previewSize.width;
		final int h = previewSize.height;
		// A fresh buffer for each frame; the threads share only the read-only data and write
		// disjoint rows of this buffer.
		final int[] pixels = new int[w * h];
		// Read once, so a filter change during a frame cannot mix two filters in one picture.
		final ImageFilter filter = filters[currentFilter];
		final int n = useMultiCore == 1 ? Runtime.getRuntime().availableProcessors() : 1;
		Thread[] threads = new Thread[n];
		for (int t = 0; t < n; t++) {
			final int band = t;
			(threads[t] = new Thread() {
				@Override
				public void run() {
					// Band t covers rows h*t/n up to h*(t+1)/n; with h = 960 and n = 4 these are
					// 0-240, 240-480, 480-720 and 720-960, with no gap or overlap even when n does
					// not divide h.
					filter.Apply(data, w, h, h * band / n, h * (band + 1) / n, pixels);
				}
			}).start();
		}
		try {
			for (Thread thread : threads)
				thread.join();
		} catch (InterruptedException e) {
			// An interrupted wait drops the frame without drawing, while the bands may still be
			// running.
			return;
		}
		((ImageView) findViewById(R.id.outputView)).setImageBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
	}

	@Override
	public void onBackPressed() {
		// neverRate is written only by the dialog's negative button; after that, back leaves at
		// once.
		if (enableReview == 1 && !getPreferences(MODE_PRIVATE).getBoolean("neverRate", false))
			showDialog(0);
		else
			super.onBackPressed();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Every id gives the rating dialog; 0 is the only id used here.
		return CreateRateDialog();
	}

	protected Dialog CreateRateDialog()
	{
		return new AlertDialog.Builder(this)
		.setTitle(R.string.ratedialog_title)
		.setMessage(R.string.ratedialog_body)
		.setPositiveButton(R.string.ratedialog_ok, this)
		.setNeutralButton(R.string.ratedialog_later, this)
		.setNegativeButton(R.string.ratedialog_never, this)
		.create();
	}

	public void onClick(DialogInterface dialog, int which) {
		// Positive opens the store page and keeps the screen. Neutral and negative both finish,
		// but only negative is remembered, so after neutral the next back asks again.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			goToMarket();
			return;
		}
		if (which == DialogInterface.BUTTON_NEGATIVE)
			getPreferences(MODE_PRIVATE).edit().putBoolean("neverRate", true).commit();
		finish();
	}

	protected void goToMarket() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lorvenia.pencilcamera")));
	}
}
