/*
 * Concrete MetadataBase with no behaviour of its own; construction only passes the builder up.
 */
package unnamed;

public final class MetadataHolder extends MetadataBase {
    public MetadataHolder(MetadataBuilder builder) {
        super(builder);
    }
}
