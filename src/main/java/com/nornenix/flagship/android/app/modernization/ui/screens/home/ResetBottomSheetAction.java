/*
 * Callback that clears one of two pending prompts depending on whether a bottom sheet is visible.
 * When the sheet State is true it works on the shared ProductActionViewModel's isQueued flow,
 * otherwise on the HomeViewModel's loginPromptFlow. Kind 0 first checks that isOnlineFlow is true
 * and runs the stored pendingAction or onRetry; kind 1 only resets the flag.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home;

import androidx.compose.runtime.State;

import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetBottomSheetAction implements Function0 {
    public final HomeViewModel viewModel;
    public final ProductActionViewModel sharedViewModel;
    public final State isSheetVisible;
    public final int kind;

    public ResetBottomSheetAction(HomeViewModel homeViewModel, ProductActionViewModel productActionViewModel, State state) {
        this.kind = 0;
        this.viewModel = homeViewModel;
        this.sharedViewModel = productActionViewModel;
        this.isSheetVisible = state;
    }

    /**
     * Same parameter types as the first constructor in swapped order; the order alone picks kind
     * 1.
     */
    public ResetBottomSheetAction(ProductActionViewModel productActionViewModel, HomeViewModel homeViewModel, State state) {
        this.kind = 1;
        this.sharedViewModel = productActionViewModel;
        this.viewModel = homeViewModel;
        this.isSheetVisible = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Offline, kind 0 does nothing: the stored callbacks stay set and the flags keep
                // their values, so a later call can still run them.
                if (this.viewModel.isOnlineFlow.getValue().booleanValue()) {
                    if (((Boolean) this.isSheetVisible.getValue()).booleanValue()) {
                        ProductActionViewModel productActionViewModel = this.sharedViewModel;
                        Function0 function0 = productActionViewModel.pendingAction;
                        if (function0 != null) {
                            function0.invoke();
                        }
                        // Cleared after the call, so a stored action runs at most once per reset;
                        // one set again inside the call is overwritten with null here.
                        productActionViewModel.pendingAction = null;
                        Boolean bool = Boolean.FALSE;
                        MutableStateFlow queuedFlow = productActionViewModel.isQueued;
                        queuedFlow.getClass();
                        queuedFlow.setValue(bool);
                    } else {
                        HomeViewModel homeViewModel = this.viewModel;
                        Function0 function02 = homeViewModel.onRetry;
                        if (function02 != null) {
                            function02.invoke();
                        }
                        // Same order as the sheet branch: run onRetry if present, drop it, then
                        // set loginPromptFlow to false.
                        homeViewModel.onRetry = null;
                        Boolean bool2 = Boolean.FALSE;
                        MutableStateFlow promptFlow = homeViewModel.loginPromptFlow;
                        promptFlow.getClass();
                        promptFlow.setValue(bool2);
                    }
                }
                return Unit.INSTANCE;
            default:
                // No online check and no callbacks here; pendingAction and onRetry are left
                // untouched.
                if (((Boolean) this.isSheetVisible.getValue()).booleanValue()) {
                    ProductActionViewModel productActionViewModel2 = this.sharedViewModel;
                    Boolean bool3 = Boolean.FALSE;
                    MutableStateFlow queuedFlow2 = productActionViewModel2.isQueued;
                    queuedFlow2.getClass();
                    queuedFlow2.setValue(bool3);
                } else {
                    HomeViewModel homeViewModel2 = this.viewModel;
                    Boolean bool4 = Boolean.FALSE;
                    MutableStateFlow promptFlow2 = homeViewModel2.loginPromptFlow;
                    promptFlow2.getClass();
                    promptFlow2.setValue(bool4);
                }
                return Unit.INSTANCE;
        }
    }
}
