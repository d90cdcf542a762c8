// Stand-in for the capture SDK's native focus settings (its native engine is served by no
// registry): the values that the camera's settings hand to the native camera.
package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.core.source.FocusGestureStrategy;

public final class NativeFocusSettings {
    private final float manualLensPosition;
    private final NativeFocusStrategy selectedFocusStrategy;
    private final boolean shouldPreferSmoothAutoFocus;
    private final NativeJsonValue properties;
    private final Object focusRange;
    private final FocusGestureStrategy focusGestureStrategy;

    public NativeFocusSettings(float manualLensPosition, NativeFocusStrategy selectedFocusStrategy,
            boolean shouldPreferSmoothAutoFocus, NativeJsonValue properties, Object focusRange,
            FocusGestureStrategy focusGestureStrategy) {
        this.manualLensPosition = manualLensPosition;
        this.selectedFocusStrategy = selectedFocusStrategy;
        this.shouldPreferSmoothAutoFocus = shouldPreferSmoothAutoFocus;
        this.properties = properties;
        this.focusRange = focusRange;
        this.focusGestureStrategy = focusGestureStrategy;
    }

    public float getManualLensPosition() {
        return manualLensPosition;
    }

    public NativeFocusStrategy getSelectedFocusStrategy() {
        return selectedFocusStrategy;
    }

    public boolean getShouldPreferSmoothAutoFocus() {
        return shouldPreferSmoothAutoFocus;
    }

    public NativeJsonValue getProperties() {
        return properties;
    }

    public FocusGestureStrategy getFocusGestureStrategy() {
        return focusGestureStrategy;
    }
}
