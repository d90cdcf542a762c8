// Stand-in for a short-named interface of the Airship messaging SDK (served by no registry): told
// the result of a piece of work that the SDK ran, such as a handled notification intent.
package com.urbanairship;

public interface d0_2 {
    void onResult(Object result);
}
