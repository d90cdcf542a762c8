/*
 * Renders the body of a retry dialog: a bold message, then a right-aligned row of Close and Try
 * again text buttons that run onClose and onRetry. invoke follows the same composable-lambda
 * convention as the other content holders. It skips the group when the runtime allows and
 * otherwise runs content between optional trace events. The message and both callbacks are fixed
 * at construction and captured by content.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.SwitchableCallback
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.SkinScanText

@OptIn(ComposeCompilerApi::class)
class RetryDialogBox(
    val message: String,
    val onClose: Function0<Unit>,
    val onRetry: Function0<Unit>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skipping happens only when the low two bits of changed equal 2 and the composer can
        // skip; any other flag value re-runs the whole dialog body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Start and end trace events are only emitted while tracing is on, and they must stay
            // paired around the content call.
            if (isTraceInProgress()) {
                traceEventStart(
                    -306112576,
                    changed,
                    -1,
                    "com.nornenix.flagship.android.app.prodermskinscan.ui.screen.RetryDialogBox.<anonymous>.<anonymous> (AddMyResultsScreen.kt:166)"
                )
            }
            // A composable lambda compiles to a (Composer, Int) function, so the call is passed on to it.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, changed)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    private val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SkinScanText(
                text = message,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Arrangement.End pushes both buttons to the right edge, with Close placed before Try
            // again.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // remember keyed on onClose keeps the same wrapper across recompositions and
                // builds a new one only when a different onClose arrives, so the click handler
                // stays stable.
                val closeClick = remember(onClose) { SwitchableCallback(onClose, 15) }
                SkinScanText(
                    text = stringResource(R.string.alert_button_close),
                    modifier = Modifier.clickable(onClick = closeClick::invoke).padding(8.dp),
                    color = Color.Blue,
                )
                // Keyed on onRetry in the same way; the two wrappers are remembered separately, so
                // a new onRetry does not rebuild the close wrapper.
                val retryClick = remember(onRetry) { SwitchableCallback(onRetry, 16) }
                SkinScanText(
                    text = stringResource(R.string.alert_button_try_again),
                    modifier = Modifier.clickable(onClick = retryClick::invoke).padding(8.dp),
                    color = Color.Blue,
                )
            }
        }
    }
}
