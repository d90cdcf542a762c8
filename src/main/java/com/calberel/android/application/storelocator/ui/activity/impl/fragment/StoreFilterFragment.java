/*
 * Bottom sheet that lists store service filters. On creation it inflates its layout, turns off the
 * activity's progress indicator and shows its own spinner. It then either passes the shared
 * StoreServicesCallback to a service request or, when no request is needed, calls the callback
 * with a null response so the filters come from saved preferences. The callback fills filterList
 * and attaches the adapter. The activity's indicator is turned back on when the view is destroyed,
 * and resume and start report timer milestones and set the toolbar subtitle.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.lorvofen.analytics.Timer;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.common2.AppHelper;
import app.callbacks5.CallbackDispatcher;
import storelocator.filter.FilterAdapter;
import app.navigation2.AppUtils;
import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorActivity;
import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorBaseActivity;
import com.calberel.mobile.android.storelocator.R;

import java.util.ArrayList;

public class StoreFilterFragment extends BottomSheetDialogFragment
{
  public FilterAdapter adapter;
  public LinearLayout filtersLayout;
  public CallbackDispatcher filterData;
  /**
   * Set up by StoreServicesCallback.updateFilterList, which creates it if it is null and clears it
   * before each refill.
   */
  public ArrayList filterList;
  public Timer bttTimer;
  public ProgressBar progressBar;
  public final StoreServicesCallback callback = new StoreServicesCallback(this);
  /**
   * Names of the selected filters; the callback adds saved selections here, and the adapter is
   * given this same list.
   */
  public final ArrayList selectedFilters = new ArrayList();

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.filtersLayout = ((LinearLayout)inflater.inflate(R.layout.store_filters_layout, container, false));
    // The arguments bundle must carry this timer and the isServiceHitRequired flag, since neither
    // read checks for a missing bundle.
    this.bttTimer = ((Timer)getArguments().getParcelable("BTT_TIMER"));
    ((StoreLocatorBaseActivity)getActivity()).setProgressVisible(false);
    this.progressBar = ((ProgressBar)this.filtersLayout.findViewById(R.id.progressBar));
    // The callback hides it again.
    this.progressBar.setVisibility(View.VISIBLE);
    boolean serviceHitRequired = getArguments().getBoolean("isServiceHitRequired");
    StoreServicesCallback callback = this.callback;
    if (serviceHitRequired)
    {
      lib.android.paypal.com.magnessdk.l_2 fetchService = new lib.android.paypal.com.magnessdk.l_2(6);
      Application application = getActivity().getApplication();
      getString(R.string.device_resolution);
      fetchService.l(application, callback, AppHelper.getServiceUrl(1));
      return this.filtersLayout;
    }
    // With no request, the callback runs at once on this thread and builds the list from saved
    // preferences before the view is returned.
    callback.onResponse(null);
    return this.filtersLayout;
  }

  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
    ((StoreLocatorBaseActivity)getActivity()).setProgressVisible(true);
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    AppUtils.endTimer(this.bttTimer);
    FragmentActivity activity = getActivity();
    if (activity instanceof StoreLocatorActivity)
    {
      StoreLocatorActivity locatorActivity = (StoreLocatorActivity)activity;
      locatorActivity.subtitle = getString(R.string.filters_header_camelcase);
      locatorActivity.applyToolbarTitle();
    }
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    AppUtils.markTimerInteractive(this.bttTimer);
  }
}
