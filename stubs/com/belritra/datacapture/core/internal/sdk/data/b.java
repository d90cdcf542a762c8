// Stand-in for a type of the capture SDK's data layer (the SDK is served by no registry): a handle
// on native data that the app's code holds and hands on; no member of it is called.
package com.belritra.datacapture.core.internal.sdk.data;

public interface b {
}
