package app.checkout.adapters;

import android.view.View;

/**
 * Click listener that marks a saved card as selected and refreshes the list.
 */
public final class SavedCardClickListener implements View.OnClickListener {
    public final SavedCardsAdapter adapter;
    public final int position;

    public SavedCardClickListener(SavedCardsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is fixed when the listener is created at bind time. The full refresh redraws
        // both the old and the new selection.
        adapter.selectedIndex = this.position;
        adapter.notifyDataSetChanged();
    }
}
