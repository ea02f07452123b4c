// Stand-in for SignOutHelper (renamed library class).
package unnamed;

public class SignOutHelper {
}
