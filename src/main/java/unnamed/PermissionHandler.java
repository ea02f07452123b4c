package unnamed;

public class PermissionHandler {
}
