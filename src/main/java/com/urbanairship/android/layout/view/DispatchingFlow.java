/*
 * Implements a Flow whose collect behaviour is picked by an int mode fixed at construction. Modes
 * 0 to 4, and any value other than 5, cast the held source to one flow type and collect it through
 * a matching wrapping collector. Mode 5 passes the held object straight to the collector's emit.
 * Each branch forwards the continuation unchanged and shares the same return rule.
 */
package com.urbanairship.android.layout.view;

import com.urbanairship.android.layout.ui.LayoutStateFlow;
import com.urbanairship.automation.remotedata.LoadHtmlContentUpdater;
import com.urbanairship.contacts.CaptureSessionCallback;
import com.urbanairship.remotedata.RemoteDataCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.a3_2;
import kotlinx.coroutines.flow.e0_2;
import kotlinx.coroutines.flow.o0_2;

// Mode selects the source type and collector wrapper; mode 5 emits the held value directly.
public final class DispatchingFlow implements Flow {
    /**
     * Branch selector: values outside 0 to 5 fall to the last branch, which expects an o0_2
     * source.
     */
    public final int mode;
    /**
     * Typed as Object because its real type depends on mode, so a source that does not match its
     * mode fails with ClassCastException at collect time; in mode 5 it is the single value
     * emitted.
     */
    public final Object sourceFlow;

    public DispatchingFlow(Object sourceFlow, int mode) {
        this.mode = mode;
        this.sourceFlow = sourceFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int mode = this.mode;
        if (mode == 0) {
            // Modes 0 and 1 both read a MappingFlow and differ only in the wrapper that receives
            // its values.
            Object result = ((MappingFlow) this.sourceFlow).collect(new ActivityRunnable(collector), continuation);
            // Returning COROUTINE_SUSPENDED as is lets the caller suspend; any other result means
            // collection finished, so Unit is returned in its place.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } else if (mode == 1) {
            Object result = ((MappingFlow) this.sourceFlow).collect(new CollectionDateCaptionListener(collector), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } else if (mode == 2) {
            Object result = ((e0_2) this.sourceFlow).collect(new LoadHtmlContentUpdater(collector), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } else if (mode == 3) {
            Object result = ((LayoutStateFlow) this.sourceFlow).collect(new CaptureSessionCallback(collector), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } else if (mode == 4) {
            Object result = ((a3_2) this.sourceFlow).collect(new RemoteDataCollector(collector), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } else if (mode == 5) {
            // Mode 5 emits exactly one value and completes, with no upstream flow to collect.
            Object result = collector.emit(this.sourceFlow, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } else {
            Object result = ((o0_2) this.sourceFlow).collect(new a1_2(collector), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
}
