// Stand-in for InstallationToken (renamed library class).
package unnamed;

public class InstallationToken {
}
