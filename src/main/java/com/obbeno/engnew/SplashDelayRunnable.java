/*
 * Runs on the splash Handler after its delay and passes the activity and the database helper to a
 * new SplashLaunchThread.
 */
package com.obbeno.engnew;

import app.main.DatabaseHelper;

class SplashDelayRunnable implements Runnable {
	final splash splashActivity;
	final DatabaseHelper dbHelper;
	
	SplashDelayRunnable(splash splashActivity, DatabaseHelper dbHelper)
	{
		this.splashActivity = splashActivity;
		this.dbHelper = dbHelper;
	}
	
	@Override
	public void run() {
		Thread t = new SplashLaunchThread(this);
  		t.start();
	}

}
