/*
 * Holds either an error status or a list result; a null error means success, whatever the list
 * holds. equals, hashCode and toString look only at the side that applies.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ValueOrError {

    public final OperationStatus error;

    public final List value;

    public ValueOrError(OperationStatus error, List value) {
        this.error = error;
        this.value = value;
    }

    public final boolean isSuccess() {
        return error == null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ValueOrError)) {
            return false;
        }
        ValueOrError that = (ValueOrError) o;
        // A success and a failure are never equal; two failures compare only their errors, and two
        // successes only their values.
        if (this.isSuccess() != that.isSuccess()) {
            return false;
        }
        if (this.isSuccess()) {
            return Objects.equals(this.value, that.value);
        } else {
            return Objects.equals(this.error, that.error);
        }
    }

    @Override
    public int hashCode() {
        // A success hashes (null, value) and a failure hashes only its error, matching the fields
        // that equals uses.
        return isSuccess() ? Objects.hash(error, value) : Objects.hash(error);
    }

    @Override
    public String toString() {
        final StateHolder3 ret = ObjectsHelper.toStringHelper(this);
        if (this.error == null) {
            ret.addNode(this.value, "value");
        } else {
            ret.addNode(this.error, "error");
        }
        return ret.toString();
    }
}
