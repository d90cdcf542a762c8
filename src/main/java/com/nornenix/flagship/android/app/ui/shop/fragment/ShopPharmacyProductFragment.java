/*
 * Fragment that inflates the pharmacy product layout, hides the host's search widget, attaches
 * PharmacyClickListener to its root layout and clears the host's backPressed flag on pause. Both
 * steps cast getActivity() to ShopSearchListActivity without a check, so it must be hosted by that
 * activity.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;

public class ShopPharmacyProductFragment extends Fragment {

	public View contentView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = View.inflate(getContext(), R.layout.shop_pharmacy_product, null);

				((ShopSearchListActivity)getActivity()).hideSearchWidget();
		contentView.findViewById(R.id.layout).setOnClickListener(new PharmacyClickListener());

		return contentView;

	}

    @Override
    public final void onPause() {
        super.onPause();
        ((ShopSearchListActivity)getActivity()).backPressed = false;
    }
}
