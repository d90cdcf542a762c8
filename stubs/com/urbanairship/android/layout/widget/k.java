/*
 * Stand-in for the page holder of the Airship messaging SDK's pager layout (no registry serves
 * the SDK): the recycler view holder around one page's view. The app's DispatchRunnable (kind 24)
 * asks the page's view to apply its window insets again.
 */
package com.urbanairship.android.layout.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class k extends RecyclerView.ViewHolder {
    public k(View pageView) {
        super(pageView);
    }
}
