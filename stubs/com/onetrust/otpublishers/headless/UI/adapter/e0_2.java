// Stand-in for the OneTrust consent SDK (no registry serves it): the row holder of the topic
// list (adapter f0_2).
package com.onetrust.otpublishers.headless.UI.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class e0_2 extends RecyclerView.ViewHolder {
    public e0_2(View itemView) {
        super(itemView);
    }
}
