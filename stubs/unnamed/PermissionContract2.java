// Stand-in for the activity result contract that asks for one runtime permission (RequestPermission): its answer is
// whether the permission was granted.
package unnamed;

public class PermissionContract2 {
}
