package ui.hint

import com.belritra.datacapture.core.internal.module.ui.hint.x_2

/**
 * The rules of HintPresenterImpl's queue: one operation runs at a time, so a new one starts only
 * from IDLE, and a finished one chains the next while any is still queued.
 */
internal class HintOperationsHandler {

    fun canProcessOperations(state: x_2, queue: List<HintOperation>): Boolean =
        state == x_2.IDLE && queue.isNotEmpty()

    fun canContinueOperations(state: x_2, queue: List<HintOperation>): Boolean =
        state == x_2.EXECUTING && queue.isNotEmpty()
}
