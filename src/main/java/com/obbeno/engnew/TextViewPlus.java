/*
 * A TextView that sets its typeface from the asset fonts/3.otf whenever it is built from XML. Both
 * constructors run the same setup, which obtains the styled attributes and recycles them without
 * reading any value.
 */
package com.obbeno.engnew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.main.StyleableIds;

public class TextViewPlus extends TextView {

	public TextViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context, attrs);
	}
	
	private void applyAttributes(Context context, AttributeSet attrs) {		
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.textViewPlusAttrs);
	       applyFont(context);
	    a.recycle();		
	}
	
	// Loads the custom font from assets; returns false if it could not be loaded
	public boolean applyFont(Context context){
	    final Typeface typeface;
		try {
	       typeface = Typeface.createFromAsset(context.getAssets(), "fonts/3.otf");
	    } catch (Exception e) {
	        // On any failure the view keeps its current typeface.
	        return false;
	    }
	    this.setTypeface(typeface);
	    return true;
	}

	public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(context, attrs);
	}
}
