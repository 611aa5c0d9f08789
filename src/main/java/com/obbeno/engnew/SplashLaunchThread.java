package com.obbeno.engnew;

import android.content.Intent;

/**
 * Opens the database off the main thread, then starts ObbenoActivity and closes the splash.
 */
class SplashLaunchThread extends Thread {
	final SplashDelayRunnable runnable;

	SplashLaunchThread (SplashDelayRunnable r)
	{
		super();
		this.runnable = r;
	}
	
	@Override
	public void run() {
		// Stored on the splash so its finish, called below, closes it.
		this.runnable.splashActivity.database = this.runnable.dbHelper.openDatabase();
		//Create an intent that will start the main activity.
        Intent mainIntent = new Intent();
        mainIntent.setClass(this.runnable.splashActivity, ObbenoActivity.class);
        this.runnable.splashActivity.startActivity(mainIntent);
        
        //Finish splash activity so user cant go back to it.
        this.runnable.splashActivity.finish();
	}
}
