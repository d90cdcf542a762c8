package com.nornenix.flagship.android.app.modernization.ui.screen;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.calberel.android.cui.navigation.LaunchIntentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Screen action lambda, selected by kind.
 *
 * 0 (Kind): When {@link #flag} is set, opens the page named "SSP" from the held activity.
 * 1 (Kind): When {@link #flag} is set, invokes the held callback if there is one.
 */
public final class ActionRunner implements Function0 {
    /**
     * Kind 0 must be paired with an AppCompatActivity target and any other kind with a Function0
     * or null. A mismatch throws ClassCastException, but only when the flag is set.
     */
    public final int kind;
    public final boolean flag;
    public final Object target;

    public ActionRunner(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                if (flag) {
                    Intent productgpt = new Intent();
                    productgpt.putExtra("pageName", "SSP");
                    LaunchIntentManager.launchProductGptHome((AppCompatActivity) target, productgpt);
                }
                // Unit is returned whether or not the flag is set. With the flag cleared, the
                // action does nothing.
                return Unit.INSTANCE;
            }
            default: {
                if (flag) {
                    Function0 callback = (Function0) target;
                    // A null target is allowed here and is simply skipped.
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
