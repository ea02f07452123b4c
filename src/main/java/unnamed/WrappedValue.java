/*
 * Pairs a value with an integer code and a read-only message list. Equality and hashing use only
 * the value, and toString logs an error and returns an empty string when the value is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WrappedValue {

    public static final String EMPTY_STRING = new String("");

    public final Object value;

    public final int code;

    public final List messages;


    public WrappedValue(Integer code, Object value, ArrayList<String> strings) {
        this.code = code;
        this.value = value;
        // The wrapper is a view of the passed list, not a copy, so later changes to that list show
        // through.
        messages = Collections.unmodifiableList(strings);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WrappedValue
                && ((WrappedValue) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        if (value == null) {
            TagManagerLogger.logError("Fail to convert a null object to string");
            return EMPTY_STRING;
        }
        return value.toString();
    }
}
