// Stand-in for the renamed library class Metadata, with the members that its callers use.
package unnamed;

public class Metadata {
    final java.util.Map<Object, Object> values = new java.util.HashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }

    public void put(Object key, Object value) {
        values.put(key, value);
    }

    public void remove(Object key) {
        values.remove(key);
    }
}
