// Stand-in for the renamed parameters builder of the crypto library chosen by kind; build checks that a variant is set
// and hands the builder back as the caller's parameters type.
package unnamed;

public class ParametersBuilder {
    public final int kind;
    public Object variant;

    public ParametersBuilder(byte kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public <T> T build() {
        if (variant == null) {
            throw new IllegalStateException("Variant is not set");
        }
        return (T) this;
    }
}
