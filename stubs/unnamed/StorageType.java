// Stand-in for a renamed Play services / Firebase internal (StorageType); only the members the code calls.
package unnamed;

// Where the flags library keeps a package's flags.
public class StorageType {
    public static final StorageType FILE = new StorageType();
}
