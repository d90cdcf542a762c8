/*
 * Handles the store services result for StoreFilterFragment. A JSON response is handed to
 * StoreFilterFragment$1$1 on the UI thread. A null response rebuilds services and selected filters
 * from semicolon-separated preference strings. updateFilterList copies services into the
 * fragment's filterList and attaches a new FilterAdapter that shares the fragment's list,
 * dispatcher and selection. saveServices writes the services back to preferences together with the
 * current day's time value, and onCancel hides the spinner and shows an alert.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.JsonCallback;
import app.common2.AppHelper;
import app.callbacks5.CallbackDispatcher;
import com.nornenix.flagship.android.app.utils.DialogActionListener;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.mobile.android.storelocator.R;
import com.calberel.android.cui.model.CustomDialog;
import storelocator.filter.FilterAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class StoreServicesCallback implements JsonCallback
{
  /**
   * Must be set before updateFilterList or saveServices runs, since both read it without a null
   * check.
   */
  public ArrayList services;
  public final StoreFilterFragment fragment;

  public StoreServicesCallback(StoreFilterFragment fragment)
  {
    this.fragment = fragment;
  }

  public static void saveServices(StoreServicesCallback callback)
  {
    StringBuilder builder = new StringBuilder();
    // Each entry is followed by a semicolon, so [a, b] is stored as "a;b;" and an empty list as an
    // empty string.
    if (!callback.services.isEmpty())
    {
      Iterator iterator = callback.services.iterator();
      while (iterator.hasNext())
        builder.append((String)iterator.next() + ";");
    }
    Fragment fragment = callback.fragment;
    PreferenceStore.putString(fragment.getActivity(), "storeServices", builder.toString());
    PreferenceStore.putLong(fragment.getActivity(), "storeServicesLastHitTime", AppHelper.getTodayMillis());
  }

  public final void updateFilterList()
  {
    StoreFilterFragment fragment = this.fragment;
    // The spinner is hidden on success and on error alike.
    fragment.progressBar.setVisibility(View.GONE);
    ArrayList services = this.services;
    // Reusing the existing list keeps the same object, so anything that already holds filterList
    // sees the new contents.
    if (fragment.filterList == null)
      fragment.filterList = new ArrayList();
    fragment.filterList.clear();
    fragment.filterList.addAll(services);
    RecyclerView view = (RecyclerView)fragment.filtersLayout.findViewById(R.id.store_locator_filter_list_recycler_view);
    FragmentActivity activity = fragment.getActivity();
    view.setLayoutManager(new LinearLayoutManager(activity));
    FragmentActivity activity1 = fragment.getActivity();
    ArrayList list = fragment.filterList;
    CallbackDispatcher dispatcher = fragment.filterData;
    ArrayList list1 = fragment.selectedFilters;
    FilterAdapter adapter = new FilterAdapter();
    new ArrayList();
    adapter.items = list;
    adapter.context = activity1;
    adapter.callback = dispatcher;
    adapter.selectedItems = list1;
    fragment.adapter = adapter;
    view.setAdapter(adapter);
  }

  @Override
  public final void onCancel()
  {
    StoreFilterFragment fragment = this.fragment;
    fragment.progressBar.setVisibility(View.GONE);
    FragmentActivity activity = fragment.getActivity();
    // No alert is shown when the activity is finishing; the spinner is hidden either way.
    if (!activity.isFinishing())
    {
      DialogActionListener dialogActionListener = new DialogActionListener(activity, 6);
      CustomDialog.showAlert(activity, null, activity.getString(R.string.service_unavailable_error_message), activity.getString(R.string.alert_button_ok), dialogActionListener, null, null);
    }
  }

  /**
   * A null response means no network result: the filters are rebuilt from saved preferences
   * instead. A missing or empty storeServices value gives an empty filter list.
   */
  @Override
  public final void onResponse(JSONObject object)
  {
    StoreFilterFragment fragment = this.fragment;
    if (object != null)
    {
      // The JSON path is handled entirely by StoreFilterFragment$1$1 on the UI thread; none of the
      // preference handling below runs for it.
      fragment.getActivity().runOnUiThread(new StoreFilterFragment$1$1(this, object));
      return;
    }
    String selectedFilters = PreferenceStore.getString(fragment.getActivity(), "selectedStoreFilters");
    if (selectedFilters != null)
    {
      // Saved selections are added to the fragment's list rather than replacing it, so a second
      // null response would add them again.
      List selectedFilterList = Arrays.asList(selectedFilters.split("\\;"));
      fragment.selectedFilters.addAll(selectedFilterList);
    }
    String services = PreferenceStore.getString(fragment.getActivity(), "storeServices");
    this.services = new ArrayList();
    // Example: "a;b;" as written by saveServices splits into [a, b], because split drops trailing
    // empty strings.
    if (services != null && !services.isEmpty())
      this.services.addAll(Arrays.asList(services.split("\\;")));
    updateFilterList();
  }
}
