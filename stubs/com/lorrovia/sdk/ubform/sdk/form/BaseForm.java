// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the base of the
// fragments that show a feedback form. No form is sent anywhere: the entries and the result are kept on the fragment.
package com.lorrovia.sdk.ubform.sdk.form;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult;

/**
 * A shown feedback form. F is the listener told of a back press while the form shows; the
 * presenter hands it the form's entries (n) and result (j), or both at once when an invite would
 * follow (h).
 */
public abstract class BaseForm extends Fragment {
    public dl.b F;
    /** The entries of the last submitted page, as the presenter wrote them. */
    public String entries;
    /** The result of the form once it has been submitted. */
    public FeedbackResult result;

    /** Hides the keyboard before a page is submitted. */
    public void i0() {
        View view = getView();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void n(String entries) {
        this.entries = entries;
    }

    public void j(FeedbackResult result) {
        this.result = result;
    }

    /** The stand-in shows no invite: the entries and the result are kept as without one. */
    public void h(FeedbackResult result, String entries) {
        n(entries);
        j(result);
    }
}
