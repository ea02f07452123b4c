// Stand-in for the renamed library class InstallationsRestClient, with the members that its callers use.
package unnamed;

public class InstallationsRestClient {
}
