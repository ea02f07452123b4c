/*
 * Wraps a key together with callbacks and done and pending flags. Equality and hash depend only on
 * the key, so holders with equal keys match in hash-based collections whatever their flags.
 */
package unnamed;

public final class KeyHolder {
    public final Object key;
    public AppHelper callbacks;
    public boolean isDone;
    public boolean isPending;

    public KeyHolder(Object obj) {
        this.key = obj;
        this.callbacks = new AppHelper((byte) 6);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class cls = o.getClass();
            // Requires the exact same class, so subclass instances are never equal to a KeyHolder.
            if (KeyHolder.class == cls) {
                return this.key.equals(((KeyHolder) o).key);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
