/*
 * Shows the splash layout, then after a one-second Handler delay a SplashLaunchThread opens the
 * database into the database field, starts ObbenoActivity and calls finish.
 */
package com.obbeno.engnew;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;

import app.main.DatabaseHelper;

/**
 * Splash screen shown for one second before ObbenoActivity starts.
 */
public class splash extends Activity {
	
	SQLiteDatabase database;

	@Override
    public void finish()
   {
      super.finish();
      // Null if finish is called before the launch thread has stored the database.
      if (database!=null){
      database.close();
    	  }
   }
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.splash);
	  
      DatabaseHelper dbHelper = new DatabaseHelper(this);
      
	Handler handler = new Handler();
    SplashDelayRunnable splashDelayRunnable = new SplashDelayRunnable(splash.this, dbHelper);
    // Delay is in milliseconds; the handler belongs to the main thread that runs onCreate.
    handler.postDelayed(splashDelayRunnable, 1000);

	}
  
@Override
public void onStart() 
{
  super.onStart();
}

@Override
public void onStop() 
{
  super.onStop();
}
}
