/*
 * Makes a back control in the full-screen image viewer act like the system back key by calling the
 * viewer's onBackPressed on each click.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class FullScreenBackClickListener implements View.OnClickListener {

    public final FullScreenImageViewerActivity viewerActivity;

    public FullScreenBackClickListener(FullScreenImageViewerActivity viewerActivity) {
        this.viewerActivity = viewerActivity;
    }

    @Override
    public final void onClick(View v) {
        viewerActivity.onBackPressed();
    }
}
