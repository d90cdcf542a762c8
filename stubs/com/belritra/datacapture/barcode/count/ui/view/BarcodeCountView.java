// Stand-in for the capture SDK's barcode-count view (the SDK and its native scanning engine are
// served by no registry): a plain view container that shows no camera and counts nothing.
package com.belritra.datacapture.barcode.count.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

public class BarcodeCountView extends FrameLayout {
    public BarcodeCountView(Context context) {
        super(context);
    }

    /** The view's posted layout step: it lays its children out again. */
    public void a() {
        requestLayout();
    }
}
