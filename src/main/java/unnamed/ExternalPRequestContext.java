/*
 * Request context carrying an optional origin product id. Equality and hashing depend only on that
 * id, with null treated as a value of its own.
 */
package unnamed;

public final class ExternalPRequestContext extends RequestContext {

    public final Integer originAssociatedProductId;

    public ExternalPRequestContext(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof ExternalPRequestContext) {
            RequestContext async = (RequestContext) object;
            ExternalPRequestContext that = (ExternalPRequestContext) async;
            // Null-safe id comparison: two null ids are equal, while a null and a non-null id are
            // not.
            return this.originAssociatedProductId == null ? that.originAssociatedProductId == null : this.originAssociatedProductId.equals(that.originAssociatedProductId);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A null id hashes as 0, so such a context hashes to the constant itself.
        int h = originAssociatedProductId == null ? 0 : originAssociatedProductId.hashCode();
        return 0xf4243 ^ h;
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + originAssociatedProductId + "}";
    }

}
