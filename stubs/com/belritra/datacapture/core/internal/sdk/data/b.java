// Stand-in for the capture SDK's data (served by no registry): the type of a frame's data that the
// SDK hands on (the app's CallbackHandler is one); nothing calls a member of it.
package com.belritra.datacapture.core.internal.sdk.data;

public interface b {
}
