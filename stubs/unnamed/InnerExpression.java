// Stand-in for Firestore's Value message (a null, boolean, integer, double, string, bytes, reference, array or map).
package unnamed;

import java.util.List;
import java.util.Map;

public class InnerExpression {
    public static final int NULL = 0, BOOLEAN = 1, INTEGER = 2, DOUBLE = 3, STRING = 4, BYTES = 5, REFERENCE = 6, ARRAY = 7, MAP = 8;
    public int type = -1;
    public Object value;

    public static ValueBuilder builder() {
        return new ValueBuilder();
    }

    public void setBinary(ByteString2 bytes) {
        type = BYTES;
        value = bytes;
    }

    public boolean isValid() {
        return type == MAP;
    }

    public boolean asBoolean() {
        return type == BOOLEAN && Boolean.TRUE.equals(value);
    }

    /**
     * Gives null when no array is held; the protobuf Value getter returns an empty default
     * instead.
     */
    public List getArrayValues() {
        return type == ARRAY ? (List) value : null;
    }

    public Map getMapValues() {
        return type == MAP ? (Map) value : null;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
