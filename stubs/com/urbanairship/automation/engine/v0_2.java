// Stand-in for the Airship automation SDK (no registry serves it): one stored schedule row of its
// automation database, which the app's storage task hands to the database's update adapter as it
// is; the app reads none of its columns.
package com.urbanairship.automation.engine;

public final class v0_2 {
}
