/*
 * Empty RelativeLayout subclass whose only constructor is protected and takes a Context.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui;

import android.widget.RelativeLayout;

public final class SparkScanViewMiniPreview extends RelativeLayout {
    protected SparkScanViewMiniPreview(android.content.Context context) {
        super(context);
    }
}
