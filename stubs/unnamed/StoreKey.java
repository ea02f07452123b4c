// Stand-in for the access token and app id pair of the Facebook SDK's app events: the key that
// persisted events are grouped under.
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public class StoreKey implements Serializable {
    public final String accessTokenString;
    public final String applicationId;

    public StoreKey(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString == null || accessTokenString.isEmpty() ? null : accessTokenString;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StoreKey)) {
            return false;
        }
        StoreKey other = (StoreKey) o;
        return Objects.equals(accessTokenString, other.accessTokenString) && Objects.equals(applicationId, other.applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(accessTokenString) ^ Objects.hashCode(applicationId);
    }
}
