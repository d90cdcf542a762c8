// Stand-in for the capture SDK's camera preview view (the SDK and its native engine are served
// by no registry): a plain view container (FrameLayout) that shows no camera. It holds the scan
// area margins, the last rotation, the overlays and listeners it is given and the data capture
// context it is made for, and hands them back. Its message view (l) shows the context's status
// message where the status code calls for one.
package com.belritra.datacapture.core.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belritra.datacapture.core.common.geometry.MarginsWithUnit;

import java.util.ArrayList;
import java.util.List;

public class DataCaptureView extends FrameLayout {
    /** The rotation last given by the orientation listener. */
    public int o;
    /** The overlays added to this view. */
    public final List<Object> f = new ArrayList<>();
    private final List<Object> listeners = new ArrayList<>();
    private MarginsWithUnit scanAreaMargins;
    private Object dataCaptureContext;
    /** The native side of this view: its native view (b_2) and the proxy cache that maps native overlays to their wrappers (c). */
    public final NativeSide c = new NativeSide();

    /**
     * Holds the native view and the shared proxy cache (app.testing.InstantiatorHolder.proxyCache,
     * compiled with the app's core, so looked up by name). newInstance gives the view its native
     * view, to which the screens add their overlays.
     */
    public static final class NativeSide {
        public Object b_2;
        public final Object c = sharedProxyCache();

        private static Object sharedProxyCache() {
            try {
                return Class.forName("app.testing.InstantiatorHolder").getField("proxyCache").get(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }

    /** The status message view: hidden until a status with a message is shown. */
    public final MessageView l;

    public DataCaptureView(Context context) {
        super(context);
        l = new MessageView(context);
        l.setVisibility(View.INVISIBLE);
        addView(l);
    }

    /** A view that holds one line of text (a). */
    public static final class MessageView extends FrameLayout {
        public final TextView a;

        public MessageView(Context context) {
            super(context);
            a = new TextView(context);
            addView(a);
        }
    }

    /** A view for the given data capture context. */
    public static DataCaptureView newInstance(Context context, Object dataCaptureContext) {
        DataCaptureView view = new DataCaptureView(context);
        view.dataCaptureContext = dataCaptureContext;
        view.c.b_2 = new com.belritra.datacapture.core.internal.module.ui.NativeDataCaptureView();
        return view;
    }

    public Object getDataCaptureContext() {
        return dataCaptureContext;
    }

    public MarginsWithUnit getScanAreaMargins() {
        return scanAreaMargins;
    }

    public void setScanAreaMargins(MarginsWithUnit margins) {
        this.scanAreaMargins = margins;
    }

    public List<Object> getListeners() {
        return listeners;
    }

    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
