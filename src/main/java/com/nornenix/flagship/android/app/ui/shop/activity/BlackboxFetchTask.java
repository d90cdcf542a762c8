/*
 * Gets a FraudForceManager blackbox string on a background thread. When it returns, onPostExecute
 * runs on the main thread and stores the string in the owning ReviewsActivity's fpKey field.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.os.AsyncTask;

import com.iovation.mobile.android.FraudForceManager;

public final class BlackboxFetchTask extends AsyncTask<Void, Void, String> {

    public final ReviewsActivity activity;

    public BlackboxFetchTask(ReviewsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public String doInBackground(Void... voids) {
        return FraudForceManager.getInstance().getBlackbox(activity.getApplicationContext());
    }

    @Override
    public void onPostExecute(String result) {
        activity.fpKey = result;
    }
}
