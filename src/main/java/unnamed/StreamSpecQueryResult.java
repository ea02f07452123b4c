/*
 * Value object pairing a map of stream specs with a maximum frame rate; equality, hashing and text
 * all use both.
 */
package unnamed;

import java.util.Map;

public final class StreamSpecQueryResult {
    public final Map streamSpecs;
    public final int maxFrameRate;

    public StreamSpecQueryResult(Map map, int i) {
        this.streamSpecs = map;
        this.maxFrameRate = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StreamSpecQueryResult) && this.streamSpecs.equals(((StreamSpecQueryResult) obj).streamSpecs) && this.maxFrameRate == ((StreamSpecQueryResult) obj).maxFrameRate;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the map hash plus the frame rate, e.g. map hash 2 and rate 30 give
        // 92, consistent with equals, which compares the same two fields.
        return Integer.hashCode(this.maxFrameRate) + (this.streamSpecs.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StreamSpecQueryResult(streamSpecs=" + this.streamSpecs + ", maxSupportedFrameRate=" + this.maxFrameRate + ")";
    }
}
