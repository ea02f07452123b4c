// Stand-in for the access token of the Facebook login SDK: a token string, its permissions and
// expiry. No server issues one here; a token only exists when the app builds it.
package unnamed;

import java.util.Date;
import java.util.Objects;
import java.util.Set;

public class AccessToken {
    /** The expiry given to tokens that state none. */
    public static final Date DEFAULT_DATE = new Date(Long.MAX_VALUE);

    public final String token;
    public final Set permissions;
    public final Date expires;

    public AccessToken(String token, Set permissions, Date expires) {
        this.token = token;
        this.permissions = permissions;
        this.expires = expires == null ? DEFAULT_DATE : expires;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AccessToken)) {
            return false;
        }
        AccessToken that = (AccessToken) o;
        return Objects.equals(token, that.token) && Objects.equals(permissions, that.permissions)
                && expires.equals(that.expires);
    }

    @Override
    public int hashCode() {
        return Objects.hash(token, permissions, expires);
    }
}
