// Stand-in for the renamed library class LoginMethodHandler, with the members that its callers use.
package unnamed;

public class LoginMethodHandler {
}
