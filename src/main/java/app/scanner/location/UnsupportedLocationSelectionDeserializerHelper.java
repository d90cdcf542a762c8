/*
 * Overrides all three factory methods of the native location-selection deserializer helper so that
 * none yields a selection. Any deserialization routed through this helper fails at the first
 * factory call.
 */
package app.scanner.location;

import com.belritra.datacapture.core.internal.module.serialization.NativeLocationSelectionDeserializerHelper;
import com.belritra.datacapture.core.internal.sdk.area.NativeNoLocationSelection;
import com.belritra.datacapture.core.internal.sdk.area.NativeRadiusLocationSelection;
import com.belritra.datacapture.core.internal.sdk.area.NativeRectangularLocationSelection;

/**
 * Helper whose factory methods are unsupported; each throws a NullPointerException.
 */
public final class UnsupportedLocationSelectionDeserializerHelper extends NativeLocationSelectionDeserializerHelper {
  @Override
  public final NativeRectangularLocationSelection createRectangularLocationSelection() {
    // throw null raises the exception without returning, so no rectangular selection object is
    // ever created.
    throw null;
  }

  @Override
  public final NativeRadiusLocationSelection createRadiusLocationSelection() {
    throw null;
  }

  @Override
  public final NativeNoLocationSelection createNoLocationSelection() {
    throw null;
  }
}
