/*
 * Pairs a key object with a subscriber method; valid starts true and is volatile so other threads
 * see changes.
 */
package unnamed;

public final class PairKey {
    public final Object key;
    public final SubscriberMethod target;

    public volatile boolean valid;

    public PairKey(Object key, SubscriberMethod target) {
        this.key = key;
        this.target = target;
        this.valid = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PairKey) {
            PairKey other = (PairKey) o;
            // The key is compared by identity, so equal but distinct key objects do not match.
            return key == other.key && target.equals(other.target);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return key.hashCode() + target.methodString.hashCode();
    }
}
