/*
 * Feeds RecyclerView scrolls into the activity's toolbar fade.
 */
package app.toolbar;

import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarScrollListener extends RecyclerView.OnScrollListener {
  public final BaseToolbarActivity activity;

  public ToolbarScrollListener(BaseToolbarActivity activity) {
    this.activity = activity;
  }

  @Override public final void onScrolled(RecyclerView recyclerView, int dX, int dY) {
    super.onScrolled(recyclerView, dX, dY);
    // Accumulates vertical deltas, so scrolling down 120 then up 20 leaves an offset of 100.
    activity.scrollOffset = activity.scrollOffset + dY;
    BaseToolbarActivity.applyScrollAlpha(activity, activity.scrollOffset);
  }
}
