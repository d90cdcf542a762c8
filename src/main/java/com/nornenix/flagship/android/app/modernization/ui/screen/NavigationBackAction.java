package com.nornenix.flagship.android.app.modernization.ui.screen;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Screen action lambda, selected by kind.
 *
 * 0 (Kind): Returns the value read from the held LazyGridState.
 * 1 (Kind): Pops the back stack of the held NavHostController.
 * 2 (Kind): Finishes the held AppCompatActivity.
 */
public final class NavigationBackAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Target type must match the kind: LazyGridState for 0, NavHostController for 1,
     * AppCompatActivity for any other. Otherwise invoke throws ClassCastException.
     */
    public NavigationBackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return ((LazyGridState) target).getFirstVisibleItemScrollOffset();
            }
            case 1: {
                ((NavHostController) target).popBackStack();
                return Unit.INSTANCE;
            }
            default: {
                ((AppCompatActivity) target).finish();
                return Unit.INSTANCE;
            }
        }
    }
}
