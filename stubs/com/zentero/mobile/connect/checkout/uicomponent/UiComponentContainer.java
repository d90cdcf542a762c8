// Stand-in for the Zentero payments SDK's payment form container (no registry serves the SDK):
// the SDK's own step that takes the form's view from its binding.
package com.zentero.mobile.connect.checkout.uicomponent;

import android.view.View;

import com.zentero.mobile.connect.databinding.ZenteroUiComponentContainerFragmentBinding;

public class UiComponentContainer {

    /** The form's root view from its binding. */
    public static View k0(ZenteroUiComponentContainerFragmentBinding binding) {
        return binding.getRoot();
    }
}
