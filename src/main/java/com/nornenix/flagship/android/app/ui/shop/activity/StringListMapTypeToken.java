/*
 * Gson type token capturing HashMap of String to ArrayList of String for generic deserialization.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class StringListMapTypeToken extends TypeToken<HashMap<String, ArrayList<String>>> {
    public StringListMapTypeToken() {
    }
}
