/*
 * Click callback that hands a captured HomeInspireMeDataModel to a one-argument callback when
 * invoked.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home;

import com.calberel.android.modernization.data.model.HomeInspireMeDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InspireMeClickAction implements Function0<Unit> {
    public final Function1 onClick;
    public final HomeInspireMeDataModel model;
    public final int kind;

    public InspireMeClickAction(Function1 function1, HomeInspireMeDataModel homeInspireMeDataModel, int i) {
        // Stored but without effect on the result: both switch branches make the same call.
        this.kind = i;
        this.onClick = function1;
        this.model = homeInspireMeDataModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // The model captured at construction is passed each time, so repeated clicks
                // deliver the same item.
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
        }
    }
}
