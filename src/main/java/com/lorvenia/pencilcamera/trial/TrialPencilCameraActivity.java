/*
 * Trial variant of the camera activity. It sets size and feature limits, adds a banner ad along
 * the bottom of the main layout, and offers a fixed set of three filters. Its rate dialog becomes
 * a buy dialog that either opens the market or closes the activity.
 */
package com.lorvenia.pencilcamera.trial;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.lorvenia.pencilcamera.lib.ImageFilter;
import com.lorvenia.pencilcamera.lib.PencilCameraActivity;

import java.io.InputStream;

public class TrialPencilCameraActivity extends PencilCameraActivity {
	
	private AdView adView;
	
	 @Override
	    public void onCreate(Bundle icicle) {
			// These values are assigned before super.onCreate, so they are already in place while
			// the parent's setup runs.
			maxCameraWidth = 1024;
			maxCameraHeight = 768;
			enableMulticoreSwitch = 0;
			enableReview = 1;
			useMultiCore = 0;
	        super.onCreate(icicle);
	        
	        //admob
	        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
	        
	        // The view with id main must be in the content view that super.onCreate sets up;
	        // otherwise layout is null and addView throws.
	        RelativeLayout layout = (RelativeLayout) findViewById(R.id.main);

	        // Add the adView to it
	        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.WRAP_CONTENT,
	                RelativeLayout.LayoutParams.WRAP_CONTENT);
	        // Pins the wrap-content banner to the bottom edge of the RelativeLayout.
	        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	        layout.addView(adView);
	        // addView was called without params, so these replace the defaults it applied.
	        adView.setLayoutParams(params);
	        // Initiate a generic request to load it with an ad
	        adView.loadAd(new AdRequest());
	        
	   }
	
	 @Override
	    public void onDestroy() {
	        // Destroy the AdView.
	        if (adView != null) {
	            adView.destroy();
	        }
	        super.onDestroy();
	    }

	@Override
	protected void InitFiltersCollection(InputStream is) {
		// Replaces the parent's filter set with exactly three filters. The first and third load
		// textures from R.raw, and the middle one passes 0 for every numeric argument.
		filters = new ImageFilter[]{
		new ImageFilter(getResources()," crayon'o'matic",0,512,512,R.raw.tex1_512, 1),
		new ImageFilter(getResources()," is there life on mars?",2, 0, 0, 0, 0),
		new ImageFilter(getResources()," concrete wall sprayer",0,512,512,R.raw.tex3_512, 0)
	};	
	}
	
	@Override
	protected Dialog CreateRateDialog()
	{
		// The rate prompt becomes a buy prompt. Positive calls goToMarket, and negative finishes
		// this activity.
		return new AlertDialog.Builder(this)
	    .setTitle(R.string.buydialog_title)
	    .setMessage(R.string.buydialog_body)
	    .setPositiveButton(R.string.buydialog_ok, new DialogInterface.OnClickListener() { 
	        public void onClick(DialogInterface dialog, int which) { 
	        	goToMarket();
	        }
	    })
	    .setNegativeButton(R.string.buydialog_no, new DialogInterface.OnClickListener() { 
	        public void onClick(DialogInterface dialog, int which) { 
	        	finish();
	        }
	    })
	    .create();
	}
      


}
