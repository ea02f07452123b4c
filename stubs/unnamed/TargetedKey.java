// Stand-in for Firestore's DocumentReference: a document key held for a target (or a batch).
package unnamed;

import java.util.Objects;

public final class TargetedKey {
    public final Object key;
    public final int targetId;

    public TargetedKey(Object key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TargetedKey && targetId == ((TargetedKey) o).targetId && Objects.equals(key, ((TargetedKey) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) * 31 + targetId;
    }
}
