/*
 * Keeps a link to its parent controller through WeakReferenceDelegate and offers a static helper
 * that puts a backslash before each character from a fixed list.
 */
package com.selviren.mobile.sdk.core.hybrid

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal class BlacklistUrlsController(parentComponent: HybridSDKController) : SdkComponent {

    private val parentComponentDelegate = WeakReferenceDelegate<SdkComponent>(parentComponent)
    override var parentComponent: SdkComponent? by parentComponentDelegate

    companion object {
        /**
         * Escapes regex metacharacters in [input] by prefixing each with a backslash.
         */
        @JvmStatic
        fun a(input: String): String {
            var result = input
            val charactersToEscape = listOf(
                "\\", ".", "+", "?", "^", "$", "(", ")", "[", "]", "{", "}", "|"
            )
            // Backslash is handled first so the backslashes added for later characters are not
            // escaped again; for example "a.b" becomes "a\.b", not "a\\.b".
            for (char in charactersToEscape) {
                result = result.replace(char, "\\$char")
            }
            return result
        }
    }
}
