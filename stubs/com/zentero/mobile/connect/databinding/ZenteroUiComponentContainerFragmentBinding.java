// Stand-in for the Zentero payments SDK's payment form container binding (no registry serves the
// SDK): the form's root view.
package com.zentero.mobile.connect.databinding;

import android.view.View;

public class ZenteroUiComponentContainerFragmentBinding {
    private final View root;

    public ZenteroUiComponentContainerFragmentBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
