// Stand-in for the activity result launcher (ActivityResultLauncher) as the fragments use it to ask for a runtime
// permission: launching asks through the fragment with the launcher's request code, and the answer goes to the
// callback. DelegatingCallback launches through a launcher registered later.
package unnamed;

public class PermissionLauncher {
    public HostFragment fragment;
    public int requestCode;
    public PermissionResultCallback callback;

    public PermissionLauncher() {
    }

    public PermissionLauncher(HostFragment fragment, int requestCode, PermissionResultCallback callback) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    // input is the permission's name; no launch options are used for a permission request.
    public void launch(Object input, ChallengeWords options) {
        fragment.requestPermissions(new String[]{(String) input}, requestCode);
    }

    // The fragment's permission answer for this launcher's request code.
    public void deliver(int[] grantResults) {
        if (callback != null) {
            callback.onPermissionsResult(grantResults.length > 0 && grantResults[0] == 0);
        }
    }
}
