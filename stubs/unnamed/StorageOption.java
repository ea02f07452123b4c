// Stand-in for a renamed Play services / Firebase internal (StorageOption); only the members the code calls.
package unnamed;

public class StorageOption {
    public static Object DEFAULT;
}
