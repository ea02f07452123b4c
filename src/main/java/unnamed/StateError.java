/*
 * Value object around a single byte code; equality, hashing and the string form depend only on
 * that code.
 */
package unnamed;

public final class StateError {

    public final byte code;

    public StateError(int code) {
        // The int is narrowed to a byte, so 1 and 257 both store code 1 and compare equal.
        this.code = (byte) code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StateError)) {
            return false;
        }
        StateError stateError = (StateError) obj;
        return this.code == stateError.code;
    }

    @Override
    public final int hashCode() {
        return (this.code ^ 1000003) * 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StateError{code=");
        return Outlines.appendAndBuild(this.code, ", cause=null}", builder);
    }
}
