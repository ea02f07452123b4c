// Stand-in for a renamed library internal (Bound); only the members the code calls.
package unnamed;

public class Bound {
    public ValueArray getArrayValue() {
        return null;
    }
    public Object getBooleanValue() {
        return null;
    }
    public ByteString2 getBytesValue() {
        return null;
    }
    public Object getDoubleValue() {
        return null;
    }
    public Object getGeoPointValue() {
        return null;
    }
    public Object getIntegerValue() {
        return null;
    }
    public Object getMapValue() {
        return null;
    }
    public Object getReferenceValue() {
        return null;
    }
    public Object getStringValue() {
        return null;
    }
    public ProtoTimestamp getTimestampValue() {
        return null;
    }
    public boolean getValueTypeCase() {
        return false;
    }
    public boolean hasIntegerValue() {
        return false;
    }
    public static Object newBuilder() {
        return null;
    }
    // TODO class ProtoTimestamp
    // TODO class ValueArray
    public void setPart(Expression a0) {
    }
    // TODO class ProtoTimestamp
    // TODO class ValueArray
}
