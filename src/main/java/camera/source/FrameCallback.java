/*
 * Receiver interface with two callbacks: one given a frame, one given a long delay.
 */
package camera.source;

public interface FrameCallback {
    void onDelay(long j);

    void onFrame(Frame frame);
}
