// Stand-in for the Belritra data capture SDK (no registry serves it): a cluster view of its barcode
// count screen, as the shared gesture listener sees it; a holds the cluster's items, none until the
// SDK adds them.
package com.belritra.datacapture.barcode.internal.module.count.ui.cluster;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class p_2 extends View {
    public final List<Object> a = new ArrayList<>();

    public p_2(Context context) {
        super(context);
    }
}
