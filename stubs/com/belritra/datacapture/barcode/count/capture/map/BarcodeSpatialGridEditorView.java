// Stand-in for the capture SDK's spatial-grid editor view (the SDK is served by no registry): a
// plain view container that edits nothing.
package com.belritra.datacapture.barcode.count.capture.map;

import android.content.Context;
import android.widget.FrameLayout;

public class BarcodeSpatialGridEditorView extends FrameLayout {
    public BarcodeSpatialGridEditorView(Context context) {
        super(context);
    }
}
