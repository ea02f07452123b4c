package unnamed;

public class PermissionItem {
}
