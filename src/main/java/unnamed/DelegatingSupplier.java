/*
 * Supplies a value by kind: kinds 0 and 1 treat value as a ValueProvider and wrap its result, and
 * other kinds return value itself.
 */
package unnamed;

public final class DelegatingSupplier implements ValueProvider {
    public final byte kind;
    public final Object value;

    public DelegatingSupplier(Object object, byte b) {
        this.kind = b;
        this.value = object;
    }

    public static DelegatingSupplier of(Object object) {
        if (object != null) {
            return new DelegatingSupplier(object, (byte)2);
        }
        // A null instance is reported through ErrorReporter and null is returned.
        ErrorReporter.error("instance cannot be null");
        return null;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return new SessionCreatorWrapper((SessionCreator)((ValueProvider)this.value).get());
            }
            case 1: {
                return new ComponentSourceWrapper((ComponentSource)((ValueProvider)this.value).get());
            }
        }
        return this.value;
    }

}
