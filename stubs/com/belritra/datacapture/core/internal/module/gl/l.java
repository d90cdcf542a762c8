// Stand-in for the capture SDK's GL preview surface (the SDK and its native engine are served by no
// registry): it takes the camera's surface texture (b) unless it has been released (s), and holds
// the listener told when the texture is attached (i).
package com.belritra.datacapture.core.internal.module.gl;

import android.graphics.SurfaceTexture;

import java.util.concurrent.atomic.AtomicBoolean;

public class l {
    /** The shared texture name of the preview. */
    public static final int A = 0;

    public final AtomicBoolean s = new AtomicBoolean(false);
    public Object i;
    public SurfaceTexture texture;

    public void b(SurfaceTexture surfaceTexture) {
        texture = surfaceTexture;
    }
}
