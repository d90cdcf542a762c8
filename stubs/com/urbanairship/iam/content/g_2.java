/*
 * Stand-in for the content of an Airship full-screen in-app message (the Airship messaging SDK,
 * which no registry serves): d is its footer button.
 */
package com.urbanairship.iam.content;

import com.urbanairship.iam.info.b;

public class g_2 {
    public b d;
}
