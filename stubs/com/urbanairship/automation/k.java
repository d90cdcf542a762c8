/*
 * Stand-in for the data of an Airship schedule (the Airship messaging SDK, which no registry
 * serves): one of an in-app message (g_2), deferred content (i) or actions (j).
 */
package com.urbanairship.automation;

public abstract class k {
}
