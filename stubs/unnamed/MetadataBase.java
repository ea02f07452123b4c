// Stand-in for a renamed library metadata base: it keeps the builder it was made from.
package unnamed;

public abstract class MetadataBase {
    public final MetadataBuilder builder;

    public MetadataBase(MetadataBuilder builder) {
        this.builder = builder;
    }
}
