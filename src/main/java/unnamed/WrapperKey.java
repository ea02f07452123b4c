package unnamed;

/**
 * Immutable wrapper whose equality and hash code depend only on the wrapped value.
 */
public final class WrapperKey {

    static {
        new WrapperKeyBuilder().delegate.createSnapshot();
        // Touches the constant so its class gets initialized.
        String value = Constants.TAG;
    }

    /**
     * Must not be null, because equals and hashCode dereference it.
     */
    public final KeyData identity;

    public WrapperKey(KeyData key) {
        this.identity = key;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so this check keeps equals symmetric.
        if (!(o instanceof WrapperKey)) return false;
        WrapperKey other = (WrapperKey) o;
        return this.identity.equals(other.identity);
    }

    @Override
    public final int hashCode() {
        return this.identity.data.hashCode();
    }
}
