// Stand-in for a renamed library internal (AuthResult): as the credential manager's response, the credential it got.
package unnamed;

public class AuthResult {
    public Object credential;
}
