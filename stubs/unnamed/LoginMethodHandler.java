// Stand-in for LoginMethodHandler (renamed library class).
package unnamed;

public class LoginMethodHandler {
}
