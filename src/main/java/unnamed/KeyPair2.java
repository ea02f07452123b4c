/*
 * Pairs a ServerAddress with a ChildKey for value comparison. equals needs both fields equal, and
 * the hash is first * 31 + second. Both fields must be non-null before equals or hashCode is
 * called.
 */
package unnamed;

public final class KeyPair2 {
    public ServerAddress first;
    public ChildKey second;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || KeyPair2.class != obj.getClass()) {
            return false;
        }
        KeyPair2 keyPair2 = (KeyPair2) obj;
        return this.first.equals(keyPair2.first) && this.second.equals(keyPair2.second);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }
}
