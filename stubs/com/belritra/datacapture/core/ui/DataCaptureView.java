// Stand-in for the capture SDK's camera preview view (the SDK and its native engine are served
// by no registry): a plain view container (FrameLayout) that shows no camera. It holds the scan
// area margins, the last rotation, the overlays and listeners it is given and the data capture
// context it is made for, and hands them back.
package com.belritra.datacapture.core.ui;

import android.content.Context;
import android.widget.FrameLayout;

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

    public DataCaptureView(Context context) {
        super(context);
    }

    /** A view for the given data capture context. */
    public static DataCaptureView newInstance(Context context, Object dataCaptureContext) {
        DataCaptureView view = new DataCaptureView(context);
        view.dataCaptureContext = dataCaptureContext;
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
