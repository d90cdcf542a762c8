package com.calberel.android.application.offers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.nornenix.flagship.android.R;

/**
 * The tab strip above the offer screens' pager. Each tab is a caption (R.id.tabsText) that the
 * screen restyles when the tab changes; the pages themselves are in the screen's ViewPager, so a
 * tab's own content is an empty view.
 */
public class OffersTabHostWidget extends TabHost {

    public OffersTabHostWidget(Context context) {
        super(context);
    }

    public OffersTabHostWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the tabs by one tab for each title, in order; the first becomes current. */
    public void updateTabTitles(String[] titles) {
        if (findViewById(android.R.id.tabs) == null) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            TabWidget tabs = new TabWidget(getContext());
            tabs.setId(android.R.id.tabs);
            column.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout content = new FrameLayout(getContext());
            content.setId(android.R.id.tabcontent);
            column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setup();
        clearAllTabs();
        for (String title : titles) {
            TextView caption = new TextView(getContext());
            caption.setId(R.id.tabsText);
            caption.setText(title);
            caption.setGravity(Gravity.CENTER);
            addTab(newTabSpec(title).setIndicator(caption).setContent(tag -> new View(getContext())));
        }
    }
}
