package com.belritra.datacapture.core.internal.sdk.common.geometry

import kotlin.math.sqrt

/**
 * A direction in the plane.
 */
class Vector(val x: Float, val y: Float) {
    val length: Float
        get() = sqrt(x * x + y * y)
}
