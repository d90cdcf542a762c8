// Stand-in for the Airship messaging SDK's job dispatcher (no registry serves it). The device's
// job scheduler is not part of the stand-in, so handing it the pending jobs reports that
// scheduling is not available; the dispatcher's retry runs again a second later (the app's
// posted action does that).
package ik;

import com.urbanairship.job.SchedulerException;

public final class d_2 {

    /** The retry of a failed scheduling, held as given. */
    public final Runnable f;

    public d_2(Runnable retry) {
        this.f = retry;
    }

    /** Hands the pending jobs to the device's job scheduler, which is not available. */
    public void c() throws SchedulerException {
        throw new SchedulerException("Job scheduling is not available");
    }
}
