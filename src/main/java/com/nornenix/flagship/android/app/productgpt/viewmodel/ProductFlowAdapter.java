/*
 * Wraps a source flow so that collect puts the downstream collector inside one of three collector
 * types and lets the source drive it. The variant fixed at construction picks the wrapper, and the
 * return value is normalised so callers get either the suspension marker or Unit.
 */
package com.nornenix.flagship.android.app.productgpt.viewmodel;

import com.urbanairship.permission.k;
import com.urbanairship.permission.l;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.b3_2;

public final class ProductFlowAdapter implements Flow {
    public final int variant;
    public final b3_2 source;

    public ProductFlowAdapter(b3_2 source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Variant 0 wraps with ConversionIdMapper, 1 with k, and any other value falls through to
        // l.
        switch (variant) {
            case 0: {
                ConversionIdMapper conversionIdMapper = new ConversionIdMapper(collector);
                Object result = source.collect(conversionIdMapper, continuation);
                // A suspended source.collect returns COROUTINE_SUSPENDED, which must be passed up
                // unchanged so the caller suspends too; any finished result is replaced by Unit,
                // because Flow.collect yields no value.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                k kVar = new k(collector);
                Object result = source.collect(kVar, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                l lVar = new l(collector);
                Object result = source.collect(lVar, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
