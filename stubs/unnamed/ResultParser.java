// Stand-in for the Facebook SDK's native login result reading: the access token that the Facebook app hands back.
package unnamed;

import android.os.Bundle;
import java.util.Date;
import java.util.Set;

public final class ResultParser {
    // The token and its expiry (seconds from now, 0 for none) from the reply; a reply without a token fails.
    public static AccessToken createAccessToken(Set permissions, Bundle result) {
        String token = result.getString("com.facebook.platform.extra.ACCESS_TOKEN");
        if (token == null || token.isEmpty()) {
            throw new LoginException("Authorization response does not contain the access token.");
        }
        long expiresSeconds = result.getLong("com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", 0L);
        Date expires = expiresSeconds == 0L ? AccessToken.DEFAULT_DATE : new Date(expiresSeconds * 1000L);
        return new AccessToken(token, permissions, expires);
    }
}
