/*
 * Fits a highlight view to a barcode quadrilateral on each call. The size comes from the quad's
 * width and height, capped by BarcodeHighlight limits, and the view is centred on the quad. The
 * background is the stroke drawable, and the rotation follows the quad's top edge.
 */
package com.belritra.datacapture.barcode.ar.ui

import android.widget.FrameLayout
import augmentation.AugmentationHighlight
import com.belritra.datacapture.barcode.internal.module.ar.ui.overlay.ArViewOverlay
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeQuadrilateralUtils
import com.belritra.datacapture.core.internal.sdk.common.geometry.Vector
import com.belritra.datacapture.core.internal.sdk.common.geometry.center
import app.highlight.BarcodeHighlight
import kotlin.math.PI
import kotlin.math.acos

class UpdateHighlightFunction(
    private val overlay: ArViewOverlay
) : (Quadrilateral, AugmentationHighlight) -> Unit {

    override fun invoke(
        position: Quadrilateral,
        highlightData: AugmentationHighlight
    ): Unit = with(highlightData) {
        // Throws ClassCastException if the highlight data holds any other highlight type.
        val highlight = barcodeHighlight as BarcodeHighlight
        // The value is capped, then truncated: a width of 300.7 under a limit of 200 gives 200,
        // and 150.9 gives 150.
        val width = NativeQuadrilateralUtils.quadGetWidth(position)
            .coerceAtMost(BarcodeHighlight.widthLimit.value.toFloat()).toInt()
        val height = NativeQuadrilateralUtils.quadGetHeight(position)
            .coerceAtMost(BarcodeHighlight.heightLimit.value.toFloat()).toInt()

        view.apply {
            // Existing params are kept and only their size is overwritten; new FrameLayout params
            // are made only when the view has none.
            layoutParams = (layoutParams ?: FrameLayout.LayoutParams(0, 0)).apply {
                this.width = width
                this.height = height
            }

            // Subtracting half the size lines up the centres: a centre x of 400 and a width of 150
            // give x 325.
            x = position.center.x - width / 2f
            y = position.center.y - height / 2f

            background = highlight.strokeDrawable

            // Rotate along the top edge, from top-left to top-right, in degrees
            val topLeft = position.topLeft
            val topRight = position.topRight
            val edgeX = topRight.x - topLeft.x
            val edgeY = topRight.y - topLeft.y
            val length = Vector(edgeX, edgeY).length
            val directionX = edgeX / length
            val directionY = edgeY / length
            Vector(directionX, directionY)
            // acos gives 0 to 180 degrees and the sign of directionY picks the half, so the result
            // runs from -180 to 180. An edge from (0,0) to (0,10) has direction (0,1), which gives
            // 90.
            rotation = ((if (directionY >= 0f) acos(directionX) else -acos(directionX)) * 180.0 / PI).toFloat()
        }
    }

}
