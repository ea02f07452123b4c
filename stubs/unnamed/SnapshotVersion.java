// Stand-in for Firestore's SnapshotVersion (renamed): a read time; NONE is the zero time of a local write.
package unnamed;

public final class SnapshotVersion {
    public static final SnapshotVersion NONE = new SnapshotVersion(new ChangeTimestamp(0, 0L));

    public final ChangeTimestamp timestamp;

    public SnapshotVersion(ChangeTimestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof SnapshotVersion && timestamp.equals(((SnapshotVersion) o).timestamp);
    }

    @Override
    public final int hashCode() {
        return timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return "SnapshotVersion(" + timestamp + ")";
    }
}
