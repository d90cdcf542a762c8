package com.belritra.datacapture.core.internal.module.https.belritra.client

import app.network2.RequestTask
import com.belritra.datacapture.core.internal.module.https.belritra.v_2
import java.util.TimerTask
import kotlin.concurrent.write

/**
 * Scheduled on the session's timer when a request starts (TaskRunner): when the timeout passes
 * first, the task ends with a timeout error.
 */
internal class d_2(private val requestTask: RequestTask) : TimerTask() {
    override fun run() {
        requestTask.stateLock.write { requestTask.fail(v_2("The request timed out")) }
    }
}
