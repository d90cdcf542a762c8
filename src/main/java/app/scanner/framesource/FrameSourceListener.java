package app.scanner.framesource;

import com.belritra.datacapture.core.data.a_2;
import com.belritra.datacapture.core.source.FrameSourceState;

/**
 * This interface describes the listener that is informed about changes of a {@link FrameSource}.
 */
public interface FrameSourceListener {
  /**
   * Invoked when the state of the frame source changes.
   */
  void onStateChanged(final FrameSource frameSource, final FrameSourceState newState);

  /**
   * Invoked when a frame was received.
   */
  void onFrameReceived(final CameraSourceAdapter frame);

  /**
   * Invoked when a frame was dropped.
   */
  void onFrameDropped(final CameraSourceAdapter frame);

  /**
   * Receives the source together with the data, so one listener shared by several sources can tell
   * them apart.
   */
  void onDataChanged(FrameSource frameSourceCamera, final a_2 data);
}
