// Stand-in for the phenotype supplier of a renamed measurement flag set; its delegate holds the flag set in value.
package unnamed;

public final class BooleanFlagSupplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();
    public final Holder supplier = new Holder();

    public static final class Holder {
        public final Object value = new BooleanFlagValues();
    }
}
