// Stand-in for protobuf's Timestamp message (renamed): seconds since the epoch and the nanoseconds within that second.
package unnamed;

public class ProtoTimestamp {
    public final long seconds;
    public final int nanos;

    public ProtoTimestamp(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public long getSeconds() {
        return seconds;
    }

    public int getNanos() {
        return nanos;
    }
}
