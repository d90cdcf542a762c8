/*
 * Receives the position of the store row the user tapped.
 */
package storelocator.filter;

public interface RowSelectListener {
    void onRowSelected(int i);
}
