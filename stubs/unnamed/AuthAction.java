// Stand-in for a renamed Play services / Firebase internal (AuthAction); only the members the code calls.
package unnamed;

public class AuthAction {
}
