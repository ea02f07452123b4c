/*
 * Holds two objects as an immutable, serializable pair, and either slot may be null; equality,
 * hash and text form are built from both members in order.
 */
package unnamed;

import java.io.Serializable;

public final class Pair2 implements Serializable {

	public final Object first;

	public final Object second;

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Pair2)) {
			return false;
		}
		Pair2 it = (Pair2) other;
		if (!ObjectEquality.equal(this.first, it.first)) {
			return false;
		}
		if (!ObjectEquality.equal(this.second, it.second)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Object first = this.first;
		// A null member hashes as 0, so (null, null) hashes to 0 and (a, null) hashes to
		// a.hashCode() * 31.
		int result = (first == null ? 0 : first.hashCode()) * 31;
		Object second = this.second;
		return result + (second != null ? second.hashCode() : 0);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		// For example, first "a" and second null prints as (a, null).
		return sb.append('(').append(this.first).append(", ").append(this.second).append(')').toString();
	}

	public Pair2(Object first, Object second) {
		super();
		this.first = first;
		this.second = second;
	}
}
