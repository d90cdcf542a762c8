package camera.frame

import android.graphics.SurfaceTexture
import android.os.SystemClock
import app.events.ErrorEvents
import app.events.EventBus2
import app.events.ThrowableEvent
import com.belritra.datacapture.core.internal.module.gl.l
import com.belritra.datacapture.core.internal.module.gl.m
import com.belritra.datacapture.core.internal.module.ui.video.NativeCopiedCameraTexture
import kotlin.collections.o_2
import timing.LatencyTracker

class CameraFrameListener(private val parent: l) : SurfaceTexture.OnFrameAvailableListener {
    /**
     * The texture update below runs only while parent.s is false, but parent.u is invoked for
     * every frame either way.
     */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        // Set before the update and cleared only at the end of a successful one, so it stays true
        // after a failed updateTexImage.
        parent.t.set(true)
        val shouldUpdate = parent.s.get()
        if (!shouldUpdate) run frameUpdate@{
            try {
                surfaceTexture.updateTexImage()
            } catch (t: Throwable) {
                // Report the failure and skip this frame; the frame callback below still runs.
                SystemClock.elapsedRealtimeNanos()
                val event = ThrowableEvent(t, parent.a())
                ErrorEvents.lazyInstance
                EventBus2.getInstance().post(event)
                return@frameUpdate
            }

            val fps = parent.v
            synchronized(fps) {
                (fps.d as LatencyTracker).updateAverage(surfaceTexture.timestamp, SystemClock.uptimeMillis())
            }
            fps.a()

            // Reuse a free texture from the pool, or create a new one and track it.
            val textureWrapper = parent.z
            var wrappedTexture = o_2.D(textureWrapper.b_2 as ArrayList<*>) as NativeCopiedCameraTexture?
            if (wrappedTexture == null) {
                wrappedTexture = (textureWrapper.a as m).invoke() as NativeCopiedCameraTexture
                (textureWrapper.c_4 as ArrayList<NativeCopiedCameraTexture>).add(wrappedTexture)
            }

            val matrix = parent.r
            surfaceTexture.getTransformMatrix(parent.o)
            // Copy the 4x4 column-major texture transform into a 3x3 matrix and
            // rotate it around the texture centre.
            // Column-major matrix initial setup
            val values = parent.q
            // android.graphics.Matrix takes a row-major 3x3. Rows and columns 0, 1 and 3 of the
            // 4x4 are picked, and the z row and column are dropped. In the 4x4, the element at row
            // r, column c sits at index c*4+r.
            values[0] = parent.o[0]
            values[1] = parent.o[4]
            values[2] = parent.o[12]
            values[3] = parent.o[1]
            values[4] = parent.o[5]
            values[5] = parent.o[13]
            values[6] = parent.o[2]
            values[7] = parent.o[6]
            values[8] = parent.o[15]
            val rotation = parent.b_2
            matrix.setValues(values)
            matrix.postTranslate(-0.5f, -0.5f)
            // Degrees. With an identity transform and 90, texture coordinate (1,0) maps to (1,1).
            matrix.postRotate(rotation)
            matrix.postTranslate(0.5f, 0.5f)
            matrix.getValues(values)
            // Column-major matrix update
            parent.o[0] = values[0] // Row 1
            parent.o[4] = values[1] // Row 1
            parent.o[12] = values[2] // Row 1
            parent.o[1] = values[3] // Row 2
            parent.o[5] = values[4] // Row 2
            parent.o[13] = values[5] // Row 2
            parent.o[2] = values[6] // Row 3
            parent.o[6] = values[7] // Row 3
            parent.o[15] = values[8] // Row 3
            // Rebuilt from all 16 entries each frame, so it never holds values from an earlier
            // frame.
            parent.p.clear()

            for (f: Float in parent.o) {
                parent.p.add(f)
            }
            wrappedTexture.update(
                parent.a,
                parent.f,
                parent.p
            )

            // Make the updated texture current and return the previous one to the
            // pool unless it is still in use.
            val currentWrapper = parent.z
            if (wrappedTexture != currentWrapper.d) {
                val previous = currentWrapper.d as NativeCopiedCameraTexture?
                currentWrapper.d = wrappedTexture
                if (previous != null && previous != currentWrapper.e && previous != currentWrapper.d) {
                    (currentWrapper.b_2 as ArrayList<NativeCopiedCameraTexture>).add(previous)
                }
            }

            parent.t.set(false)
        }
        parent.u?.invoke()
    }
}
