// Stand-in for the capture SDK's native camera settings (its native engine is served by no
// registry): the values that the app's camera settings hand to the native camera.
package com.belritra.datacapture.core.internal.module.source;

import com.belritra.datacapture.core.common.geometry.Size2;
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue;
import com.belritra.datacapture.core.source.VideoResolution;

public final class NativeCameraSettings {
    private final VideoResolution preferredResolution;
    private final float minFrameRate;
    private final float maxFrameRate;
    private final float zoomFactor;
    private final float zoomGestureZoomFactor;
    private final NativeFocusSettings focus;
    private final int api;
    private final boolean usesCameraApi2Features;
    private final boolean overwriteWithHighestResolution;
    private final float exposureTargetBias;
    private final boolean colorCorrection;
    private final NativeTonemapCurve toneMappingCurve;
    private final NativeNoiseReduction noiseReductionMode;
    private final NativeEdgeEnhancement edgeEnhancementMode;
    private final NativeRegionStrategy regionControlStrategy;
    private final float torchLevel;
    private final NativeVideoAspectRatio preferredAspectRatio;
    private final Size2 arbitraryVideoResolution;
    private final boolean chooseClosestResolutionTo12MPForFourThreeAspectRatio;
    private final boolean quadHd;
    private final boolean dynamicResolution;
    private final int dynamicResolutionLowFps;
    private final int dynamicResolutionHighPreviewOffset;
    private final int dynamicResolutionMeasuringIntervalMillis;
    private final boolean dynamicResolutionLogging;
    private final boolean enableSensorPixelModeMaximumResolution;
    private final NativeJsonValue properties;
    private final NativePreferredFrameRateRange preferredFrameRateRange;
    private final int manualUntilCaptureTimeout;
    private final boolean useDepth;

    public NativeCameraSettings(VideoResolution preferredResolution, float minFrameRate,
            float maxFrameRate, float zoomFactor, float zoomGestureZoomFactor,
            NativeFocusSettings focus, int api, boolean usesCameraApi2Features,
            boolean overwriteWithHighestResolution, float exposureTargetBias,
            boolean colorCorrection, NativeTonemapCurve toneMappingCurve,
            NativeNoiseReduction noiseReductionMode, NativeEdgeEnhancement edgeEnhancementMode,
            NativeRegionStrategy regionControlStrategy, float torchLevel,
            NativeVideoAspectRatio preferredAspectRatio, Size2 arbitraryVideoResolution,
            boolean chooseClosestResolutionTo12MPForFourThreeAspectRatio, boolean quadHd,
            boolean dynamicResolution, int dynamicResolutionLowFps,
            int dynamicResolutionHighPreviewOffset, int dynamicResolutionMeasuringIntervalMillis,
            boolean dynamicResolutionLogging, boolean enableSensorPixelModeMaximumResolution,
            NativeJsonValue properties, NativePreferredFrameRateRange preferredFrameRateRange,
            int manualUntilCaptureTimeout, boolean useDepth) {
        this.preferredResolution = preferredResolution;
        this.minFrameRate = minFrameRate;
        this.maxFrameRate = maxFrameRate;
        this.zoomFactor = zoomFactor;
        this.zoomGestureZoomFactor = zoomGestureZoomFactor;
        this.focus = focus;
        this.api = api;
        this.usesCameraApi2Features = usesCameraApi2Features;
        this.overwriteWithHighestResolution = overwriteWithHighestResolution;
        this.exposureTargetBias = exposureTargetBias;
        this.colorCorrection = colorCorrection;
        this.toneMappingCurve = toneMappingCurve;
        this.noiseReductionMode = noiseReductionMode;
        this.edgeEnhancementMode = edgeEnhancementMode;
        this.regionControlStrategy = regionControlStrategy;
        this.torchLevel = torchLevel;
        this.preferredAspectRatio = preferredAspectRatio;
        this.arbitraryVideoResolution = arbitraryVideoResolution;
        this.chooseClosestResolutionTo12MPForFourThreeAspectRatio = chooseClosestResolutionTo12MPForFourThreeAspectRatio;
        this.quadHd = quadHd;
        this.dynamicResolution = dynamicResolution;
        this.dynamicResolutionLowFps = dynamicResolutionLowFps;
        this.dynamicResolutionHighPreviewOffset = dynamicResolutionHighPreviewOffset;
        this.dynamicResolutionMeasuringIntervalMillis = dynamicResolutionMeasuringIntervalMillis;
        this.dynamicResolutionLogging = dynamicResolutionLogging;
        this.enableSensorPixelModeMaximumResolution = enableSensorPixelModeMaximumResolution;
        this.properties = properties;
        this.preferredFrameRateRange = preferredFrameRateRange;
        this.manualUntilCaptureTimeout = manualUntilCaptureTimeout;
        this.useDepth = useDepth;
    }

    public VideoResolution getPreferredResolution() {
        return preferredResolution;
    }

    public float getMinFrameRate() {
        return minFrameRate;
    }

    public float getMaxFrameRate() {
        return maxFrameRate;
    }

    public float getZoomFactor() {
        return zoomFactor;
    }

    public float getZoomGestureZoomFactor() {
        return zoomGestureZoomFactor;
    }

    public NativeFocusSettings getFocus() {
        return focus;
    }

    public int getApi() {
        return api;
    }

    public boolean getUsesCameraApi2Features() {
        return usesCameraApi2Features;
    }

    public boolean getOverwriteWithHighestResolution() {
        return overwriteWithHighestResolution;
    }

    public float getExposureTargetBias() {
        return exposureTargetBias;
    }

    public boolean getColorCorrection() {
        return colorCorrection;
    }

    public NativeTonemapCurve getToneMappingCurve() {
        return toneMappingCurve;
    }

    public NativeNoiseReduction getNoiseReductionMode() {
        return noiseReductionMode;
    }

    public NativeEdgeEnhancement getEdgeEnhancementMode() {
        return edgeEnhancementMode;
    }

    public NativeRegionStrategy getRegionControlStrategy() {
        return regionControlStrategy;
    }


    public NativeVideoAspectRatio getPreferredAspectRatio() {
        return preferredAspectRatio;
    }

    public Size2 getArbitraryVideoResolution() {
        return arbitraryVideoResolution;
    }

    public boolean getChooseClosestResolutionTo12MPForFourThreeAspectRatio() {
        return chooseClosestResolutionTo12MPForFourThreeAspectRatio;
    }

    public boolean getQuadHd() {
        return quadHd;
    }

    public boolean getDynamicResolution() {
        return dynamicResolution;
    }

    public int getDynamicResolutionLowFps() {
        return dynamicResolutionLowFps;
    }

    public int getDynamicResolutionHighPreviewOffset() {
        return dynamicResolutionHighPreviewOffset;
    }

    public int getDynamicResolutionMeasuringIntervalMillis() {
        return dynamicResolutionMeasuringIntervalMillis;
    }

    public boolean getDynamicResolutionLogging() {
        return dynamicResolutionLogging;
    }

    public boolean getEnableSensorPixelModeMaximumResolution() {
        return enableSensorPixelModeMaximumResolution;
    }

    public NativeJsonValue getProperties() {
        return properties;
    }

    public NativePreferredFrameRateRange getPreferredFrameRateRange() {
        return preferredFrameRateRange;
    }

    public int getManualUntilCaptureTimeout() {
        return manualUntilCaptureTimeout;
    }

}
