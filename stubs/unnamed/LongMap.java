// Stand-in for a map keyed by ids (AndroidX's SimpleArrayMap as the shrinker renamed it): the same as ObjectMap.
package unnamed;

public class LongMap<K, V> extends ObjectMap<K, V> {
    public LongMap(int capacity) {
        super(capacity);
    }
}
