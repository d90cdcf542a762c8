/*
 * Bundles a frame pool, a listener and a frame cache, all created together in the constructor.
 */
package camera.source;

import caching.FrameCache;
import frames.FramePool;

import com.belritra.datacapture.core.internal.module.source.n0_2;

public final class FrameHolder {
    public final FramePool pool;
    public final n0_2 listener;
    public final FrameCache cache;

    public FrameHolder(int i) {
        this.pool = new FramePool(i);
        // Receives this holder before cache is assigned below.
        this.listener = new n0_2(this);
        this.cache = new FrameCache(16);
    }
}
