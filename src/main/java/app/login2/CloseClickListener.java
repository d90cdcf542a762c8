/*
 * Click handler that finishes the activity hosting the given ThankYouFragment; getActivity()
 * returns null once that fragment is detached.
 */
package app.login2;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ThankYouFragment fragment;

    public CloseClickListener(ThankYouFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
