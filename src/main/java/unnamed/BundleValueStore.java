package unnamed;

import android.os.Bundle;

/** Helpers for storing a "value" entry in a Bundle and reading typed values back. */
public final class BundleValueStore {
  public final byte kind;

  public BundleValueStore(byte kind) {
    this.kind = kind;
  }

  /**
   * Puts a value under the "value" key of a bundle.
   *
   * @param out bundle to put the value in.
   * @param value double, long or any other object, which is stored as its string form. Will throw if it is null.
   */
  public static void putValue(Bundle out, Object value) {
    // Double and Long keep their own Bundle types. Every other value, including Integer or
    // Boolean, is stored as its toString() form, so readers must expect a String for those.
    if (value instanceof Double) {
        out.putDouble("value", (Double) value);
    }
    else if (value instanceof Long) {
        out.putLong("value", (Long) value);
    }
    else {
        out.putString("value", value.toString());
    }
  }

  /**
   * Retrieves the value stored under a key as a value of type T from the Bundle. If the retrieved value is
   * of the bad type, returns null.
   *
   * @param bundle Bundle from where the value is retrieved, must not be null.
   * @param key corresponds to value's key
   * @param type expected type of the value
   * @param out value returned when nothing is stored under the key
   * @param <T> type of the value to be returned
   */
  public static <T> Object getTypedValue(Bundle bundle, String key, Class<T> type, Object out) {
    Object value = bundle.get(key);
    Object result = value;
    // Bundle.get gives null both for a missing key and for a key mapped to null, so both cases
    // return the caller's default.
    if (value == null) {
        // There was nothing stored for this key.
        return out;
    }

    Object validValue = result;
    // isAssignableFrom also accepts subclasses. For example, asking for Number matches a stored
    // Long.
    if (type.isAssignableFrom(validValue.getClass())) {
        // The object is the same type or subtype as the expected object.
        return result;
    }

    // On a type mismatch the result is null, not the caller's default, so callers can tell a wrong
    // type from an absent key.
    String expectedType = type.getCanonicalName();
    String foundType = result.getClass().getCanonicalName();
    Logger2.log(TextJoiner.concat(StringHelpers.concat("Invalid conditional user property field type. '", key, "' expected [", expectedType, "] but was ["), foundType, "]"));
    return null;
  }
}
