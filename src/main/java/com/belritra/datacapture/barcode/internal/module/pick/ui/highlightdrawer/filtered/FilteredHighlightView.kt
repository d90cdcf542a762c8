/*
 * Defines an internal Android View, created from a Context alone, that draws through its own
 * onDraw override.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.filtered

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.View

/**
 * The lint warning is suppressed because the class has only the single Context constructor, not
 * the attribute-taking constructors used for XML inflation.
 */
@SuppressLint("ViewConstructor")
internal class FilteredHighlightView(
    context: Context
) : View(context) {

    override fun onDraw(canvas: Canvas) {
        //TODO implement
    }
}
