/*
 * Builds a static array of Kotlin property references for eight mutable info-annotation
 * properties: body, background color, width preset, tip flag, anchor, header, footer and
 * whole-annotation tappability. Each entry comes from AppHelper.createMutableProperty, given a
 * property name, a JVM getter signature and this class as owner. The static initializer fills the
 * array once, when the class is first loaded.
 */
package barcode.ar.annotation;

import app.helper.AppHelper;

import kotlin.reflect.KProperty;

public abstract class AnnotationInfoProperties {
    /**
     * Entry positions follow the initializer order: index 0 is body and index 7 is
     * isEntireAnnotationTappable. Reordering the entries changes which property each index
     * returns.
     */
    public static final KProperty[] properties;
    static {
        properties = new KProperty[]{
                AppHelper.createMutableProperty("body", "getBody()Ljava/util/List;", AnnotationInfoProperties.class),
                AppHelper.createMutableProperty("backgroundColor", "getBackgroundColor()I", AnnotationInfoProperties.class),
                AppHelper.createMutableProperty("width", "getWidth()Lcom/belritra/datacapture/barcode/ar/ui/annotations/info/BarcodeArInfoAnnotationWidthPreset;", AnnotationInfoProperties.class),
                AppHelper.createMutableProperty("hasTip", "getHasTip()Z", AnnotationInfoProperties.class),
                AppHelper.createMutableProperty("anchor", "getAnchor()Lcom/belritra/datacapture/barcode/ar/ui/annotations/info/BarcodeArInfoAnnotationAnchor;", AnnotationInfoProperties.class),
                AppHelper.createMutableProperty("header", "getHeader()Lcom/belritra/datacapture/barcode/ar/ui/annotations/info/BarcodeArInfoAnnotationHeader;", AnnotationInfoProperties.class),
                AppHelper.createMutableProperty("footer", "getFooter()Lcom/belritra/datacapture/barcode/ar/ui/annotations/info/BarcodeArInfoAnnotationFooter;", AnnotationInfoProperties.class),
                AppHelper.createMutableProperty("isEntireAnnotationTappable", "isEntireAnnotationTappable()Z", AnnotationInfoProperties.class),};
    }

}
