// Stand-in for the OneTrust consent SDK (no registry serves it): the check whether the user must
// be asked again for IAB consent under the culture's domain data. The SDK's reconsent rules are
// not part of the stand-in, so it never asks again (a is false) and stored consent stays in force.
package com.onetrust.otpublishers.headless.Internal.Models;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    public a_2(Context context) {
    }

    /** Whether reconsent is required: not available in the stand-in, so false. */
    public boolean a(JSONObject cultureDomainData) throws JSONException {
        return false;
    }
}
