/*
 * Stand-in for the job callback of the Airship messaging SDK, which no registry serves: takes the
 * result of a dispatched job.
 */
package jobs;

import com.urbanairship.job.JobResult;

public interface JobCallback {
    void accept(JobResult result);
}
