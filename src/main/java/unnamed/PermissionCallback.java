/*
 * Receives a permission request's result, plus separate notifications for granted and denied.
 */
package unnamed;

public interface PermissionCallback {

  void onResult(String[] permissions, int requestCode);

  void onGranted();

  void onDenied();
}
