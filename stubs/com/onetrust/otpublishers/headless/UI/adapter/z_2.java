// Stand-in for the OneTrust consent SDK (no registry serves it): the row holder of the custom
// preference list (adapter a0_2).
package com.onetrust.otpublishers.headless.UI.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class z_2 extends RecyclerView.ViewHolder {
    public z_2(View itemView) {
        super(itemView);
    }
}
