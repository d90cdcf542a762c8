package com.belritra.datacapture.core.internal.sdk.common.geometry

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral

/**
 * The mean of the four corners.
 */
val Quadrilateral.center: Point
    get() = Point(
        (topLeft.x + topRight.x + bottomRight.x + bottomLeft.x) / 4f,
        (topLeft.y + topRight.y + bottomRight.y + bottomLeft.y) / 4f
    )
