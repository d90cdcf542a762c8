/*
 * A (View) -> Boolean function object that returns FormFactorUtils.isTallFormFactor for whichever
 * view it is given.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.view.View
import com.belritra.datacapture.barcode.internal.module.ui.FormFactorUtils

internal class TallFormFactorFunctionRef : (View) -> Boolean {

    override fun invoke(view: View): Boolean = FormFactorUtils.isTallFormFactor(view)
}
