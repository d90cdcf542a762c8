/*
 * Holds the close icon and text view of one list row, found once at construction for an adapter to
 * bind.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.calberel.android.framework.font.FontTextView;

public final class CloseableTextViewHolder extends RecyclerView.ViewHolder {
    public final ImageView closeButton;
    public final FontTextView normalText;

    public CloseableTextViewHolder(View view) {
        super(view);
        // A missing id leaves the field null; a different view type throws ClassCastException.
        this.closeButton = (ImageView) view.findViewById(R.id.close);
        this.normalText = (FontTextView) view.findViewById(R.id.normal_text);
    }
}
