/*
 * Declares one method that supplies a DataCaptureController from whatever implements it.
 */
package app.exchange;

import app.tasks.DataCaptureController;

public interface ProfileHolder {
	DataCaptureController resolveHandler();
}
