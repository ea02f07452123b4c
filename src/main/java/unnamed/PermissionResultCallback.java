package unnamed;

/** Gets the map of permission to granted flag from a permission request. */
public interface PermissionResultCallback {
    void onPermissionsResult(Object result);
}
