// Stand-in for the social login SDK's login failure (renamed).
package unnamed;

public class LoginException extends RuntimeException {
    public LoginException(String message) {
        super(message);
    }
}
