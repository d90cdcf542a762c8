package scheduling

import com.nornenix.flagship.android.app.utils.FeedbackState

/**
 * Runs when a timer ends; [kind] selects what follows. Kind 5 is the top task timer of the
 * feedback campaigns (started by CompositeHandler.scheduleTimerTask): once the configured period
 * has passed, the top task campaign is pending again, as after a return from the background.
 */
class TimerCallback(@JvmField val owner: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            else -> FeedbackState.getInstance().campaignPending = true
        }
    }
}
