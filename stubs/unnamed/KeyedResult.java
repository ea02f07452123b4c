// Stand-in for a renamed library's (key, value) result.
package unnamed;

public final class KeyedResult {
    public final Object key;
    public final Object value;

    public KeyedResult(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
