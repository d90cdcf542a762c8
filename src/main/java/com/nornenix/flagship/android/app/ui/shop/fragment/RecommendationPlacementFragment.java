/*
 * Shows one horizontal row of products on the product details page, built from arguments stored by
 * newInstance and read back in onCreateView. Row index 3 shows sponsored hits through
 * SponsoredProductAdapter and adds a paging scroll listener plus a price-visibility listener on
 * the list's view-tree observer; any other row shows the placement's recommended products. The
 * host must be a ProductDetailsPageActivity, whose criteoCallback is handed to the
 * recommended-products adapter. trackVisibleBeacons sends the on-view beacons of the third and
 * fourth sponsored items at most once each, and onDestroyView removes the price-visibility
 * listener again.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.PdpCallback;
import com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.RecommendedProductAdapter;
import com.nornenix.flagship.android.app.ui.shop.adapter.SponsoredProductAdapter;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.Hit;
import com.nornenix.flagship.android.app.ui.shop.model.PlacementDataModel;
import com.nornenix.flagship.android.app.ui.shop.model.RecommendedProductModel;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.android.framework.ui.BaseFragment;

import app.misc2.ToolkitHelper;
import cz.msebera.android.httpclient.util.TextUtils;
import dimension.DimensionUtils;
import visibility.HoldingPageLookup;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecommendationPlacementFragment extends BaseFragment {

    public List sponsoredProducts;
    public PdpCallback clickHandler;

    public FontTextView titleView;
    public RecyclerView contentList;
    public int rowIndex;
    public PlacementDataModel placementData;
    public View rootView;
    /**
     * Passed as the callback for every beacon request this fragment sends.
     */
    public final ToolkitHelper beaconSender = new ToolkitHelper(2);
    /**
     * Kept so onDestroyView can remove this same instance; it stays null for rows other than 3.
     */
    private ViewTreeObserver.OnScrollChangedListener priceVisibilityListener;

    /**
     * sponsoredProducts is cast to Serializable when stored, so a list type that isn't
     * Serializable throws ClassCastException here.
     */
    public static RecommendationPlacementFragment newInstance( PlacementDataModel placementData, int rowIndex, List sponsoredProducts) {
        RecommendationPlacementFragment fragment = new RecommendationPlacementFragment();

        Bundle args = new Bundle();
        args.putSerializable("key.recommendation.placement.data", placementData);
        args.putInt( "key.recommendation.row.data", rowIndex );
        args.putSerializable( "key.sponsored.data",(Serializable) sponsoredProducts );

        fragment.setArguments( args );

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate( getContext(), R.layout.fragment_rich_relevance, null );

        // A fragment created without arguments gets null from getArguments() and fails on this
        // line.
        placementData = (PlacementDataModel) getArguments().getSerializable("key.recommendation.placement.data");
        rowIndex = getArguments().getInt( "key.recommendation.row.data" );
        sponsoredProducts = (List)getArguments().getSerializable("key.sponsored.data");
        // The cast throws ClassCastException unless the host is a ProductDetailsPageActivity.
        clickHandler = ( ( ProductDetailsPageActivity )getActivity()).criteoCallback;

        titleView = rootView.findViewById( R.id.uiRichRelevanceTitle );
        contentList = rootView.findViewById( R.id.uiRichRelevanceContentList );

        // With no strategyMessage, the title keeps its layout text and margins unless row 3 sets
        // the text below.
        if (placementData.strategyMessage != null) {
            // For rows 0 and 1 add extra top margin to the title.
            if (rowIndex == 0 || rowIndex == 1) {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Top margin of 16, converted by DimensionUtils against rootView; the other three
                // sides are 0.
                param.setMargins(0, (int) DimensionUtils.applyDimension(rootView, 16f, 1),
                        0, 0);
                titleView.setLayoutParams(param);
            }
            titleView.setText(placementData.strategyMessage);
        }

        Context ctx = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
        contentList.setLayoutManager(layoutManager);
        // Row 3 is the sponsored row, and its title text replaces any strategyMessage set above.
        if(rowIndex == 3)
        {
            titleView.setText(R.string.sponsored_products);
            final Context recyclerViewContext = getContext();
            // Items matched by ShopItemFilter(0) are removed from the argument list itself before
            // the adapter receives it, so the indexes used by trackVisibleBeacons refer to the
            // filtered list.
            sponsoredProducts.removeIf(new ShopItemFilter(0));
            SponsoredProductAdapter sponsoredProductAdapter = new SponsoredProductAdapter(recyclerViewContext, sponsoredProducts);
            contentList.setAdapter(sponsoredProductAdapter);
            contentList.addOnScrollListener(new PagingScrollListener(this, layoutManager));
            priceVisibilityListener = new PriceVisibilityScrollListener(this, layoutManager);
            // Added to the list's own observer; onDestroyView covers how it is taken off.
            contentList.getViewTreeObserver().addOnScrollChangedListener(priceVisibilityListener);
        }else {
            Context adapterContext = getContext();
            PlacementDataModel model = placementData;
            ArrayList<RecommendedProductModel> recommendedProducts = model.recommendedProducts;
            // The adapter is filled field by field: mode takes the row index and currencySymbol
            // takes the placement's strategyMessage.
            RecommendedProductAdapter adapter = new RecommendedProductAdapter();
            adapter.products = recommendedProducts;
            adapter.context = adapterContext;
            adapter.activity = clickHandler;
            adapter.mode = rowIndex;
            adapter.currencySymbol = model.strategyMessage;
            // Two-decimal price pattern using the separators of ShopUtils' locale, so 12.5 becomes
            // "12.50", or "12,50" under a locale that uses a comma.
            DecimalFormat priceFormat = adapter.priceFormat = new DecimalFormat("0.00");
            Locale locale = ShopUtils.getLocale();
            priceFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(locale));
            adapter.priceFormat.setMaximumFractionDigits(2);
            contentList.setAdapter(adapter);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The list is already detached here, so the listener is taken off the window's observer,
        // which it joined when the list was attached.
        if (priceVisibilityListener != null && getActivity() != null) {
            ViewTreeObserver observer = getActivity().getWindow().getDecorView().getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnScrollChangedListener(priceVisibilityListener);
            }
            priceVisibilityListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Only sponsored items at indexes 2 and 3 are checked, and item counts other than 3 or 4 send
     * nothing; sponsoredProducts here is the list filtered in onCreateView.
     */
    public void trackVisibleBeacons( LinearLayoutManager layoutManager )
    {
        // Send the on-view beacon of the 3rd item once it is visible
        if (layoutManager.getItemCount() == 3 || layoutManager.getItemCount() == 4) {
			if (HoldingPageLookup.isBeaconVisible(contentList, layoutManager, true, false, 2) 
					&& !TextUtils.isEmpty(((Hit) sponsoredProducts.get(2)).getOnViewBeacon())) {
                String fetchUrl = ((Hit) sponsoredProducts.get(2)).getOnViewBeacon();
                // Setting the beacon to an empty string afterwards makes the isEmpty test fail
                // next time, so this item's beacon is sent only once.
                ShopServiceManager.fetchRetailerPage(getContext(), beaconSender, fetchUrl, "BEACON_EVENT_ONVIEW_API_ERROR");
                ((Hit) sponsoredProducts.get(2)).setOnViewBeacon("");
            }
        }


        // Send the on-view beacon of the 4th item once it is visible
      	if (layoutManager.getItemCount() == 4) {
			if (HoldingPageLookup.isBeaconVisible(contentList, layoutManager, true, false, 3) 
					&& !TextUtils.isEmpty(((Hit) sponsoredProducts.get(3)).getOnViewBeacon())) {
                String fetchUrl = ((Hit)sponsoredProducts.get(3)).getOnViewBeacon();
				// Same send-once pattern as for index 2.
				ShopServiceManager.fetchRetailerPage(getContext(), beaconSender, fetchUrl, "BEACON_EVENT_ONVIEW_API_ERROR");
                ((Hit)sponsoredProducts.get(3)).setOnViewBeacon("");
            }
        }


    }
}
