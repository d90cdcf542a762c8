/*
 * Click handler for dialog buttons tied to a CommonWebFragment. Action 0 calls
 * CommonWebFragment.openRouteHome with the fragment. Any other value dismisses the dialog and
 * finishes the fragment's activity.
 */
package com.calberel.android.cui.ui.fragment;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CommonWebFragment fragment;

    public DialogButtonListener(CommonWebFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (this.action) {
            case 0:
                CommonWebFragment.openRouteHome(this.fragment);
                return;
            default:
                dialog.dismiss();
                // getActivity must return an activity here, so the fragment has to be attached
                // when the button is pressed.
                this.fragment.getActivity().finish();
                return;
        }
    }
}
