// Stand-in for a renamed Play services / Firebase internal (StorageType); only the members the code calls.
package unnamed;

public class StorageType {
    public static StorageType FILE;
}
