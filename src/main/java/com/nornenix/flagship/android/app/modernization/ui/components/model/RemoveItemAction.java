/*
 * Runs as a zero-argument action that removes the entry at a fixed index from a Compose snapshot
 * list.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveItemAction implements Function0 {
    public final SnapshotStateList items;
    public final int index;

    public RemoveItemAction(SnapshotStateList items, int index) {
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Because index is an int, this removes by position. Later items shift down, and an index
        // past the end throws IndexOutOfBoundsException.
        items.remove(index);
        return Unit.INSTANCE;
    }
}
