/*
 * Holds the list footer's views (the container, a view-more area, the page count text and a
 * progress bar), each looked up once by id in the constructor, so that binding code can show or
 * hide them without searching the layout again.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout footerLayout;
    public final LinearLayout viewMoreLayout;
    public final TextView pageCountText;
    public final ProgressBar progressBar;

    public LoadMoreViewHolder(View view) {
        super(view);
        this.viewMoreLayout = (LinearLayout) view.findViewById(R.id.view_more);
        this.pageCountText = (TextView) view.findViewById(R.id.pagecount);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_page);
        this.footerLayout = (LinearLayout) view.findViewById(R.id.footer_layout);
    }
}
