// Stand-in for the capture SDK's native viewfinder (the SDK's native renderer is served by no
// registry): the shape that an overlay draws over the camera preview.
package com.belritra.datacapture.core.internal.sdk.ui.viewfinder;

public abstract class NativeViewfinder {
}
