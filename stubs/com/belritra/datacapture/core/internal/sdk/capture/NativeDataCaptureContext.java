// Stand-in for the capture SDK's native data capture context (its native engine is served by no
// registry): it takes the frames of its frame source and hands each one to its modes, telling its
// frame listeners before and after. Calls named Async complete before they return.
package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.core.internal.module.source.NativeFrameSource;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.internal.sdk.data.NativeDataTransport;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeDataCaptureContext implements NativeFrameSource.FrameOutput {
    private static final int LISTENER_PRIORITY_USER = 100;

    private final CopyOnWriteArrayList<NativeDataCaptureMode> modes = new CopyOnWriteArrayList<>();
    private final List<ListenerEntry> listeners = new ArrayList<>();
    private final CopyOnWriteArrayList<NativeDataCaptureContextFrameListener> frameListeners =
            new CopyOnWriteArrayList<>();
    private NativeFrameSource frameSource;
    private List<NativeDataTransport> dataTransports = new ArrayList<>();

    private static final class ListenerEntry {
        final NativeDataCaptureContextListener listener;
        final int priority;

        ListenerEntry(NativeDataCaptureContextListener listener, int priority) {
            this.listener = listener;
            this.priority = priority;
        }
    }

    private NativeDataCaptureContext() {
    }

    public static NativeDataCaptureContext createWithDeviceName(
            String licenseKey,
            String writableDataPath,
            String osVersion,
            String platform,
            String frameworkVersion,
            String deviceName,
            String appId,
            String language,
            String externalId,
            String deviceId,
            ArrayList<String> appSignatures,
            a_2 resourceLoader,
            boolean isEmulator,
            NativeDataCaptureContextSettings settings) {
        return new NativeDataCaptureContext();
    }

    public static int getListenerPriorityUser() {
        return LISTENER_PRIORITY_USER;
    }

    public void addListenerAsync(NativeDataCaptureContextListener listener, int priority) {
        synchronized (listeners) {
            for (ListenerEntry entry : listeners) {
                if (entry.listener == listener) {
                    return;
                }
            }
            int index = 0;
            while (index < listeners.size() && listeners.get(index).priority >= priority) {
                index++;
            }
            listeners.add(index, new ListenerEntry(listener, priority));
        }
        listener.onObservationStarted(this);
    }

    public void removeListenerAsync(NativeDataCaptureContextListener listener) {
        boolean removed = false;
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i).listener == listener) {
                    listeners.remove(i);
                    removed = true;
                    break;
                }
            }
        }
        if (removed) {
            listener.onObservationStopped(this);
        }
    }

    private List<NativeDataCaptureContextListener> listenerSnapshot() {
        List<NativeDataCaptureContextListener> snapshot = new ArrayList<>();
        synchronized (listeners) {
            for (ListenerEntry entry : listeners) {
                snapshot.add(entry.listener);
            }
        }
        return snapshot;
    }

    public void addFrameListenerAsync(NativeDataCaptureContextFrameListener listener) {
        frameListeners.addIfAbsent(listener);
    }

    public void removeFrameListenerAsync(NativeDataCaptureContextFrameListener listener) {
        frameListeners.remove(listener);
    }

    public synchronized void setDataTransports(ArrayList<NativeDataTransport> transports) {
        dataTransports = new ArrayList<>(transports);
    }

    public NativeWrappedFuture setFrameSourceAsyncWrapped(NativeFrameSource source) {
        NativeFrameSource previous;
        synchronized (this) {
            previous = frameSource;
            frameSource = source;
        }
        if (previous != source) {
            if (previous != null) {
                previous.removeFrameOutput(this);
            }
            if (source != null) {
                source.addFrameOutput(this);
            }
            for (NativeDataCaptureContextListener listener : listenerSnapshot()) {
                listener.onFrameSourceChanged(this, source);
            }
        }
        return NativeWrappedFuture.completed();
    }

    /** Makes the given mode the only mode of this context; null removes every mode. */
    public NativeWrappedFuture setModeAsyncWrapped(NativeDataCaptureMode mode) {
        for (NativeDataCaptureMode existing : modes) {
            if (existing != mode) {
                modes.remove(existing);
                for (NativeDataCaptureContextListener listener : listenerSnapshot()) {
                    listener.onModeRemoved(this, existing);
                }
            }
        }
        if (mode != null && modes.addIfAbsent(mode)) {
            for (NativeDataCaptureContextListener listener : listenerSnapshot()) {
                listener.onModeAdded(this, mode);
            }
        }
        return NativeWrappedFuture.completed();
    }

    @Override
    public void onFrameOutput(NativeFrameSource source, NativeFrameData frame) {
        if (source != frameSource) {
            return;
        }
        for (NativeDataCaptureContextFrameListener listener : frameListeners) {
            listener.onFrameProcessingStarted(this, frame);
        }
        for (NativeDataCaptureMode mode : modes) {
            mode.processFrame(this, frame);
        }
        for (NativeDataCaptureContextFrameListener listener : frameListeners) {
            listener.onFrameProcessingFinished(this, frame);
        }
    }
}
