/*
 * Behaves like TallFormFactorFunctionRef: each call returns FormFactorUtils.isTallFormFactor for
 * the view it is passed.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.view.View
import com.belritra.datacapture.barcode.internal.module.ui.FormFactorUtils

internal class TallFormFactorReference : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return FormFactorUtils.isTallFormFactor(view)
    }
}
