/*
 * Holds one keyed entry with a value, a label and a one-byte kind. The consumed flag starts false
 * and is the only mutable field.
 */
package unnamed;

public final class FieldEntry {
    public boolean consumed = false;
    public final String key;
    public final byte kind;
    public final String label;
    public final String value;

    public FieldEntry(int n, String key, String value, String label) {
        // Only the low eight bits of n are kept.
        this.kind = (byte)n;
        this.key = key;
        this.value = value;
        this.label = label;
    }
}
