/*
 * Exposes a property map as a script value: a missing property reads as SpecialValue.UNDEFINED
 * instead of null, iteration walks the properties, and equality compares property entries. The
 * only native method is hasOwnProperty, kept in one static, unmodifiable table shared by all
 * instances.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsListWrapper extends Value {
    public static final Map<String, Function> NATIVE_METHODS;
    public boolean initialized;

    public JsListWrapper(HashMap hashMap) {
        this.properties = hashMap;
        // Each wrapper starts uninitialized, and nothing shown here sets the flag.
        this.initialized = false;
    }

    @Override
    public final Function getNativeMethod(String str) {
        // Unknown names are logged and return null, so callers can check hasNativeMethod first to
        // avoid a null function.
        if (NATIVE_METHODS.containsKey(str)) {
            return NATIVE_METHODS.get(str);
        }
        Logger2.logError(Analytics.concat("Native Method ", str, " is not defined for type ListWrapper."));
        return null;
    }

    @Override
    public final Value getProperty(String str) {
        Value value = super.getProperty(str);
        return value == null ? SpecialValue.UNDEFINED : value;
    }

    @Override
    public final Iterator iterator() {
        return propertyIterator();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsListWrapper)) {
            return false;
        }
        JsListWrapper jsListWrapper = (JsListWrapper) obj;
        // Two wrappers are equal when their entry sets match, comparing keys and values whatever
        // the map's iteration order.
        return this.properties.entrySet().equals(jsListWrapper.properties.entrySet());
    }

    @Override
    public final boolean hasNativeMethod(String str) {
        return NATIVE_METHODS.containsKey(str);
    }

    static {
        HashMap hashMap = new HashMap();
        hashMap.put("hasOwnProperty", BuiltinFunctions.hasOwnProperty);
        // Wrapping the map makes the shared table read-only through NATIVE_METHODS.
        NATIVE_METHODS = Collections.unmodifiableMap(hashMap);
    }
}
