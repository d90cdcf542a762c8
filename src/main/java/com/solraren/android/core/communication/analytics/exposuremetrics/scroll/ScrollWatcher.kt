/*
 * Follows a view's scroll offsets and reports each change to one listener as a delta from the last
 * recorded position, plus the time since the scroll session began. Subclasses supply the current
 * offsets and call notifyScrollListener when the view moves. Delivery goes through the Debouncer,
 * and clear resets the session timing so the next movement starts a new session.
 */
package com.solraren.android.core.communication.analytics.exposuremetrics.scroll

import com.solraren.android.core.utils.Debouncer

internal abstract class ScrollWatcher(private val debouncer: Debouncer) {
    abstract val viewScrollX: Int

    abstract val viewScrollY: Int

    private var scrollListener: ((Int, Int, Long) -> Unit)? = null

    private var lastScrollTime: Long = 0
    protected var lastViewScrollXNotified = 0
    protected var lastViewScrollYNotified = 0
    protected var startScrollTime: Long = 0

    /**
     * True for 300 ms after the last detected movement.
     */
    val isCurrentlyScrolling: Boolean
        get() = System.currentTimeMillis() - lastScrollTime < SCROLL_TIMEOUT_MILLI_SEC

    var isMain: Boolean = false
    var heatmapId: String? = null

    open fun clear() {
        startScrollTime = 0
        lastScrollTime = 0
    }

    fun setOnScrollListener(listener: ((Int, Int, Long) -> Unit)?) {
        scrollListener = listener
        notifyScrollListener()
    }

    open fun notifyScrollListener() {
        // With no listener, nothing is measured and the session start time stays unset.
        val localScrollListener = scrollListener ?: return
        if (startScrollTime == 0L) {
            startScrollTime = System.currentTimeMillis()
        }

        val scrollX = viewScrollX
        val scrollY = viewScrollY

        // If Y was last recorded at 100 and the view is now at 250, dy is 150.
        val dx = scrollX - lastViewScrollXNotified
        val dy = scrollY - lastViewScrollYNotified

        if (dx != 0 || dy != 0) {
            val currentTime = System.currentTimeMillis()

            val scrollTimeDifference = currentTime - startScrollTime

            lastScrollTime = currentTime
            // The recorded offsets change only inside this block, so each delta is measured from
            // the last position the block stored.
            debouncer.run {
                localScrollListener(dx, dy, scrollTimeDifference)
                lastViewScrollXNotified = scrollX
                lastViewScrollYNotified = scrollY
            }
        }
    }

    override fun toString(): String = "${this.javaClass.simpleName}(viewScrollX=$viewScrollX, viewScrollY=$viewScrollY, isMain=$isMain, heatmapId=$heatmapId)"

    internal companion object {
        const val SCROLL_TIMEOUT_MILLI_SEC = 300L
    }
}
