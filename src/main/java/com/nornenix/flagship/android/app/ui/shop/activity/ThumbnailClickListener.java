/*
 * Moves the full-screen pager to the page whose index is stored as the clicked thumbnail's tag.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final FullScreenImageViewerActivity viewerActivity;

    public ThumbnailClickListener(FullScreenImageViewerActivity viewerActivity) {
        this.viewerActivity = viewerActivity;
    }

    @Override
    public final void onClick(View view) {
        FullScreenImageViewerActivity viewerActivity2 = this.viewerActivity;
        // The tag must be set and hold a decimal int, or the lookup or the parsing throws.
        viewerActivity2.viewPager.setCurrentItem(Integer.parseInt(view.getTag().toString()));
    }
}
