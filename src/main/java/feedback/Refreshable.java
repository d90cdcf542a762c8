/*
 * Single-method contract for objects that can be told to refresh.
 */
package feedback;

public interface Refreshable {
    void refresh();
}
