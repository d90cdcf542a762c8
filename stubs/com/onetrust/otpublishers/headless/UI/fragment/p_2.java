// Stand-in for the OneTrust consent SDK (no registry serves it): the SDK's vendor list screen, a
// dialog that holds its event listener (F) and configuration (G) and keeps its state in p0.
package com.onetrust.otpublishers.headless.UI.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.onetrust.otpublishers.headless.Internal.Event.a_2;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.UI.viewmodel.VendorListViewModel;

public class p_2 extends DialogFragment {
    public a_2 F;
    public OTConfiguration G;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VendorListViewModel viewModel = p0();
        if (viewModel.p == null) {
            viewModel.p = new OTPublishersHeadlessSDK(requireContext());
        }
    }

    /** The screen's state, kept across configuration changes. */
    public VendorListViewModel p0() {
        return new ViewModelProvider(this).get(VendorListViewModel.class);
    }
}
