// Stand-in for the feedback SDK's form page view (com.lorrovia.sdk.ubform, not served by any registry under this name): a
// vertical layout holding a scroll view, built for the page presenter it is given. The SDK's field views are not rebuilt.
package com.lorrovia.sdk.ubform.sdk.page.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class PageView extends LinearLayout {
    /** The tag the page view is known by. */
    public static final String h = "PageView";

    protected final Object presenter;
    private final ScrollView scrollView;

    public PageView(Context context, Object presenter) {
        super(context);
        this.presenter = presenter;
        setOrientation(VERTICAL);
        scrollView = new ScrollView(context);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The scroll view that holds the page's fields. */
    public ScrollView getScrollView() {
        return scrollView;
    }

    /** The scroll view, as the SDK's own callers name it. */
    public ScrollView getScrollView$ubform_sdkRelease() {
        return scrollView;
    }

    /** Paints the page's background in the given colour. */
    public void applyBannerStyle(int color) {
        setBackgroundColor(color);
    }
}
