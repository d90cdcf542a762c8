// Stand-in for the capture SDK's native defaults of the camera settings (its native engine is served
// by no registry): the value that each camera setting takes when the app's settings hold none.
package com.belritra.datacapture.core.internal.module.source;

public final class NativeCameraSettingsDefaults {
    private NativeCameraSettingsDefaults() {
    }

    public static float minFrameRate() {
        return 15f;
    }

    public static float maxFrameRate() {
        return 30f;
    }

    public static float lensPosition() {
        return 0.25f;
    }

    public static int api() {
        return 0;
    }

    public static boolean usesCameraApi2Features() {
        return true;
    }

    public static boolean overwriteWithHighestResolution() {
        return false;
    }

    public static float exposureTargetBias() {
        return 0f;
    }

    public static boolean colorCorrection() {
        return false;
    }

    public static NativeTonemapCurve tonemapCurve() {
        return NativeTonemapCurve.LINEAR;
    }

    public static NativeNoiseReduction noiseReductionMode() {
        return NativeNoiseReduction.FAST;
    }

    public static NativeEdgeEnhancement edgeEnhancementMode() {
        return NativeEdgeEnhancement.FAST;
    }

    public static float torchLevel() {
        return 1f;
    }

    public static boolean chooseClosestResolutionTo12MPForFourThreeAspectRatio() {
        return false;
    }

    public static boolean quadHd() {
        return false;
    }

    public static boolean dynamicResolution() {
        return false;
    }

    public static int dynamicResolutionLowFps() {
        return 15;
    }

    public static int dynamicResolutionHighPreviewOffset() {
        return 0;
    }

    public static int dynamicResolutionMeasuringIntervalMillis() {
        return 1000;
    }

    public static boolean dynamicResolutionLogging() {
        return false;
    }

    public static boolean enableSensorPixelModeMaximumResolution() {
        return false;
    }

    public static int manualUntilCaptureTimeout() {
        return 0;
    }

    public static boolean useDepth() {
        return false;
    }
}
