// Stand-in for the capture SDK's barcode-find view (the SDK and its native scanning engine are
// served by no registry): a plain view container that shows no camera and finds nothing.
package com.belritra.datacapture.barcode.find.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class BarcodeFindView extends FrameLayout {
    public BarcodeFindView(Context context) {
        super(context);
    }
}
