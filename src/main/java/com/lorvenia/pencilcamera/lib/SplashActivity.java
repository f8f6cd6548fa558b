/*
 * Shows a full-screen, title-less splash layout and, 500 ms later, closes itself and starts
 * PencilCameraActivity. Subclasses pick the layout by overriding UseTrialSplash and the next
 * activity by overriding RunMainActivity.
 */
package com.lorvenia.pencilcamera.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class SplashActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.RGB_565);
		// Window features must be requested before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Returns false here, so the plain splash layout is used unless a subclass overrides this.
		if(UseTrialSplash())
			setContentView(R.layout.splash_trial);
		else
			setContentView(R.layout.splash);
		RunMainActivity();
				
	}
	protected boolean UseTrialSplash()
	{
		return false;
	}
	
	protected void RunMainActivity()
	{
	    // The Handler posts to the thread that calls onCreate. Calling finish before startActivity
	    // keeps the splash off the back stack, so Back never returns to it.
	    new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	SplashActivity.this.finish();
                Intent i = new Intent();
                i.setClass(SplashActivity.this, PencilCameraActivity.class);
                SplashActivity.this.startActivity(i);
            }
        }, 500);
	}
}
