// Stand-in for Firestore's value utilities (Values, renamed BoundFormatter): the order of value types, comparing two
// values as queries sort them, and a value's canonical text. DEFAULT and EMPTY are the null value (what a missing
// field sorts as).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BoundFormatter {
    public static final BoundFormatter INSTANCE = new BoundFormatter();
    public static final Bound DEFAULT = new Bound();
    public static final Bound EMPTY = DEFAULT;

    public static boolean isArray(Bound value) {
        return value != null && value.getValueTypeCase() == 9;
    }

    public static boolean isNumeric(Bound value) {
        return value != null && (value.getValueTypeCase() == 2 || value.getValueTypeCase() == 3);
    }

    // A 32-bit integer kept as a map {"__int__": value}, and a decimal kept as {"__decimal128__": text}.
    public static boolean isIntValue(Bound value) {
        return value.getValueTypeCase() == 6 && value.getMapValue().getFieldsMap().containsKey("__int__");
    }

    public static boolean isDecimal128Value(Bound value) {
        return value.getValueTypeCase() == 6 && value.getMapValue().getFieldsMap().containsKey("__decimal128__");
    }

    // Equal as queries compare them (an integer and a double of the same amount are equal).
    public static boolean valuesEqual(Bound left, Bound right) {
        if (left == right) {
            return true;
        }
        if (left == null || right == null) {
            return false;
        }
        // An integer and a double of the same amount are equal here, because compare widens the
        // integer to a double; Firestore's own Values.equals holds an integer value and a double
        // value unequal whatever their amounts.
        return typeOrder(left) == typeOrder(right) && compare(left, right) == 0;
    }

    // A string value.
    public static Bound fromString(String text) {
        return new Bound(17, text);
    }

    // The sort order of a value's type: null, booleans, numbers, timestamps, strings, bytes, references, geo
    // points, arrays, maps (Bound's type cases are the proto field numbers).
    public static int typeOrder(Bound value) {
        switch (value.getValueTypeCase()) {
            case 11:
                return 0;
            case 1:
                return 2;
            case 2:
            case 3:
                return 3;
            case 10:
                return 5;
            case 17:
                return 8;
            case 18:
                return 9;
            case 5:
                return 10;
            case 8:
                return 12;
            case 9:
                return 14;
            case 6:
                return 16;
            default:
                throw new IllegalArgumentException("Invalid value type: " + value.getValueTypeCase());
        }
    }

    public static int compare(Bound left, Bound right) {
        int leftType = typeOrder(left);
        int rightType = typeOrder(right);
        if (leftType != rightType) {
            return Integer.compare(leftType, rightType);
        }
        switch (leftType) {
            case 0:
                return 0;
            case 2:
                return Boolean.compare(left.getBooleanValue(), right.getBooleanValue());
            case 3:
                if (left.hasIntegerValue() && right.hasIntegerValue()) {
                    return Long.compare(left.getIntegerValue(), right.getIntegerValue());
                }
                // Double.compare sorts NaN after every other number, so a NaN double ranks above
                // infinity here; Firestore's own number comparison puts NaN before all other
                // numbers.
                return Double.compare(number(left), number(right));
            case 5: {
                ProtoTimestamp a = left.getTimestampValue();
                ProtoTimestamp b = right.getTimestampValue();
                int bySeconds = Long.compare(a.getSeconds(), b.getSeconds());
                return bySeconds != 0 ? bySeconds : Integer.compare(a.getNanos(), b.getNanos());
            }
            case 8:
                return left.getStringValue().compareTo(right.getStringValue());
            case 9: {
                byte[] a = left.getBytesValue().toByteArray();
                byte[] b = right.getBytesValue().toByteArray();
                for (int i = 0; i < Math.min(a.length, b.length); i++) {
                    int byByte = Integer.compare(a[i] & 0xff, b[i] & 0xff);
                    if (byByte != 0) {
                        return byByte;
                    }
                }
                return Integer.compare(a.length, b.length);
            }
            case 10: {
                String[] a = left.getReferenceValue().split("/", -1);
                String[] b = right.getReferenceValue().split("/", -1);
                for (int i = 0; i < Math.min(a.length, b.length); i++) {
                    int bySegment = a[i].compareTo(b[i]);
                    if (bySegment != 0) {
                        return bySegment;
                    }
                }
                return Integer.compare(a.length, b.length);
            }
            case 12: {
                int byLatitude = Double.compare(left.getGeoPointValue().getLatitude(), right.getGeoPointValue().getLatitude());
                return byLatitude != 0 ? byLatitude : Double.compare(left.getGeoPointValue().getLongitude(), right.getGeoPointValue().getLongitude());
            }
            case 14: {
                List<Bound> a = left.getArrayValue().getValuesList();
                List<Bound> b = right.getArrayValue().getValuesList();
                for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
                    int byElement = compare(a.get(i), b.get(i));
                    if (byElement != 0) {
                        return byElement;
                    }
                }
                return Integer.compare(a.size(), b.size());
            }
            default: {
                List<String> a = sortedKeys(left.getMapValue().getFieldsMap());
                List<String> b = sortedKeys(right.getMapValue().getFieldsMap());
                for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
                    int byKey = a.get(i).compareTo(b.get(i));
                    if (byKey != 0) {
                        return byKey;
                    }
                    int byValue = compare(left.getMapValue().getFieldsMap().get(a.get(i)), right.getMapValue().getFieldsMap().get(b.get(i)));
                    if (byValue != 0) {
                        return byValue;
                    }
                }
                return Integer.compare(a.size(), b.size());
            }
        }
    }

    // An array value holding the values.
    public static Bound format(List values) {
        ValueArray array = new ValueArray();
        for (Object v : values) {
            array.values.add((Bound) v);
        }
        return new Bound(9, array);
    }

    // A timestamp part: nanos within the second (0 to 999,999,999) and seconds since the epoch between the years 1
    // and 9999, as Firestore accepts them.
    public static Expression createPart(int nanos, long seconds) {
        if (nanos < 0 || nanos > 999_999_999) {
            throw new IllegalArgumentException("Timestamp nanoseconds out of range: " + nanos);
        }
        if (seconds < -62_135_596_800L || seconds >= 253_402_300_800L) {
            throw new IllegalArgumentException("Timestamp seconds out of range: " + seconds);
        }
        return new Expression(seconds, nanos);
    }

    // The canonical text of a value: equal values give equal text.
    public static String format(Bound value) {
        switch (value.getValueTypeCase()) {
            case 11:
                return "null";
            case 1:
                return String.valueOf(value.getBooleanValue());
            case 2:
                return String.valueOf(value.getIntegerValue());
            case 3:
                return String.valueOf(value.getDoubleValue());
            case 10:
                return "time(" + value.getTimestampValue().getSeconds() + "," + value.getTimestampValue().getNanos() + ")";
            case 17:
                return value.getStringValue();
            case 18: {
                StringBuilder hex = new StringBuilder();
                for (byte b : value.getBytesValue().toByteArray()) {
                    hex.append(String.format("%02x", b & 0xff));
                }
                return hex.toString();
            }
            case 5:
                return value.getReferenceValue();
            case 8:
                return "geo(" + value.getGeoPointValue().getLatitude() + "," + value.getGeoPointValue().getLongitude() + ")";
            case 9: {
                StringBuilder text = new StringBuilder("[");
                List<Bound> values = value.getArrayValue().getValuesList();
                for (int i = 0; i < values.size(); i++) {
                    text.append(i > 0 ? "," : "").append(format(values.get(i)));
                }
                return text.append("]").toString();
            }
            default: {
                StringBuilder text = new StringBuilder("{");
                Map<String, Bound> fields = value.getMapValue().getFieldsMap();
                boolean first = true;
                for (String key : sortedKeys(fields)) {
                    text.append(first ? "" : ",").append(key).append(":").append(format(fields.get(key)));
                    first = false;
                }
                return text.append("}").toString();
            }
        }
    }

    static double number(Bound value) {
        return value.hasIntegerValue() ? value.getIntegerValue() : value.getDoubleValue();
    }

    static List<String> sortedKeys(Map<String, Bound> fields) {
        List<String> keys = new ArrayList<>(fields.keySet());
        Collections.sort(keys);
        return keys;
    }

    // For the numeric transforms (ClampToMinimum): a number is the constant they work on; its value infinite or
    // zero.
    public static boolean isConstant(Bound value) {
        return isNumeric(value);
    }

    public static boolean isInfinite(Bound value) {
        return value.getValueTypeCase() == 3 && Double.isInfinite(value.getDoubleValue());
    }

    public static boolean isZero(Bound value) {
        return value.getValueTypeCase() == 2 ? value.getIntegerValue() == 0 : value.getValueTypeCase() == 3 && value.getDoubleValue() == 0;
    }
}
