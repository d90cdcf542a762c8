package scroll;

/**
 * Told of a scroll view's new scroll position (PRNestedScrollView); BaseToolbarActivity fades its
 * toolbar by the absolute y.
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int scrollX, int scrollY);
}
