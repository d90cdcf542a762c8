/*
 * Autocomplete text field that keeps its own filtering threshold, which may be zero, so
 * suggestions are filtered even for empty text. It also overrides window focus changes and back
 * key handling. enoughToFilter compares the text length with that threshold.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * AutoCompleteTextView that also filters with a threshold of zero and
 * ignores window focus changes.
 */
public class ShopAutoCompleteTextView extends AppCompatAutoCompleteTextView 
{ 
	
	/**
	 * Kept here instead of in the base class. It starts at 0, so an empty field already counts as
	 * enough to filter.
	 */
	public int threshold = 0;

    public ShopAutoCompleteTextView(final Context context) 
    {
        super(context);
    }

    public ShopAutoCompleteTextView(final Context context, final AttributeSet attrs) 
    {
        super(context, attrs);
    }


    @Override
    public final boolean enoughToFilter()
    { 
    	if(getText().length() >= threshold)
    	{
    		return true;
    	}
    	return false; 
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasWindowFocus) 
    { 
    	//empty code not to call base
    }

    @Override
    public int getThreshold() 
    { 
    	return threshold;
    }

    @Override
    public void setThreshold(int threshold) 
    {
        // Non-positive values are stored as 0, e.g. -3 becomes 0.
        if (threshold <= 0) 
        {
            threshold = 0; 
        }

        this.threshold = threshold;
    }

    @Override
    public final boolean onKeyPreIme(final int keyCode, final KeyEvent event) 
    {
    	// The back key skips the base pre-IME handling and is reported as not consumed, so it
    	// passes on to other handlers.
    	if (keyCode ==  KeyEvent.KEYCODE_BACK)
    	{
    		return false;
    	}
    	else
    	{
    		return super.onKeyPreIme(keyCode, event);	
    	}
    }


}
