/*
 * Kotlin Function0 adapter that, when invoked, passes the stored view model and activity to
 * handleDeeplinkAction and returns Unit, so Kotlin callers can hold the deep-link action as a
 * no-argument lambda.
 */
package com.nornenix.flagship.android.app.modernization;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeeplinkInvoker implements Function0 {

    public final DeviceRegisterViewModel viewModel;
    public final Activity activity;

    public DeeplinkInvoker(DeviceRegisterViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HandleDeeplinkActionKt.handleDeeplinkAction(this.viewModel, this.activity);
        return Unit.INSTANCE;
    }

}
