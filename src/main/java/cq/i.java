package cq;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds the creation extras of an activity while it lives: set in onCreate when empty, cleared in
 * onDestroy. It is kept in the activity's retained state, so a recreated activity finds the same
 * holder.
 */
public final class i {

    public CreationExtras a;
}
