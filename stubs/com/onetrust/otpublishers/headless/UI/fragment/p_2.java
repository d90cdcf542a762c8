// Stand-in for the OneTrust consent SDK (no registry serves it): the SDK's vendor list screen, a
// dialog that holds its event listener (F) and configuration (G) and keeps its state in p0; j0 is
// its view binding, whose search bar (b.k) shows the search text.
package com.onetrust.otpublishers.headless.UI.fragment;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.onetrust.otpublishers.headless.Internal.Event.a_2;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.UI.viewmodel.VendorListViewModel;

public class p_2 extends DialogFragment {
    public a_2 F;
    public OTConfiguration G;
    public Binding binding;

    /** The views of the screen: its search bar holder (b). */
    public static class Binding {
        public final SearchBar b;

        public Binding(SearchBar b) {
            this.b = b;
        }
    }

    /** The search bar holder: the search view (k). */
    public static class SearchBar {
        public final SearchView k;

        public SearchBar(SearchView k) {
            this.k = k;
        }
    }

    /** The screen's view binding; null while the screen has no view. */
    public Binding j0() {
        return binding;
    }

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
