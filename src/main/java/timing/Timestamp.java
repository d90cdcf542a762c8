/*
 * Wraps a long timestamp for use as a map key, with equality and hash based only on its value and
 * a readable toString.
 */
package timing;

public final class Timestamp {

	public final long value;

	public Timestamp(long value) {
		this.value = value;
	}

	public final boolean equals(Object obj) {
		return (obj instanceof Timestamp) && value == ((Timestamp) obj).value;
	}

	public final int hashCode() {
		long current = value;
		return Long.hashCode(current);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("Timestamp(value=");
		sb.append(value);
		sb.append(")");
		return sb.toString();
	}
}
