/*
 * Keeps the row of thumbnail tiles under the full-screen image pager in step with the page shown,
 * so that only the selected tile's indicator is visible. Scroll callbacks are ignored; only page
 * selection matters.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class ImagePagerChangeListener implements ViewPager.OnPageChangeListener {
    public final FullScreenImageViewerActivity viewerActivity;

    public ImagePagerChangeListener(FullScreenImageViewerActivity viewerActivity) {
        this.viewerActivity = viewerActivity;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public final void onPageSelected(int currentPage) {
        FullScreenImageViewerActivity viewerActivity2 = this.viewerActivity;
        // Tiles change only when the list is non-empty and the row has exactly one child per
        // image. In any other case nothing is updated.
        if (viewerActivity2.dataList != null && !viewerActivity2.dataList.isEmpty() && viewerActivity2.tileBox.getChildCount() == viewerActivity2.dataList.size()) {
            for (int j = 0; j < viewerActivity2.dataList.size(); j++) {
                View view = viewerActivity2.tileBox.getChildAt(j);
                View selectedView = view.findViewById(R.id.uiTileIndicator);
                if (j == currentPage) {
                    // With three images and page 1 selected, tile 1 shows its indicator and tiles
                    // 0 and 2 go INVISIBLE, which keeps their space so the row does not shift.
                    selectedView.setVisibility(View.VISIBLE);
                } else {
                    selectedView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }
}
