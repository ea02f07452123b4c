// Stand-in for Firestore's Value proto: one value of a document field, of the kind that valueTypeCase names (proto field
// numbers: 1 boolean, 2 integer, 3 double, 5 reference, 6 map, 8 geo point, 9 array, 10 timestamp, 11 null,
// 17 string, 18 bytes).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class Bound {
    public int valueTypeCase = 11;
    public Object value;

    // Firestore's MapValue proto.
    public static class MapValue {
        public final Map<String, Bound> fields = new LinkedHashMap<>();

        public Map<String, Bound> getFieldsMap() {
            return fields;
        }
    }

    // Firestore's LatLng proto.
    public static class GeoPoint {
        public final double latitude;
        public final double longitude;

        public GeoPoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    // As an expression binding (the shrinker merged that class in): the bound part.
    public Object part;

    public Bound() {
    }

    // A timestamp part makes this the timestamp value.
    public void setPart(Object part) {
        this.part = part;
        if (part instanceof ProtoTimestamp) {
            valueTypeCase = 10;
            value = part;
        }
    }

    public Bound(int valueTypeCase, Object value) {
        this.valueTypeCase = valueTypeCase;
        this.value = value;
    }

    public static BoundBuilder newBuilder() {
        return new BoundBuilder();
    }

    public int getValueTypeCase() {
        return valueTypeCase;
    }

    public boolean getBooleanValue() {
        return valueTypeCase == 1 && (Boolean) value;
    }

    public boolean hasIntegerValue() {
        return valueTypeCase == 2;
    }

    public long getIntegerValue() {
        return valueTypeCase == 2 ? (Long) value : 0L;
    }

    public double getDoubleValue() {
        return valueTypeCase == 3 ? (Double) value : 0.0;
    }

    public String getReferenceValue() {
        return valueTypeCase == 5 ? (String) value : "";
    }

    public MapValue getMapValue() {
        return valueTypeCase == 6 ? (MapValue) value : new MapValue();
    }

    public GeoPoint getGeoPointValue() {
        return valueTypeCase == 8 ? (GeoPoint) value : new GeoPoint(0, 0);
    }

    public ValueArray getArrayValue() {
        return valueTypeCase == 9 ? (ValueArray) value : null;
    }

    public ProtoTimestamp getTimestampValue() {
        return valueTypeCase == 10 ? (ProtoTimestamp) value : null;
    }

    public String getStringValue() {
        return valueTypeCase == 17 ? (String) value : "";
    }

    public ByteString2 getBytesValue() {
        return valueTypeCase == 18 ? (ByteString2) value : null;
    }

    private static final Bound DEFAULT_INSTANCE = new Bound(0, null);

    // The proto's default instance: no kind of value set (the map entry's default value).
    public static Bound empty() {
        return DEFAULT_INSTANCE;
    }
}
