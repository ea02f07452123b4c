// Stand-in for a renamed library internal (AuthRequest); only the members the code calls.
package unnamed;

public class AuthRequest {
}
