/*
 * Immutable value holding an installation result: a uri, an id, a refresh token, an auth token and
 * an integer response code. equals and hashCode compare and mix all five fields with null checks
 * and treat response code 0 as no code. toString renders the fields along with a text form of the
 * code.
 */
package unnamed;

public final class InstallationResponse
{
    public final String uri;
    public final String id;
    public final String refreshToken;
    public final AuthToken authToken;
    public final int responseCode;
    
    public InstallationResponse(final String uri, final String id, final String refreshToken, final AuthToken authToken, final int responseCode) {
        this.uri = uri;
        this.id = id;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstallationResponse) {
            final InstallationResponse other = (InstallationResponse) o;
            // Code 0 only equals 0. Any other pair goes to Analytics.sameResponseCode, so whether
            // two nonzero codes match is decided there.
            if ((this.uri == null ? other.uri == null : this.uri.equals(other.uri))
                    && (this.id == null ? other.id == null : this.id.equals(other.id))
                    && (this.refreshToken == null ? other.refreshToken == null : this.refreshToken.equals(other.refreshToken))
                    && (this.authToken == null ? other.authToken == null : this.authToken.equals(other.authToken))
                    && (this.responseCode == 0 ? other.responseCode == 0 : Analytics.sameResponseCode(this.responseCode, other.responseCode))) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final String uri = this.uri;
        // Each step XORs a field's hash into the running value and multiplies by 1000003. The seed
        // 0xF4243 is that same number, so a null uri contributes only the seed.
        int hash = ((uri == null ? 0 : uri.hashCode()) ^ 0xF4243) * 1000003;
        final String id = this.id;
        hash = (hash ^ (id == null ? 0 : id.hashCode())) * 1000003;
        final String refreshToken = this.refreshToken;
        hash = (hash ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        final AuthToken authToken = this.authToken;
        hash = (hash ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        final int responseCode = this.responseCode;
        // Code 0 adds nothing, matching the zero case in equals.
        return hash ^ (responseCode != 0 ? Analytics.codeHash(responseCode) : 0);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("InstallationResponse{uri=");
        sb.append(this.uri);
        sb.append("");
        sb.append(this.id);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", responseCode=");
        final int responseCode = this.responseCode;
        String s;
        // Code 2 prints BAD_CONFIG, code 1 prints an empty string, and every other code, including
        // 0, prints null.
        if (responseCode != 1) {
            if (responseCode != 2) {
                s = "null";
            }
            else {
                s = "BAD_CONFIG";
            }
        }
        else {
            s = "";
        }
        sb.append(s);
        sb.append("}");
        return sb.toString();
    }
}
