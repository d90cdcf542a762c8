/*
 * Caches one row's title and icon views, kept as the row view's tag.
 */
package com.calberel.android.cui.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView icon;
    public TextView title;

    public ItemViewHolder() {
    }
}
