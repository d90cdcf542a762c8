// Stand-in for the Airship SDK (no registry serves it): a callback type that the app's shared
// helper (app.misc2.ToolkitHelper) is declared as; nothing in the app calls a member of it.
package com.urbanairship;

public interface e_2 {
}
