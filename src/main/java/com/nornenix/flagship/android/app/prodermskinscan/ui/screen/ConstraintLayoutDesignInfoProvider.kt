/*
 * Wraps a ConstraintLayout Measurer as a semantics block that registers it as the design-info
 * provider. An instance can be passed wherever a SemanticsPropertyReceiver lambda is expected.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class ConstraintLayoutDesignInfoProvider(val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.setDesignInfoProvider(measurer)
    }
}
