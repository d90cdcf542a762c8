/*
 * Stand-in for the job result of the Airship messaging SDK, which no registry serves: what a
 * component's job reports back to the dispatcher.
 */
package com.urbanairship.job;

public enum JobResult {
    SUCCESS,
    RETRY,
    FAILURE
}
