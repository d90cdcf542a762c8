package com.urbanairship.channel;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Takes the analytics session id that AppResumeHandler asks for on resume into the array that it
 * stores under SESSION_ID; without an id it keeps the one stored before.
 */
public final class b0_2 implements OnSuccessListener<Long> {
    private final long[] sessionId;
    private final long previousSessionId;

    public b0_2(long[] sessionId, long previousSessionId) {
        this.sessionId = sessionId;
        this.previousSessionId = previousSessionId;
    }

    @Override
    public void onSuccess(Long id) {
        sessionId[0] = id != null ? id : previousSessionId;
    }
}
