// Stand-in for the authentication (ID) token of the Facebook login SDK: the token and the nonce
// that the login request sent.
package unnamed;

import java.util.Objects;

public class AuthToken2 {
    public final String token;
    public final String nonce;

    public AuthToken2(String token, String nonce) {
        if (token == null || token.isEmpty() || nonce == null || nonce.isEmpty()) {
            throw new IllegalArgumentException("token and nonce must not be empty");
        }
        this.token = token;
        this.nonce = nonce;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AuthToken2 && token.equals(((AuthToken2) o).token) && nonce.equals(((AuthToken2) o).nonce);
    }

    @Override
    public int hashCode() {
        return Objects.hash(token, nonce);
    }
}
