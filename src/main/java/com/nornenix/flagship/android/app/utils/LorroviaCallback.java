/*
 * Forwards c() to the FeedbackController held in the session's b_2 field: type 0 calls
 * triggerActiveFeedback and any other type calls triggerCsatFeedback. b_2 must hold a
 * FeedbackController, since it is cast without a check.
 */
package com.nornenix.flagship.android.app.utils;

import com.adobe.marketing.mobile.assurance.internal.v_2;
import com.lorrovia.sdk.ubform.k;

public final class LorroviaCallback implements k {
    public final int type;
    public final v_2 session;

    public LorroviaCallback(v_2 session, int i) {
        this.type = i;
        this.session = session;
    }

    @Override
    public final void c() {
        switch (this.type) {
            case 0:
                ((FeedbackController) this.session.b_2).triggerActiveFeedback();
                return;
            default:
                ((FeedbackController) this.session.b_2).triggerCsatFeedback();
                return;
        }
    }
}
