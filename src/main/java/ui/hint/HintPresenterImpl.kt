/*
 * Queues show, hide and update requests for the hint and runs them one at a time on the main
 * thread. Each public call appends an operation and calls processNextOperation. If
 * operationsHandler allows it, that method removes the head, marks state EXECUTING and posts the
 * work. When the work completes it calls onOperationFinished, which either dequeues the next
 * operation or returns state to IDLE. The hint holder is held weakly, and posted work does nothing
 * once it has been collected.
 */
package ui.hint

import android.os.Handler
import android.os.Looper
import com.belritra.datacapture.core.internal.module.ui.NativeHintPresenter
import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle
import com.belritra.datacapture.core.internal.module.ui.hint.HintView
import com.belritra.datacapture.core.internal.module.ui.hint.x_2
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

internal class HintPresenterImpl(
        hintHolder: HintViewHolder,
        private val operationsHandler: HintOperationsHandler
) : NativeHintPresenter() {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Weak so the presenter does not keep the holder alive; every posted block re-reads it and
     * skips its work if it has been cleared.
     */
    internal val hintHolderRef = WeakReference(hintHolder)

    /**
     * A copy-on-write list because the public methods add without holding the lock while the
     * synchronized methods remove from the head.
     */
    private val operationQueue = CopyOnWriteArrayList<HintOperation>()

    /**
     * IDLE when nothing runs; EXECUTING from the moment an operation is dequeued until
     * onOperationFinished finds nothing more to run.
     */
    private var state: x_2 = x_2.IDLE

    @Synchronized
    private fun processNextOperation() {
        // The start decision belongs to operationsHandler given state and queue; removeAt(0) below
        // throws on an empty list, so the handler must refuse that case.
        if (!operationsHandler.canProcessOperations(state, operationQueue)) return

        val op = operationQueue.removeAt(0)
        // Set before posting, so a call arriving before the main thread runs the work already sees
        // EXECUTING.
        state = x_2.EXECUTING
        when (op) {
            is ShowHintOperation -> mainHandler.post {
                hintHolderRef.get()?.let { hintHolder ->
                    hintHolder.hintView.text = op.hint
                    hintHolder.applyStyle(op.hintStyle)
                    (hintHolder.hintView as HintView).showHintAnimated(hintHolder.animatedIntoView) {
                        // The animation's completion chains into the next queued operation.
                        onOperationFinished()
                    }
                }
            }
            is HideHintOperation -> mainHandler.post {
                hintHolderRef.get()?.let { hintHolder ->
                    (hintHolder.hintView as HintView).hideHintAnimated(hintHolder.animatedIntoView) {
                        onOperationFinished()
                    }
                }
            }
            is UpdateHintOperation -> mainHandler.post {
                hintHolderRef.get()?.let { hintHolder ->
                    hintHolder.applyStyle(op.hintStyle)
                    // Updates have no animation, so they finish as soon as the style is applied.
                    onOperationFinished()
                }
            }
        }
    }

    @Synchronized
    internal fun onOperationFinished() {
        // If the chain stops, state goes back to IDLE so the next public call can start a new one;
        // while the chain continues, state stays EXECUTING.
        if (!operationsHandler.canContinueOperations(state, operationQueue)) {
            state = x_2.IDLE
            return
        }

        // Dispatch is identical to processNextOperation, minus the state change.
        val op = operationQueue.removeAt(0)
        when (op) {
            is ShowHintOperation -> mainHandler.post {
                hintHolderRef.get()?.let { hintHolder ->
                    hintHolder.hintView.text = op.hint
                    hintHolder.applyStyle(op.hintStyle)
                    (hintHolder.hintView as HintView).showHintAnimated(hintHolder.animatedIntoView) {
                        onOperationFinished()
                    }
                }
            }
            is HideHintOperation -> mainHandler.post {
                hintHolderRef.get()?.let { hintHolder ->
                    (hintHolder.hintView as HintView).hideHintAnimated(hintHolder.animatedIntoView) {
                        onOperationFinished()
                    }
                }
            }
            is UpdateHintOperation -> mainHandler.post {
                hintHolderRef.get()?.let { hintHolder ->
                    hintHolder.applyStyle(op.hintStyle)
                    onOperationFinished()
                }
            }
        }
    }

    override fun hideHint() {
        // HideHintOperation is a single shared object, so the queue can hold the same instance
        // more than once.
        operationQueue.add(HideHintOperation)
        processNextOperation()
    }

    override fun showHint(hint: String, style: NativeHintStyle) {
        operationQueue.add(ShowHintOperation(hint, style))
        processNextOperation()
    }

    override fun updateHint(style: NativeHintStyle) {
        operationQueue.add(UpdateHintOperation(style))
        processNextOperation()
    }
}
