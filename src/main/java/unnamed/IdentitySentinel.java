/*
 * A single shared marker object. equals holds only against INSTANCE itself, and hashCode comes
 * from the class name, so it is the same on every call.
 */
package unnamed;

public final class IdentitySentinel {

    public static final IdentitySentinel INSTANCE;

    @Override
    public final boolean equals(Object o) {
        return o == INSTANCE;
    }

    @Override
    public final int hashCode() {
        return IdentitySentinel.class.getName().hashCode();
    }

    static {
        INSTANCE = new IdentitySentinel();
    }
}
