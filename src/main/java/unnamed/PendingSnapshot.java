/*
 * Immutable value pairing a JPEG quality and rotation in degrees with the completer to notify,
 * with field-based equals and hashCode.
 */
package unnamed;

public final class PendingSnapshot {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final FutureCompleter completer;

    public PendingSnapshot(int jpegQuality, int rotationDegrees, FutureCompleter completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof PendingSnapshot) {
            PendingSnapshot that = (PendingSnapshot) o;
            // Completers are compared by identity, which is at least as strict as their own
            // equals, so equal snapshots always get equal hash codes.
            return this.jpegQuality == that.jpegQuality
                    && this.rotationDegrees == that.rotationDegrees
                    && this.completer == that.completer;
        }

        return false;
    }

    public int hashCode() {
        // Folds each field in by multiplying by 1000003 and then xoring, starting from 1; a null
        // completer makes this throw NullPointerException.
        int result = 1;
        result *= 1000003;
        result ^= this.jpegQuality;
        result *= 1000003;
        result ^= this.rotationDegrees;
        result *= 1000003;
        result ^= this.completer.hashCode();
        return result;
    }

    public String toString() {
        return "PendingSnapshot{"
                + "jpegQuality=" + jpegQuality
                + ", rotationDegrees=" + rotationDegrees
                + ", completer=" + completer
                + "}";
    }
}
