package com.calberel.android.application.utils;

import app.context.CookieHelper;

import com.calberel.mobile.android.pillreminderui.R;

import java.util.HashMap;

/**
 * Maps dosage codes, numbered from 1000, to the dosage
 * names of the dosage code resource array.
 *
 */
public abstract class DosageCodeMap {

	/**
	 * Code "1000" maps to the first array entry, "1001" to the second, and so on. Built at class
	 * load, so CookieHelper.application must already be set.
	 */
	public static final HashMap<String, String> dosageCodeMap;
	
	static {
		dosageCodeMap = new HashMap<String, String>();
			String[] dosageArray = CookieHelper.application.getResources().getStringArray(R.array.dosage_code_map);	
			int i = 1000;
			for (String dos : dosageArray) {
				dosageCodeMap.put(String.valueOf(i), dos);
				i++;
			}
	}
	
}
