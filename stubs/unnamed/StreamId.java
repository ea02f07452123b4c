// Stand-in for a camera stream's id.
package unnamed;

public final class StreamId {
    public final int value;

    public StreamId(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StreamId && ((StreamId) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
