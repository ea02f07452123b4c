package unnamed;

import java.util.Arrays;

/**
 * Holds either an error or a CompositionHolder value. Each constructor sets one of the two and
 * leaves the other null.
 */
public final class ErrorOrValue {
	public final Throwable error;
	public final CompositionHolder value;

	public ErrorOrValue(Throwable th) {
		this.error = th;
		this.value = null;
	}

	public ErrorOrValue(CompositionHolder loadedValue) {
		this.error = null;
		this.value = loadedValue;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ErrorOrValue)) {
			return false;
		}
		ErrorOrValue other = (ErrorOrValue) obj;
		CompositionHolder loadedValue = this.value;
		// Two instances are equal when they hold the same value instance (compared by identity).
		// Otherwise they are equal only if both have errors with equal toString text. Two holders
		// whose value and error are both null are unequal unless they are the same object.
		if (loadedValue == null || loadedValue != other.value) {
			Throwable th = this.error;
			if (th == null || other.error == null) {
				return false;
			}
			return th.toString().equals(other.error.toString());
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The error is hashed by its text, matching how equals compares errors.
		return Arrays.hashCode(new Object[]{this.value, this.error == null ? null : this.error.toString()});
	}

}
