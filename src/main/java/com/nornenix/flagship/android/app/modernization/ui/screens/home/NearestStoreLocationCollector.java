package com.nornenix.flagship.android.app.modernization.ui.screens.home;

import android.location.Location;

import androidx.lifecycle.ViewModelKt;

import app.context.CookieHelper;
import app.delay.StringUtilsKt;

import com.nornenix.flagship.android.app.model.StoreNumberStorage;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.i0_2;

public final class NearestStoreLocationCollector implements FlowCollector {
    public final HomeViewModel viewModel;

    public NearestStoreLocationCollector(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Location location = (Location) obj;
        HomeViewModel homeViewModel = this.viewModel;
        // customerInfoFlow gets the location before either lookup, whichever branch runs.
        homeViewModel.customerInfoFlow.j(location);
        boolean empty = StoreNumberStorage.getStoreList(CookieHelper.application).isEmpty();
        Lazy delegate = StringUtilsKt.delegate;
        // Use the cached store list unless this is the first load; otherwise fetch from the service when online
        if (!empty && !homeViewModel.firstLoad) {
            i0_2.r(ViewModelKt.getViewModelScope(homeViewModel), null, null, new HomeViewModel$getNearestStoreListFromCache$1(homeViewModel, location, null), 3);
        } else if (((Boolean) homeViewModel.isOnlineFlow.getValue()).booleanValue()) {
            // firstLoad is cleared only when a service fetch actually starts. An offline first
            // load leaves it true, so a later emission tries the service again. An empty cache
            // while offline starts nothing.
            homeViewModel.firstLoad = false;
            // The launch is tied to the view model scope, so the fetch is cancelled when the view
            // model is cleared.
            i0_2.r(ViewModelKt.getViewModelScope(homeViewModel), null, null, new HomeViewModel$getNearestStoreListFromService$1(homeViewModel, location, null), 3);
        }
        return Unit.INSTANCE;
    }
}
