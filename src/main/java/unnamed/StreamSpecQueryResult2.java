/*
 * Value object holding two LinkedHashMaps of stream specs and a maximum frame rate. Equality,
 * hashing and text are all built from these three fields.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class StreamSpecQueryResult2 {
    public final LinkedHashMap attachedStreamSpecs;
    public final int maxFrameRate;
    public final LinkedHashMap useCaseStreamSpecs;

    public StreamSpecQueryResult2(
            LinkedHashMap useCaseStreamSpecs,
            LinkedHashMap attachedStreamSpecs,
            int maxFrameRate
    ) {
        this.useCaseStreamSpecs = useCaseStreamSpecs;
        this.attachedStreamSpecs = attachedStreamSpecs;
        this.maxFrameRate = maxFrameRate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof StreamSpecQueryResult2) {
            StreamSpecQueryResult2 o = (StreamSpecQueryResult2) other;
            // LinkedHashMap equality ignores insertion order, so two results with the same entries
            // in different orders are equal.
            return useCaseStreamSpecs.equals(o.useCaseStreamSpecs)
                    && attachedStreamSpecs.equals(o.attachedStreamSpecs)
                    && maxFrameRate == o.maxFrameRate;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes (31 * hash(useCase) + hash(attached)) * 31 + maxFrameRate. For example, hashes
        // 1 and 2 with rate 30 give (31 + 2) * 31 + 30 = 1053.
        int result = 31 * useCaseStreamSpecs.hashCode();
        result = result + attachedStreamSpecs.hashCode();
        result = 31 * result;
        result = result + Integer.hashCode(maxFrameRate);
        return result;
    }

    @Override
    public String toString() {
        return "SurfaceStreamSpecQueryResult(useCaseStreamSpecs=" + useCaseStreamSpecs
                + ", attachedSurfaceStreamSpecs=" + attachedStreamSpecs
                + ", maxSupportedFrameRate=" + maxFrameRate + ")";
    }
}
