// Stand-in for a renamed Play services / Firebase internal (PermissionChecker); only the members the code calls.
package unnamed;

public class PermissionChecker {
    // Facebook permissions that let the app publish for the user.
    public static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || permission.equals("ads_management") || permission.equals("create_event") || permission.equals("rsvp_event"));
    }
    // Gaming permissions, which need the gaming login.
    public static boolean isSpecialPermission(String permission) {
        return permission != null && permission.startsWith("gaming_");
    }
}
