/*
 * Receives the store-name service response for a StoreFilterFragment and fills that fragment's
 * filter list. With a response, onResult parses the storeNameList JSON on the UI thread, fills the
 * list and then caches the names. With no response, it rebuilds storeNames from the cached
 * ';'-separated string. Both paths first add the saved selected filters to the fragment's
 * selectedFilters, then call populateFilterList, which reads the shared storeNames field, so that
 * field must be set before the call.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorActivity;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.storelocator.R;

import shared.app.base.core.util.LogUtils;
import shared.app.base.core.prefs.PreferenceStore;
import shared.app.base.core.service.request.ServiceCallbacks;
import shared.app.base.core.navigation.ActivityNavigator;
import shared.app.base.core.locator.ui.adapter.StoreFilterAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class StoreFilterFragment$1 implements ServiceCallbacks.Callback
{
  public ArrayList<String> storeNames;
  public final StoreFilterFragment fragment;

  public StoreFilterFragment$1(StoreFilterFragment paramStoreFilterFragment)
  {
    this.fragment = paramStoreFilterFragment;
  }

  public final void loadSelectedFilters()
  {
    String str = PreferenceStore.getString(this.fragment.getActivity(), "selectedStoreFilters");
    if (str == null)
      return;
    // The "\\;" regex matches a literal ';', and String.split drops trailing empty strings, so a
    // saved "A;B;" yields ["A", "B"].
    List localList = Arrays.asList(str.split("\\;"));
    this.fragment.selectedFilters.addAll(localList);
  }

  // Caches the store names as a ';'-separated list together with the time of the service hit.
  public static void saveStoreServices(StoreFilterFragment$1 callback)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    // Each name gets a trailing ';', so ["A", "B"] is stored as "A;B;", and an empty list is
    // stored as "".
    if (!callback.storeNames.isEmpty())
    {
      Iterator localIterator = callback.storeNames.iterator();
      while (localIterator.hasNext())
        localStringBuilder.append((String)localIterator.next() + ";");
    }
    PreferenceStore.putString(callback.fragment.getActivity(), "storeServices", localStringBuilder.toString());
    PreferenceStore.putLong(callback.fragment.getActivity(), "storeServicesLastHitTime", LogUtils.currentTimeMillis());
  }

  @Override
  public void onError()
  {
    // 8 is View.GONE, which hides the progress bar before the error dialog opens.
    this.fragment.progressBar.setVisibility(8);
    ActivityNavigator.showServiceErrorDialog(this.fragment.getActivity());
  }

  @Override
  public void onResult(final JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      // Parsing and list setup go through runOnUiThread because populateFilterList changes views.
      this.fragment.getActivity().runOnUiThread(new Runnable()
      {
        @Override
        public void run()
        {
          loadSelectedFilters();
          try
          {
            String str = paramJSONObject.getString("storeNameList");
            Gson localGson = new Gson();
            // storeNameList holds JSON text inside a string value; Gson with the raw
            // ArrayList.class turns a text such as ["A","B"] into a list of Strings.
            storeNames = localGson.fromJson(str, ArrayList.class);
            if (storeNames != null)
            {
              populateFilterList();
              // The cache is written only after the list has been built from a successful parse.
              saveStoreServices(StoreFilterFragment$1.this);
            }
          }
          catch (Exception localException)
          {
            // Any failure here, including a missing storeNameList key, is logged and then handled
            // like a service error.
            String str2 = StoreLocatorActivity.class.getSimpleName();
            DeviceUtils.logException(localException, str2);
            StoreFilterFragment$1.this.onError();
          }
        }
      });
    }
    else
    {
      // No response given: show the cached store services.
      loadSelectedFilters();
      String str = PreferenceStore.getString(this.fragment.getActivity(), "storeServices");
      this.storeNames = new ArrayList();
      this.storeNames.addAll(Arrays.asList(str.split("\\;")));
      populateFilterList();
    }
  }

  public final void populateFilterList()
  {
    this.fragment.progressBar.setVisibility(8);
    ArrayList localArrayList = this.storeNames;
    if (this.fragment.filterItems == null)
    {
      StoreFilterFragment localStoreFilterFragment1 = this.fragment;
      ArrayList localArrayList2 = new ArrayList();
      localStoreFilterFragment1.filterItems = localArrayList2;
    }
    // Clearing before addAll makes filterItems mirror storeNames exactly, with nothing kept from
    // an earlier call.
    this.fragment.filterItems.clear();
    this.fragment.filterItems.addAll(localArrayList);
    RecyclerView localRecyclerView = (RecyclerView)this.fragment.rootLayout.findViewById(R.id.store_locator_filter_list_recycler_view);
    LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(this.fragment.getActivity());
    localRecyclerView.setLayoutManager(localLinearLayoutManager);
    // A new adapter is built on every call, and it gets the fragment's selectedFilters, so stored
    // selections show as chosen.
    this.fragment.filterAdapter = new StoreFilterAdapter(this.fragment.getActivity(), this.fragment.filterItems, this.fragment.filterCallback, this.fragment.selectedFilters);
    localRecyclerView.setAdapter(this.fragment.filterAdapter);
  }
}
