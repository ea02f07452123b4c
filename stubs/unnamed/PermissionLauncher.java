// Stand-in for the renamed library class PermissionLauncher, with the members that its callers use.
package unnamed;

public class PermissionLauncher {
}
