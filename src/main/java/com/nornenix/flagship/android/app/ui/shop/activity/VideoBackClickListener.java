/*
 * Routes a tap on the video screen's back control to the activity's onBackPressed, so it behaves
 * like the system back button.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class VideoBackClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public VideoBackClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
