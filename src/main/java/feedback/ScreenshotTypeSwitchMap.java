/*
 * Maps UbScreenshotType ordinals to case numbers, BASE64 to 1 and URI to 2, leaving any other
 * constant at 0.
 */
package feedback;

import com.lorrovia.sdk.ubform.sdk.field.UbScreenshotType;

public abstract class ScreenshotTypeSwitchMap {
    public static final int[] $SwitchMap$com$lorrovia$sdk$ubform$sdk$field$UbScreenshotType;

    static {
        int[] screenshotTypeMap = new int[UbScreenshotType.values().length];
        // Each guard lets an absent constant leave its slot at 0 rather than stopping class setup.
        try {
            screenshotTypeMap[UbScreenshotType.BASE64.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenshotTypeMap[UbScreenshotType.URI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lorrovia$sdk$ubform$sdk$field$UbScreenshotType = screenshotTypeMap;
    }
}
