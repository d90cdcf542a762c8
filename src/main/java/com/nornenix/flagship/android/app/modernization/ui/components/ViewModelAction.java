/*
 * Runs one of two actions against a view model when invoked with no arguments; the mode decides
 * how viewModel and argument are cast. Mode 0 expects a HomeViewModel and a Function0. Any other
 * mode expects a ProductActionViewModel and a MutableState holding a ProductModel.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel;
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;
import com.calberel.android.modernization.data.model.ProductModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.binding.ImageUrlResolver;

// Lambda object: either runs an action or raises the HomeViewModel prompt and stores the action for later,
// or updates a favourite through ProductActionViewModel
public final class ViewModelAction implements Function0 {

    public final int mode;
    public final ViewModel viewModel;
    public final Object argument;

    public ViewModelAction(ViewModel viewModel, Object argument, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                HomeViewModel homeViewModel = (HomeViewModel) viewModel;
                // When isOnlineFlow is true, the prompt is cleared and then the action runs at
                // once. Otherwise the prompt is raised and the action is stored in onRetry instead
                // of running; nothing here invokes it.
                if (homeViewModel.isOnlineFlow.getValue().booleanValue()) {
                    Boolean hidden = Boolean.FALSE;
                    MutableStateFlow promptFlow = homeViewModel.loginPromptFlow;
                    // Throws NullPointerException here, before any write, if the flow is null.
                    promptFlow.getClass();
                    promptFlow.setValue(hidden);
                    ((Function0) this.argument).invoke();
                } else {
                    Boolean shown = Boolean.TRUE;
                    MutableStateFlow promptFlow = homeViewModel.loginPromptFlow;
                    promptFlow.getClass();
                    promptFlow.setValue(shown);
                    // Overwrites any action stored by an earlier offline call, so only the latest
                    // one is kept.
                    homeViewModel.onRetry = (Function0) this.argument;
                }
                return unit;
            }
            default:
                // Reads the state three times, once per identifier, and passes each value through
                // ImageUrlResolver.resolve before the favourite update. The state itself is also
                // handed over.
                MutableState mutableState = (MutableState) this.argument;
                String partNumber = ImageUrlResolver.resolve(((ProductModel) mutableState.getValue()).getProductPartNumber());
                String productId = ImageUrlResolver.resolve(((ProductModel) mutableState.getValue()).getProductId());
                String externalId = ImageUrlResolver.resolve(((ProductModel) mutableState.getValue()).getExternalIdentifier());
                ((ProductActionViewModel) viewModel).addOrUpdateToFavourite(mutableState, partNumber, productId, externalId);
                return unit;
        }
    }
}
