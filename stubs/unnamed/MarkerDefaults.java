// Stand-in for the library's shared marker value whose hash every EqualityMarker gives.
package unnamed;

public final class MarkerDefaults {
    public static final Object VALUE = new Object();
}
