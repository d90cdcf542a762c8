/*
 * Shows the location list layout in a bottom-sheet dialog and keeps the inflated root in
 * contentView for outside access. The view is inflated without attaching it to container, because
 * the fragment framework adds it itself.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calberel.mobile.android.storelocator.R;

public final class LocationListFragment extends BottomSheetDialogFragment {
   public View contentView;
   
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.location_list_layout, container, false);
      this.contentView = view;
      
      return this.contentView;
   }
}
