// Stand-in for Firebase Remote Config's rollouts publisher, which no registry here serves: it hands
// a subscriber the rollouts of the activated values; fetched values here carry no rollouts.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.util.HashSet;

public class RolloutsStateSubscriptionsHandler {

    /** Publishes the activated values' rollouts (none) to subscriber. */
    public static void a(RolloutsStateSubscriptionsHandler handler, Task<ConfigContainer> activatedTask, RolloutsStateSubscriber subscriber, ConfigContainer activated) {
        if (subscriber != null && activated != null) {
            subscriber.onRolloutsStateChanged(RolloutsState.create(new HashSet<RolloutAssignment>()));
        }
    }
}
