// Stand-in for Firebase Realtime Database's ChildKey: one segment of a database path.
package unnamed;

public class Codec implements Comparable<Codec> {
    public static final Codec MIN_KEY = new Codec("[MIN_NAME]");
    public static final Codec MAX_KEY = new Codec("[MAX_KEY]");
    public static final Codec PRIORITY_KEY = new Codec(".priority");
    public static final Codec INFO_KEY = new Codec(".info");

    // The segment's text.
    public final String name;

    public Codec(String key) {
        this.name = key;
    }

    /**
     * Here every other key becomes a plain key; Firebase's ChildKey.fromString also asserts that
     * the key holds no slash, a check this stub lacks.
     */
    public static Codec e(String key) {
        Integer asInt = tryParseInt(key);
        if (asInt != null) {
            return new IntCodec(key, asInt);
        }
        if (key.equals(".priority")) {
            return PRIORITY_KEY;
        }
        return new Codec(key);
    }

    // Keys are stored as written, so decoding gives the same text.
    public static String decode(String encodedKey) {
        return encodedKey;
    }

    public String asString() {
        return name;
    }

    public boolean isPriorityChildName() {
        return equals(PRIORITY_KEY);
    }

    public boolean isInt() {
        return false;
    }

    public int intValue() {
        return 0;
    }

    // MIN first and MAX last; integer keys before the others, by value; the others by text.
    @Override
    public int compareTo(Codec other) {
        if (this == other) {
            return 0;
        }
        if (name.equals("[MIN_NAME]") || other.name.equals("[MAX_KEY]")) {
            return -1;
        }
        if (other.name.equals("[MIN_NAME]") || name.equals("[MAX_KEY]")) {
            return 1;
        }
        if (isInt()) {
            if (other.isInt()) {
                int cmp = Integer.compare(intValue(), other.intValue());
                return cmp == 0 ? Integer.compare(name.length(), other.name.length()) : cmp;
            }
            return -1;
        }
        if (other.isInt()) {
            return 1;
        }
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Codec && name.equals(((Codec) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "ChildKey(\"" + name + "\")";
    }

    /**
     * Integer.parseInt accepts a leading plus sign, so "+7" becomes an integer key here, while
     * Firebase keeps it a text key.
     */
    private static Integer tryParseInt(String key) {
        if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && key.charAt(0) == '0') || key.equals("-0")) {
            return null;
        }
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // A key that is an integer.
    static final class IntCodec extends Codec {
        private final int value;

        IntCodec(String key, int value) {
            super(key);
            this.value = value;
        }

        @Override
        public boolean isInt() {
            return true;
        }

        @Override
        public int intValue() {
            return value;
        }
    }
}
