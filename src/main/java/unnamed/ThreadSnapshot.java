/*
 * An immutable value holding a thread's name, importance and frame list. Equality and hash cover
 * all three fields.
 */
package unnamed;

import java.util.List;

public final class ThreadSnapshot extends ThreadSnapshotBase {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadSnapshot(int importance, String name, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ThreadSnapshotBase) {
            ThreadSnapshot other = (ThreadSnapshot) (ThreadSnapshotBase) obj;
            // name and frames must not be null, because they are compared with equals.
            if (this.name.equals(other.name) && this.importance == other.importance && this.frames.equals(other.frames)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields by xor and multiplying by 1000003, with int overflow wrapping. For an
        // importance of 0, the middle step is just (name.hashCode() ^ 1000003) * 1000003.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    @Override
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
