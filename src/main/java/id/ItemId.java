/*
 * Wraps an int code as a value object whose equality and hash depend only on that code.
 */
package id;

public final class ItemId {

	public final int code;

	public ItemId(int code) {
		this.code = code;
	}

	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		return o instanceof ItemId && code == ((ItemId) o).code;
	}

	public final int hashCode() {
		return code;
	}
}
