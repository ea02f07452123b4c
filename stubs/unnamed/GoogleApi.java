// Stand-in for the renamed library class GoogleApi, with the members that its callers use.
package unnamed;

public class GoogleApi {
}
