// Stand-in for a renamed library class that PendingRequestHolder uses.
package unnamed;

public class PointFormat {
    public static Object UNCOMPRESSED;
}
