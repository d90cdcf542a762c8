package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment;

public final class PageNextClickListener implements View.OnClickListener
{
    public final ShopPLPSearchResultAdapter pager;

    public PageNextClickListener(final ShopPLPSearchResultAdapter pager) {
        this.pager = pager;
    }

    /**
     * The saved filters and facets become the applied ones before loadSearchPage, so the next page is
     * fetched with the same criteria the user chose.
     */
    @Override
    public void onClick(final View view) {
        final ShopPLPSearchResultAdapter pager = this.pager;
        pager.closeAllSwipeItems();
        final SearchProductFragment fragment = pager.slpFragment;
        final int nextPage = pager.pageSize + 1;
        fragment.isFreshSearch = false;
        fragment.categoryMap = fragment.savedCategoryMap;
        fragment.selectedFacets = fragment.resultFacets;
        fragment.loadSearchPage(nextPage);
    }
}
