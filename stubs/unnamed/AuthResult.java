// Stand-in for a renamed library internal (AuthResult); only the members the code calls.
package unnamed;

public class AuthResult {
}
