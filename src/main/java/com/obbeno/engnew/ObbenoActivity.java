/*
 * Hosts three tabs (Search, Dictionaries, About), each running its own activity, above a banner
 * inside the mainlay layout. The banner starts as an AdMob view. On its first load failure
 * adsEnabled turns false, loadBannerAd swaps in a Yandex sticky banner, and refreshRunnable then
 * reloads that banner every 40 seconds. onResume schedules the refresh loop and onPause cancels
 * it. adsEnabled decides whether pause, resume and destroy act on the AdMob or the Yandex view.
 * SonniksTab calls checkVoteOrExit on back, which either shows the rating dialog or finishes.
 */
package com.obbeno.engnew;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TableRow;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.MobileAds;

public class ObbenoActivity extends TabActivity
{ 
    /**
     * AdMob banner built in onCreate; loadBannerAd removes it from the layout and destroys it once
     * the Yandex banner takes over.
     */
    AdView adView;
    BannerAdView bannerAdView;
    /**
     * True while the AdMob banner is the active one; set to false on the first AdMob load failure
     * and never set back.
     */
    boolean adsEnabled = true;
    
    /**
     * Created on the thread that builds the activity, so refreshRunnable and its banner reloads
     * run on the UI thread.
     */
    private final Handler handler = new Handler();
    // Once AdMob has failed, the Yandex banner is reloaded every 40 seconds
    private final Runnable refreshRunnable = new Runnable()
    {
        public void run() {
            if(!adsEnabled)
            {
            	loadBannerAd();
            	
            }
            // The runnable reposts itself even while adsEnabled is true, so the 40-second loop
            // keeps running until onPause removes it.
            handler.postDelayed(this, 40000);
        }
    };
	
    /**
     * Only checks that the system reports an active network; the connection state of that network
     * is not examined.
     */
    public boolean isNetworkAvailable() 
    {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
	
	/**
	 * Replaces whatever banner is in mainlay with a new Yandex banner, so at most one banner view
	 * stays in the layout after each call.
	 */
	void loadBannerAd() {
		LinearLayout blockView = (LinearLayout) findViewById(R.id.mainlay);
		if (adView != null) {
			blockView.removeView(adView);
			adView.destroy();
		}
		// The load below is issued right away and does not wait for this callback, which only
		// logs.
		MobileAds.initialize(this, () -> {
			Log.d("", "SDK initialized");
		});

		if (bannerAdView != null) {
			blockView.removeView(bannerAdView);
			bannerAdView.destroy();
		}

		bannerAdView = new BannerAdView(this);
		// Sticky size takes the width in dp, so the banner spans the full screen width.
		BannerAdSize stickyAdSize = BannerAdSize.stickySize(this, getScreenWidthDp());
		bannerAdView.setAdSize(stickyAdSize);
		bannerAdView.setAdUnitId("YOUR_YANDEX_AD_UNIT_ID");
		blockView.addView(bannerAdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAdView.loadAd(adRequest);
		Log.d("YANDEX", "LOAD ADS!!!!!!!");
		
	}
	
    /**
     * Converts the pixel width to dp, for example 1080 px at density 3.0 gives 360.
     */
    private int getScreenWidthDp() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(displayMetrics.widthPixels / displayMetrics.density);
    }
    
    /**
     * Static, so it is shared by all instances; true between onResume and onPause, and carried
     * through the saved-instance bundle.
     */
    static boolean appRunning = true;
    private TabHost tabHost;

    
	/**
	 * Converts dp to px per tab, e.g. 45 at density 2.0 gives 90 px; it only affects tabs already
	 * added, so call it after addTab.
	 */
	public void setTabHeight(int height) {
      for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
      final int px = (int) (height * this.getResources().getDisplayMetrics().density);
      tabHost.getTabWidget().getChildAt(i).getLayoutParams().height = px; 
      }
	}

	void checkVoteOrExit()
	{
		SharedPreferences pref = getSharedPreferences("com.obbeno.engnew",MODE_PRIVATE);
		// Exit stores false, so the dialog reappears on every exit until the user picks "Leave a
		// comment" (or whenever no network is reported, the app simply finishes).
		if (isNetworkAvailable()&&!pref.getBoolean("MayBeVoted", false))
		showDialog(0);
		else
        finish();
	}
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                 
        // The layout must be set first so that findViewById can find mainlay for the banner.
        setContentView(R.layout.main);
        com.google.android.gms.ads.MobileAds.initialize(this, initializationStatus -> {});
    	adView = new AdView(this);
    	adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
    	adView.setAdSize(AdSize.BANNER);
    	LinearLayout mBlockView = (LinearLayout) findViewById(R.id.mainlay);
    	mBlockView.addView(adView);
    	com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
    	adView.loadAd(request);
    	adView.setAdListener(new AdListener() {
    	    @Override
    	    public void onAdFailedToLoad(LoadAdError error) {
			// Only the first failure switches to Yandex; removing pending callbacks first leaves
			// exactly one refresh scheduled 40 seconds out.
			if(adsEnabled){
    	    	handler.removeCallbacks(refreshRunnable);
    	    	handler.postDelayed(refreshRunnable, 40000);
				loadBannerAd();
			}
			adsEnabled=false;
			Log.d("REFRESH","!!!!!!!!!!!!!!!!!!!!!!!!!!!");
			
         
    	    }
    	});

        tabHost= getTabHost();
 
        TabHost.TabSpec spec= tabHost.newTabSpec("tab1");
        spec.setIndicator("Search");
        spec.setContent(new Intent(this, SearchTab.class));
                     
        TabHost.TabSpec spec2 = tabHost.newTabSpec("tab2");
        spec2.setIndicator("Dictionaries");
        spec2.setContent(new Intent(this, SonniksTab.class));

        TabHost.TabSpec spec3 = tabHost.newTabSpec("tab3");
        spec3.setIndicator("About");
        spec3.setContent(new Intent(this, AboutTab.class));
           
        tabHost.addTab(spec);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);
		// Runs after the three addTab calls because setTabHeight iterates over the tabs already
		// present.
		setTabHeight(45);
    }
    
    /**
     * Builds the same non-cancelable rating dialog for any id, so the user must pick one of its
     * two buttons, and both finish the activity.
     */
    protected Dialog onCreateDialog(int id) {
    	{

    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage("Only your comments and suggestions will help to make our application better.")
    	       .setCancelable(false)
    	       .setTitle("Please, leave your opinion (vote) our application.")
    	       .setPositiveButton("Leave a comment", new DialogInterface.OnClickListener() {
    	           public void onClick(DialogInterface dialog, int id) {
    	        	   SharedPreferences pref = getSharedPreferences("com.obbeno.engnew",MODE_PRIVATE);
    	        	   SharedPreferences.Editor prefEditor = pref.edit();
    	               prefEditor.putBoolean("MayBeVoted", true);
    	               // apply writes the flag asynchronously, so finish below does not wait on
    	               // disk.
    	               prefEditor.apply();
    	        	   Intent intent = new Intent(Intent.ACTION_VIEW);
    	        	   intent.setData(Uri.parse("http://market.android.com/details?id=com.obbeno.engnew"));
    	        	   startActivity(intent);
                       finish();

    	           }
    	       })
    	       .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
    	           public void onClick(DialogInterface dialog, int id) {
     	        	   SharedPreferences pref = getSharedPreferences("com.obbeno.engnew",MODE_PRIVATE);
    	        	   SharedPreferences.Editor prefEditor = pref.edit();
    	               prefEditor.putBoolean("MayBeVoted", false);
    	               prefEditor.apply();
    	        	   finish();
    	           }
    	       });
    	AlertDialog alert = builder.create();
    	return alert;
    	
    	
    	} 

    	
    	
    	        }
    
    /**
     * Any key moves focus to the tab host, and if SearchTab is showing a detail view its list and
     * search rows come back; returning false leaves the key to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		tabHost.requestFocus();

    	if (SearchTab.detailMode==true)
          {
			     SearchTab.spisokRow.setVisibility(TableRow.VISIBLE);
			     SearchTab.searchRow.setVisibility(TableRow.VISIBLE);
			     SearchTab.buttonRow.setVisibility(TableRow.GONE);
	         	 SearchTab.sonOpisRow.setVisibility(TableRow.GONE);
	         	 SearchTab.detailMode=false;
          }

		return false;

  }


	@Override
    protected void onDestroy(){
      // Only the banner in use is live; loadBannerAd has destroyed the AdMob one once it failed.
      if(adsEnabled) adView.destroy(); else bannerAdView.destroy();
      super.onDestroy();
    }

	@Override
    protected void onPause(){
      super.onPause();
      
      // Stops the refresh loop while the activity is not in the foreground; onResume starts it
      // again.
      handler.removeCallbacks(refreshRunnable);
      if(adsEnabled){
      adView.pause();
      }
      appRunning = false;
    }
	@Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        
        // Reads the same key that onSaveInstanceState writes.
        appRunning = savedInstanceState.getBoolean("AppIsRunning");
    }
	@Override
	protected void onResume(){
      super.onResume();

      // First refresh tick fires 30 seconds after resuming; later ticks come every 40 seconds.
      handler.postDelayed(refreshRunnable, 30000);
      if(adsEnabled){
      adView.resume();
      }
      appRunning = true;
    }
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        
        outState.putBoolean("AppIsRunning", appRunning);
    }

}
