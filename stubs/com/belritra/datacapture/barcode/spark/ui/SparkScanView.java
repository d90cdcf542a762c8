// Stand-in for the capture SDK's spark-scan view (the SDK and its native scanning engine are
// served by no registry): a plain view container that shows no camera and scans nothing.
package com.belritra.datacapture.barcode.spark.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class SparkScanView extends FrameLayout {
    public SparkScanView(Context context) {
        super(context);
    }
}
