package loading

import android.graphics.Typeface
import com.braintreepayments.api.BrowserSwitchResult

/**
 * The results that a waiting load is handed: a font once it is retrieved, and the result of a
 * browser switch for the caller that waits on it.
 */
interface LoadCallback {
    fun onTypefaceRetrieved(typeface: Typeface?)

    fun resumeWith2(source: BrowserSwitchResult, result: BrowserSwitchResult)
}
