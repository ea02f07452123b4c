/*
 * Holds one change record: an int type, the cause Codec, and the previous and current
 * SnapshotMapper. toString prints "Change: ", then the type's name from
 * StringHelpers.eventTypeName, then the cause.
 */
package unnamed;

public final class ChangeEvent {
    public final Codec cause;
    public final SnapshotMapper current;
    public final SnapshotMapper previous;
    public final int type;

    /**
     * The parameter order differs from the field names: oldChild becomes previous, name becomes
     * cause and newChild becomes current.
     */
    public ChangeEvent(int type, SnapshotMapper oldChild, Codec name, SnapshotMapper newChild) {
        super();
        this.type = type;
        previous = oldChild;
        cause = name;
        current = newChild;
    }

    @Override
    public String toString() {
        String name = StringHelpers.eventTypeName(type);
        Codec cause = this.cause;
        StringBuilder sb = new StringBuilder("Change: ");
        sb.append(name);
        sb.append(" ");
        sb.append(cause);
        return sb.toString();
    }
}
