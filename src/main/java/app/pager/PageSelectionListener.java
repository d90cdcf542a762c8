package app.pager;

/**
 * Representation of an object which can be notified of page indices that are selected.
 */
public interface PageSelectionListener {

    /**
     * Invoked when a new page index/position is selected.
     *
     * @param position The position which is currently selected.
     */
    void onPageIndexChanged(final int position);
}
