/*
 * Fills a section header row for either of two adapters; the constructor used sets kind, which
 * bind reads to pick how the header text is chosen.
 */
package app.orderhistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OrderItem;
import com.calberel.android.framework.font.FontTextView;

public final class SectionHeaderViewHolder extends BaseItemViewHolder {
    @NonNull
    public final FontTextView headerText;
    @NonNull
    public final RecyclerView.Adapter adapter;
    /**
     * 0 when built for OrderHistoryAdapter, 1 for OrderItemsAdapter.
     */
    public final int kind;

    public SectionHeaderViewHolder(@NonNull OrderHistoryAdapter adapter, @NonNull View view) {
        super(view);
        kind = 0;
        this.adapter = adapter;
        headerText = (FontTextView) view.findViewById(R.id.uiSectionHeader);
    }

    public SectionHeaderViewHolder(@NonNull OrderItemsAdapter adapter, @NonNull View view) {
        super(view);
        kind = 1;
        this.adapter = adapter;
        headerText = (FontTextView) view.findViewById(R.id.uiSectionHeader);
    }

    @Override
    public void bind(int pos) {
        switch (kind) {
            case 0:
                TextView tv = ((TextView) headerText);
                // Order history headers: position 0 reads Most recent, and position 2 reads
                // Previous orders unless the adapter holds exactly 3 entries. Any other position
                // leaves the text as it was.
                if (pos == 0) {
                    tv.setText("Most recent");
                } else if (pos == 2) {
                    final OrderHistoryAdapter hostener = (OrderHistoryAdapter) adapter;
                    if (hostener.orders.size() != 3) {
                        tv.setText("Previous orders");
                    }
                }
                break;
            // Any kind other than 0. The item at pos must be an OrderItem, and only one flagged as
            // a section header changes the text.
            default:
                final OrderItemsAdapter haderAdapter = (OrderItemsAdapter) adapter;
                final OrderItem item = (OrderItem) haderAdapter.orders.get(pos);
                if (item.isSectionHeader) {
                    headerText.setText(item.sectionHeaderText);
                }
        }
    }
}
