package unnamed;

public final class IdentitySentinel2 {
    static {
        // reading the field makes sure Constants is initialized first
        String tag = Constants.TAG;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof IdentitySentinel2) {
            throw null;
        }
        // Objects of any other type are never equal.
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
