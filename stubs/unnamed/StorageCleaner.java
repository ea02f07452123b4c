// Stand-in for a renamed library class that BackgroundLoadTask uses.
package unnamed;

public class StorageCleaner {
    public static void deleteFiles(String p0, String p1) {
    }
}
