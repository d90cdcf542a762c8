/*
 * Builds at class load a map from each name in the form name array to the code at the same index
 * of the reminder form code array; CookieHelper.application must already be set.
 */
package com.calberel.android.application.utils;

import app.context.CookieHelper;

import com.calberel.mobile.android.pillreminderui.R;

import java.util.HashMap;

/**
 * Maps form names to their reminder form codes.
 *
 */
public abstract class FormCodeMap  {

	public static final HashMap<String, String> formCodeMap;
	
	static {
		formCodeMap = new HashMap<String, String>();
		String[] formNamesArray = CookieHelper.application.getResources().getStringArray(R.array.form_name);
		String[] formCodeArray = CookieHelper.application.getResources().getStringArray(R.array.reminder_form_code);
		 // formCodeArray must be at least as long as formNamesArray, and a repeated name keeps its
		 // last code.
		 for(int i=0;i<formNamesArray.length;i++) {
			 formCodeMap.put(formNamesArray[i], formCodeArray[i]);
		 }	
	}
	
}
