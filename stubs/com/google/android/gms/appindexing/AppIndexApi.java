// Stand-in for Google App Indexing (com.google.android.gms:play-services-appindexing, not served by the registries this build
// uses): the screens report the page the user views; nothing is sent to Google, the viewed actions are only kept.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

/** Starts and ends the report of an action; the actions under way are kept until they end. */
public final class AppIndexApi {
    public final List<Action> startedActions = new ArrayList<>();

    AppIndexApi() {
    }

    public PendingResult<Status> start(GoogleApiClient client, Action action) {
        startedActions.add(action);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    /** Ends the started action of the same type and page. */
    public PendingResult<Status> end(GoogleApiClient client, Action action) {
        for (int i = 0; i < startedActions.size(); i++) {
            Action started = startedActions.get(i);
            if (started.type.equals(action.type) && sameThing(started.object, action.object)) {
                startedActions.remove(i);
                break;
            }
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    private static boolean sameThing(Thing a, Thing b) {
        if (a == null || b == null) {
            return a == b;
        }
        return String.valueOf(a.name).equals(String.valueOf(b.name)) && String.valueOf(a.url).equals(String.valueOf(b.url));
    }
}
