// Stand-in for the phenotype supplier of the service flags; its delegate holds the flag set in value.
package unnamed;

public final class ServiceFlagSupplier {
    public static final ServiceFlagSupplier supplier = new ServiceFlagSupplier();
    public final Holder delegate = new Holder();

    public static final class Holder {
        public final Object value = new ServiceFlags();
    }
}
