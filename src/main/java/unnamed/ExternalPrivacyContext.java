/*
 * PrivacyContext wrapping one ExternalPRequestContext; equality, hash and text all come from that
 * request, so wrappers of equal requests are equal.
 */
package unnamed;

public final class ExternalPrivacyContext extends PrivacyContext {
    public final ExternalPRequestContext prequest;

    public ExternalPrivacyContext(ExternalPRequestContext request) {
        this.prequest = request;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ExternalPrivacyContext) {
            // Any instance of this class is compared by its request alone, with no other fields
            // involved.
            PrivacyContext other = (PrivacyContext) o;
            ExternalPRequestContext otherRequest = ((ExternalPrivacyContext) other).prequest;
            ExternalPRequestContext request = this.prequest;
            return request.equals(otherRequest);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 keeps equal requests on equal hashes; a null prequest throws here, as
        // it does in equals.
        return this.prequest.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }
}
