// Stand-in for the OneTrust consent SDK (no registry serves it): the SDK's own banner screen, a
// dialog that the app's click handlers open links from. Its views (j0) are made in code, its view
// model (m0) holds the banner data, and H is the app's configuration of the SDK's UI.
package com.onetrust.otpublishers.headless.UI.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import bannerui.LinkStyle;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.UI.DataModels.a_2;
import com.onetrust.otpublishers.headless.UI.UIProperty.e_2;
import com.onetrust.otpublishers.headless.UI.viewmodel.BannerViewModel;
import com.onetrust.otpublishers.headless.databinding.BannerBinding;

public class c_2 extends DialogFragment {
    public OTConfiguration H;
    private BannerBinding binding;
    /** The banner data last shown, with its UI property and link style. */
    public a_2 shownData;
    public e_2 shownProperty;
    public LinkStyle shownLinkStyle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return j0().h;
    }

    /** The banner's views, made on first use. */
    public BannerBinding j0() {
        if (binding == null) {
            binding = new BannerBinding(requireContext());
        }
        return binding;
    }

    /** The banner's view model, kept across configuration changes. */
    public BannerViewModel m0() {
        return new ViewModelProvider(this).get(BannerViewModel.class);
    }

    /** Called once the views show the given banner data: the data is kept as the banner shown. */
    public void k0(a_2 data, e_2 property, LinkStyle linkStyle) {
        shownData = data;
        shownProperty = property;
        shownLinkStyle = linkStyle;
    }
}
