/*
 * Callback interface whose single method receives the SwipeLayout concerned.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

public interface SwipeLayoutListener {
    void onLayout(SwipeLayout swipeLayout);
}
