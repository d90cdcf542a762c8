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
import kotlinx.coroutines.flow.MutableStateFlow;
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
        ((MutableStateFlow) homeViewModel.customerInfoFlow).setValue(location);
        boolean empty = StoreNumberStorage.getStoreList(CookieHelper.application).isEmpty();
        Lazy delegate = StringUtilsKtKt.getGson();
        // Use the cached store list unless this is the first load; otherwise fetch from the service when online
        if (!empty && !homeViewModel.firstLoad) {
            homeViewModel.getNearestStoreListFromCache(location);
        } else if (homeViewModel.isOnlineFlow.getValue().booleanValue()) {
            // firstLoad is cleared only when a service fetch actually starts. An offline first
            // load leaves it true, so a later emission tries the service again. An empty cache
            // while offline starts nothing.
            homeViewModel.firstLoad = false;
            // The fetch is launched in the view model scope, so it is cancelled when the view
            // model is cleared.
            homeViewModel.getNearestStoreListFromService(location);
        }
        return Unit.INSTANCE;
    }
}
