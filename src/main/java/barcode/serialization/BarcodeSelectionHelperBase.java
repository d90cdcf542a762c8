/*
 * Empty abstract subclass of the native barcode-selection deserializer helper; subclasses get its
 * behaviour unchanged.
 */
package barcode.serialization;

import com.belritra.datacapture.barcode.selection.internal.module.serialization.NativeBarcodeSelectionDeserializerHelper;

public abstract class BarcodeSelectionHelperBase extends NativeBarcodeSelectionDeserializerHelper {
}
