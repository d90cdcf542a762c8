/*
 * Base bottom sheet that holds view references for subclasses to assign and toggles a
 * network-error overlay. Both methods dereference networkErrorLayout, so a subclass must set it
 * before calling either.
 */
package app.login2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseNetworkErrorSheet extends BottomSheetDialogFragment {
    public RelativeLayout titleContainer;
    public RelativeLayout footerContainer;
    public ConstraintLayout contentLayout;
    public ConstraintLayout networkErrorLayout;

    public final void hideNetworkError() {
        networkErrorLayout.setVisibility(View.GONE);
    }

    public final void showNetworkError() {
        networkErrorLayout.setVisibility(View.VISIBLE);
        networkErrorLayout.setClickable(true);
        // A clickable view consumes touches, so bringing it to the front and making it clickable
        // keeps taps from reaching the content beneath it.
        networkErrorLayout.bringToFront();
    }
}
