// Stand-in for the capture SDK's native camera (the camera is a device, and the SDK's native
// engine is served by no registry): it keeps the camera's position, state, torch and battery
// saving setting and the settings last applied, and its frame source passes on the frames that it
// is handed.
package com.belritra.datacapture.core.internal.sdk.source;

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings;
import com.belritra.datacapture.core.internal.module.source.NativeFrameSource;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.source.CameraPosition;
import com.belritra.datacapture.core.source.FrameSourceState;
import com.belritra.datacapture.core.source.TorchState;

public final class NativeAndroidCamera {
    private final CameraPosition position;
    private final NativeFrameSource frameSource = new NativeFrameSource();
    private volatile FrameSourceState currentState = FrameSourceState.OFF;
    private volatile TorchState torchState = TorchState.OFF;
    private volatile boolean batterySaving;
    private volatile NativeCameraSettings settings;

    public NativeAndroidCamera(CameraPosition position) {
        this.position = position;
    }

    public NativeFrameSource asFrameSource() {
        return frameSource;
    }

    public CameraPosition getPosition() {
        return position;
    }

    public FrameSourceState getCurrentState() {
        return currentState;
    }

    public NativeWrappedFuture applyStateAsyncWrapped(FrameSourceState state) {
        currentState = state;
        return NativeWrappedFuture.completed();
    }

    public NativeWrappedFuture applySettingsAsyncAndroid(NativeCameraSettings settings) {
        this.settings = settings;
        return NativeWrappedFuture.completed();
    }

    public NativeWrappedFuture applyTorchStateAsyncWrapped(TorchState torchState) {
        this.torchState = torchState;
        return NativeWrappedFuture.completed();
    }

    public void setBatterySavingMode(boolean enabled) {
        batterySaving = enabled;
    }
}
