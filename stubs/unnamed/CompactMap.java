// Stand-in for a renamed Play services / Firebase internal (CompactMap); only the members the code calls.
package unnamed;

public class CompactMap {
    public final java.util.HashMap<Object, Object> map = new java.util.HashMap<>();

    public void put(Object key, Object value) {
        map.put(key, value);
    }
    public int arg0;

    public CompactMap(int arg0) {
        this.arg0 = arg0;
    }
}
