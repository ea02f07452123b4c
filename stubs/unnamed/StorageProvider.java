// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

public class StorageProvider {
    public static Object getInstance() {
        return null;
    }
}
