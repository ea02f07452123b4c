// Stand-in for a renamed Play services / Firebase internal (ParcelConstants); only the members the code calls.
package unnamed;

public class ParcelConstants {
    public static int VERSION;
    // Read before a typed value is written; it carries no value.
    public static int marker;
}
