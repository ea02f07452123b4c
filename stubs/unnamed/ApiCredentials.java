// Stand-in for the renamed library class ApiCredentials, with the members that its callers use.
package unnamed;

public class ApiCredentials {
}
