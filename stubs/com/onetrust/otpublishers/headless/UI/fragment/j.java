// Stand-in for the OneTrust consent SDK (no registry serves it): the SDK's SDK list screen, a
// dialog that keeps its state in j0.
package com.onetrust.otpublishers.headless.UI.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.UI.viewmodel.SdkListViewModel;

public class j extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkListViewModel viewModel = j0();
        if (viewModel.n == null) {
            viewModel.n = new OTPublishersHeadlessSDK(requireContext());
        }
    }

    /** The screen's state, kept across configuration changes. */
    public SdkListViewModel j0() {
        return new ViewModelProvider(this).get(SdkListViewModel.class);
    }
}
