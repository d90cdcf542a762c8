/*
 * Recomposition callback that calls AnalyticsTrack again with a stored name, attribute map and
 * long value, passing the stored changed flags. Both classId branches run identical code, so
 * classId does not change the result.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProdermSkinScanContentLambda implements Function2 {
    public final int classId;
    public final String name;
    public final LinkedHashMap attributes;
    public final long value;
    public final int changed;

    public ProdermSkinScanContentLambda(String str, LinkedHashMap linkedHashMap, long j, int i, int i2) {
        this.classId = i2;
        this.name = str;
        this.attributes = linkedHashMap;
        this.value = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the flags, so
                // the restarted call is forced rather than skipped. For example, a stored 0
                // becomes 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AnalyticsTrackKt.AnalyticsTrack(this.name, this.attributes, this.value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AnalyticsTrackKt.AnalyticsTrack(this.name, this.attributes, this.value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
