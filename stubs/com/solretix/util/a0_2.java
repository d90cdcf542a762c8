// Stand-in for part of the 3-D Secure SDK (no registry serves it): the task that sends a challenge answer to the
// issuer's server. No server is reached here: the task reports through the session's callback that
// the challenge could not be completed.
package com.solretix.util;

import com.solretix.cardinalmobilesdk.models.CardinalActionCode;
import com.solretix.cardinalmobilesdk.models.ValidateResponse;

public class a0_2 implements wd_2 {
    public static int p = 0;
    private final setAccessibilityLiveRegion answer;
    private final Object owner;
    private final String challengeId;
    private boolean cancelled;

    public a0_2(setAccessibilityLiveRegion answer, Object owner, String challengeId) {
        this.answer = answer;
        this.owner = owner;
        this.challengeId = challengeId;
    }

    @Override
    public void g() {
        Object callback = re.b().a();
        if (!cancelled && callback instanceof g9_2) {
            ((g9_2) callback).g(new ValidateResponse(false, CardinalActionCode.ERROR, new r5.a_2(10703)), "");
        }
    }

    @Override
    public void i() {
        cancelled = true;
    }
}
