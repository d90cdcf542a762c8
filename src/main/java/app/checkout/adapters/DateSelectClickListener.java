package app.checkout.adapters;

import android.view.View;

/**
 * A tap on a click-and-collect date row (ClickAndCollectDateAdapter): a valid date becomes the selected
 * one and every row is bound again, so the selection marker moves to it.
 */
public final class DateSelectClickListener implements View.OnClickListener {
    public final ClickAndCollectDateAdapter adapter;
    public final int position;
    public final ItemViewHolder holder;

    public DateSelectClickListener(ClickAndCollectDateAdapter adapter, int position, ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.dates.get(position).getValidDate()) {
            adapter.selectDate(position, holder);
            adapter.notifyDataSetChanged();
        }
    }
}
