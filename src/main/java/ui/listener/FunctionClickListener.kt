package ui.listener

import android.view.View

/**
 * A wrapper class for click listeners implemented as functions.
 */
internal class FunctionClickListener(
    private val function: (View) -> Unit
) : View.OnClickListener {
    /**
     * Passes the clicked view unchanged to the wrapped function.
     */
    override fun onClick(v: View) {
        function(v)
    }
}
