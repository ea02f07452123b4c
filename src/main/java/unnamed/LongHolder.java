/*
 * A mutable, serializable long box whose toString prints the bare number, e.g. 42 as "42".
 */
package unnamed;

import java.io.Serializable;

public final class LongHolder implements Serializable {
	public long value;

	@Override
	public String toString() {
		return String.valueOf(this.value);
	}
}
