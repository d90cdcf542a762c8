/*
 * Callback pair for the start and finish of data on a DataCaptureController, each also given the
 * a_2 value.
 */
package app.tasks;

import com.belritra.datacapture.core.data.a_2;

public interface CaptureDataListener {
    void onDataStarted(DataCaptureController task, a_2 captureLoadLiveData);
    void onDataFinished(DataCaptureController task, a_2 captureLoadLiveData);
}
