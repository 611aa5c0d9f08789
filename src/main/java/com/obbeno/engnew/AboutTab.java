/*
 * Activity that shows the about layout inside a parent activity. Its button opens a store listing
 * through an ACTION_VIEW intent. Back is sent to the parent's checkVoteOrExit and does not close
 * this activity.
 */
package com.obbeno.engnew;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class AboutTab extends Activity
{
	Button adButton;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutlayout);
        
        adButton = (Button) findViewById(R.id.btnreklama);
        adButton.setOnClickListener(new OnClickListener(){
        	
        	public void onClick(View v) {
         		String market_url = "http://market.android.com/details?id=com.obbeno.eng.pro";  
         		Intent intent = new Intent(Intent.ACTION_VIEW);  
         		intent.setData(Uri.parse(market_url));   
         		startActivity(intent);
         	     }
        });
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	// Returning true consumes Back, so the default finish does not run. The cast requires the
    	// parent activity to be an ObbenoActivity.
    	if(keyCode==KeyEvent.KEYCODE_BACK)	{        		
    		((ObbenoActivity) this.getParent()).checkVoteOrExit();
    		return true;
    	}    	
    	return super.onKeyDown(keyCode, event);
    }
}
