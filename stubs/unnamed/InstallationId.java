// Stand-in for InstallationId (renamed library class).
package unnamed;

public class InstallationId {
}
