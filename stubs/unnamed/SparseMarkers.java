// Stand-in for a renamed library class that SqliteSchemaHelper uses.
package unnamed;

public class SparseMarkers {
    public static Object DELETED;
}
