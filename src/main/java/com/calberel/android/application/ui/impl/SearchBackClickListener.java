/*
 * Click listener that forwards every click to PrescriptionSearchByNameActivity's onBackPressed, so
 * the search screen's on-screen back control acts like the system back key.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

public final class SearchBackClickListener implements android.view.View.OnClickListener
{

    public final PrescriptionSearchByNameActivity activity;


    public SearchBackClickListener(PrescriptionSearchByNameActivity prescriptionSearchByNameActivity)
    {
        this.activity = prescriptionSearchByNameActivity;
    }



    @Override
    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
