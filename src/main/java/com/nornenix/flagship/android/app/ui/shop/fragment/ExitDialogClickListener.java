/*
 * Dialog button handler for SearchProductFragment: action 0 dismisses the dialog and finishes the
 * host activity, and any other action asks the fragment to retry its search.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.DialogInterface;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
				public final int action;
				public final SearchProductFragment fragment;

				public ExitDialogClickListener(SearchProductFragment searchProductFragment, int i) {
								this.action = i;
								this.fragment = searchProductFragment;
				}

				@Override // android.content.DialogInterface.OnClickListener
				public void onClick(DialogInterface dialogInterface, int i) {
								switch (action) {
												case 0:
																dialogInterface.dismiss();
																fragment.getActivity().finish();
																return;
												default:
																// This branch makes no dismiss() call.
																fragment.retrySearch();
																return;
								}
				}
}
