// Stand-in for the Airship messaging SDK (no registry serves it): the error of a job that the
// device's job scheduler could not take.
package com.urbanairship.job;

public class SchedulerException extends Exception {

    public SchedulerException(String message) {
        super(message);
    }

    public SchedulerException(String message, Throwable cause) {
        super(message, cause);
    }
}
