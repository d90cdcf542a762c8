package com.nornenix.flagship.android.app.ui.shop.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchProductFragment owner;

    public HeaderSpanSizeLookup(SearchProductFragment searchProductFragment) {
        this.owner = searchProductFragment;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        SearchProductFragment searchProductFragment = this.owner;
        // Position 0 (the header) and the footer right after the itemCount hits take the full
        // width. Example: with 4 hits and 2 spans, positions 0 and 5 span 2 and all others span 1.
        boolean z = i == searchProductFragment.itemCount + 1 || i == 0;
        SearchProductFragment searchProductFragment2 = this.owner;
        if (z) {
            return searchProductFragment2.gridLayoutManager.getSpanCount();
        }
        return 1;
    }
}
