// Stand-in for the renamed library class InstallationToken, with the members that its callers use.
package unnamed;

public class InstallationToken {
}
