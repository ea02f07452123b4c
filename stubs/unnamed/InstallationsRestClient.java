// Stand-in for InstallationsRestClient (renamed library class).
package unnamed;

public class InstallationsRestClient {
}
