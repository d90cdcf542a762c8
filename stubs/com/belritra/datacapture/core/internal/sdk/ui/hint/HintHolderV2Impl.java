// Stand-in for the capture SDK's hint holder (the SDK is served by no registry): a plain container
// for the hint views shown over the camera preview.
package com.belritra.datacapture.core.internal.sdk.ui.hint;

import android.content.Context;
import android.widget.FrameLayout;

public class HintHolderV2Impl extends FrameLayout {
    public HintHolderV2Impl(Context context) {
        super(context);
    }

    /** The holder's posted clearing step: every hint it shows is taken away. */
    public void a() {
        removeAllViews();
    }
}
