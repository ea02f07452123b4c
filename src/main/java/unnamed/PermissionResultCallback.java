package unnamed;

public class PermissionResultCallback extends RuntimeException {
    public PermissionResultCallback() {
    }

    public PermissionResultCallback(String message) {
        super(message);
    }
}
