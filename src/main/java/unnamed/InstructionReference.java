/*
 * Script value wrapping an OperationBase. Its members come only from the shared read-only
 * PROPERTY_METHODS table, which holds hasOwnProperty; unwrap and toString pass through to the
 * wrapped operation.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class InstructionReference extends Value {

    public static final Map PROPERTY_METHODS;

    static {
        Map<String, OperationBase> methods = new HashMap<>();
        methods.put("hasOwnProperty", BuiltinMethods.HAS_OWN_PROPERTY);

        PROPERTY_METHODS = Collections.unmodifiableMap(methods);
    }

    public final OperationBase value;

    public InstructionReference(OperationBase value) {
        this.value = value;
    }

    @Override
    public final boolean hasMember(String key) {
        return PROPERTY_METHODS.containsKey(key);
    }

    @Override
    public final OperationBase getMember(String key) {
        // Any other name is reported through Logger2 and yields null, so callers must handle a
        // null member.
        if(PROPERTY_METHODS.containsKey(key)) {
            return (OperationBase) PROPERTY_METHODS.get(key);
        }

        Logger2.reportError("Native Method " + key + " is not defined for type InstructionReference.");
        return null;
    }

    @Override
    public final Object unwrap() {
        return value;
    }

    @Override
    public final Iterator iterator() {
        // Iteration uses the base class's default iterator, not the wrapped operation.
        return defaultIterator();
    }

    @Override
    public final String toString() {
        return value.toString();
    }
}
