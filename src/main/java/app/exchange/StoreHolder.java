/*
 * Declares one method that supplies a FrameSource from whatever implements it.
 */
package app.exchange;

import app.scanner.framesource.FrameSource;

public interface StoreHolder {
	FrameSource resolveProvider();
}
