/*
 * Deferred action that reads the current unique-ID text from shared Compose state and calls
 * fetchMagicUrl on the view model with it and false.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen;

import androidx.compose.runtime.MutableState;

import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitUniqueIdAction implements Function0 {
    public final MutableState $uniqueIdState;
    public final ProDermSkinScanViewModel $viewModel;

    public SubmitUniqueIdAction(ProDermSkinScanViewModel proDermSkinScanViewModel, MutableState mutableState) {
        this.$viewModel = proDermSkinScanViewModel;
        this.$uniqueIdState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The state is read when the action runs, not when it is built, so any edits made in
        // between are sent.
        String str = (String) this.$uniqueIdState.getValue();
        this.$viewModel.fetchMagicUrl(str, false);
        return Unit.INSTANCE;
    }
}
