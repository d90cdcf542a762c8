// Stand-in for the OneTrust consent SDK (no registry serves it): a row holder of its TV UI's
// group list; e is the row's title, g the row's background view.
package com.onetrust.otpublishers.headless.UI.TVUI.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class b extends RecyclerView.ViewHolder {
    public TextView e;
    public View g;

    public b(View itemView, TextView e, View g) {
        super(itemView);
        this.e = e;
        this.g = g;
    }
}
