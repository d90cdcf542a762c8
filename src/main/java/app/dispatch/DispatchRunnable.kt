/*
 * Packs the arguments of one of two deferred tasks into the generic slots of a single Runnable;
 * each public constructor fixes kind, and run() casts the slots back by kind. Kind 0 hands the
 * stored values to onError on the receiver, while kind 1 swaps a new SurfaceTexture into the view
 * and posts the view as a frame callback. Slot order in each constructor must match the casts in
 * run(), or run() throws ClassCastException.
 */
package app.dispatch

import android.graphics.SurfaceTexture
import android.view.Choreographer
import com.belritra.datacapture.core.internal.module.gl.l
import com.belritra.datacapture.core.internal.module.ui.e_2
import com.belritra.datacapture.core.internal.module.ui.f
import com.belritra.datacapture.core.internal.module.ui.g_2
import java.io.IOException
import java.io.Serializable

/**
 * Runs one of two deferred tasks: [kind] 0 forwards an error result to a receiver,
 * any other kind attaches a surface to a GL view.
 */
class DispatchRunnable private constructor(
    val kind: Int,
    val source: Any,
    val target: Any,
    val primary: Any,
    val secondary: Any,
    val extra: Serializable,
    val flag: Boolean,
) : Runnable {

    constructor(
        holder: ResultHolder,
        receiver: ResultReceiver2,
        meta: ResponseMeta,
        info: RequestInfo,
        error: IOException,
        flag: Boolean,
    ) : this(0, holder, receiver, meta, info, error, flag)

    /**
     * Slot order differs from parameter order here: setNeedsRedrawListener goes into extra, and
     * flag stays in flag.
     */
    constructor(
        view: l,
        surface: SurfaceTexture,
        doOnFrame: e_2,
        doOnFrameAvailable: f,
        flag: Boolean,
        setNeedsRedrawListener: g_2,
    ) : this(1, view, surface, doOnFrame, doOnFrameAvailable, setNeedsRedrawListener, flag)

    override fun run() {
        when (kind) {
            0 -> {
                val holder = source as ResultHolder
                val code = holder.code
                // Throws if the holder's listener is not a DeleteClickListener.
                val clickListener = holder.clickListener as DeleteClickListener
                (target as ResultReceiver2).onError(
                    code,
                    clickListener,
                    primary as ResponseMeta,
                    secondary as RequestInfo,
                    extra as IOException,
                    flag
                )
            }

            else -> {
                val view = source as l
                val surface = target as SurfaceTexture
                val doOnFrame = primary as e_2
                val doOnFrameAvailable = secondary as f
                val setNeedsRedrawListener = extra as g_2
                // When view.s reports true, nothing on the view changes.
                if (!view.s.get()) {
                    // Release the previously attached surface first
                    val current = view.d
                    if (current != null) {
                        view.b(current)
                    }
                    // Choreographer.getInstance() needs a Looper on the calling thread, so this
                    // branch must run on such a thread.
                    view.k = Choreographer.getInstance()
                    view.i?.reset()
                    // If i is null, reset is skipped and e becomes null.
                    view.e = view.i?.createSurface(surface)
                    view.d = surface
                    view.j.set(true)
                    view.k?.postFrameCallback(view)
                    view.h = doOnFrame
                    view.l = flag
                    // h and l are set before the listener runs, while u is assigned only after it.
                    if (flag) {
                        setNeedsRedrawListener.invoke(view)
                    }
                    view.u = doOnFrameAvailable
                }
            }
        }
    }
}
