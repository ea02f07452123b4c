// Stand-in for a renamed Play services / Firebase internal (PermissionConstants); only the members the code calls.
package unnamed;

public class PermissionConstants {
    public static PermissionChecker ALL;
}
