// Stand-in for the capture SDK's internal frame source listener (no registry serves the SDK):
// frames, state changes, observation start/stop and attaching to or detaching from a context.
package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.core.source.FrameSourceState;

public interface d0_2 {
    void c(cj.c_2 frameSource, com.belritra.datacapture.core.data.a_2 frame);

    void d(cj.c_2 frameSource, FrameSourceState newState);

    void e(dg.b context);

    void h(cj.c_2 frameSource);

    void i(dg.b context);

    void m(cj.c_2 frameSource);
}
