// Stand-in for gRPC's RetriableStream.Substream (renamed): one attempt of a retried call.
package unnamed;

public final class Attempt {
    public final int index;
    public final boolean isHedging;
    public boolean closed;

    public Attempt(int index, boolean isHedging) {
        this.index = index;
        this.isHedging = isHedging;
    }
}
