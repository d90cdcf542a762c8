package augmentation

import android.view.View

/**
 * A barcode highlight of the AR overlay: its presenter and the view that shows it.
 */
class AugmentationHighlight(val presenter: Any, val content: View) {
    val view: View
        get() = content

    val barcodeHighlight: Any
        get() = presenter
}
