/*
 * Stand-in for the job description of the Airship messaging SDK, which no registry serves: the
 * class name of the component that runs the job.
 */
package jobs;

public final class JobInfo {
    public final String airshipComponentName;

    public JobInfo(String airshipComponentName) {
        this.airshipComponentName = airshipComponentName;
    }
}
