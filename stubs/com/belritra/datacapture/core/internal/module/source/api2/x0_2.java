// Stand-in for the capture SDK's camera source (served by no registry): hands a camera source the
// frame data and the surface texture that its frames go to.
package com.belritra.datacapture.core.internal.module.source.api2;

import android.graphics.SurfaceTexture;

import camera.CameraSource;
import com.belritra.datacapture.core.internal.sdk.data.b;

public final class x0_2 {
    private x0_2() {
    }

    public static void a(CameraSource source, b data, SurfaceTexture surfaceTexture) {
        source.frameData = data;
        source.surfaceTexture = surfaceTexture;
    }
}
