// Stand-in for a renamed Play services / Firebase internal (StorageOption); only the members the code calls.
package unnamed;

// How a flag configuration is stored; DEFAULT is the flags library's default storage.
public class StorageOption implements FlagSource {
    public static final StorageOption DEFAULT = new StorageOption();
}
