// Stand-in for the Facebook SDK's current-token check: a token is set and has not expired.
package unnamed;

import java.util.Date;

public final class TokenState {
    public static boolean isTokenActive() {
        AccessToken token = AccessTokenProvider.getCurrentToken();
        return token != null && token.expires.after(new Date());
    }
}
