// Stand-in for LoginRequest (renamed library class).
package unnamed;

public abstract class LoginRequest {
}
