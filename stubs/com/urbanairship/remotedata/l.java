// Stand-in for the Airship SDK (no registry serves it): the result of a remote data download: the
// download's information and the payloads it held.
package com.urbanairship.remotedata;

import java.util.Set;

public class l {
    public final n a;
    public final Set<o_2> b;

    public l(n info, Set<o_2> payloads) {
        this.a = info;
        this.b = payloads;
    }
}
