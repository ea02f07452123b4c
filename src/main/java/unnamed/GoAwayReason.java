/*
 * Identifies a GOAWAY close by its HTTP/2 error code. The token is "GOAWAY " followed by the enum
 * name, and two instances are equal when they hold the same code.
 */
package unnamed;

public final class GoAwayReason implements TokenProvider {
    public final Http2ErrorCode error;

    public GoAwayReason(Http2ErrorCode error) {
        // A null code is first logged through Logger2.fail and then rejected: throw null raises a
        // NullPointerException.
        if(error == null) {
            Logger2.fail("Http2Error cannot be null for GOAWAY");
            throw null;
        }
        this.error = error;
    }

    @Override
    public String getToken() {
        return "GOAWAY " + this.error.name();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other != null && GoAwayReason.class == other.getClass()) {
            return this.error == ((GoAwayReason)other).error;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }
}
