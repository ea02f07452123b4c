/*
 * Immutable value holding a token string with its expiration and creation timestamps; equals
 * compares all three fields and hashCode is built from the same three, so equal results hash
 * equally.
 */
package unnamed;

public final class InstallationTokenResult {
    public final String token;
    public final long expirationTimestamp;
    public final long creationTimestamp;

    /**
     * Timestamps come before the token in the parameter list, unlike the field order; the token
     * must be non-null because equals and hashCode call methods on it.
     */
    public InstallationTokenResult(
            long tokenExpirationTimestamp, long tokenCreationTimestamp, String fisToken) {
        this.token = fisToken;
        this.expirationTimestamp = tokenExpirationTimestamp;
        this.creationTimestamp = tokenCreationTimestamp;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstallationTokenResult) {
            InstallationTokenResult that = (InstallationTokenResult) o;
            if (this.token.equals(that.token)
                    && this.expirationTimestamp == that.expirationTimestamp
                    && this.creationTimestamp == that.creationTimestamp) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003; each long is reduced to
        // an int by XORing its high and low 32 bits.
        int hash = (this.token.hashCode() ^ 1000003) * 1000003;
        long j = this.expirationTimestamp;
        long j2 = this.creationTimestamp;
        return (hash ^ (int) (j ^ (j >>> 32))) * 1000003
                ^ (int) ((j2 >>> 32) ^ j2);
    }

    public final String toString() {
        return "InstallationTokenResult{token="
                + this.token
                + ", tokenExpirationTimestamp="
                + this.expirationTimestamp
                + ", tokenCreationTimestamp="
                + this.creationTimestamp
                + "}";
    }
}
