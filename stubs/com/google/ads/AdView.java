// Stand-in for the old ad SDK (com.google.ads), which no registry serves: a plain banner.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	private final AdSize adSize;
	private AdRequest request;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		setBackgroundColor(0xff3060c0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
	}

	public void loadAd(AdRequest request) {
		// Only stores the request, so isReady turns true at once; the SDK fetches an ad first.
		this.request = request;
	}

	public boolean isReady() {
		return request != null;
	}

	public void destroy() {
		request = null;
	}
}
