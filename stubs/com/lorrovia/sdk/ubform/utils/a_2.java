// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the entry point that
// holds the app's settings and reports form events through LiveData. No form is fetched from a server or shown by the SDK itself.
package com.lorrovia.sdk.ubform.utils;

import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult;
import com.lorrovia.sdk.ubform.sdk.form.FormType;

/** A closed form: its type and its result. */
public final class a_2 {
    public final FormType a;
    public final FeedbackResult b;

    public a_2(FormType a, FeedbackResult b) {
        this.a = a;
        this.b = b;
    }
}
