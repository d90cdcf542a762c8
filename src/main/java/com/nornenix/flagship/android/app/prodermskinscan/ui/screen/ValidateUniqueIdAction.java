/*
 * Checks the unique ID held in shared Compose state and records the result in an error state. On
 * success it calls k on the view model's showErrorState with null and false. It then hands the ID
 * to the submit callback and passes the context and a SubmitUniqueIdAction to
 * StoreUtils.runWithContext.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel;
import com.veltatia.mobile.walgreen.StoreUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValidateUniqueIdAction implements Function0 {
    public final Function1 $onSubmit;
    public final MutableState $uniqueIdError;
    public final MutableState $uniqueIdState;
    public final ProDermSkinScanViewModel $viewModel;
    public final Context context;

    public ValidateUniqueIdAction(ProDermSkinScanViewModel proDermSkinScanViewModel, Function1 function1, Context context2, MutableState mutableState, MutableState mutableState2) {
        this.$viewModel = proDermSkinScanViewModel;
        this.$onSubmit = function1;
        this.context = context2;
        this.$uniqueIdState = mutableState;
        this.$uniqueIdError = mutableState2;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        // The error is false only for exactly five characters. For example, "1234" gives true,
        // "12345" gives false, and an empty string fails the first test.
        if (((String) this.$uniqueIdState.getValue()).length() <= 0 || ((String) this.$uniqueIdState.getValue()).length() != 5) {
            z = true;
        }
        this.$uniqueIdError.setValue(Boolean.valueOf(z));
        // The flag is read back from the state that was just written, so the success path follows
        // the same value the UI observes.
        if (!((Boolean) this.$uniqueIdError.getValue()).booleanValue()) {
            this.$viewModel.showErrorState.k((Object) null, Boolean.FALSE);
            this.$onSubmit.invoke((String) this.$uniqueIdState.getValue());
            // SubmitUniqueIdAction reads the state again when it runs, after onSubmit has already
            // received the ID.
            StoreUtils.runWithContext(this.context, new SubmitUniqueIdAction(this.$viewModel, this.$uniqueIdState));
        }
        return Unit.INSTANCE;
    }
}
