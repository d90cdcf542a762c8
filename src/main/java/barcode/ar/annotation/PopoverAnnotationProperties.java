/*
 * Holds a one-element array of Kotlin property references for a popover annotation's mutable
 * anchor, plus a lazily created value supplied by p_2.a.
 */
package barcode.ar.annotation;

import app.helper.AppHelper;

import com.belritra.datacapture.barcode.ar.ui.annotations.p_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public abstract class PopoverAnnotationProperties {
    public static final KProperty[] properties;

    static {
        properties = new KProperty[]{
                AppHelper.createMutableProperty("anchor", "getAnchor()Lcom/belritra/datacapture/barcode/ar/ui/annotations/popover/BarcodeArPopoverAnnotationAnchor;", PopoverAnnotationProperties.class),
        };
    }
    /**
     * LazyKt.lazy runs the initializer only on first access and caches the result, and its default
     * mode synchronizes that first computation.
     */
    public static final Lazy anchorLazy = LazyKt.lazy(p_2.a);

}
