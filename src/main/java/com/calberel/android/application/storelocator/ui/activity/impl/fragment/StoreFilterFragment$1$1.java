package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.util.DeviceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Runs on the UI thread with the store services response: the saved selection is added to the
 * fragment's, the "storeNameList" names become the filter list and are cached. A reply without a
 * readable list keeps the cache as it was.
 */
final class StoreFilterFragment$1$1 implements Runnable {
    public final StoreServicesCallback callback;
    public final JSONObject response;

    public StoreFilterFragment$1$1(StoreServicesCallback callback, JSONObject response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        StoreFilterFragment fragment = this.callback.fragment;
        String selectedFilters = PreferenceStore.getString(fragment.getActivity(), "selectedStoreFilters");
        if (selectedFilters != null) {
            fragment.selectedFilters.addAll(Arrays.asList(selectedFilters.split("\\;")));
        }
        try {
            this.callback.services = new Gson().fromJson(this.response.getString("storeNameList"), ArrayList.class);
            if (this.callback.services != null) {
                this.callback.updateFilterList();
                StoreServicesCallback.saveServices(this.callback);
            }
        } catch (Exception e) {
            DeviceUtils.logException(e, StoreFilterFragment.class.getSimpleName());
            this.callback.onCancel();
        }
    }
}
