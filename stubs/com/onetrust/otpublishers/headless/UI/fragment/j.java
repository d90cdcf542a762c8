// Stand-in for the OneTrust consent SDK (no registry serves it): the SDK's SDK list screen, a
// dialog that keeps its state in j0; D is its view binding, whose search bar (b.j) shows the
// search text.
package com.onetrust.otpublishers.headless.UI.fragment;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.UI.viewmodel.SdkListViewModel;

public class j extends DialogFragment {
    /** The screen's view binding; null while the screen has no view. */
    public Binding D;

    /** The views of the screen: its search bar holder (b). */
    public static class Binding {
        public final SearchBar b;

        public Binding(SearchBar b) {
            this.b = b;
        }
    }

    /** The search bar holder: the search view (j). */
    public static class SearchBar {
        public final SearchView j;

        public SearchBar(SearchView j) {
            this.j = j;
        }
    }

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
