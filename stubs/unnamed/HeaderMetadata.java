// Stand-in for gRPC's call metadata (the request headers of a Firestore call): keys to values, in the order put.
package unnamed;

public class HeaderMetadata {
    public final java.util.LinkedHashMap<Object, Object> entries = new java.util.LinkedHashMap<>();

    public void merge(HeaderMetadata other) {
        entries.putAll(other.entries);
    }

    public void put(Object key, Object value) {
        entries.put(key, value);
    }
}
