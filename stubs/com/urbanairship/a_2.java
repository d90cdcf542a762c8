/*
 * Stand-in for a component of the Airship messaging SDK, which no registry serves: jobs addressed
 * to it run on its own executor, one at a time. The stand-in does no work of its own, so a job
 * finishes at once.
 */
package com.urbanairship;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.urbanairship.job.JobResult;

import jobs.JobInfo;

public class a_2 {
    /** The executor that the component's jobs run on. */
    public final Executor c = Executors.newSingleThreadExecutor();

    /** Runs a job addressed to this component. */
    public JobResult onPerformJob(UAirship airship, JobInfo jobInfo) {
        return JobResult.SUCCESS;
    }
}
