/*
 * Abstract marker base that implements CaptureModeWrapper and adds no members of its own.
 */
package barcode.serialization;

import app.tasks.CaptureModeWrapper;

public abstract class BarcodeListenerBase implements CaptureModeWrapper {
}
