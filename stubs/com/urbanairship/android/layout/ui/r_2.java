// Stand-in for the Airship messaging SDK's layout views (no registry serves it): the type of the
// size constrainer that a constrained frame is given (the app's MultiTaskHandler, kind 28).
package com.urbanairship.android.layout.ui;

public interface r_2 {
}
