/*
 * Trial splash. It shows the trial splash layout and, after the same 500 ms delay, finishes and
 * opens TrialPencilCameraActivity in place of the base camera activity.
 */
package com.lorvenia.pencilcamera.trial;

import android.content.Intent;
import android.os.Handler;

import com.lorvenia.pencilcamera.lib.SplashActivity;

public class TrialSplashActivity extends SplashActivity {

	@Override
	protected void RunMainActivity()
	{
	    // Same delay and ordering as the parent; only the target activity differs.
	    new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	TrialSplashActivity.this.finish();
                Intent i = new Intent();
                i.setClass(TrialSplashActivity.this, TrialPencilCameraActivity.class);
                TrialSplashActivity.this.startActivity(i);
            }
        }, 500);
	}
	@Override
	protected boolean UseTrialSplash()
	{
		return true;
	}
}
