/*
 * Stand-in for the audience check type of the Airship messaging SDK, which no registry serves.
 * The app only keeps a reference of this type.
 */
package com.urbanairship.automation.audiencecheck;

public final class d_2 {
}
