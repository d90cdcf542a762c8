/*
 * Click handler for one store row: it keeps that row's position and forwards it to the owning
 * StoreListAdapter's RowSelectListener, doing nothing when that listener is null.
 */
package storelocator.filter;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
    public final StoreListAdapter owner;
    public final int position;

    public RowClickListener(StoreListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        RowSelectListener listener = owner.listener;
        if (listener != null) {
            listener.onRowSelected(position);
        }
    }
}
