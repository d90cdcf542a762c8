package app.dispatch

import com.urbanairship.UAirship
import com.urbanairship.a_2
import jobs.JobCallback
import jobs.JobInfo

/**
 * Runs a dispatched Airship job on the component that it is addressed to and hands the job's
 * result to the dispatcher's callback. The kind is the selector that BrandTask passes (9).
 */
class PlaceOrderRunnable(
    val kind: Int,
    private val component: a_2,
    private val airship: UAirship,
    private val jobInfo: JobInfo,
    private val callback: JobCallback
) : Runnable {

    override fun run() {
        callback.accept(component.onPerformJob(airship, jobInfo))
    }
}
