/*
 * Callback for item clicks, passing the clicked item's tag as an int.
 */
package app.ui.listeners2;

public interface OnItemClickListener {
    public void onItemClick(int tag);
}
