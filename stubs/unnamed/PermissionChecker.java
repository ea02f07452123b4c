// Stand-in for a renamed Play services / Firebase internal (PermissionChecker); only the members the code calls.
package unnamed;

public class PermissionChecker {
}
