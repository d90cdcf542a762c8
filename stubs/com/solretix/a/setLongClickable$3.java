// Stand-in for one of the 3-D Secure SDK's own screen callbacks (no registry serves the SDK): the
// SDK hands it to the app's OneTrustTimer as the owner of its own countdown; nothing in the app
// creates one.
package com.solretix.a;

public class setLongClickable$3 {
}
