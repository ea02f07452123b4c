// Stand-in for a renamed Play services / Firebase internal (AuthProvider); only the members the code calls.
package unnamed;

public class AuthProvider {
}
