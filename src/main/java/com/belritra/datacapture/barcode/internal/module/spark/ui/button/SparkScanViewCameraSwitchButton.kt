/*
 * An ImageButton that sets the camera drawable as its image in init. Because init runs after the
 * ImageButton constructor has applied the XML attributes, any src given there is replaced.
 * JvmOverloads provides the constructors needed to build it from code or inflate it from XML.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.button

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import com.belritra.datacapture.barcode.R

internal class SparkScanViewCameraSwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ImageButton(context, attrs, defStyle) {
    init {
        setImageResource(R.drawable.sc_ic_spark_scan_camera_primary)
    }
}
