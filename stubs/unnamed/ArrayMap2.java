// Stand-in for the renamed concurrent map of the map maker library (MapMakerInternalMap).
package unnamed;

public class ArrayMap2 {
    // The value of an entry whose value is not set yet.
    public static final ValueSource UNSET_VALUE = new EmptyReference();
}
