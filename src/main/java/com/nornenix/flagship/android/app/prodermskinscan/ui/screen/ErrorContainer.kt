/*
 * Renders an inline error row: a 24 dp red info icon followed by the message text, used as
 * composable content. invoke follows the Compose composable-lambda calling convention. It skips
 * the whole group when the change flags and the composer allow it. Otherwise it runs content,
 * wrapped in trace events while tracing is active. The message is fixed at construction, so
 * showing different text needs a new instance.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.FontType
import com.nornenix.flagship.android.app.prodermskinscan.ui.components.SkinScanText

@OptIn(ComposeCompilerApi::class)
class ErrorContainer(val message: String) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The group is skipped only when the low two bits of changed equal 2 and the composer
        // reports that it is skipping; then recomposition jumps to the group end without
        // re-running the layout, and any other flag value runs the content.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is recording. The start call here and
            // the end call after content must stay paired, so neither can be moved or removed
            // alone.
            if (isTraceInProgress()) {
                traceEventStart(
                    1285835145,
                    changed,
                    -1,
                    "com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ErrorContainer.<anonymous>.<anonymous> (AddMyResultsScreen.kt:380)"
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

    /**
     * Built once per instance and captures message, so the text drawn is always the string passed
     * to the constructor.
     */
    private val content: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_info_red),
                    contentDescription = stringResource(R.string.error_icon),
                    modifier = Modifier.width(24.dp).height(24.dp)
                )
                // weight(1f) gives the text all the width left after the icon, so long messages
                // wrap instead of pushing the icon out of the row; the 16 dp start padding keeps
                // them apart.
                SkinScanText(
                    text = message,
                    modifier = Modifier.weight(1f).padding(start = 16.dp),
                    fontType = FontType.RobotRegular,
                    color = colorResource(R.color.text_grey_2),
                    fontSize = 14,
                    textAlign = TextAlign.Start,
                    lineHeight = 20,
                )
            }
        }
    }
}
