/*
 * Immutable value for a request that produced no captured image. It always reports no capture,
 * reason 0 and nothing to unwrap. Its identity is the request metadata plus the frame number,
 * which equals, hashCode and toString all use.
 */
package unnamed;

public final class ExtensionRequestFailure implements ExtensionRequest {
    public final RequestMetadata requestMetadata;
    public final long frameNumber;

    public ExtensionRequestFailure(RequestMetadata requestMetadata, long frameNumber) {
        // getClass rejects null metadata with a NullPointerException at construction.
        requestMetadata.getClass();
        this.requestMetadata = requestMetadata;
        this.frameNumber = frameNumber;
    }

    @Override
    public final Object unwrap(Class cls) {
        return null;
    }

    @Override
    public final boolean wasImageCaptured() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ExtensionRequestFailure)) {
                return false;
            }
            ExtensionRequestFailure extensionRequestFailure = (ExtensionRequestFailure) obj;
            // Equal when both metadata objects are equal and the frame numbers match; the fixed
            // flag and reason need no comparison.
            if (!ObjectEquality.areEqual(this.requestMetadata, extensionRequestFailure.requestMetadata) || this.frameNumber != extensionRequestFailure.frameNumber) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int getReason() {
        return 0;
    }

    /**
     * Combines the metadata hash and the frame number, the same fields that equals compares, so
     * equal failures hash alike.
     */
    @Override
    public final int hashCode() {
        // 1237 is the hash of the constant false wasImageCaptured flag.
        return Analytics.addLongHash((this.requestMetadata.hashCode() * 31 + 1237) * 31, 31, this.frameNumber);
    }

    @Override
    public final String toString() {
        // The frame number is formatted through FrameRecord rather than printed raw.
        String formattedFrame = FrameRecord.format(this.frameNumber);
        return "ExtensionRequestFailure(requestMetadata=" + this.requestMetadata + ", wasImageCaptured=false, frameNumber=" + formattedFrame + ", reason=0)";
    }
}
