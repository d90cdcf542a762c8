/*
 * Click callback that passes a captured HomePopularDepartmentDataModel to a one-argument callback
 * and returns Unit.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home;

import com.calberel.android.modernization.data.model.HomePopularDepartmentDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopularDepartmentClickAction implements Function0 {
    public final Function1 onClick;
    public final HomePopularDepartmentDataModel model;
    public final int kind;

    public PopularDepartmentClickAction(Function1 function1, HomePopularDepartmentDataModel homePopularDepartmentDataModel, int i) {
        // Kind is stored, but both switch branches run the same call, so any value gives the same
        // behaviour.
        this.kind = i;
        this.onClick = function1;
        this.model = homePopularDepartmentDataModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The value returned by onClick is ignored; Unit.INSTANCE is returned regardless.
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
        }
    }
}
