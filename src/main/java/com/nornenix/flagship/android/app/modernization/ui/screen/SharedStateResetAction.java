/*
 * Either runs and clears a pending action, or only clears a flag, on the shared
 * ProductActionViewModel or on ShopSearchViewModel. The current value of the visible state chooses
 * between them. Kind 0 acts only while the view model's connectivity state is true and does
 * nothing otherwise. Both kinds read visible at invoke time, not when the object is built.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

import androidx.compose.runtime.State;

import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Screen action lambda, selected by kind.
 *
 * 0 (Kind): When the view model's connectivity state is true, runs and clears the pending
 *           action of ProductActionViewModel (if the visible state is true) or of
 *           ShopSearchViewModel (otherwise, after showing loading), then sets the matching
 *           flag to false.
 * 1 (Kind): Sets the queued flag of ProductActionViewModel or the search loading flag of
 *           ShopSearchViewModel to false, depending on the visible state.
 */
public final class SharedStateResetAction implements Function0 {
    public final int kind;
    public final ShopSearchViewModel viewModel;
    public final ProductActionViewModel sharedState;
    public final State visible;

    /**
     * The constructor is chosen by parameter order alone. View model first gives kind 0, and
     * shared state first gives kind 1, so swapping the arguments changes the behaviour.
     */
    public SharedStateResetAction(ShopSearchViewModel viewModel, ProductActionViewModel sharedState, State visible) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.sharedState = sharedState;
        this.visible = visible;
    }

    public SharedStateResetAction(ProductActionViewModel sharedState, ShopSearchViewModel viewModel, State visible) {
        this.kind = 1;
        this.sharedState = sharedState;
        this.viewModel = viewModel;
        this.visible = visible;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                ShopSearchViewModel vm = viewModel;
                // A null connectivity value throws NullPointerException on unboxing. A false value
                // skips every step and leaves pending work in place.
                boolean networkAvailable = vm.connectivityState.getValue().booleanValue();
                if (networkAvailable) {
                    boolean isVisible = ((Boolean) visible.getValue()).booleanValue();
                    if (isVisible) {
                        ProductActionViewModel shared = sharedState;
                        Function0 pending = shared.pendingAction;
                        // The pending action runs before it is cleared. If it throws, the field
                        // stays set and isQueued is not reset. An action stored into pendingAction
                        // during that run is overwritten with null.
                        if (pending != null) {
                            pending.invoke();
                        }
                        shared.pendingAction = null;
                        Boolean f = Boolean.FALSE;
                        MutableStateFlow stateFlow = shared.isQueued;
                        stateFlow.getClass();
                        stateFlow.setValue(f);
                    } else {
                        // Loading is shown before the pending search runs. searchLoading is set to
                        // false afterwards, so both flags update even when no search is pending.
                        vm.setShowLoading(true);
                        Function0 pendingSearch = vm.pendingSearch;
                        if (pendingSearch != null) {
                            pendingSearch.invoke();
                        }
                        vm.pendingSearch = null;
                        Boolean f2 = Boolean.FALSE;
                        MutableStateFlow searchLoadingFlow = vm.searchLoading;
                        searchLoadingFlow.getClass();
                        searchLoadingFlow.setValue(f2);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Kind 1 ignores connectivity and any pending work. It resets exactly one flag,
                // chosen by visible.
                boolean isVisible = ((Boolean) visible.getValue()).booleanValue();
                if (isVisible) {
                    MutableStateFlow shared = sharedState.isQueued;
                    Boolean f = Boolean.FALSE;
                    shared.getClass();
                    shared.setValue(f);
                } else {
                    ShopSearchViewModel vm = viewModel;
                    MutableStateFlow searchLoadingFlow = vm.searchLoading;
                    Boolean f2 = Boolean.FALSE;
                    searchLoadingFlow.getClass();
                    searchLoadingFlow.setValue(f2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
