// Stand-in for a short-named listener of the capture SDK (no registry serves it): told of each new
// frame and each state change of a frame source.
package cj;

import com.belritra.datacapture.core.source.FrameSourceState;

public interface d_2 {
    void c(c_2 frameSource, com.belritra.datacapture.core.data.a_2 frame);

    void d(c_2 frameSource, FrameSourceState newState);
}
