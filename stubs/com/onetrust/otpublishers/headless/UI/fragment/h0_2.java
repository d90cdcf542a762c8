// Stand-in for the OneTrust consent SDK (no registry serves it): its vendor details screen, as the
// vendor disclosure step reads it: the context (c0), the vendor's disclosure section (Z) with its
// title (W) and list (n0), the used-domains title (X) and list (Y), and the values that its list
// adapters are built with (d0, B0, C0).
package com.onetrust.otpublishers.headless.UI.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class h0_2 extends Fragment {
    public Context c0;
    public View Z;
    public View W;
    public RecyclerView n0;
    public TextView X;
    public RecyclerView Y;
    public Object d0;
    public Object B0;
    public Object C0;
}
