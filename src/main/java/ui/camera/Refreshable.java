/*
 * Declares a single refresh method with no arguments or result.
 */
package ui.camera;

public interface Refreshable {
	public void refresh();
}
