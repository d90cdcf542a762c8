/*
 * Stand-in for the wallet load result of the Airship messaging SDK, which no registry serves: the
 * wallet URI that was found (a) or the error that stopped the load (b); both null when there was
 * no result.
 */
package com.urbanairship.actions;

import android.net.Uri;

public class o_2 {
    public final Uri a;
    public final Exception b;

    public o_2(Uri uri, Exception error) {
        this.a = uri;
        this.b = error;
    }
}
