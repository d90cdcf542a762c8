package com.nornenix.flagship.android.app.modernization.ui.screens.home;

import android.location.Location;

import androidx.lifecycle.ViewModelKt;

import app.context.CookieHelper;
import app.delay.StringUtilsKtKt;

import com.nornenix.flagship.android.app.model.StoreNumberStorage;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        Lazy delegate = StringUtilsKtKt.getGson();
        // Use the cached store list unless this is the first load; otherwise fetch from the service when online
        if (!empty && !homeViewModel.firstLoad) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeViewModel$getNearestStoreListFromCache$1(homeViewModel, location, null));
        } else if (((Boolean) homeViewModel.isOnlineFlow.getValue()).booleanValue()) {
            // firstLoad is cleared only when a service fetch actually starts. An offline first
            // load leaves it true, so a later emission tries the service again. An empty cache
            // while offline starts nothing.
            homeViewModel.firstLoad = false;
            // The launch is tied to the view model scope, so the fetch is cancelled when the view
            // model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeViewModel$getNearestStoreListFromService$1(homeViewModel, location, null));
        }
        return Unit.INSTANCE;
    }
}
