package app.scanner.framesource;

import com.braintreepayments.api.n;
import com.belritra.datacapture.core.internal.module.source.NativeFrameSource;
import com.belritra.datacapture.core.source.FrameSourceState;

/**
 * A source of frames.
 */
public interface FrameSource {
 /**
   * Return the NativeFrameSource.
   */
  NativeFrameSource getNativeSource();

  // region listeners
  /**
   * Add a {@link FrameSourceListener} to this frame source
   *
   * @param listener the {@link FrameSourceListener} to add
   */
  void addListener(final FrameSourceListener listener);

  /**
   * Remove a {@link FrameSourceListener} from this frame source
   *
   * @param listener the {@link FrameSourceListener} to remove
   */
  void removeListener(final FrameSourceListener listener);
  // endregion

  // region state
  /**
   * The current state of the frame source
   */
  FrameSourceState getState();

  /**
   * The last desired state requested for this frame source.
   */
  FrameSourceState getDesiredState();

  /**
   * Set the desired state for the frame source
   *
   * @param desiredState   the desired state of the frame source
   * @param callback       the callback passed along with the request
   */
  void setDesiredState(final FrameSourceState desiredState, final n callback);
  // endregion
}
