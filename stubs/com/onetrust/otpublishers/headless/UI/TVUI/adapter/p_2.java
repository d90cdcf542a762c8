// Stand-in for the OneTrust consent SDK (no registry serves it): a row holder of its TV UI's
// SDK list; e is the row's title, f the row's background view.
package com.onetrust.otpublishers.headless.UI.TVUI.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class p_2 extends RecyclerView.ViewHolder {
    public TextView e;
    public View f;

    public p_2(View itemView, TextView e, View f) {
        super(itemView);
        this.e = e;
        this.f = f;
    }
}
