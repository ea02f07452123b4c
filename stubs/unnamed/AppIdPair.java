// Stand-in for the Facebook SDK's app events key (AccessTokenAppIdPair): the application id and the access token.
package unnamed;

import java.util.Objects;

public class AppIdPair {
    public final String accessTokenString;
    public final String applicationId;

    public AppIdPair(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AppIdPair && Objects.equals(((AppIdPair) o).accessTokenString, accessTokenString)
                && Objects.equals(((AppIdPair) o).applicationId, applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessTokenString, applicationId);
    }
}
