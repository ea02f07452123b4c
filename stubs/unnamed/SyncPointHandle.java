// Stand-in for Firebase Realtime Database's Tag: the number a tagged query is known by.
package unnamed;

public final class SyncPointHandle {
    public final long tagNumber;

    public SyncPointHandle(long tagNumber) {
        this.tagNumber = tagNumber;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SyncPointHandle && ((SyncPointHandle) o).tagNumber == tagNumber;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(tagNumber);
    }
}
