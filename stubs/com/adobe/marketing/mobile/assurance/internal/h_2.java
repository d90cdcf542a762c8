// Stand-in for the Adobe Assurance extension (no registry serves it): the Assurance screen's state
// (d): the connection's current state (primary, a compose state) and its status log (secondary, a
// compose state holding the lines); a dispatched state change becomes the current state.
package com.adobe.marketing.mobile.assurance.internal;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Collections;

public final class h_2 {
    public static final Store d = new Store();

    private h_2() {
    }

    public static final class Store {
        public final MutableState<Object> primary =
                SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        public final MutableState<Object> secondary =
                SnapshotStateKt.mutableStateOf(Collections.emptyList(), SnapshotStateKt.structuralEqualityPolicy());

        public void dispatch(f change) {
            primary.setValue(change);
        }
    }
}
