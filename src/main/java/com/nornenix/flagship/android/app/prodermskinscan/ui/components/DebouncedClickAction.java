/*
 * Debounces clicks. Each call compares the current wall-clock time with a shared timestamp, and
 * only when at least 500 ms have passed does it record the new time, call the five-argument action
 * with the stored context, strings, map and holder array, and then call onDone. The timestamp is a
 * MutableLongState supplied by the caller, so handlers built on the same state share one debounce
 * window.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.components;

import android.content.Context;

import androidx.compose.runtime.MutableLongState;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

import rewards.model.OfferListHolder;

public final class DebouncedClickAction implements Function0 {
    public final Function5 action;
    public final Context context;
    public final String label;
    public final String detail;
    public final LinkedHashMap attributes;
    public final OfferListHolder[] holders;
    public final Function0 onDone;
    /**
     * Written only when a click is accepted, so ignored clicks don't extend the window.
     */
    public final MutableLongState lastClickTime;

    public DebouncedClickAction(Function5 function5, Context context, String str, String str2, LinkedHashMap linkedHashMap, OfferListHolder[] offerListHolderArr, Function0 function0, MutableLongState mutableLongState) {
        this.action = function5;
        this.context = context;
        this.label = str;
        this.detail = str2;
        this.attributes = linkedHashMap;
        this.holders = offerListHolderArr;
        this.onDone = function0;
        this.lastClickTime = mutableLongState;
    }

    @Override
    public final Object invoke() {
        long currentTimeMillis = System.currentTimeMillis();
        MutableLongState mutableLongState = this.lastClickTime;
        // Ignore clicks that come within 500 ms of the last accepted one.
        if (currentTimeMillis - mutableLongState.getLongValue() >= 500) {
            // Example: last accepted at 1000 ms; a click at 1300 gives 300 and is ignored, and a
            // click at 1500 gives 500 and is accepted. The time is stored before the action runs.
            mutableLongState.setLongValue(currentTimeMillis);
            this.action.invoke(this.context, this.label, this.detail, this.attributes, this.holders);
            // Runs after the action, and only for accepted clicks.
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
