/*
 * Holds an analytics event as a name, a timestamp and a private copy of its parameter map,
 * compared and hashed by all three fields. The static coerceParamValue decides which value, and in
 * which type, a parameter key keeps when a new value arrives.
 */
package unnamed;

import java.util.HashMap;

public final class AnalyticsEvent2 {
    public String name;
    public final long timestamp;
    public final HashMap params;
    public static final ConstantSet RESERVED_PARAM_NAMES;

    /**
     * Copies the entries into a fresh map, so later edits to the caller's map never reach this
     * event; null params yields an empty map.
     */
    public AnalyticsEvent2(String name, long timestamp, HashMap params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = new HashMap();
        if (params != null) {
            this.params.putAll(params);
        }
    }

    /**
     * Reserved keys with a Double become a rounded Long (2.6 gives 3). Keys starting with "_" keep
     * a non-null, non-String old value. Otherwise a Long old value rounds newValue, which must
     * then be a Double, and a String old value stores newValue.toString().
     */
    public static Object coerceParamValue(Object oldValue, Object newValue, String key) {
        if (RESERVED_PARAM_NAMES.contains(key) && newValue instanceof Double) {
            return Math.round(((Double) newValue).doubleValue());
        }
        if (key.startsWith("_")) {
            if (oldValue instanceof String) {
                return newValue;
            }
            return oldValue != null ? oldValue : newValue;
        }
        if (!(oldValue instanceof Double)) {
            if (oldValue instanceof Long) {
                return Math.round(((Double) newValue).doubleValue());
            }
            if (oldValue instanceof String) {
                return newValue.toString();
            }
            return newValue;
        }
        return newValue;
    }

    public final AnalyticsEvent2 clone() {
        return new AnalyticsEvent2(this.name, this.timestamp, new HashMap(this.params));
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AnalyticsEvent2)) {
                return false;
            }
            AnalyticsEvent2 event2 = (AnalyticsEvent2) obj;
            if (this.timestamp != event2.timestamp || !this.name.equals(event2.name) || !this.params.equals(event2.params)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.params.hashCode() + (((((int) (this.timestamp ^ (this.timestamp >>> 32))) + (this.name.hashCode() * 31)) * 31));
    }

    public final String toString() {
        return "Event{name='" + this.name + "', timestamp=" + this.timestamp + ", params=" + this.params.toString() + '}';
    }

    static {
        ConstantSet w;
        w = ConstantSet.create(3, "", "_err", "");
        RESERVED_PARAM_NAMES = w;
    }
}
