/*
 * Carries a surface's width, height and orientation with the callback that receives the Surface.
 */
package camera.frame

import android.view.Surface

class SurfaceCallbackConfig(
    val width: Int,
    val height: Int,
    val orientation: Int,
    val surfaceCallback: (surface: Surface) -> Unit
)
