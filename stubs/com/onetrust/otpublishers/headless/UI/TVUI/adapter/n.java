// Stand-in for the OneTrust consent SDK (no registry serves it): a row holder of its TV UI's
// consent lists; f is the row's consent switch.
package com.onetrust.otpublishers.headless.UI.TVUI.adapter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

public class n extends RecyclerView.ViewHolder {
    public CompoundButton f;

    public n(View itemView, CompoundButton f) {
        super(itemView);
        this.f = f;
    }
}
