// Stand-in for a renamed Play services / Firebase internal (PermissionChecker); only the members the code calls.
package unnamed;

public class PermissionChecker {
    public static boolean isPublishPermission(String a0) {
        return false;
    }
    public static boolean isSpecialPermission(String a0) {
        return false;
    }
}
