package com.calberel.android.cui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The card icon of the offers screen's menu with its red dot: badgeView is the dot, shown while
 * there is news on the card and hidden once it has been seen.
 */
public class BadgeIcon extends FrameLayout {
    public final View badgeView;

    public BadgeIcon(Context context) {
        this(context, null);
    }

    public BadgeIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        badgeView = new View(context);
        badgeView.setBackground(dot);
        badgeView.setVisibility(View.GONE);
        addView(badgeView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public void setBadgeIconVisibility(int visibility) {
        badgeView.setVisibility(visibility);
    }

    public void setBadgeIconHide() {
        badgeView.clearAnimation();
        badgeView.setVisibility(View.GONE);
    }
}
