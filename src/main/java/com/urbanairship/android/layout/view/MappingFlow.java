/*
 * Wraps a d_2 source flow. On collect it passes the downstream collector inside one of two wrapper
 * collectors chosen by mode, then returns the suspension marker or Unit.
 */
package com.urbanairship.android.layout.view;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.d_2;

// Collects the source flow through a wrapping collector chosen by mode.
public final class MappingFlow implements Flow {
    public final int mode;
    public final d_2 sourceFlow;

    public MappingFlow(d_2 sourceFlow, int mode) {
        this.mode = mode;
        this.sourceFlow = sourceFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int mode = this.mode;
        // Only mode 0 uses MappingFlowCollector; every other value, negatives included, takes the
        // MappingFlowValueCollector path below.
        if (mode == 0) {
            MappingFlowCollector wrapped = new MappingFlowCollector(collector);
            d_2 source = this.sourceFlow;
            Object result = source.collect(wrapped, continuation);
            // Passes COROUTINE_SUSPENDED through unchanged so the caller suspends; any finished
            // result is replaced by Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        MappingFlowValueCollector wrapped2 = new MappingFlowValueCollector(collector);
        d_2 source2 = this.sourceFlow;
        Object result2 = source2.collect(wrapped2, continuation);
        return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
    }
}
