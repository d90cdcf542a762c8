// Stand-in for the capture SDK's native frame source (its native engine is served by no registry):
// the camera stand-in hands each frame to outputFrame, which passes it to every context that the
// source is attached to.
package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

import java.util.concurrent.CopyOnWriteArrayList;

public class NativeFrameSource {

    /** Receives the frames of a source. */
    public interface FrameOutput {
        void onFrameOutput(NativeFrameSource source, NativeFrameData frame);
    }

    private final CopyOnWriteArrayList<FrameOutput> outputs = new CopyOnWriteArrayList<>();

    public void addFrameOutput(FrameOutput output) {
        outputs.addIfAbsent(output);
    }

    public void removeFrameOutput(FrameOutput output) {
        outputs.remove(output);
    }

    public void outputFrame(NativeFrameData frame) {
        for (FrameOutput output : outputs) {
            output.onFrameOutput(this, frame);
        }
    }
}
