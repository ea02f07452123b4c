// Stand-in for the Kotlin pair (Pair) of a key and its value.
package unnamed;

public class KeyValuePair {
    public final Object first;
    public final Object second;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
