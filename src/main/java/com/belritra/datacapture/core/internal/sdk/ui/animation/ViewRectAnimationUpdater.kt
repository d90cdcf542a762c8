/*
 * On each animated value, maps the number through rectMapper as a Float and passes the resulting
 * spec to i on the view.
 */
package com.belritra.datacapture.core.internal.sdk.ui.animation

import android.view.View
import app.animation2.AnimationSpec
import com.urbanairship.i

internal class ViewRectAnimationUpdater(
    private val view: View,
    private val rectMapper: (Float) -> AnimationSpec
) : (Number) -> Unit {

    override fun invoke(value: Number) {
        view.i(rectMapper(value.toFloat()))
    }
}
