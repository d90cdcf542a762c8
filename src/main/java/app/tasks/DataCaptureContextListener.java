/*
 * Receives change notifications from a DataCaptureController: frame source swaps, modes added or
 * removed, observation start and stop, and status changes, each naming the controller.
 */
package app.tasks;

import app.scanner.framesource.FrameSource;
import status.CaptureStatus;

public interface DataCaptureContextListener {

    void onFrameSourceChanged(DataCaptureController task, FrameSource data);
    void onModeAdded(DataCaptureController task, CaptureModeWrapper data);
    void onModeRemoved(DataCaptureController task, CaptureModeWrapper data);
    void onObservationStarted(DataCaptureController task);
    void onObservationStopped(DataCaptureController task);
    void onStatusChanged(DataCaptureController task, CaptureStatus data);
}
