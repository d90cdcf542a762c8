// Stand-in for the OneTrust consent SDK (no registry serves it): a row holder of its own
// single-choice list; f is the row's radio button.
package com.onetrust.otpublishers.headless.UI.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

public class c0_2 extends RecyclerView.ViewHolder {
    public final RadioButton f;

    public c0_2(View itemView, RadioButton f) {
        super(itemView);
        this.f = f;
    }
}
