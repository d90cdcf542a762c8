// Stand-in for the capture SDK's pick-view layout step (the SDK is served by no registry): it
// holds the view whose size changed, which the SDK would lay out again for it.
package com.belritra.datacapture.barcode.pick.ui;

import android.view.View;

public final class l {
    public final View view;

    public l(View view) {
        this.view = view;
    }
}
