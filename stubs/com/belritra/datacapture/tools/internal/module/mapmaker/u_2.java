// Stand-in for a value type of the capture SDK's map maker (the SDK is served by no registry): the
// app only passes it on, so it holds nothing.
package com.belritra.datacapture.tools.internal.module.mapmaker;

public final class u_2 {
}
