/*
 * Stand-in for a short-named class of the Airship messaging SDK's channel (no registry serves the
 * SDK): the step that the SDK posts to bring the channel's registration up to date (e, with the
 * SDK's job conflict strategy). The channel is registered by Airship's servers, which cannot be
 * reached, so the step only logs that it is not available.
 */
package com.urbanairship.channel;

import com.urbanairship.UALog;

public class q_2 {
    /** Asks for a channel registration update: not available in the stand-in. */
    public void e(int conflictStrategy) {
        UALog.d("Channel registration update not available (strategy %s): no Airship server", conflictStrategy);
    }
}
