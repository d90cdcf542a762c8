/*
 * Carries a page's URL, title, script name and payload for CookieSyncTask. When called, it treats
 * the value as a String and posts a CookieSyncTask, built from itself and that string, onto the
 * activity's UI thread.
 */
package com.calberel.android.cui.ui.fragment;

import java.util.Map;

public final class PageScriptCallback implements com.adobe.marketing.mobile.a_2 {
    public final CommonWebFragment fragment;
    public final String pageUrl;
    public final String pageTitle;
    public final String scriptName;
    public final Map payload;

    public PageScriptCallback(CommonWebFragment fragment, String pageUrl, String pageTitle, String scriptName, Map payload) {
        this.fragment = fragment;
        this.pageUrl = pageUrl;
        this.pageTitle = pageTitle;
        this.scriptName = scriptName;
        this.payload = payload;
    }

    @Override
    public final void call(Object jsonValue) {
        // A non-String value throws ClassCastException here; null passes through.
        String httpMethod = (String) jsonValue;
        // Requires the fragment to be attached, since getActivity must not be null.
        this.fragment.getActivity().runOnUiThread(new CookieSyncTask(this, httpMethod));
    }
}
