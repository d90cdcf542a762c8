/*
 * Touch listener for the search screen whose behaviour is chosen by kind: 0 hides the keyboard, 1
 * shows the clear icon, cursor and keyboard when the search box has text, and any other kind posts
 * a delayed refresh of the results list.
 */
package com.calberel.android.application.ui.impl;

import android.view.MotionEvent;
import android.view.View;

import app.common2.AppHelper;

import com.calberel.android.cui.util.DeviceUtils;

public final class SearchTouchListener implements android.view.View.OnTouchListener
{
    public final int kind;
    public final PrescriptionSearchByNameActivity activity;

    public SearchTouchListener(PrescriptionSearchByNameActivity prescriptionSearchByNameActivity, int kind)
    {
        this.kind = kind ;
        this.activity = prescriptionSearchByNameActivity;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        switch (kind)
        {
            default:
                DeviceUtils.postDelayedRefresh(activity.recyclerView);
                break;
            case 1:
                int i = PrescriptionSearchByNameActivity.MINIMUM_SEARCH_COUNT;
                if(activity.getSearchText().length() > 0)
                {
                    activity.setClearIconVisible(true);
                    activity.searchEditText.setCursorVisible(true);
                    AppHelper.showKeyboard((activity), activity.searchEditText);
                }
                break;

            case 0:
                AppHelper.hideKeyboard(activity, activity.searchEditText.getWindowToken());
                break;
        }
        // Returns false in every case, so the touched view still receives and handles the event
        // itself.
        return false;
    }

}
