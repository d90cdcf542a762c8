/*
 * Fragment that lists offers: it inflates its layout, hides the search widget when hosted by
 * ShopSearchListActivity, and fills a vertical RecyclerView through an OffersAdapter built from
 * the "OfferList" ShopSearchHits argument, the premium-brand flag and the SearchProductFragment
 * callback. On pause it clears the host list activity's backPressed flag.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.adapter.OffersAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.calberel.android.framework.ui.BaseFragment;

public final class ShopOfferDialogFragment extends BaseFragment {

	public View contentView;
	public ShopSearchListActivity listActivity;
	public Boolean premiumBrand = false;
	public final SearchProductFragment callback;

	/**
	 * The framework recreates fragments through this no-argument constructor, and the adapter then
	 * receives a null callback.
	 */
	public ShopOfferDialogFragment() {
		this(null);
	}

	public ShopOfferDialogFragment(SearchProductFragment callback) {
		this.callback = callback;

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = View.inflate(getContext(), R.layout.shop_offer_dialog, null);

		if(getActivity() instanceof ShopSearchListActivity) {
			((ShopSearchListActivity) getActivity()).hideSearchWidget();
		}
		// Registering a click listener makes the layout clickable, so touches on it are consumed
		// here rather than reaching views behind the fragment.
		contentView.findViewById(R.id.layout).setOnClickListener(new NoOpClickListener());
		RecyclerView recyclerView = contentView.findViewById(R.id.offerlist);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// getArguments() must be set before the view is created; a missing premium flag defaults
		// to false.
		premiumBrand = getArguments().getBoolean("isPremiumTemplateBrand", false);
		recyclerView.setAdapter(new OffersAdapter(getActivity(), callback, (ShopSearchHits) getArguments().getParcelable("OfferList"),  false, null, null, premiumBrand));

		return contentView;

	}
    public final void onPause() {
        super.onPause();
		// The host is resolved once and cached; a host of any other type leaves listActivity null
		// and nothing is reset on pause.
		if (listActivity == null) {
			if(getActivity()!=null &&  getActivity() instanceof ShopSearchListActivity)
				listActivity = (ShopSearchListActivity) getActivity();
		}

		if (listActivity != null) {
			if(listActivity != null)
				listActivity.backPressed = false;
			else if(getActivity()!=null &&  getActivity() instanceof ShopSearchListActivity)
			listActivity = (ShopSearchListActivity) getActivity();
			listActivity.backPressed = false;
		}
    }
}
