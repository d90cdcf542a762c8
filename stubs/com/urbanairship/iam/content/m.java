/*
 * Stand-in for the content of an Airship modal in-app message (the Airship messaging SDK, which
 * no registry serves): d is its footer button.
 */
package com.urbanairship.iam.content;

import com.urbanairship.iam.info.b;

public class m {
    public b d;
}
