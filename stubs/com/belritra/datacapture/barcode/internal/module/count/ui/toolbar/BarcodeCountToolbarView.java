// Stand-in for the capture SDK's barcode-count toolbar (the SDK is served by no registry): a plain
// view container with no buttons.
package com.belritra.datacapture.barcode.internal.module.count.ui.toolbar;

import android.content.Context;
import android.widget.FrameLayout;

public class BarcodeCountToolbarView extends FrameLayout {
    public BarcodeCountToolbarView(Context context) {
        super(context);
    }
}
