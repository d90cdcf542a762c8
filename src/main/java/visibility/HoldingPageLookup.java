package visibility;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Whether a list row is on screen, for the on-view beacons of the search results and the
 * recommendation carousels.
 */
public final class HoldingPageLookup {

    private HoldingPageLookup() {
    }

    /**
     * True when the row at position is laid out in list and shows on screen: wholly when
     * completelyVisible, else in part; acceptEndPointInclusion counts a row whose edge meets the
     * list's edge (LayoutManager.isViewPartiallyVisible).
     */
    public static boolean isBeaconVisible(RecyclerView list, RecyclerView.LayoutManager layoutManager,
            boolean completelyVisible, boolean acceptEndPointInclusion, int position) {
        if (list == null || layoutManager == null) {
            return false;
        }
        View row = layoutManager.findViewByPosition(position);
        return row != null && layoutManager.isViewPartiallyVisible(row, completelyVisible, acceptEndPointInclusion);
    }
}
