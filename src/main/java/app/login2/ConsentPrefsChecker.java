package app.login2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the login bottom sheet: shows and hides the progress view that the subclass sets once
 * its layout is built. Before that there is no progress view and both calls do nothing.
 */
public abstract class ConsentPrefsChecker extends BottomSheetDialogFragment {
    public View progressView;

    public void showProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }
}
