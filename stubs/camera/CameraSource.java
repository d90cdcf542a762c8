// Stand-in for the capture SDK's camera source (the SDK and its camera engine are served by no
// registry): it holds the surface texture its frames go to and the frame data it was last given.
package camera;

import android.graphics.SurfaceTexture;

public class CameraSource {
    public SurfaceTexture surfaceTexture;
    public Object frameData;
}
